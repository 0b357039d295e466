/*
 * Singleton that sets up audio/video rooms in the RtcEngine library and persists the current room
 * id and consult order in shared preferences under "room_id" and "consult_order". The short
 * buildRoom reads the logged-in user from UserHelper, adds default small-window size and margins,
 * and delegates to the full buildRoom, which maps the order type to a dialog type and hands
 * everything to RtcEngine through its Builder. remove clears both stored values, and endConsult
 * calls remove and then finishes the RTC dialog.
 */
package com.brivarex.doctor.service.app.rtc;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.utils.DataHelper;
import com.norvidor.libraryrtc.RtcEngine;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.api.entity.User;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.utils.JsonUtils;

/**
 * RtcDrive管理者，提供给需要使用音视频的页面调用，例如需要音视频的时候，在该页面传入Token，
 * 该类负责根据问诊类型构建房间，而不是让该页面知道房间的构建过程
 * <p>
 * 同时负责保存房间号和订单信息
 */
public class RtcDriveManager {

    /**
     * 单例，用于管理音视频信息
     *
     * @return
     */
    public static RtcDriveManager getInstance() {
        // The JVM initializes Holder only on first access and only once, even under concurrent
        // calls, so the instance is created lazily without explicit locking.
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final RtcDriveManager INSTANCE = new RtcDriveManager();
    }

    private RtcDriveManager() {
    }


    /**
     * 构建房间（填写问诊人的姓名和出生日期，用于展示用户信息）
     * 用户信息从UserHelper获得，为空时不构建
     * 视频接通小窗口大小使用默认值进行构建
     *
     * @param token                      拿到的音视频token
     * @param orderType                  订单类型，开方或者快问
     * @param disableOff                 音视频接通后是否禁用离开主页面操作
     * @param rtcDriveEventCallbackAlias 监听回调接口
     */
    public void buildRoom(String token, int orderType, boolean disableOff, RtcEngine.EventCallback rtcDriveEventCallbackAlias) {
        User user = UserHelper.getInstance().getUser();
        if (user == null) {
            // With no logged-in user nothing is built and the callback receives nothing from this
            // call, so callers get no signal.
            return;
        }

        int floatWidth = 90; // 接通时候小窗口默认宽度
        int floatHeight = 120; // 接通时候小窗口默认高度
        int floatMarginX = 0; // 距离右上角默认距离X值
        int floatMarginY = 92; // 距离右上角默认距离Y值

        buildRoom(token, orderType, user.getBirth_day(), String.valueOf(user.getId()), user.getReal_name(),
                floatWidth, floatHeight, floatMarginX, floatMarginY, disableOff, rtcDriveEventCallbackAlias);
    }


    /**
     * 构建房间
     * 设置小窗口大小
     *
     * @param token                      拿到的音视频token
     * @param orderType                  订单类型，开方或者快问
     * @param birthday                   用户出生年月日
     * @param userId                     用户id
     * @param userName                   用户名
     * @param floatWidth                 接通时候小窗口宽度
     * @param floatHeight                接通时候小窗口高度
     * @param floatMarginX               接通时候小窗口距离右上角默认距离X值
     * @param floatMarginY               接通时候小窗口距离右上角默认距离Y值
     * @param disableOff                 音视频接通后是否禁用离开主页面操作
     * @param rtcDriveEventCallbackAlias 监听回调接口
     */
    public void buildRoom(String token, int orderType,
                          String birthday, String userId, String userName,
                          int floatWidth, int floatHeight, int floatMarginX, int floatMarginY,
                          boolean disableOff,
                          RtcEngine.EventCallback rtcDriveEventCallbackAlias) {

        // The inquiry id is always sent empty and the rule type always 0; only the dialog type
        // depends on the order, through getDialogType.
        RtcEngine.getInstance().build(new RtcEngine.Builder()
                .dialogType(getDialogType(orderType))
                .inquiryId("")
                .birthday(birthday)
                .userId(userId)
                .userName(userName)
                .token(token)
                .ruleType(0)
                .floatWidth(floatWidth)
                .floatHeight(floatHeight)
                .floatMarginX(floatMarginX)
                .floatMarginY(floatMarginY)
                .disableOff(disableOff) // 音视频接通后是否禁用离开主页面操作
                .eventCallback(rtcDriveEventCallbackAlias));
    }

    /**
     * 音视频是否正在连接中
     *
     * @return
     */
    public boolean isConnect() {
        // Only a status equal to 1 counts as connected; every other value reported by RtcEngine
        // gives false.
        return RtcEngine.getInstance().getDialogStatus() == 1;
    }

    /**
     * 保存的该音视频聊天所在的房间号
     *
     * @return
     */
    public String getRoomId() {
        String roomId = DataHelper.getStringSF(MainApp.getInstance(), "room_id");
        // A missing or empty stored value comes back as "", so callers never receive null.
        return TextUtils.isEmpty(roomId) ? "" : roomId;
    }

    /**
     * 保存该音视频聊天所在的房间号
     *
     * @param roomId 保存的房间号
     */
    public void saveRoomId(String roomId) {
        DataHelper.setStringSF(MainApp.getInstance(), "room_id", roomId);
    }

    /**
     * 获得事先保存的该音视频聊天的订单信息
     *
     * @return 保存的订单信息
     */
    public Order getOrderInfo() {
        String consultStr = DataHelper.getStringSF(MainApp.getInstance(), "consult_order");
        if (!TextUtils.isEmpty(consultStr)) {
            // saveOrderInfo stores the order as JSON, which is parsed into a new Order on each
            // call; null is returned when nothing was saved or after remove.
            return JsonUtils.fromJson(consultStr, Order.class);
        }
        return null;
    }

    /**
     * 保存该音视频聊天的订单信息
     *
     * @param order 要保存的订单信息
     */
    public void saveOrderInfo(Order order) {
        if (order == null) {
            // A null order leaves any previously saved order in place rather than clearing it.
            return;
        }
        String strOrder = JsonUtils.toJson(order);
        DataHelper.setStringSF(MainApp.getInstance(), "consult_order", strOrder);
    }


    /**
     * 结束音视频聊天
     */
    public void endConsult(Context context) {
        // Stored room id and order are cleared first, so they are already gone when finishDialog
        // runs.
        remove();
        RtcEngine.getInstance().finishDialog(context);
    }

    /**
     * 移除保存的信息
     */
    public void remove() {
        DataHelper.removeSF(MainApp.getInstance(), "room_id");
        DataHelper.removeSF(MainApp.getInstance(), "consult_order");
    }

    /**
     * 将订单类型转换为音视频模块的对话类型，只处理类型 2 和 3
     *
     * @param orderType 原始订单类型
     * @return 处理过后的对话类型，其他类型为 -1
     */
    private int getDialogType(int orderType) {
        // 由于原始订单类型不符合音视频模块定义的类型，因此需要映射一次
        int dialogType = -1;
        // For example orderType 2 gives dialog type 0, 3 gives 1, and any other value, such as 0,
        // gives -1, which is passed to RtcEngine unchanged.
        if (orderType == 2) {
            dialogType = 0;
        } else if (orderType == 3) {
            dialogType = 1;
        }
        return dialogType;
    }


}
