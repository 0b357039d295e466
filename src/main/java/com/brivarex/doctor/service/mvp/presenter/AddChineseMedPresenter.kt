/*
 * Loads a list of Chinese medicines for the view, and saves or updates a named common prescription
 * built from the chosen medicines. loadList presets each medicine's count from its normal dose
 * before handing the list over. The save and modify paths turn the list into a
 * CommonChinesePrescription through private converters that read that count as the sale number.
 * Every request runs on the io scheduler, delivers on the main thread, is bound to the view's
 * lifecycle and sends errors to the injected handler. A response flagged unsuccessful shows its
 * msg instead of reaching the success callback.
 */
package com.brivarex.doctor.service.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.brivarex.doctor.service.mvp.contract.AddChineseMedContract
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class AddChineseMedPresenter @Inject constructor(model: AddChineseMedContract.Model, rootView: AddChineseMedContract.View) :
    BasePresenter<AddChineseMedContract.Model, AddChineseMedContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    /**
     * key is nullable and is passed unchanged to the model.
     */
    fun loadList(key: String?) {
        mModel.invokeChineseMedList(key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { }
            .subscribe(object : ErrorHandleSubscriber<BaseResp<List<ChineseMed>>>(mErrorHandler) {
                override fun onNext(resp: BaseResp<List<ChineseMed>>) {
                    if (resp.isSuccess) {
                        // Preset the count with the normal dose where one is given
                        resp.data.forEach {
                            // Items without a normal dose keep whatever count they already carry.
                            if (it.normal_dose != null) {
                                // The dose goes through toInt and back to text, so count holds a
                                // whole-number string that the converter at save time can parse
                                // again.
                                it.count = it.normal_dose?.toInt().toString()
                            }
                        }
                        // The view gets the same objects from the response, now carrying the
                        // preset counts.
                        mRootView.showList(resp.data)
                    } else {
                        mRootView.showMessage(resp.msg)
                    }
                }
            })


    }

    fun saveCommonPrescriptions(name: String, list: List<ChineseMed>) {
        val com = convertToCommonChinesePrescription(name, list)
        // The prescription is built before subscribing, so a bad count fails here and no request
        // is sent.
        mModel.saveCommonPrescriptions(com)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Unlike loadList, saving shows a loading indicator. doFinally hides it again on
                // completion, error or disposal.
                mRootView.showLoading()
            }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally {
                mRootView.hideLoading()
            }
            .subscribe(object : ErrorHandleSubscriber<BaseResp<Boolean>>(mErrorHandler) {
                override fun onNext(resp: BaseResp<Boolean>) {
                    if (resp.isSuccess) {
                        mRootView.onSaveCommonPrescriptionSuccess()
                    } else {
                        mRootView.showMessage(resp.msg)
                    }
                }
            })

    }
    fun modifyCommonPrescriptions(id:Int,name: String, list: List<ChineseMed>) {
        // The id is written into the body and also passed separately to the model, so both the
        // call and the payload carry it.
        val com = convertToCommonChinesePrescription(name, list).apply {
            this.id=id
        }
        mModel.modifyCommonPrescriptions(id,com)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                mRootView.showLoading()
            }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally {
                mRootView.hideLoading()
            }
            .subscribe(object : ErrorHandleSubscriber<BaseResp<Boolean>>(mErrorHandler) {
                override fun onNext(resp: BaseResp<Boolean>) {
                    if (resp.isSuccess) {
                        mRootView.onModifyCommonPrescriptionSuccess()
                    } else {
                        mRootView.showMessage(resp.msg)
                    }
                }
            })

    }

    private fun convertToCommonChinesePrescription(name: String, list: List<ChineseMed>): CommonChinesePrescription {
        val com = CommonChinesePrescription()
        com.name = name
        com.medicines = convertCommonChinesePrescriptionMedList(list)
        return com
    }

    /**
     * Builds one Medicine per ChineseMed in input order. An empty input gives an empty medicines
     * list.
     */
    private fun convertCommonChinesePrescriptionMedList(list: List<ChineseMed>): List<CommonChinesePrescription.Medicine> {
        return mutableListOf<CommonChinesePrescription.Medicine>().apply {
            list.forEach {
                this.add(convertCommonChinesePrescriptionMed(it))
            }
        }

    }

    private fun convertCommonChinesePrescriptionMed(it: ChineseMed): CommonChinesePrescription.Medicine {
        return CommonChinesePrescription.Medicine().apply {
            this.product_id = it.product_id
            // count must be non-null and hold an integer string. A null count throws at the !!,
            // and non-integer text makes toInt throw.
            sale_num = it.count!!.toInt()
            med_unit = it.med_unit
            med_name = it.med_name
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
