/*
 * Shows a read-only preview of a prescription passed in through the intent, and lets the doctor
 * confirm it. initData reads the extras, builds the adapters and wires the submit button, then
 * calls renderView. renderView fills in the patient, doctor, disease tags and the western-medicine
 * list; when rpType is 2 it also fills the herbal list and its totals. On submit, a consultation
 * with custom diseases that the presenter reports as neither modified nor confirmed first gets a
 * confirmation dialog. Otherwise a common dialog is shown. Either path posts true under the
 * "submit_rp" tag on Bus and closes the page.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.annimon.stream.Stream
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.base.YBaseActivity
import com.brivarex.doctor.service.app.utils.BigDecimalUtil
import com.brivarex.doctor.service.app.utils.Bus
import com.brivarex.doctor.service.di.component.DaggerRpPreviewComponent
import com.brivarex.doctor.service.mvp.contract.RpPreviewContract
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed
import com.brivarex.doctor.service.mvp.model.api.entity.CustomDisease
import com.brivarex.doctor.service.mvp.model.api.entity.MedicinesBean
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper
import com.brivarex.doctor.service.mvp.presenter.RpPreviewPresenter
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultRpAdapter
import com.brivarex.doctor.service.mvp.ui.medical.adapter.RpChineseMedAdapter
import com.brivarex.doctor.service.mvp.ui.medical.dialog.CustomDiseaseConfirmDialog
import com.brivarex.doctor.service.utils.DateUtils
import com.brivarex.doctor.service.utils.TextEffectManager
import com.brivarex.doctor.service.utils.ViewUtils
import com.brivarex.doctor.service.widget.TextDrawableView
import com.brivarex.doctor.service.widget.dialog.DialogUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import java.math.BigDecimal
import kotlin.LazyThreadSafetyMode

/**
 * 处方预览页面
 */
class RpPreviewActivity : YBaseActivity<RpPreviewPresenter>(), RpPreviewContract.View {

    companion object {
        @JvmField
        var EXTRA_PRESCRIPTION_INFO = "prescription_info"
        @JvmField
        var EXTRA_CONSULTATION_ID = "consultation_id"
    }

    // TitleBar
    private val mTvBack: TextDrawableView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tvBack) }
    private val mTvTitle: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tvTitle) }

    // 医院信息
    private val mTvHospitalName: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_hospital_name) }

    // 患者信息
    private val mTvName: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_name) }
    private val mTvGender: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_gender) }
    private val mTvAge: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_age) }
    private val mTvDept: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_dept) }
    private val mTvPhone: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_phone) }
    private val mTvAllergies: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_allergies) }
    private val mTvDate: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_date) }
    private val mRlDisease: View by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rl_disease) }
    private val mFlowDisease: TagFlowLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.flow_disease) }

    // 西药处方
    private val mRlRp: View by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rl_rp) }
    private val mRvRp: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rv_rp) }
    /**
     * Assigned in initData before renderView runs, because renderView calls setNewData on it.
     */
    private lateinit var mConsultRpAdapter: ConsultRpAdapter

    // 中药处方
    private val vTvCmTitle: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_cm_title) }
    private val vTvCmStat: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_cm_stat) }
    private val vTvCmCount: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_cm_count) }
    private val vTvCmTip: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_cm_tip) }
    private val vTvCmDosage: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_cm_dosage) }
    private val vRvCmMed: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rv_cm_med) }
    /**
     * Created in initDrugCMView, which must run before showCmViews uses it.
     */
    private lateinit var mRpChineseMedAdapter: RpChineseMedAdapter

    // 备注
    private val mRlRemark: View by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rl_remark) }
    private val mTvDoctor: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_doctor) }
    private val mTvDoctorSign: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_doctor_sign) }

    // 提交按钮
    private val mBtnSubmit: Button by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.btnSubmit) }

    /**
     * Null means no prescription was passed, and initData finishes the page.
     */
    private var prescriptionInfo: PrescriptionInfo? = null
    /**
     * -1 means no consultation, which skips the custom-disease check on submit.
     */
    private var consultationId: Int = -1
    /**
     * Starts empty and is handed to ConsultRpAdapter; renderView later replaces the adapter data
     * with the prescription's medicines.
     */
    private val mMedicinesList: MutableList<MedicinesBean> = ArrayList()
    /**
     * Replaced in renderView by the prescription's chineseMeds. The herbal adapter keeps the first
     * empty list, so showCmViews must push the new list with setNewData.
     */
    private var mCMList: List<ChineseMed> = ArrayList()
    /**
     * Read from the "rpType" extra; only the value 2 renders the herbal section.
     */
    private var mRpType = 0
    /**
     * Builds the Dagger component with this activity as the view, then injects the presenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerRpPreviewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    /**
     * Returns 0; the layout is set instead by setContentView at the start of initData.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Must come before any lazy view is read: a findViewById before this returns null, and the
        // non-null lazy properties would fail.
        setContentView(R.layout.activity_rp_preview)

        // 获取传递的数据
        prescriptionInfo = intent.getParcelableExtra(EXTRA_PRESCRIPTION_INFO)
        // Without a prescription, nothing can be rendered, so the page closes and setup stops
        // here.
        if (prescriptionInfo == null) {
            finish()
            return
        }
        consultationId = intent.getIntExtra(EXTRA_CONSULTATION_ID, -1)
        // Uses a literal key rather than a companion constant; a missing value gives 0, so no
        // herbal section.
        mRpType = intent.getIntExtra("rpType", 0)

        // TitleBar
        mTvBack.setOnClickListener { killMyself() }
        mTvTitle.setText("预览处方")

        // 初始化处方列表
        ArmsUtils.configRecyclerView(mRvRp, LinearLayoutManager(getActivity()))
        mConsultRpAdapter = ConsultRpAdapter(mMedicinesList)
        mRvRp.setAdapter(mConsultRpAdapter)
        // Runs before renderView so that the herbal adapter exists when showCmViews fills it.
        initDrugCMView()
        // 提交按钮
        mBtnSubmit.setOnClickListener {
            // 检查是否需要确认自定义疾病
            if (consultationId != -1 &&
                prescriptionInfo!!.custom_diseases != null &&
                !prescriptionInfo!!.custom_diseases!!.isEmpty()) {
                // 检查是否已修改：本地修改过则跳过校验
                val isModified = mPresenter?.getDiseaseModified(consultationId) ?: false
                // A disease list already modified locally skips the check and goes straight to the
                // common dialog. A null presenter counts as not modified.
                if (!isModified) {
                    val isConfirmed = mPresenter?.getCustomDiseaseConfirmed(consultationId) ?: false
                    // A null presenter also counts as not confirmed, so the custom-disease dialog
                    // appears.
                    if (!isConfirmed) {
                        // 显示确认弹框
                        showCustomDiseaseConfirmDialog(prescriptionInfo!!.custom_diseases!!)
                        // Returning skips the common dialog; the custom-disease dialog's onConfirm
                        // submits and closes by itself.
                        return@setOnClickListener
                    }
                }
            }

            // Submission is only signalled here, by posting true under "submit_rp" on Bus; the
            // page then closes.
            DialogUtils.showCommonDialog(getActivity(), "是否确认开具电子处方？") {
                Bus.post(true, "submit_rp")
                killMyself()
            }
        }

        // 初始化并设置数据
        renderView()
    }
    /**
     * The adapter starts with the current, still empty, mCMList and lays the herbs out in two
     * columns.
     */
    private fun initDrugCMView() {
        mRpChineseMedAdapter = RpChineseMedAdapter(mCMList)
        vRvCmMed.setLayoutManager(GridLayoutManager(getActivity(), 2))
        vRvCmMed.setAdapter(mRpChineseMedAdapter)
    }
    private fun renderView() {
        val pInfo = prescriptionInfo ?: return

        // 医院信息
        ViewUtils.text(mTvHospitalName, "第三方合作（杭州）互联网医院\n电子处方笺")

        // 患者基本信息
        ViewUtils.text(mTvName, pInfo.patient_name)
        ViewUtils.text(mTvGender, pInfo.patient_genderStr2)
        // An age of 30 is shown as "30岁".
        ViewUtils.text(mTvAge, pInfo.patient_age.toString() + "岁")

        // 电话
        val phone = pInfo.patient_mobile_no
        // The phone row stays in its layout default state unless a number exists. The 0–3 range
        // spans the three-character label "电话：", tinted gray_9.
        if (phone != null) {
            ViewUtils.show(mTvPhone)
            TextEffectManager.makeTextColor(mTvPhone, "电话：$phone", 0, 3,
                    ContextCompat.getColor(getActivity(), R.color.gray_9))
        }

        // 过敏史
        val allergies = pInfo.patient_allergies
        if (allergies != null) {
            ViewUtils.show(mTvAllergies)
            // The range 0–6 matches the six-character label "药物过敏史：".
            TextEffectManager.makeTextColor(mTvAllergies, "药物过敏史：$allergies", 0, 6,
                    ContextCompat.getColor(getActivity(), R.color.gray_9))
        }

        // 日期
        val date = DateUtils.getDate("yyyy.MM.dd")
        // The date comes from DateUtils with the pattern yyyy.MM.dd; the range 0–5 covers the
        // label "开方日期：".
        if (date != null) {
            ViewUtils.show(mTvDate)
            TextEffectManager.makeTextColor(mTvDate, "开方日期：$date", 0, 5,
                    ContextCompat.getColor(getActivity(), R.color.gray_9))
        }

        // 备注
        val doctorInfo = DoctorHelper.getInstance().doctorInfo
        // The remark block needs a non-empty doctor name and a non-empty date.
        if (doctorInfo != null && doctorInfo.doctor_name != null &&
            doctorInfo.doctor_name.isNotEmpty() && date!!.isNotEmpty()) {
            ViewUtils.show(mRlRemark)
            // The range 0–5 covers the five-character label "处方医生：".
            TextEffectManager.makeTextColor(mTvDoctor, "处方医生：" + doctorInfo.doctor_name, 0, 5,
                    ContextCompat.getColor(getActivity(), R.color.gray_9))
            if (date!!.isNotEmpty()) {
                // The signature puts the doctor name and the date on separate lines, as
                // "name\ndate".
                val info = doctorInfo.doctor_name + "\n" + date
                ViewUtils.show(mTvDoctorSign)
                ViewUtils.text(mTvDoctorSign, info)
            } else {
                ViewUtils.gone(mTvDoctorSign)
            }
        }

        // 科室
        val deptName = pInfo.dept_name
        // Prefers the prescription's department. A null or empty value falls back to the logged-in
        // doctor's department.
        val dept = if (deptName != null && deptName.isNotEmpty()) deptName else doctorInfo!!.dept_name
        ViewUtils.text(mTvDept, dept)

        // 确定疾病
        if (pInfo.patient_disease != null) {
            // Each disease string is inflated into its own item_flow_disease TextView. The view is
            // inflated unattached, because TagFlowLayout adds it itself.
            ViewUtils.show(mRlDisease)
            // Converted to an array for the TagAdapter constructor.
            val items = pInfo.patient_disease!!.toTypedArray()
            mFlowDisease.setAdapter(object : TagAdapter<String>(items) {
                override fun getView(parent: FlowLayout, position: Int, o: String): View {
                    val textView = LayoutInflater.from(getActivity())
                            .inflate(R.layout.item_flow_disease, mFlowDisease, false) as TextView
                    textView.text = o
                    return textView
                }
            })
        }

        // 西药处方
        if (pInfo.medicines != null && pInfo.medicines!!.size > 0) {
            // The western section is shown only for a non-empty medicine list, and setNewData
            // swaps it into the adapter.
            ViewUtils.show(mRlRp)
            mConsultRpAdapter.setNewData(pInfo.medicines)
        }

        // 中药处方
        if (mRpType == 2) { // 有中草药
            // The cast assumes chineseMeds is a MutableList; only the reference in mCMList changes
            // here.
            mCMList = pInfo.chineseMeds as MutableList<ChineseMed>
            // pair_num fills the %s, so 7 pairs reads "x 7帖".
            ViewUtils.text(vTvCmCount, "x %s帖", pInfo.pair_num?.toString())
            // Usage, dosage and dose time are joined with full-width commas in that order.
            ViewUtils.text(vTvCmDosage, "用法用量：${pInfo.med_usage}，${pInfo.med_dosage}，${pInfo.dose_time}")
            // Must follow the mCMList assignment, since showCmViews reads the list.
            showCmViews()
        }
    }

    // 中草药相关view
    private fun showCmViews() {
        // The herbal list takes over the rl_rp container, so the western list is hidden even if it
        // had medicines.
        ViewUtils.gone(mRvRp)
        val count = mCMList.size
        // Replaced below by the sum of component3 × component5 over items with a weight, using
        // BigDecimalUtil.safeMultiply. With no such items, orElse keeps it ZERO.
        var totle = BigDecimal.ZERO

        // With no herbs, only the stat line is hidden and the section is not revealed.
        if (count <= 0) {
            ViewUtils.gone(vTvCmStat)
            return
        }

        // Reveals the container and every herbal view together.
        ViewUtils.show(mRlRp, vTvCmTitle, vTvCmStat, vTvCmCount, vRvCmMed, vTvCmDosage)

        // 中草药列表
        mRpChineseMedAdapter.setNewData(mCMList)

        // 中草药剂量
        var weight = 0
        // component5 holds each herb's weight string. Null or empty weights are skipped, and a
        // non-numeric one throws NumberFormatException from toInt. Weights "10", "" and "15" give
        // 25 g, while count is still 3, because it counts every herb.
        Stream.of(mCMList)
                .forEach { item ->
                    val med_weight = item.component5()
                    if (med_weight != null && med_weight.isNotEmpty()) {
                        weight += med_weight.toInt()
                    }
                }

        // 总价
        totle = Stream.of(mCMList)
                .filter { f -> f.component5() != null && f.component5()!!.isNotEmpty() }
                .map { item -> BigDecimalUtil.safeMultiply(item.component3(), item.component5()!!.toInt()) }
                .reduce { a, b -> a.add(b) }
                .orElse(BigDecimal.ZERO)

        // 中草药统计数量
        ViewUtils.text(vTvCmStat, "（共%s味、%s克、%s元）", count, weight, totle)
    }

    /**
     * Gives the adapters, dialogs and colour lookups this activity as their context.
     */
    override fun getActivity(): Activity {
        return this
    }

    /**
     * Shows the custom-disease list and asks the doctor to confirm it before submitting.
     */
    private fun showCustomDiseaseConfirmDialog(customDiseaseList: List<CustomDisease>) {
        val dialog = CustomDiseaseConfirmDialog(this, customDiseaseList)
        dialog.setOnDialogListener(object : CustomDiseaseConfirmDialog.OnDialogListener {
            // Confirming submits the same way as the common dialog: it posts true under
            // "submit_rp", then closes.
            override fun onConfirm() {
                Bus.post(true, "submit_rp")
                killMyself()
            }

            // Cancelling keeps the page open.
            override fun onCancel() {
                // 取消操作，不关闭页面
            }
        })
        // The confirmed flag is saved as soon as the dialog is shown, before the user chooses.
        // After a cancel, the next submit goes straight to the common dialog.
        dialog.show()

        // 标记已确认
        mPresenter?.saveCustomDiseaseConfirmed(consultationId)
    }

    override fun isNeedSetStatusBar(): Boolean {
        return false
    }
}
