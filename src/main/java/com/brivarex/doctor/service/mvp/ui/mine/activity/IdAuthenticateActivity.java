/*
 * Collects and submits a doctor's registration details, either filling in a new application or
 * editing one already on record. When stored audit info exists, initAudit copies it into the
 * widgets, into a snapshot request and into a deep copy that later edits change, so submit can
 * compare the two. Edits come from input dialogs, the job title list and results from other
 * screens, and each one writes into mDoctorData. Picked images are kept as local files in
 * mFileMap, and mImgMarks tracks which required images are present. On submit the fields are
 * checked, then the presenter posts the request directly or uploads the files first.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.UrlConstant;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerIdAuthenticateComponent;
import com.brivarex.doctor.service.di.module.IdAuthenticateModule;
import com.brivarex.doctor.service.mvp.contract.IdAuthenticateContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.JobTitle;
import com.brivarex.doctor.service.mvp.model.api.entity.UserLabel;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.PostDoctorReq;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.presenter.IdAuthenticatePresenter;
import com.brivarex.doctor.service.mvp.ui.choosecity.ChooseAreaData;
import com.brivarex.doctor.service.mvp.ui.choosecity.ChooseCityActivity;
import com.brivarex.doctor.service.mvp.ui.label.activity.SelectLabelActivity;
import com.brivarex.doctor.service.mvp.ui.web.WebActivity;
import com.brivarex.doctor.service.utils.GlideUtils;
import com.brivarex.doctor.service.utils.IdCardParser;
import com.brivarex.doctor.service.utils.JsonUtils;
import com.brivarex.doctor.service.widget.ImageViewWithDelLayout;
import com.brivarex.doctor.service.widget.dialog.IdCardSampleDialog;
import com.brivarex.doctor.service.widget.dialog.InputStringDialog;
import com.brivarex.doctor.service.widget.dialog.PracticeSampleDialog;
import com.brivarex.doctor.service.widget.dialog.SelectJobTitleDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class IdAuthenticateActivity extends YBaseActivity<IdAuthenticatePresenter> implements IdAuthenticateContract.View {

    /**
     * Keys shared by mFileMap and mImgMarks, one for each required image; the presenter receives
     * them as the keys of the upload map.
     */
    public static final String HEAD_THUMB = "head_thumb";
    public static final String IDENTITY_FRONT_IMG = "identity_front_img";
    public static final String IDENTITY_BACK_IMG = "identity_back_img";
    public static final String PRACTISING_CERTIFICATE_NO = "practising_certificate_no";
    public static final String PRACTISING_CERTIFICATE_REGISTER = "practising_certificate";
    /**
     * Request codes for startActivityForResult and the presenter pickers; onActivityResult
     * switches on them to decide which field receives the result.
     */
    public static final int REQUEST_AVATAR = 1;
    public static final int REQUEST_ID_CARD = 2;
    public static final int REQUEST_ID_CARD_BACK = 3;
    public static final int REQUEST_PRACTICE_REGISTER = 4;
    public static final int REQUEST_PRACTICE_NO = 5;
    public static final int REQUEST_DEPARTMENT = 8;
    public static final int REQUEST_CHOOSE_JOB_CITY = 9;
    /**
     * Extra key that onActivityResult reads to get the UserLabel returned by the department
     * screen.
     */
    public static final String EXTRA_DEPARTMENT ="extra_department";

    @BindView(R.id.iv_avatar_thumb)
    ImageView mIvAvatarThumb;
    @BindView(R.id.tv_edit_name)
    TextView mTvEditName;
    @BindView(R.id.tv_edit_hospital)
    TextView mTvEditHospital;
    @BindView(R.id.edt_intro)
    AppCompatEditText mEdtIntro;
    @BindView(R.id.iv_idcard)
    AppCompatImageView mIvIdCard;
    @BindView(R.id.iv_idcard_back)
    AppCompatImageView mIvIdCardBack;
    @BindView(R.id.consult_service_switch_btn)
    SwitchButton mConsultServiceButton;
    @BindView(R.id.prescription_service_switch_btn)
    SwitchButton mPrescriptionServiceBtn;

    @BindView(R.id.idl_practice_certificate_number)
    ImageViewWithDelLayout mIdlPracticeCertificateNo;
    @BindView(R.id.idl_practice_certificate_register)
    ImageViewWithDelLayout mIdlPracticeCertificateRegister;
    @BindView(R.id.rl_edit_job_address)
    View mEditJobAddress;
    @BindView(R.id.tv_edit_invite_code)
    TextView mTvEditInviteCode;
    @BindView(R.id.tv_position)
    TextView mTvPosition;
    @BindView(R.id.tv_dept)
    TextView mTvDept;
    @BindView(R.id.tv_identity_no)
    TextView mTvIdentityNo;
    @BindView(R.id.tv_practice_no)
    TextView mTvPracticeNo;
    @BindView(R.id.edt_special)
    AppCompatEditText mEdtSpecial;
    @BindView(R.id.tv_edit_job_point)
    TextView mJobPoint;
    @BindView(R.id.tv_audit_remark)
    TextView mTvAuditRemark;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * The media item picked most recently, whatever its purpose; each picker branch overwrites it,
     * and showHeadThumb resets it to null.
     */
    private LocalMedia mLocalMedia;
    /**
     * Local files waiting to be uploaded. A non-empty map sends submit through uploadFiles instead
     * of postDoctor, and it also counts as a change.
     */
    private Map<String, File> mFileMap = new HashMap<>();
    private PracticeSampleDialog mPracticeSampleDialog;
    private IdCardSampleDialog mIdCardSampleDialog;
    private Map<String, Boolean> mImgMarks = new HashMap<>(); //whether each required image is present, keyed by upload field name
    private AuditInfo mAuditInfo;
    /**
     * URL of an avatar the presenter has already uploaded. It starts empty and initAudit never
     * fills it, so submit passes false to checkAllImg until showHeadThumb runs.
     */
    private String mHeadThumb = "";
    /**
     * The request being edited; every dialog, picker and result handler writes into it, and submit
     * sends it.
     */
    private PostDoctorReq mDoctorData;
    private PostDoctorReq mOriginalDoctorData; //snapshot of the previously submitted data, used to detect changes
    /**
     * Mirror the two switches. The change listeners keep them current, and submit reads them to
     * build the server type.
     */
    boolean supportConsultService;
    boolean supportPrescriptionService;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this view in the module, which injects mPresenter
        // before the click handlers use it.
        DaggerIdAuthenticateComponent
                .builder()
                .appComponent(appComponent)
                .idAuthenticateModule(new IdAuthenticateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_id_authenticate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTvTitle.setText("\u533b\u751f\u5165\u9a7b");
        // Starts with an empty request, which initAudit replaces with a copy of the snapshot when
        // audit info exists.
        mDoctorData = new PostDoctorReq();
        mAuditInfo = DoctorHelper.getInstance().getAuditInfo();
        // initAudit sets the switches with setChecked before setSwitchButtonListener registers its
        // listeners, so those calls do not fire the listeners; this is why initAudit assigns the
        // support flags directly.
        initAudit();
        setImageDelClick();
        setSwitchButtonListener();
    }

    private void initAudit() {
        // With no audit info this is a first application: mOriginalDoctorData stays null, so
        // submit always treats it as changed, and every image mark starts as false.
        boolean hasAudit = mAuditInfo != null;
        if (hasAudit) {
            mOriginalDoctorData = new PostDoctorReq();
            // The rejection remark is shown only for the failed state; in other states the remark
            // view keeps its layout visibility.
            if (mAuditInfo.getAudit_state() == AuditInfo.STATE_VERIFY_FAIL) {
                mTvAuditRemark.setVisibility(View.VISIBLE);
                mTvAuditRemark.setText(String.format("\u539f\u56e0: %s", mAuditInfo.getAudit_remark()));
            }
            mTvEditName.setText(mAuditInfo.getDoctor_name());
            mTvEditHospital.setText(mAuditInfo.getWorked_hospital());
            mTvEditInviteCode.setText(mAuditInfo.getInvite_code());
            mTvPosition.setText(mAuditInfo.getJob_title_name());
            mTvDept.setText(mAuditInfo.getDept_name());
            mTvIdentityNo.setText(mAuditInfo.getIdentity_no());
            mTvPracticeNo.setText(mAuditInfo.getPractising_certificate_no());
            mEdtIntro.setText(mAuditInfo.getDoctor_intro());
            mEdtSpecial.setText(mAuditInfo.getSpecial_skill());
            mJobPoint.setText(mAuditInfo.getBelong_area_name());
            GlideUtils.loadImageViewLoading(IdAuthenticateActivity.this, mAuditInfo.getHead_thumb(),
                    mIvAvatarThumb, R.drawable.ic_default_head, R.drawable.ic_default_head);
            GlideUtils.loadImageViewRound(IdAuthenticateActivity.this, mAuditInfo.getIdentity_front_img(), 20, mIvIdCard);
            GlideUtils.loadImageViewRound(IdAuthenticateActivity.this, mAuditInfo.getIdentity_back_img(), 20, mIvIdCardBack);
            GlideUtils.loadImageView(IdAuthenticateActivity.this, mAuditInfo.getPractising_certificate_number(), mIdlPracticeCertificateNo.getImageView());
            GlideUtils.loadImageView(IdAuthenticateActivity.this, mAuditInfo.getPractising_certificate_register(), mIdlPracticeCertificateRegister.getImageView());
            // Server type 0 turns on both switches, 1 only consult, 2 only prescription, and any
            // other value neither. For example, type 2 gives consult false and prescription true.
            supportConsultService = isSupportConsultService(mAuditInfo.getServer_type());
            mConsultServiceButton.setChecked(isSupportConsultService(mAuditInfo.getServer_type()));
            supportPrescriptionService = isSupportPrescriptionService(mAuditInfo.getServer_type());
            mPrescriptionServiceBtn.setChecked(isSupportPrescriptionService(mAuditInfo.getServer_type()));

            //keep the original data so edits can be compared against it
            mOriginalDoctorData.setHead_thumb(mAuditInfo.getHead_thumb());
            mOriginalDoctorData.setDoctor_name(mAuditInfo.getDoctor_name());
            mOriginalDoctorData.setWorked_hospital(mAuditInfo.getWorked_hospital());
            mOriginalDoctorData.setInvite_code(mAuditInfo.getInvite_code());
            mOriginalDoctorData.setJob_title(mAuditInfo.getJob_title());
            mOriginalDoctorData.setDept_id(mAuditInfo.getDept_id());
            mOriginalDoctorData.setIdentity_no(mAuditInfo.getIdentity_no());
            mOriginalDoctorData.setIdentity_front_img(mAuditInfo.getIdentity_front_img());
            mOriginalDoctorData.setIdentity_back_img(mAuditInfo.getIdentity_back_img());
            mOriginalDoctorData.setPractising_certificate_no(mAuditInfo.getPractising_certificate_no());
            mOriginalDoctorData.setPractising_certificate_number(mAuditInfo.getPractising_certificate_number());
            mOriginalDoctorData.setPractising_certificate_register(mAuditInfo.getPractising_certificate_register());
            mOriginalDoctorData.setSpecial_skill(mAuditInfo.getSpecial_skill());
            mOriginalDoctorData.setDoctor_intro(mAuditInfo.getDoctor_intro());
            mOriginalDoctorData.setBelong_area_id(mAuditInfo.getBelong_area_id());
            mOriginalDoctorData.setBelong_area_name(mAuditInfo.getBelong_area_name());
            mOriginalDoctorData.setServer_type(mAuditInfo.getServer_type());
            mDoctorData = (PostDoctorReq) JsonUtils.deepClone(mOriginalDoctorData); //deep copy so edits leave the original untouched
        }
        // Existing records already hold their images on the server, so every mark starts true and
        // submit passes the image check without new picks.
        mImgMarks.put(HEAD_THUMB, hasAudit);
        mImgMarks.put(IDENTITY_FRONT_IMG, hasAudit);
        mImgMarks.put(IDENTITY_BACK_IMG, hasAudit);
        mImgMarks.put(PRACTISING_CERTIFICATE_NO, hasAudit);
        mImgMarks.put(PRACTISING_CERTIFICATE_REGISTER, hasAudit);
    }

    /**
     * Clears the image state when a certificate image is deleted.
     */
    private void setImageDelClick() {
        // Deleting an image removes its pending file, clears its mark and nulls its URL in the
        // request. checkAllImg then fails until a new image is picked, and the request now differs
        // from the snapshot.
        mIdlPracticeCertificateNo.setDelCallback(() -> {
            mFileMap.remove(PRACTISING_CERTIFICATE_NO);
            mImgMarks.put(PRACTISING_CERTIFICATE_NO, false);
            mDoctorData.setPractising_certificate_number(null);
        });
        mIdlPracticeCertificateRegister.setDelCallback(() -> {
            mFileMap.remove(PRACTISING_CERTIFICATE_REGISTER);
            mImgMarks.put(PRACTISING_CERTIFICATE_REGISTER, false);
            mDoctorData.setPractising_certificate_register(null);
        });
    }

    private void setSwitchButtonListener() {
        // The listeners only update the flags; mDoctorData.server_type is written at submit time
        // from these flags.
        mConsultServiceButton.setOnCheckedChangeListener((buttonView, isChecked) -> supportConsultService = isChecked);
        mPrescriptionServiceBtn.setOnCheckedChangeListener((buttonView, isChecked) -> supportPrescriptionService = isChecked);
    }

    /**
     * Returns the server type code: 0 both services, 1 consult only, 2 prescription only, -1 none.
     */
    private Integer getServerType(boolean consultServiceOpen, boolean prescriptionServiceOpen) {
        // Consult on and prescription off gives 1, and isSupportConsultService(1) is true while
        // isSupportPrescriptionService(1) is false, so the code round-trips through initAudit.
        if (consultServiceOpen && prescriptionServiceOpen) return 0;
        if (consultServiceOpen) return 1;
        if (prescriptionServiceOpen) return 2;
        return -1;
    }

    private boolean isSupportConsultService(Integer serverType) {
        return serverType == 0 || serverType == 1;
    }

    private boolean isSupportPrescriptionService(Integer serverType) {
        return serverType == 0 || serverType == 2;
    }

    @OnClick({R.id.rl_edit_avatar, R.id.rl_edit_name, R.id.rl_edit_hospital, R.id.rl_edit_invite_code,
            R.id.rl_practice_certifcate, R.id.iv_idcard, R.id.iv_idcard_back, R.id.btn_edit_submit, R.id.tv_idcard_help,
            R.id.tv_practice_help, R.id.rl_position, R.id.rl_dept, R.id.rl_identity_no, R.id.tv_protocal, R.id.idl_practice_certificate_number,
            R.id.idl_practice_certificate_register,R.id.rl_edit_job_address, R.id.ivBack})
    public void onViewClicked(View view) {
        String toastStr;
        switch (view.getId()) {
            // Only one message is toasted. Later checks overwrite earlier ones: a field error
            // replaces the image message, and the no-change message replaces everything. Any
            // message stops the submit.
            case R.id.btn_edit_submit:
                toastStr = "";
                // Passes true only after the presenter has delivered an uploaded avatar URL
                // through showHeadThumb.
                boolean isImgAll = checkAllImg(!TextUtils.isEmpty(mHeadThumb));
                if (!isImgAll) {
                    toastStr = "\u8bf7\u4e0a\u4f20\u6240\u6709\u56fe\u7247";
                }
                // Only the first failing field in this chain sets a message. The chain checks
                // name, hospital, work area, invite code, department, job title, ID number,
                // certificate number, skill text and the service selection.
                String specialSkillInput = mEdtSpecial.getText().toString().trim();
                if (TextUtils.isEmpty(mTvEditName.getText().toString().trim())) {
                    toastStr = "\u8bf7\u8f93\u5165\u59d3\u540d";
                } else if (TextUtils.isEmpty(mTvEditHospital.getText().toString().trim())) {
                    toastStr = "\u8bf7\u8f93\u5165\u6267\u4e1a\u533b\u9662";
                } else if (mDoctorData.getBelong_area_id() == null){
                    toastStr = "\u8bf7\u9009\u62e9\u6267\u4e1a\u70b9";
                } else if (TextUtils.isEmpty(mTvEditInviteCode.getText().toString().trim())) {
                    toastStr = "\u8bf7\u8f93\u5165\u4e92\u8054\u7f51\u533b\u9662\u9080\u8bf7\u7801";
                } else if (TextUtils.isEmpty(mTvDept.getText().toString().trim())) {
                    toastStr = "\u8bf7\u9009\u62e9\u79d1\u5ba4";
                } else if (TextUtils.isEmpty(mTvPosition.getText().toString().trim())) {
                    toastStr = "\u8bf7\u9009\u62e9\u804c\u79f0";
                } else if (TextUtils.isEmpty(mTvIdentityNo.getText().toString().trim())) {
                    toastStr = "\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7";
                } else if (TextUtils.isEmpty(mTvPracticeNo.getText().toString().trim())) {
                    toastStr = "\u8bf7\u8f93\u5165\u6267\u4e1a\u8bc1\u4e66\u7f16\u53f7";
                } else if (TextUtils.isEmpty(specialSkillInput)) {
                    toastStr = "\u8bf7\u8f93\u5165\u60a8\u64c5\u957f\u7684\u75be\u75c5";
                } else if (specialSkillInput.length() < 5) {
                    toastStr = "\u8bf7\u8f93\u5165\u81f3\u5c115\u4e2a\u5b57\u7684\u64c5\u957f\u5185\u5bb9";
                } else if (!supportPrescriptionService && !supportConsultService) {
                    toastStr = "\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u79cd\u670d\u52a1\u7c7b\u578b";
                }
                // The free-text fields and the server type are copied into the request before the
                // change check, so edits in the two text boxes and on the switches count as
                // changes.
                mDoctorData.setSpecial_skill(mEdtSpecial.getText().toString().trim());
                mDoctorData.setDoctor_intro(mEdtIntro.getText().toString().trim());
                mDoctorData.setServer_type(getServerType(supportConsultService, supportPrescriptionService));
                // A first application, or any pending file, always counts as a change. Otherwise
                // the result depends on PostDoctorReq.equals against the snapshot, so reverting
                // every edit yields no change.
                boolean hasChange = mOriginalDoctorData == null || !mFileMap.isEmpty() || !mDoctorData.equals(mOriginalDoctorData);
                if (!hasChange) {
                    toastStr = "\u60a8\u6ca1\u6709\u4fee\u6539\u4efb\u4f55\u5185\u5bb9";
                }
                if (!TextUtils.isEmpty(toastStr)) {
                    ArmsUtils.makeText(getApplicationContext(), toastStr);
                    return;
                }

                // Editing an existing record sends its id; a first application leaves the id
                // unset.
                if (mAuditInfo != null) {
                    mDoctorData.setId(String.valueOf(mAuditInfo.getId()));
                }

                // The mobile number comes from the logged-in user at submit time, not from the
                // form.
                mDoctorData.setMobile_no(UserHelper.getInstance().getUser().getMobile_no());
                // With pending files, the presenter receives both the request and the files, so it
                // can upload them and then post the request.
                if (mFileMap.isEmpty()) {  //no new images to upload
                    mPresenter.postDoctor(mDoctorData);
                } else {
                    mPresenter.uploadFiles(mDoctorData, mFileMap);
                }
                break;
            case R.id.rl_edit_avatar:
                // The presenter opens the avatar picker, and its result arrives in
                // onActivityResult under REQUEST_AVATAR.
                mPresenter.chooseAvatar(this, REQUEST_AVATAR);
                break;
            case R.id.rl_edit_hospital:
                // Each input dialog is prefilled with the current label text. Its confirm callback
                // rejects empty input and stays open; on valid input it updates both the label and
                // the request, then closes.
                InputStringDialog dialogHospital = new InputStringDialog(this);
                dialogHospital.setEditHint("\u8bf7\u8f93\u5165\u6267\u4e1a\u533b\u9662")
                        .setTitle("\u6267\u4e1a\u533b\u9662")
                        .setEditMaxEms(12)
                        .setSingleLine()
                        .setEditMaxLength(25)
                        .setLastValue(String.valueOf(mTvEditHospital.getText()))
                        .setConfirmName(content -> {
                    if (TextUtils.isEmpty(content)) {
                        ArmsUtils.makeText(getApplicationContext(), "\u8bf7\u8f93\u5165\u6267\u4e1a\u533b\u9662");
                        return;
                    }
                    mTvEditHospital.setText(content);
                    mDoctorData.setWorked_hospital(content);
                    dialogHospital.dismiss();
                }).show();
                break;
            case R.id.rl_edit_invite_code:
                InputStringDialog dialogInviteCode = new InputStringDialog(this);
                dialogInviteCode.setEditHint("\u8bf7\u8f93\u5165\u4e92\u8054\u7f51\u533b\u9662\u9080\u8bf7\u7801")
                        .setTitle("\u4e92\u8054\u7f51\u533b\u9662\u9080\u8bf7\u7801")
                        .setEditMaxEms(12)
                        .setSingleLine()
                        .setEditMaxLength(25)
                        .setLastValue(mTvEditInviteCode.getText().toString())
                        .setConfirmName(content -> {
                    if (TextUtils.isEmpty(content)) {
                        ArmsUtils.makeText(getApplicationContext(), "\u8bf7\u8f93\u5165\u4e92\u8054\u7f51\u533b\u9662\u9080\u8bf7\u7801");
                        return;
                    }
                    mTvEditInviteCode.setText(content);
                    mDoctorData.setInvite_code(content);
                    dialogInviteCode.dismiss();
                }).show();
                break;
            case R.id.rl_dept:
                //the department list depends on the invite code, so it must be entered first
                String inviteCode = mTvEditInviteCode.getText().toString().trim();
                if (TextUtils.isEmpty(inviteCode)) {
                    showMessage("\u8bf7\u8f93\u5165\u4e92\u8054\u7f51\u533b\u9662\u9080\u8bf7\u7801");
                    break;
                }
                // Clears the department before launching the picker. If the picker is cancelled,
                // the label stays empty and submit blocks until a department is chosen again.
                mTvDept.setText("");
                mDoctorData.setDept_id(0);
                // The invite code is passed so the department list can be loaded for it. The
                // result comes back under REQUEST_DEPARTMENT.
                startActivityForResult(SelectLabelActivity.getLauncherIntent(this, inviteCode), REQUEST_DEPARTMENT);
                break;
            case R.id.rl_identity_no:
                InputStringDialog dialogIdentityNo = new InputStringDialog(this);
                dialogIdentityNo.setEditHint("\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7")
                        .setTitle("\u8eab\u4efd\u8bc1\u53f7")
                        .setEditMaxEms(12)
                        .setSingleLine()
                        .setEditMaxLength(20)
                        .setIDNoLimited()
                        .setLastValue(String.valueOf(mTvIdentityNo.getText()))
                        .setConfirmName(content -> {
                    if (TextUtils.isEmpty(content)) {
                        ArmsUtils.makeText(getApplicationContext(), "\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7");
                        return;
                    }
                    // Only numbers that IdCardParser reports as valid are stored; otherwise the
                    // dialog stays open with an error toast.
                    IdCardParser parser = new IdCardParser(content);
                    if (!parser.isValid()) {
                        ArmsUtils.makeText(getApplicationContext(), "\u60a8\u8f93\u5165\u7684\u8eab\u4efd\u8bc1\u53f7\u4e0d\u6b63\u786e");
                        return;
                    }
                    mTvIdentityNo.setText(content);
                    mDoctorData.setIdentity_no(content);
                    dialogIdentityNo.dismiss();
                }).show();
                break;
            case R.id.rl_position:
                // The presenter loads the titles asynchronously and calls showJobTitle with the
                // list.
                mPresenter.getJobTitle();
                break;
            case R.id.rl_practice_certifcate:
                InputStringDialog dialogNo = new InputStringDialog(this);
                dialogNo.setEditHint("\u8bf7\u8f93\u5165\u8bc1\u4e66\u7f16\u53f7")
                        .setTitle("\u8bc1\u4e66\u7f16\u53f7")
                        .setSingleLine()
                        .setEditMaxLength(15)
                        .setInputType(InputType.TYPE_CLASS_PHONE)
                        .setNumberLimited()
                        .setLastValue(String.valueOf(mTvPracticeNo.getText()))
                        .setConfirmName(content -> {
                    if (TextUtils.isEmpty(content)) {
                        ArmsUtils.makeText(getApplicationContext(), "\u8bf7\u8f93\u5165\u8bc1\u4e66\u7f16\u53f7");
                        return;
                    }
                    // The number must be exactly 15 characters. The dialog already caps input at
                    // 15, so this rejects shorter entries, such as 14 digits.
                    if (content.length() != 15) {
                        ArmsUtils.makeText(getApplicationContext(), "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u8bc1\u4e66\u7f16\u53f7");
                        return;
                    }
                    mTvPracticeNo.setText(content);
                    mDoctorData.setPractising_certificate_no(content);
                    dialogNo.dismiss();
                }).show();
                break;
            case R.id.iv_idcard:
                // All four document pickers share choosePhoto. The request code is the only thing
                // that decides which image slot and map key the result fills.
                mPresenter.choosePhoto(this, REQUEST_ID_CARD);
                break;
            case R.id.iv_idcard_back:
                mPresenter.choosePhoto(this, REQUEST_ID_CARD_BACK);
                break;
            case R.id.idl_practice_certificate_number:
                mPresenter.choosePhoto(this, REQUEST_PRACTICE_NO);
                break;
            case R.id.idl_practice_certificate_register:
                mPresenter.choosePhoto(this, REQUEST_PRACTICE_REGISTER);
                break;
            case R.id.tv_practice_help:
                // The sample dialogs are created on first use and reused on later taps.
                if (mPracticeSampleDialog == null) {
                    mPracticeSampleDialog = new PracticeSampleDialog(this);
                }
                mPracticeSampleDialog.show();
                break;
            case R.id.tv_idcard_help:
                if (mIdCardSampleDialog == null) {
                    mIdCardSampleDialog = new IdCardSampleDialog(this);
                }
                mIdCardSampleDialog.show();
                break;
            case R.id.rl_edit_job_address:
                // The city screen returns its choice under the extra read in the
                // REQUEST_CHOOSE_JOB_CITY branch.
                Intent intent = new Intent(this, ChooseCityActivity.class);
                startActivityForResult(intent, REQUEST_CHOOSE_JOB_CITY);
                break;
            case R.id.rl_edit_name:
                InputStringDialog dialogName = new InputStringDialog(this);
                dialogName.setEditHint("\u8bf7\u8f93\u5165\u59d3\u540d")
                        .setTitle("\u59d3\u540d")
                        .setEditMaxEms(12)
                        .setSingleLine()
                        .setEditMaxLength(20)
                        .setLastValue(String.valueOf(mTvEditName.getText()))
                        .setConfirmName(content -> {
                    if (TextUtils.isEmpty(content)) {
                        ArmsUtils.makeText(getApplicationContext(), "\u8bf7\u8f93\u5165\u59d3\u540d");
                        return;
                    }
                    mTvEditName.setText(content);
                    mDoctorData.setDoctor_name(content);
                    dialogName.dismiss();
                }).show();
                break;
            case R.id.tv_protocal:
                startActivity(WebActivity.getLauncherIntent(IdAuthenticateActivity.this, "\u5165\u9a7b\u534f\u8bae", UrlConstant.DOCTOR_AUTH_URL));
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    /**
     * Checks that every required image has been chosen.
     */
    private boolean checkAllImg(boolean hasUpdatedHead) {
        // The loop stops at the first false mark. The head key is also in the map, so the AND
        // below can only keep a false result or confirm a true one.
        boolean success = true;
        for (Map.Entry<String, Boolean> entry : mImgMarks.entrySet()) {
            if (!entry.getValue()) {
                success = false;
                break;
            }
        }
        //without an uploaded head thumb, the head image must be marked as chosen
        if (!hasUpdatedHead) {
            success = mImgMarks.get(HEAD_THUMB) && success;
        }
        return success;
    }

    @Override
    public void showJobTitle(List<JobTitle> list) {
        // Preconditions.checkNotNull throws on a null list, so the dialog never opens without
        // data.
        Preconditions.checkNotNull(list);
        SelectJobTitleDialog dialog = new SelectJobTitleDialog(this);
        dialog.show();
        // The list is set after show() and the click listener after that.
        dialog.setList(list);
        dialog.setOnItemClickListener(data -> {
            // The code number is parsed as an integer job title; Integer.valueOf throws
            // NumberFormatException if it is not numeric.
            mDoctorData.setJob_title(Integer.valueOf(data.getCode_no()));
            mTvPosition.setText(data.getCode_name());
            dialog.dismiss();
        });
    }

    @Override
    public void showHeadThumb(String url) {
        // Called after the avatar upload. The URL now stands in for the local file, so the pending
        // file is dropped and the next submit can go through postDoctor if no other files remain.
        mLocalMedia = null;
        mHeadThumb = url;
        mFileMap.remove(HEAD_THUMB);
        mImgMarks.put(HEAD_THUMB, true);
        mDoctorData.setHead_thumb(mHeadThumb);
        GlideUtils.loadImageViewLoading(this, url, mIvAvatarThumb,
                R.drawable.ic_default_head, R.drawable.ic_default_head);
    }

    @Override
    public void submitSuccess() {
        // The toast text depends on whether this was a first application or an edit of an existing
        // record.
        if (mAuditInfo == null) {
            ArmsUtils.makeText(getApplicationContext(), "\u63d0\u4ea4\u5ba1\u6838\u6210\u529f");
        } else {
            ArmsUtils.makeText(getApplicationContext(), "\u4fee\u6539\u5ba1\u6838\u8d44\u6599\u6210\u529f");
        }
        //ask listeners to reload the latest audit info
        EventBus.getDefault().post(new AuditInfo(), "event_get_last_audit");
        // Closes the screen after posting the reload event.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> list;
        // Cancelled or failed results are ignored, so fields cleared before a launch stay cleared.
        if (resultCode == Activity.RESULT_OK) {
            // The selection list is read for every request code, but only the image branches use
            // it.
            list = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case REQUEST_AVATAR:
                    if (list != null && list.size() > 0) {
                        // A newly picked local avatar replaces any uploaded URL. Both the URL and
                        // the request value are cleared, so the file upload decides the final head
                        // image.
                        mHeadThumb = null;
                        mLocalMedia = list.get(0);
                        mDoctorData.setHead_thumb(null);
                        GlideUtils.loadImageViewLocalFile(this, mLocalMedia.getCompressPath(), mIvAvatarThumb);
                        mFileMap.put(HEAD_THUMB, new File(mLocalMedia.getCompressPath()));
                        mImgMarks.put(HEAD_THUMB, true);
                    } else {
                        // An empty avatar result drops any pending avatar file and restores the
                        // last uploaded URL, which may be empty.
                        mLocalMedia = null;
                        mFileMap.remove(HEAD_THUMB);
                        mDoctorData.setHead_thumb(mHeadThumb);
                    }
                    break;
                case REQUEST_DEPARTMENT:
                    // A null department leaves the cleared label and zero id set before the
                    // launch, so submit still blocks.
                    UserLabel department = data.getParcelableExtra(EXTRA_DEPARTMENT);
                    if (department != null) {
                        mDoctorData.setDept_id(department.getId());
                        mTvDept.setText(department.getDept_name());
                    }
                    break;
                case REQUEST_CHOOSE_JOB_CITY:
                    // The city comes back under the key chosen_city. Its id is converted to an
                    // int, and its full name is stored both on screen and in the request.
                    ChooseAreaData area = data.getParcelableExtra("chosen_city");
                    if (area != null) {
                        mJobPoint.setText(area.getFullName());
                        Integer id = area.getChooseCityId().intValue();
                        mDoctorData.setBelong_area_id(id);
                        mDoctorData.setBelong_area_name(area.getFullName());
                    }

                    break;
                case REQUEST_ID_CARD:
                    if (list != null && list.size() > 0) {
                        // Each image branch shows the compressed file and keys it under its field
                        // name. Picking again for the same slot replaces the earlier file in the
                        // map.
                        mLocalMedia = list.get(0);
                        GlideUtils.loadImageViewLocalRound(this, mLocalMedia.getCompressPath(), 20, mIvIdCard);
                        // The front image path only adds the file and sets the mark; the existing
                        // URL in the request is left as is, and the pending file makes submit
                        // upload.
                        mFileMap.put(IDENTITY_FRONT_IMG, new File(mLocalMedia.getCompressPath()));
                        mImgMarks.put(IDENTITY_FRONT_IMG, true);
                    }
                    break;
                case REQUEST_ID_CARD_BACK:
                    if (list != null && list.size() > 0) {
                        mLocalMedia = list.get(0);
                        GlideUtils.loadImageViewLocalRound(this, mLocalMedia.getCompressPath(), 20, mIvIdCardBack);
                        mFileMap.put(IDENTITY_BACK_IMG, new File(mLocalMedia.getCompressPath()));
                        mImgMarks.put(IDENTITY_BACK_IMG, true);
                    }
                    break;
                case REQUEST_PRACTICE_REGISTER:
                    if (list != null && list.size() > 0) {
                        mLocalMedia = list.get(0);
                        GlideUtils.loadImageViewLocalFile(this, mLocalMedia.getCompressPath(), mIdlPracticeCertificateRegister.getImageView());
                        mFileMap.put(PRACTISING_CERTIFICATE_REGISTER, new File(mLocalMedia.getCompressPath()));
                        mImgMarks.put(PRACTISING_CERTIFICATE_REGISTER, true);
                    }
                    break;
                case REQUEST_PRACTICE_NO:
                    if (list != null && list.size() > 0) {
                        mLocalMedia = list.get(0);
                        GlideUtils.loadImageViewLocalFile(this, mLocalMedia.getCompressPath(), mIdlPracticeCertificateNo.getImageView());
                        mFileMap.put(PRACTISING_CERTIFICATE_NO, new File(mLocalMedia.getCompressPath()));
                        mImgMarks.put(PRACTISING_CERTIFICATE_NO, true);
                    }
                    break;
            }
        }
    }
}
