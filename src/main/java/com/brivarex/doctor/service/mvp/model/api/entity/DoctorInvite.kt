/*
 * Holds invitation content text and its title, both possibly null.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

data class DoctorInvite(val content: String?,
                        /*标题*/
                        val title: String?)
