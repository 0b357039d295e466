/*
 * Shows a pull-to-refresh list of recent prescription drugs for the patient identity number passed
 * in the intent. Setup attaches the layout and adapter, then starts a refresh at once, so the
 * first load comes through the refresh listener into the presenter. The presenter's results come
 * back through showList, which fills the list, and endLoadList, which stops the loading spinner.
 * Load-more is turned off, so every load here is a full refresh.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.base.YBaseActivity
import com.brivarex.doctor.service.di.component.DaggerRecentlyRpDrugComponent
import com.brivarex.doctor.service.mvp.contract.RecentlyRpDrugContract
import com.brivarex.doctor.service.mvp.model.api.entity.RecentPrescriptionDetailEntity
import com.brivarex.doctor.service.mvp.presenter.RecentlyRpDrugPresenter
import com.brivarex.doctor.service.mvp.ui.medical.adapter.RecentRpDrugAdapter
import com.brivarex.doctor.service.utils.RvUtils
import com.brivarex.doctor.service.widget.TextDrawableView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Lists the drugs prescribed to a patient in the last seven days.
 */
class RecentlyRpDrugActivity : YBaseActivity<RecentlyRpDrugPresenter>(), RecentlyRpDrugContract.View {

    companion object {
        /**
         * Java code reads this intent key as a static field.
         */
        @JvmField
        var EXTRA_PATIENT_IDENTITY_NO = "patient_identity_no"
    }

    private lateinit var mAdapter: RecentRpDrugAdapter
    /**
     * This may be null if the extra is absent; it is passed on to the presenter as is.
     */
    private var patientIdentityNo: String? = null
    /**
     * This list goes to the adapter when the adapter is built, and showList clears it on a
     * refresh.
     */
    private var mList: ArrayList<RecentPrescriptionDetailEntity> = ArrayList()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerRecentlyRpDrugComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        patientIdentityNo = intent.getStringExtra(EXTRA_PATIENT_IDENTITY_NO)

        // initView returns 0 and this line sets the layout instead, so it must run before any
        // findViewById below.
        setContentView(R.layout.activity_recently_rp_drug)

        findViewById<TextDrawableView>(R.id.tv_back).setOnClickListener { killMyself() }
        findViewById<TextView>(R.id.tv_titlebar_title).text = "查看近七天开方药品"
        ArmsUtils.configRecyclerView(findViewById<RecyclerView>(R.id.recyclerView), LinearLayoutManager(context))
        mAdapter = RecentRpDrugAdapter(mList)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // The empty view is registered here, but it stays off until endLoadList enables it.
        RvUtils.setEmptyView(findViewById<RecyclerView>(R.id.recyclerView), mAdapter)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener { loadListData(true) }
        // This fires the listener above, so the first load runs as a pull-to-refresh.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
    }

    private fun loadListData(pullToRefresh: Boolean) {
        mPresenter?.loadList(patientIdentityNo, pullToRefresh)
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * Only the spinner for the given mode is stopped; with load-more disabled, the false branch is
     * reached only if the presenter reports a non-refresh load.
     */
    override fun endLoadList(pullToRefresh: Boolean) {
        if (pullToRefresh) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        } else {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }
        // The empty view is enabled only once a load ends, so an empty list does not show the
        // empty view before the first result.
        mAdapter.isUseEmpty(true)
    }

    /**
     * For example, a refresh returning three items clears the old rows and shows three. A refresh
     * returning null leaves the list empty.
     */
    override fun showList(data: List<RecentPrescriptionDetailEntity>?, pullToRefresh: Boolean) {
        if (pullToRefresh) {
            mList.clear()
        }
        data?.let {
            mAdapter.addData(it)
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun isNeedSetStatusBar() = false
    /**
     * Zero tells the base class not to set a layout, because initData does that itself.
     */
    override fun initView(savedInstanceState: Bundle?) = 0
}
