/*
 * Shows a list of medicines passed in through the launching intent and returns the one the user
 * picks. Nothing is fetched. A pull-to-refresh, started automatically, reads EXTRA_MED_LIST from
 * the intent and feeds it through showList and endLoadList, the same View methods a presenter
 * would call. Tapping an item's tv_restore button puts that item into the launching intent under
 * EXTRA_SELECTED_LIST, sets that intent as the RESULT_OK result and finishes.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.base.YBaseActivity
import com.brivarex.doctor.service.di.component.DaggerRpDrugSelectLimitComponent
import com.brivarex.doctor.service.mvp.contract.RpDrugSelectLimitContract
import com.brivarex.doctor.service.mvp.model.api.entity.MedicinesBean
import com.brivarex.doctor.service.mvp.presenter.RpDrugSelectLimitPresenter
import com.brivarex.doctor.service.mvp.ui.medical.adapter.RpDrugSelectLimitAdapter
import com.brivarex.doctor.service.utils.RvUtils
import com.brivarex.doctor.service.utils.ViewUtils
import com.brivarex.doctor.service.widget.TextDrawableView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class RpDrugSelectLimitActivity : YBaseActivity<RpDrugSelectLimitPresenter>(), RpDrugSelectLimitContract.View {

    companion object {
        /**
         * Key under which the one picked MedicinesBean is returned to the caller.
         */
        const val EXTRA_SELECTED_LIST = "selected_list"
        /**
         * Key the caller must fill with a parcelable ArrayList of MedicinesBean; it is read again
         * on every refresh.
         */
        const val EXTRA_MED_LIST = "med_list"
    }

    private lateinit var mAdapter: RpDrugSelectLimitAdapter

    /**
     * Each view is looked up on first access and then cached, so none may be touched before
     * setContentView runs in initData.
     */
    private val mTvBack by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextDrawableView>(R.id.tv_back) }
    private val mTvTitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_title) }
    private val mRefreshLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById<SmartRefreshLayout>(R.id.refreshLayout) }
    private val mRecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.recyclerView) }

    private val mList = mutableListOf<MedicinesBean>()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerRpDrugSelectLimitComponent.builder().appComponent(appComponent).view(this).build().inject(this)
    }

    /**
     * Returns 0 and supplies no layout here; the content view is set at the start of initData
     * instead.
     */
    override fun initView(savedInstanceState: Bundle?) = 0
    override fun initData(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_rp_drug_select_limit)

        ViewUtils.text(mTvTitle, "选择药品")

        mTvBack.setOnClickListener { killMyself() }

        ArmsUtils.configRecyclerView(mRecyclerView, LinearLayoutManager(activity))
        mAdapter = RpDrugSelectLimitAdapter(mList)
        mRecyclerView.adapter = mAdapter
        RvUtils.setEmptyView(mRecyclerView, mAdapter)

        // Child clicks other than tv_restore are ignored. The result is the launching intent
        // itself, so it also carries EXTRA_MED_LIST back to the caller.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data[position]
            when (view.id) {
                R.id.tv_restore -> {
                    intent.putExtra(EXTRA_SELECTED_LIST, item)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }

        mRefreshLayout.setOnRefreshListener { loadListData() }
        // autoRefresh fires the refresh listener, which performs the first load. Load-more stays
        // off because the whole list arrives in one go.
        mRefreshLayout.autoRefresh()
        mRefreshLayout.setEnableLoadMore(false)
    }

    private fun loadListData() {
        // The extra must be present, or the non-null assertion throws. Each refresh rereads the
        // same intent list, so pulling again shows the same data.
        val showList = intent.getParcelableArrayListExtra<MedicinesBean>(EXTRA_MED_LIST)!!
        showList(showList, true)
        endLoadList(true)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun endLoadList(pullToRefresh: Boolean) {
        if (pullToRefresh) {
            mRefreshLayout.finishRefresh()
        } else {
            mRefreshLayout.finishLoadMore()
        }
        // Lets the adapter show its empty view once a load has ended.
        mAdapter.isUseEmpty(true)
    }

    override fun showList(data: MutableList<MedicinesBean>?, pullToRefresh: Boolean) {
        // A refresh replaces the list, and any other call appends. Null data only triggers a
        // redraw.
        if (pullToRefresh) mList.clear()
        if (null != data) {
            mAdapter.addData(data)
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun isNeedSetStatusBar(): Boolean {
        return false
    }
}
