/*
 * Shows a bottom-sheet dialog listing medicine boxes, where the user can tick entries, open a
 * product detail web page, delete an entry after confirming, or go to the add screen.
 * `initDialogView` wires the clicks and the adapter. `initData` then auto-refreshes, which asks
 * the presenter to load the list. The results come back through the contract's view methods
 * `showList`, `endLoadList` and `delBoxSuccess`. Selection lives in each `MedProductBox`'s
 * `selected` flag inside the adapter's data, and both the count label and the confirm callback are
 * derived from those flags.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.base.YBaseDialogFragment
import com.brivarex.doctor.service.app.utils.RouterNav
import com.brivarex.doctor.service.di.component.DaggerDrCommonMedComponent
import com.brivarex.doctor.service.mvp.contract.DrCommonMedContract
import com.brivarex.doctor.service.mvp.model.api.entity.MedProductBox
import com.brivarex.doctor.service.mvp.model.memory.UserHelper
import com.brivarex.doctor.service.mvp.presenter.DrCommonMedPresenter
import com.brivarex.doctor.service.mvp.ui.ActivityUtils
import com.brivarex.doctor.service.mvp.ui.medical.adapter.MedProductBoxAdapter
import com.brivarex.doctor.service.utils.RvUtils
import com.brivarex.doctor.service.widget.dialog.DialogUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlin.LazyThreadSafetyMode
import java.util.Locale

class DrCommonMedFragment : YBaseDialogFragment<DrCommonMedPresenter>(), DrCommonMedContract.View, View.OnClickListener {
    /**
     * Each view is looked up from `mRootView` on first access, so none may be touched before the
     * root view exists; `NONE` mode skips locking, which suits access from UI callbacks only.
     */
    private val mTvSelectCount by lazy(LazyThreadSafetyMode.NONE) { mRootView.findViewById<AppCompatTextView>(R.id.tv_select_count) }
    private val mIvClose by lazy(LazyThreadSafetyMode.NONE) { mRootView.findViewById<AppCompatImageView>(R.id.iv_close) }
    private val mRefreshLayout by lazy(LazyThreadSafetyMode.NONE) { mRootView.findViewById<SmartRefreshLayout>(R.id.view_refreshLayout) }
    private val mRecyclerView by lazy(LazyThreadSafetyMode.NONE) { mRootView.findViewById<RecyclerView>(R.id.view_recyclerView) }
    private val mTvCancel by lazy(LazyThreadSafetyMode.NONE) { mRootView.findViewById<AppCompatTextView>(R.id.tv_cancel) }
    private val mTvAdd by lazy(LazyThreadSafetyMode.NONE) { mRootView.findViewById<AppCompatTextView>(R.id.tv_add) }
    private val mTvConfirm by lazy(LazyThreadSafetyMode.NONE) { mRootView.findViewById<AppCompatTextView>(R.id.tv_confirm) }
    private lateinit var mAdapter: MedProductBoxAdapter
    /**
     * Handed to the adapter when it is built in `initDialogView`.
     */
    private val mList = ArrayList<MedProductBox>()
    /**
     * Stays null until `setOnDialogListener` is called; confirming then does nothing.
     */
    private var mOnDialogListener: OnDialogListener? = null
    override fun getCustomerTheme(): Int {
        return R.style.BottomDialog
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dr_common_med
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerDrCommonMedComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }


    override fun initDialogView(savedInstanceState: Bundle?) {
        mIvClose.setOnClickListener(this)
        mTvCancel.setOnClickListener(this)
        mTvAdd.setOnClickListener(this)
        mTvConfirm.setOnClickListener(this)
        ArmsUtils.configRecyclerView(mRecyclerView, LinearLayoutManager(context))
        mAdapter = MedProductBoxAdapter(mList)
        mRecyclerView.adapter = mAdapter
        RvUtils.setEmptyView(mRecyclerView, mAdapter)
        // Tapping a row opens its detail page, with the user's token and the row's product id
        // filled into the URL query.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val dataBean = mAdapter.data[position]
            val url = String.format(
                    Locale.CHINA,
                    "https://h5.clinic-app.example/#/drugDetail?token=%s&product_id=%s",
                    UserHelper.getInstance().tokenId,
                    dataBean.productId,
            )
            ActivityUtils.startWebActivity(baseActivity, "药品详情", url)
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val dataBean = mAdapter.data[position]
            when (view.id) {
                R.id.iv_select -> {
                    // Toggling flips the flag on the data item itself, redraws just that row, then
                    // recounts so the label stays in sync.
                    dataBean.selected = !dataBean.selected
                    mAdapter.notifyItemChanged(position)
                    renderCountView()
                }
                R.id.iv_del -> {
                    showDelDialog(dataBean, position)
                }
                else -> {
                }
            }
        }
    }

    private fun renderCountView() {
        // Counts flagged items across the adapter's data; for example, 2 ticked out of 5 rows
        // makes the label read "已选(2)".
        val count = mAdapter.data.filter { it.selected }.size
        val text = String.format(Locale.CHINA, "已选(%d)", count)
        mTvSelectCount.text = text
    }

    private fun showDelDialog(entity: MedProductBox?, position: Int) {
        // A null entity returns without showing the confirmation dialog.
        entity ?: return
        DialogUtils.showCommonDialog(context, "确定删除吗？") {
            // The row position is passed along so that `delBoxSuccess` can remove that same row
            // once the presenter reports success.
            mPresenter?.delBox(entity.id, position)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Load-more is turned off, so pull-to-refresh is the only trigger. `autoRefresh` fires
        // this listener, so the first load takes the same path as a manual pull.
        mRefreshLayout.setOnRefreshListener { loadList() }
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.autoRefresh()
    }

    private fun loadList() {
        mPresenter?.loadList()
    }

    override fun onStart() {
        super.onStart()
        // Runs in `onStart` so the dialog window exists; it spans the full width, wraps its height
        // and sits at the bottom.
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
    }

    override fun onClick(v: View?) {
        when (v) {
            mIvClose -> dismiss()
            mTvCancel -> dismiss()
            mTvAdd -> {
                // Opens the add screen and closes this dialog; this dialog does not reload its
                // list here.
                RouterNav.go(context, "/app/AddWestMedActivity")
                dismiss()
            }
            mTvConfirm -> {
                // Confirm hands the selection to the listener but leaves the dialog open.
                selectedData()
            }
        }
    }

    private fun selectedData() {
        val selectedList = mAdapter.data.filter { it.selected }
        mOnDialogListener?.onConfirm(selectedList)
    }

    override fun endLoadList() {
        // Stops the refresh indicator and turns on the adapter's empty view once a load has ended.
        mRefreshLayout.finishRefresh()
        mAdapter.isUseEmpty(true)
    }

    override fun showList(data: MutableList<MedProductBox>) {
        // Clears the backing list before appending the new results, so each refresh replaces the
        // rows instead of stacking them.
        mList.clear()
        data?.let {
            mAdapter.addData(data)
        }
    }

    override fun delBoxSuccess(position: Int) {
        mAdapter.remove(position)
    }

    fun setOnDialogListener(listener: OnDialogListener) {
        this.mOnDialogListener = listener
    }

    /**
     * Implemented by the caller to receive the ticked boxes when Confirm is pressed.
     */
    interface OnDialogListener {
        fun onConfirm(list: List<MedProductBox>)
    }

    companion object {
        fun newInstance(): DrCommonMedFragment {
            return DrCommonMedFragment()
        }
    }
}
