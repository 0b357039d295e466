/*
 * Lets a doctor assemble and submit a medication guide of at most five medicines for one consult,
 * for the patient passed in through the launch intent. The pending medicines live in
 * MedGuideMedicineRepo under the consult id, and this screen only keeps a copy that it reloads and
 * redraws on every resume. Add and detail screens are opened from here, and their changes show up
 * when this screen resumes. Submission goes through a confirmation dialog to the presenter, and
 * onSubmitMedGuideSuccess clears the repository entry, posts an EventBus message and closes the
 * screen.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.utils.CollectionUtil;
import com.brivarex.doctor.service.di.component.DaggerMedGuideSubmitComponent;
import com.brivarex.doctor.service.mvp.contract.MedGuideSubmitContract;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.memory.MedGuideMedicineRepo;
import com.brivarex.doctor.service.mvp.presenter.MedGuideSubmitPresenter;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MedGuideSubmitActivity extends YBaseActivity<MedGuideSubmitPresenter> implements MedGuideSubmitContract.View {

    public static final String EXTRA_CONSULT_ID = "extra_consult_id";
    public static final String EXTRA_PATIENT_NAME = "extra_patient_name";
    public static final String EXTRA_PATIENT_AGE = "extra_patient_age";
    public static final String EXTRA_PATIENT_SEX = "extra_patient_sex";
    // 是否在进入此界面后，自动弹出药品搜索界面
    public static final String EXTRA_AUTO_OPEN_MED_LIST = "extra_auth_open_med_list";
    @BindView(R.id.tv_title_bar_title)
    TextView vTvTitleBarTitle;
    @BindView(R.id.tv_patient_name)
    TextView vTvPatientName;
    @BindView(R.id.tv_sex)
    TextView vTvSex;
    @BindView(R.id.tv_age)
    TextView vTvAge;
    @BindView(R.id.add_med_btn)
    Button vAddMedBtn;
    @BindView(R.id.med_guide_med_list_empty_view)
    View vEmptyView;
    @BindView(R.id.medicine_list_layout)
    LinearLayout vMedicineListLayout;

    /**
     * Working copy of this consult's medicines. It is cleared and refilled rather than replaced,
     * so the submit dialog's handler, which reads this field, always sends the current contents.
     */
    private List<MedGuideMedicine> medicineList = new ArrayList<>();
    private Integer consultId;
    private String patientName;
    private Integer patientAge;
    private Integer patientSex;
    private CommonDialog confirmDialog;
    /**
     * Only the value 1 turns on the automatic jump to the add-medicine screen; any other value,
     * including the default 0 when the extra is missing, leaves it off. alreadyAutoOpen limits
     * that check to once per activity instance.
     */
    private Integer autoOpenMedList = 0;
    private boolean alreadyAutoOpen = false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMedGuideSubmitComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Packs the arguments under the EXTRA_* keys that initData reads back. The parameter order
     * here puts sex before age.
     */
    public static Intent getLauncherIntent(Context context,
                                           Integer consultId,
                                           String patientName,
                                           Integer patientSex,
                                           Integer patientAge,
                                           Integer autoOpenMedList) {
        Intent intent = new Intent(context, MedGuideSubmitActivity.class);
        intent.putExtra(EXTRA_CONSULT_ID, consultId);
        intent.putExtra(EXTRA_PATIENT_NAME, patientName);
        intent.putExtra(EXTRA_PATIENT_AGE, patientAge);
        intent.putExtra(EXTRA_PATIENT_SEX, patientSex);
        intent.putExtra(EXTRA_AUTO_OPEN_MED_LIST, autoOpenMedList);
        return intent;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_medical_guide;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        vTvTitleBarTitle.setText("用药指导");
        // Missing extras fall back to consult id 0, age 0, sex 1 and auto-open 0. Sex 1 is what
        // renderPatientInfo shows as male.
        consultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, 0);
        patientName = getIntent().getStringExtra(EXTRA_PATIENT_NAME);
        patientAge = getIntent().getIntExtra(EXTRA_PATIENT_AGE, 0);
        patientSex = getIntent().getIntExtra(EXTRA_PATIENT_SEX, 1);
        autoOpenMedList = getIntent().getIntExtra(EXTRA_AUTO_OPEN_MED_LIST, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading and redrawing on every resume keeps the list equal to what
        // MedGuideMedicineRepo holds for this consult whenever the screen comes back to the front,
        // for example after the add or detail screen closes.
        reFetchMedicineList();
        refreshMedicineList();
        renderPatientInfo();
        if (!alreadyAutoOpen) {
            if (autoOpenMedList == 1) {
                // The flag is set before the list size is checked. If medicines already exist on
                // the first qualifying resume, the auto-open is skipped for good rather than
                // retried on a later resume.
                alreadyAutoOpen = true;
                if (medicineList.size() == 0) {
                    onAddMedBtnClick();
                }
            }
        }
    }

    private void reFetchMedicineList() {
        medicineList.clear();
        // The repository is keyed by consultId, so each consult keeps its own pending medicine
        // list.
        medicineList.addAll(MedGuideMedicineRepo.getInstance().getList(consultId));
    }

    private void refreshMedicineList() {
        // With an empty list the old rows stay inside the hidden layout and only the empty view is
        // shown. They are removed on the next non-empty rebuild.
        if (CollectionUtil.isEmpty(medicineList)) {
            ViewUtils.gone(vMedicineListLayout);
            ViewUtils.show(vEmptyView);
            return;
        } else {
            ViewUtils.show(vMedicineListLayout);
            ViewUtils.gone(vEmptyView);
        }
        // Every row is rebuilt from scratch. Inflating with attachToRoot false and then calling
        // addView gives each row layout params taken from vMedicineListLayout.
        vMedicineListLayout.removeAllViews();
        for (MedGuideMedicine medicine : medicineList) {
            View medicineView = LayoutInflater.from(MedGuideSubmitActivity.this)
                    .inflate(R.layout.item_med_guide_medicine, vMedicineListLayout, false);
            renderViewOfMedicine(medicineView, medicine);
            vMedicineListLayout.addView(medicineView);
        }
    }

    private void renderViewOfMedicine(View medicineView, MedGuideMedicine medicine) {
        TextView medNameTv = medicineView.findViewById(R.id.med_name_tv);
        TextView manufacturerNameTv = medicineView.findViewById(R.id.med_manufacturer_name_tv);
        TextView specTv = medicineView.findViewById(R.id.med_spec_tv);

        medNameTv.setText(medicine.getMed_name());
        manufacturerNameTv.setText(medicine.getManu_facturer());
        specTv.setText(medicine.getMed_spec());

        View deleteBtnView = medicineView.findViewById(R.id.delete_btn);
        deleteBtnView.setOnClickListener(v -> {
            // Removal goes through the repository by medicine id, then the list is reloaded and
            // redrawn so the screen and the repository stay in step.
            MedGuideMedicineRepo.getInstance().remove(consultId, medicine.getMedicine_id());
            reFetchMedicineList();
            refreshMedicineList();
        });

        medicineView.setOnClickListener(v -> {
            Intent intent = MedGuideMedicineDetailActivity.getLaunchIntent(this,
                    consultId,
                    patientAge,
                    patientSex,
                    medicine);
            startActivity(intent);
        });
    }

    private void renderPatientInfo() {
        vTvAge.setText(String.format("%d岁", patientAge));
        // Sex 1 shows 男, and every other value, including 0, shows 女. Age 30 renders as 30岁.
        String sexStr = (patientSex == 1) ? "男" : "女";
        vTvSex.setText(sexStr);
        vTvPatientName.setText(patientName);
    }

    @Override
    public void onSubmitMedGuideSuccess(String msg) {
        // The consult's pending medicines are cleared only after the presenter reports success.
        // The message is then posted under the tag submit_med_guide before the screen finishes.
        MedGuideMedicineRepo.getInstance().clear(consultId);
        EventBus.getDefault().post(msg, "submit_med_guide");
        finish();
    }

    @OnClick(R.id.tv_back)
    public void onTitleBarBackPressed() {
        onBackPressed();
    }

    @OnClick(R.id.submit_btn)
    public void submitMedGuide() {
        // Submission needs between 1 and 5 medicines. A list of 6 is stopped by the second check,
        // while onAddMedBtnClick refuses to add once 5 are listed.
        if (medicineList.size() == 0) {
            showMessage("药品列表不能为空");
            return;
        }
        if (medicineList.size() > 5) {
            showMessage("药品数量不能超过5个");
            return;
        }
        // The dialog is built once and reused. Its confirm handler reads consultId, the patient
        // fields and medicineList at click time, so later shows submit the current data.
        if (confirmDialog != null) {
            confirmDialog.show();
        } else {
            confirmDialog = new CommonDialog(this);
            confirmDialog.setTitle("提示");
            confirmDialog.setMessage("确认提交用药指导吗？");
            confirmDialog.setCancelOutside(true);
            confirmDialog.setLeftText("取消").setLeftClick(v -> {
                confirmDialog.dismiss();
            }).setRightText("确定").setRightClick(v -> {
                mPresenter.submitMedGuide(consultId, patientAge, patientSex,
                        patientName,
                        medicineList);
                confirmDialog.dismiss();
            }).show();
        }
    }

    @OnClick(R.id.add_med_btn)
    public void onAddMedBtnClick() {
        // Adding is refused once 5 medicines are listed, which matches the cap checked on submit.
        // With 4 listed, one more may still be added.
        if (medicineList.size() >= 5) {
            showMessage("最多只能添加5个药品");
            return;
        }
        Intent intent = MedGuideAddMedicineActivity.getLaunchIntent(this,
                consultId,
                patientAge,
                patientSex);
        startActivity(intent);
    }
}
