/*
 * Loads Western-medicine data through the model and hands each result to a view callback. The four
 * requests fetch the category list, one page of medicines under a category, one page of keyword
 * search results, and the list from getProductBoxMed. Every request runs on an IO thread, delivers
 * on the main thread and is bound to the view's lifecycle, and none of them shows a loading
 * indicator. The two paged calls share one model search method and work out from the reply's count
 * whether more pages exist. Their failures go to dedicated view callbacks rather than a plain
 * message.
 */
package com.brivarex.doctor.service.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.RxLifecycleUtils
import com.brivarex.doctor.service.mvp.contract.AddWestMedContract
import com.brivarex.doctor.service.mvp.model.api.entity.MedType
import com.brivarex.doctor.service.mvp.model.api.entity.WestMed
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

@ActivityScope
class AddWestMedPresenter @Inject constructor(model: AddWestMedContract.Model, rootView: AddWestMedContract.View) :
    BasePresenter<AddWestMedContract.Model, AddWestMedContract.View>(model, rootView) {
    /**
     * These are lateinit, so reading any of the four before injection has set it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    /**
     * 西药分类
     */
    fun getCategoryList() {
        // A failed reply here only shows the server message, and request failures go to
        // mErrorHandler.
        mModel.getWestCategoryList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle<BaseResp<MutableList<MedType>>>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResp<MutableList<MedType>>>(mErrorHandler) {
                override fun onNext(resp: BaseResp<MutableList<MedType>>) {
                    if (resp.isSuccess) {
                        mRootView.onCategoryListDataGet(resp.data)
                    } else {
                        mRootView.showMessage(resp.msg)
                    }
                }
            })
    }

    /**
     * 分类下的药品，categoryId 和 page 原样回传
     */
    fun getCategoryMed(categoryId: Int, page: Int, pageSize: Int) {
        // Uses the same model call as searchMed. It passes an empty key with the category id,
        // where searchMed passes its key with a null category.
        mModel.searchWestMedList("", categoryId, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle<BaseResp<ListData<WestMed>>>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResp<ListData<WestMed>>>(mErrorHandler) {
                override fun onNext(resp: BaseResp<ListData<WestMed>>) {
                    if (resp.isSuccess) {
                        // The last argument is true while page * pageSize is below the reply's
                        // total count. With pageSize 20 and count 45, page 2 gives 40 < 45, so
                        // more exist, while page 3 gives 60, so none remain.
                        mRootView.onCategoryMedDataGet(categoryId, page, resp.data.items, page * pageSize < resp.data.count)
                    } else {
                        // A failed page still carries categoryId and page, so the view can tie the
                        // failure to the request it belongs to.
                        mRootView.onCategoryMedDataGetFail(categoryId, page, resp.msg)
                    }
                }
            })
    }

    /**
     * 关键字搜索，key 和 page 原样回传
     */
    fun searchMed(key: String, page: Int, pageSize: Int) {
        mModel.searchWestMedList(key, null, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle<BaseResp<ListData<WestMed>>>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResp<ListData<WestMed>>>(mErrorHandler) {
                override fun onNext(resp: BaseResp<ListData<WestMed>>) {
                    if (resp.isSuccess) {
                        // Applies the same more-pages test as the category path, here to the
                        // search total.
                        mRootView.onSearchDataGet(key, page, resp.data.items, page * pageSize < resp.data.count)
                    } else {
                        mRootView.onSearchDataGetFail(key, page, resp.msg)
                    }
                }
            })
    }

    /**
     * 我的常用药
     */
    fun getProductBoxMed() {
        mModel.getProductBoxMed()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle<BaseResp<List<WestMed>>>(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResp<List<WestMed>>>(mErrorHandler) {
                override fun onNext(resp: BaseResp<List<WestMed>>) {
                    if (resp.isSuccess) {
                        mRootView.onProductBoxMedDataGet(resp.data)
                    } else {
                        mRootView.showMessage(resp.msg)
                    }
                }
            })
    }

    /**
     * Only the base teardown runs. The four lateinit properties have non-null types, so they
     * cannot be reset to null the way the Java presenters clear their fields.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
