/*
 * Asks the doctor to confirm taking a consultation order, and keeps the confirm button locked for
 * three seconds so the patient's complaint is read first. initView finds the views and gives the
 * button its locked look. initData starts the countdown that sets canAccept. setOrder fills in the
 * patient line and the complaint, so it needs the views found in initView. The caller supplies a
 * ConfirmClickListener that acts on acceptance.
 */
package com.brivarex.doctor.service.mvp.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.mvp.model.api.entity.Order;
import com.brivarex.doctor.service.utils.ToastUtils;
import com.brivarex.doctor.service.widget.dialog.BaseDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * 接单确认弹框
 */
public class ConsultAcceptOrderDialog extends BaseDialog implements View.OnClickListener {
    Order order;

    TextView consultPersonInfoTv;
    TextView consultContentTv;
    Button confirmBtn;
    Button cancelBtn;

    ConfirmClickListener confirmClickListener;
    /**
     * Only the countdown's last tick sets this to true. Until then, a tap on confirm just shows a
     * toast.
     */
    boolean canAccept = false;

    public ConsultAcceptOrderDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public void onClick(View view) {
        // Calls the listener straight away, without the canAccept check or the dismissal done by
        // the click handler set in initView.
        if (view == confirmBtn) {
            if (confirmClickListener != null) {
                confirmClickListener.onConfirmClick();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_consult_accept_order;
    }

    @Override
    public void initView() {
        setHorzMargin(30);
        consultPersonInfoTv = findViewById(R.id.consult_person_info_tv);
        consultContentTv = findViewById(R.id.consult_content_tv);

        confirmBtn = findViewById(R.id.btn_confirm);
        cancelBtn = findViewById(R.id.btn_cancel);

        confirmBtn.setText("确认(3s)");
        confirmBtn.setBackgroundResource(R.drawable.btn_gray_selector);
        // This lambda replaces any earlier click listener on the button. With no listener set, a
        // tap after unlocking does nothing and the dialog stays open.
        confirmBtn.setOnClickListener(view -> {
            if (canAccept) {
                if (confirmClickListener != null) {
                    confirmClickListener.onConfirmClick();
                    dismiss();
                }
            } else {
                ToastUtils.showShort("请等待3秒仔细阅读患者主述确认后再进行接单");
            }
        });
        cancelBtn.setOnClickListener(view -> dismiss());
    }

    @Override
    public void initData() {
        // interval emits 0, 1, 2… one per second, with the first tick after 1 s. Tick 0 shows
        // "(2s)", tick 1 shows "(1s)", and tick 2 at 3 s unlocks. The stream then completes.
        Observable.interval(1, TimeUnit.SECONDS)
                .take(3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (aLong < 2) {
                        // 2 - aLong is a long, which %d accepts, so tick 0 shows 2 and tick 1
                        // shows 1.
                        confirmBtn.setText(String.format("确认(%ds)", 2 - aLong));
                    } else {
                        canAccept = true;
                        confirmBtn.setText("确认");
                        confirmBtn.setBackgroundResource(R.drawable.btn_main_selector);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                });
    }

    public void setOrder(Order order) {
        this.order = order;
        // For a 35-year-old patient this reads as 咨询人：name(sex text，35岁), with the sex text coming
        // from Constants.convertSexStr applied to the order's sex value.
        this.consultPersonInfoTv.setText(String.format("咨询人：%s(%s，%d岁)",
                order.getPatient_name(),
                Constants.convertSexStr(order.getPatient_sex()),
                order.getPatient_age()));
        this.consultContentTv.setText(order.getConsultation_title());
    }

    public void setOnConfirmBtnClickListener(ConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    public interface ConfirmClickListener {
        void onConfirmClick();
    }
}
