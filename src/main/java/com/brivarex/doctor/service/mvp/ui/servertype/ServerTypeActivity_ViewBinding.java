/*
 * Wires a ServerTypeActivity to its layout. The constructor looks up each required view by
 * resource id, casts it where a type is given, and stores it in the activity's fields. It also
 * attaches a click handler to the back view that calls the activity's back method. unbind reverses
 * this by nulling every field it set and detaching that click handler. The one-argument
 * constructor searches from the window's decor view, so it must run after the activity's content
 * view is set, and unbind may run only once per binding.
 */
package com.brivarex.doctor.service.mvp.ui.servertype;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.kyleduo.switchbutton.SwitchButton;

public class ServerTypeActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; unbind sets it to null and treats null as the
     * already-unbound marker.
     */
    private ServerTypeActivity target;

    /**
     * Kept so unbind can remove the back listener; the activity holds the cast TextDrawableView,
     * while this holds the same object as the plain View the listener was set on.
     */
    private View tvBackView;

    public ServerTypeActivity_ViewBinding(ServerTypeActivity target) {
        // The decor view is the root of the whole window, so any view in the activity's layout can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    public ServerTypeActivity_ViewBinding(ServerTypeActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is missing from source
        // or the view is not of the given class. A layout change that drops or retypes one of
        // these views therefore breaks construction instead of leaving a null field.
        target.mServerTypeConsultIcon01 = Utils.findRequiredViewAsType(source, R.id.ServerType_consult_Icon01, "field 'mServerTypeConsultIcon01'", ImageView.class);
        target.mServerTypeConsultImgTX = Utils.findRequiredViewAsType(source, R.id.ServerType_consult_TU_TX, "field 'mServerTypeConsultImgTX'", TextView.class);
        target.mServerTypeConsultImgBtn = Utils.findRequiredViewAsType(source, R.id.ServerType_consult_TU_Btn, "field 'mServerTypeConsultImgBtn'", SwitchButton.class);
        target.mServerTypeConsultImgLayout = Utils.findRequiredViewAsType(source, R.id.ServerType_consult_TULayout, "field 'mServerTypeConsultImgLayout'", RelativeLayout.class);
        target.mServerTypeConsultIcon02 = Utils.findRequiredViewAsType(source, R.id.ServerType_consult_Icon02, "field 'mServerTypeConsultIcon02'", ImageView.class);
        target.mServerTypeConsultVideoTX = Utils.findRequiredViewAsType(source, R.id.ServerType_consult_SP_TX, "field 'mServerTypeConsultVideoTX'", TextView.class);
        target.mServerTypeConsultVideoBtn = Utils.findRequiredViewAsType(source, R.id.ServerType_consult_SP_Btn, "field 'mServerTypeConsultVideoBtn'", SwitchButton.class);
        target.mServerTypeConsultVideoLayout = Utils.findRequiredViewAsType(source, R.id.ServerType_consult_SPLayout, "field 'mServerTypeConsultVideoLayout'", RelativeLayout.class);
        target.mServerTypeConsultQuickBtn = Utils.findRequiredViewAsType(source, R.id.ServerType_consult_Quick_Btn, "field 'mServerTypeConsultQuickBtn'", SwitchButton.class);
        target.mServerTypePrescriptionImgBtn = Utils.findRequiredViewAsType(source, R.id.ServerType_Prescription_TU_Btn, "field 'mServerTypePrescriptionImgBtn'", SwitchButton.class);
        target.mServerTypePrescriptionVideoBtn = Utils.findRequiredViewAsType(source, R.id.ServerType_Prescription_SP_Btn, "field 'mServerTypePrescriptionVideoBtn'", SwitchButton.class);
        // These containers are stored as plain View with no cast, so any view type at these ids is
        // accepted.
        target.vQuickConsultLayout = Utils.findRequiredView(source, R.id.quick_consult_layout, "field 'vQuickConsultLayout'");
        target.vSpecialConsultLayout = Utils.findRequiredView(source, R.id.special_consult_layout, "field 'vSpecialConsultLayout'");
        target.vOnlinePrescriptionLayout = Utils.findRequiredView(source, R.id.online_prescription_consult_layout, "field 'vOnlinePrescriptionLayout'");
        target.onlinePrescriptionSwitchButton = Utils.findRequiredViewAsType(source, R.id.ServerType_switch_OnlinePrescription, "field 'onlinePrescriptionSwitchButton'", SwitchButton.class);
        target.vCmQuickConsultLayout = Utils.findRequiredView(source, R.id.cm_quick_consult_layout, "field 'vCmQuickConsultLayout'");
        target.cmQuickSwitchButton = Utils.findRequiredViewAsType(source, R.id.ServerType_switch_CMQuick, "field 'cmQuickSwitchButton'", SwitchButton.class);
        target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'mSaveBtn'", TextView.class);
        // The back view is found once, then cast. The same object both fills mTvBack and receives
        // the listener, and the description names the field and the method so a missing view
        // reports both uses.
        View view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'back'");
        target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
        tvBackView = view;
        // The debouncing listener ignores repeat taps that arrive in quick succession, so a burst
        // of taps calls back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
        target.mLayoutConsultSetting = Utils.findRequiredView(source, R.id.layout_consult_setting, "field 'mLayoutConsultSetting'");
        target.mLayoutPrescriptionSetting = Utils.findRequiredView(source, R.id.layout_prescription_setting, "field 'mLayoutPrescriptionSetting'");
        target.vLayoutPharmacyInquiry = Utils.findRequiredView(source, R.id.pharmacy_inquiry_consult_layout, "field 'vLayoutPharmacyInquiry'");
        target.vPharmacyInquirySwitchButton = Utils.findRequiredViewAsType(source, R.id.ServerType_switch_PharmacyInquiry, "field 'vPharmacyInquirySwitchButton'", SwitchButton.class);
    }

    @Override
    public void unbind() {
        ServerTypeActivity target = this.target;
        // A second call finds target already null and throws, because the fields were cleared by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding stops referencing the activity.
        this.target = null;

        target.mServerTypeConsultIcon01 = null;
        target.mServerTypeConsultImgTX = null;
        target.mServerTypeConsultImgBtn = null;
        target.mServerTypeConsultImgLayout = null;
        target.mServerTypeConsultIcon02 = null;
        target.mServerTypeConsultVideoTX = null;
        target.mServerTypeConsultVideoBtn = null;
        target.mServerTypeConsultVideoLayout = null;
        target.mServerTypeConsultQuickBtn = null;
        target.mServerTypePrescriptionImgBtn = null;
        target.mServerTypePrescriptionVideoBtn = null;
        target.vQuickConsultLayout = null;
        target.vSpecialConsultLayout = null;
        target.vOnlinePrescriptionLayout = null;
        target.onlinePrescriptionSwitchButton = null;
        target.vCmQuickConsultLayout = null;
        target.cmQuickSwitchButton = null;
        target.mSaveBtn = null;
        target.mTvBack = null;
        target.mTvTitlebarTitle = null;
        target.mLayoutConsultSetting = null;
        target.mLayoutPrescriptionSetting = null;
        target.vLayoutPharmacyInquiry = null;
        target.vPharmacyInquirySwitchButton = null;

        // Removing the listener drops the anonymous class, which captured target, so the view no
        // longer keeps the activity reachable.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
