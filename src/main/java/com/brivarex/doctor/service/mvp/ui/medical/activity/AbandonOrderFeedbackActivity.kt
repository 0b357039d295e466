/*
 * Collects a doctor's reason for giving up a consultation and passes it, with the consultation
 * number from the launching intent, to the presenter that Dagger injects. Picking a radio option
 * sets the reason to a fixed string or reveals a free-text box. Tapping submit reads the typed
 * text again if the free-text option is checked, then hands the reason to the presenter. The
 * presenter can then call closePage through the view contract to finish the screen.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.jess.arms.di.component.AppComponent
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.base.YBaseActivity
import com.brivarex.doctor.service.di.component.DaggerAbandonOrderFeedbackComponent
import com.brivarex.doctor.service.mvp.contract.AbandonOrderFeedbackContract
import com.brivarex.doctor.service.mvp.presenter.AbandonOrderFeedbackPresenter
import com.brivarex.doctor.service.widget.TextDrawableView
import kotlin.LazyThreadSafetyMode

class AbandonOrderFeedbackActivity : YBaseActivity<AbandonOrderFeedbackPresenter>(), AbandonOrderFeedbackContract.View {

    /**
     * Each view is looked up on first use, which happens in initBtn, so the layout must already be
     * attached by then; unsynchronised lazy is enough because every access runs on the main
     * thread.
     */
    private val mTvBack by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextDrawableView>(R.id.tv_back) }
    private val tvTitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_titlebar_title) }
    private val reasonRadioGroup by lazy(LazyThreadSafetyMode.NONE) { findViewById<RadioGroup>(R.id.rg_abandon_reason_group) }
    private val otherReasonEditText by lazy(LazyThreadSafetyMode.NONE) { findViewById<EditText>(R.id.edit_other_content) }
    private val otherReasonEditContainer by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.edit_other_content_container) }
    private val submitBtn by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.btn_submit) }

    /**
     * Stays empty until an option is checked, so a submit with no selection sends an empty reason.
     */
    private var reason: String = ""
    private var consultNo: String = ""

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAbandonOrderFeedbackComponent.builder().appComponent(appComponent)
                .view(this).build().inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initBtn()
        tvTitle.text = "放弃接诊反馈"
        // A missing extra leaves the number empty rather than null.
        consultNo = intent.getStringExtra(EXTRA_CONSULT_NO) ?: ""
    }

    private fun initBtn() {
        mTvBack.setOnClickListener { finish() }
        // Check IDs not listed in the when block leave reason and the text box unchanged.
        reasonRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_abandon_reason_1 -> {
                    reason = getString(R.string.abandon_order_reason_1)
                    otherReasonEditContainer.visibility = View.GONE
                }
                R.id.rb_abandon_reason_2 -> {
                    reason = getString(R.string.abandon_order_reason_2)
                    otherReasonEditContainer.visibility = View.GONE
                }
                R.id.rb_consult_others -> {
                    // At the moment this option is checked the box was just hidden, so this
                    // usually captures empty or stale text.
                    reason = otherReasonEditText.text.toString()
                    otherReasonEditContainer.visibility = View.VISIBLE
                }
            }
        }
        // Re-reading here picks up whatever was typed after the option was chosen.
        submitBtn.setOnClickListener {
            // the free-text reason is usually typed after the option was checked
            if (reasonRadioGroup.checkedRadioButtonId == R.id.rb_consult_others) {
                reason = otherReasonEditText.text.toString()
            }
            mPresenter?.submitFeedback(reason, consultNo)
        }
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun closePage() {
        finish()
    }

    /**
     * The layout resource ID for this screen is handed back to the base class.
     */
    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_abandon_order_feedback

    companion object {
        const val EXTRA_CONSULT_NO = "EXTRA_CONSULT_NO"
    }
}
