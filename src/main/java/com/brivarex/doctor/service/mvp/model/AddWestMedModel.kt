/*
 * Model for picking Western medicines. It splits its calls across two services: ConsultService
 * handles paged keyword search and the product-box list, and CommonService supplies the category
 * list used to filter that search. None of the calls depend on each other, and every Observable is
 * returned unsubscribed.
 */
package com.brivarex.doctor.service.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.brivarex.doctor.service.mvp.contract.AddWestMedContract
import com.brivarex.doctor.service.mvp.model.api.entity.MedType
import com.brivarex.doctor.service.mvp.model.api.entity.WestMed
import com.brivarex.doctor.service.mvp.model.api.netv2.BaseResp
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData
import com.brivarex.doctor.service.mvp.model.api.service.CommonService
import com.brivarex.doctor.service.mvp.model.api.service.ConsultService

import io.reactivex.Observable

import javax.inject.Inject

@ActivityScope
class AddWestMedModel
@Inject
constructor(repositoryManager: IRepositoryManager
) : BaseModel(repositoryManager), AddWestMedContract.Model {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    // A null categoryId is passed through, so the search is not limited to one category. The
    // caller chooses page and pageSize, for example page 2 with pageSize 20 for the second batch,
    // and reads the results from ListData.
    override fun searchWestMedList(key: String, categoryId: Int?, page: Int, pageSize: Int): Observable<BaseResp<ListData<WestMed>>> {
        return mRepositoryManager.obtainRetrofitService(ConsultService::class.java)
                .searchWestMedList(key, categoryId, page, pageSize)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getWestCategoryList(): Observable<BaseResp<MutableList<MedType>>> {
        return mRepositoryManager.obtainRetrofitService(CommonService::class.java)
                .westCategoryList()
    }

    // The product-box medicines come from ConsultService with no parameters, separate from the
    // keyword search.
    override fun getProductBoxMed(): Observable<BaseResp<List<WestMed>>> {
        return mRepositoryManager.obtainRetrofitService(ConsultService::class.java)
                .getProductBoxMed()
    }
}
