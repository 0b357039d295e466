/*
 * Lets one activity react to local broadcasts: a finish action closes it, and a shrink action
 * clicks the shrink button when it is a ChatVideoActivity or ChatAudioActivity.
 */
package com.norvidor.libraryrtc.mvp.ui.broadcast

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.norvidor.libraryrtc.mvp.ui.activity.ChatAudioActivity
import com.norvidor.libraryrtc.mvp.ui.activity.ChatVideoActivity

import java.lang.ref.WeakReference

class ActivityLocalBroadCastReceiver(
    activity: Activity
) : BroadcastReceiver() {

    companion object{
       const val ACTION_FINISH = "finish"
       const val ACTION_SHRINK = "shrink"
    }

    /**
     * The activity is held weakly, so a receiver that is still registered does not keep a
     * destroyed activity in memory.
     */
    private val mWeakReference = WeakReference(activity)

    override fun onReceive(context: Context?, intent: Intent?) {
        // If the activity has already been collected, or the intent has no action, the broadcast
        // is ignored.
        mWeakReference.get()?.run {
            val action = intent?.action
            action?.apply {
                when(action){
                    ACTION_FINISH -> this@run.finish()
                    // Any other activity type does nothing on shrink.
                    ACTION_SHRINK ->
                        when (this@run){
                            is ChatVideoActivity -> this@run.mBtnShrink.callOnClick()
                            is ChatAudioActivity -> this@run.mBtnShrink.callOnClick()
                        }
                }
            }
        }
    }
}
