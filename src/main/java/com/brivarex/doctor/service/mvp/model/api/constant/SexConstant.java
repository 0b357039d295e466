/*
 * Maps Unknow, Male and Female to the codes 0, 1 and 2, which getSexIndex returns.
 */
package com.brivarex.doctor.service.mvp.model.api.constant;

public enum SexConstant {
  Unknow(0), Male(1), Female(2);

  Integer sexIndex;

  SexConstant(Integer sexIndex) {
    this.sexIndex = sexIndex;
  }

  public Integer getSexIndex() {
    return sexIndex;
  }
}
