/*
 * Shows a running seconds count as header text followed by mm:ss, or hh:mm:ss once an hour is
 * reached. startTimer hands TextTimerTask to a java.util.Timer, whose background thread posts an
 * UPDATE_TIME message to TimerHandler, then sleeps and increments the shared second field, holding
 * while isPause is true. TimerHandler formats second and sets the text. stopTimer cancels timer
 * and task, drops queued messages and resets second; detaching calls it.
 */
package com.norvidor.libraryrtc.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * 类描述: 会话计时
 */
class TimerTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {

    private val delay: Long = 1000
    private val period: Long = 1000
    private var UPDATE_TIME = 0

    private var mTimer = Timer()
    private var mTimerTask = TextTimerTask(this)
    private val mTimerHandler = TimerHandler(this)
    private var second = 0
    fun getSecond() = second
    fun setSecond(second: Int) { this.second = second }
    //计时前显示的文字
    private var headerText = "等待时长"
    fun setHeaderText(headerText: String) { this.headerText = headerText }
    //是否暂停
    var isPause = false


    /* 开启定时器 */
    fun startTimer() {
        // The same Timer and task are reused, and java.util.Timer rejects a cancelled timer or an
        // already scheduled task, so call this at most once per view.
        mTimer.schedule(mTimerTask, delay, period)
    }

    /* 结束定时器并清零计时 */
    fun stopTimer() {
        /* 关闭定时器 */
        mTimer.cancel()
        /* 关闭 mTimerTask 及其 Handler 同时清空 pendingMessages */
        mTimerTask.cancel()
        // Clears queued updates so the text is not rewritten after stopping.
        mTimerHandler.removeCallbacksAndMessages(null)
        second = 0
    }

    /* 计时器 */
    class TextTimerTask(textView: TimerTextView) : TimerTask() {

        private val mWeakReference: WeakReference<TimerTextView> = WeakReference<TimerTextView>(textView)
        /**
         * Volatile because stopTimer sets it from another thread while the timer thread polls it
         * to leave the pause loop.
         */
        @Volatile
        private var cancelled = false

        override fun cancel(): Boolean {
            cancelled = true
            return super.cancel()
        }

        override fun run() {
            val textView = mWeakReference.get()
            if (textView != null) {
                val message = Message.obtain(textView.mTimerHandler, textView.UPDATE_TIME)
                textView.mTimerHandler.sendMessage(message)
                // The sleep paces each tick; the message carries no value, and the first update
                // reads 00:00 if nothing increments second before it is handled.
                do {
                    try {
                        Thread.sleep(1000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                } while (textView.isPause && !cancelled)
                textView.second++
            }
        }
    }

    /* 更新布局的 Handler */
    class TimerHandler(textView: TimerTextView) : Handler() {
        private val mWeakReference: WeakReference<TimerTextView> = WeakReference<TimerTextView>(textView)
        override fun handleMessage(msg: Message) {
            val textView = mWeakReference.get()
            //判断是否为更新时间的消息
            if (textView != null && msg.what == textView.UPDATE_TIME) {

                //时
                val h = textView.second / 3600
                //分
                val m = textView.second % 3600 / 60
                //秒
                val s = textView.second % 60

                //不足两位时前面补0
                var hh = String.format(Locale.ENGLISH, "%02d", h)
                var mm = String.format(Locale.ENGLISH, "%02d", m)
                var ss = String.format(Locale.ENGLISH, "%02d", s)

                val timeStr = StringBuilder()
                timeStr.append(textView.headerText + "  ")

                //判断是否大于0，为否则只显示分:秒
                if(h>0){
                    timeStr.append("$hh:$mm:$ss")
                }else{
                    timeStr.append("$mm:$ss")
                }

                textView.setText(timeStr.toString())
            }
        }

    }

    override fun onDetachedFromWindow() {
        println("TimerTextView.onDetachedFromWindow")
        stopTimer()
        super.onDetachedFromWindow()
    }
}
