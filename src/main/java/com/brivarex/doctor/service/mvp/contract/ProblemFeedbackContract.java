package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.CommitComplainsReq;

import io.reactivex.Observable;

import java.util.List;

public interface ProblemFeedbackContract {

    interface View extends IView {
        //insert methods that should be visible from  the presenter

        void onUploadSuccess(List<String> list);

        void onCommitSuccess();

    }

    /**
     * Complaint submission is the only server call, and it answers with a String inside BaseResp.
     */
    interface Model extends IModel {
        //insert methods that which must request server

        Observable<BaseResp<String>> commitComplains(CommitComplainsReq req);
    }
    

}
