/*
 * Declares model calls that either create a quick reply from a type and content or rewrite an
 * existing QuickReply's content, both returning a string-bodied BaseResp, and a single success
 * callback on the view.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;

import io.reactivex.Observable;

public interface AddQuickReplyContract {
    interface Model extends IModel {

        Observable<BaseResp<String>> setDoctorQuickReply(int type, String content);

        Observable<BaseResp<String>> modifyDoctorQuickReply(QuickReply quickReply, String content);
    }

    interface View extends IView {

        void addQuickReplySuccess();
    }
}
