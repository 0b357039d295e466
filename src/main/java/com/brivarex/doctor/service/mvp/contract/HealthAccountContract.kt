/*
 * Empty contract: neither View nor Model adds members to its base interface.
 */
package com.brivarex.doctor.service.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface HealthAccountContract {

    interface View : IView

    interface Model : IModel
}
