/*
 * Maps DESC to 0 and ASC to 1 through the public index field.
 */
package com.brivarex.doctor.service.mvp.model.api.constant;

public enum OrderConstant {

  DESC(0),
  ASC(1);

  public Integer index;

  OrderConstant(Integer index) {
    this.index = index;
  }
}
