/*
 * Inflates the health account layout and has Dagger inject its presenter through the app
 * component. initData calls initListener, which has no body, so the screen only shows the layout.
 * getFragment returns the instance typed as Fragment, and newInstance creates it without
 * arguments.
 */
package com.brivarex.doctor.service.mvp.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jess.arms.di.component.AppComponent
import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.app.base.YBaseFragment
import com.brivarex.doctor.service.di.component.DaggerHealthAccountComponent
import com.brivarex.doctor.service.mvp.contract.HealthAccountContract
import com.brivarex.doctor.service.mvp.presenter.HealthAccountPresenter

class HealthAccountFragment : YBaseFragment<HealthAccountPresenter>(), HealthAccountContract.View {

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHealthAccountComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        return inflater.inflate(R.layout.fragment_health_account, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initListener()
    }

    private fun initListener() {

    }

    fun getFragment(): Fragment {
        return this
    }

    companion object {
        @JvmStatic
        fun newInstance(): HealthAccountFragment {
            return HealthAccountFragment()
        }
    }
}
