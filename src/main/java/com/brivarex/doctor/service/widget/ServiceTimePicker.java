/*
 * Wheel picker dialog for choosing an online service time range as a start and an end on a
 * half-hour grid, each wheel also offering a 不设置 entry. The constructor fills both lists and
 * styles the dialog. makeCenterView builds two side-by-side wheels, links them so choosing 不设置 on
 * one moves the other to 不设置, and applies any times given to setInitTime. onSubmit validates the
 * pair and reports it to OnServiceTimePickListener, passing two nulls when neither side is set.
 */
package com.brivarex.doctor.service.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.qqtheme.framework.picker.WheelPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置在线时间选择器
 */
public class ServiceTimePicker extends WheelPicker {

    List<String> startTimeList, endTimeList = new ArrayList<>();
    private static final String NOT_SET_STR = "不设置";
    String initStartTime, initEndTime;
    private static final int INIT_END_TIME_INDEX = 43;
    private static final int INIT_START_TIME_INDEX = 15;

    public ServiceTimePicker(Activity activity) {
        super(activity);
        startTimeList = new ArrayList<>();
        initTimeList(startTimeList);
        initTimeList(endTimeList);
        // Both lists share the index layout from initTimeList, and only endTimeList gets "24:00"
        // appended at index 49; onSubmit relies on this shared layout to compare positions instead
        // of parsing times.
        endTimeList.add("24:00");

        this.setCancelTextColor(activity.getResources().getColor(R.color.gray_9));
        this.setSubmitTextColor(activity.getResources().getColor(R.color.cc));
        this.setTitleTextColor(activity.getResources().getColor(R.color.gray_3));
        this.setTopLineColor(activity.getResources().getColor(R.color.gray_3));
        this.setTitleText("设置在线时间");
    }

    private void initTimeList(List<String> list) {
        // Index 0 is 不设置, then for hour h index 2h+1 holds "hh:00" and 2h+2 holds "hh:30"; for
        // example index 27 is "13:00" and index 48 is "23:30".
        list.add(NOT_SET_STR);
        for (int hour = 0; hour < 24 ; hour++) {
            // Hours below 10 get a leading zero so every entry has the fixed "hh:mm" form, which
            // setInitTime values must match exactly for indexOf to find them.
            String hh = hour < 10 ? "0"+hour:hour+"";
            list.add(String.format("%s:%s", hh, "00"));
            list.add(String.format("%s:%s", hh, "30"));
        }
    }

    WheelView startTimeView, endTimeView;

    @Override
    protected View makeCenterView() {
        LinearLayout ll = new LinearLayout(activity);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER);
        startTimeView = createWheelView();
        // Zero width with weight 1 makes the two wheels split the row equally.
        startTimeView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        startTimeView.setItems(startTimeList, 19);
        // Choosing 不设置 on the start wheel moves the end wheel to its 不设置 entry; the end wheel's
        // listener below mirrors this.
        startTimeView.setOnItemSelectListener(index -> {
            if (startTimeList.get(index).equals(NOT_SET_STR)){
                endTimeView.setSelectedIndex(endTimeList.indexOf(NOT_SET_STR));
            }
        });
        // Initial times are read only here, so setInitTime has an effect only if called before
        // this view is built; a value absent from the list is ignored.
        if(!TextUtils.isEmpty(initStartTime)){
            int index = startTimeList.indexOf(initStartTime);
            if(index != -1){
                startTimeView.setSelectedIndex(index);
            }
        }
        startTimeView.setTextColor(activity.getResources().getColor(R.color.gray_3));
        startTimeView.setDividerColor(activity.getResources().getColor(R.color.gray_9));
        ll.addView(startTimeView);

        endTimeView = createWheelView();
        endTimeView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        endTimeView.setItems(endTimeList, 37);
        endTimeView.setOnItemSelectListener(index -> {
            if (endTimeList.get(index).equals(NOT_SET_STR)){
                startTimeView.setSelectedIndex(startTimeList.indexOf(NOT_SET_STR));
            }
        });
        if(!TextUtils.isEmpty(initEndTime)){
            int index = endTimeList.indexOf(initEndTime);
            if(index != -1){
                endTimeView.setSelectedIndex(index);
            }
        }
        endTimeView.setTextColor(activity.getResources().getColor(R.color.gray_3));
        endTimeView.setDividerColor(activity.getResources().getColor(R.color.gray_9));
        ll.addView(endTimeView);
        return ll;
    }

    @Override
    protected void onSubmit() {
        super.onSubmit();
        // Reading the wheels requires makeCenterView to have already created them.
        int startIndex = startTimeView.getSelectedIndex(),
                endIndex = endTimeView.getSelectedIndex();

        String start = startTimeList.get(startIndex),
                end = endTimeList.get(endIndex);

        // Exactly one side set to 不设置 is rejected with a toast and nothing is reported; both sides
        // set to 不设置 reports onPick(null, null).
        if(((start.equals(NOT_SET_STR) || end.equals(NOT_SET_STR)))) {
            if ((!(start.equals(NOT_SET_STR) && end.equals(NOT_SET_STR)))){
                ToastUtils.showShort("如果不想设置服务时间，请把开始服务时间和结束服务时间都设置为'"+NOT_SET_STR+"'");
                return;
            }else {
                if(listener != null){
                    listener.onPick(null, null);
                }
                return;
            }
        }
        // Equal indices mean equal times, so zero-length or reversed ranges fail: start "13:00"
        // (27) with end "13:00" (27) is rejected, while start "23:30" (48) with end "24:00" (49)
        // passes.
        if(startIndex >= endIndex){
            ToastUtils.showShort("开始时间应该小于结束时间");
            return;
        }
        if(listener != null){
            listener.onPick(start, end);
        }
    }

    public void setInitTime(String initStartTime, String initEndTime) {
        // An empty start falls back to 不设置 so the start wheel opens on index 0, while an empty end
        // is kept as is and makeCenterView then leaves the end wheel's selection untouched.
        this.initStartTime = TextUtils.isEmpty(initStartTime)?NOT_SET_STR : initStartTime;
        this.initEndTime = initEndTime;
    }

    public interface OnServiceTimePickListener {
        // 如果start和end都为null，表示用户没有设置
        void onPick(String start, String end);
    }

    OnServiceTimePickListener listener;

    public void setListener(OnServiceTimePickListener listener) {
        this.listener = listener;
    }
}
