/*
 * Shows the signed-in doctor's invite link as a QR code and shares it with a title and a
 * description. initData reads the cached doctor info, builds a default title and text from string
 * resources, draws the QR code and, for doctor type 2, asks the presenter for an invite record.
 * onRenderDoctorInvite then replaces the title and text with any non-empty values from that
 * record. showShare reads the inviteUrl, title and text fields only when the share view is tapped,
 * so it sends whatever values they hold at that moment.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.share.CommonShare;
import com.brivarex.doctor.service.app.share.ShareContent;
import com.brivarex.doctor.service.di.component.DaggerInviteDownloadComponent;
import com.brivarex.doctor.service.di.module.InviteDownloadModule;
import com.brivarex.doctor.service.mvp.contract.InviteDownloadContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInvite;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.InviteDownloadPresenter;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class InviteDownloadActivity extends YBaseActivity<InviteDownloadPresenter> implements InviteDownloadContract.View {

    @BindView(R.id.ivQrcodeDown)
    ImageView ivQrcodeDown;
    @BindView(R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;
    /**
     * inviteUrl, title and text are written by initData and onRenderDoctorInvite and read by
     * showShare; title and text are only set when the invite URL is non-empty.
     */
    private String inviteUrl;
    private String title;
    private String text;

    /**
     * Builds the Dagger component from the app component and a module wrapping this view, then
     * inject sets mPresenter, which initData and the share flow rely on.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInviteDownloadComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .inviteDownloadModule(new InviteDownloadModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("邀请入驻");
        DoctorInfo doctorInfo=DoctorHelper.getInstance().getDoctorInfo();
        // With no cached doctor info the screen closes and returns at once, so nothing below
        // dereferences a null DoctorInfo.
        if (doctorInfo==null){
            finish();
            return;
        }
        inviteUrl=doctorInfo.getInvite_url();
        String doctorName=doctorInfo.getDoctor_name();
        // An empty or null invite URL stops here, so no QR image is drawn, no invite record is
        // requested, and title and text stay unset.
        if(TextUtils.isEmpty(inviteUrl)){
            return;
        }
        String inviteStatement=MainApp.getInstance().getString(R.string.invite_statement);
        // The doctor's name is placed into the resource template, formatted with Locale.CHINA.
        title=String.format(Locale.CHINA,inviteStatement,doctorName);
        //分享描述
        text=getActivity().getResources().getString(R.string.share_invited_desc);
        Integer doctorType=doctorInfo.getDoctor_type();
        // Objects.equals compares the boxed value, so a null doctor_type is simply false instead
        // of failing when unboxed.
        if (Objects.equals(2,doctorType)){
            // onRenderDoctorInvite is the view callback that applies the returned record's title
            // and content over the defaults set above.
            mPresenter.getDoctorInvite();
        }
        setQrCodeImg(inviteUrl);

    }

    /**
     * Encodes the URL into a 400 by 400 QR bitmap, passing the launcher icon as its logo; a null
     * bitmap leaves the image view as it was.
     */
    private void setQrCodeImg(String inviteUrl) {
        Bitmap bitmap=CodeUtils.createImage(inviteUrl,400,400, BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
        if (bitmap!=null){
            ivQrcodeDown.setImageBitmap(bitmap);
        }
    }

    @OnClick({R.id.tv_back, R.id.tvShowShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                killMyself();
                break;
                //分享
            case R.id.tvShowShare:
                showShare();
                break;
        }
    }

    @Override
    public void onRenderDoctorInvite(DoctorInvite doctorInvite) {
        // A null record keeps both defaults, and each field is replaced on its own only when
        // non-empty, so a record with an empty title but a content still changes the text.
        if (doctorInvite==null){
            return;
        }
        String doctorInviteTitle=doctorInvite.getTitle();
        if (!TextUtils.isEmpty(doctorInviteTitle)){
            title=doctorInviteTitle;
        }
        String doctorInviteContent=doctorInvite.getContent();
        if (!TextUtils.isEmpty(doctorInviteContent)){
            text=doctorInviteContent;
        }
    }

    /**
     * Packs the current title, text, a fixed image URL and the invite URL into ShareContent; each
     * of the three listener outcomes (complete, error, cancel) shows its own message through
     * showMessage.
     */
    private void showShare() {
        String imageUrl="http://img.share-cdn.example/website/2020/03/24/10/a82f639d22eb4d66abc66952008d303d.png";
        ShareContent shareContent=new ShareContent(title,text, imageUrl,inviteUrl);
        CommonShare commonShare=new CommonShare();
        commonShare.share(getActivity(), shareContent,new PlatformActionListener(){
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                showMessage("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                showMessage("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                showMessage("取消分享");
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout id; the framework inflates it and calls setContentView with it.
        return R.layout.activity_invite_download; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    /**
     * Returns this activity, which showShare passes to CommonShare as its Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
