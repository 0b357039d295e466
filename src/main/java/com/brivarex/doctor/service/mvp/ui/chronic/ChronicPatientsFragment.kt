package com.brivarex.doctor.service.mvp.ui.chronic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.tabs.TabLayout
import com.jess.arms.di.component.AppComponent
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.base.YBaseFragment
import com.brivarex.doctor.service.di.component.DaggerChronicPatientsComponent
import com.brivarex.doctor.service.mvp.contract.ChronicPatientsContract
import com.brivarex.doctor.service.mvp.presenter.ChronicPatientsPresenter
import com.brivarex.doctor.service.widget.FragmentUtils

/**
 * The chronic patients tab: patients in consultation and all patients, each a
 * ChronicPatientListFragment, with their counts on the tabs.
 */
class ChronicPatientsFragment : YBaseFragment<ChronicPatientsPresenter>(), ChronicPatientsContract.View {

    @BindView(R.id.common_tab)
    lateinit var tabLayout: TabLayout

    @BindView(R.id.fragment_container)
    lateinit var fragmentContainer: View

    private val mFragmentFactory = FragmentUtils.createFragmentFactory(FragmentUtils.CHRONIC_PATIENT)
    private var mCurrentIndex = -1

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerChronicPatientsComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_chronic_patients, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        TAB_TITLES.forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                showList(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        showList(0)
    }

    private fun showList(index: Int) {
        mCurrentIndex = FragmentUtils.showFragment(childFragmentManager, mFragmentFactory, R.id.fragment_container, index, mCurrentIndex)
    }

    override fun onResume() {
        super.onResume()
        mPresenter?.getChronicMessageNum()
    }

    @OnClick(R.id.search_container)
    fun gotoSearch() {
        launchActivity(Intent(activity, ChronicPatientSearchActivity::class.java))
    }

    override fun onUnreadChronicMessageNum(patientCount: Int, messageCount: Int) {
        tabLayout.getTabAt(0)?.text = if (messageCount > 0) "${TAB_TITLES[0]}($messageCount)" else TAB_TITLES[0]
        tabLayout.getTabAt(1)?.text = if (patientCount > 0) "${TAB_TITLES[1]}($patientCount)" else TAB_TITLES[1]
    }

    companion object {
        private val TAB_TITLES = arrayOf("咨询中", "全部患者")

        @JvmStatic
        fun newInstance(): ChronicPatientsFragment = ChronicPatientsFragment()
    }
}
