package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.constant.OrderType;
import com.brivarex.doctor.service.app.constant.PrescriptionOrderType;
import com.brivarex.doctor.service.mvp.model.api.constant.SexConstant;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInService;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.GlideUtils;
import com.brivarex.doctor.service.utils.TimeUtils;
import com.brivarex.doctor.service.utils.ViewUtils;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Lists consultations in progress. Each row counts down to its consult end time, and its holder
 * keeps that row's current timer.
 */
public class InServiceAdapter extends BaseQuickAdapter<ConsultInService, InServiceAdapter.ViewHolder> {

    /**
     * Holds every timer started by startTimer, keyed by the hash code of the row's end-time view.
     * A rebind of the same view replaces its entry, and entries are never removed.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public InServiceAdapter(List<ConsultInService> data) {
        super(R.layout.item_in_service, data);
    }

    @Override
    protected void convert(final ViewHolder helper, ConsultInService item) {
        helper.setText(R.id.tv_question, getOrderContent(item));
        TextView lastMsgRedDotTv = helper.getView(R.id.tv_red_dot);

        // The badge is shown only for a positive unread count. Zero or a negative count hides it.
        if (item.getUn_read_msg_num() > 0) {
            ViewUtils.show(lastMsgRedDotTv);
            lastMsgRedDotTv.setText(item.getUn_read_msg_num() + "");
        } else {
            ViewUtils.gone(lastMsgRedDotTv);
        }

        // The label is the order-kind name plus a channel suffix. out_type 0 uses OrderType and 2
        // uses PrescriptionOrderType. Any other value, including null, leaves the prefix empty.
        String type = "";
        if (Objects.equals(Integer.valueOf(0), item.getOut_type())) {
            type = OrderType.getOrderTypeNameBySpecialFlag(item.getSpecial_flag());
        } else if (Objects.equals(Integer.valueOf(2), item.getOut_type())) {
            // 处方订单
            type = PrescriptionOrderType.getOrderTypeNameBySpecialFlag(item.getSpecial_flag());
        }
        // consult_type 1 appends 图文 and 2 appends 视频. Any other value adds no suffix.
        if (item.getConsult_type() == 1) {
            type += "图文";
        } else if (item.getConsult_type() == 2) {
            type += "视频";
        }

        helper.setText(R.id.type_tv, type);

        // 头像以及性别年龄
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ViewGroup sexAndAgeWrapper = helper.getView(R.id.sex_and_age_wrapper);
        ImageView sexIv = helper.getView(R.id.sex_iv);
        TextView ageTv = helper.getView(R.id.age_tv);
        TextView nameTv = helper.getView(R.id.tv_name);
        // Without a patient name the row shows placeholder text, hides sex and age, and uses the
        // male default avatar.
        if (!TextUtils.isEmpty(item.getPatient_name())) {
            helper.setText(R.id.tv_name, item.getPatient_name());
            ViewUtils.show(sexAndAgeWrapper);

            loadAvatar(ivAvatar, item.getHead_thumb(), item.getPatient_sex());
            ageTv.setText(String.format(Locale.CHINESE, "%d岁", item.getPatient_age()));
            // Any sex other than female, including null, gets the male colours and icon.
            if (Objects.equals(item.getPatient_sex(), SexConstant.Female.getSexIndex())) {
                sexAndAgeWrapper.setBackgroundResource(R.drawable.bg_order_pool_order_sex_female);
                sexIv.setImageResource(R.drawable.ic_female);
                ageTv.setTextColor(ViewUtils.getColor(mContext, R.color.yellow_ffa91c));
            } else {
                sexAndAgeWrapper.setBackgroundResource(R.drawable.bg_order_pool_order_sex_male);
                sexIv.setImageResource(R.drawable.ic_male);
                ageTv.setTextColor(ViewUtils.getColor(mContext, R.color.blue_6982aa));
            }
        } else {
            nameTv.setText("用户信息待完善");
            ViewUtils.gone(sexAndAgeWrapper);
            ivAvatar.setImageResource(R.drawable.ic_patient_avatar_male);
        }

        // 最后一条消息
        String content = null;
        // Checked for null first because comparing with == unboxes the value. Only type 1 (text)
        // and type 2 (image) produce a preview. Anything else leaves content null, which hides the
        // block.
        if (item.getQuestion_closely_type() != null) {
            if (item.getQuestion_closely_type() == 1) {
                content = item.getQuestion_closely();
            } else if (item.getQuestion_closely_type() == 2) {
                content = "「图片」";
            }
        }

        renderLastMsg(helper, content);

        // 回复按钮
        helper.addOnClickListener(R.id.btn_reply);

        // 延时结束按钮
        helper.addOnClickListener(R.id.btn_delay_end);

        // 倒计时
        startTimer(helper, item.getConsult_end_time(), item.getCan_extend_time());

    }

    /**
     * An empty thumb falls back to a sex-specific default. Every non-female value, including null,
     * gets the male avatar.
     */
    private void loadAvatar(ImageView ivAvatar, String thumb, Integer sex) {

        if (TextUtils.isEmpty(thumb)) {
            if (Objects.equals(sex, SexConstant.Female.getSexIndex())) {
                ivAvatar.setImageResource(R.drawable.ic_patient_avatar_female);
            } else {
                ivAvatar.setImageResource(R.drawable.ic_patient_avatar_male);
            }
        } else {
            GlideUtils.loadImageView(mContext, thumb, ivAvatar);
        }
    }

    /**
     * Picks the format by age of the time: today gives "HH:mm", this year gives "MM-dd HH:mm",
     * older gives the full date.
     */
    private String getTime(String time) {
        if (TimeUtils.isToday(time)) {
            return TimeUtils.fortmatTimeStr(time, "HH:mm");
        } else if (TimeUtils.isThisYear(time)) {
            return TimeUtils.fortmatTimeStr(time, "MM-dd HH:mm");
        } else {
            return TimeUtils.fortmatTimeStr(time, "yyyy-MM-dd HH:mm");
        }
    }

    private String getOrderContent(ConsultInService item) {
        return TextUtils.isEmpty(item.getConsultation_title()) ? "暂无患者病情描述" : item.getConsultation_title();
    }

    private void renderLastMsg(BaseViewHolder helper, String lastMsg){

        if (TextUtils.isEmpty(lastMsg)){
            helper.setGone(R.id.rl_more_question, false);
        }else {
            helper.setText(R.id.tv_more_question, lastMsg).setGone(R.id.rl_more_question, true);
        }
    }

    /**
     * come_end decides whether the delay-end button may appear. An empty end time cancels the
     * holder's countdown, hides its views and returns.
     */
    private void startTimer(ViewHolder helper, String consult_end_time, boolean come_end) {
        if (TextUtils.isEmpty(consult_end_time)) {
            if (helper.countDownTimer != null) {
                helper.countDownTimer.cancel();
            }
            ViewUtils.gone(helper.getView(R.id.tv_end_time), helper.getView(R.id.btn_delay_end));
            return;
        }
        long endTStamp = DateUtils.dateToStamp(consult_end_time);
        long currentStamp = System.currentTimeMillis();

        // Milliseconds left until the end. For example, an end 10 minutes away gives 600000 and
        // ticks once a second.
        long delay = endTStamp - currentStamp;
        // The holder's previous timer is cancelled first; otherwise two timers would write into
        // the same recycled views.
        if (helper.countDownTimer != null) {
            // 取消之前的定时器
            helper.countDownTimer.cancel();
        }
        TextView txtView = helper.getView(R.id.tv_end_time);
        Button btnDelayEnd = helper.getView(R.id.btn_delay_end);
        if (delay > 0) {
            helper.countDownTimer = new CountDownTimer(delay, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String timeStr = DateUtils.formatDurationTimeByClock(millisUntilFinished);
                    ViewUtils.text(txtView, "距订单关闭 " + timeStr);
                    // The button shows only when extension is allowed and under 300 seconds
                    // remain. For example, 299999 ms gives 299 s, so it is shown.
                    ViewUtils.toggle(come_end && millisUntilFinished / 1000 < 300, btnDelayEnd);
                }

                @Override
                public void onFinish() {
                    ViewUtils.gone(txtView, btnDelayEnd);
                }
            }.start();
            // 记录定时器
            countDownMap.put(helper.getView(R.id.tv_end_time).hashCode(), helper.countDownTimer);
        } else {
            // The end is already past, so the countdown and the button are hidden.
            ViewUtils.gone(txtView, btnDelayEnd);
        }
    }

    /**
     * Cancels every timer recorded by startTimer. The entries stay in the map.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Carries the row's running countdown so a rebind can cancel it before starting another.
     */
    public static class ViewHolder extends BaseViewHolder {
        CountDownTimer countDownTimer;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
