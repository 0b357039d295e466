/*
 * Shows a lock countdown for a consultation order and lets the user accept or abandon it before
 * time runs out. Construction reveals the tip container and button panel, sets the presenter's
 * mLocked flag and starts a countdown of lockTime seconds. Each tick rewrites the top tip and the
 * abandon button with the whole seconds left. When the countdown ends or abandon is tapped,
 * disposeOrder calls presenter.abandonLock and, from its callback, toasts and finishes the
 * activity. acceptedOrder and onDestroy cancel the timer.
 */
package com.brivarex.doctor.service.mvp.ui.medical.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.mvp.presenter.ConsultDtlRpPresenter
import com.brivarex.doctor.service.utils.ToastUtils
import kotlin.LazyThreadSafetyMode
import org.webrtc.ali.ThreadUtils

@SuppressLint("SetTextI18n")
class TriageTipHelper(
    private val activity: Activity,
    private val presenter: ConsultDtlRpPresenter,
    private val consultNo: String,
    private val consultOutType: Int,
    private val lockTime: Int
) {

    /**
     * Lookups run on first use without locking, so the activity's layout must already be set and
     * access must stay on the UI thread; init touches the container and panel at construction.
     */
    private val triageBottomPanel by lazy(LazyThreadSafetyMode.NONE) {
        activity.findViewById<View>(R.id.order_btn_panel)
    }

    private val tvAcceptBtn by lazy(LazyThreadSafetyMode.NONE) {
        activity.findViewById<TextView>(R.id.accept_order_btn)
    }

    private val tvDisposeBtn by lazy(LazyThreadSafetyMode.NONE) {
        activity.findViewById<TextView>(R.id.abandon_order_btn)
    }

    private val tvDisposeTopTip by lazy(LazyThreadSafetyMode.NONE) {
        activity.findViewById<TextView>(R.id.order_lock_timer_tv)
    }

    private val tvDisposeTopTipContainer by lazy(LazyThreadSafetyMode.NONE) {
        activity.findViewById<View>(R.id.order_lock_timer_container)
    }

    private var timer: CountDownTimer? = null

    init {
        tvDisposeTopTipContainer.visibility = View.VISIBLE
        triageBottomPanel.visibility = View.VISIBLE

        presenter.mLocked = true

        renderCountdown(lockTime)
    }

    private fun renderCountdown(durationInSecond: Int) {
        // Converts seconds to milliseconds: a lockTime of 30 gives 30000 ms, and the text is drawn
        // once before the first tick arrives.
        var duration = durationInSecond * 1000L
        setText(duration)
        timer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                duration = millisUntilFinished
                setText(duration)
            }

            override fun onFinish() {
                disposeOrder()
            }
        }
        timer?.start()

        tvDisposeBtn.setOnClickListener {
            disposeOrder()
        }

        tvAcceptBtn.setOnClickListener {
            tvDisposeTopTipContainer.visibility = View.GONE
            triageBottomPanel.visibility = View.GONE
            presenter.acceptOrder(consultNo, consultOutType)
        }
    }

    private fun setText(duration: Long) {
        // Integer division truncates, so 29999 ms left shows as 29 seconds.
        val tipSecond = duration / 1000
        tvDisposeTopTip.text = "距离接诊有效时间还剩下 ${tipSecond}秒 后未接诊，本单将自动放弃"
        tvDisposeBtn.text = "放弃接诊（${tipSecond}s）"
    }

    private fun disposeOrder() {
        presenter.abandonLock(consultNo) {
            // Posting to the UI thread means the toast and finish run there whatever thread
            // delivers the abandonLock callback.
            ThreadUtils.runOnUiThread {
                ToastUtils.showShort("放弃订单成功")
                activity.finish()
            }
        }
    }

    fun acceptedOrder() {
        // Cancelling stops further ticks and keeps onFinish from abandoning an accepted order.
        timer?.cancel()
        triageBottomPanel.visibility = View.GONE
    }

    fun onDestroy() {
        timer?.cancel()
        timer = null
    }

}
