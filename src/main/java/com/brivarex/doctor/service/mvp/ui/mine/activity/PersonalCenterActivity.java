/*
 * Shows the doctor's profile page with name, job title, department and hospital, special skills,
 * introduction and avatar. initData fills these from the DoctorInfo held by DoctorHelper, and the
 * same fill runs again whenever a DoctorInfo arrives on the "refresh_doctor_info" subscriber tag.
 * initView supplies the layout id. setupActivityComponent builds the Dagger component with this
 * activity passed to PersonalCenterModule. One click handler serves both the back control and the
 * edit button.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerPersonalCenterComponent;
import com.brivarex.doctor.service.di.module.PersonalCenterModule;
import com.brivarex.doctor.service.mvp.contract.PersonalCenterContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.PersonalCenterPresenter;
import com.brivarex.doctor.service.utils.GlideUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;

import org.simple.eventbus.Subscriber;

/**
 * 个人档案
 */
public class PersonalCenterActivity extends YBaseActivity<PersonalCenterPresenter> implements PersonalCenterContract.View {

    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;

    @BindView(R.id.iv_qrcode_avatar)
    ImageView mIvQrcodeAvatar;
    @BindView(R.id.tv_doctor_name)
    TextView mTvDoctorName;
    @BindView(R.id.tv_doctor_position)
    TextView mTvDoctorPosition;
    @BindView(R.id.tv_hospital)
    TextView mTvHospital;
    @BindView(R.id.tv_specialty)
    TextView mTvSpecialty;
    @BindView(R.id.tv_profile)
    TextView mTvProfile;
    @BindView(R.id.btn_edit_profile)
    AppCompatButton mBtnEditProfile;
    @BindView(R.id.tv_back)
    TextDrawableView mTvBack;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns only the layout id; the inflation and view binding happen outside this class.
        return R.layout.activity_personal_center;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // inject sets mPresenter through PersonalCenterActivity_MembersInjector, which takes a
        // presenter from its provider.
        DaggerPersonalCenterComponent
                .builder()
                .appComponent(appComponent)
                .personalCenterModule(new PersonalCenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mTvTitlebarTitle.setText("个人主页");

        // refreshDoctorInfo reads doctorInfo with no null check, so a DoctorInfo must already be
        // cached before this page starts.
        refreshDoctorInfo(DoctorHelper.getInstance().getDoctorInfo());
    }

    /**
     * Runs both directly from initData and as the event handler, so any change to how the page is
     * filled applies to both paths.
     */
    @Subscriber(tag = "refresh_doctor_info")
    private void refreshDoctorInfo(DoctorInfo doctorInfo) {
        mTvDoctorName.setText(doctorInfo.getDoctor_name());
        mTvDoctorPosition.setText(doctorInfo.getJob_title_name());
        // Joins department and hospital with a bullet, e.g. "Cardiology" and "City Hospital" give
        // "Cardiology • City Hospital"; String.format prints a null part as "null".
        mTvHospital.setText(String.format("%s \u2022 %s", doctorInfo.getDept_name(), doctorInfo.getWorked_hospital()));
        // Skills are stored comma-separated, and each ASCII comma becomes the Chinese enumeration
        // comma, e.g. "a,b,c" becomes "a、b、c"; a null or empty value shows the placeholder text
        // instead.
        mTvSpecialty.setText(TextUtils.isEmpty(doctorInfo.getSpecial_skill()) ? "暂未填写" : doctorInfo.getSpecial_skill().replaceAll(",", "、"));
        mTvProfile.setText(!TextUtils.isEmpty(doctorInfo.getDoctor_intro()) ? doctorInfo.getDoctor_intro() : "暂未填写");
        // The default head drawable is passed for both drawable arguments, so the same image
        // appears when there is no avatar yet or the avatar cannot load.
        GlideUtils.loadImageViewLoading(PersonalCenterActivity.this, doctorInfo.getHead_thumb(), mIvQrcodeAvatar, R.drawable.ic_default_head, R.drawable.ic_default_head);
    }

    @OnClick({R.id.tv_back, R.id.btn_edit_profile})
    public void onViewClicked(View view) {
        // Both bound views reach this method, so the id decides the action; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.btn_edit_profile:
                startActivity(new Intent(this, EditProfileActivity.class));
                break;
            default:
                break;
        }
    }
}
