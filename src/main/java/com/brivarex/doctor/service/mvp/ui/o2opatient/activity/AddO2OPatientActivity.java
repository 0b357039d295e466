/*
 * Collects a new visit patient's name and ID-card number for a consultation and submits them
 * through the presenter. The consultation ID must arrive in the starting intent, or the screen
 * closes at once. While the ID number is typed, a valid number for a child aged six or under
 * reveals the guardian fields, and saving then also requires a valid adult guardian. Both
 * presenter outcomes, a newly added patient or an existing one with the same ID number, post the
 * patient's name on the event bus under the tag new_o2o_patient and close the screen.
 */
package com.brivarex.doctor.service.mvp.ui.o2opatient.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerAddO2OPatientComponent;
import com.brivarex.doctor.service.mvp.contract.AddO2OPatientContract;
import com.brivarex.doctor.service.mvp.presenter.AddO2OPatientPresenter;
import com.brivarex.doctor.service.utils.IdentityNoUtils;
import com.brivarex.doctor.service.utils.ToastUtils;
import com.brivarex.doctor.service.utils.ViewUtils;

import org.simple.eventbus.EventBus;

/**
 * 添加就诊人页面
 */
public class AddO2OPatientActivity extends YBaseActivity<AddO2OPatientPresenter> implements AddO2OPatientContract.View {

    /**
     * Intent key for the consultation ID; callers must put an int under it.
     */
    public static final String EXTRA_CONSULT_ID = "extra_consult_id";

    Integer consultId;
    @BindView(R.id.name_et)
    EditText vNameEt;
    @BindView(R.id.identity_no_et)
    EditText vIdentityNoEt;
    @BindView(R.id.guardian_info_wrapper)
    View vGuardianInfoWrapper;
    @BindView(R.id.guardian_name_et)
    EditText vGuardianNameEt;
    @BindView(R.id.guardian_identity_no_et)
    EditText vGuardianIdentityNoEt;
    @BindView(R.id.save_btn)
    Button vSaveBtn;
    @BindView(R.id.v_back)
    View vBack;

    @Override
    public int initView(final Bundle savedInstanceState) {
        return R.layout.activity_add_o2o_patient;
    }

    @Override
    public void setupActivityComponent(final AppComponent appComponent) {
        DaggerAddO2OPatientComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        // -1 is the default when the extra is missing, so a caller who supplies -1 is also treated
        // as missing.
        consultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, -1);
        if (consultId == -1) {
            ToastUtils.showShort("consultId必传");
            killMyself();
            return;
        }
        vBack.setOnClickListener((v) -> onBackPressed());
        vSaveBtn.setOnClickListener((v) -> onSaveBtnClick());
        vIdentityNoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                String identityNo = s.toString();
                // The guardian section is shown or hidden only for a valid number; while the text
                // is incomplete or invalid, it keeps its last visibility.
                if (IdentityNoUtils.isValidCard(identityNo)) {
                    ViewUtils.toggle(needGuardianInfo(identityNo), vGuardianInfoWrapper);
                }
            }
        });
    }

    /**
     * Validates in order and stops at the first failure with a toast: the name, the ID number
     * being present, the ID number being valid, then, for a child, the guardian's name, ID number,
     * its validity and the guardian's age.
     */
    private void onSaveBtnClick() {
        String name = vNameEt.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("就诊人姓名不能为空");
            return;
        }
        String identityNo = vIdentityNoEt.getText().toString();
        if (TextUtils.isEmpty(identityNo)) {
            ToastUtils.showShort("就诊人身份证号码不能为空");
            return;
        }
        if (!IdentityNoUtils.isValidCard(identityNo)) {
            ToastUtils.showShort("就诊人身份证号码格式错误，请重新检查确认");
            return;
        }
        // Guardian values stay null for patients older than six and are passed to the presenter
        // that way.
        String guardianName = null;
        String guardianIdentityNo = null;
        if (needGuardianInfo(identityNo)) {
            guardianName = vGuardianNameEt.getText().toString();
            if (TextUtils.isEmpty(guardianName)) {
                ToastUtils.showShort("就诊人为6周岁及以下儿童，监护人姓名不能为空");
                return;
            }
            guardianIdentityNo = vGuardianIdentityNoEt.getText().toString();
            if (TextUtils.isEmpty(guardianIdentityNo)) {
                ToastUtils.showShort("就诊人为6周岁及以下儿童，监护人身份证号不能为空");
                return;
            }
            if (!IdentityNoUtils.isValidCard(guardianIdentityNo)) {
                ToastUtils.showShort("监护人身份证号码格式错误，请重新检查确认");
                return;
            }
            int age = IdentityNoUtils.getAgeByCard(guardianIdentityNo);
            // A guardian aged 17 is rejected; a guardian aged 18 or more passes.
            if (age < 18) {
                ToastUtils.showShort("监护人必须年满十八周岁");
                return;
            }
        }
        mPresenter.addPatient(consultId, name, identityNo, guardianName, guardianIdentityNo);
    }

    @Override
    public void onAddSuccess(final String name) {
        ToastUtils.showShort("添加成功");
        EventBus.getDefault().post(name, "new_o2o_patient");
        killMyself();
    }

    @Override
    public void onOldPatientSelect(final String name) {
        ToastUtils.showShort("该身份证号就诊人已存在");
        EventBus.getDefault().post(name, "new_o2o_patient");
        killMyself();
    }

    /**
     * Age taken from the ID number decides the guardian rule: age 6 needs a guardian, age 7 does
     * not.
     */
    private boolean needGuardianInfo(String identityNoStr) {
        int age = IdentityNoUtils.getAgeByCard(identityNoStr);
        return age <= 6;
    }

}
