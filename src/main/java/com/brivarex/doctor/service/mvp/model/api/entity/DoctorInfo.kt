/*
 * Holds one doctor's profile, availability, consult pricing and income figures as a mutable data
 * class, and turns the numeric rest state into a display label.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

/**
 * Every constructor parameter has a default, so an instance can be built from partial data;
 * doctor_name alone is read-only, and the generated equals, hashCode and copy cover all of these
 * properties.
 */
data class DoctorInfo(
    var belong_area_id: Int? = null,
    var belong_area_name: String? = null,
    var dept_id: Int? = null,
    var dept_name: String? = null,
    var doctor_honor: String? = null,
    var doctor_intro: String? = null,
    val doctor_name: String? = null,
    var doctor_property: Int? = null,
    var doctor_type: Int? = null,
    var sub_depts: List<SubDept>? = null,
    var hospital_name: String? = null,
    var id: Int? = null,
    var is_rest: Int? = null,
    var jd_hospital_id: Int? = null,
    var job_title: String? = null,
    var mobile_no: String? = null,
    var rest_state: Int? = null,    // 0 接诊 1、2 休息
    var server_type: Int? = null,
    var service_year: Int? = null,
    var special_skill: String? = null,
    var user_id: Int? = null,
    var worked_hospital: String? = null,
    var job_title_name: String? = null,
    var head_thumb: String? = null,
    var invite_url: String? = null,
    var audit_state: Int? = null,
    var consult_count: Int? = null,
    var is_show_price: Int? = null,
    var consult_price: Double? = null,
    var current_income: Double? = null,
    var prescription_flag: Boolean = false,
    var total_income: Double? = null,
    var plat_set_quick_type: PlatSupportQuickType? = null,
    var doctor_set_quick_type: DoctorSetQuickType? = null,
    var accept_popup_flag: Boolean = false,
    var online_time: String? = null,
    var support_single_disease: Boolean = false,
    var avg_mark: Double = 0.0,
    var prescription_count: Int = 0,
    var total_consult_count: Int = 0,
    var yi_bao_doctor: Boolean = false
) {

    // A null or unlisted rest_state, such as 3, falls through to the error label rather than
    // throwing.
    fun getRestStateStr() : String {
        // 0 maps to the accepting label, while 1 and 2 share the resting label, matching the note
        // on rest_state.
        return if(rest_state == 0) {
            "接诊中"
        } else if (rest_state == 1 || rest_state == 2) {
            "休息中"
        } else {
            "状态错误"
        }
    }

}
