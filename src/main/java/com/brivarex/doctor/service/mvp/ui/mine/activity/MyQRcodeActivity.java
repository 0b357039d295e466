/*
 * Shows the current doctor's card and a QR code for the doctor's page. initData takes name, job
 * title, department and hospital from DoctorHelper's doctor info and loads the head image. It then
 * renders a 360 by 360 QR bitmap from a fixed address followed by the doctor's id. The bitmap kept
 * in mQrcode is recycled in killMyself before the activity finishes, and the back button closes
 * the screen.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerMyQRcodeComponent;
import com.brivarex.doctor.service.di.module.MyQRcodeModule;
import com.brivarex.doctor.service.mvp.contract.MyQRcodeContract;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.MyQRcodePresenter;
import com.brivarex.doctor.service.utils.GlideUtils;
import com.brivarex.doctor.service.utils.QRCodeUtil;
import com.brivarex.doctor.service.widget.TextDrawableView;

/**
 * <p>Description  : 我的二维码</p>
 */
public class MyQRcodeActivity extends YBaseActivity<MyQRcodePresenter> implements MyQRcodeContract.View {
    @BindView(R.id.tv_back)
    TextDrawableView mTvBack;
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
    @BindView(R.id.iv_my_qrcode)
    AppCompatImageView mIvMyQrcode;
    @BindView(R.id.btn_share)
    AppCompatButton btnShare;

    /**
     * Holds a QR bitmap made in initData so that killMyself can recycle it. It is set to null
     * after recycling, which the null check in killMyself relies on.
     */
    private Bitmap mQrcode;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyQRcodeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .myQRcodeModule(new MyQRcodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_qrcode; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("我的二维码");

        mTvDoctorName.setText(DoctorHelper.getInstance().getDoctorInfo().getDoctor_name());
        mTvDoctorPosition.setText(DoctorHelper.getInstance().getDoctorInfo().getJob_title_name());
        // Department and hospital are joined with a bullet. For example, department A and hospital
        // B show as "A • B".
        mTvHospital.setText(String.format("%s • %s", DoctorHelper.getInstance().getDoctorInfo().getDept_name(),
                DoctorHelper.getInstance().getDoctorInfo().getWorked_hospital()));
        GlideUtils.loadImageViewLoading(this, DoctorHelper.getInstance().getDoctorInfo().getHead_thumb(),
                mIvQrcodeAvatar, R.drawable.ic_default_head, R.drawable.ic_default_head);

        // The encoded text is the fixed address with see=true and the doctor id appended. For
        // example, id 42 makes the text end in doctorId=42.
        String qrCodeData = "http://m-consult.example/#/doctorInfo?" +
                "see=true&doctorId=" +
                DoctorHelper.getInstance().getDoctorInfo().getId();
        mQrcode = QRCodeUtil.createQRCodeBitmap(qrCodeData, 360, 360);
        GlideUtils.loadImageViewBitmap(this, QRCodeUtil.createQRCodeBitmap(qrCodeData, 360,
                360), mIvMyQrcode);
    }

    /**
     * Frees the kept bitmap before finishing. Because of the null check, a repeated call skips
     * recycling and only finishes.
     */
    @Override
    public void killMyself() {
        if (mQrcode != null) {
            mQrcode.recycle();
            mQrcode = null;
        }

        finish();
    }

    @OnClick({R.id.tv_back, R.id.btn_share})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }
}
