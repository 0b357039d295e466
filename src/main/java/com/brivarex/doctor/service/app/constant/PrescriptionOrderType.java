/*
 * Names prescription order types by numeric flag; the only flags are 0 and 5, so a lookup with any
 * other value, or with null, returns an empty string.
 */
package com.brivarex.doctor.service.app.constant;

/**
 * 处方订单类型
 */
public enum PrescriptionOrderType {
    RepeatPrescription(0, "复诊续方"),
    ConsultPrescription(5, "看病开药");

    public Integer specialFlag;
    public String orderTypeName;

    PrescriptionOrderType(Integer specialFlag, String orderTypeName) {
        this.specialFlag = specialFlag;
        this.orderTypeName = orderTypeName;
    }

    public static String getOrderTypeNameBySpecialFlag(Integer specialFlag) {
        if (specialFlag == null) {
            return "";
        }
        for (PrescriptionOrderType orderType : PrescriptionOrderType.values()) {
            // Value comparison through equals, so any boxed 5 matches ConsultPrescription.
            if (orderType.specialFlag.equals(specialFlag)) {
                return orderType.orderTypeName;
            }
        }
        return "";
    }
}
