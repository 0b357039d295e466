/*
 * Drives a doctor's home screen. It fills the header profile, audit banner and statistics from
 * DoctorHelper, and it hosts three order-list fragments in a ViewPager2 whose TabLayout is linked
 * by a mediator. It also shows the notice bar and count badges that the presenter delivers through
 * the YBHomeContract.View callbacks. initView must run first because every lateinit view is bound
 * there; initData then fills the profile, builds the pager, wires the buttons and asks for counts
 * and the notice, and onResume repeats that request. Buttons post filter changes on
 * "filter_type_msg", bus subscribers update this screen, and the shared fields isChangingTab,
 * tvStateSelected and the sort button's Boolean tag keep the filter bar in step with those events.
 */
package com.brivarex.doctor.service.mvp.ui.home

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jess.arms.di.component.AppComponent
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.base.YBaseFragment
import com.brivarex.doctor.service.app.ext.loadCircleImage
import com.brivarex.doctor.service.app.utils.Bus
import com.brivarex.doctor.service.di.component.DaggerYBHomeComponent
import com.brivarex.doctor.service.mvp.contract.YBHomeContract
import com.brivarex.doctor.service.mvp.model.api.constant.OrderConstant
import com.brivarex.doctor.service.mvp.model.api.entity.Announcement
import com.brivarex.doctor.service.mvp.model.api.entity.AuditInfo
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo
import com.brivarex.doctor.service.mvp.model.api.entity.YBHomeMessageCountModel
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper
import com.brivarex.doctor.service.mvp.model.memory.UserHelper
import com.brivarex.doctor.service.mvp.presenter.YBHomePresenter
import com.brivarex.doctor.service.mvp.ui.ActivityUtils
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity
import com.brivarex.doctor.service.mvp.ui.orderpool.YBOrderPoolFragment
import com.brivarex.doctor.service.mvp.ui.service.YBInServiceFragment
import com.brivarex.doctor.service.utils.SizeUtils
import com.brivarex.doctor.service.widget.dialog.DialogUtils
import com.brivarex.doctor.service.widget.pop.OrderStatusTypeWindow
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import java.util.Locale

class YBHomeFragment : YBaseFragment<YBHomePresenter>(), YBHomeContract.View {

    /**
     * All view fields are lateinit and bound only in initView, so any method that touches them
     * must run after initView.
     */
    private lateinit var rootView: View
    private lateinit var scrollRoot: CoordinatorLayout
    private lateinit var appBarView: AppBarLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var pagerTab: TabLayout

    private lateinit var pagerTabContainer: View

    private lateinit var fastConsult: FrameLayout

    private lateinit var expertConsult: FrameLayout

    private lateinit var reConsult: FrameLayout

    private lateinit var patientManage: FrameLayout

    private lateinit var orderTypeBtn: TextView

    private lateinit var orderSortBtn: TextView

    private lateinit var doctorAvatar: ImageView

    private lateinit var doctorName: TextView

    private lateinit var doctorDesc: TextView

    /**
     * Audit banner views; initDoctorInfo shows, hides and rewires them according to the doctor's
     * audit state.
     */
    private lateinit var auditContainer: CardView
    private lateinit var auditTitle: TextView
    private lateinit var auditDesc: TextView
    private lateinit var auditBtnContainer: CardView
    private lateinit var auditBtn: TextView

    /**
     * The three statistic TextViews are filled by setDoctorData with a large number, an optional
     * unit and a caption on a second line.
     */
    private lateinit var tvConsultNum: TextView

    private lateinit var tvPrescriptionNum: TextView

    private lateinit var tvMark: TextView

    private lateinit var tvNotice: TextView

    private lateinit var noticeContainer: View


    /**
     * Set by scrollToInService just before it posts a filter, so the next yb_home_change_filter
     * event is swallowed once and the flag cleared instead of overwriting the filter bar.
     */
    private var isChangingTab = false

    /**
     * Description from orderType that is currently selected; the popup compares against it to skip
     * re-selecting the same entry and to mark the current item. Empty until a filter is chosen.
     */
    private var tvStateSelected: String = ""


    /**
     * Base tab titles indexed by pager position; showMessageCounts appends a count in parentheses
     * to each.
     */
    private val pageTitles = listOf(
        "待接诊",
        "接诊中",
        "已结束"
    )

    /**
     * inquiryTypeName and orderType are parallel lists: one index from 0 to 3 gives both the
     * button label and the popup description, and scrollToInService and changeFilter index both
     * with the same value, so the two must keep the same order and length.
     */
    private val inquiryTypeName = listOf(
        "全部",
        "快速问诊",
        "专科问诊",
        "复诊续方"
    )

    private val orderType = listOf(
        "显示全部",
        "仅显示快速问诊",
        "仅显示专科问诊",
        "仅显示复诊续方"
    )

    companion object {
        @JvmStatic
        fun newInstance() : YBHomeFragment =  YBHomeFragment()
    }

    /**
     * Builds the Dagger component with this fragment as the contract view, then injects this
     * fragment's fields.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerYBHomeComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_yb_home, container, false)
        scrollRoot = rootView.findViewById(R.id.scroll_root_view)
        appBarView = rootView.findViewById(R.id.appbar)
        viewPager = rootView.findViewById(R.id.viewpager)
        pagerTab = rootView.findViewById(R.id.tabs)
        pagerTabContainer = rootView.findViewById(R.id.tabs_container)
        fastConsult = rootView.findViewById(R.id.btn_yb_home_1)
        expertConsult = rootView.findViewById(R.id.btn_yb_home_2)
        reConsult = rootView.findViewById(R.id.btn_yb_home_3)
        patientManage = rootView.findViewById(R.id.btn_yb_home_4)
        orderTypeBtn = rootView.findViewById(R.id.order_type_btn)
        orderSortBtn = rootView.findViewById(R.id.order_sort_btn)
        doctorAvatar = rootView.findViewById(R.id.img_doctor_avatar)
        doctorName = rootView.findViewById(R.id.tv_name)
        doctorDesc = rootView.findViewById(R.id.tv_doctor_description)
        auditContainer = rootView.findViewById(R.id.audit_bar)
        auditTitle = rootView.findViewById(R.id.audit_title)
        auditDesc = rootView.findViewById(R.id.audit_desc)
        auditBtnContainer = rootView.findViewById(R.id.verify_container)
        auditBtn = rootView.findViewById(R.id.verify_btn)
        tvConsultNum = rootView.findViewById(R.id.consult_num)
        tvPrescriptionNum = rootView.findViewById(R.id.prescription_num)
        tvMark = rootView.findViewById(R.id.patient_evalute)
        tvNotice = rootView.findViewById(R.id.notice_title_tv)
        noticeContainer = rootView.findViewById(R.id.notice_bar)
        return rootView
    }

    /**
     * Order matters: initTabs attaches the mediator before requestData, so a count response can
     * find the tabs it renames.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initDoctorInfo()
        initTabs()
        initBtn()
        requestData()
    }

    /**
     * Each tab title becomes the base title plus a count, e.g. 4 waiting gives the first title
     * followed by "(4)". Only the finished count is capped: 1200 shows "999+" while 999 shows
     * "999". The bus post sends waiting plus doing, e.g. 4 + 2 = 6, under "un_confirm_order".
     */
    override fun showMessageCounts(msgModel: YBHomeMessageCountModel) {
        pagerTab.getTabAt(0)?.text = pageTitles[0] + "(${msgModel.waiting_count})"
        pagerTab.getTabAt(1)?.text = pageTitles[1] + "(${msgModel.doing_count})"
        val finishedCount = if (msgModel.finished_count > 999) "999+" else "${msgModel.finished_count}"
        pagerTab.getTabAt(2)?.text = pageTitles[2] + "($finishedCount)"
        // Only the three consult buttons get badges; patientManage gets none.
        setBadgeDrawable(msgModel.quick_consultation_count, fastConsult)
        setBadgeDrawable(msgModel.special_consultation_count, expertConsult)
        setBadgeDrawable(msgModel.prescription_count, reConsult)
        Bus.post(msgModel.doing_count + msgModel.waiting_count, "un_confirm_order")
    }

    /**
     * A null notice hides the bar, and the click listener is still replaced, so it only opens a
     * page when the notice it captured is non-null.
     */
    override fun showNotice(notice: Announcement?) {
        if (notice != null) {
            noticeContainer.visibility = View.VISIBLE
            tvNotice.text = notice.title
            // The selected state is what a TextView needs to run a marquee, if its layout asks for
            // one.
            tvNotice.isSelected = true
        } else {
            noticeContainer.visibility = View.GONE
        }
        tvNotice.setOnClickListener {
            if (notice != null) {
                // The web page receives the current token and the notice id, formatted with the
                // default locale.
                val url =
                        String.format("https://h5.doctor-app.example/#/announcement?token=%s&id=%d", UserHelper.getInstance().getTokenId(), notice.id)
                ActivityUtils.startWebActivity(activity, "公告", url)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Counts and the notice are fetched again on every resume, so badges and tab counts
        // reflect changes made on other screens.
        mPresenter?.getConsultNoticeCount()
        mPresenter?.getNotice()

    }

    /**
     * The event payload is ignored; the profile is read again from DoctorHelper.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_doctor_info")
    fun onDoctorRefresh(doctorInfo: DoctorInfo) {
        initDoctorInfo()
    }

    /**
     * Any count-update event triggers a fresh count request; the number itself is unused.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_order_count_msg")
    fun updateCount(num: Int) {
        mPresenter?.getConsultNoticeCount()
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "yb_switch_home_tab")
    fun switchTab(index: Int) {
        // Skipping the current index avoids a redundant animated page change.
        if (index != viewPager.currentItem) {
            viewPager.setCurrentItem(index, true)
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "yb_home_change_filter")
    fun changeFilter(filter: FilterTypeMsg) {
        // Consumes the one event that follows scrollToInService's own post, keeping the label it
        // already set.
        if (isChangingTab) {
            isChangingTab = false
            return
        }
        // inquiryType indexes both parallel lists, so it must be 0 to 3. The sort flag becomes
        // true only when sort equals the ascending index, and setSortBtnImg then picks the
        // matching arrow and label.
        tvStateSelected = orderType[filter.inquiryType!!]
        orderTypeBtn.text = inquiryTypeName[filter.inquiryType!!]
        orderSortBtn.tag = filter.sort == OrderConstant.ASC.index
        setSortBtnImg()
    }

    private fun initTabs() {
        // The three fragment instances are created once and returned by createFragment, so each
        // pager position maps to the same object: 0 YBOrderPoolFragment, 1 YBInServiceFragment, 2
        // FinishedOrderFragment.
        val fragments = listOf(YBOrderPoolFragment(), YBInServiceFragment(), FinishedOrderFragment())
        val pagerAdapter = object : FragmentStateAdapter(this) {

            override fun getItemCount(): Int = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]

        }
        viewPager.adapter = pagerAdapter
        // Swiping is disabled, so pages change only through tab taps, scrollToInService and the
        // yb_switch_home_tab event.
        viewPager.isUserInputEnabled = false

        // The mediator sets the plain titles; showMessageCounts later overwrites them with counts.
        TabLayoutMediator(pagerTab, viewPager) { tab, pos ->
            tab.text = pageTitles[pos]
        }.attach()
    }

    private fun initBtn() {
        // Each consult button opens the in-service tab filtered by its inquiry type index (1, 2 or
        // 3), which matches the parallel lists.
        fastConsult.setOnClickListener {
            scrollToInService(1)
        }
        expertConsult.setOnClickListener {
            scrollToInService(2)
        }
        reConsult.setOnClickListener {
            scrollToInService(3)
        }
        patientManage.setOnClickListener {
            // Doctors who have not passed the audit get the certification dialog instead of the
            // web page.
            if (!checkDoctorInfo()) return@setOnClickListener
            val url = String.format(Locale.CHINA, "https://h5.doctor-app.example/#/patientManage?token=%s", UserHelper.getInstance()
                .getTokenId())
            ActivityUtils.startWebActivity(activity, "患者管理", url)
        }
        orderTypeBtn.setOnClickListener {
            // The popup is created anew on each tap; updateSelectedStatus runs after show so it
            // can mark the current entry.
            val dlg = OrderStatusTypeWindow(activity, ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(160F))
            dlg.setData(orderType)
            dlg.setItemClickListener { typeDesc, typeIndex ->
                if (typeDesc == tvStateSelected) return@setItemClickListener
                tvStateSelected = typeDesc
                Bus.post(FilterTypeMsg(typeIndex, 0), "filter_type_msg")
                orderTypeBtn.text = inquiryTypeName[typeIndex]
            }
            dlg.show(orderTypeBtn, orderTypeBtn.x.toInt(), 0)
            dlg.updateSelectedStatus(tvStateSelected)
        }
        // The tag holds the ascending flag as a Boolean; it must be set here because setSortBtnImg
        // and the click handler cast it without a null check.
        orderSortBtn.tag = false
        orderSortBtn.setOnClickListener {
            // Posts a sort-toggle message, then flips the local flag; e.g. false becomes true and
            // the button switches to the ascending arrow and label.
            Bus.post(FilterTypeMsg(-1, 1), "filter_type_msg")
            orderSortBtn.tag = !(orderSortBtn.tag as Boolean)
            setSortBtnImg()
        }
    }

    /**
     * Checks the audit first, then collapses the header, moves to the in-service page and updates
     * the filter bar before posting, so the label is already correct when the echoed event is
     * skipped.
     */
    private fun scrollToInService(inquiryType:Int) {
        if(!checkDoctorInfo()) return
        scrollToTop()
        viewPager.setCurrentItem(1, true)
        tvStateSelected = orderType[inquiryType]

        orderTypeBtn.text = inquiryTypeName[inquiryType]

        // Set before the post so that the next change-filter event, whenever it arrives, is
        // ignored rather than applied.
        isChangingTab = true
        Bus.post(FilterTypeMsg(inquiryType, 0, true), "filter_type_msg")
    }

    /**
     * Reads the Boolean tag: true shows the ascending icon and text, false the descending ones.
     */
    private fun setSortBtnImg() {
        if (orderSortBtn.tag as Boolean) {
            orderSortBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ybhome_sort_asc, 0)
            orderSortBtn.text = "正序"
        } else {
            orderSortBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ybhome_sort_desc, 0)
            orderSortBtn.text = "倒序"
        }
    }

    /**
     * Returns true only for audit state 1. A missing doctor or any other state shows the dialog,
     * whose confirm action opens the certification screen, and returns false so callers stop.
     */
    private fun checkDoctorInfo() : Boolean {
        val state = DoctorHelper.getInstance().getDoctorInfo()?.audit_state
        if (state == null || state != 1) {
            DialogUtils.showCommonDialog(
                activity,
                "提示",
                "医疗工作者需要完成实名 认证后才可以使用",
                "去认证",
                "取消"
            ) {
                launchActivity(
                    CheckStateActivity.getLauncherIntent(
                        context,
                        "jbtapp://app.example/auditbutton"
                    )
                )
            }
            return false
        }
        return true
    }

    /**
     * Reads the cached doctor once; if there is none it shows a message and leaves every header
     * view unchanged.
     */
    private fun initDoctorInfo() {
        val doctorInfo = DoctorHelper.getInstance().getDoctorInfo()
        if (doctorInfo == null) {
            showMessage("医生信息不存在")
            return
        }
        val state = DoctorHelper.getInstance().getDoctorInfo().audit_state
        // Unaudited doctors see a placeholder name, and tapping the description runs the
        // audit-check dialog; audited doctors open their profile page with the token.
        if (state == null || state != 1) {
            doctorName.text = "未入驻医生";
            doctorDesc.setOnClickListener {
                checkDoctorInfo()
            }
        } else {
            doctorName.text = doctorInfo.doctor_name
            doctorDesc.setOnClickListener {
                val url =
                    String.format(Locale.ENGLISH, "https://h5.doctor-app.example/#/doctorHome?token=%s", UserHelper.getInstance().getTokenId())
                ActivityUtils.startWebActivity(baseActivity, "个人主页", url)
            }
        }


        doctorAvatar.loadCircleImage(doctorInfo.head_thumb, R.drawable.ic_default_doctor_avatar);
        setDoctorData(tvConsultNum, doctorInfo.total_consult_count.toString(), unit = "单", clause = "问诊订单")
        setDoctorData(tvPrescriptionNum, doctorInfo.prescription_count.toString(), unit = "单", clause = "处方订单")
        // An average of exactly 0.0 is shown as "-"; any other value uses toString, e.g. 4.5 stays
        // "4.5".
        val avgMark = doctorInfo.avg_mark.let { if( it == 0.0) "-" else it.toString() }
        setDoctorData(tvMark, avgMark, clause = "评分")

        // 1: approved, -1: not certified, 0: under review
        val auditState = doctorInfo.audit_state
        // A state matching none of the three constants leaves the banner as it was.
        if (auditState == AuditInfo.STATE_VERIFY_PASS) {
            auditContainer.visibility = View.GONE
        } else if (auditState == AuditInfo.STATE_NOT_VERIFY) {
            auditContainer.visibility = View.VISIBLE
            auditBtn.text = "去认证"
            auditBtnContainer.setCardBackgroundColor(resources.getColor(R.color.blue_36))
            auditBtnContainer.setOnClickListener {
                launchActivity(
                    CheckStateActivity.getLauncherIntent(
                        context,
                        "jbtapp://app.example/auditbutton"
                    )
                )
            }
            auditTitle.text = "您尚未完成认证"
            auditDesc.text = "无法使用功能"
        } else if (auditState == AuditInfo.STATE_VERIFYING) {
            auditContainer.visibility = View.VISIBLE
            // The click listener is cleared so the under-review button cannot reopen
            // certification.
            auditBtnContainer.setOnClickListener(null)
            auditBtn.text = "审核中"
            auditBtnContainer.setCardBackgroundColor(resources.getColor(R.color.blue_36))
            auditTitle.text = "您的认证信息已提交"
            auditDesc.text = "审核通过后可使用功能"
        }

    }

    private fun requestData() {
        mPresenter?.getConsultNoticeCount()
        mPresenter?.getNotice()
    }

    /**
     * Works only when the app bar uses AppBarLayout.Behavior. Over 300 ms it animates the offset
     * from 0 to minus the tab container's y, e.g. y 420 px ends at offset -420, scrolling the
     * header up until the tabs reach the top. The animation always starts from 0, not from the
     * current offset.
     */
    private fun scrollToTop() {
        val params = appBarView.layoutParams
        val behavior: CoordinatorLayout.Behavior<*>? = (params as CoordinatorLayout.LayoutParams?)!!.behavior
        if (behavior is AppBarLayout.Behavior) {
            val valueAnimator =
                ValueAnimator.ofInt(0, pagerTabContainer.y.toInt())
            valueAnimator.addUpdateListener {
                (behavior as AppBarLayout.Behavior).setTopAndBottomOffset(-(it.animatedValue as Int))
            }
            valueAnimator.duration = 300
            valueAnimator.start()
        }
    }

    /**
     * Finds an existing child tagged "badge" and updates it, so each anchor holds at most one
     * badge however often counts arrive; only the first call creates it. A count of 0 hides the
     * badge but keeps the view for reuse.
     */
    private fun setBadgeDrawable(num: Int, anchor: FrameLayout) {
        for (i in 0 until anchor.childCount) {
            val child = anchor.getChildAt(i)
            if (child.tag == "badge") {
                (child as TextView).text = num.toString()
                if (num == 0) {
                    child.visibility = View.GONE
                } else {
                    child.visibility = View.VISIBLE
                }
                return
            }
        }
        val tvBadge = TextView(activity)
        tvBadge.tag = "badge"
        val bg = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(Color.RED, Color.RED)
        )
        // The eight radii are x,y pairs for top-left, top-right, bottom-right and bottom-left. 999
        // exceeds half of the 16 dp height, so three corners round fully and the bottom-left
        // corner stays square.
        bg.cornerRadii = floatArrayOf(999f, 999f, 999f, 999f, 999f, 999f, 0f, 0f)
        tvBadge.background = bg
        val badgeParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        badgeParams.gravity = Gravity.TOP or Gravity.END
        // The badge is pinned to the top end, 15 dp down and 10 dp in from the edge.
        badgeParams.setMargins(0, SizeUtils.dp2px(15F), SizeUtils.dp2px(10F), 0)
        badgeParams.height = SizeUtils.dp2px(16F)
        tvBadge.text = num.toString()
        tvBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        tvBadge.setTextColor(Color.WHITE)
        tvBadge.setPadding(
            SizeUtils.dp2px(6F),
            0, SizeUtils.dp2px(6F), 0
        )
        if (num == 0) {
            tvBadge.visibility = View.GONE
        } else {
            tvBadge.visibility = View.VISIBLE
        }
        anchor.addView(tvBadge, badgeParams)
    }

    /**
     * Builds the number and unit, then the caption on a new line. E.g. num "12" with a
     * one-character unit gives 2.7x size over 0 to 2 and 1.15x over 2 to 3, with the caption at
     * normal size. With no unit, the second span is empty (2 to 2).
     */
    private fun setDoctorData(tv:TextView, num: String, unit: String? = null, clause: String) {

        val spAnd = SpannableStringBuilder(
            "$num${if(unit == null) "" else unit}\n$clause"
        )
        val relativeSize = RelativeSizeSpan(2.7f)
        spAnd.setSpan(relativeSize, 0, num.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val unitRelativeSize = RelativeSizeSpan(1.15f)
        spAnd.setSpan(
            unitRelativeSize,
            num.length,
            num.length+ if(unit == null) 0 else unit.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv.text = spAnd
    }


}
