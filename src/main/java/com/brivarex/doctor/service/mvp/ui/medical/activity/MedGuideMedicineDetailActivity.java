/*
 * Shows one medicine's details and lets the user add it to a per-consultation guide list kept in
 * the MedGuideMedicineRepo singleton, keyed by consultId. getLaunchIntent packs the consult id,
 * the patient's age and sex, and the medicine. initData unpacks them, closes the screen if the
 * medicine is missing, and then renders it. Tapping the add button runs the checks in order:
 * stock, duplicate, the five-item cap, and an optional warning dialog. After that it asks the
 * presenter to run medFireWatch. The presenter answers through onMedicineFireWatchPassed or
 * onMedicineFireWatchWarning, and both paths write to the repo and then refresh the button label.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerMedGuideMedicineDetailComponent;
import com.brivarex.doctor.service.mvp.contract.MedGuideMedicineDetailContract;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.memory.MedGuideMedicineRepo;
import com.brivarex.doctor.service.mvp.presenter.MedGuideMedicineDetailPresenter;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.dialog.CommonDialog;

public class MedGuideMedicineDetailActivity extends YBaseActivity<MedGuideMedicineDetailPresenter> implements MedGuideMedicineDetailContract.View {
    /**
     * These keys link getLaunchIntent to initData, so renaming one in only one place breaks the
     * hand-off.
     */
    public static final String EXTRA_MEDICINE = "extra_medicine";
    public static final String EXTRA_CONSULT_ID = "extra_consult_id";
    public static final String EXTRA_PATIENT_AGE = "extra_patient_age";
    public static final String EXTRA_PATIENT_SEX = "extra_patient_sex";
    @BindView(R.id.product_img_iv)
    ImageView vProductImgIv;
    @BindView(R.id.product_name_tv)
    TextView vProductNameTv;
    @BindView(R.id.manufacture_tv)
    TextView vManufactureTv;
    @BindView(R.id.instruction_tv)
    TextView vInstructionTv;
    @BindView(R.id.add_prescription_btn)
    TextView vAddPrescriptionBtn;
    @BindView(R.id.tv_center)
    TextView vTitleTv;

    MedGuideMedicine medGuideMedicine;
    /**
     * Boxed, but initData always assigns them from the intent with defaults, so they are not null
     * after initData.
     */
    Integer consultId, patientAge, patientSex;
    @BindView(R.id.tv_left_title_back)
    View vBackView;


    /**
     * The medicine travels as a Parcelable extra. If any Integer argument is omitted, initData
     * replaces it with its default value.
     */
    public static Intent getLaunchIntent(Context context, Integer consultId, Integer patientAge, Integer patientSex, MedGuideMedicine medGuideMedicine){
        Intent intent = new Intent(context, MedGuideMedicineDetailActivity.class);
        intent.putExtra(EXTRA_CONSULT_ID, consultId);
        intent.putExtra(EXTRA_MEDICINE, medGuideMedicine);
        intent.putExtra(EXTRA_PATIENT_AGE, patientAge);
        intent.putExtra(EXTRA_PATIENT_SEX, patientSex);
        return intent;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMedGuideMedicineDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_med_guide_medicine_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ViewUtils.text(vTitleTv, "选择药品");
        medGuideMedicine = getIntent().getParcelableExtra(EXTRA_MEDICINE);
        // The defaults are consultId 0, age 20 and sex 1. A screen launched without these extras
        // therefore checks the medicine against those values.
        consultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, 0);
        patientAge = getIntent().getIntExtra(EXTRA_PATIENT_AGE, 20);
        patientSex = getIntent().getIntExtra(EXTRA_PATIENT_SEX, 1);
        // Closing and returning here keeps the later methods from running. Those methods
        // dereference medGuideMedicine without a null check.
        if(medGuideMedicine == null) {
            killMyself();
            return;
        }
        vAddPrescriptionBtn.setOnClickListener(v-> onAddPrescriptionBtnClick());
        vBackView.setOnClickListener(v->onBackPressed());
        renderMedicineDetail();
        renderAddPrescriptionBtn();
    }

    private void renderMedicineDetail() {
        if(medGuideMedicine == null) return;
        renderMedicineImg();
        // Name and spec are joined with one space, for example "Amoxicillin 250mg".
        ViewUtils.text(vProductNameTv, medGuideMedicine.getMed_name() + " " + medGuideMedicine.getMed_spec());
        ViewUtils.text(vManufactureTv, medGuideMedicine.getManu_facturer());
        // A null instruction leaves whatever text the layout already holds.
        if(medGuideMedicine.getMed_instruction() != null) {
            ViewUtils.html(vInstructionTv, medGuideMedicine.getMed_instruction());
        }
    }

    private void renderMedicineImg(){
        // An empty or null image URL skips loading, and the view keeps its layout image.
        if(TextUtils.isEmpty(medGuideMedicine.getMed_image())) return;
        Glide.with(this).load(medGuideMedicine.getMed_image()).into(vProductImgIv);
    }

    private void renderAddPrescriptionBtn(){
        // Stock is checked before the added state, so a medicine with stock 0 that is already in
        // the list shows the out-of-stock label. The disabled background is only visual, and the
        // click handler checks the same conditions again.
        if (medGuideMedicine.getStock_num() <= 0) {
            vAddPrescriptionBtn.setBackgroundResource(R.drawable.bg_primary_btn_disable);
            ViewUtils.text(vAddPrescriptionBtn, "库存不足");
        } else if(isAdded()) {
            vAddPrescriptionBtn.setBackgroundResource(R.drawable.bg_primary_btn_disable);
            ViewUtils.text(vAddPrescriptionBtn, "已加入指导单");
        } else {
            vAddPrescriptionBtn.setBackgroundResource(R.drawable.bg_primary_btn_enable);
            ViewUtils.text(vAddPrescriptionBtn, "加入指导单");
        }
    }

    private void onAddPrescriptionBtnClick(){
        // 库存不足
        if (medGuideMedicine.getStock_num() <= 0) {
            showMessage("当前药品库存不足，换其他药试试");
            return;
        }

        // 指导单中已有该药品
        if(isAdded()){
            showMessage("药品已加入指导单");
            return;
        }

        // 指导单药品已满
        List<MedGuideMedicine> alreadyAddedMedicine = MedGuideMedicineRepo.getInstance().getList(consultId);
        // The cap counts what is already in this consultation's list. With 4 entries the add
        // continues, and with 5 the sixth is refused.
        if(alreadyAddedMedicine.size() >= 5) {
            showMessage("药品最多只能添加5个");
            return;
        }

        // The dialog appears only when the warning flag is set and warning text exists. The left
        // button carries on with the same presenter call, and the right button only dismisses.
        if(medGuideMedicine.getWarning() && !TextUtils.isEmpty(medGuideMedicine.getWarning_content())){
            CommonDialog massageDialog = new CommonDialog(this);
            massageDialog.setTitle("提示");
            massageDialog.setMessage(medGuideMedicine.getWarning_content());
            massageDialog.setCancelOutside(true);
            massageDialog.setLeftText("确认选择").setLeftClick(v->{
                massageDialog.dismiss();
                // The list is read again inside the click so it reflects any adds made while the
                // dialog was open.
                mPresenter.medFireWatch(consultId, patientAge, patientSex, medGuideMedicine, MedGuideMedicineRepo.getInstance().getList(consultId));
            }).setRightText("更换药品").setRightClick(v->{
                massageDialog.dismiss();
            }).show();
            return;
        }

        mPresenter.medFireWatch(consultId, patientAge, patientSex, medGuideMedicine, MedGuideMedicineRepo.getInstance().getList(consultId));
    }

    private boolean isAdded(){
        // Membership is looked up by consult id and medicine id, not by object identity.
        return MedGuideMedicineRepo.getInstance().alreadyAdded(consultId, medGuideMedicine.getMedicine_id());
    }

    @Override
    public void onMedicineFireWatchPassed(MedGuideMedicine medGuideMedicine) {
        // Adds the medicine the presenter returned, then refreshes the button so it switches to
        // the already-added label.
        MedGuideMedicineRepo.getInstance().add(consultId, medGuideMedicine);
        renderAddPrescriptionBtn();
    }

    @Override
    public void onMedicineFireWatchWarning(String s, MedGuideMedicine medGuideMedicine) {
        CommonDialog massageDialog = new CommonDialog(this);
        massageDialog.setTitle("提示");
        // The presenter's message s is followed by a confirmation question. Only the right button
        // adds the medicine and refreshes the button, and cancelling leaves the repo unchanged.
        massageDialog.setMessage(String.format("%s, 是否确认添加该药到药单", s));
        massageDialog.setCancelOutside(true);
        massageDialog.setLeftText("取消").setLeftClick(v->{
            massageDialog.dismiss();
        }).setRightText("确定").setRightClick(v->{
            MedGuideMedicineRepo.getInstance().add(consultId, medGuideMedicine);
            renderAddPrescriptionBtn();
            massageDialog.dismiss();
        }).show();
    }
}
