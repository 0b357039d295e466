/*
 * Lets the user pick Western medicines into a selection by browsing categories (with a
 * pseudo-category of "my usual medicines" pinned first) or by keyword search, then hands the
 * selection back as the activity result. The presenter loads data and reports back through the
 * contract callbacks; each callback is applied only if its key, category and page still match what
 * the screen currently shows. mSelectedList is passed by reference to both medicine adapters and
 * the cart adapter, so every add or remove is followed by notifying the affected adapters and
 * calling renderSelectedData. Paging counters are advanced before a request and rolled back when
 * the request fails.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.annimon.stream.Stream
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.base.YBaseActivity
import com.brivarex.doctor.service.app.utils.RouterNav
import com.brivarex.doctor.service.di.component.DaggerAddWestMedComponent
import com.brivarex.doctor.service.mvp.contract.AddWestMedContract
import com.brivarex.doctor.service.mvp.model.api.entity.MedType
import com.brivarex.doctor.service.mvp.model.api.entity.WestMed
import com.brivarex.doctor.service.mvp.presenter.AddWestMedPresenter
import com.brivarex.doctor.service.mvp.ui.medical.adapter.AddWestMedAdapter
import com.brivarex.doctor.service.mvp.ui.medical.adapter.AddWestMedCarAdapter
import com.brivarex.doctor.service.mvp.ui.medical.adapter.AddWestMedCategoryAdapter
import com.brivarex.doctor.service.mvp.ui.medical.adapter.SectionViewItem
import com.brivarex.doctor.service.mvp.ui.medical.adapter.VIEW_TYPE_MED
import com.brivarex.doctor.service.mvp.ui.medical.adapter.WestMedViewItem
import com.brivarex.doctor.service.utils.KeyboardUtils
import com.brivarex.doctor.service.utils.RxUtils
import com.brivarex.doctor.service.utils.ViewUtils
import com.brivarex.doctor.service.widget.TextDrawableView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.Locale

import kotlin.LazyThreadSafetyMode

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

import org.simple.eventbus.Subscriber

class AddWestMedActivity : YBaseActivity<AddWestMedPresenter>(), AddWestMedContract.View, View.OnClickListener {

    /**
     * The order of these 26 letters fixes the order of sections built in convertProductBoxMed.
     * Membership decides whether an initial gets its own section or falls into the catch-all
     * group.
     */
    val alphaBet = arrayOf(
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    )

    private val mTvBack by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextDrawableView>(R.id.tv_back) }
    private val mTvTitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_title) }
    private val vEtSearch by lazy(LazyThreadSafetyMode.NONE) { findViewById<EditText>(R.id.et_search) }
    private val vRecyclerViewSearch by lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.search_result_rv) }
    private val vSearchRefreshLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById<SmartRefreshLayout>(R.id.search_refresh_layout) }
    private val vRecyclerViewCategory by lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.category_rv) }
    private val vRecyclerViewMed by lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.category_medicine_rv) }
    private val vCategoryMedRefreshLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById<SmartRefreshLayout>(R.id.category_med_refresh_layout) }
    private val vCategoryMedWrapper by lazy(LazyThreadSafetyMode.NONE) { findViewById<LinearLayout>(R.id.category_medicine_list_wrapper) }

    private val mIvGoodsCar by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatImageView>(R.id.iv_goods_car) }
    private val vTvSelectedAmount by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_selected_amount) }
    private val vTvSubmit by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.tv_submit) }
    private val vCarRecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.car_recyclerview) }
    private val mIvClose by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatImageView>(R.id.iv_close) }
    private val mViewCar by lazy(LazyThreadSafetyMode.NONE) { findViewById<LinearLayout>(R.id.view_car) }
    private val mViewBlank by lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(R.id.view_blank) }

    /*搜索关键字返回的数据*/
    private var mSearchResultList: MutableList<WestMed> = mutableListOf()
    /*已选药品*/
    private var mSelectedList: MutableList<WestMed> = mutableListOf()
    /**
     * Backing list of searchResultAdapter. The adapter is built on this same list, so clearing it
     * here and adding through the adapter keep both in step.
     */
    private val mSearchResultViewItemList: MutableList<WestMedViewItem> = mutableListOf()

    /*分类列表*/
    private var categoryList: MutableList<MedType> = mutableListOf()
    /*当前分类下的药品*/
    private var currentCategoryMedList: MutableList<WestMed> = mutableListOf()
    /**
     * Backing list of categoryMedAdapter. It holds SectionViewItem headers (for the
     * usual-medicines grouping) as well as WestMedViewItem rows, hence the MultiItemEntity type.
     */
    private var currentCategoryMedViewItemList: MutableList<MultiItemEntity> = mutableListOf()
    private val categoryMedMap: MutableMap<Int, MutableList<WestMed>> = mutableMapOf()
    /**
     * Last requested page per category id. It is set to 1 when a category is loaded, incremented
     * on load-more and decremented on failure; the category callbacks compare the page they
     * receive against this entry.
     */
    private val categoryMedPageMap: MutableMap<Int, Int> = mutableMapOf()

    /*========================分类list===================*/
    private lateinit var categoryAdapter: AddWestMedCategoryAdapter

    /*========分类药品list=======*/
    private lateinit var categoryMedAdapter: AddWestMedAdapter

    /*=========购物车 item==========*/
    private lateinit var mCarAdapter: AddWestMedCarAdapter

    /*====搜索的item====*/
    private lateinit var searchResultAdapter: AddWestMedAdapter

    /*搜索关键字*/
    private var currentSearchKey = ""
    /**
     * A response for this page replaces the list instead of appending to it.
     */
    private val initPage = 1
    /**
     * Id of the pseudo-category prepended to the category list. Requests for it go to
     * getProductBoxMed instead of the paged getCategoryMed.
     */
    private val fakeMyUsualUseMedCategoryId = -1000
    /**
     * Starts on the pseudo-category, so the first screen shows the usual medicines.
     */
    private var currentMedCategoryId = fakeMyUsualUseMedCategoryId
    private var searchPage = 1
    private val pageSize = 30


    /**
     * Builds the generated Dagger component from the app component and this view, then injects the
     * presenter into this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAddWestMedComponent.builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The content view must be set before anything else, because each lazy view field runs
        // findViewById on first access and caches the result. The init steps create the adapters
        // that initData then uses, so initData runs last.
        setContentView(R.layout.activity_add_west_med)
        mTvTitle.text = "选择药品"
        initClick()
        initSearch()
        initSearchList()
        initCategoryList()
        initCategoryMedList()
        initCarList()
        initData()
    }

    private fun initData() {
        // Seeds the list with the pseudo-category alone so it can be shown and selected before
        // getCategoryList returns. onCategoryListDataGet later rebuilds the list with it first
        // again.
        categoryList.add(getFakeProductBoxMedType())
        categoryAdapter.setSelectedMedCategoryId(fakeMyUsualUseMedCategoryId)
        categoryAdapter.notifyDataSetChanged()
        refreshCategoryMed(fakeMyUsualUseMedCategoryId)
        refreshCategory()
    }

    override fun isNeedSetStatusBar(): Boolean {
        return false
    }

    /**
     * Text equal to currentSearchKey is ignored, so the same text never triggers a second fetch.
     * Blank text returns to the category panel; any other text shows the search panel and restarts
     * the search at page 1. Example: typing "a" then "ab" sends two requests, and the late reply
     * for "a" is dropped in onSearchDataGet because its key no longer equals currentSearchKey.
     */
    private val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val newKey = s.toString()
            if (newKey == currentSearchKey) {
                return
            }
            if (newKey.isBlank()) {
                currentSearchKey = newKey
                mSearchResultViewItemList.clear()
                ViewUtils.gone(vSearchRefreshLayout)
                ViewUtils.show(vCategoryMedWrapper)
            } else {
                ViewUtils.show(vSearchRefreshLayout)
                ViewUtils.gone(vCategoryMedWrapper)
                currentSearchKey = newKey
                refreshSearchResult(currentSearchKey)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
    }

    /**
     * Delay handed to RxUtils.applyDelay before the keyboard is opened on focus.
     */
    private val duration = 300
    private fun initSearch() {
        vEtSearch.addTextChangedListener(watcher)
        vEtSearch.clearFocus()
        // Gaining focus opens the keyboard after the delay, and the subscription is registered
        // through addObservable. Losing focus closes it at once, which onClick relies on when it
        // clears focus before showing the cart.
        vEtSearch.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                addObservable(RxUtils.applyDelay(duration).subscribe {
                    KeyboardUtils.openKeyboard(vEtSearch)
                })
            } else {
                KeyboardUtils.closeKeyboard(activity)
            }
        }
    }

    private fun initClick() {
        mTvBack.setOnClickListener { onBackPressed() }
        mIvGoodsCar.setOnClickListener(this)
        vTvSelectedAmount.setOnClickListener(this)
        mIvClose.setOnClickListener(this)
        mViewBlank.setOnClickListener(this)
        vTvSubmit.setOnClickListener(this)

        // searchPage is advanced before the request, and onSearchDataGetFail rolls it back.
        // Example: after page 1 is loaded, a pull requests page 2; if that fails, searchPage
        // returns to 1.
        vSearchRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            val serachKey = vEtSearch.text.toString()
            if (TextUtils.isEmpty(serachKey)) {
                return@setOnLoadMoreListener
            }
            searchPage += 1
            mPresenter?.searchMed(serachKey, searchPage, pageSize)
        }

        // The usual-medicines list is not paged, so a pull simply fetches it again. For a real
        // category, a missing page entry counts as the first page; otherwise the next page is
        // requested (for example, an entry of 3 requests page 4).
        vCategoryMedRefreshLayout.setOnLoadMoreListener {
            //加载分类药品
            if (currentMedCategoryId == fakeMyUsualUseMedCategoryId) {
                mPresenter?.getProductBoxMed()
            } else {
                var page = categoryMedPageMap[currentMedCategoryId]
                page = if (page == null) {
                    1
                } else {
                    page + 1
                }
                categoryMedPageMap[currentMedCategoryId] = page
                mPresenter?.getCategoryMed(currentMedCategoryId, page, pageSize)
            }
        }
    }

    private fun initSearchList() {
        ArmsUtils.configRecyclerView(vRecyclerViewSearch, LinearLayoutManager(activity))
        // Receives mSelectedList itself so rows can show whether a product is already selected;
        // the selection is changed in place and the adapters are notified afterwards.
        searchResultAdapter = AddWestMedAdapter(mSearchResultViewItemList,mSelectedList)
        vRecyclerViewSearch.adapter = searchResultAdapter
        // After an add, this row is refreshed and the whole category list too, since the same
        // product may appear there. product_view opens the detail page with the product id and
        // whether it is already selected. renderSelectedData runs after any child click.
        searchResultAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as WestMedViewItem
            if (view.id == R.id.btn_add_prescription) {
                if (selectedContains(item.data.productId)) {
                    //同一个不能再次添加 这里可以出个视图提示
                    return@setOnItemChildClickListener
                }
                mSelectedList.add(item.data)
                searchResultAdapter.notifyItemChanged(position)
                categoryMedAdapter.notifyDataSetChanged()
            } else if (view.id == R.id.product_view) {
                val bundle = Bundle()
                if (item.data.productId != null) {
                    bundle.putInt("index_product_id", item.data.productId)
                    bundle.putBoolean("index_is_add", selectedMedContains(item.data.productId))
                    RouterNav.go(activity, "/app/ProductDetailActivity", bundle)
                }
            }
            renderSelectedData()
        }
    }

    /**
     * Event-bus entry point. A null id or an id already selected is ignored. Otherwise the product
     * is looked up in whichever list is visible and added; if it is not found there, nothing
     * changes.
     */
    @Subscriber(tag = "consult_add_rp")
    fun addRp(productId: Int?) {
        if (productId == null || selectedMedContains(productId)) {
            return
        }

        val item = getMedFromCurrentList(productId)
        if (item != null) {
            mSelectedList.add(item)
            searchResultAdapter.notifyDataSetChanged()
            categoryMedAdapter.notifyDataSetChanged()
            renderSelectedData()
        }
    }

    private fun initCarList() {
        ArmsUtils.configRecyclerView(vCarRecyclerView, LinearLayoutManager(activity))
        // Shares mSelectedList with the two medicine adapters, so a removal made through the cart
        // shows up in their add buttons once they are notified.
        mCarAdapter = AddWestMedCarAdapter(mSelectedList)
        vCarRecyclerView.adapter = mCarAdapter
        mCarAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as WestMed
            if (view.id == R.id.btn_delete_med) {
                // Removes the first selected entry whose medicineId matches, then notifies the
                // removal at the clicked position and refreshes both medicine lists.
                listRemoveBreak(item.medicineId)
                mCarAdapter.notifyItemRemoved(position)
                searchResultAdapter.notifyDataSetChanged()
                categoryMedAdapter.notifyDataSetChanged()
            }
            renderSelectedData()
        }
    }

    private fun initCategoryList() {
        ArmsUtils.configRecyclerView(vRecyclerViewCategory, LinearLayoutManager(activity))
        categoryAdapter = AddWestMedCategoryAdapter(categoryList)
        vRecyclerViewCategory.adapter = categoryAdapter
        // A click always highlights the tapped category, but the list is reloaded only when the id
        // differs from the current one. The old items are cleared first so the previous category's
        // medicines are not shown while the request runs. An item with a null id is highlighted
        // without any load.
        categoryAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as MedType
            if (view.id == R.id.category_name_tv) {
                val tempId = item.id
                categoryAdapter.setSelectedMedCategoryId(item.id)
                categoryAdapter.notifyDataSetChanged()

                if (tempId != null) {
                    //重复点击不重新加载
                    if (tempId != currentMedCategoryId) {
                        currentCategoryMedViewItemList.clear()
                        categoryMedAdapter.notifyDataSetChanged()
                        refreshCategoryMed(tempId)
                        currentMedCategoryId = tempId
                    }
                }
            }
        }
    }

    private fun initCategoryMedList() {
        ArmsUtils.configRecyclerView(vRecyclerViewMed, LinearLayoutManager(activity))
        categoryMedAdapter = AddWestMedAdapter(currentCategoryMedViewItemList,mSelectedList)
        vRecyclerViewMed.adapter = categoryMedAdapter
        // Works like the search list's handler; after an add, the whole search list is refreshed
        // because the same product may be listed there.
        categoryMedAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as WestMedViewItem
            if (view.id == R.id.btn_add_prescription) {
                //添加药品 但同一个不能再次添加
                if (selectedContains(item.data.productId)) {
                    //这里可以出个错误提示
                    return@setOnItemChildClickListener
                }
                mSelectedList.add(item.data)
                categoryMedAdapter.notifyItemChanged(position)
                searchResultAdapter.notifyDataSetChanged()
            } else if (view.id == R.id.product_view) {
                //详情
                val bundle = Bundle()
                if (item.data.productId != null) {
                    bundle.putInt("index_product_id", item.data.productId)
                    bundle.putBoolean("index_is_add", selectedMedContains(item.data.productId))
                    RouterNav.go(activity, "/app/ProductDetailActivity", bundle)
                }
            }
            renderSelectedData()
        }
    }


    private fun refreshCategory() {
        mPresenter?.getCategoryList()
    }

    /**
     * 请求分类里面的药品数据
     */
    private fun refreshCategoryMed(categoryId: Int) {
        // Setting the page entry to 1 lets the first-page reply pass the page check in
        // onCategoryMedDataGet, while late replies for older pages of this category are dropped.
        if (categoryId == fakeMyUsualUseMedCategoryId) {
            mPresenter?.getProductBoxMed()
        } else {
            categoryMedPageMap[categoryId] = 1
            mPresenter?.getCategoryMed(categoryId, 1, pageSize)
        }
    }

    /**
     * 刷新搜索结果
     */
    private fun refreshSearchResult(searchKey: String) {
        // An empty key is ignored. Otherwise the page is reset and the old results are cleared
        // before the request so they do not stay on screen.
        if (searchKey.isEmpty()) {
            return
        }
        searchPage = 1
        mSearchResultViewItemList.clear()
        searchResultAdapter.notifyDataSetChanged()
        mPresenter?.searchMed(searchKey, searchPage, pageSize)
    }

    /**
     * Example: 3 selected items give "已选3种药品" and an orange submit button. With none, the text is
     * emptied and the button turns gray; onClick still refuses to submit an empty selection.
     */
    private fun renderSelectedData() {
        val total = mSelectedList.size
        if (total > 0) {
            val desc = String.format(Locale.CHINA, "已选%d种药品", total)
            ViewUtils.text(vTvSelectedAmount, desc)
            ViewUtils.backgroundColor(activity, vTvSubmit, R.color.color_orange_2)
        } else {
            ViewUtils.text(vTvSelectedAmount, "")
            ViewUtils.backgroundColor(activity, vTvSubmit, R.color.gray_b)
        }
    }

    override fun getActivity(): Activity {
        return this
    }


    /*===搜索回调===*/
    override fun onSearchDataGet(
        key: String,
        page: Int,
        data: MutableList<WestMed>,
        hasMore: Boolean
    ) {
        // Stale replies are discarded: both the page and the key must match the current search
        // state.
        if (page != searchPage || key != currentSearchKey) return
        // A first page replaces the list and sets the no-more-data flag from hasMore. A later page
        // is appended and ends the load-more state.
        if (page == initPage) {
            //第一页
            mSearchResultViewItemList.clear()
            searchResultAdapter.addData(convertWestMedList(data))
            if (hasMore) {
                vSearchRefreshLayout.setNoMoreData(false)
            } else {
                vSearchRefreshLayout.setNoMoreData(true)
            }
        } else {
            searchResultAdapter.addData(convertWestMedList(data))
            if (hasMore) {
                vSearchRefreshLayout.finishLoadMore()
            } else {
                vSearchRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * Applies only to the current search. A failed later page rolls searchPage back, so the next
     * pull retries the same page.
     */
    override fun onSearchDataGetFail(key: String, page: Int, msg: String) {
        if (page != searchPage || key != currentSearchKey) return
        if (page == initPage) {
            showMessage(msg)
        } else {
            showMessage(msg)
            searchPage -= 1
            vSearchRefreshLayout.finishLoadMore()
        }
    }

    /*===分类药品回调===*/
    override fun onCategoryMedDataGet(
        categoryId: Int,
        page: Int,
        data: MutableList<WestMed>,
        hasMore: Boolean
    ) {
        // Applied only if this category is still selected and its page entry equals the reply's
        // page. Example: the user is on category 5 at page 2 and switches to 7; a late page-2
        // reply for 5 is ignored because currentMedCategoryId is now 7.
        val pageFinal = categoryMedPageMap[categoryId]
        if (currentMedCategoryId == categoryId && pageFinal != null) {
            if (page == pageFinal) {
                //请求结果与当前的分类保持相同
                if (page == initPage) {
                    //第一页
                    currentCategoryMedViewItemList.clear()
                    categoryMedAdapter.addData(convertWestMedList(data))
                    if (hasMore) {
                        vCategoryMedRefreshLayout.setNoMoreData(false)
                    } else {
                        vCategoryMedRefreshLayout.setNoMoreData(true)
                    }
                } else {
                    categoryMedAdapter.addData(convertWestMedList(data))
                    if (hasMore) {
                        vCategoryMedRefreshLayout.finishLoadMore()
                    } else {
                        vCategoryMedRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
    }

    override fun onCategoryMedDataGetFail(categoryId: Int, page: Int, msg: String) {
        val pageFinal = categoryMedPageMap[categoryId]
        if (currentMedCategoryId == categoryId && pageFinal != null) {
            if (page == pageFinal) {
                if (page == initPage) {
                    showMessage(msg)
                } else {
                    showMessage(msg)
                    // Rolls the page entry back so the next load-more requests the same page
                    // again.
                    categoryMedPageMap[categoryId] = page - 1
                    vCategoryMedRefreshLayout.finishLoadMore()
                }
            }
        }
    }

    /**
     * 这里需要在数据最前添加 我的常用药
     */
    override fun onCategoryListDataGet(medTypeList: MutableList<MedType>) {
        // Rebuilds the list from scratch with a fresh pseudo-category first, so a repeated reply
        // never duplicates entries.
        categoryList.clear()
        categoryList.add(getFakeProductBoxMedType())
        categoryList.addAll(medTypeList)
        categoryAdapter.notifyDataSetChanged()
    }

    /**
     * 我的常用药
     */
    override fun onProductBoxMedDataGet(productBoxMedList: List<WestMed>?) {
        // Applied only while the pseudo-category is selected. The list is always marked as having
        // no more data because it arrives in one piece.
        if (currentMedCategoryId == fakeMyUsualUseMedCategoryId) {
            currentCategoryMedViewItemList.clear()
            categoryMedAdapter.addData(convertProductBoxMed(productBoxMedList))
            vCategoryMedRefreshLayout.setNoMoreData(true)
        }
    }

    override fun onClick(v: View) {
        when {
            // Before showing the cart, clearing the search focus also closes the keyboard through
            // the focus listener.
            v === mIvGoodsCar || v === vTvSelectedAmount -> {
                // 显示/隐藏购物车
                if (!mViewCar.isShown) {
                    vEtSearch.clearFocus()
                    showViewCar(true)
                } else {
                    showViewCar(false)
                }
            }
            v === mIvClose || v === mViewBlank -> showViewCar(false)
            v === vTvSubmit -> {
                // Puts the selection into the launching intent under EXTRA_SELECTED_LIST and
                // returns RESULT_OK.
                if (mSelectedList.isEmpty()) {
                    return
                }
                val intent = getIntent()
                intent.putExtra(EXTRA_SELECTED_LIST, mSelectedList as ArrayList<WestMed>)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun selectedContains(
        productId: Int?
    ): Boolean {
        // A null id counts as already selected, so callers refuse to add such a product.
        return if (productId == null) {
            true
        } else {
            mSelectedList.filter { w -> w.productId == productId }.isNotEmpty()
        }
    }

    /**
     * The list is chosen by whether the search box has text, which matches the panel the watcher
     * shows. The category list is filtered to medicine rows, so section headers are skipped.
     */
    private fun getMedFromCurrentList(
        productId: Int?
    ): WestMed? {
        //搜索框有内容时从搜索结果中查找
        return if (!TextUtils.isEmpty(vEtSearch.text)) {
            Stream.of(mSearchResultViewItemList)
                .filter { item -> item.data.productId == productId }
                .map { it.data }
                .findFirst().orElse(null)
        } else {
            Stream.of(currentCategoryMedViewItemList)
                .filter { entity ->
                    entity.itemType == VIEW_TYPE_MED && entity is WestMedViewItem
                            && entity.data.productId == productId
                }
                .findFirst()
                .map { entity -> (entity as WestMedViewItem).data }
                .orElse(null)
        }
    }

    /**
     * 购物车显示隐藏
     */
    private fun showViewCar(show: Boolean) {
        if (mViewCar == null) {
            return
        }
        // Showing the cart refreshes its adapter, because the selection may have changed while it
        // was hidden. Hiding happens only when the cart is visible.
        if (show) {
            mViewCar.visibility = View.VISIBLE
            mCarAdapter.notifyDataSetChanged()
        } else {
            if (mViewCar.isShown) {
                mViewCar.visibility = View.GONE
            }
        }
    }

    override fun onBackPressed() {
        // Back closes an open cart first and leaves the activity only when the cart is hidden.
        if (mViewCar != null && mViewCar.isShown) {
            showViewCar(false)
            return
        }
        super.onBackPressed()
    }

    /**
     * 从list中找到商品并移除
     */
    private fun listRemoveBreak(id: String?) {
        // The loop stops right after removing an item from the list it is iterating, so it never
        // keeps going over the changed list. Only the first match is removed.
        for (med in mSelectedList) {
            if (med.medicineId == id) {
                mSelectedList.remove(med)
                break
            }
        }
    }

    private fun getFakeProductBoxMedType(): MedType {
        // Builds a new pseudo-category each time, with a null first field, the pseudo id and the
        // "我的常用药" label.
        return MedType(null, fakeMyUsualUseMedCategoryId, "我的常用药")
    }

    /**
     * Non-null form of selectedContains, used when filling the detail page's bundle.
     */
    private fun selectedMedContains(productId: Int): Boolean =
        mSelectedList.filter { w -> w.productId == productId }.isNotEmpty()

    /**
     * Wraps each medicine in a WestMedViewItem and keeps the input order.
     */
    private fun convertWestMedList(list: MutableList<WestMed>): MutableList<WestMedViewItem> {
        val result: MutableList<WestMedViewItem> = mutableListOf()
        list.forEach {
            result.add(WestMedViewItem(it))
        }
        return result
    }

    /**
     * Groups medicines by the uppercase, toneless pinyin initial of the first character of
     * commonName. Items with a null name are dropped. The output has, for each letter in A to Z
     * order that has items, a SectionViewItem header followed by its rows, and then the "其它" group
     * last. Items keep their input order within a group.
     */
    private fun convertProductBoxMed(list: List<WestMed>?): MutableList<MultiItemEntity> {
        val format = HanyuPinyinOutputFormat().apply {
            caseType = HanyuPinyinCaseType.UPPERCASE
            toneType = HanyuPinyinToneType.WITHOUT_TONE
        }
        val otherLetters = "其它"
        val map: MutableMap<String, MutableList<WestMed>> = mutableMapOf()
        list?.forEach {
            if (it.commonName == null) {
                return@forEach
            }
            // Only the first reading of the first character is used. For a character with no
            // pinyin, such as a Latin letter or a digit, the array is null and the item goes to
            // "其它".
            val pinyinArray = PinyinHelper.toHanyuPinyinStringArray(it.commonName[0], format)
            val firstLetter = if (pinyinArray == null || pinyinArray[0] == null) {
                null
            } else {
                "${pinyinArray[0][0]}"
            }
            // Any initial that is missing or not among the 26 letters goes to the catch-all group.
            if (firstLetter == null || !alphaBet.contains(firstLetter)) {
                var other = map[otherLetters]
                if (other == null) {
                    other = mutableListOf()
                    map[otherLetters] = other
                }
                other.add(it)
                return@forEach
            }
            var temp = map[firstLetter]
            if (temp == null) {
                temp = mutableListOf()
                map[firstLetter] = temp
            }
            temp.add(it)
        }
        //排序
        val sortedList: MutableList<MultiItemEntity> = mutableListOf()
        alphaBet.forEach {
            val list = map[it]
            if (list != null && list.size > 0) {
                sortedList.add(SectionViewItem(it))
                sortedList.addAll(convertWestMedList(list))
            }
        }
        val list = map[otherLetters]
        if (list != null && list.size > 0) {
            sortedList.add(SectionViewItem(otherLetters))
            sortedList.addAll(convertWestMedList(list))
        }
        return sortedList
    }

    companion object {
        /**
         * Key under which onClick returns the selected medicines in the result intent.
         */
        const val EXTRA_SELECTED_LIST = "selected_list"
        const val EXTRA_FROM_PAGE = "from_page";
        const val FROM_PAGE_RP_EDIT = 1
    }
}
