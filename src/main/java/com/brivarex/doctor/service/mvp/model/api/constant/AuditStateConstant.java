/*
 * Pairs each numeric audit state with its display label, using the same codes as AuditInfo's
 * STATE_ values. The fields are public, while both getters are visible only inside this package.
 */
package com.brivarex.doctor.service.mvp.model.api.constant;

//-1 未认证        为被审核
//0 审核中
//1 认证通过
//2 审核未通过
public enum AuditStateConstant {
  AUDIT_NOT_VERIFY(-1, "未认证"),
  AUDIT_VERIFYING(0, "审核中"),
  AUDIT_VERIFY_PASS(1, "认证通过"),
  AUDIT_VERIFY_FAIL(2, "审核未通过");


  public Integer verifyState;

  public String verifyStateStr;

  AuditStateConstant(Integer verifyState, String verifyStateStr) {
    this.verifyState = verifyState;
    this.verifyStateStr = verifyStateStr;
  }

  Integer getVerifyState() {
    return verifyState;
  }

  String getVerifyStateStr() {
    return verifyStateStr;
  }
}
