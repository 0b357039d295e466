/*
 * Activity-scoped model for AddQuickReplyContract that creates and edits a doctor's quick replies
 * through UserService. setDoctorQuickReply builds a SetQuickReplyReq from a doctor id and text.
 * modifyDoctorQuickReply builds a ModifyQuickReplyReq from an existing reply's id and new text.
 * Each returns the service's BaseResp<String> Observable, and onDestroy clears the injected Gson
 * and Application.
 */
package com.brivarex.doctor.service.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.brivarex.doctor.service.mvp.contract.AddQuickReplyContract;
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.ModifyQuickReplyReq;
import com.brivarex.doctor.service.mvp.model.api.netv2.request.SetQuickReplyReq;
import com.brivarex.doctor.service.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class AddQuickReplyModel extends BaseModel implements AddQuickReplyContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddQuickReplyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the two fields are cleared.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResp<String>> setDoctorQuickReply(int doctor_id, String ext_content) {
        // A new reply is identified only by doctor_id; no reply id is set on this request.
        SetQuickReplyReq req = new SetQuickReplyReq();
        req.setDoctor_id(doctor_id);
        req.setExt_content(ext_content);
        return mRepositoryManager.obtainRetrofitService(UserService.class).setDoctorQuickReply(req);
    }

    @Override
    public Observable<BaseResp<String>> modifyDoctorQuickReply(QuickReply reply, String content) {
        ModifyQuickReplyReq req = new ModifyQuickReplyReq();
        // reply must be non-null, because getId() is called on it before any request is sent. Only
        // its id is used; the new text comes from content, not from the reply object.
        req.setId(reply.getId());
        req.setExt_content(content);
        return mRepositoryManager.obtainRetrofitService(UserService.class).modifyDoctorQuickReply(req);
    }


}
