/*
 * An activity that searches chronic patients by name and keeps a row of recent keys. The text
 * watcher only shows or hides the clear button. When the box becomes empty, it also hides results
 * and asks the presenter for history. A search starts only from the keyboard search action, the
 * search button or a history tap, each through search(). The presenter answers with showHistory,
 * showSearchResult or loadFailed. The history row and the result list take turns on screen.
 */
package com.brivarex.doctor.service.mvp.ui.chronic

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.jess.arms.di.component.AppComponent
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.base.YBaseActivity
import com.brivarex.doctor.service.di.component.DaggerChronicPatientSearchComponent
import com.brivarex.doctor.service.mvp.contract.ChronicPatientSearchContract
import com.brivarex.doctor.service.mvp.model.api.entity.ChronicConsultPatient
import com.brivarex.doctor.service.mvp.model.api.netv2.ListData
import com.brivarex.doctor.service.mvp.presenter.ChronicPatientSearchPresenter
import com.brivarex.doctor.service.utils.RvUtils
import com.brivarex.doctor.service.utils.SizeUtils
import java.util.ArrayList

/**
 * Searches chronic patients by name. While the box is empty the recent keys show instead of the
 * results; tapping one searches it again.
 */
class ChronicPatientSearchActivity : YBaseActivity<ChronicPatientSearchPresenter>(), ChronicPatientSearchContract.View {

    /**
     * The container that holds the history TextViews, which the Flow helper arranges.
     */
    @BindView(R.id.flow_layout)
    lateinit var flowLayout: ConstraintLayout

    @BindView(R.id.constrain_flows)
    lateinit var flowController: Flow

    @BindView(R.id.search_key_input)
    lateinit var searchKeyInput: EditText

    @BindView(R.id.list)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.history_container)
    lateinit var historyView: RelativeLayout

    @BindView(R.id.delete_btn)
    lateinit var deleteBtn: View

    /**
     * Built with false, the same flag ChronicPatientListFragment passes for index 0.
     */
    private val mAdapter = ChronicPatientAdapter(false)
    /**
     * Tracks the history TextViews added to flowLayout. The next showHistory can then remove them
     * without touching the layout's other children.
     */
    private val mHistoryViews = ArrayList<View>()

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerChronicPatientSearchComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_chronic_patient_search

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        RvUtils.setEmptyView(recyclerView, mAdapter)
        searchKeyInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // isNullOrEmpty treats a null Editable the same as an empty one.
                val empty = s.isNullOrEmpty()
                deleteBtn.visibility = if (empty) View.GONE else View.VISIBLE
                if (empty) {
                    // Emptying the box hides results and reloads history. Typing text does not
                    // search by itself.
                    recyclerView.visibility = View.GONE
                    mPresenter?.readHistory()
                }
            }
        })
        // Only the search action is consumed. Other actions return false and keep their default
        // handling.
        searchKeyInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
        // The starting state matches an empty box: no clear button, no results, and history
        // requested.
        deleteBtn.visibility = View.GONE
        recyclerView.visibility = View.GONE
        mPresenter?.readHistory()
    }

    @OnClick(R.id.delete_btn, R.id.close_btn, R.id.delete_history_btn, R.id.search_btn)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Setting empty text fires afterTextChanged, which hides results and reloads history.
            R.id.delete_btn -> searchKeyInput.setText("")
            R.id.close_btn -> finish()
            R.id.delete_history_btn -> mPresenter?.clearHistory()
            R.id.search_btn -> search()
        }
    }

    private fun search() {
        // The key is trimmed, so input of only spaces counts as empty. It gets a prompt, not a
        // request.
        val key = searchKeyInput.text.toString().trim()
        if (key.isEmpty()) {
            showMessage("请输入患者姓名")
            return
        }
        mPresenter?.search(key)
    }

    override fun showHistory(data: ArrayList<String>) {
        // Old history views are removed first, so each call rebuilds the row from data and does
        // not add to it. Empty data leaves the row empty.
        mHistoryViews.forEach { flowLayout.removeView(it) }
        mHistoryViews.clear()
        data.forEach { key ->
            val tv = TextView(this)
            // Flow refers to children by id, so each TextView needs a fresh generated id.
            tv.id = View.generateViewId()
            tv.text = key
            tv.setPadding(SizeUtils.dp2px(10f), SizeUtils.dp2px(4f), SizeUtils.dp2px(10f), SizeUtils.dp2px(4f))
            tv.setBackgroundResource(R.color.main_background)
            tv.setOnClickListener {
                // setText fires the text watcher first. The cursor then moves to the end, and the
                // search runs with that key.
                searchKeyInput.setText(key)
                searchKeyInput.setSelection(key.length)
                search()
            }
            flowLayout.addView(tv)
            mHistoryViews.add(tv)
        }
        // Flow arranges only the ids listed here. The array is replaced to match mHistoryViews,
        // and an empty array leaves nothing to arrange.
        flowController.referencedIds = mHistoryViews.map { it.id }.toIntArray()
        // The row shows only when there is history and the box is empty. For example, three keys
        // and an empty box show it, while the same keys with any typed text hide it, so a late
        // history answer cannot cover results.
        historyView.visibility = if (data.isEmpty() || searchKeyInput.text.isNotEmpty()) View.GONE else View.VISIBLE
    }

    override fun showSearchResult(list: ListData<ChronicConsultPatient>) {
        // Results take the history row's place on screen.
        historyView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        // The data is replaced, not appended, so each search shows only its own matches.
        mAdapter.setNewData(list.items)
        // Turning the empty view on here means a search with no matches shows it.
        mAdapter.isUseEmpty(true)
    }

    override fun loadFailed(rc: Int, msg: String) {
        // Only the message is shown. The visibility of history and results stays as it was.
        showMessage(msg)
    }
}
