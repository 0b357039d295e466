/*
 * The view only exposes its Activity, and the Model adds nothing to IModel.
 */
package com.brivarex.doctor.service.mvp.contract

import android.app.Activity

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface ConsultRpPreviewContract {

    interface View : IView {
        fun getActivity(): Activity
    }

    interface Model : IModel
}
