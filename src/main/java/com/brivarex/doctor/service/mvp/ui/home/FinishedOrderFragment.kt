/*
 * Shows a doctor's finished orders as a paged list with pull-to-refresh and load-more, and puts an
 * audit banner over the list when the doctor is not authenticated. initView binds every lateinit
 * view, and initData then wires the list and banner, so those two must run in that order. Each
 * page request goes through the presenter, which calls back into endLoadList and showMyOrderList.
 * The mFilter object is the state the event-bus handlers share: filter messages change it in
 * place, every load reads it, and onResume posts it back out before refreshing. renderAuditState
 * reads DoctorHelper and decides whether refresh and load-more stay enabled.
 */
package com.brivarex.doctor.service.mvp.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.di.component.AppComponent
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.base.YBaseFragment
import com.brivarex.doctor.service.app.utils.Bus
import com.brivarex.doctor.service.app.utils.RouterNav
import com.brivarex.doctor.service.di.component.DaggerFinishedOrderComponent
import com.brivarex.doctor.service.mvp.contract.FinishedOrderContract
import com.brivarex.doctor.service.mvp.model.api.constant.AuditStateConstant
import com.brivarex.doctor.service.mvp.model.api.constant.OrderConstant
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo
import com.brivarex.doctor.service.mvp.model.api.entity.FinishedOrder
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper
import com.brivarex.doctor.service.mvp.presenter.FinishedOrderPresenter
import com.brivarex.doctor.service.mvp.ui.medical.adapter.FinishedOrderAdapter
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity
import com.brivarex.doctor.service.utils.RvUtils
import com.brivarex.doctor.service.utils.ViewUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class FinishedOrderFragment : YBaseFragment<FinishedOrderPresenter>(), FinishedOrderContract.View {

    private lateinit var mEmptyWrapper: View
    private lateinit var mRvMyOrder: RecyclerView
    private lateinit var goAuditBtn: View
    private lateinit var goAuditTv: TextView
    private lateinit var auditStateTv: TextView
    private lateinit var authenticationWrapper: View

    private var mMyOrderAdapter: FinishedOrderAdapter? = null
    /**
     * This list is handed to the adapter in initList; later code clears and counts rows through
     * the adapter's data.
     */
    private val mMyOrderList = ArrayList<FinishedOrder>()

    /**
     * This view is assigned in initView, so onPause, onResume or a bus event that reaches it first
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var mRefreshOrder: SmartRefreshLayout

    /**
     * The same instance is mutated by updateFilterType, read by loadData and posted in onResume,
     * so replacing it would break that sharing.
     */
    var mFilter = FilterTypeMsg(0, OrderConstant.DESC.index)

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The built component injects mPresenter; loadData uses a safe call, so a missing
        // presenter silently skips loading.
        DaggerFinishedOrderComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        val view = inflater.inflate(R.layout.fragment_finished_order, container, false)
        mRvMyOrder = view.findViewById(R.id.recyclerView)
        mRefreshOrder = view.findViewById(R.id.refreshLayout)
        mEmptyWrapper = view.findViewById(R.id.list_empty_wrapper)
        goAuditBtn = view.findViewById(R.id.go_audit_btn)
        goAuditTv = view.findViewById(R.id.tv_audit_state)
        auditStateTv = view.findViewById(R.id.audit_state_tv)
        authenticationWrapper = view.findViewById(R.id.authentication_wrapper)
        return view
    }

    override fun initData(savedInstanceState: Bundle?) {
        initList()

        goAuditBtn.setOnClickListener {
            launchActivity(CheckStateActivity.getLauncherIntent(context, "jbtapp://doctor-app.example/auditbutton"))
        }
        // This runs after initList, so the refresh and load-more flags it sets win over earlier
        // ones and lock the list when the doctor is not authenticated.
        renderAuditState()
    }

    private fun initList() {
        mRvMyOrder.layoutManager = LinearLayoutManager(activity)
        mRvMyOrder.addItemDecoration(RvUtils.createItemDecoration(activity, 8f, R.color.main_background))
        mMyOrderAdapter = FinishedOrderAdapter(mMyOrderList)
        // The adapter's own empty view is kept off because mEmptyWrapper is toggled directly in
        // showMyOrderList.
        mMyOrderAdapter!!.isUseEmpty(false)
        mRvMyOrder.adapter = mMyOrderAdapter
        mMyOrderAdapter!!.setOnItemClickListener { _, _, position ->
            val order = mMyOrderAdapter!!.data[position] as FinishedOrder?
            if (order != null) {
                val bundle = Bundle()
                bundle.putInt("consultId", order.id)
                // The order id is passed under the key "consultId" to the consult detail route.
                RouterNav.go(activity, "/app/ConsultDtlRpActivity", bundle)
            }
        }

        // A refresh passes true and reloads from the start, while load-more passes false and
        // appends the next page.
        mRefreshOrder.setOnRefreshListener { loadData(true) }
        mRefreshOrder.setOnLoadMoreListener { loadData(false) }

        loadData(true)
        showLoading()
    }

    private fun loadData(isRefresh: Boolean) {
        mPresenter?.loadOrderList(isRefresh, mFilter.sort, mFilter.inquiryType)
    }

    /**
     * The flag picks which indicator to stop, and hideLoading ends the loading shown in initList.
     */
    override fun endLoadList(pullToRefresh: Boolean) {
        if (pullToRefresh) {
            mRefreshOrder.finishRefresh()
        } else {
            mRefreshOrder.finishLoadMore()
        }
        mMyOrderAdapter!!.isUseEmpty(false)
        hideLoading()
    }

    override fun showMyOrderList(listData: ListData<FinishedOrder>, pullToRefresh: Boolean) {
        if (pullToRefresh) {
            // A refresh clears the old rows first, so the new page replaces them instead of being
            // appended.
            mMyOrderAdapter!!.data.clear()
        }
        // Any empty page, refresh or load-more, stops further paging. The empty view is shown only
        // when no rows are held.
        if (listData.items.isEmpty()) {
            mEmptyWrapper.visibility = if (mMyOrderAdapter!!.data.isEmpty()) View.VISIBLE else View.GONE
            mRefreshOrder.setEnableLoadMore(false)
            mMyOrderAdapter!!.notifyDataSetChanged()
        } else {
            mRefreshOrder.setEnableLoadMore(true)
            mEmptyWrapper.visibility = View.GONE
            mMyOrderAdapter!!.addData(listData.items)
            // For example, if count is 25 and 20 rows are held after adding, load-more stays on
            // for an authenticated doctor; once 25 are held, it turns off.
            mRefreshOrder.setEnableLoadMore(DoctorHelper.getInstance().isAuthenticationThrough
                    && mMyOrderAdapter!!.data.size < listData.count)
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "filter_type_msg")
    fun updateFilterType(msg: FilterTypeMsg) {
        // A positive sort in the message toggles the current order instead of copying it: ASC
        // becomes DESC, and any other value becomes ASC. A non-positive sort copies only the
        // inquiry type.
        if (msg.sort > 0) {
            when (mFilter.sort) {
                OrderConstant.ASC.index -> mFilter.sort = OrderConstant.DESC.index
                else -> mFilter.sort = OrderConstant.ASC.index
            }
        } else {
            mFilter.inquiryType = msg.inquiryType
        }

        // The filter is still updated while the fragment is not resumed, and the autoRefresh in
        // onResume loads with it later.
        if (!isResumed) {
            return
        }

        mRefreshOrder.autoRefresh()
    }

    /**
     * Pending indicators are stopped so that no spinner stays up while the fragment is not
     * visible.
     */
    override fun onPause() {
        super.onPause()
        mRefreshOrder.finishRefresh()
        mRefreshOrder.finishLoadMore()
    }

    override fun onResume() {
        super.onResume()
        // The current filter is posted under "yb_home_change_filter" before the refresh, so
        // subscribers to that tag see the same sort and inquiry type this list loads with.
        Bus.post(mFilter, "yb_home_change_filter")
        mRefreshOrder.autoRefresh()
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_info")
    fun onDoctorRefresh(doctorInfo: DoctorInfo) {
        renderAuditState()
    }

    /**
     * The method returns true only when the banner is shown with paging disabled. An authenticated
     * doctor gets both gestures re-enabled and false.
     */
    private fun renderAuditState(): Boolean {
        if (DoctorHelper.getInstance().isAuthenticationThrough) {
            ViewUtils.gone(*arrayOf(authenticationWrapper))
            mRefreshOrder.setEnableLoadMore(true)
            mRefreshOrder.setEnableRefresh(true)
            return false
        }

        val auditInfo = DoctorHelper.getInstance().auditInfo
        mRefreshOrder.setEnableRefresh(false)
        mRefreshOrder.setEnableLoadMore(false)
        // A missing audit record or a null state is treated as not yet submitted.
        if (auditInfo == null || auditInfo.audit_state == null) {
            // 未审核
            ViewUtils.show(*arrayOf(authenticationWrapper))
            goAuditTv.text = "去认证"
            auditStateTv.text = "请完成医生认证"
        } else if (auditInfo.audit_state == AuditStateConstant.AUDIT_VERIFYING.verifyState) {
            // 审核中
            ViewUtils.show(*arrayOf(authenticationWrapper))
            goAuditTv.text = "审核中"
            auditStateTv.text = "您的认证信息已提交"
        } else if (auditInfo.audit_state == AuditStateConstant.AUDIT_VERIFY_FAIL.verifyState) {
            // 审核失败
            ViewUtils.show(*arrayOf(authenticationWrapper))
            goAuditTv.text = "审核失败"
            auditStateTv.text = "您的认证信息已提交"
        } else {
            // An unrecognised state hides the banner but leaves refresh and load-more disabled, as
            // set above.
            ViewUtils.gone(*arrayOf(authenticationWrapper))
            return false
        }
        return true
    }

    companion object {
        fun newInstance(): FinishedOrderFragment = FinishedOrderFragment()
    }
}
