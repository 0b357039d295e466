/*
 * Defines both sides of the identity-authentication screen. The Model fetches job titles and
 * submits a PostDoctorReq, each as an RxJava Observable. The View receives the job-title list, an
 * avatar URL and a success signal.
 */
package com.brivarex.doctor.service.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.brivarex.doctor.service.mvp.model.api.entity.JobTitle;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.PostDoctorReq;

import io.reactivex.Observable;

import java.util.List;

public interface IdAuthenticateContract {

    interface View extends IView {
        //insert methods that should be visible from  the presenter
        void showJobTitle(List<JobTitle> list);

        void showHeadThumb(String avatarUrl);

        void submitSuccess();
    }

    interface Model extends IModel {
        //insert methods that which must request server

        Observable<BaseResp<List<JobTitle>>> getJobTitles();

        /**
         * The response body is typed as Object, so callers can rely only on the BaseResp wrapper.
         */
        Observable<BaseResp<Object>> postDoctor(PostDoctorReq postDoctorReq);
    }
    

}
