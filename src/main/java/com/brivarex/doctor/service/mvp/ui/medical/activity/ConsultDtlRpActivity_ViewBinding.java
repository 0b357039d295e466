/*
 * Connects the views of ConsultDtlRpActivity's layout to the activity's fields and sends clicks on
 * seventeen of those views to its handler methods, then undoes both in unbind. The constructor
 * runs the whole setup at once: it looks up each view by resource id and assigns it to a field on
 * the activity. For clickable views it also installs a listener that forwards to a handler. Each
 * clickable view is also kept in a private field of this binder, so unbind can detach exactly
 * those listeners. The binder owns the link between activity and views from construction until
 * unbind, which may run only once.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.widget.VerticalDragFloatActionButton;
import com.brivarex.doctor.service.widget.audio.RecordButton;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binder for one activity instance; after construction every bound field on that activity is
 * non-null, and after unbind all of them are null again.
 */
public class ConsultDtlRpActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it is set to null in unbind, and that null is also the
     * check that blocks a second unbind.
     */
    private ConsultDtlRpActivity target;

    /**
     * The fields from here down each hold a view that received a click listener, so unbind can
     * clear it; they hold views rather than activity fields because three clickable views
     * (unnamedClick, editRpClick, backClick) have no field on the activity.
     */
    private View delayTimeClick;
    private View consultLogTagClick;
    private View medProductActClick;
    private View medProductArrowClick;
    private View recentMedClick;
    private View recentConsultClick;
    private View addSingleClick;
    private View sendClick;
    private View rpConfirmClick;
    private View addClick;
    private View lookPrescriptionClick;
    private View appendMsgClick;
    private View consultBeforeClick;
    private View consultEndClick;
    /**
     * Holds the view with id btn_inquiry_ichr, which has a click handler but no field on the
     * activity.
     */
    private View unnamedClick;
    private View editRpClick;
    private View backClick;

    /**
     * Uses the window's decor view as the root for every lookup, so the activity's content view
     * must already be set; otherwise each required lookup fails and the first one throws.
     */
    public ConsultDtlRpActivity_ViewBinding(ConsultDtlRpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Searches source for each id in the order written; the first id that is missing or has an
     * unexpected view type throws IllegalStateException, and any fields assigned before it stay
     * set on the target.
     */
    public ConsultDtlRpActivity_ViewBinding(final ConsultDtlRpActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it in one step; the quoted text
        // appears only in the exception message, naming the field whose view could not be bound.
        target.vTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'vTvTitlebarTitle'", TextView.class);
        target.vTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'vTvRight'", TextDrawableView.class);
        target.mTvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
        target.mLlOrderStateInfo = Utils.findRequiredViewAsType(source, R.id.layout_order_state_info, "field 'mLlOrderStateInfo'", LinearLayout.class);
        target.mTvOrderEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_end_time, "field 'mTvOrderEndTime'", TextView.class);
        // Views that also get a click handler are first found as a plain View, so the same
        // reference can be cast for the field and kept for the listener; the description names
        // both the field and the method, and the error message shows both.
        View view = Utils.findRequiredView(source, R.id.tv_delay_time, "field 'viewBtnDelay' and method 'onTvDelayTimeClick'");
        // castView throws IllegalStateException with the field name if the layout's view at
        // tv_delay_time is not a TextView.
        target.viewBtnDelay = Utils.castView(view, R.id.tv_delay_time, "field 'viewBtnDelay'", TextView.class);
        // Stored so unbind can remove this listener later; without it, the view would keep the
        // listener, and through it the activity, alive after unbind.
        delayTimeClick = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
        // such listener is still being handled in the same main-thread cycle, so a double tap does
        // not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler gets the clicked view, although this one is bound to a single id.
                target.onTvDelayTimeClick(v);
            }
        });

        target.mLlOrderTimerInfo = Utils.findRequiredViewAsType(source, R.id.layout_order_timer_info, "field 'mLlOrderTimerInfo'", LinearLayout.class);
        target.vIvAvatar = Utils.findRequiredViewAsType(source, R.id.img_patient_avatar, "field 'vIvAvatar'", ImageView.class);
        target.vTvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'vTvPatientName'", TextView.class);
        target.vTvPatientIntro = Utils.findRequiredViewAsType(source, R.id.tv_patient_intro, "field 'vTvPatientIntro'", TextView.class);
        target.vTvPatientHistoryText = Utils.findRequiredViewAsType(source, R.id.tv_consult_log, "field 'vTvPatientHistoryText'", TextView.class);
        // onViewClicked is shared by nine views (this tag, recent medication, recent consults,
        // send, prescription confirm, consult end, inquiry, prescription edit and back); the
        // handler must tell them apart by the view it receives, for example by its id.
        view = Utils.findRequiredView(source, R.id.tv_consult_log_tag, "field 'vTvPatientHistoryConsult' and method 'onViewClicked'");
        target.vTvPatientHistoryConsult = Utils.castView(view, R.id.tv_consult_log_tag, "field 'vTvPatientHistoryConsult'", TextView.class);
        consultLogTagClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.vTvQuestionTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'vTvQuestionTime'", TextView.class);
        target.vIvPatientAvatar = Utils.findRequiredViewAsType(source, R.id.iv_patient_avatar, "field 'vIvPatientAvatar'", CircleImageView.class);
        target.vTvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'vTvPatientInfo'", TextView.class);
        target.vTvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'vTvTitleDesc'", TextView.class);
        target.vTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'vTvDesc'", TextView.class);
        target.vTvTitlePatientDiseases = Utils.findRequiredViewAsType(source, R.id.tv_title_patient_diseases, "field 'vTvTitlePatientDiseases'", TextView.class);
        target.vTvPatientDiseases = Utils.findRequiredViewAsType(source, R.id.tv_patient_diseases, "field 'vTvPatientDiseases'", TextView.class);
        target.vTvTitlePatientAllergies = Utils.findRequiredViewAsType(source, R.id.tv_title_patient_allergies, "field 'vTvTitlePatientAllergies'", TextView.class);
        target.vTvPatientAllergies = Utils.findRequiredViewAsType(source, R.id.tv_patient_allergies, "field 'vTvPatientAllergies'", TextView.class);
        target.vTvDrugCount = Utils.findRequiredViewAsType(source, R.id.tv_drug_count, "field 'vTvDrugCount'", TextView.class);
        // Only the RecyclerView is bound here; its adapter and layout manager are not set up by
        // this binder.
        target.vRvDrug = Utils.findRequiredViewAsType(source, R.id.rv_drug, "field 'vRvDrug'", RecyclerView.class);
        target.vRlDrug = Utils.findRequiredViewAsType(source, R.id.rl_drug, "field 'vRlDrug'", RelativeLayout.class);
        target.vTvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'vTvPicCount'", TextView.class);
        target.vRvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'vRvPic'", RecyclerView.class);
        target.vRlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'vRlPic'", RelativeLayout.class);
        target.vIvMedicalExamination = Utils.findRequiredViewAsType(source, R.id.iv_medical_examination, "field 'vIvMedicalExamination'", ImageView.class);
        target.vRvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'vRvProduct'", RecyclerView.class);
        // onTvMedProductActClick is bound to this view alone, so it needs no id check.
        view = Utils.findRequiredView(source, R.id.tv_med_product_act, "field 'vTvMedProductAct' and method 'onTvMedProductActClick'");
        target.vTvMedProductAct = Utils.castView(view, R.id.tv_med_product_act, "field 'vTvMedProductAct'", TextView.class);
        medProductActClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvMedProductActClick(v);
            }
        });

        target.vRlProduct = Utils.findRequiredViewAsType(source, R.id.rl_product, "field 'vRlProduct'", RelativeLayout.class);
        // The field type is AppCompatImageView, so the layout must use that class or a subclass at
        // iv_med_product_arrow, or castView throws.
        view = Utils.findRequiredView(source, R.id.iv_med_product_arrow, "field 'vIvMedProductArrow' and method 'onIvMedProductArrowClick'");
        target.vIvMedProductArrow = Utils.castView(view, R.id.iv_med_product_arrow, "field 'vIvMedProductArrow'", AppCompatImageView.class);
        medProductArrowClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvMedProductArrowClick(v);
            }
        });

        // Bound with findRequiredView and no cast, so the field only needs to accept a plain View;
        // any view type in the layout works here.
        target.vClMedProductMore = Utils.findRequiredView(source, R.id.cl_med_product_more, "field 'vClMedProductMore'");
        // The field is typed ConstraintLayout and is clickable as a whole; clicks go to the shared
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.cl_recent_med, "field 'vClRecentMed' and method 'onViewClicked'");
        target.vClRecentMed = Utils.castView(view, R.id.cl_recent_med, "field 'vClRecentMed'", ConstraintLayout.class);
        recentMedClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.vTvRecentMedCount = Utils.findRequiredViewAsType(source, R.id.tv_recent_med_count, "field 'vTvRecentMedCount'", TextView.class);
        // Same pattern as the recent-medication row: a ConstraintLayout field whose clicks go to
        // the shared onViewClicked.
        view = Utils.findRequiredView(source, R.id.cl_recent_consult, "field 'vClRecentConsult' and method 'onViewClicked'");
        target.vClRecentConsult = Utils.castView(view, R.id.cl_recent_consult, "field 'vClRecentConsult'", ConstraintLayout.class);
        recentConsultClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.vTvRecentConsultCount = Utils.findRequiredViewAsType(source, R.id.tv_recent_consult_count, "field 'vTvRecentConsultCount'", TextView.class);
        target.vLayoutPatientInfo = Utils.findRequiredViewAsType(source, R.id.layout_patient_info, "field 'vLayoutPatientInfo'", RelativeLayout.class);
        target.vTvRpName = Utils.findRequiredViewAsType(source, R.id.tv_rp_name, "field 'vTvRpName'", TextView.class);
        target.vTvRpSex = Utils.findRequiredViewAsType(source, R.id.tv_rp_sex, "field 'vTvRpSex'", TextView.class);
        target.vTvRpAge = Utils.findRequiredViewAsType(source, R.id.tv_rp_age, "field 'vTvRpAge'", TextView.class);
        target.vTvRpAllergies = Utils.findRequiredViewAsType(source, R.id.tv_rp_allergies, "field 'vTvRpAllergies'", TextView.class);
        // TagFlowLayout comes from the com.zhy flow layout library; the layout must declare that
        // class at flow_disease.
        target.vFlowDisease = Utils.findRequiredViewAsType(source, R.id.flow_disease, "field 'vFlowDisease'", TagFlowLayout.class);
        target.vRlDisease = Utils.findRequiredViewAsType(source, R.id.rl_disease, "field 'vRlDisease'", RelativeLayout.class);
        target.vRvRp = Utils.findRequiredViewAsType(source, R.id.rv_rp, "field 'vRvRp'", RecyclerView.class);
        target.vRlRp = Utils.findRequiredViewAsType(source, R.id.rl_rp, "field 'vRlRp'", RelativeLayout.class);
        target.vLayoutRp = Utils.findRequiredViewAsType(source, R.id.layout_rp, "field 'vLayoutRp'", CardView.class);
        // Uncast lookup like vClMedProductMore, so the layout may use any view type at
        // cl_header_consult_tip.
        target.vClHeaderConsultTip = Utils.findRequiredView(source, R.id.cl_header_consult_tip, "field 'vClHeaderConsultTip'");
        target.vTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'vTipContent'", TextView.class);
        target.vRvMedicalChat = Utils.findRequiredViewAsType(source, R.id.rv_medical_chat, "field 'vRvMedicalChat'", RecyclerView.class);
        target.vRvAIChat = Utils.findRequiredViewAsType(source, R.id.rv_ai_chat, "field 'vRvAIChat'", RecyclerView.class);
        target.vLlMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'vLlMsg'", LinearLayout.class);
        target.vTvCallDuration = Utils.findRequiredViewAsType(source, R.id.tv_call_duration, "field 'vTvCallDuration'", TextView.class);
        target.vNestScrollView = Utils.findRequiredViewAsType(source, R.id.nestScrollView, "field 'vNestScrollView'", NestedScrollView.class);
        // onAddViewClicked receives clicks from both iv_add_single and iv_add, so the handler must
        // branch on the view it is given if the two should act differently.
        view = Utils.findRequiredView(source, R.id.iv_add_single, "field 'vIvAddSingle' and method 'onAddViewClicked'");
        target.vIvAddSingle = Utils.castView(view, R.id.iv_add_single, "field 'vIvAddSingle'", ImageView.class);
        addSingleClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddViewClicked(v);
            }
        });

        // The reply input is bound without a listener; any text watching is left to the activity.
        target.vEditReply = Utils.findRequiredViewAsType(source, R.id.edit_reply, "field 'vEditReply'", EditText.class);
        // The send button shares onViewClicked with the other eight views noted above.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'vBtnSend' and method 'onViewClicked'");
        target.vBtnSend = Utils.castView(view, R.id.btn_send, "field 'vBtnSend'", Button.class);
        sendClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The prescription confirm button also goes to the shared onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_rp_confirm, "field 'vBtnRpConfirm' and method 'onViewClicked'");
        target.vBtnRpConfirm = Utils.castView(view, R.id.btn_rp_confirm, "field 'vBtnRpConfirm'", Button.class);
        rpConfirmClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Second view wired to onAddViewClicked; see iv_add_single.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'vIvAdd' and method 'onAddViewClicked'");
        target.vIvAdd = Utils.castView(view, R.id.iv_add, "field 'vIvAdd'", ImageView.class);
        addClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddViewClicked(v);
            }
        });

        target.vLlStateRpOpera = Utils.findRequiredViewAsType(source, R.id.ll_state_rp_opera, "field 'vLlStateRpOpera'", LinearLayout.class);
        target.mLlAddition = Utils.findRequiredViewAsType(source, R.id.ll_addition, "field 'mLlAddition'", LinearLayout.class);
        target.vLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'vLlBottom'", LinearLayout.class);
        target.vTvConsultSum = Utils.findRequiredViewAsType(source, R.id.tv_consult_sum, "field 'vTvConsultSum'", TextView.class);
        // The remaining button handlers (look prescription, append message, consult before) each
        // have their own method, with one view per method.
        view = Utils.findRequiredView(source, R.id.btn_look_prescription, "field 'vBtnLookPrescription' and method 'onBtnLookPrescriptionClick'");
        target.vBtnLookPrescription = Utils.castView(view, R.id.btn_look_prescription, "field 'vBtnLookPrescription'", Button.class);
        lookPrescriptionClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnLookPrescriptionClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_append_msg, "field 'vBtnAppendMsg' and method 'onBtnAppendMsgClick'");
        target.vBtnAppendMsg = Utils.castView(view, R.id.btn_append_msg, "field 'vBtnAppendMsg'", Button.class);
        appendMsgClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnAppendMsgClick(v);
            }
        });

        target.vLayoutEnd = Utils.findRequiredViewAsType(source, R.id.layout_end, "field 'vLayoutEnd'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_consult_before, "field 'vBtnConsultBefore' and method 'onBtnConsultBeforeClick'");
        target.vBtnConsultBefore = Utils.castView(view, R.id.btn_consult_before, "field 'vBtnConsultBefore'", Button.class);
        consultBeforeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnConsultBeforeClick(v);
            }
        });

        target.vLayoutBefore = Utils.findRequiredViewAsType(source, R.id.layout_before, "field 'vLayoutBefore'", LinearLayout.class);
        // Bound uncast; the field accepts any View at rl_physical_inspection.
        target.vPhysicalInspectionView = Utils.findRequiredView(source, R.id.rl_physical_inspection, "field 'vPhysicalInspectionView'");
        target.operationBtnRv = Utils.findRequiredViewAsType(source, R.id.operation_btn_list, "field 'operationBtnRv'", RecyclerView.class);
        target.pharmacyInquiryRl = Utils.findRequiredViewAsType(source, R.id.rl_pharmacy_inquiry, "field 'pharmacyInquiryRl'", RelativeLayout.class);
        target.pharmacyInquiryRv = Utils.findRequiredViewAsType(source, R.id.rv_pharmacy_inquiry_drug, "field 'pharmacyInquiryRv'", RecyclerView.class);
        target.vNotSupportPrescription = Utils.findRequiredViewAsType(source, R.id.iv_not_support_prescription, "field 'vNotSupportPrescription'", ImageView.class);
        target.vPatientSourceTv = Utils.findRequiredViewAsType(source, R.id.tv_patient_source, "field 'vPatientSourceTv'", TextView.class);
        target.vToggleAudioBtn = Utils.findRequiredViewAsType(source, R.id.toggle_audio_btn, "field 'vToggleAudioBtn'", ImageView.class);
        // RecordButton is this program's own widget; only the reference is bound, and no listener
        // is set here.
        target.vRecordButton = Utils.findRequiredViewAsType(source, R.id.record_audio_button, "field 'vRecordButton'", RecordButton.class);
        target.detailContentWrapper = Utils.findRequiredViewAsType(source, R.id.detail_content_wrapper, "field 'detailContentWrapper'", ConstraintLayout.class);
        // VerticalDragFloatActionButton, also from this program's widgets, is bound without a
        // click listener.
        target.medRecommendBtn = Utils.findRequiredViewAsType(source, R.id.med_recommend_btn, "field 'medRecommendBtn'", VerticalDragFloatActionButton.class);
        target.tipCheckImagesTv = Utils.findRequiredViewAsType(source, R.id.tv_tip_check_images, "field 'tipCheckImagesTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_consult_end, "field 'vBtnConsultEnd' and method 'onViewClicked'");
        // Cast to TextView even though the id reads as a button, so the layout may place any
        // TextView subclass there, including Button.
        target.vBtnConsultEnd = Utils.castView(view, R.id.btn_consult_end, "field 'vBtnConsultEnd'", TextView.class);
        consultEndClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // No activity field is bound for this id; the description names only the method, and the
        // view is kept in unnamedClick so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.btn_inquiry_ichr, "method 'onViewClicked'");
        unnamedClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Listener only, with no field; the handler is the shared onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_rp_edit, "method 'onViewClicked'");
        editRpClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The back arrow also routes through onViewClicked, so that handler must also recognise
        // img_back.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        backClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up; after this call the activity must not touch any
     * bound field, since each one reads null.
     */
    @Override
    public void unbind() {
        // A local copy is taken because the field is cleared before the activity's fields are
        // reset.
        ConsultDtlRpActivity target = this.target;
        // A second call, or a call after a failed clear, throws rather than doing nothing, which
        // exposes mismatched bind and unbind calls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so if a later step throws, another unbind call still reports that the
        // bindings are gone.
        this.target = null;

        // Every field the constructor assigned is reset to null; a field added to the constructor
        // without being cleared here would keep its view referenced after unbind.
        target.vTvTitlebarTitle = null;
        target.vTvRight = null;
        target.mTvOrderState = null;
        target.mLlOrderStateInfo = null;
        target.mTvOrderEndTime = null;
        target.viewBtnDelay = null;
        target.mLlOrderTimerInfo = null;
        target.vIvAvatar = null;
        target.vTvPatientName = null;
        target.vTvPatientIntro = null;
        target.vTvPatientHistoryText = null;
        target.vTvPatientHistoryConsult = null;
        target.vTvQuestionTime = null;
        target.vIvPatientAvatar = null;
        target.vTvPatientInfo = null;
        target.vTvTitleDesc = null;
        target.vTvDesc = null;
        target.vTvTitlePatientDiseases = null;
        target.vTvPatientDiseases = null;
        target.vTvTitlePatientAllergies = null;
        target.vTvPatientAllergies = null;
        target.vTvDrugCount = null;
        target.vRvDrug = null;
        target.vRlDrug = null;
        target.vTvPicCount = null;
        target.vRvPic = null;
        target.vRlPic = null;
        target.vIvMedicalExamination = null;
        target.vRvProduct = null;
        target.vTvMedProductAct = null;
        target.vRlProduct = null;
        target.vIvMedProductArrow = null;
        target.vClMedProductMore = null;
        target.vClRecentMed = null;
        target.vTvRecentMedCount = null;
        target.vClRecentConsult = null;
        target.vTvRecentConsultCount = null;
        target.vLayoutPatientInfo = null;
        target.vTvRpName = null;
        target.vTvRpSex = null;
        target.vTvRpAge = null;
        target.vTvRpAllergies = null;
        target.vFlowDisease = null;
        target.vRlDisease = null;
        target.vRvRp = null;
        target.vRlRp = null;
        target.vLayoutRp = null;
        target.vClHeaderConsultTip = null;
        target.vTipContent = null;
        target.vRvMedicalChat = null;
        target.vRvAIChat = null;
        target.vLlMsg = null;
        target.vTvCallDuration = null;
        target.vNestScrollView = null;
        target.vIvAddSingle = null;
        target.vEditReply = null;
        target.vBtnSend = null;
        target.vBtnRpConfirm = null;
        target.vIvAdd = null;
        target.vLlStateRpOpera = null;
        target.mLlAddition = null;
        target.vLlBottom = null;
        target.vTvConsultSum = null;
        target.vBtnLookPrescription = null;
        target.vBtnAppendMsg = null;
        target.vLayoutEnd = null;
        target.vBtnConsultBefore = null;
        target.vLayoutBefore = null;
        target.vPhysicalInspectionView = null;
        target.operationBtnRv = null;
        target.pharmacyInquiryRl = null;
        target.pharmacyInquiryRv = null;
        target.vNotSupportPrescription = null;
        target.vPatientSourceTv = null;
        target.vToggleAudioBtn = null;
        target.vRecordButton = null;
        target.detailContentWrapper = null;
        target.medRecommendBtn = null;
        target.tipCheckImagesTv = null;
        target.vBtnConsultEnd = null;

        // Each anonymous listener holds the activity as its captured target, so removing it from
        // the view drops that reference; the binder's own reference is then cleared too.
        delayTimeClick.setOnClickListener(null);
        delayTimeClick = null;
        consultLogTagClick.setOnClickListener(null);
        consultLogTagClick = null;
        medProductActClick.setOnClickListener(null);
        medProductActClick = null;
        medProductArrowClick.setOnClickListener(null);
        medProductArrowClick = null;
        recentMedClick.setOnClickListener(null);
        recentMedClick = null;
        recentConsultClick.setOnClickListener(null);
        recentConsultClick = null;
        addSingleClick.setOnClickListener(null);
        addSingleClick = null;
        sendClick.setOnClickListener(null);
        sendClick = null;
        rpConfirmClick.setOnClickListener(null);
        rpConfirmClick = null;
        addClick.setOnClickListener(null);
        addClick = null;
        lookPrescriptionClick.setOnClickListener(null);
        lookPrescriptionClick = null;
        appendMsgClick.setOnClickListener(null);
        appendMsgClick = null;
        consultBeforeClick.setOnClickListener(null);
        consultBeforeClick = null;
        consultEndClick.setOnClickListener(null);
        consultEndClick = null;
        // The three field-less clickable views are cleared the same way as the others, through the
        // views this binder stored.
        unnamedClick.setOnClickListener(null);
        unnamedClick = null;
        editRpClick.setOnClickListener(null);
        editRpClick = null;
        // Last listener removed; after this the binder holds no views and no activity.
        backClick.setOnClickListener(null);
        backClick = null;
    }
}
