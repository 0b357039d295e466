/*
 * Holds one int code, 2001; interface fields are implicitly public static final.
 */
package com.brivarex.doctor.service.mvp.model.api.constant.rc;

public interface ChangeRestStateRcConstant {
  int START_SET_SERVER_TYPE = 2001;
}
