/*
 * Base for the MVP screens: onCreate makes the window title-less and fullscreen, inflates
 * getLayoutId(), then runs initPresenter, initViews and initData in that order. When
 * isRequestPermission() is true, a two-second delay comes before a camera and microphone request,
 * whose results flow through PermissionUtils into mGrant; mGrant closes the screen if permission
 * is refused. A subclass can keep the screen awake while resumed by overriding keepScreenOn().
 */
package com.norvidor.libraryrtc.mvp.base

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.norvidor.libraryrtc.utils.PermissionUtils
import com.norvidor.libraryrtc.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * mvp基类
 * 初始化页面加载
 */
abstract class BaseActivity<P : BasePresenter> : AppCompatActivity() {
    private var mPresenter: P? = null
    /**
     * Set only when isRequestPermission() is true, and onDestroy checks that same method, so an
     * override must return the same value for the whole lifetime or onDestroy touches an
     * uninitialized lateinit.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    protected fun getMPresenter(): P? {
        return mPresenter
    }

    protected fun setMPresenter(mPresenter: P?) {
        this.mPresenter = mPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so these two calls stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(getLayoutId())
        if (isRequestPermission()) {
            compositeDisposable = CompositeDisposable()
            setUpSplash()
        }
        // These run after setContentView, so views can be looked up, and the presenter is set up
        // before views and data.
        initPresenter()
        initViews()
        initData()
    }

    /**
     * if keep the screen.override it
     */
    open fun keepScreenOn(): Boolean {
        return false
    }
    //控制v层
    abstract fun getLayoutId(): Int

    //初始化控件
    abstract fun initViews()

    //初始化presenter
    abstract fun initPresenter()

    //初始化数据
    abstract fun initData()

    //设置是否需要请求权限
    open fun isRequestPermission(): Boolean {
        return false
    }

    /**
     * get the presenter
     *
     * @return the [mPresenter]
     */
    protected open fun getPresenter(): P? {
        return mPresenter
    }

    private fun setUpSplash() {
        // The timer fires on RxJava's computation scheduler; observeOn moves the callback to the
        // main thread for the permission request.
        val disposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    //请求权限
                    requestPermission()
                }
        // Kept so that onDestroy cancels a timer that is still pending and no request is made for
        // a finished activity.
        compositeDisposable.add(disposable)
    }

    private fun requestPermission() {
        val permissions = arrayOf(Manifest.permission
                .CAMERA, Manifest.permission.RECORD_AUDIO)
        PermissionUtils.requestMultiPermissions(this, permissions, mGrant)
    }

    /**
     * Built during construction, before onCreate, so it is ready for the first request; a grant
     * needs no action here.
     */
    private val mGrant: PermissionUtils.PermissionGrant = object : PermissionUtils.PermissionGrant {
        override fun onPermissionGranted(requestCode: Int) {}
        override fun onPermissionCancel() {
            ToastUtils.showLong("请先给予权限")
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // PermissionUtils requests with CODE_MULTI_PERMISSION; results under any other code never reach
        // mGrant.
        if (requestCode == PermissionUtils.CODE_MULTI_PERMISSION) {
            PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mGrant)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 100 asks for permissions again half a second later, posted on
        // the current thread's Handler.
        if (requestCode == 100) {
            Handler().postDelayed({ requestPermission() }, 500)
        }
    }

    override fun onResume() {
        super.onResume()
        if (keepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared on pause, so the flag only applies while this screen is in the foreground.
        if (keepScreenOn()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isRequestPermission()) {
            if (!compositeDisposable.isDisposed) {
                compositeDisposable.dispose()
            }
        }
    }
}
