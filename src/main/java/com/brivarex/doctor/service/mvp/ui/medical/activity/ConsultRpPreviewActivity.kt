/*
 * Shows a read-only preview of a prescription passed in the intent, so the doctor can confirm it
 * before it is issued. initData sets the layout and reads the PrescriptionInfo extra, closing at
 * once if it is absent. It then builds both medicine adapters and calls renderView, which fills in
 * the date, patient, doctor, medicine section and remark. The medicine section is chosen by
 * rpType: 2 shows the Chinese-medicine grid, and anything else shows the Western list. Confirming
 * posts true on the "submit_consult_rp" Bus tag and closes the screen; nothing is saved here.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.brivarex.doctor.service.di.component.DaggerConsultRpPreviewComponent
import com.brivarex.doctor.service.mvp.contract.ConsultRpPreviewContract
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed
import com.brivarex.doctor.service.mvp.model.api.entity.MedicinesBean
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper
import com.brivarex.doctor.service.mvp.presenter.ConsultRpPreviewPresenter
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultRpAdapter
import com.brivarex.doctor.service.mvp.ui.medical.adapter.RpChineseMedAdapter
import com.brivarex.doctor.service.utils.DateUtils
import com.brivarex.doctor.service.utils.TextEffectManager
import com.brivarex.doctor.service.utils.ViewUtils
import com.brivarex.doctor.service.widget.TextDrawableView
import com.brivarex.doctor.service.widget.dialog.DialogUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.math.BigDecimal

class ConsultRpPreviewActivity : YBaseActivity<ConsultRpPreviewPresenter>(), ConsultRpPreviewContract.View {

    companion object{
        @JvmField
        var EXTRA_PRESCRIPTION_INFO = "prescription_info"
    }

    /**
     * Assigned in initDrugWMView, which must run before renderView, because showWmMed calls
     * setNewData on it.
     */
    private lateinit var mConsultRpAdapter: ConsultRpAdapter

    private lateinit var mRpChineseMedAdapter: RpChineseMedAdapter

    /**
     * Read from the "rpType" extra. The value 2 selects the Chinese-medicine section; the default
     * 0 and every other value select the Western list.
     */
    private var mRpType = 0

    private var prescriptionInfo:PrescriptionInfo? = null

    /**
     * Each lazy view lookup runs on first access, so these properties are only usable after
     * setContentView in initData.
     */
    private val mTvBack by lazy {findViewById<TextDrawableView>(R.id.toolbar_back) }
    private val mTvTitle by lazy { findViewById<TextView>(R.id.toolbar_title) }

    private val mTvHospitalName by lazy { findViewById<AppCompatTextView>(R.id.tv_hospital_name) }
    private val mTvName by lazy { findViewById<AppCompatTextView>(R.id.tv_name) }
    private val mTvGender by lazy { findViewById<AppCompatTextView>(R.id.tv_gender) }
    private val mTvAge by lazy { findViewById<AppCompatTextView>(R.id.tv_age) }
    private val mTvDept by lazy { findViewById<AppCompatTextView>(R.id.tv_dept) }
    private val mTvPhone by lazy { findViewById<AppCompatTextView>(R.id.tv_phone) }
    private val mTvAllergies by lazy { findViewById<AppCompatTextView>(R.id.tv_allergies) }
    private val mTvDate by lazy { findViewById<AppCompatTextView>(R.id.tv_date) }
    private val mRlDisease by lazy { findViewById<View>(R.id.rl_disease) }
    internal val mFlowDisease by lazy { findViewById<TagFlowLayout>(R.id.flow_disease) }
    private val mRlRp by lazy { findViewById<View>(R.id.rl_rp) }


    private val mWMRv by lazy { findViewById<RecyclerView>(R.id.rv_rp) }

    private val vCmLayout by lazy { findViewById<LinearLayout>(R.id.layout_cm_list) }
    private val vTvCmTitle by lazy { findViewById<AppCompatTextView>(R.id.tv_cm_title) }
    private val vTvCmStat by lazy { findViewById<AppCompatTextView>(R.id.tv_cm_stat) }
    private val vTvCmCount by lazy { findViewById<AppCompatTextView>(R.id.tv_cm_count) }
    private val vTvCmDosage by lazy { findViewById<AppCompatTextView>(R.id.tv_cm_dosage) }
    private val vRvCmMed by lazy { findViewById<RecyclerView>(R.id.rv_cm_med) }

    private val vRemarkRl by lazy { findViewById<LinearLayout>(R.id.rl_remark) }
    private val vRemark by lazy { findViewById<TextView>(R.id.tv_remark) }
    private val vDoctorRl by lazy { findViewById<RelativeLayout>(R.id.rl_doctor_sign) }
    private val mTvDoctor by lazy { findViewById<AppCompatTextView>(R.id.tv_doctor) }
    private val mTvDoctorSign by lazy { findViewById<AppCompatTextView>(R.id.tv_doctor_sign) }

    private val mBtnSubmit by lazy { findViewById<Button>(R.id.btnSubmit) }

    /**
     * An empty list handed to the adapter at creation; Western data arrives later through
     * setNewData, not by filling this list.
     */
    private var mMedicinesList = ArrayList<MedicinesBean>()
    /**
     * Starts empty for the adapter's constructor, then showCmMed replaces it with the
     * prescription's own list.
     */
    private var mCMList: List<ChineseMed> = mutableListOf()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerConsultRpPreviewComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    /**
     * No layout is supplied here; initData calls setContentView itself.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This must precede every lazy view access below, or findViewById would search an empty
        // window.
        setContentView(R.layout.activity_consult_rp_preview)

        prescriptionInfo = intent.getParcelableExtra(EXTRA_PRESCRIPTION_INFO)
        // Without a prescription there is nothing to preview, so the screen closes and returns
        // before any view is touched.
        if (prescriptionInfo == null) {
            this.finish()
            return
        }

        mRpType = intent.getIntExtra("rpType", 0)

        mTvBack.setOnClickListener { killMyself() }
        mTvTitle.text = "预览处方"

        initDrugWMView()
        initDrugCMView()

        // The event is posted and the screen closed only when the dialog is confirmed; cancelling
        // leaves the preview open.
        mBtnSubmit.setOnClickListener {
            DialogUtils.showCommonDialog(activity, "是否确认开具电子处方？") {
                Bus.post(true, "submit_consult_rp")
                killMyself()
            }
        }

        renderView()
    }

    private fun initDrugWMView() {
        ArmsUtils.configRecyclerView(mWMRv, LinearLayoutManager(activity))
        mConsultRpAdapter = ConsultRpAdapter(mMedicinesList)
        mWMRv.adapter = mConsultRpAdapter
    }


    private fun initDrugCMView() {
        //中药处方
        mRpChineseMedAdapter = RpChineseMedAdapter(mCMList)
        // Lays the Chinese herbs out in two columns.
        vRvCmMed.layoutManager = GridLayoutManager(activity, 2)
        vRvCmMed.adapter = mRpChineseMedAdapter
    }

    private fun renderView() {
        // Uses today's date at render time, not a date from the prescription; the same string also
        // goes into the doctor's signature.
        val date = DateUtils.getDate("yyyy.MM.dd")
        ViewUtils.show(mTvDate)
        // The range 0..5 covers exactly the five-character label before the date, so it must
        // change if the label text changes.
        TextEffectManager.makeTextColor(mTvDate, "开方日期：$date", 0, 5, ContextCompat.getColor(activity, R.color.gray_9))

        renderPatientInfo()
        renderDoctorInfo(date)

        renderMed()
        renderRemark()
    }

    private fun renderMed(){
        if (prescriptionInfo != null){
            if (mRpType == 2) {
                showCmMed()
            } else {
                showWmMed()
            }
        }
    }

    private fun renderPatientInfo() {
        if (prescriptionInfo!=null){
            val prescriptionPatient = prescriptionInfo

            ViewUtils.text(mTvName, prescriptionPatient?.patient_name)
            ViewUtils.text(mTvGender, prescriptionPatient?.patient_genderStr2)
            ViewUtils.text(mTvAge, "${prescriptionPatient?.patient_age}岁")

            val phone = prescriptionPatient?.patient_mobile_no
            // A null phone leaves the view's visibility untouched, so the line does not appear.
            if (phone != null) {
                ViewUtils.show(mTvPhone)
                TextEffectManager.makeTextColor(
                    mTvPhone,
                    "电话：$phone",
                    0,
                    3,
                    ContextCompat.getColor(activity, R.color.gray_9)
                )
            }

            //过敏史
            val drugName = prescriptionPatient?.patient_allergies
            if (drugName != null) {
                ViewUtils.show(mTvAllergies)
                // A null allergy value skips the line entirely, but an empty string still shows
                // the line with the placeholder text.
                val text = if (TextUtils.isEmpty(drugName)) "无" else drugName
                TextEffectManager.makeTextColor(
                    mTvAllergies,
                    "药物过敏史：$text",
                    0,
                    6,
                    ContextCompat.getColor(activity, R.color.gray_9)
                )
            }
            //诊断
            val special = prescriptionPatient?.patient_disease
            if (special != null) {
                // TagAdapter takes an array, so the disease list is copied into one; each entry
                // becomes one tag.
                val list = special.toTypedArray()
                ViewUtils.show(mRlDisease)
                mFlowDisease.adapter = object : TagAdapter<String>(list) {
                    override fun getView(parent: FlowLayout, position: Int, s: String): View {
                        // The parent is passed only for layout params with attachToRoot false, so
                        // the flow layout can add the returned view itself.
                        val view = LayoutInflater.from(activity)
                            .inflate(R.layout.item_flow_disease, mFlowDisease, false)
                        // This cast relies on the root of item_flow_disease being a TextView.
                        val tv: TextView = view as TextView
                        tv.text = s
                        return tv
                    }
                }
            }
        }

    }

    private fun renderDoctorInfo(prescriptionDateStr: String) {
        // The doctor comes from the in-memory singleton, not from the prescription; when it is
        // absent, the whole signature block is hidden.
        val doctorInfo = DoctorHelper.getInstance().doctorInfo
        if (doctorInfo == null) {
            ViewUtils.gone(vDoctorRl)
            return
        }

        ViewUtils.show(vDoctorRl)
        if (doctorInfo.dept_name != null)
            ViewUtils.text(mTvDept, doctorInfo.dept_name)
        // The 0..5 range again matches the five-character label before the name. Name and
        // signature are skipped for a null or empty name.
        if (doctorInfo.doctor_name != null && doctorInfo.doctor_name.isNotEmpty()) {
            TextEffectManager.makeTextColor(
                mTvDoctor,
                "处方医生：${doctorInfo.doctor_name}",
                0,
                5,
                ContextCompat.getColor(activity, R.color.gray_9)
            )
            // The signature is two lines, the doctor name and then the yyyy.MM.dd date from
            // renderView.
            val builder = StringBuilder()
            builder.append(doctorInfo.doctor_name)
                .append("\n")
                .append(prescriptionDateStr)
            ViewUtils.text(mTvDoctorSign, builder.toString())
        }
    }

    /**
     * 显示西药处方
     */
    private fun showWmMed() {

        // Only one medicine section is visible at a time, so the Chinese layout is hidden here.
        ViewUtils.show(mWMRv)
        ViewUtils.gone(vCmLayout)

        if (prescriptionInfo!=null){

            // An empty or null medicine list leaves mRlRp's visibility unchanged and the adapter
            // still holding its empty list.
            if (prescriptionInfo!!.medicines != null && prescriptionInfo!!.medicines!!.isNotEmpty()) {
                ViewUtils.show(mRlRp)
                mConsultRpAdapter.setNewData(prescriptionInfo!!.medicines)
            }

        }
    }

    /**
     * 显示中药处方
     */
    private fun showCmMed() {

        val mCmRp = prescriptionInfo
        ViewUtils.gone(mWMRv)
        ViewUtils.show(vCmLayout)

        // The field is reassigned to the prescription's list, and that list is what gets passed to
        // the adapter below.
        mCMList = mCmRp?.chineseMeds as MutableList<ChineseMed>
        // %s is filled with pair_num, the number of doses.
        ViewUtils.text(vTvCmCount, "x %s帖", mCmRp.pair_num?.toString())
        ViewUtils.text(
            vTvCmDosage,
            "用法用量：" + mCmRp.med_usage + "，" + mCmRp.med_dosage + "，" + mCmRp.dose_time
        )
        val size = mCMList.size

        // An empty herb list hides the count-and-price line and leaves the adapter on its initial
        // empty list.
        if (size <= 0) {
            ViewUtils.gone(vTvCmStat)
        } else {
            mRpChineseMedAdapter.setNewData(mCMList)

            //计算总值
            mCMList.forEach { c ->
                val quantity = c.component5()
                if (!quantity.isNullOrEmpty()) {
                    val dd = quantity.toInt()
                }

            }
            // Entries with a null or empty quantity are dropped. Each remaining entry multiplies
            // its price (component3) by its quantity (component5) parsed as an Int, and the
            // products are summed. For example, 1.5 × 10 plus 2 × 3 gives 21. With nothing left to
            // sum, orElse yields zero.
            val sumPrice: BigDecimal? = Stream.of(mCMList)
                .filter { chineseMed: ChineseMed ->
                    val quantity = chineseMed.component5()
                    !quantity.isNullOrEmpty()
                }.map { c: ChineseMed ->
                    val originPrice =c.component3()
                    val quantity = c.component5()
                    BigDecimalUtil.safeMultiply(originPrice, quantity?.toInt())
                }.reduce { obj: BigDecimal, target: BigDecimal? -> obj.add(target) }
                .orElse(BigDecimal.ZERO)
            // size counts every herb, including any left out of the price. So three entries with
            // one empty quantity show a count of 3, but a price from only two of them.
            ViewUtils.text(vTvCmStat, "（共%s味、%s元）", size, sumPrice)
        }

    }

    /**
     * 备注
     */
    private fun renderRemark() {
        val reportRemark = prescriptionInfo?.remark

        // An empty remark hides the section; any other value shows it with that text.
        if (reportRemark != null && reportRemark.isEmpty()) ViewUtils.gone(vRemarkRl)
        else {
            ViewUtils.show(vRemarkRl)
            ViewUtils.text(vRemark, reportRemark)
        }
    }

    override fun isNeedSetStatusBar(): Boolean {
        return false
    }

    /**
     * Every context argument in this class ("activity") resolves to this instance.
     */
    override fun getActivity(): Activity {
        return this
    }

}
