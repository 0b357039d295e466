/*
 * Holds one process-wide RtcEngine that takes call settings from a Builder, calls the room
 * endpoints through RetrofitManager, and starts the call UI. The code expects init with the
 * Application before the application getter is used, and a non-null mChannelInfo before startRtc,
 * which opens WaitingActivity or FloatWindowService depending on rule_type. The UI side reports
 * back through onEnterRoom, onHangUp, onOffLine and the view methods, which forward to the
 * listeners stored by build. finishDialog drops those listeners, broadcasts stop and finish
 * actions locally, then leaves the channel.
 */
package com.norvidor.libraryrtc

import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norvidor.libraryrtc.data.entity.ChannelInfo
import com.norvidor.libraryrtc.data.entity.UserInfo
import com.norvidor.libraryrtc.data.net.BaseResult
import com.norvidor.libraryrtc.data.net.RetrofitManager
import com.norvidor.libraryrtc.data.net.request.CreateRoomRequest
import com.norvidor.libraryrtc.data.net.request.RoomRequest
import com.norvidor.libraryrtc.data.net.response.RoomResponse
import com.norvidor.libraryrtc.mvp.ui.FloatWindowService
import com.norvidor.libraryrtc.mvp.ui.activity.WaitingActivity
import com.norvidor.libraryrtc.utils.AliRtcEngineHelper
import com.norvidor.libraryrtc.utils.PermissionUtils
import com.norvidor.libraryrtc.widget.floatwindow.FloatActivity
import com.norvidor.libraryrtc.widget.floatwindow.PermissionListener
import com.norvidor.libraryrtc.widget.floatwindow.PermissionUtil

import io.reactivex.Single

import java.lang.ref.WeakReference

import me.jessyan.autosize.utils.ScreenUtils

class RtcEngine {
    private var mBuilder: Builder? = null
    /**
     * Must be non-null before startRtc, which copies its room_id into room_id; this class never
     * assigns it, so callers set the public field themselves.
     */
    var mChannelInfo: ChannelInfo? = null


    /**
     * Throws until init has stored an Application, and also if that weak reference has been
     * cleared; enterRoom reads it for its permission checks.
     */
    val application: Application
        get() {
            if (null == mWeakReference) {
                throw Exception("请初始化")
            }
            if (mWeakReference!!.get() == null) {
                throw Exception("请初始化")
            }
            return mWeakReference!!.get()!!
        }
    var token: String? = null
        private set
    var user_id: String? = null
        private set
    var user_name: String? = null
        private set
    var birthday: String? = null
        private set
    var inquiry_id: String? = null
        private set
    /**
     * -1 means unset and fails the 0..1 range check in createRoom, so dialogType must be given
     * before creating a room.
     */
    var dialog_type: Int = -1
        private set
    /**
     * Same -1 default; closeRoom and enterRoom accept only 0 or 1, and startRtc treats 1 as the
     * waiting-screen role and any other value as the floating-window role.
     */
    var rule_type: Int = -1
        private set
    /**
     * Floating-window size and start offsets in dp, copied from the Builder; the defaults match
     * the Builder's.
     */
    var float_width: Int = 80
        private set
    var float_height: Int = 110
        private set
    var float_margin_x: Int = 20
        private set
    var float_margin_y: Int = 20
        private set
    /**
     * With 0, enterRoom also requires PermissionUtil.hasPermission and finishDialog additionally
     * broadcasts action_stop.
     */
    var chatType: Int = 0
        private set
    /**
     * Set only by startRtc, from mChannelInfo.
     */
    var room_id: String? = null
        private set
    var dialogStatus: Int = 0


    var mDisableOff = false
        private set


    /**
     * Nested object initialised on first access, so getInstance always returns this single
     * instance; the private constructor blocks any other.
     */
    object Singleton {
        val rtcHelper = RtcEngine()
    }

    var mEventCallback: EventCallback? = null
        private set

    var mViewBackListener: ViewBackListener? = null
        private set


    private constructor()


    /**
     * 暴露建造者
     */
    fun build(builder: Builder) {
        // Overwrites each copied setting with the builder's value, including ones left at their
        // defaults, so a second build call replaces the listeners and resets anything the new
        // builder did not set.
        this.mBuilder = builder
        this.birthday = builder.birthday
        this.inquiry_id = builder.inquiry_id
        this.dialog_type = builder.dialog_type
        this.rule_type = builder.rule_type
        this.user_id = builder.user_id
        this.user_name = builder.user_name
        this.float_width = builder.float_width
        this.float_height = builder.float_height
        this.float_margin_x = builder.float_margin_x
        this.float_margin_y = builder.float_margin_y
        this.token = builder.token


        this.chatType = builder.chatType
        mDisableOff = builder.disableOff
        mEventCallback = builder.eventCallback
        mViewBackListener = builder.viewBackListener
    }

    /**
     * 创建房间
     */
    @Throws(Exception::class)
    fun createRoom(): Single<RoomResponse> {
        // These checks throw synchronously from this call rather than arriving as Single errors,
        // unlike enterRoom.
        if (TextUtils.isEmpty(user_id)) {
            throw Exception("userId 不能为空")
        }
        // Accepts only 0 or 1; the default -1, for example, throws here before any request is
        // made.
        if (!(dialog_type >= 0 && dialog_type < 2)) {
            throw Exception("通话类型不正确")
        }
        // user_name must be set too, or the !! throws a NullPointerException despite the checks
        // above. An unset birthday is sent as an empty string.
        return RetrofitManager.getRtcApi().createRoom(CreateRoomRequest(inquiry_id, dialog_type, UserInfo(birthday.orEmpty(), user_name!!, user_id!!)))
    }

    /**
     * 检查房间状态
     */
    fun checkRoomStatus(roomId: String): Single<RoomResponse> {
        // No local validation; roomId goes straight to the API.
        return RetrofitManager.getRtcApi().checkRoomStatus(roomId)
    }

    /**
     * 关闭房间
     */
    fun closeRoom(room_id: String): Single<BaseResult<Boolean>> {
        // Same synchronous style as createRoom, but validating rule_type; the user id and role are
        // sent along with the room id.
        if (TextUtils.isEmpty(user_id)) {
            throw Exception(" user_id 不能为空")
        }
        if (!(rule_type >= 0 && rule_type < 2)) {
            throw Exception("角色类型不正确")
        }
        return RetrofitManager.getRtcApi().closeRoom(RoomRequest(room_id, user_id!!, rule_type))
    }

    /**
     * 进入房间
     */
    fun enterRoom(room_id: String): Single<RoomResponse> {
        // && binds tighter than ||, so this errors when PermissionUtils.checkPermission returns
        // true, or when PermissionUtil.hasPermission returns false and chatType is 0; with
        // chatType 1 the second test cannot fail. The application getter can still throw
        // synchronously if init was not called.
        if (PermissionUtils.checkPermission(application) || !PermissionUtil.hasPermission(application) && chatType == 0) {
            return Single.error(Exception("没有权限"))
        }
        if (TextUtils.isEmpty(user_id)) {
            return Single.error(Exception(" user_id 不能为空"))
        }
        if (!(rule_type >= 0 && rule_type < 2)) {
            return Single.error(Exception("角色类型不正确"))
        }
        return RetrofitManager.getRtcApi().enterRoom(RoomRequest(room_id, user_id!!, rule_type))
    }


    /**
     * 刷新Token
     */
    fun updateToken(token: String) {
        // Only replaces the stored value; no request is made.
        this.token = token
    }

    /**
     * 发送缩小广播
     */
    fun shrinkRtc(context: Context) {
        // The action strings shrink and action_magnify must match the receivers' filters exactly;
        // delivery stays inside this process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("shrink"))
    }

    /**
     * 发送放大广播
     */
    fun magnifyRtc(context: Context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action_magnify"))
    }

    /**
     * 开始RTC
     */
    @Throws(Exception::class)
    fun startRtc(context: Context) {
        // Nothing is started when this throws.
        if (mChannelInfo == null) {
            throw Exception("请调用 enterRoom 接口")
        }
        room_id = mChannelInfo?.room_id
        val intent = Intent()
        // FLAG_ACTIVITY_NEW_TASK lets WaitingActivity start from a non-Activity context such as a
        // Service or the Application.
        if (rule_type == 1) {
            intent.setClass(context, WaitingActivity::class.java)
            intent.putExtra("chat_type", chatType)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            // Any other rule_type, including the unset -1, starts FloatWindowService instead.
            intent.setClass(context, FloatWindowService::class.java)
            context.startService(intent)
        }
    }

    /**
     * 退出通话
     */
    fun finishDialog(context: Context) {
        // Listeners are cleared first, so any onHangUp, onEnterRoom or onOffLine arriving
        // afterwards returns true and reaches no one; build must run again to restore them.
        mEventCallback = null
        mViewBackListener = null

        // action_stop goes out only for chatType 0, ahead of the general finish broadcast.
        if (chatType == 0) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action_stop"))
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("finish"))

        // LocalBroadcastManager.sendBroadcast only queues the intents, so their receivers may run
        // after the channel has been left.
        AliRtcEngineHelper.getInstance().leaveChannel()
    }

    /**
     * 挂断电话
     */
    fun onHangUp(context: Context): Boolean {
        // Returns true only when no EventCallback is set, meaning the event went unhandled; false
        // means a listener received it. onEnterRoom and onOffLine follow the same rule.
        if (null != mEventCallback) {
            mEventCallback?.onHangUp(context)
        }
        if (null == mEventCallback) {
            return true
        }
        return false
    }

    /**
     * 界面返回
     */
    fun viewBack(view: View) {
        // Does nothing without a ViewBackListener; shrinkView and magnifyView behave the same way.
        if (null != mViewBackListener) {
            mViewBackListener?.videoView(view)
        }
    }

    /**
     * 视频缩小
     */
    fun shrinkView() {
        if (null != mViewBackListener) {
            mViewBackListener?.onShrink()
        }
    }

    /**
     * 视频放大
     */
    fun magnifyView() {
        if (null != mViewBackListener) {
            mViewBackListener?.onMagnify()
        }
    }

    /**
     * 是否成功进入通话
     */
    fun onEnterRoom(isSuccess: Boolean, message: String): Boolean {
        if (null != mEventCallback) {
            mEventCallback?.onEnterRoom(isSuccess, message)
        }
        if (null == mEventCallback) {
            return true
        }
        return false
    }

    /**
     * 用户离线
     */
    fun onOffLine(context: Context): Boolean {
        if (null != mEventCallback) {
            mEventCallback?.onOffLine(context)
        }
        if (null == mEventCallback) {
            return true
        }
        return false
    }


    /**
     * Implemented by the host app; the engine's onOffLine, onEnterRoom and onHangUp forward to it
     * while it is set.
     */
    interface EventCallback {

        /**
         * 用户离线
         */
        fun onOffLine(context: Context)

        /**
         * 进入通话回调
         */
        fun onEnterRoom(isSuccess: Boolean, message: String)

        /**
         * 用户点击挂断通话回调
         */
        fun onHangUp(context: Context)

    }


    /**
     * 可见界面监听
     */
    interface ViewBackListener {
        fun videoView(view: View)
        /**
         * 视频缩小
         */
        fun onShrink()

        /**
         * 视频放大
         */
        fun onMagnify()
    }


    /**
     * 建造者
     */
    class Builder {
        /**
         * Fields mirror the engine's with the same defaults; setters are private so values arrive
         * only through the chained methods, each of which returns this.
         */
        var eventCallback: EventCallback? = null
            private set
        var token: String? = null
            private set
        var user_id: String? = null
            private set
        var user_name: String? = null
            private set
        var birthday: String? = null
            private set
        var inquiry_id: String? = null
            private set
        var room_id: String? = null
            private set
        /**
         * Starting at -1 makes an unset dialog_type or rule_type fail the engine's 0..1 checks.
         */
        var dialog_type: Int = -1
            private set
        var rule_type: Int = -1
            private set
        var float_width: Int = 80
            private set
        var float_height: Int = 110
            private set
        var float_margin_x: Int = 20
            private set
        var float_margin_y: Int = 20
            private set
        var disableOff: Boolean = false
            private set
        var chatType: Int = 0
            private set
        var viewBackListener: ViewBackListener? = null
            private set


        /**
         * token (必填)
         */
        fun token(token: String): Builder {
            this.token = token
            return this
        }

        /**
         * 关联ID (必填)
         */
        fun inquiryId(inquiryId: String): Builder {
            this.inquiry_id = inquiryId
            return this
        }

        /**
         * 电话dialog_type：0-视频，1-语音
         */
        fun dialogType(dialogType: Int): Builder {
            this.dialog_type = dialogType
            return this
        }

        /**
         * 是否是角色 ->医生:0 ；家办:1（必填）
         */
        fun ruleType(ruleType: Int): Builder {
            this.rule_type = ruleType
            return this
        }

        /**
         * 用户ID (必填)
         */
        fun userId(userId: String): Builder {
            this.user_id = userId
            return this
        }

        /**
         * 用户昵称 (必填)
         */
        fun userName(userName: String): Builder {
            this.user_name = userName
            return this
        }

        /**
         * 用户生日
         */
        fun birthday(birthday: String?): Builder {
            this.birthday = birthday
            return this
        }

        /**
         * 浮窗宽度 单位 dp  (非必 默认  80dp)
         */
        fun floatWidth(floatWidth: Int): Builder {
            this.float_width = floatWidth
            return this
        }

        /**
         * 浮窗高度 单位 dp  (非必 默认  110dp)
         */
        fun floatHeight(floatHeight: Int): Builder {
            this.float_height = floatHeight
            return this
        }

        /**
         * 浮窗 x轴 起始位置 单位dp  (非必 默认 20dp)
         */
        fun floatMarginX(floatMarginX: Int): Builder {
            this.float_margin_x = floatMarginX
            return this
        }

        /**
         * 浮窗 y轴 起始位置 单位dp  (非必 默认 20dp)
         */
        fun floatMarginY(floatMarginY: Int): Builder {
            this.float_margin_y = floatMarginY
            return this
        }

        /**
         * 通话类型 ->视频:0 ；语音:1 （必填）
         */
        fun chatType(chatType: Int): Builder {
            this.chatType = chatType
            return this
        }

        /**
         * 是否禁掉自动挂断
         */
        fun disableOff(disableOff: Boolean): Builder {
            this.disableOff = disableOff
            return this
        }

        fun eventCallback(eventCallback: EventCallback): Builder {
            this.eventCallback = eventCallback
            return this
        }

        /**
         * 可见界面监听
         */
        fun viewBackListener(viewBackListener: ViewBackListener): Builder {
            this.viewBackListener = viewBackListener
            return this
        }


    }

    companion object {

        /**
         * Read once in init and stays 0 until then.
         */
        @JvmStatic
        var statusBarHeight = 0

        private var mWeakReference: WeakReference<Application>? = null

        /**
         * 获取单例对象
         */
        @JvmStatic
        fun getInstance(): RtcEngine = Singleton.rtcHelper

        /**
         * 初始化
         */
        @JvmStatic
        fun init(application: Application) {
            // Later calls replace both the status bar height and the stored Application.
            statusBarHeight = ScreenUtils.getStatusBarHeight()
            mWeakReference = WeakReference(application)
        }

        /**
         * 请求权限
         */
        @JvmStatic
        fun requestFloatPermission(context: Context, permission: PermissionListener) {
            // Delegates to FloatActivity.request with the caller's listener.
            FloatActivity.request(context, permission)
        }
    }


}
