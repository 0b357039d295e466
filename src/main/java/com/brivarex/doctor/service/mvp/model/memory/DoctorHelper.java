/*
 * Keeps the signed-in doctor's profile, audit record and status in memory, backed by JSON strings
 * kept in preferences through DataHelper. The singleton reads all three stored strings once, when
 * it is first requested. Each save method updates its field and writes the JSON back under its
 * PreferenceKey. Getters and checks such as getAuditState and isConsultDoctor read only the
 * in-memory fields and return fallback values when no profile is cached. saveAuditInfo also copies
 * the audit state into the cached profile, because getAuditState reads it from there.
 */
package com.brivarex.doctor.service.mvp.model.memory;

import android.text.TextUtils;

import com.jess.arms.utils.DataHelper;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.utils.JsonUtils;

import java.util.Objects;

public class DoctorHelper {
    private DoctorInfo mDoctorInfo;
    private AuditInfo mAuditInfo;
    private DoctorStatus mDoctorStatus;

    /**
     * Runs once, on the first getInstance call. An absent or empty stored string leaves the
     * matching field null, so callers of the plain getters must handle null.
     */
    private DoctorHelper() {
        String docTarInfo = DataHelper.getStringSF(MainApp.getInstance(), PreferenceKey.KEY_DOCTOR);
        if (!TextUtils.isEmpty(docTarInfo)) {
            System.out.println(docTarInfo);
            mDoctorInfo = JsonUtils.fromJson(docTarInfo, DoctorInfo.class);
        }
        String auditInfo = DataHelper.getStringSF(MainApp.getInstance(), PreferenceKey.KEY_AUDIT);
        if (!TextUtils.isEmpty(auditInfo)) {
            mAuditInfo = JsonUtils.fromJson(auditInfo, AuditInfo.class);
        }

        String doctorStatus = DataHelper.getStringSF(MainApp.getInstance(), PreferenceKey.KEY_DOCTOR_STATUS);
        if (!TextUtils.isEmpty(doctorStatus)) {
            mDoctorStatus = JsonUtils.fromJson(doctorStatus, DoctorStatus.class);
        }
    }

    /**
     * The holder class below creates the instance, so the constructor's preference reads happen at
     * first access.
     */
    public static DoctorHelper getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * A null argument is ignored, which leaves both the cached profile and the stored JSON
     * unchanged.
     */
    public void saveDoctor(DoctorInfo doctorInfo) {
        if (doctorInfo != null) {
            mDoctorInfo = doctorInfo;
            String docTarInfo = JsonUtils.toJson(doctorInfo);
            DataHelper.setStringSF(MainApp.getInstance(), PreferenceKey.KEY_DOCTOR, docTarInfo);
        }
    }
 public void saveDoctorStatus(DoctorStatus status) {
        if (status != null) {
            mDoctorStatus = status;
            String doctorStatus = JsonUtils.toJson(status);
            DataHelper.setStringSF(MainApp.getInstance(), PreferenceKey.KEY_DOCTOR_STATUS, doctorStatus);
        }
    }

    public void saveDoctorIncome(double income, double consultCount) {
    String docTarInfo = JsonUtils.toJson(mDoctorInfo);
    DataHelper.setStringSF(MainApp.getInstance(), PreferenceKey.KEY_DOCTOR, docTarInfo);
}

    public DoctorInfo getDoctorInfo() {
        return mDoctorInfo;
    }

    /**
     * Returns an empty string when no profile is cached or it has no department name, so callers
     * never get null.
     */
    public String getDoctorDept() {
        if (mDoctorInfo != null && mDoctorInfo.getDept_name() != null) {
            return mDoctorInfo.getDept_name();
        }
        return "";
    }

    /**
     * Returns 1 when no profile is cached. Otherwise it returns the profile's value as stored.
     */
    public Integer getDoctorType() {
        if (mDoctorInfo != null) {
            return mDoctorInfo.getDoctor_type();
        }
        return 1;
    }
    public DoctorStatus getDoctorStatus() {
        return mDoctorStatus;
    }

    public AuditInfo getAuditInfo() {
        return mAuditInfo;
    }

    public void saveAuditInfo(AuditInfo auditInfo) {
        if (auditInfo != null) {
            // Copies the audit state into the cached profile so getAuditState() reflects it. This
            // is skipped when no profile is cached.
            if (mDoctorInfo != null) {
                mDoctorInfo.setAudit_state(auditInfo.getAudit_state());
            }
            mAuditInfo = auditInfo;
            String auditInfoStr = JsonUtils.toJson(auditInfo);
            DataHelper.setStringSF(MainApp.getInstance(), PreferenceKey.KEY_AUDIT, auditInfoStr);
        }
    }

    /**
     * True only when the audit state from the cached profile equals STATE_VERIFY_PASS.
     */
    public boolean isAuthenticationThrough() {
        return getAuditState() == AuditInfo.STATE_VERIFY_PASS;
    }

    /**
     * Static, so callers need not fetch the instance first. A null profile or a doctor type other
     * than 2 gives false.
     */
    public static boolean isConsultDoctor() {
        DoctorHelper instance = DoctorHelper.getInstance();
        DoctorInfo doctorInfo = instance.getDoctorInfo();
        return doctorInfo != null && Objects.equals(2, doctorInfo.getDoctor_type());
    }

    public boolean isGeneralPractice() {
        // False when no profile is cached. Otherwise it compares the department id with 100.
        return mDoctorInfo != null && mDoctorInfo.getDept_id() == 100;
    }

    /**
     * -1 stands for "no cached profile", so callers can tell that case apart from any real audit
     * state.
     */
    public int getAuditState() {
        if (mDoctorInfo != null) {
            return mDoctorInfo.getAudit_state();
        }
        return -1;
    }

    public void setMoneyVisible(boolean boo) {
        saveDoctor(mDoctorInfo);
    }

    public boolean isMoneyVisible() {
        return false;
    }

    /**
     * Clears the profile and the audit record both in memory and in storage.
     */
    public void logout() {
        mDoctorInfo = null;
        mAuditInfo = null;
        DataHelper.removeSF(MainApp.getInstance(), PreferenceKey.KEY_DOCTOR);
        DataHelper.removeSF(MainApp.getInstance(), PreferenceKey.KEY_AUDIT);
    }


    /**
     * The JVM initialises this class on first use, which gives a lazy, thread-safe single instance
     * without explicit locking.
     */
    private static class Singleton {
        private static final DoctorHelper INSTANCE = new DoctorHelper();
    }
}
