/*
 * Pairs two order special types with integer codes and labels. The trailing comma before the
 * semicolon is legal Java.
 */
package com.brivarex.doctor.service.mvp.model.api.constant;

public enum OrderSpecialTypeConstant {
  QUICK_ORDER(0,"快速咨询"),
  /**
   * This constant has code 1 here, while OrderTypeConstant's PRESCRIPTION_ORDER has code 2, so
   * codes cannot be swapped between the two enums.
   */
  PRESCRIPTION_ORDER(1, "专科问诊"),;

  Integer orderSpecialTypeIndex;
  String orderSpecialTypeTitle;

  OrderSpecialTypeConstant(Integer orderSpecialTypeIndex, String orderSpecialTypeTitle) {
    this.orderSpecialTypeIndex = orderSpecialTypeIndex;
    this.orderSpecialTypeTitle = orderSpecialTypeTitle;
  }

  public Integer getOrderSpecialTypeIndex() {
    return orderSpecialTypeIndex;
  }

  public String getOrderSpecialTypeTitle() {
    return orderSpecialTypeTitle;
  }
}
