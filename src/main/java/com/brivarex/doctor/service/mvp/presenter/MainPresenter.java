package com.brivarex.doctor.service.mvp.presenter;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.brivarex.doctor.service.app.utils.AppUpdaterUtil;
import com.brivarex.doctor.service.mvp.contract.MainContract;
import com.brivarex.doctor.service.mvp.model.api.entity.AppVersionEntity;
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicMessageNum;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInService;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.OrderSimple;
import com.brivarex.doctor.service.mvp.model.api.entity.ProtocolEntity;
import com.brivarex.doctor.service.mvp.model.api.net.BaseResponse;
import com.brivarex.doctor.service.mvp.model.api.net.request.UploadPushIdRequest;
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 获取医生信息，返回或失败后回调 onEndGetDoctor
     */
    public void getCurrentDoctor() {
        mModel.getCurrentDoctor()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<DoctorInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<DoctorInfo> baseResp) {
                        if (baseResp.isSuccess()) {
                            mRootView.onGetDoctorSuccess(baseResp.getData());
                        } else {
                            mRootView.showMessage(baseResp.getMsg());
                        }
                        mRootView.onEndGetDoctor();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.onEndGetDoctor();
                    }
                });
    }

    public void getDoctorStatus() {
        mModel.getDoctorStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<DoctorStatus>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<DoctorStatus> baseResp) {
                        if (baseResp.isSuccess()) {
                            mRootView.onGetDoctorStatusSuccess(baseResp.getData());
                        }
                    }
                });
    }

    /**
     * 上线/下线
     *
     * @param state 0 接诊 1 休息
     */
    public void changeDoctorState(int state) {
        mModel.postDoctorOnOffLine(state)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        if (baseResp.isSuccess()) {
                            mRootView.changeDoctorStateSuccess(state);
                        } else {
                            mRootView.showMessage(baseResp.getMsg());
                        }
                    }
                });
    }

    /**
     * 进行中订单的未读消息数
     */
    public void getUnreadMsgCount() {
        mModel.getInServiceConsultList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<List<ConsultInService>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<List<ConsultInService>> baseResp) {
                        if (baseResp.isSuccess() && baseResp.getData() != null) {
                            int num = 0;
                            for (ConsultInService c : baseResp.getData()) {
                                num += c.getUn_read_msg_num();
                            }
                            mRootView.onUnreadMsgCountGet(num);
                        }
                    }
                });
    }

    public void getChronicMessageNum() {
        mModel.getChronicMessageNum()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<ChronicMessageNum>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ChronicMessageNum> baseResp) {
                        if (baseResp.isSuccess() && baseResp.getData() != null) {
                            mRootView.onUnreadChronicMessageNum(baseResp.getData().getUn_read_msg_num());
                        }
                    }
                });
    }

    /**
     * 即将超时的订单，没有时 data 为空
     */
    public void getWillTimeoutOrder() {
        mModel.getWillTimeoutOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<OrderSimple>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<OrderSimple> baseResp) {
                        if (baseResp.isSuccess() && baseResp.getData() != null) {
                            mRootView.onShowWillTimeoutOrder(baseResp.getData());
                        }
                    }
                });
    }

    /**
     * 是否有待同意的协议，没有时 data 为空
     */
    public void invokeProtocolState() {
        mModel.invokeProtocolState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<ProtocolEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<ProtocolEntity> baseResp) {
                        if (baseResp.isSuccess()) {
                            mRootView.onUpdateProtocolData(baseResp.getData());
                        }
                    }
                });
    }

    public void agreeReg(Integer protocolId) {
        mModel.agreeReg(protocolId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp baseResp) {
                        if (!baseResp.isSuccess()) {
                            mRootView.showMessage(baseResp.getMsg());
                        }
                    }
                });
    }

    /**
     * 检查新版本，有可用更新时弹出升级框
     */
    public void checkVersion(Context context, FragmentManager fm) {
        mModel.getAppVer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResp<AppVersionEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResp<AppVersionEntity> baseResp) {
                        if (baseResp.isSuccess()) {
                            AppVersionEntity thisVer = baseResp.getData();
                            //应用更新标识0:无需更新,1:APP普通更新,2:APP强制更新
                            int serverUpdateState = thisVer.getIsUpdate();
                            int currentVer = DeviceUtils.getVersionCode(context);
                            int targetVer = thisVer.getVersionCode();
                            Integer doctorType = DoctorHelper.getInstance().getDoctorType();
                            if (serverUpdateState > 0 && currentVer < targetVer && (doctorType == null || thisVer.getSupportDoctorType() == null || thisVer.getSupportDoctorType().contains(doctorType))) {
                                AppUpdaterUtil.update(context, fm, serverUpdateState == 2, thisVer.getUrl(), thisVer.getDesc());
                            }
                        }
                    }
                });
    }

    /**
     * 上传个推 clientId
     */
    public void uploadPushId(String pushId) {
        UploadPushIdRequest request = new UploadPushIdRequest();
        request.setApp_no(108);
        request.setPush_id(pushId);
        request.setPush_type(1);
        mModel.uploadPushId(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
