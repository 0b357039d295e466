/*
 * Settings screen where a doctor switches service forms on or off and, in consultation mode, sets
 * prices. The doctor type read from DoctorHelper chooses the mode. Type 1 shows the prescription
 * panel, loads data with getServerTypeWithQuick and saves one ServerType. Type 2 shows the
 * consultation panel, loads InquiryServiceType entries and saves those that are not null.
 * refreshDataWithQuick and refreshInquirySetting store the loaded entries in fields and render
 * them; switch and price-window listeners then write changes straight into those objects, so the
 * save button sends whatever state they hold.
 */
package com.brivarex.doctor.service.mvp.ui.servertype;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.jess.arms.di.component.AppComponent;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.utils.BigDecimalUtil;
import com.brivarex.doctor.service.di.component.DaggerServerTypeComponent;
import com.brivarex.doctor.service.mvp.contract.ServerTypeContract;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.InquiryServiceType;
import com.brivarex.doctor.service.mvp.model.api.entity.ServerType;
import com.brivarex.doctor.service.mvp.model.api.entity.ServerTypeWithQuickData;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.ServerTypePresenter;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.widget.pop.ServiceTypePriceWindow;
import com.kyleduo.switchbutton.SwitchButton;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ServerTypeActivity extends YBaseActivity<ServerTypePresenter> implements ServerTypeContract.View {
    /**
     * Doctor type from the cached profile: 1 selects prescription settings, 2 selects consultation
     * settings, and any other value only produces a message.
     */
    private Integer doctorType;
    /**
     * The server_type 2 entry loaded for type-1 doctors; it stays null until refreshDataWithQuick
     * finds one, and saving does nothing while it is null.
     */
    private ServerType prescriptionServerType;
    /**
     * Consultation entries, one per label type, filled by refreshInquirySetting; each stays null
     * if no entry with its label arrives, and the listeners change these objects in place.
     */
    private InquiryServiceType quickConsultServiceType;
    private InquiryServiceType specialConsultServiceType;
    private InquiryServiceType cmPrescriptionServiceType;
    private InquiryServiceType onlinePrescriptionServiceType;
    private InquiryServiceType pharmacyInquiryServiceType;

    /**
     * Read from the doctor profile. With 1 the special-consult rows show price text; the price
     * windows open for any value other than null or 0.
     */
    private Integer isShowPrice = 0;
    @BindView(R.id.ServerType_consult_TULayout)
    RelativeLayout mServerTypeConsultImgLayout;
    @BindView(R.id.ServerType_consult_SPLayout)
    RelativeLayout mServerTypeConsultVideoLayout;
    @BindView(R.id.ServerType_consult_TU_Btn)
    SwitchButton mServerTypeConsultImgBtn;
    @BindView(R.id.ServerType_consult_SP_Btn)
    SwitchButton mServerTypeConsultVideoBtn;
    @BindView(R.id.ServerType_consult_SP_TX)
    TextView mServerTypeConsultVideoTX;
    @BindView(R.id.ServerType_consult_TU_TX)
    TextView mServerTypeConsultImgTX;
    @BindView(R.id.ServerType_consult_Quick_Btn)
    SwitchButton mServerTypeConsultQuickBtn;
    @BindView(R.id.ServerType_consult_Icon01)
    ImageView mServerTypeConsultIcon01;
    @BindView(R.id.ServerType_consult_Icon02)
    ImageView mServerTypeConsultIcon02;

    @BindView(R.id.ServerType_Prescription_TU_Btn)
    SwitchButton mServerTypePrescriptionImgBtn;
    @BindView(R.id.ServerType_Prescription_SP_Btn)
    SwitchButton mServerTypePrescriptionVideoBtn;

    @BindView(R.id.layout_prescription_setting)
    View mLayoutPrescriptionSetting;
    @BindView(R.id.layout_consult_setting)
    View mLayoutConsultSetting;

    @BindView(R.id.save_btn)
    TextView mSaveBtn;
    @BindView(R.id.tv_back)
    TextDrawableView mTvBack;
    @BindView(R.id.tv_titlebar_title)
    TextView mTvTitlebarTitle;

    @BindView(R.id.quick_consult_layout)
    View vQuickConsultLayout;

    @BindView(R.id.cm_quick_consult_layout)
    View vCmQuickConsultLayout;

    @BindView(R.id.ServerType_switch_CMQuick)
    SwitchButton cmQuickSwitchButton;

    @BindView(R.id.ServerType_switch_OnlinePrescription)
    SwitchButton onlinePrescriptionSwitchButton;
    @BindView(R.id.online_prescription_consult_layout)
    View vOnlinePrescriptionLayout;

    @BindView(R.id.ServerType_switch_PharmacyInquiry)
    SwitchButton vPharmacyInquirySwitchButton;
    @BindView(R.id.pharmacy_inquiry_consult_layout)
    View vLayoutPharmacyInquiry;

    @BindView(R.id.special_consult_layout)
    View vSpecialConsultLayout;
    /**
     * Builds the component with this activity as the contract view, then injects this instance,
     * which sets the presenter used by the load and save calls.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerServerTypeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvTitlebarTitle.setText("服务形式设置");
        DoctorInfo doctorInfo = DoctorHelper.getInstance().getDoctorInfo();
        doctorType = doctorInfo.getDoctor_type();
        isShowPrice = doctorInfo.is_show_price();
        renderSettingView();
        initListener();
        //先渲染界面，再获取数据
        if (Objects.equals(2, doctorType)){
            // Each doctor type loads its own kind of data; refreshInquirySetting renders the
            // InquiryServiceType list and refreshDataWithQuick renders ServerTypeWithQuickData.
            mPresenter.getInquiryServiceType();
        }else if (Objects.equals(1, doctorType)){
            mPresenter.getServerTypeWithQuick();
        } else {
            showMessage("不支持的医生类型");
        }
    }

    /**
     * Shows exactly one of the two panels by doctor type; for any other type both panels keep
     * their layout defaults.
     */
    private void renderSettingView() {
        if (Objects.equals(1, doctorType)) {
            ViewUtils.show(mLayoutPrescriptionSetting);
            ViewUtils.gone(mLayoutConsultSetting);
        } else if (Objects.equals(2, doctorType)) {
            ViewUtils.gone(mLayoutPrescriptionSetting);
            ViewUtils.show(mLayoutConsultSetting);
        } else {
            showMessage("不支持的医生类型");
        }
    }

    /**
     * Each switch stores 1 or 0 in the flag of the entry it controls. The lambdas read the entry
     * fields when a toggle happens, not when they are bound, so the matching entry has to be
     * loaded before the user flips that switch.
     */
    private void initListener() {
        // 根据医生类型
        if (Objects.equals(2, doctorType)) {
            mSaveBtn.setOnClickListener(v -> saveConsultSetting());
            mServerTypeConsultImgBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                specialConsultServiceType.setTxt_flag(isChecked ? 1 : 0);
            });
            mServerTypeConsultVideoBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                specialConsultServiceType.setVideo_flag(isChecked ? 1 : 0);
            });
            mServerTypeConsultQuickBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                quickConsultServiceType.setSupport_flag(isChecked ? 1 : 0);
            });
            cmQuickSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                cmPrescriptionServiceType.setSupport_flag(isChecked ? 1 : 0);
            });
            onlinePrescriptionSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onlinePrescriptionServiceType.setSupport_flag(isChecked ? 1 : 0);
            });
            vPharmacyInquirySwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                pharmacyInquiryServiceType.setSupport_flag(isChecked ? 1 : 0);
            });

            // 点击价格布局设置图文
            mServerTypeConsultImgLayout.setOnClickListener(v -> showSpecialConsultTextPriceWindow());

            // 点击价格布局设置视频
            mServerTypeConsultVideoLayout.setOnClickListener(v -> showSpecialConsultVideoPriceWindow());
        } else if (Objects.equals(1, doctorType)) {
            // Type-1 mode binds only the save button and the two prescription switches, which edit
            // prescriptionServerType in place.
            mSaveBtn.setOnClickListener(v -> savePrescriptionSetting());
            mServerTypePrescriptionImgBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                prescriptionServerType.setTxt_flag(isChecked ? 1 : 0);
            });
            mServerTypePrescriptionVideoBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                prescriptionServerType.setVideo_flag(isChecked ? 1 : 0);
            });
        } else {
            showMessage("不支持的医生类型");
        }
    }

    private void savePrescriptionSetting() {
        ServerTypeWithQuickData data = new ServerTypeWithQuickData();
        // Nothing is sent until refreshDataWithQuick has loaded a server_type 2 entry.
        if (prescriptionServerType == null) {
            return;
        }
        List<ServerType> serverTypeList = Collections.singletonList(prescriptionServerType);
        data = new ServerTypeWithQuickData();
        data.setRequests(serverTypeList);
        // Quick consult is always sent as off from this screen, whatever value the server
        // returned.
        data.setSupport_quick_consult(0);
        mPresenter.setServerTypesWithQuick(data);
    }

    private void saveConsultSetting() {
        // Refuses to save when every service is off. An entry that was never loaded counts as off,
        // and because && binds tighter than ||, the special consult counts as off only when it is
        // null or both its text and video flags are off. For example, quick off, special with text
        // 0 and video 1, and the others null passes the check.
        if (isSupportOff(quickConsultServiceType)
                && (specialConsultServiceType == null
                || specialConsultServiceType.getTxt_flag() == InquiryServiceType.SERVER_NO
                && specialConsultServiceType.getVideo_flag() == InquiryServiceType.SERVER_NO)
                && isSupportOff(cmPrescriptionServiceType)
                && isSupportOff(onlinePrescriptionServiceType)
                && isSupportOff(pharmacyInquiryServiceType)) {
            showMessage("请至少选择一种服务类型");
            return;
        }

        // Keeps the fixed order quick, special, online prescription, Chinese medicine, pharmacy
        // and drops the entries that were never loaded; the list holds the same objects the
        // switches and price windows edited.
        List<InquiryServiceType> serverTypes = Stream.of(Arrays.asList(quickConsultServiceType,
                specialConsultServiceType, onlinePrescriptionServiceType,
                cmPrescriptionServiceType, pharmacyInquiryServiceType))
                .filter(value -> value != null).collect(Collectors.toList());
        mPresenter.setInquiryServiceTypes(serverTypes);
    }

    /**
     * A missing entry is treated the same as one whose support flag is SERVER_NO.
     */
    private static boolean isSupportOff(InquiryServiceType serviceType) {
        return serviceType == null || serviceType.getSupport_flag() == InquiryServiceType.SERVER_NO;
    }

    /**
     * 显示图文设置的弹窗
     */
    private void showSpecialConsultTextPriceWindow() {
        // When the profile hides prices, a click on the row does nothing.
        if(isShowPrice == null || isShowPrice == 0){
            return;
        }
        ServiceTypePriceWindow serviceTypePriceWindow = new ServiceTypePriceWindow(this, "请输入图文问诊服务的价格");
        // An empty choice is ignored. "不提供" turns text consult off and leaves the stored price
        // unchanged. "免费" turns it on with price "0". Any other choice turns it on and has "元/次"
        // stripped, so "30元/次" is stored as "30".
        serviceTypePriceWindow.setItemClickListener((item, position) -> {
            if (TextUtils.isEmpty(item)){
                return;
            }
            if ("不提供".equals(item)) {
                specialConsultServiceType.setTxt_flag(0);
            } else {
                specialConsultServiceType.setTxt_flag(1);
                String price;
                if ("免费".equals(item)) {
                    price = "0";
                } else {
                    price = item.replace("元/次", "");
                }
                specialConsultServiceType.setTxt_consult_price(price);
            }
            // The row shows the chosen text as is, which is the same format setPriceHintText
            // produces when data is loaded.
            mServerTypeConsultImgTX.setText(item);
        });
        serviceTypePriceWindow.showAtLocation((View) findViewById(R.id.ServerType_ParentsLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 显示视频设置的弹窗
     */
    private void showSpecialConsultVideoPriceWindow() {
        if(isShowPrice == null || isShowPrice == 0){
            return;
        }
        ServiceTypePriceWindow serviceTypePriceWindow = new ServiceTypePriceWindow(this, "请输入视频问诊服务的价格");
        // Same handling as the text window, applied to the video flag and the video price.
        serviceTypePriceWindow.setItemClickListener((item, position) -> {
            if (TextUtils.isEmpty(item)){
                return;
            }
            if ("不提供".equals(item)) {
                specialConsultServiceType.setVideo_flag(0);
            } else {
                specialConsultServiceType.setVideo_flag(1);
                String price;
                if ("免费".equals(item)) {
                    price = "0";
                } else {
                    price = item.replace("元/次", "");
                }
                specialConsultServiceType.setVideo_consult_price(price);
            }
            mServerTypeConsultVideoTX.setText(item);
        });
        serviceTypePriceWindow.showAtLocation((View) findViewById(R.id.ServerType_ParentsLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @OnClick(R.id.tv_back)
    public void back() {
        killMyself();
    }

    @Override
    public void setSuccess() {
        showMessage("设置成功");
    }

    @Override
    public void setError(String str) {
        showMessage(str);
    }

    /**
     * 问诊更新设置界面
     * @param inquiryServiceTypes 问诊类型列表
     */
    @Override
    public void refreshInquirySetting(List<InquiryServiceType> inquiryServiceTypes) {
        // Routes each entry to its field by label type. Unknown labels are ignored, and a later
        // entry with the same label replaces the earlier one in both the field and the view.
        for (InquiryServiceType inquiryServiceType : inquiryServiceTypes) {
            if (inquiryServiceType.getLabel_type()==InquiryServiceType.SERVER_TYPE_QUICK){
                // The field is assigned before rendering because setChecked in the render method
                // can fire the switch listener, and that listener writes into this field.
                quickConsultServiceType = inquiryServiceType;
                renderQuickConsultService(quickConsultServiceType);
            } else if (inquiryServiceType.getLabel_type()==InquiryServiceType.SERVER_TYPE_SPECIAL){
                specialConsultServiceType = inquiryServiceType;
                renderSpecialConsultService(specialConsultServiceType);
            } else if (inquiryServiceType.getLabel_type()==InquiryServiceType.SERVER_TYPE_ONLINE_PRESCRIPTION){
                onlinePrescriptionServiceType = inquiryServiceType;
                renderOnlinePrescriptionConsultService(onlinePrescriptionServiceType);
            } else if (inquiryServiceType.getLabel_type() == InquiryServiceType.SERVER_TYPE_CHINESE_MED) {
                cmPrescriptionServiceType = inquiryServiceType;
                renderChineseMedConsultService(cmPrescriptionServiceType);
            } else if (inquiryServiceType.getLabel_type() == InquiryServiceType.SERVER_TYPE_PHARMACY_INQUIRY) {
                pharmacyInquiryServiceType = inquiryServiceType;
                renderPharmacyInquiryService(pharmacyInquiryServiceType);
            }
        }
    }


    /**
     * 处方设置界面
     * @param quickData 数据
     */
    @Override
    public void refreshDataWithQuick(ServerTypeWithQuickData quickData) {
        // A null result leaves the screen as renderSettingView left it.
        if (quickData==null)return;
        // Only the first entry with server_type 2 is used; without one the prescription panel is
        // hidden and saving stays a no-op.
        ServerType serverType = Stream.of(quickData.getRequests())
                .filter(value -> value.getServer_type()==2).findFirst().orElse(null);
        if (serverType==null){
            ViewUtils.gone(mLayoutPrescriptionSetting);
        }else {
            ViewUtils.show(mLayoutPrescriptionSetting);
            prescriptionServerType = serverType;
            renderPrescriptionServerTypeCheckedButton(serverType);
        }
    }

    /**
     * A show_flag of 0 hides the whole special-consult group. Otherwise, with isShowPrice 1 the
     * text and video rows show labels from setPriceHintText, and with any other value the two
     * switches are set from the flags instead.
     */
    private void renderSpecialConsultService(InquiryServiceType serverType) {
        int showFlag = serverType.getShow_flag();
        if(showFlag == 0){
            ViewUtils.gone(vSpecialConsultLayout);
        } else {
            ViewUtils.show(vSpecialConsultLayout);
            if(isShowPrice == 1){
                mServerTypeConsultImgTX.setText(setPriceHintText(serverType.getTxt_consult_price(),serverType.getTxt_flag()));
                mServerTypeConsultVideoTX.setText(setPriceHintText(serverType.getVideo_consult_price(),serverType.getVideo_flag()));
            } else {
                mServerTypeConsultImgBtn.setChecked(serverType.getTxt_flag().equals(InquiryServiceType.SERVER_YES));
                mServerTypeConsultVideoBtn.setChecked(serverType.getVideo_flag().equals(InquiryServiceType.SERVER_YES));
            }
        }
    }

    /**
     * The quick, online prescription, Chinese medicine and pharmacy renderers share one rule:
     * show_flag 0 hides the row; otherwise the row is shown and its switch is on only when
     * support_flag equals SERVER_YES.
     */
    private void renderQuickConsultService(InquiryServiceType serverType) {
        Integer showFlag = serverType.getShow_flag();
        if (showFlag==0){
            ViewUtils.gone(vQuickConsultLayout);
        }else {
            ViewUtils.show(vQuickConsultLayout);
            mServerTypeConsultQuickBtn.setChecked(serverType.getSupport_flag().equals(InquiryServiceType.SERVER_YES));
        }
    }

    private void renderOnlinePrescriptionConsultService(InquiryServiceType serverType) {
        Integer showFlag = serverType.getShow_flag();
        if (showFlag == 0) {
            ViewUtils.gone(vOnlinePrescriptionLayout);
        } else {
            ViewUtils.show(vOnlinePrescriptionLayout);
            onlinePrescriptionSwitchButton.setChecked(serverType.getSupport_flag().equals(InquiryServiceType.SERVER_YES));
        }
    }

    private void renderChineseMedConsultService(InquiryServiceType serverType) {
        Integer showFlag = serverType.getShow_flag();
        if (showFlag == 0) {
            ViewUtils.gone(vCmQuickConsultLayout);
        } else {
            ViewUtils.show(vCmQuickConsultLayout);
            cmQuickSwitchButton.setChecked(serverType.getSupport_flag().equals(InquiryServiceType.SERVER_YES));
        }
    }

    private void renderPharmacyInquiryService(InquiryServiceType serverType) {
        Integer showFlag = serverType.getShow_flag();
        if (showFlag == 0) {
            ViewUtils.gone(vLayoutPharmacyInquiry);
        } else {
            ViewUtils.show(vLayoutPharmacyInquiry);
            vPharmacyInquirySwitchButton.setChecked(serverType.getSupport_flag().equals(InquiryServiceType.SERVER_YES));
        }

    }

    /**
     * A null or 0 flag gives "不提供". A price that BigDecimalUtil.parse reads as zero gives "免费".
     * Any other price gets "元/次" appended, so ("25", 1) becomes "25元/次". The price windows strip
     * these labels back into flags and prices.
     */
    private String setPriceHintText(String txtPrice,Integer txtFlag) {
        if(txtFlag != null && txtFlag!= 0){
            if(BigDecimalUtil.parse(txtPrice).compareTo(BigDecimal.ZERO)==0){
                txtPrice = "免费";
            } else {
                txtPrice +="元/次";
            }
        } else {
            txtPrice = "不提供";
        }
        return txtPrice;
    }


    /**
     * Only the two prescription switches are set here; refreshDataWithQuick already made the panel
     * visible.
     */
    private void renderPrescriptionServerTypeCheckedButton(ServerType serverType) {
        mServerTypePrescriptionImgBtn.setChecked(serverType.getTxt_flag().equals(InquiryServiceType.SERVER_YES));
        mServerTypePrescriptionVideoBtn.setChecked(serverType.getVideo_flag().equals(InquiryServiceType.SERVER_YES));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_server_type_new;
    }

    @Override
    protected boolean isNeedSetStatusBar() {
        return false;
    }
}
