/*
 * Declares empty model and view roles for an MVP screen that makes no calls of its own.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface AuthenticationPassContract {
    interface Model extends IModel {

    }

    interface View extends IView {
    }
}
