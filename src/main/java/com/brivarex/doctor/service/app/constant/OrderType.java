/*
 * Maps consult order types between a numeric flag and a display name, with one linear search over
 * the enum constants in each direction.
 */
package com.brivarex.doctor.service.app.constant;

public enum OrderType {
    QuickConsult(0, "快速问诊"),
    SpecialConsult(1, "专科问诊"),
    OnlinePrescription(2, "在线开方"),
    ChineseMedInquiry(3, "中医快问"),
    PharmacyInquiry(4, "用药指导");

    public Integer specialFlag;

    public String orderTypeName;


    OrderType(Integer specialFlag, String orderTypeName) {
        this.specialFlag = specialFlag;
        this.orderTypeName = orderTypeName;
    }

    public static String getOrderTypeNameBySpecialFlag(Integer specialFlag) {
        if (specialFlag == null) {
            // A null flag gives an empty string, the same result as a flag that matches no
            // constant.
            return "";
        }
        for (OrderType orderType : OrderType.values()) {
            // equals compares the Integer values, not object identity; for example a flag of 3
            // matches ChineseMedInquiry and returns its name.
            if (orderType.specialFlag.equals(specialFlag)) {
                return orderType.orderTypeName;
            }
        }
        return "";
    }

    public static Integer getSpecialFlagByOrderTypeName(String orderTypeName) {
        if (orderTypeName == null) {
            return null;
        }
        for (OrderType orderType : OrderType.values()) {
            if (orderType.orderTypeName.equals(orderTypeName)) {
                return orderType.specialFlag;
            }
        }
        return null;
    }
}
