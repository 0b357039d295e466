/*
 * Bottom date picker with year, month and day wheels whose items are labels such as "1991年", "1月"
 * and "1日"; the numbers are parsed back out of these labels whenever a date is needed. initData
 * fills the lists around today's date via initManager and initCurDate, which touch the wheel
 * views, so initView must have found them before initData runs. setCurrentDate later re-centres
 * the wheels on a date read from a TextView. Each year or month change rebuilds the day list from
 * DateUtils.getMaxDate and clamps the day selection. Confirm parses the choice and either rejects
 * it with a toast or dismisses and reports it.
 */
package com.brivarex.doctor.service.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.DisplayUtil;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SelectBirthdayDialog extends BaseDialog implements View.OnClickListener {

    private TextView mBtnCancel;
    private TextView mBtnConfirm;
    private WheelView mWheelYear;
    private WheelView mWheelMonth;
    private WheelView mWheelDate;

    /**
     * Shared by the wheels, listeners and onClick, which all index these lists by wheel position,
     * so each list must stay in step with the adapter on its wheel.
     */
    List<String> years;
    List<String> months;
    List<String> days;

    private ArrayWheelAdapter<String> yearAdapter;
    private ArrayWheelAdapter<String> monthAdapter;
    private ArrayWheelAdapter<String> dateAdapter;

    public void setDateSelectedListener(OnDateSelectedListener dateSelectedListener) {
        this.mDateSelectedListener = dateSelectedListener;
    }

    /**
     * Null until setDateSelectedListener is called; while it is null the confirm button does
     * nothing.
     */
    OnDateSelectedListener mDateSelectedListener;

    public SelectBirthdayDialog(Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_birthday;
    }

    @Override
    public void initData() {
        // The lists are created only here, so setCurrentDate and onClick work only after initData;
        // initCurDate fills them.
        years = new ArrayList<>();
        months = new ArrayList<>();
        days = new ArrayList<>();

        initManager();
    }

    @Override
    public void initView() {
        mBtnCancel = (TextView) find(R.id.btn_cancel);
        mBtnConfirm = (TextView) find(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        mWheelYear = (WheelView) find(R.id.wheel_year);
        mWheelMonth = (WheelView) find(R.id.wheel_month);
        mWheelDate = (WheelView) find(R.id.wheel_date);

        ViewUtils.setVisibleItem(mWheelYear);
        ViewUtils.setVisibleItem(mWheelMonth);
        ViewUtils.setVisibleItem(mWheelDate);

        // 设置滚轮选中项的文字颜色
        int mTextSelectColor = ContextCompat.getColor(getContext(), R.color.main_color);
        mWheelYear.setTextColorCenter(mTextSelectColor);
        mWheelMonth.setTextColorCenter(mTextSelectColor);
        mWheelDate.setTextColorCenter(mTextSelectColor);
    }

    /**
     * Besides filling the wheels with today's date, applies the window layout: screen width minus
     * 20dp, anchored at the bottom with a 10dp bottom margin.
     */
    protected void initManager() {
        // 初始化当前日期
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, matching the month wheel index; e.g. March gives 2.
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        initCurDate(year, month, date);

        ViewGroup.MarginLayoutParams rootLayoutParams = (ViewGroup.MarginLayoutParams) getRootView().getLayoutParams();
        rootLayoutParams.bottomMargin = DisplayUtil.dip2px(getContext(), 10);
        getRootView().setLayoutParams(rootLayoutParams);

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER | Gravity.BOTTOM;
        // Dialog宽度为屏幕宽度减去20dp
        attributes.width = getContext().getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(getContext(),20);
        window.setAttributes(attributes);
    }

    public void setCurrentDate(TextView view) {

        int year;
        int month;
        int date;
        // Any failure in this block falls back to today's date: text with fewer than two dashes
        // throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException.
        try {
            // 要先获取到父布局上的文本，来初始选到的字

            String content = view.getText().toString().trim();

            if ("".equals(content) || "未设置".equals(content)) {
                // 默认日期 1991-1-1
                year = 1991;
                month = 0;
                date = 1;
            } else {

                // 年
                year = Integer.parseInt(content.split("-")[0]);
                // 月 要减一是因为数组下标从0开始，而 月数据月份
                month = Integer.parseInt(content.split("-")[1]) - 1;
                //日
                date = Integer.parseInt(content.split("-")[2]);
            }
        } catch (Exception e) {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            date = calendar.get(Calendar.DAY_OF_MONTH);
        }

        // 初始化 滚动选择数据
        years.clear();
        // Years run from year-100 to year+99, so index 100 is always the given year; e.g. 1991
        // gives 1891年 at index 0 and 2090年 at index 199.
        for (int i = 0; i < 200; i++) {
            years.add(String.valueOf(year - (100 - i)) + "年");
        }

        yearAdapter = new ArrayWheelAdapter<>(years);
        mWheelYear.setAdapter(yearAdapter);
        // Only this path makes the year wheel cyclic; initCurDate leaves that setting unchanged.
        mWheelYear.setCyclic(true);
        mWheelYear.setTextSize(getTextSize());
        mWheelYear.setCurrentItem(100);

        // Replaces the year listener set in initCurDate with one that rebuilds the days in the
        // same way.
        mWheelYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The month comes from parsing the selected "N月" label, so getMaxDate gets a
                // 1-based month; e.g. "2月" gives 2.
                int specificDays = DateUtils.getMaxDate(Integer.parseInt(years.get(index).split("年")[0]),Integer.parseInt(months.get(mWheelMonth.getCurrentItem()).split("月")[0]));
                days.clear();
                for (int i = 1; i <= specificDays; i++) {
                    days.add(i + "日");
                }
                dateAdapter = new ArrayWheelAdapter<>(days);
                mWheelDate.setTextSize(getTextSize());
                mWheelDate.setAdapter(dateAdapter);
                // 父类年月改变时要考虑子类是某些月份的时候日数的变化
                if (specificDays <= mWheelDate.getCurrentItem()) {
                    // The day index is zero-based while specificDays is a count; e.g. index 30
                    // (the 31st) in a 30-day month gives 30 <= 30, so the selection moves to index
                    // 29, the 30th.
                    mWheelDate.setCurrentItem(dateAdapter.getItemsCount() - 1);
                }
            }
        });

        // Months are not rebuilt here; the list and adapter come from initCurDate, and month is
        // the zero-based index.
        mWheelMonth.setCurrentItem(month);
        // month + 1 turns the zero-based month back into the 1-based value getMaxDate is given
        // everywhere else; e.g. month 1 asks for February.
        int specificDays = DateUtils.getMaxDate(year, month + 1);
        days.clear();
        for (int i = 1; i <= specificDays; i++) {
            days.add(i + "日");
        }
        dateAdapter = new ArrayWheelAdapter<>(days);
        mWheelDate.setAdapter(dateAdapter);
        // date - 1 turns the 1-based day into a wheel index.
        mWheelDate.setCurrentItem(date - 1);
    }

    /**
     * Called from initManager while the lists are still empty, so add(i, ...) fills positions 0 to
     * 199 in order.
     */
    public void initCurDate(int year, int month, int date) {

        // 初始化 滚动选择数据
        for (int i = 0; i < 200; i++) {
            years.add(i, String.valueOf(year - (100 - i)) + "年");
        }

        yearAdapter = new ArrayWheelAdapter<>(years);
        mWheelYear.setAdapter(yearAdapter);
        mWheelYear.setCurrentItem(100);
        mWheelYear.setTextSize(getTextSize());

        mWheelYear.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int specificDays = DateUtils.getMaxDate(Integer.parseInt(years.get(index).split("年")[0]),Integer.parseInt(months.get(mWheelMonth.getCurrentItem()).split("月")[0]));
                days.clear();
                for (int i = 1; i <= specificDays; i++) {
                    days.add(i + "日");
                }
                dateAdapter = new ArrayWheelAdapter<>(days);
                mWheelDate.setTextSize(getTextSize());
                mWheelDate.setAdapter(dateAdapter);

                // 父类年月改变时要考虑子类是某些月份的时候日数的变化
                if (specificDays <= mWheelDate.getCurrentItem()) {
                    mWheelDate.setCurrentItem(dateAdapter.getItemsCount() - 1);
                }
            }
        });

        for (int i = 0; i < 12; i++) {
            months.add(String.valueOf(i + 1) + "月");
        }
        monthAdapter = new ArrayWheelAdapter<>(months);
        mWheelMonth.setAdapter(monthAdapter);
        // month is zero-based, so index 0 selects "1月".
        mWheelMonth.setCurrentItem(month);
        mWheelMonth.setTextSize(getTextSize());

        mWheelMonth.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                // Same rebuild as the year listener, but it reads the year from the year wheel's
                // current item and the month from the month wheel.
                int specificDays = DateUtils.getMaxDate(Integer.parseInt(years.get(mWheelYear.getCurrentItem()).split("年")[0]),Integer.parseInt(months.get(mWheelMonth.getCurrentItem()).split("月")[0]));
                days.clear();
                for (int i = 1; i <= specificDays; i++) {
                    days.add(i + "日");
                }
                dateAdapter = new ArrayWheelAdapter<>(days);
                mWheelDate.setTextSize(getTextSize());
                mWheelDate.setAdapter(dateAdapter);

                // 父类年月改变时要考虑子类是某些月份的时候日数的变化
                if (specificDays <= mWheelDate.getCurrentItem()) {
                    mWheelDate.setCurrentItem(dateAdapter.getItemsCount() - 1);
                }
            }
        });

        // Cleared before filling because every listener and setCurrentDate reuse this same list
        // object.
        days.clear();
        int specificDays = DateUtils.getMaxDate(year,month+1);
        for (int i = 1; i <= specificDays; i++) {
            days.add(i + "日");
        }
        dateAdapter = new ArrayWheelAdapter<>(days);
        mWheelDate.setTextSize(getTextSize());
        mWheelDate.setAdapter(dateAdapter);
        mWheelDate.setCurrentItem(date - 1);

    }

    @Override
    public void onClick(View v) {
        if (v == mBtnConfirm) {
            if (mDateSelectedListener != null) {

                // Strips the 年, 月 and 日 suffixes and joins the numbers, e.g. "1991-3-7", which is
                // the yyyy-M-d form stringToDate parses.
                String content = years.get(mWheelYear.getCurrentItem()).split("年")[0] + "-" + months.get(mWheelMonth.getCurrentItem()).split("月")[0] + "-" + days.get(mWheelDate.getCurrentItem()).split("日")[0];
                Date date = stringToDate(content);
                // When compareDate returns true, the dialog stays open with a toast and the
                // listener is not called.
                if(DateUtils.compareDate(date)){
                    ArmsUtils.makeText(getContext(),"请选择正确的日期,不可大于当前日期");
                    return;
                }
                dismiss();
                mDateSelectedListener.onDateSelected(date);
            }
        } else if (v == mBtnCancel) {
            // Cancel only dismisses and never notifies the listener.
            dismiss();
        }
    }

    /**
     * 字符串转换成日期
     *
     * @param strTime 格式为 yyyy-M-d 的日期字符串
     * @return date
     */
    public java.util.Date stringToDate(String strTime) {
        Date date = new Date();
        try {
            // parse with a ParsePosition returns null instead of throwing on bad input, and that
            // null replaces the new Date() default, so parse errors never reach the catch.
            ParsePosition pos = new ParsePosition(0);
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-M-d");
            date = dateFormat.parse(strTime, pos);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    private int getTextSize() {
        // Fixed size passed to every wheel's setTextSize.
        return 20;
    }
}
