/*
 * Names the string keys under which values are kept in preferences, such as the user, doctor,
 * audit and status JSON and the token id used by the helpers here.
 */
package com.brivarex.doctor.service.mvp.model.memory;

public interface PreferenceKey {

    /**
     * The values are the actual stored key names. Changing one makes data already saved under the
     * old name unreachable.
     */
    String KEY_USER = "user_info";
    String KEY_DOCTOR = "doctor_info";
    String KEY_DOCTOR_STATUS = "doctor_status";
    String KEY_AUDIT = "audit_info";
    String KEY_CONSULT_ORDER = "consult_order";
    String KEY_NEW_VERSION_INFO = "new_version_info";
    String KEY_NEW_VERSION_CODE = "new_version_code";
    String KEY_TAB_ORDER_TYPE = "tab_order_type";
    String KEY_ROOM_ID = "room_id";
    String KEY_LAOBAI_TOAST = "laobai_toast";
    String KEY_CHRONIC_PATIENT_SEARCH = "chronic_patient_search_key";
    String KEY_PROTOCOLS_MODIFIED_DATE = "protocols_modified_date";
    String KEY_AGREE_LATEST_PROTOCOLS = "agree_latest_protocols";
    String KEY_DISEASE_MODIFIED = "disease_modified_";
    String KEY_NOTIFY_STATE = "notify_state";
    String KEY_DISEASE_CONFIRM_DIALOG_SHOWED = "disease_confirm_dialog_showed_";
    String KEY_TOKEN_ID="token_id";
}
