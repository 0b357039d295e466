/*
 * Lets the user build a list of Chinese herbs with a dose for each, then either returns the list
 * to the caller or saves it as a new or edited common prescription through the presenter. The int
 * extra under KEY_PURPOSE picks the mode. The mode sets the title, which import buttons are shown,
 * how mList is seeded and which submit path the confirm button runs. Typing in the search field
 * calls the presenter's loadList, and results come back through showList into the horizontal
 * library list. Tapping a library item appends it to mList, and dose edits in the main adapter
 * refresh the totals and record lastChangedPosition. Every submit path runs the dose, shelf-state
 * and blank-count checks first.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.annimon.stream.Stream
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.base.YBaseActivity
import com.brivarex.doctor.service.app.utils.BigDecimalUtil
import com.brivarex.doctor.service.app.utils.RouterNav
import com.brivarex.doctor.service.di.component.DaggerAddChineseMedComponent
import com.brivarex.doctor.service.mvp.contract.AddChineseMedContract
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed
import com.brivarex.doctor.service.mvp.model.api.entity.CommonChinesePrescription
import com.brivarex.doctor.service.mvp.presenter.AddChineseMedPresenter
import com.brivarex.doctor.service.mvp.ui.medical.adapter.AddChineseMedAdapter
import com.brivarex.doctor.service.mvp.ui.medical.adapter.AddChineseMedLibAdapter
import com.brivarex.doctor.service.mvp.ui.medical.dialog.CommonPrescriptionNameEditDialog
import com.brivarex.doctor.service.utils.KeyboardUtils
import com.brivarex.doctor.service.utils.RxUtils
import com.brivarex.doctor.service.utils.ToastUtils
import com.brivarex.doctor.service.utils.ViewUtils
import com.brivarex.doctor.service.widget.TextDrawableView
import com.brivarex.doctor.service.widget.dialog.DialogUtils
import java.io.Serializable
import java.math.BigDecimal

/**
 * Acts as the View of AddChineseMedContract. The presenter is injected by Dagger and calls back
 * into showList and the two success methods.
 */
class AddChineseMedActivity : YBaseActivity<AddChineseMedPresenter>(), AddChineseMedContract.View {
    private val mTvBack: TextDrawableView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextDrawableView>(R.id.tv_back) }
    private val mTvTitle: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_title) }
    private val mTvRight: TextDrawableView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextDrawableView>(R.id.tv_right) }
    private val mTvMedLib: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_med_lib) }
    private val mTvCount: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_count) }
    private val mEtKey: AppCompatEditText by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatEditText>(R.id.et_key) }
    private val mLayoutBottom: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.layout_bottom) }
    private val mNestScrollView: NestedScrollView by lazy(LazyThreadSafetyMode.NONE) { findViewById<NestedScrollView>(R.id.nestScrollView) }
    private val mScrollInnerLayout: LinearLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById<LinearLayout>(R.id.scroll_inner_layout) }
    private val mRecyclerView: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.rv_list) }
    private val mRvCmLib: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.rv_cm_lib) }
    private val mImportBtnView: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.common_prescription_btn_wrapper) }
    private val mCommonPrescriptionBtn: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.common_prescription_btn) }
    private val mSaveToCommonBtn: View by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.save_to_common_btn) }

    /**
     * Both adapters are created in initList, which must run before anything touches them.
     */
    private lateinit var mAdapter: AddChineseMedAdapter
    private lateinit var mLibAdapter: AddChineseMedLibAdapter
    /**
     * Working selection shared by mAdapter, the totals, every check and every submit path. Caller
     * extras may replace the whole instance before initList wraps it.
     */
    private var mList = mutableListOf<ChineseMed>()
    /**
     * Backing list for mLibAdapter. showList clears it before each new batch of search results.
     */
    private var mLibList = mutableListOf<ChineseMed>()
    private lateinit var footerView: View
    private var commonPrescriptionNameEditDialog: CommonPrescriptionNameEditDialog? = null
    /**
     * One of the PURPOSE_* constants. It drives initData's setup and the dispatch in submitData.
     */
    var purpose = 0

    /**
     * Set only in modify mode. modifyCommonPrescription uses `!!` on both id and name, so they
     * must be set whenever that path runs.
     */
    private var commonPrescriptionId: Int? = null
    private var commonPrescriptionName: String? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAddChineseMedComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    /**
     * Returns 0 and leaves the layout to initData, which calls setContentView itself.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_add_chinese_med)

        // A missing extra yields 0, which triggers the toast and finish below.
        purpose = intent.getIntExtra(KEY_PURPOSE, 0)
        if (purpose == 0) {
            ToastUtils.showShort("请设置选药目的")
            finish()
        }
        ViewUtils.text(mTvRight, "确定")
        ViewUtils.show(mTvRight)
        mTvBack.setOnClickListener {
            onBackPressed()
        }
        if (purpose == PURPOSE_CHOOSE_MED) {
            ViewUtils.show(mImportBtnView)
            initImportBtnWrapper()
            ViewUtils.text(mTvTitle, "添加药材")
            // Replaces mList with the caller's list, so herbs chosen earlier show up again for
            // editing.
            val medList = intent?.getParcelableArrayListExtra<ChineseMed>(EXTRA_MED_LIST)
            if (medList != null)
                mList = medList
        } else if (purpose == PURPOSE_CHOOSE_MED_BY_COMMON_PRESCRIPTION) {
            ViewUtils.show(mImportBtnView)
            initImportBtnWrapper()
            ViewUtils.text(mTvTitle, "添加药材")
            intent?.getParcelableArrayListExtra<ChineseMed>(EXTRA_MED_LIST)?.apply {
                mList = this
            }
            // This mode opens the common prescription screen straight away. The picked medicines
            // arrive later in onActivityResult and are merged into mList.
            Bundle().apply {
                putInt("purpose", PURPOSE_CHOOSE_MED)
                RouterNav.goForResult(this@AddChineseMedActivity, "/app/commonChinesePrescription", this, REQUEST_FOR_IMPORT_COMMON_CHINESE_PRESCRIPTION)
            }
        } else if (purpose == PURPOSE_ADD_COMMON_PRESCRIPTION) {
            ViewUtils.gone(mImportBtnView)
            ViewUtils.text(mTvTitle, "新增常用方")
        } else if (purpose == PURPOSE_MODIFY_COMMON_PRESCRIPTION) {
            ViewUtils.gone(mImportBtnView)
            ViewUtils.text(mTvTitle, "编辑常用方")
            // The prescription extra is required in this mode, because `!!` throws if it is
            // absent.
            val prescription = intent?.getParcelableExtra<CommonChinesePrescription>(KEY_COMMON_PRESCRIPTION)!!
            commonPrescriptionId = prescription.id
            commonPrescriptionName = prescription.name
            // A null or empty medicine list leaves mList empty. Otherwise each medicine is
            // converted to a ChineseMed and appended.
            prescription.medicines?.apply {
                if (size > 0) mList.addAll(convertChineseMedList(this))
            }
        } else {
            ToastUtils.showShort("请传选药原因")
            finish()
        }

        // Runs after mList has been settled, so the adapter wraps the final list instance. It also
        // runs before initLogic, which depends on footerView existing.
        initList()
        initLogic()
    }

    /**
     * Asks for confirmation only when at least one herb is selected, because leaving discards the
     * list.
     */
    override fun onBackPressed() {
        if (mList.size > 0) {
            DialogUtils.showCommonDialog(this, "返回后，药品将不被保存，确认退出吗？") {
                KeyboardUtils.closeKeyboard(activity)
                killMyself()
            }
        } else {
            KeyboardUtils.closeKeyboard(activity)
            killMyself()
        }
    }

    private fun initList() {
        mRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            ArmsUtils.configRecyclerView(this, layoutManager)
            mAdapter = AddChineseMedAdapter(mList)
            adapter = mAdapter
            // Positions at or beyond the data size belong to the footer and are ignored.
            mAdapter.setOnItemChildClickListener { _, view, position ->
                if (position >= mAdapter.data.size) return@setOnItemChildClickListener
                when (view.id) {
                    R.id.iv_del -> {
                        mList.removeAt(position)
                        // Keeps lastChangedPosition on the same item after a removal. For example,
                        // with the edited item at 3, deleting item 1 moves it to 2, and deleting
                        // item 3 itself resets it to -1.
                        if (position < lastChangedPosition) lastChangedPosition--
                        else if (position == lastChangedPosition) lastChangedPosition = -1
                        mAdapter.setNewData(mList)
                        updateStatData()
                    }
                }
            }
            mAdapter.addFooterView(getFooterView())
            // The callback gets the index of the row whose dose was edited, which the dose checks
            // later inspect.
            mAdapter.onEditWatcher {
                updateStatData()
                lastChangedPosition = it
            }

            // An editor action with code 6 from a dose field behaves like tapping the footer add
            // button.
            mAdapter.onEditAction {
                when (it) {
                    6 -> onAddDrugBtnClick()
                }
            }
            updateStatData()
        }

        mRvCmLib.apply {
            layoutManager = LinearLayoutManager(activity).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            ArmsUtils.configRecyclerView(this, layoutManager)
            mLibAdapter = AddChineseMedLibAdapter(mLibList)
            adapter = mLibAdapter
            // Herbs already in mList, matched by product_id, are ignored, and only items with
            // state 0 are added. Adding an item also clears the search field and records it as the
            // adapter's lastAddMed.
            mLibAdapter.setOnItemClickListener { adapter, view, position ->
                mLibAdapter.data[position].apply {
                    if (hasAddedData(this)) {
                        return@setOnItemClickListener
                    }
                    if (state == 0) { // 可购买
                        clearSearchEditFocus()
                        mList.add(this)
                        mAdapter.lastAddMed = this
                        mAdapter.notifyDataSetChanged()
                        updateStatData()
                    }
                }
            }
        }

    }

    /**
     * The import button opens the common prescription picker for a result. The save button runs
     * the same save flow as the confirm button in add mode.
     */
    private fun initImportBtnWrapper() {
        mCommonPrescriptionBtn.setOnClickListener {
            Bundle().apply {
                putInt("purpose", PURPOSE_CHOOSE_MED)
                RouterNav.goForResult(this@AddChineseMedActivity, "/app/commonChinesePrescription", this, REQUEST_FOR_IMPORT_COMMON_CHINESE_PRESCRIPTION)
            }
        }
        mSaveToCommonBtn.setOnClickListener {
            saveCommonPrescription()
        }
    }


    /**
     * First checks the dose of the last edited row. If that row is over its maximum, confirming
     * the dialog continues to the search field, while an under-minimum dose stops here. At exactly
     * 20 herbs the user must confirm before adding more. Focusing the search field fires the focus
     * listener, which shows the search panel and keyboard.
     */
    private fun onAddDrugBtnClick() {
        if (!checkMaxAndMinDose(Runnable {
                mEtKey.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                }
                scrollToBottom()
            }, Runnable { })
        ) return
        if (mList.size == 20) {
            DialogUtils.showCommonDialog(activity, "您已开具20味药品，确定继续添加吗？") {
                mEtKey.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                }
                scrollToBottom()
            }
        } else {
            mEtKey.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
            }
            scrollToBottom()
        }
    }

    /**
     * Index in mList of the row whose dose was last edited, or -1 when there is none.
     */
    private var lastChangedPosition = -1

    /**
     * Checks only the last edited row and returns true when its count is within range. For
     * example, count "35" with max_dose 30 shows the over-max dialog and resets the index to -1,
     * so a second call passes. Count "3" with min_dose 5 keeps the index, so the warning repeats
     * until the dose changes. An empty count skips both checks. When this returns false, the
     * caller stops, and the runnables decide whether to continue after the dialog.
     */
    private fun checkMaxAndMinDose(confirmExceedMax: Runnable?, confirmExceedMin: Runnable?): Boolean {
        // 判断是否超过最大剂量
        if (lastChangedPosition != -1 && lastChangedPosition <= mList.size - 1) {
            val item = mList[lastChangedPosition]
            val num = item.count!!
            if (num != "" && num.toInt() > item.max_dose!!.toInt()) {
                lastChangedPosition = -1
                val message = String.format("%s已超过最大剂量%d克，确认添加吗？", item.med_name, item.max_dose?.toInt())
                DialogUtils.showCommonDialog(activity, message) { confirmExceedMax?.run() }
                return false
            }
        }

        // 判断是否低于最小剂量
        if (lastChangedPosition != -1 && lastChangedPosition <= mList.size - 1) {
            val item = mList[lastChangedPosition]
            val num = item.count!!
            if (num != "" && num.toInt() < item.min_dose!!.toInt()) {
                val message = String.format("%s低于最小剂量%d克，无法进行加工配送，请重新输入剂量。", item.med_name, item.min_dose?.toInt())
                DialogUtils.showCommonDialog(activity, message) { confirmExceedMin?.run() }
                return false
            }
        }
        return true
    }

    /**
     * Inflated against the list's parent to get layout params without attaching it. The stored
     * footerView is later hidden and shown by the focus listener and measured by scrollToBottom.
     */
    private fun getFooterView(): View {
        footerView = layoutInflater.inflate(R.layout.view_add_med_btn, mRecyclerView.parent as ViewGroup, false)
        footerView.setOnClickListener {
            onAddDrugBtnClick()
        }
        return footerView
    }

    /**
     * Hides the summary when mList is empty. The herb count includes rows with blank counts, but
     * the price sums price × count only over rows with a count. For example, 1.5×10 plus 2×5 gives
     * 25.
     */
    private fun updateStatData() {
        var total = 0
        val cnt = mList.size
        if (cnt <= 0) {
            ViewUtils.gone(mTvCount)
            return
        } else {
            ViewUtils.show(mTvCount)
        }

        mList.forEach {
            val num = it.count
            if (num == null || num.isEmpty()) return@forEach
            total += num.toInt()
        }
        val price = Stream.of(mList)
            .filter {
                val num = it.count
                num != null && !num.isEmpty()
            }
            .map {
                BigDecimalUtil.safeMultiply(it.price, it.count?.toInt())
            }
            .reduce { x, y ->
                x.add(y)
            }
            .orElse(BigDecimal.ZERO)

        ViewUtils.text(mTvCount, "共${cnt}味、${price}元")
    }


    /**
     * The watcher reloads library results on every text change. Gaining focus opens the keyboard
     * after a 300 ms delay, shows the bottom panel and makes the footer invisible while keeping
     * its space, and losing focus reverses all of this.
     */
    private fun initLogic() {
        mEtKey.addTextChangedListener(watcher)
        mEtKey.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                addObservable(RxUtils.applyDelay(300)
                    .subscribe {
                        KeyboardUtils.openKeyboard(mEtKey)
                    })
                ViewUtils.show(mLayoutBottom)
                ViewUtils.invisible(footerView)
            } else {
                KeyboardUtils.closeKeyboard(activity)
                ViewUtils.gone(mLayoutBottom)
                ViewUtils.show(footerView)
            }
        }
        // Returns clearSearchEditFocus's result, so a touch is consumed only when it actually
        // cleared the search focus.
        mNestScrollView.setOnTouchListener { _, _ ->
            clearSearchEditFocus()
        }
        mTvRight.setOnClickListener {
            submitData()
        }
    }

    private fun scrollToBottom() {
        // Posted so the measurement happens after pending layout from focus and visibility
        // changes. For example, inner 2000 minus viewport 1200 minus footer 150 scrolls to 650,
        // and negative offsets clamp to 0.
        Handler().post {
            if (mNestScrollView != null && mScrollInnerLayout != null) {
                val offset = mScrollInnerLayout.height - mNestScrollView.measuredHeight * 1 - footerView.measuredHeight * 1
                mNestScrollView.scrollTo(0, if (offset < 0) 0 else offset)
            }
        }
    }


    /**
     * Clearing the text fires the watcher, which reloads library results with an empty key.
     * Returns whether focus was cleared.
     */
    private fun clearSearchEditFocus(): Boolean {
        if (mEtKey != null && mEtKey.isFocused) {
            mEtKey.clearFocus()
            mEtKey.setText("")
            return true
        }
        return false
    }


    /**
     * Any purpose outside the four constants does nothing.
     */
    private fun submitData() {
        when (purpose) {
            PURPOSE_ADD_COMMON_PRESCRIPTION -> {
                saveCommonPrescription()
            }
            PURPOSE_CHOOSE_MED -> {
                submitResult()
            }
            PURPOSE_MODIFY_COMMON_PRESCRIPTION -> {
                modifyCommonPrescription()
            }
            PURPOSE_CHOOSE_MED_BY_COMMON_PRESCRIPTION -> {
                submitResult()
            }
        }
    }

    /**
     * If the last dose exceeds its maximum, confirming returns the list at once, without the
     * shelf-state and blank checks. Otherwise all checks run, and mList goes back as a
     * Serializable under EXTRA_SELECTED_LIST on this activity's own incoming intent.
     */
    private fun submitResult() {
        if (!checkMaxAndMinDose(Runnable {
                KeyboardUtils.closeKeyboardDelay(activity)
                intent?.apply {
                    putExtra(EXTRA_SELECTED_LIST, mList as Serializable)
                    setResult(Activity.RESULT_OK, this)
                    finish()
                }
            }, Runnable { })
        ) return

        if (!checkMedState()) return
        if (checkBlank()) {
            showMessage("请输入数量")
            return
        }
        KeyboardUtils.closeKeyboardDelay(activity)
        intent?.apply {
            putExtra(EXTRA_SELECTED_LIST, mList as Serializable)
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    /**
     * Runs the same checks as submitResult and also rejects an empty list. It then asks for a
     * name, and the presenter's success callback closes the screen.
     */
    private fun saveCommonPrescription() {
        if (!checkMaxAndMinDose(Runnable {
                showNameDialogAndSavePrescription()
            }, Runnable { })
        ) return
        if (!checkMedState()) return
        if (checkBlank()) {
            showMessage("请输入数量")
            return
        }
        if (mList.size == 0) {
            showMessage("请选择药品")
            return
        }
        KeyboardUtils.closeKeyboardDelay(activity)
        showNameDialogAndSavePrescription()
    }

    /**
     * Reuses the name and id captured in initData, so no name dialog is shown.
     */
    private fun modifyCommonPrescription() {
        if (!checkMaxAndMinDose(Runnable {
                mPresenter?.modifyCommonPrescriptions(commonPrescriptionId!!, commonPrescriptionName!!, mList)
            }, Runnable { })
        ) return
        if (!checkMedState()) return
        if (checkBlank()) {
            showMessage("请输入数量")
            return
        }
        if (mList.size == 0) {
            showMessage("请选择药品")
            return
        }
        KeyboardUtils.closeKeyboardDelay(activity)

        mPresenter?.modifyCommonPrescriptions(commonPrescriptionId!!, commonPrescriptionName!!, mList)
    }

    /**
     * The dialog is built once and reused. On confirm it sends the entered name with the current
     * mList, and a second show is skipped while it is already on screen.
     */
    private fun showNameDialogAndSavePrescription() {
        if (commonPrescriptionNameEditDialog == null) {
            commonPrescriptionNameEditDialog = CommonPrescriptionNameEditDialog(this).apply {
                setOnDialogListener(object : CommonPrescriptionNameEditDialog.OnDialogListener {
                    override fun onConfirm(content: String) {
                        mPresenter?.saveCommonPrescriptions(content, mList)
                    }

                    override fun onCancel() {
                    }

                })
            }
        }
        if (commonPrescriptionNameEditDialog?.isShowing == true) return
        commonPrescriptionNameEditDialog?.show()
    }


    /**
     * Any non-null, non-zero state counts as off-shelf. Names are joined with "、" and the last
     * separator is dropped, so A and B become "A、B" before the suffix is added. One or more
     * matches show the dialog and return false.
     */
    private fun checkMedState(): Boolean {
        val hasOffShelfMedList = mutableListOf<ChineseMed>()
        for (med in mList) {
            if (med.state != null && med.state != 0) {
                // 下架
                hasOffShelfMedList.add(med)
            }
        }
        if (hasOffShelfMedList.size > 0) {
            var text = ""
            hasOffShelfMedList.forEach { text += "${it.med_name}、" }
            text = text.subSequence(0, text.length - 1).toString()
            text += "药品已下架，请修改药方"
            DialogUtils.showCommonDialog(this, text) {}
            return false
        }
        return true
    }

    /**
     * Returns true as soon as any herb has a null or empty count.
     */
    private fun checkBlank(): Boolean {
        for (med in mList) {
            val num = med.count
            if (num == null || num.isEmpty()) return true
        }
        return false
    }

    /**
     * Matches by product_id only, like contains below.
     */
    private fun hasAddedData(item: ChineseMed): Boolean {
        for (i in mList) {
            if (item.product_id == i.product_id) return true
        }
        return false
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Clears old results first, so null data leaves the library list empty. The adapter receives
     * the current selection before new data is appended.
     */
    override fun showList(data: List<ChineseMed>?) {
        mLibList.clear()
        mLibAdapter.notifyDataSetChanged()
        if (data != null) {
            mLibAdapter.setAddedList(mList)
            mLibAdapter.addData(data)
        }
    }

    /**
     * Called by the presenter after a save succeeds. It returns RESULT_OK without data and closes
     * the screen.
     */
    override fun onSaveCommonPrescriptionSuccess() {
        KeyboardUtils.closeKeyboardDelay(activity)
        ToastUtils.showShort("保存常用方成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Called by the presenter after a modify succeeds, with the same result as a save.
     */
    override fun onModifyCommonPrescriptionSuccess() {
        ToastUtils.showShort("保存常用方成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Only afterTextChanged acts, passing the whole field text as the search key.
     */
    private val watcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            mPresenter?.loadList(editable.toString())
        }

        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Drops medicines whose product_id is already in mList, so re-importing adds no duplicates of
     * existing herbs.
     */
    private fun addCommonPrescriptionMedicines(list: List<CommonChinesePrescription.Medicine>) {
        mList.addAll(filterAlreadyContainsMed(convertChineseMedList(list)))
        mAdapter.notifyDataSetChanged()
        updateStatData()
    }

    private fun convertChineseMedList(list: List<CommonChinesePrescription.Medicine>): MutableList<ChineseMed> {
        val mutableListOf = mutableListOf<ChineseMed>()
        list.forEach {
            mutableListOf.add(convertChineseMed(it))
        }
        return mutableListOf
    }

    /**
     * Checks each candidate against mList as it stood before the import, not against earlier
     * candidates.
     */
    private fun filterAlreadyContainsMed(list: MutableList<ChineseMed>): MutableList<ChineseMed> {
        val mutableListOf = mutableListOf<ChineseMed>()
        list.forEach {
            val contains = contains(it)
            if (!contains) {
                mutableListOf.add(it)
            }
        }
        return mutableListOf
    }

    private fun contains(med: ChineseMed): Boolean {
        for (item in mList) {
            if (item.product_id == med.product_id) {
                return true
            }
        }
        return false
    }

    /**
     * Arguments are positional and must follow the ChineseMed constructor order. sale_num fills
     * both the count string and its BigDecimal form. Null source fields stay null, and dose limits
     * are widened through Long into BigDecimal.
     */
    private fun convertChineseMed(m: CommonChinesePrescription.Medicine): ChineseMed {
        return ChineseMed(
            m.product_id, m.med_name, m.price, m.med_unit, m.sale_num?.toString(),
            m.sale_num?.let { BigDecimal.valueOf(it.toLong()) },
            m.max_dose?.let { BigDecimal.valueOf(it.toLong()) },
            m.min_dose?.let { BigDecimal.valueOf(it.toLong()) },
            m.state
        )
    }

    /**
     * Intent keys, purpose codes and the request code shared with callers and the common
     * prescription screen.
     */
    companion object {
        const val KEY_COMMON_PRESCRIPTION = "common_prescription_id"
        const val KEY_PURPOSE = "add_chinese_med_purpose"

        const val EXTRA_MED_LIST = "med_list"
        const val PURPOSE_ADD_COMMON_PRESCRIPTION = 1 // 新增常用方
        const val PURPOSE_MODIFY_COMMON_PRESCRIPTION = 3 // 编辑常用方
        const val PURPOSE_CHOOSE_MED = 2 // 选药
        const val PURPOSE_CHOOSE_MED_BY_COMMON_PRESCRIPTION = 4 // 通过常用方选药

        const val REQUEST_FOR_IMPORT_COMMON_CHINESE_PRESCRIPTION = 1001  // 导入常用方

        const val EXTRA_SELECTED_LIST = "selected_list"
    }

    override fun isNeedSetStatusBar(): Boolean {
        return false
    }

    /**
     * Merges medicines only for an OK result of the import request. A cancelled import leaves
     * mList unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FOR_IMPORT_COMMON_CHINESE_PRESCRIPTION && resultCode == Activity.RESULT_OK) {
            addCommonPrescriptionMedicines(
                data?.getParcelableArrayListExtra<CommonChinesePrescription.Medicine>("prescription_medicines") as List<CommonChinesePrescription.Medicine>
            )
        }
    }
}
