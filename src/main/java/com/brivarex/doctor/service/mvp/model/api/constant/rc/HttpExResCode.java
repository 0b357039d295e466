/*
 * Groups integer response codes as interface fields, which are implicitly public static final.
 */
package com.brivarex.doctor.service.mvp.model.api.constant.rc;

public interface HttpExResCode {
  // 订单已接单
  int CODE_ORDER_ALREADY_RECEIVE = 3001;
  // 操作过快
  int CODE_OPERATION_TOO_FAST = 21;
}
