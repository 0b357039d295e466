package com.brivarex.doctor.service.app;

/**
 * 网络地址配置接口
 */
public interface UrlConfig {
    /**
     * 是否为测试服
     */
    boolean IS_TEST_SERVER = false;

    /**
     * 医生教育视频
     */
    String VIDEO_URL = "https://videos.medapp.example/movie/doctorEducation.mp4";
    /**
     * 意见反馈的地址
     */
    String URL_FEEDBACK = "https://h5.medapp.example/#/opinionUpload?token=%s";


    /**
     * 主页
     */
    String URL_DOCTOR_HOME = "https://h5.medapp.example/#/doctorHome?token=%s";

    /**
     * 信息采集的地址
     */
    String URL_INF_COLLECT_LIST = "https://h5.medapp.example/#/static/infoCollectForAndroid";
    /**
     * 信息分享的url地址
     */
    String URL_INF_SHARE_LIST = "https://h5.medapp.example/#/static/infoShareForAndroid";


    /**
     * 扫码入驻链接
     */
    String URL_PREREGISTRATION = "https://pub.healthsvc.example/preregistration/%s?plat=%s";
    /**
     * 介绍指南
     */
    String URL_PROTOCOL = "https://pub.healthsvc.example/protocol?plat=%s";
    /**
     * 成为医生协议
     */
    String URL_USER_PROTOCOL = "https://pub.healthsvc.example/userProtocol?plat=%s";

    /**
     * H5 首页
     */
    String URL_YBDOCTOR_HOME = "https://h5.medapp.example/#/";

    /**
     * 积分
     */
    String SCORE_URL = "https://h5.medapp.example/#/integral?token=%s";

    /**
     * 公告
     */
    String ANNOUNCEMENT_URL = "https://h5.medapp.example/#/announcement?token=%s&id=%d";

    /**
     * 药房
     */
    String URL_MEDROOM = "https://h5.medapp.example/#/medroom?token=%s";

    /**
     * 个人资料
     */
    String URL_EDIT_DOCTOR_INFO = "https://h5.medapp.example/#/editDoctorInfo?token=%s";
    /**
     * 开药
     */
    String URL_PERSCRIPT_ORDER = "https://h5.medapp.example/#/perscriptOrder?token=%s";
    /**
     * 订单详情
     */
    String URL_ORDER_DETAILS = "https://h5.medapp.example/#/orderDetails?order_no=%s&token=%s";

    /**
     * 我的收入
     */
    String URL_MY_INCOME = "https://h5.medapp.example/#/myIncome?token=%s";
    /**
     * 年度问诊记录
     */
    String URL_YEAR_CONSULT_RECORD = "https://h5.medapp.example/#/yearConsultRecord?token=%s&consult_no=%s";

    /**
     * 用药指导处方详情
     * prescription_id  处方单id
     */
    String MED_GUIDE_DETAIL = "https://h5.medapp.example/#/medUseGuidePrescriptionDetail?token=%s&prescription_id=%s";

    /**
     * 患者档案
     */
    String PATIENT_HEALTH_RECORD = "https://h5.medapp.example/#/patientRecord?yyb_user_id=%1s&patient_id=%2d&token=%3s";

    /**
     * 病历评估详情
     */
    String PATIENT_HEALTH_RECORD_JUDGE_DETAIL = "https://h5.medapp.example/#/evaluationDetail?id=%1s&consult_no=%2s&token=%3s";

    /**
     * 添加病历评估
     * id  患者档案的id
     */
    String PATIENT_HEALTH_RECORD_JUDGE = "https://h5.medapp.example/#/addReport?id=%1s&consult_no=%2s&token=%3s";

    /**
     * 动态数据详情
     * id  动态数据的id
     */
    String PATIENT_DYNAMIC_DATA_READ = "https://h5.medapp.example/#/dynamicDataDetail?id=%1s&patient_id=%2d&consult_no=%3s&token=%4s";

    /**
     * 患者管理
     */
    String PATIENT_MANAGE_URL = "https://h5.medapp.example/#/patientManage?token=%s";

    /**
     * 查看体检报告
     */
    String PHYSICAL_RESULT = "https://h5.medapp.example/#/bodyResult?token=%s&id=%s";

    /**
     * 会诊处方流转记录
     */
    String PATIENT_RP_LOG = "https://h5.medapp.example/#/prescriptionRecord?token=%1s&consultation_id=%2s";

    /**
     * 药品详情
     */
    String URL_DRUG_DETAIL = "https://h5.medapp.example/#/drugDetail?token=%s&product_id=%s";


    /**
     * 医生审核不通过列表页
     */
    String DOCTOR_UNQUALIFIED_ORDER = "https://h5.medapp.example/#/unqualifiedOrder?token=%3s";
}
