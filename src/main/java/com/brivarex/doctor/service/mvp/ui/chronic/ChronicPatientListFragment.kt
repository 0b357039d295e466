/*
 * A fragment showing one paged list of chronic patients, chosen by an index from its arguments.
 * Refresh and load-more both go through loadList. loadList records which kind of load is running
 * and asks the presenter for that index. showPatientList and loadEnd read that same flag to choose
 * between replacing or appending rows and which indicator to stop. newInstance is the way to set
 * the index; without it the index falls back to 0.
 */
package com.brivarex.doctor.service.mvp.ui.chronic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.jess.arms.di.component.AppComponent
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.base.YBaseFragment
import com.brivarex.doctor.service.di.component.DaggerChronicPatientListComponent
import com.brivarex.doctor.service.mvp.contract.ChronicPatientListContract
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicConsultPatient
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData
import com.brivarex.doctor.service.mvp.presenter.ChronicPatientListPresenter
import com.brivarex.doctor.service.utils.RvUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * One paged chronic list: index 0 the patients in consultation, 1 all patients with new ones
 * highlighted. A row opens the monthly consultation. Reloaded on every resume, so unread counts
 * are fresh after a consultation.
 */
class ChronicPatientListFragment : YBaseFragment<ChronicPatientListPresenter>(), ChronicPatientListContract.View {

    @BindView(R.id.refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.list)
    lateinit var recyclerView: RecyclerView

    /**
     * The list index, read once in initData and passed on every request.
     */
    private var mIndex = 0
    /**
     * Written by loadList before each request and read by showPatientList and loadEnd. It reflects
     * only the most recent request.
     */
    private var mIsRefresh = true
    private lateinit var mAdapter: ChronicPatientAdapter

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerChronicPatientListComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_chronic_patient_list, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        // A null arguments bundle or a missing key both give 0.
        mIndex = arguments?.getInt(EXTRA_INDEX) ?: 0
        // The adapter flag is mIndex != 0. Index 0 gives false; any other index, such as 1, gives
        // true.
        mAdapter = ChronicPatientAdapter(mIndex != 0)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = mAdapter
        RvUtils.setEmptyView(recyclerView, mAdapter)
        // A pull-down reloads from the start, and pulling up asks for the next page.
        refreshLayout.setOnRefreshListener { loadList(true) }
        refreshLayout.setOnLoadMoreListener { loadList(false) }
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh triggers the refresh listener. So each resume goes through loadList(true)
        // and the list is replaced.
        refreshLayout.autoRefresh()
    }

    private fun loadList(isRefresh: Boolean) {
        mIsRefresh = isRefresh
        // The safe call skips the request when no presenter is set.
        mPresenter?.getPatientList(mIndex, isRefresh)
    }

    override fun showPatientList(list: ListData<ChronicConsultPatient>) {
        // A refresh replaces the rows with the new page, and a load-more appends it.
        if (mIsRefresh) {
            mAdapter.setNewData(list.items)
        } else {
            mAdapter.addData(list.items)
        }
        // Paging stays on while fewer rows are shown than the server count.
        refreshLayout.setEnableLoadMore(mAdapter.data.size < list.count)
    }

    override fun loadFailed(rc: Int, msg: String) {
        // Only the message is shown. The rows already in the adapter stay.
        showMessage(msg)
    }

    override fun loadEnd() {
        // Stops whichever indicator matches the last request, as recorded in mIsRefresh.
        if (mIsRefresh) {
            refreshLayout.finishRefresh()
        } else {
            refreshLayout.finishLoadMore()
        }
        // Runs after success and failure alike, so the empty view is in use once any load has
        // finished.
        mAdapter.isUseEmpty(true)
    }

    override fun loadDetail(patient: ChronicConsultPatient) {
    }

    companion object {
        private const val EXTRA_INDEX = "index"

        /**
         * Stores the index under EXTRA_INDEX, which initData reads back.
         */
        fun newInstance(index: Int): ChronicPatientListFragment {
            val fragment = ChronicPatientListFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_INDEX, index)
            fragment.arguments = bundle
            return fragment
        }
    }
}
