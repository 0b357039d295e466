/*
 * A message type that carries only an integer index.
 */
package com.brivarex.doctor.service.mvp.ui.home

class YBHomeSwitchTabMsg(val index:Int)
