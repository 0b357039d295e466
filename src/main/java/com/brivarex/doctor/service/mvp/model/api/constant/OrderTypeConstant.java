/*
 * Pairs order types with integer codes and labels. ALL uses -1 as a catch-all entry, and no
 * constant here has code 1.
 */
package com.brivarex.doctor.service.mvp.model.api.constant;

public enum OrderTypeConstant {
  ALL(-1, "全部类型"),
  CONSULT_ORDER(0, "定向咨询"),
  PRESCRIPTION_ORDER(2, "问诊续方");

  Integer orderTypeIndex;
  String orderTypeTitle;

  OrderTypeConstant(Integer orderTypeIndex, String orderTypeTitle) {
    this.orderTypeIndex = orderTypeIndex;
    this.orderTypeTitle = orderTypeTitle;
  }

  public Integer getOrderTypeIndex() {
    return orderTypeIndex;
  }

  public String getOrderTypeTitle() {
    return orderTypeTitle;
  }
}
