/*
 * Shows one western drug's details and lets the doctor mark it for the prescription. initData
 * binds the views and reads the product id and the already-added flag from the launching intent.
 * It draws the button from that flag, then asks the presenter for the detail. The presenter
 * answers through onShowProductDetail, which fills the text views. A click on the add button posts
 * the product id on the event bus under the add-to-prescription tag and switches the button to its
 * added look, after which further clicks do nothing.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.di.component.DaggerProductDetailComponent;
import com.brivarex.doctor.service.event.EventTag;
import com.brivarex.doctor.service.mvp.contract.ProductDetailContract;
import com.brivarex.doctor.service.mvp.model.api.entity.WestMed;
import com.brivarex.doctor.service.mvp.presenter.ProductDetailPresenter;
import com.brivarex.doctor.service.utils.DigitalUtils;
import com.brivarex.doctor.service.utils.ViewUtils;

/**
 * 西药详情，从选药页打开，可加入处方
 */
public class ProductDetailActivity extends YBaseActivity<ProductDetailPresenter> implements ProductDetailContract.View {
    /**
     * Intent keys the caller fills: the product id (int) and whether the drug is already in the
     * prescription (boolean).
     */
    public static final String EXTRA_PRODUCT_ID = "index_product_id";
    public static final String EXTRA_IS_ADD = "index_is_add";

    TextView vTitleTv;
    View vBackView;
    TextView vProductNameTv;
    TextView vManufactureTv;
    TextView vPriceTv;
    TextView vUsageTv;
    TextView vAddPrescriptionBtn;

    /**
     * isAdd starts from the intent, and in this class it only ever turns from false to true.
     */
    private int productId;
    private boolean isAdd;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerProductDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        vTitleTv = findViewById(R.id.tv_center);
        vBackView = findViewById(R.id.tv_left_title_back);
        vProductNameTv = findViewById(R.id.product_name_tv);
        vManufactureTv = findViewById(R.id.manufacture_tv);
        vPriceTv = findViewById(R.id.price_tv);
        vUsageTv = findViewById(R.id.usage_tv);
        vAddPrescriptionBtn = findViewById(R.id.add_prescription_btn);

        ViewUtils.text(vTitleTv, "药品详情");
        // Without the extra the id falls back to 0, and that 0 is still passed to the presenter
        // and could be posted on the bus.
        productId = getIntent().getIntExtra(EXTRA_PRODUCT_ID, 0);
        isAdd = getIntent().getBooleanExtra(EXTRA_IS_ADD, false);
        vBackView.setOnClickListener(v -> onBackPressed());
        vAddPrescriptionBtn.setOnClickListener(v -> onAddPrescriptionBtnClick());
        // Drawn before the detail request, so the button state depends only on isAdd and not on
        // the network reply.
        renderAddPrescriptionBtn();
        mPresenter.getProductDetail(productId);
    }

    @Override
    public void onShowProductDetail(WestMed detail) {
        // A null detail leaves whatever the layout already shows.
        if (detail == null) {
            return;
        }
        ViewUtils.text(vProductNameTv, detail.getCommonName() + " " + detail.getMedSpec());
        ViewUtils.text(vManufactureTv, detail.getManufacturer());
        ViewUtils.text(vPriceTv, DigitalUtils.formatMoneyRMB(detail.getSalePrice()));
        // Joins usage, dose count, dose unit and frequency. For usage "口服", dose 2, unit "片" and
        // frequency "每日3次" the text is "口服 一次2片/每日3次".
        ViewUtils.text(vUsageTv, detail.getMedUsage() + " 一次" + detail.getSingleDoseNum() + detail.getSingleDoseUnit() + "/" + detail.getUseFreq());
    }

    /**
     * Switches background and label together. The guard in the click handler, not the background,
     * is what blocks a repeat add.
     */
    private void renderAddPrescriptionBtn() {
        if (isAdd) {
            vAddPrescriptionBtn.setBackgroundResource(R.drawable.bg_primary_btn_disable);
            ViewUtils.text(vAddPrescriptionBtn, "已加入处方");
        } else {
            vAddPrescriptionBtn.setBackgroundResource(R.drawable.bg_primary_btn_enable);
            ViewUtils.text(vAddPrescriptionBtn, "加入处方");
        }
    }

    /**
     * 选药页按 productId 从当前列表中加入
     */
    private void onAddPrescriptionBtnClick() {
        // Keeps the same id from being posted twice from one screen, including when the caller
        // already said it was added.
        if (isAdd) {
            return;
        }
        Bus.post(productId, EventTag.TAG_CONSULT_ADD_RP);
        // Set after posting, then redrawn so the label reads as added.
        isAdd = true;
        renderAddPrescriptionBtn();
    }
}
