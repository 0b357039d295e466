/*
 * Edits the consultation price stored as consult_price on the DoctorInfo cached by DoctorHelper.
 * initData loads the stored value into the edit field, and a price watcher keeps mPrice in step
 * with what is typed. The save button hands mPrice to the presenter. Only when the presenter calls
 * confirmPriceSuccess is the new value broadcast on EventBus, written back to the cache and the
 * screen closed. mPrice is the one piece of state shared by the watcher, the save check and the
 * success callback.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerQnAPriceComponent;
import com.brivarex.doctor.service.di.module.QnAPriceModule;
import com.brivarex.doctor.service.mvp.contract.QnAPriceContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.QnAPricePresenter;
import com.brivarex.doctor.service.utils.DigitalUtils;
import com.brivarex.doctor.service.widget.PriceTextWatcher;
import com.brivarex.doctor.service.widget.TextDrawableView;

import org.simple.eventbus.EventBus;

public class QnAPriceActivity extends YBaseActivity<QnAPricePresenter> implements QnAPriceContract.View {

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitle;
    @BindView(R.id.edt_custom_price)
    AppCompatEditText mEdtCustomPrice;
    @BindView(R.id.btn_save)
    AppCompatButton mBtnSave;
    /**
     * Price last parsed from the field or loaded from the cache; 0 stands for both a typed zero
     * and an empty field.
     */
    private double mPrice = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerQnAPriceComponent
                .builder()
                .qnAPriceModule(new QnAPriceModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_qna_price;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitle.setText("图文问答定价");

        // The callback gets the field text after the watcher has processed it. A trailing decimal
        // point is dropped before parsing, so "12." becomes "12" and parses to 12.0, while a lone
        // "." becomes empty text and maps to 0 instead of reaching Double.valueOf and throwing.
        mEdtCustomPrice.addTextChangedListener(new PriceTextWatcher(mEdtCustomPrice, 6, 2, pricePoint -> {
            if (pricePoint.endsWith(".")) {
                pricePoint = pricePoint.substring(0, pricePoint.length() - 1);
            }
            if (TextUtils.isEmpty(pricePoint)) {
                mPrice = 0;
            } else {
                mPrice = Double.valueOf(pricePoint);
            }
        }));

        updatePriceState();
    }

    /**
     * Seeds both mPrice and the field from the cached price, treating a missing price as 0, then
     * puts the cursor after the last character so typing appends to the shown value.
     */
    private void updatePriceState() {
        Double consultPrice = DoctorHelper.getInstance().getDoctorInfo().getConsult_price();
        mPrice = consultPrice == null ? 0 : consultPrice;
        String price = DigitalUtils.formatMoney(mPrice);
        mEdtCustomPrice.setText(price);
        mEdtCustomPrice.setSelection(price.length());
    }

    @OnClick({R.id.tv_back, R.id.btn_save})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.btn_save) {
            // Saving is blocked only when nothing usable is present: mPrice is 0 and the trimmed
            // field is empty. A field holding "0" still passes, so a zero price is submitted.
            if (mPrice == 0 && TextUtils.isEmpty(mEdtCustomPrice.getText().toString().trim())) {
                ArmsUtils.makeText(QnAPriceActivity.this, "请输入价格");
                return;
            }
            // The cache is not touched here; it changes in confirmPriceSuccess once the presenter
            // reports success.
            mPresenter.confirmPrice(mPrice);
        } else if (i == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void confirmPriceSuccess() {
        ArmsUtils.makeText(QnAPriceActivity.this, "修改成功");
        // Subscribers registered for this tag receive the new price first. The cached DoctorInfo
        // is then updated and persisted through saveDoctor, so later reads of getConsult_price
        // return it.
        EventBus.getDefault().post(mPrice, "tag_refresh_price");

        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        doctorInfo.setConsult_price(mPrice);
        DoctorHelper.getInstance().saveDoctor(doctorInfo);
        finish();
    }
}
