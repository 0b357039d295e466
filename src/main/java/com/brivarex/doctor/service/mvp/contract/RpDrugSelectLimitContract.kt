/*
 * The view shows MedicinesBean lists and ends loads keyed by pullToRefresh. The Model declares no
 * data calls, so nothing in this Model supplies those lists.
 */
package com.brivarex.doctor.service.mvp.contract

import android.app.Activity

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.brivarex.doctor.service.mvp.model.api.entity.MedicinesBean

interface RpDrugSelectLimitContract {

    interface View : IView {
        fun showList(data: MutableList<MedicinesBean>?, pullToRefresh: Boolean)
        fun endLoadList(pullToRefresh: Boolean)
        fun getActivity(): Activity
    }

    interface Model : IModel
}
