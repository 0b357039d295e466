/*
 * Holds route path strings, each built by appending a page segment to the shared APP prefix.
 * Because every route is a constant expression it is folded at compile time, so APP_RP_EDIT is
 * exactly "/app/RpEditActivity".
 */
package com.brivarex.doctor.service.event;

/**
 * 编码规范为 Service 模块对应的路由地址 + 页面特定功能字段
 */
public interface RouterHub {
    /**
     * Every route below concatenates this prefix, so changing it moves all of them at once.
     */
    String APP = "/app";
    /**
     * This route and APP_ADD_WEST_MED carry the same note but are different paths, so they never
     * match each other.
     */
    String APP_RP_EDIT = APP + "/RpEditActivity";   //西药处方新增
    String APP_ADD_CHINESE_MED = APP + "/AddChineseMedActivity";   //中药处方新增
    String APP_ADD_WEST_MED = APP + "/AddWestMedActivity";   //西药处方新增

    String APP_PRODUCT_DETAIL = APP + "/ProductDetailActivity";   //健康商城商品详情
    String APP_QUICK_REPLY = APP + "/QuickReplyActivity";   //快捷回复页面
    String APP_MY_ORDER = APP + "/MyOrderActivity";//我的订单
    String APP_MODIFY_SIGN = APP + "/ModifySign";
    String APP_RP_PREVIEW = APP + "/RpPreviewActivity";//西药处方预览
    String APP_CONSULT_RP_PREVIEW = APP + "/ConsultRpPreviewActivity";//西药咨询处方（会诊）预览
    String APP_CONSULT_RP_EDIT = APP + "/ConsultRpEditActivity";//西药咨询处方（会诊）编辑
    String APP_RECENTLY_RP_DRUG = APP + "/RecentlyRpDrugActivity";//最近用药
    String APP_RP_DRUG_SELECT = APP + "/RpDrugSelectActivity";//选择药品
    String APP_RP_DRUG_SELECT_LIMIT = APP + "/RpDrugSelectLimitActivity";//选择药品然后跳到处方列表
    String APP_PRE_CONSULT = APP + "/PreConsultActivity";//预问诊
    String APP_ADD_O2O_PATIENT = APP + "/addO2OPatient";//新增患者
    String APP_SINGLE_DISEASE_CONSULT_DTL = APP + "/SingleDiseaseConsultDtl";//包月慢病
    String APP_ANNOUNCE_HISTORY = APP + "/announceHistory";//公告历史
    String APP_ABANDON_ORDER_FEEDBACK = APP + "/abandonOrderFeedback";//取消订单意见反馈
    String APP_COMMON_CHINESE_PRESCRIPTION = APP + "/commonChinesePrescription";//常用中药处方
    String APP_HISTORY_CHINESE_PRESCRIPTION = APP + "/historyChinesePrescription";//历史中药处方
    /**
     * Unlike the other routes, this one adds two segments after the prefix, giving
     * "/app/medGuide/submit".
     */
    String APP_MED_GUIDE_SUBMIT = APP + "/medGuide/submit";//提交用药指导

    String APP_CONSULT_DTL_RP = APP + "/ConsultDtlRpActivity";
}
