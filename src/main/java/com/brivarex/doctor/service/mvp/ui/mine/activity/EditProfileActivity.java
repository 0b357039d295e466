/*
 * Lets a doctor edit the specialty and introduction on their profile. initData fills both fields
 * from the doctor held by DoctorHelper and keeps a JSON snapshot of that doctor. checkChange
 * compares the current input with the snapshot, and both the back button and submit rely on it.
 * Submit sends the trimmed text through the presenter. submitSuccess writes the text into
 * DoctorHelper, posts the updated doctor on the EventBus and closes the screen.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerEditProfileComponent;
import com.brivarex.doctor.service.di.module.EditProfileModule;
import com.brivarex.doctor.service.mvp.contract.EditProfileContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.EditProfilePresenter;
import com.brivarex.doctor.service.utils.JsonUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.widget.dialog.DialogUtils;

import org.simple.eventbus.EventBus;

public class EditProfileActivity extends YBaseActivity<EditProfilePresenter> implements EditProfileContract.View {


    @BindView(R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;

    @BindView(R.id.edt_special)
    AppCompatEditText mEdtSpcial;
    @BindView(R.id.edt_intro)
    AppCompatEditText mEdtIntro;
    /**
     * JSON of the doctor as it was loaded; this is the only baseline checkChange compares against.
     */
    private String tempDoctorInfo;

    @Override
    protected boolean canHideKeyBoardOutSide() {
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEditProfileComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .editProfileModule(new EditProfileModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("编辑个人主页");
        // Assumes DoctorHelper already holds a doctor; a null here throws on the getter calls
        // below.
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        tempDoctorInfo = JsonUtils.toJson(doctorInfo);
        mEdtIntro.setText(doctorInfo.getDoctor_intro());
        mEdtSpcial.setText(doctorInfo.getSpecial_skill());
    }

    @OnClick({R.id.tv_back, R.id.btn_edit_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                //弹框提示
                if (checkChange()) {
                    // Unsaved edits ask for confirmation first, and finish is passed as the
                    // dialog's action instead of being called directly.
                    DialogUtils.showCommonDialog(this, "退出就失去已修改内容，您确认退出吗？", this::finish);
                } else {
                    finish();
                }

                break;
            case R.id.btn_edit_submit:
                String specailName = mEdtSpcial.getText().toString().trim();
                String introText = mEdtIntro.getText().toString().trim();
                // The specialty is required; the introduction may be empty.
                if (TextUtils.isEmpty(specailName)) {
                    showMessage("请填写擅长");
                    return;
                }
                // Stops a submit that would send the loaded values again.
                if (!checkChange()) {
                    showMessage("您没有修改任何内容");
                    return;
                }
                //提交
                mPresenter.saveDoctorInfo(specailName, introText);
                break;
        }
    }

    /**
     * Writes the trimmed input into the DoctorInfo that DoctorHelper returns and compares its JSON
     * with the snapshot. Because of the trim, edits that only add whitespace do not count: a
     * loaded specialty of Cardiology typed as " Cardiology " trims back to the same value and
     * gives false.
     */
    private boolean checkChange() {
        String specailName = mEdtSpcial.getText().toString().trim();
        String introText = mEdtIntro.getText().toString().trim();
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        doctorInfo.setSpecial_skill(specailName);
        doctorInfo.setDoctor_intro(introText);
        return !JsonUtils.toJson(doctorInfo).equals(tempDoctorInfo);
    }

    @Override
    public void submitSuccess(String specailName, String introText) {
        //更改个人简介成功；
        DoctorInfo info = DoctorHelper.getInstance().getDoctorInfo();
        info.setSpecial_skill(specailName);
        info.setDoctor_intro(introText);
        // Saved before the post, so subscribers to refresh_doctor_info and later DoctorHelper
        // reads see the same values.
        DoctorHelper.getInstance().saveDoctor(info);
        EventBus.getDefault().post(info, "refresh_doctor_info");
        ArmsUtils.makeText(this, "提交成功！");
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_profile;
    }


}
