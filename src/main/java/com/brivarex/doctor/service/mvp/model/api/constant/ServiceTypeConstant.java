/*
 * Gives each service type an Integer code: ALL is -1, TEXT 1, VIDEO 2, AUDIO 3.
 */
package com.brivarex.doctor.service.mvp.model.api.constant;

public enum ServiceTypeConstant {
  ALL(-1),
  TEXT(1),
  VIDEO(2),
  AUDIO(3);

  Integer index;

  ServiceTypeConstant(Integer index) {
    this.index = index;
  }

  public Integer getIndex() {
    return index;
  }
}
