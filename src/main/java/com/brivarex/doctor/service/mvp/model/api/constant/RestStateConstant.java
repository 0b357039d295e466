/*
 * Assigns the integer codes 0, 1 and 2 to NORMAL, PAUSE and STOP, which getRestState returns.
 */
package com.brivarex.doctor.service.mvp.model.api.constant;

public enum RestStateConstant {
  NORMAL(0),
  PAUSE(1),
  STOP(2);

  Integer restState;

  RestStateConstant(Integer restState) {
    this.restState = restState;
  }

  public Integer getRestState() {
    return restState;
  }
}
