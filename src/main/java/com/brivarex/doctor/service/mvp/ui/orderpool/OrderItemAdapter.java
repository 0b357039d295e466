/*
 * Binds each Order in the order pool list to one row. The row shows a header styled by consult
 * type, the patient's name, sex and age, and the creation time. It also shows attachment hints, an
 * inquiry summary that can expand to show products, and a take button that looks disabled until a
 * permitted time. A countdown runs to the order's close time. convert drives every bind and hands
 * work to renderInquiryInfo, startTimer and startTimerOfEnableDelayTakeOrder. Countdowns live on
 * each ViewHolder and are also cached in countDownMap, while delayed button re-enables are posted
 * to handler with the button as token; cancelAllTimers stops both kinds at once.
 */
package com.brivarex.doctor.service.mvp.ui.orderpool;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.constant.OrderType;
import com.brivarex.doctor.service.app.constant.PrescriptionOrderType;
import com.brivarex.doctor.service.app.utils.CollectionUtil;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.mvp.model.api.entity.PharmacyInquiryDrug;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultMedProductAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.PharmacyInquiryDrugAdapter;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.TimeUtils;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimerTask;

public class OrderItemAdapter extends BaseQuickAdapter<Order, OrderItemAdapter.ViewHolder> {

    /**
     * Runs delayed take-button re-enables on the looper of the thread that builds the adapter.
     * Each post uses its button as the token, so one row's pending task can be dropped without
     * touching the others.
     */
    private Handler handler = new Handler();

    /**
     * Holds every started countdown, keyed by the hash code of the row's end-time view, so
     * cancelAllTimers can reach timers of rows that have scrolled away; a recycled row reuses its
     * view and so overwrites its own entry.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    /**
     * Rows inflate item_pool_order_order, and the given list becomes the adapter's data set.
     */
    public OrderItemAdapter(List<Order> orders) {
        super(R.layout.item_pool_order_order, orders);
    }

    /**
     * Called by the base adapter for each bind, often on a recycled holder. For that reason the
     * branches below set both the shown and the hidden state of a view instead of relying on
     * layout defaults.
     */
    @Override
    protected void convert(ViewHolder vHolder, Order item) {
        final ViewGroup orderHeaderWrapper = vHolder.getView(R.id.order_header_wrapper);
        final TextView tvServerTyepText = vHolder.getView(R.id.tv_server_type_text);
        final TextView tvServerTypeVideo = vHolder.getView(R.id.tv_server_type_video);
        final ImageView patientAvatarIv = vHolder.getView(R.id.avatar_iv);
        final TextView patientNameTv = vHolder.getView(R.id.name_tv);
        final ViewGroup sexAndAgeWrapper = vHolder.getView(R.id.sex_and_age_wrapper);
        final ImageView patientSexIv = vHolder.getView(R.id.sex_iv);
        final TextView patientAgeTv = vHolder.getView(R.id.age_tv);
        final TextView chatTimeTv = vHolder.getView(R.id.time_tv);
        final TextView tvMedicalExamination = vHolder.getView(R.id.tv_medical_examination);
        final ViewGroup imageWrapper = vHolder.getView(R.id.image_wrapper);
        final TextView imageNumTv = vHolder.getView(R.id.image_num_tv);
        final View tvPhysicalExamination = vHolder.getView(R.id.physical_inspection_layout);
        // Out type 0 takes its label from OrderType and 2 from PrescriptionOrderType. Any other
        // value, null included, leaves the label empty; for example, out type 1 gives "".
        boolean isZiXun = Objects.equals(0, item.getOut_type());
        vHolder.setText(R.id.order_type_tv, isZiXun ? OrderType.getOrderTypeNameBySpecialFlag(item.getSpecial_flag()) :
                Objects.equals(2, item.getOut_type()) ? PrescriptionOrderType.getOrderTypeNameBySpecialFlag(item.getSpecial_flag()) : "");

        final Integer consultType = item.getConsult_type();
        // Consult type 2 selects the video tag and video header. Any other value, null included,
        // falls back to the text tag and header.
        if (Objects.equals(consultType, 2)) {
            ViewUtils.show(tvServerTypeVideo);
            ViewUtils.gone(tvServerTyepText);
            orderHeaderWrapper.setBackgroundResource(R.drawable.bg_header_video_order);
        } else {
            ViewUtils.gone(tvServerTypeVideo);
            ViewUtils.show(tvServerTyepText);
            orderHeaderWrapper.setBackgroundResource(R.drawable.bg_header_text_order);
        }

        // A null or empty name shows a placeholder, hides the sex and age badge and uses the male
        // avatar. Otherwise sex 2 picks the female avatar, badge and age colour, and every other
        // value, null included, picks the male set.
        if (!TextUtils.isEmpty(item.getPatient_name())) {
            patientNameTv.setText(item.getPatient_name());
            ViewUtils.show(sexAndAgeWrapper);
            if (Objects.equals(item.getPatient_sex(), 2)) {
                patientAvatarIv.setImageResource(R.drawable.ic_patient_avatar_female);
                sexAndAgeWrapper.setBackgroundResource(R.drawable.bg_order_pool_order_sex_female);
                patientSexIv.setImageResource(R.drawable.ic_female);
                patientAgeTv.setTextColor(ViewUtils.getColor(mContext, R.color.yellow_ffa91c));
            } else {
                patientAvatarIv.setImageResource(R.drawable.ic_patient_avatar_male);
                sexAndAgeWrapper.setBackgroundResource(R.drawable.bg_order_pool_order_sex_male);
                patientSexIv.setImageResource(R.drawable.ic_male);
                patientAgeTv.setTextColor(ViewUtils.getColor(mContext, R.color.blue_6982aa));
            }
            // The age uses an explicit Locale.CHINA, so the number format does not follow the
            // device locale.
            patientAgeTv.setText(String.format(Locale.CHINA, "%d岁", item.getPatient_age()));
        } else {
            patientNameTv.setText("用户信息待完善");
            ViewUtils.gone(sexAndAgeWrapper);
            patientAvatarIv.setImageResource(R.drawable.ic_patient_avatar_male);
        }

        // The raw created_at string is shortened by getTime below.
        chatTimeTv.setText(getTime(item.getCreated_at()));

        // A check-up link takes priority over images: when it is present the image count stays
        // hidden even if images exist. Otherwise the count reads "x" plus the list size, so 3
        // images give x3, and a null or empty list hides it.
        if (!TextUtils.isEmpty(item.getOut_check_up_url())) {
            imageWrapper.setVisibility(View.GONE);
            tvMedicalExamination.setVisibility(View.VISIBLE);
        } else {
            tvMedicalExamination.setVisibility(View.GONE);
            if (item.getImages() != null && item.getImages().size() > 0) {
                imageWrapper.setVisibility(View.VISIBLE);
                imageNumTv.setText(String.format(Locale.CHINA, "x%d", item.getImages().size()));
            } else {
                imageWrapper.setVisibility(View.GONE);
            }
        }

        ViewUtils.toggle(item.getPhysical_flag(), tvPhysicalExamination);

        final TextView takeBtn = vHolder.getView(R.id.take_btn);

        // The button looks disabled only for out type 2, when the doctor status has a working
        // delay punishment and the order's permitted take time is still ahead. A re-enable is then
        // scheduled for that time. Only the background changes: the click listener below is added
        // in both cases.
        final DoctorStatus doctorStatus = DoctorHelper.getInstance().getDoctorStatus();
        if (Objects.equals(Integer.valueOf(2), item.getOut_type()) && doctorStatus != null &&
                doctorStatus.getWorkingDelayPunishment() != null &&
                item.getPermitTakeOrderTime() > System.currentTimeMillis()) {

            takeBtn.setBackgroundResource(R.drawable.bg_order_pool_take_btn_disable);
            startTimerOfEnableDelayTakeOrder(takeBtn, item.getPermitTakeOrderTime());
        } else {
            takeBtn.setBackgroundResource(R.drawable.bg_order_pool_take_btn);
        }

        renderInquiryInfo(vHolder, item);

        // Taps on these child views are reported through the base adapter's item child click
        // callback rather than handled here.
        vHolder.addOnClickListener(R.id.take_btn);
        vHolder.addOnClickListener(R.id.check_detail_btn);

        // The countdown is bound last; startTimer first cancels any timer a previous order left on
        // this holder.
        startTimer(vHolder, item.getConsult_end_time());
    }

    /**
     * Fills the inquiry title, the product list and the pharmacy drug list. Expansion is reset to
     * collapsed first, so the product area starts hidden and only the arrow click can reveal it.
     * The pharmacy list shows whenever it has entries. New inner adapters are created on every
     * bind.
     */
    private void renderInquiryInfo(final ViewHolder vHolder, final Order item) {
        final AppCompatTextView inquiryInfoTv = vHolder.getView(R.id.inquiry_info_tv);
        final AppCompatImageView arrowIv = vHolder.getView(R.id.iv_order_info_arrow);
        final View seq = vHolder.getView(R.id.view0);
        final View rlProduct = vHolder.getView(R.id.rl_product);
        final RecyclerView rvProduct = vHolder.getView(R.id.rv_product);
        final List list = item.getProducts();
        final List<PharmacyInquiryDrug> pharmacyInquiryList = item.getPharmacy_inquiry_drugs();
        item.setDescExpand(false);
        if (CollectionUtil.isEmpty(list)) {
            ViewUtils.gone(rlProduct);
        } else {
            if (!CollectionUtil.isEmpty(list)) {
                ViewUtils.toggle(item.isDescExpand(), rlProduct);
                ArmsUtils.configRecyclerView(rvProduct, new LinearLayoutManager(mContext));
                rvProduct.setAdapter(new ConsultMedProductAdapter(list));
            }
        }

        final View rlPharmacyInquiry = vHolder.getView(R.id.rl_pharmacy_inquiry);
        final RecyclerView rvPharmacyInquiryDrug = vHolder.getView(R.id.rv_pharmacy_inquiry_drug);
        if (CollectionUtil.isEmpty(pharmacyInquiryList)) {
            ViewUtils.gone(rlPharmacyInquiry);
        } else {
            ViewUtils.show(rlPharmacyInquiry);
            ArmsUtils.configRecyclerView(rvPharmacyInquiryDrug, new LinearLayoutManager(mContext));
            rvPharmacyInquiryDrug.setAdapter(new PharmacyInquiryDrugAdapter(pharmacyInquiryList));
        }

        // The arrow starts pointing down and the title starts cut to one ellipsized line, matching
        // the collapsed state set above.
        ViewUtils.image(arrowIv, R.drawable.ic_arrow_round_down);
        inquiryInfoTv.setText(getOrderContent(item));
        inquiryInfoTv.setEllipsize(TextUtils.TruncateAt.END);
        inquiryInfoTv.setMaxLines(1);
        // After layout, the arrow and divider show when the single line is cut off or when
        // products exist. The listener runs once, so a recycled row keeps none of its earlier order.
        inquiryInfoTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                inquiryInfoTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // With one max line, the index passed is 0. A positive ellipsis count there means
                // the title did not fit its width.
                ViewUtils.toggle(inquiryInfoTv.getLayout().
                        getEllipsisCount(inquiryInfoTv.getLineCount() - 1) > 0 ||
                        !CollectionUtil.isEmpty(list), arrowIv, seq);
            }
        });
        // Switches between one ellipsized line and full text. The state is stored on the Order and
        // is reset to collapsed on each bind.
        arrowIv.setOnClickListener(v -> {
            if (item.isDescExpand()) {
                inquiryInfoTv.setEllipsize(TextUtils.TruncateAt.END);
                inquiryInfoTv.setMaxLines(1);
                ViewUtils.image(arrowIv, R.drawable.ic_arrow_round_down);
                ViewUtils.gone(rlProduct);
            } else {
                inquiryInfoTv.setEllipsize(null);
                // Leaving single-line mode also lifts the one-line limit set at bind time, so the
                // full title wraps.
                inquiryInfoTv.setSingleLine(false);
                ViewUtils.image(arrowIv, R.drawable.ic_arrow_round_up);
                // On expand, products show only when the order has at least one; collapsing always
                // hides them.
                ViewUtils.toggle(item.getProducts() != null && item.getProducts().size() > 0, rlProduct);
            }
            item.setDescExpand(!item.isDescExpand());
        });
    }

    /**
     * Shortens a timestamp according to how old it is. A time today gives HH:mm, such as 09:30. An
     * earlier day this year gives MM-dd HH:mm, such as 03-14 09:30. Anything older also includes
     * the year.
     */
    private String getTime(String date) {
        if (TimeUtils.isToday(date)) {
            return TimeUtils.fortmatTimeStr(date, "HH:mm");
        } else if (TimeUtils.isThisYear(date)) {
            return TimeUtils.fortmatTimeStr(date, "MM-dd HH:mm");
        } else {
            return TimeUtils.fortmatTimeStr(date, "yyyy-MM-dd HH:mm");
        }
    }

    /**
     * An empty end time cancels the holder's countdown, clears its text and returns.
     */
    private void startTimer(ViewHolder vHolder, String endTime) {
        if (TextUtils.isEmpty(endTime)) {
            if (vHolder.countDownTimer != null) {
                vHolder.countDownTimer.cancel();
            }
            ViewUtils.text(vHolder.getView(R.id.tv_end_time), "");
            return;
        }

        // Remaining time in milliseconds. For example, an end 90 s from now gives 90000: the timer
        // ticks once a second with the remaining clock, then clears the text when it finishes.
        long timeInterval = DateUtils.dateToStamp(endTime) - System.currentTimeMillis();

        // The holder's previous timer must be cancelled, or a recycled row would keep writing
        // another order's countdown into the same view.
        if (vHolder.countDownTimer != null) {
            vHolder.countDownTimer.cancel();
        }

        final TextView tvEndTime = vHolder.getView(R.id.tv_end_time);

        // An end time that has already passed (an interval of zero or less) starts no timer and
        // leaves the text empty.
        if (timeInterval > 0) {
            vHolder.countDownTimer = new CountDownTimer(timeInterval, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String timeStr = DateUtils.formatDurationTimeByClock(millisUntilFinished);
                    ViewUtils.text(tvEndTime, "距订单关闭 " + timeStr);
                }

                @Override
                public void onFinish() {
                    ViewUtils.text(tvEndTime, "");
                }
            }.start();
            // 缓存timer用于退出时cancel
            countDownMap.put(vHolder.getView(R.id.tv_end_time).hashCode(), vHolder.countDownTimer);
        } else {
            ViewUtils.text(tvEndTime, "");
        }
    }

    /**
     * Uses a placeholder text when the title is null or empty.
     */
    private String getOrderContent(Order item) {
        return TextUtils.isEmpty(item.getConsultation_title()) ? "暂无问诊信息" : item.getConsultation_title();
    }

    /**
     * Drops any re-enable still pending for this button, then schedules a new one. The wall-clock
     * trigger is converted to the handler's uptime base: a trigger 30000 ms after now runs at
     * uptimeMillis() plus 30000.
     */
    private void startTimerOfEnableDelayTakeOrder(final TextView takeBtn, long triggerTime) {
        handler.removeCallbacksAndMessages(takeBtn);
        // The TimerTask is used here only as a Runnable, and its run executes on the handler's
        // looper.
        handler.postAtTime(new TimerTask() {
            @Override
            public void run() {
                takeBtn.setBackgroundResource(R.drawable.bg_order_pool_take_btn);
            }
        }, takeBtn, SystemClock.uptimeMillis() + (triggerTime - System.currentTimeMillis()));
    }

    /**
     * 取消所有缓存的倒计时定时器
     */
    public void cancelAllTimers() {
        // A null token removes the pending re-enables of all buttons at once.
        handler.removeCallbacksAndMessages(null);
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        // Cancels every countdown cached in the map, whether or not its row is still on screen.
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Adds a slot for the row's countdown, so a later bind of the same holder can cancel the timer
     * it started before.
     */
    public static class ViewHolder extends BaseViewHolder {
        CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
