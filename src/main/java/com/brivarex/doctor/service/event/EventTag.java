/*
 * Names the string tags used to label events, so the code that posts an event and the code that
 * receives it share one spelling. Interface fields are implicitly public static final, and these
 * are constant expressions, so code using them inlines the literal: changing a value only takes
 * effect where that code is recompiled. Every value here is a distinct string, which keeps any two
 * tags apart wherever they are compared.
 */
package com.brivarex.doctor.service.event;

public interface EventTag {

    /**
     * 切换首页Tab
     */
    String MAIN_SWITCH_TAB = "main_switch_home";

    /**
     * 更新订单数目(主页头部)
     */
    String UPDATE_ORDER_COUNT_MSG = "update_order_count_msg";

    /**
     * 刷新医生状态
     */
    String REFRESH_DOCTOR_STATUS = "refresh_doctor_status";

    /**
     * Matching goes by the value, not the constant's name, so this tag and any literal
     * "event_get_last_audit" are the same tag.
     */
    String GET_CURRENT_DOCTOR = "event_get_last_audit";

    /**
     * 互联网医院页面切换tab
     */
    String YB_SWITCH_HOME_TAB = "yb_switch_home_tab";
    /**
     * 互联网医院页面切换过滤 接单 或者 已接诊 type
     */
    String YB_HOME_CHANGE_FILTER = "yb_home_change_filter";
    //更新价格
    String REFRESH_PRICE = "tag_refresh_price";

    /**
     * These four values all contain "polling" but differ as whole strings, so an exact comparison
     * tells start, both updates and stop apart; a substring or prefix match would not.
     */
    String START_POLLING_DETAIL_MSG = "polling_detail_msg";
    String POLLING_UPDATE_DETAIL_MSG = "polling_update_detail_msg";//更新订单详情消息
    String POLLING_UPDATE_STATUS = "polling_update_status";
    String STOP_POLLING_DETAIL_MSG = "stop_polling_detail_msg";

    /**
     * 我的处方接诊开关
     */
    String MAIN_SWITCH_SERVICE_TYPE = "main_switch_service_type";
    /**
     * 开诊 接诊 切换
     */
    String MAIN_SWITCH_ORDER_TYPE = "main_switch_order_type";

    /**
     * 休息
     */
    String DOCTOR_REST_STATE_CHANGED = "main_switch_rest_state";

    /**
     * 某条消息详细内容
     */
    String TAG_SEE_MSG = "see_msg";
    /**
     * 医生回复节点
     */
    String TAG_GET_REPLY = "get_reply";
    /**
     * 未确认接单订单
     */
    String TAG_UN_CONFIRM_ORDER = "un_confirm_order";
    /**
     * 进行中订单
     */
    String TAG_IN_SERVICE_ORDER = "in_service_order";
    /**
     * 未读消息数
     */
    String TAG_UN_READ_MSG_COUNT = "un_read_msg_count";

    /**
     * 慢病未读消息数
     */
    String TAG_UN_READ_MSG_COUNT_CHRONIC = "un_read_msg_count_chronic";
    /**
     * 接单请求成功
     */
    String ACCEPT_ORDER = "accept_order";
    /**
     * 打开聊天页面
     */
    String TAG_OPEN_ROOM = "open_room";
    /**
     * 关闭聊天页面
     */
    String TAG_CLOSE_ROOM = "close_room";
    /**
     * 按类型过滤消息
     */
    String FILTER_TYPE_MSG = "filter_type_msg";
    /**
     * 收到新消息
     */
    String TAG_NEW_MSG = "new_msg";
    /**
     * 新增处方完毕（关闭页关掉）
     */
    String TAG_PRESCRIPTION_END = "prescription_end";
    /**
     * 按身份证号选择老患者（关闭页）
     */
    String TAG_OLD_PATIENT_SELECT_BY_IDENTITY_NO = "old_patient_select_by_identity_no";
    /**
     * 新建patient（关闭页）
     */
    String TAG_NEW_O2O_PATIENT = "new_o2o_patient";

    /**刷新医生信息*/
    String REFRESH_DOCTOR_INFO = "refresh_doctor_info";

    /**
     * 新建patient selected（关闭页）
     */
    String TAG_O2O_PATIENT_SELECTED = "o2o_patient_selected";
    /**
     * 刷新慢病续方处方列表
     */
    String TAG_REFRESH_CHRONIC_LIST = "refresh_chronic_list";
    /**
     * 新增西药处方提交
     */
    String TAG_SUBMIT_RP = "submit_rp";
    /**
     * 新增西药咨询处方（会诊）提交
     */
    String TAG_SUBMIT_CONSULT_RP = "submit_consult_rp";
    /**
     * 新增提交用药指导
     */
    String TAG_SUBMIT_MED_GUIDE = "submit_med_guide";
    /**
     * 提交续方成功
     */
    String TAG_CONSULT_ADD_RP = "consult_add_rp";
    /**
     * 进行中任务刷新
     */
    String IN_SERVICE_ORDER_REFRESH = "in_service_order_refresh";
}
