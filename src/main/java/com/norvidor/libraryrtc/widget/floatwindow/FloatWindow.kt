/*
 * Shows one view above other apps through WindowManager. with returns a Builder for the view,
 * position, desktop flag and listeners. build makes a Window, dismisses the earlier one, and keeps
 * the new one in mWindow for get and destroy. The view is added once the overlay permission is
 * held, and FloatActivity asks for it if needed. Once added, the Window watches every activity of
 * the application. When the app leaves the foreground, it hides the view or reports a return to
 * the desktop.
 */
package com.norvidor.libraryrtc.widget.floatwindow

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

/**
 * 悬浮窗：通过 WindowManager 把一个 View 显示在其他界面之上
 */
object FloatWindow {
    private var mWindow: Window? = null

    @JvmStatic
    fun with(context: Context): Builder {
        // The application context is needed because Window casts it to Application to register
        // lifecycle callbacks.
        return Builder(context.applicationContext)
    }

    /**
     * Throws when no window was built.
     */
    @JvmStatic
    fun get(): Window {
        return mWindow!!
    }

    @JvmStatic
    fun destroy() {
        mWindow?.dismiss()
        mWindow = null
    }

    class Builder internal constructor(private val context: Context) {
        internal var view: View? = null
        internal var x = 0
        internal var y = 0
        internal var desktopShow = false
        internal var permissionListener: PermissionListener? = null
        internal var viewStateListener: ViewStateListener? = null

        fun setView(view: View): Builder {
            this.view = view
            return this
        }

        /**
         * Dragging is not implemented; the window stays where setX/setY and updateXY put it.
         */
        fun setMoveType(moveType: Int): Builder {
            return this
        }

        fun setX(x: Int): Builder {
            this.x = x
            return this
        }

        fun setY(y: Int): Builder {
            this.y = y
            return this
        }

        fun setDesktopShow(desktopShow: Boolean): Builder {
            this.desktopShow = desktopShow
            return this
        }

        fun setPermissionListener(permissionListener: PermissionListener): Builder {
            this.permissionListener = permissionListener
            return this
        }

        fun setViewStateListener(viewStateListener: ViewStateListener): Builder {
            this.viewStateListener = viewStateListener
            return this
        }

        /**
         * Adds the view at once when the overlay permission is held, otherwise after FloatActivity
         * got it.
         */
        fun build() {
            val window = Window(context, this)
            mWindow?.dismiss()
            mWindow = window
            if (PermissionUtil.hasPermission(context)) {
                window.add()
            } else {
                FloatActivity.request(context, object : PermissionListener {
                    override fun onSuccess() {
                        // Another build may have replaced this window while the permission was
                        // pending. The identity check keeps that stale window from being added,
                        // and the builder's listener hears the outcome either way.
                        if (mWindow === window) window.add()
                        permissionListener?.onSuccess()
                    }

                    override fun onFail() {
                        permissionListener?.onFail()
                    }
                })
            }
        }
    }

    class Window internal constructor(context: Context, builder: Builder) {
        private val mApplication = context as Application
        private val mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        /**
         * Building without setView throws here.
         */
        private val mView: View = builder.view!!
        private val mDesktopShow = builder.desktopShow
        private val mListener = builder.viewStateListener
        private val mParams = WindowManager.LayoutParams().apply {
            // From Android O, overlays must use TYPE_APPLICATION_OVERLAY; older versions use the
            // deprecated TYPE_PHONE.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
            format = PixelFormat.RGBA_8888
            // Not focusable, so key input goes to the app underneath. No-limits lets the window
            // extend off screen.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            gravity = Gravity.START or Gravity.TOP
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            x = builder.x
            y = builder.y
        }
        private var mAdded = false

        /**
         * The app went to the desktop when an activity stops with none resumed after its pause.
         */
        private var mResumed = true
        /**
         * When moving between the app's activities, the next one resumes before the old one stops,
         * so that stop sees mResumed true and returns early.
         */
        private val mCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                mResumed = true
                // Without desktop show, every resume makes the view visible again and undoes the
                // hide done on stop.
                if (!mDesktopShow) show()
            }

            override fun onActivityPaused(activity: Activity) {
                mResumed = false
            }

            override fun onActivityStopped(activity: Activity) {
                if (mResumed) return
                // With desktop show, the view stays visible and only the listener is told.
                if (mDesktopShow) {
                    mListener?.onBackToDesktop()
                } else {
                    mView.visibility = View.GONE
                    mListener?.onHide()
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }

        internal fun add() {
            // Keeps addView and the callback registration to once per added state; dismiss clears
            // it.
            if (mAdded) return
            mWindowManager.addView(mView, mParams)
            mAdded = true
            mApplication.registerActivityLifecycleCallbacks(mCallbacks)
            mListener?.onShow()
        }

        fun show() {
            mView.visibility = View.VISIBLE
            mListener?.onShow()
        }

        fun updateXY(x: Int, y: Int) {
            mParams.x = x
            mParams.y = y
            // Before add, the position is only stored in mParams and takes effect when the view is
            // added. The listener is told either way.
            update()
            mListener?.onPositionUpdate(x, y)
        }

        fun updateSize(width: Int, height: Int) {
            mParams.width = width
            mParams.height = height
            update()
        }

        internal fun dismiss() {
            // A window that was never added has nothing to undo and sends no onDismiss.
            if (!mAdded) return
            mApplication.unregisterActivityLifecycleCallbacks(mCallbacks)
            mWindowManager.removeView(mView)
            mAdded = false
            mListener?.onDismiss()
        }

        private fun update() {
            if (mAdded) mWindowManager.updateViewLayout(mView, mParams)
        }
    }
}
