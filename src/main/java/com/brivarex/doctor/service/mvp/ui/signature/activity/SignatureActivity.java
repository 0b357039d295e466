/*
 * Shows the doctor's current signature and lets them preview it or replace it with a new picture.
 * On start it asks the presenter for the stored signature, and refreshSignature either loads that
 * image with Glide or, when it is empty, shows the alternative signature view with the doctor's
 * name and today's date. Replacing goes through a teaching dialog until its flag is saved, then a
 * menu that asks for permissions and opens the gallery or camera with a 2:1 crop. The chosen
 * picture comes back in onActivityResult and is uploaded; uploadPicSuccess then asks the presenter
 * to save the new URL. currentSign holds the latest URL and is what the preview button sends.
 */
package com.brivarex.doctor.service.mvp.ui.signature.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.utils.GlideEngine;
import com.brivarex.doctor.service.di.component.DaggerSignatureComponent;
import com.brivarex.doctor.service.mvp.contract.SignatureContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.SignaturePresenter;
import com.brivarex.doctor.service.mvp.ui.signature.dialog.SignPreviewDialog;
import com.brivarex.doctor.service.mvp.ui.signature.dialog.SignTeachingDialog;
import com.brivarex.doctor.service.mvp.ui.signature.dialog.UploadSignDialog;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.PermissionUtils;
import com.brivarex.doctor.service.utils.SharedPreferencesUtils;
import com.brivarex.doctor.service.utils.ToastUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Date;
import java.util.List;

public class SignatureActivity extends YBaseActivity<SignaturePresenter> implements SignatureContract.View {
    @BindView(R.id.v_back)
    TextView vBack;
    @BindView(R.id.v_title)
    TextView vTitle;

    @BindView(R.id.ca_signature_view)
    View vCaSignatureView;

    @BindView(R.id.name_tv)
    TextView vNameTv;
    @BindView(R.id.date_tv)
    TextView vDateTv;

    @BindView(R.id.writing_signature_iv)
    ImageView vWritingSignatureIv;

    @BindView(R.id.preview_signature_btn)
    TextView vPreviewSignatureBtn;
    @BindView(R.id.modify_signature_btn)
    TextView vModifySignatureBtn;

    /**
     * Preference key for whether the teaching dialog was finished; it is only set to true by the
     * dialog's go-modify button, so pressing the other button shows the teaching again next time.
     */
    private static String KEY_HAS_SHOW_TEACHING = "key_has_show_teaching";


    /**
     * Request codes passed to PictureSelector so onActivityResult knows the result is a signature
     * picture; gallery and camera results are handled the same way.
     */
    private static int REQUEST_CHOOSE_IMAGE = 10001;
    private static int REQUEST_TAKE_PICTURE = 10002;

    /**
     * Latest signature URL, null until set; it is kept when refreshSignature gets an empty value,
     * so an older URL stays in place.
     */
    String currentSign; //当前签名


    /**
     * Each dialog is built on first use and then reused for later shows.
     */
    UploadSignDialog uploadSignDialog = null;
    SignPreviewDialog signPreviewDialog = null;
    SignTeachingDialog teachingDialog = null;



    /**
     * Builds the signature component with the app component and this view, then injects it, which
     * fills mPresenter used by initData and the click handlers.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSignatureComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    /**
     * Returns only the layout id; the views bound to the fields come from this layout.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_signature;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ViewUtils.text(vTitle, "签名设置");

        initClickListener();

        // The answer arrives through refreshSignature.
        mPresenter.getDoctorSign();


    }

    private void initClickListener() {
        vBack.setOnClickListener(v -> killMyself());

        vPreviewSignatureBtn.setOnClickListener(v -> {
            // Sends whatever currentSign holds, which can still be null if no signature has been
            // loaded yet.
            mPresenter.getSignPreview(currentSign);
        });
        vModifySignatureBtn.setOnClickListener(v -> {
            // Defaults to false, so on first use the teaching dialog is shown instead of the
            // upload menu.
            boolean hasShowTeaching = SharedPreferencesUtils.getBoolean(this, KEY_HAS_SHOW_TEACHING, false);
            if (!hasShowTeaching) {
                showSignTeachingDialog();
            } else {
                showUploadSignDialog();
            }
        });
    }


    //查看签名更新签名展示
    @Override
    public void refreshSignature(String currentSign) {
        //暂定有签名图片显示签名图片，没有签名图片显示云签
        if (!TextUtils.isEmpty(currentSign)) {
            //有签名图片
            this.currentSign = currentSign;

            // With an image present the alternative view is hidden so only the loaded picture
            // shows.
            ViewUtils.gone(vCaSignatureView);
            ViewUtils.show(vWritingSignatureIv);

            Glide.with(this).load(currentSign).into(vWritingSignatureIv);
        } else {
            //没有签名图片
            ViewUtils.gone(vWritingSignatureIv);
            ViewUtils.show(vCaSignatureView);

            // Name comes from the doctor info held in DoctorHelper, and the date is the current
            // day formatted by DateUtils, so it changes with the day the screen is shown.
            DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();

            ViewUtils.text(vNameTv,doctorInfo.getDoctor_name());
            ViewUtils.text(vDateTv, DateUtils.getDateYmd(new Date()));
        }

    }


    //点击预览回调 渲染数据
    @Override
    public void renderSignaturePreview(String imgUrl) {
        showSignPreview(imgUrl);
    }


    //修改签名成功 刷新修改后的最新签名
    @Override
    public void onModifySignSuccess(String currentSign) {
        // Only the field is updated; the image on screen is not reloaded here.
        this.currentSign = currentSign;
    }

    /**
     * Both branches set the URL and render it before showing, so a reused dialog always shows the
     * newest preview.
     */
    private void showSignPreview(String imgUrl) {
        if (signPreviewDialog == null) {
            signPreviewDialog = new SignPreviewDialog(this);
            signPreviewDialog.setImgUrl(imgUrl);
            signPreviewDialog.renderPreviewImg();
            signPreviewDialog.show();
        } else {
            signPreviewDialog.setImgUrl(imgUrl);
            signPreviewDialog.renderPreviewImg();
            signPreviewDialog.show();
        }
    }


    /**
     * The menu and its two callbacks are created once; later calls only show the same dialog
     * again.
     */
    private void showUploadSignDialog() {
        if (uploadSignDialog == null) {
            uploadSignDialog = new UploadSignDialog(this, new UploadSignDialog.OnMenuClick() {
                @Override
                public void onUploadImageClick() {
                    // Asks for storage permission; on success opens the gallery for a single image
                    // without a camera entry, cropped to 2:1 and compressed.
                    PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            PictureSelector.create(SignatureActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .enableCrop(true)
                                    .maxSelectNum(1)
                                    .circleDimmedLayer(false)
                                    .withAspectRatio(2, 1)
                                    .showCropGrid(false)
                                    .showCropFrame(false)
                                    .compress(true)
                                    .rotateEnabled(false)
                                    .isCamera(false)
                                    .forResult(REQUEST_CHOOSE_IMAGE);
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            ToastUtils.showShort(getString(R.string.msg_request_permissions_failure));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            // Permission was refused permanently, so a warning is shown that leads
                            // to the app's settings page.
                            PermissionUtils.showPermissionWarningAndGoToSettingPage(SignatureActivity.this, permissions, "请打开读写手机存储权限，否则无法使用相册功能");
                        }
                    }, new RxPermissions(SignatureActivity.this), MainApp.getMainErrorHandler());
                }

                @Override
                public void onOpenCameraClick() {
                    // Asks for the camera permission group; on success opens the camera with the
                    // same 2:1 crop and compression as the gallery.
                    PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            PictureSelector.create(SignatureActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .enableCrop(true)
                                    .circleDimmedLayer(false)
                                    .withAspectRatio(2, 1)
                                    .showCropGrid(false)
                                    .compress(true)
                                    .showCropFrame(false)
                                    .rotateEnabled(false)
                                    .forResult(REQUEST_TAKE_PICTURE);
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            ToastUtils.showShort(getString(R.string.msg_request_permissions_failure));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            // Picks the message by which permissions were refused for good: two
                            // means camera and storage, one is matched by name; for example
                            // [CAMERA] gives the camera-only message, and any other list shows
                            // nothing.
                            if (permissions.size() == 2) {
                                PermissionUtils.showPermissionWarningAndGoToSettingPage(SignatureActivity.this, permissions, "请打开相机和读写手机存储权限，否则无法使用拍照功能");
                            } else if (permissions.size() == 1 && permissions.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                PermissionUtils.showPermissionWarningAndGoToSettingPage(SignatureActivity.this, permissions, "请打开读写手机存储权限，否则无法使用拍照功能");
                            } else if (permissions.size() == 1 && permissions.get(0).equals(Manifest.permission.CAMERA)) {
                                PermissionUtils.showPermissionWarningAndGoToSettingPage(SignatureActivity.this, permissions, "请打开相机权限，否则无法使用拍照功能");
                            }
                        }
                    }, new RxPermissions(SignatureActivity.this), MainApp.getMainErrorHandler());
                }
            });
            uploadSignDialog.show();
        } else {
            uploadSignDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; on cancel the menu dialog stays open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHOOSE_IMAGE || requestCode == REQUEST_TAKE_PICTURE) {
                // Only the first picked item is uploaded, and an empty or null list uploads
                // nothing.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    //选择或拍照没有问题后，上传更换签名图片
                    mPresenter.uploadPic(selectList.get(0));
                }
                // Runs after any successful pick while the menu exists, whether or not anything
                // was uploaded.
                if (uploadSignDialog != null) {
                    uploadSignDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void uploadPicSuccess(String imgUrl) {
        // currentSign is set to the uploaded URL before the presenter has saved it as the
        // signature.
        this.currentSign = imgUrl;
        mPresenter.modifyDoctorSign(imgUrl);
    }

    private void showSignTeachingDialog() {
        if (teachingDialog == null) {
            teachingDialog = new SignTeachingDialog(this);
            // Closes without saving the flag, so the teaching dialog will show again on the next
            // modify click.
            teachingDialog.setIKnowListener(() -> {
                teachingDialog.dismiss();
            });
            teachingDialog.setGoModifyListener(() -> {
                teachingDialog.dismiss();

                // The flag is saved before the menu opens, so later clicks go straight to the
                // upload menu.
                SharedPreferencesUtils.putBoolean(this, KEY_HAS_SHOW_TEACHING, true);

                showUploadSignDialog();
            });
            teachingDialog.show();
        } else {
            teachingDialog.show();
        }
    }

}
