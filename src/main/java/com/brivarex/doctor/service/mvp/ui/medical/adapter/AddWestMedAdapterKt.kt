/*
 * Item type codes that AddWestMedAdapter maps to its two row layouts.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter

val VIEW_TYPE_MED = 1
val VIEW_TYPE_SECTION = 2
