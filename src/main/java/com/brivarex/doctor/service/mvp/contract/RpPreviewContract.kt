/*
 * Each Model call takes an Int consultId and runs synchronously. The two getters return plain
 * Booleans, and saveCustomDiseaseConfirmed returns nothing.
 */
package com.brivarex.doctor.service.mvp.contract

import android.app.Activity

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface RpPreviewContract {

    interface View : IView {
        fun getActivity(): Activity
    }

    interface Model : IModel {
        fun getDiseaseModified(consultId: Int): Boolean
        fun saveCustomDiseaseConfirmed(consultId: Int)
        fun getCustomDiseaseConfirmed(consultId: Int):Boolean
    }
}
