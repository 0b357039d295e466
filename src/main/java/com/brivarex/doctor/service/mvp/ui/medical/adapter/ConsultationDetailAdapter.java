/*
 * Binds a consultation chat's messages into a RecyclerView, choosing one layout per message type
 * and filling it from the message plus adapter-wide state set by callers. The constructor maps
 * each type to a layout, and convert routes every bind to a show method for that type. Most chat
 * rows share showMessageTime, which shows a timestamp when a message is at least 5 units (as
 * DateUtils.getTimeDifferenceByM counts them) after the row above, or after createTime for a first
 * question. Doctor info, patient, medicines and images live in fields set through setters and are
 * read only at bind time, so they must be set before the rows that use them bind. Images open a
 * full preview on tap, and deleteMsg removes one message and notifies the removal.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.ArmsUtils;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.ext.ImageViewExtKt;
import com.brivarex.doctor.service.app.utils.OrderHandleUtilKt;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.MedicineDtosBean;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.entity.PharmacyInquiryDrug;
import com.brivarex.doctor.service.mvp.model.api.entity.Prescription;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.ui.ActivityUtils;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.GlideUtils;
import com.brivarex.doctor.service.utils.JsonUtils;
import com.brivarex.doctor.service.utils.PictureSelectorUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * 问诊列表的适配器
 */
public class ConsultationDetailAdapter extends BaseMultiItemQuickAdapter<MessageInfo, BaseViewHolder> {

    /**
     * Doctor shown on answer, audio answer, prescription, invite and guide rows; when it is null
     * those rows fall back to the default head drawable, while showHcpPrescription reads it
     * directly.
     */
    private DoctorInfo mConsultDoctorInfo;
    /**
     * Consultation start time; only a question in the first row is compared with it to decide
     * whether to show a timestamp.
     */
    private String createTime;

    /**
     * Patient header state; like medicines and images it is read only when the patient row binds,
     * so calling the setter alone does not redraw anything.
     */
    private Patient patient;
    private List<MedicineDtosBean> medicines;
    private List<String> images;
    /**
     * List handed to each new ConsultDrugPreAdapter as its data; renderPatientInfo clears it
     * before adding the medicines.
     */
    private ArrayList<MedicineDtosBean> mList = new ArrayList<>();
    /**
     * Replaced on every patient-header bind; renderPatientInfo depends on showPatient having set
     * it first.
     */
    private ConsultDrugPreAdapter mConsultDrugAdapter;

    /**
     * Activity used to open picture previews and web pages and to format the divider string.
     */
    private Activity mActivity;

    /**
     * Every type needs a layout here; types registered without a case in convert (append tips,
     * support med guide) display their layouts with nothing bound.
     */
    public ConsultationDetailAdapter(Activity activity, List<MessageInfo> messageInfos) {
        super(messageInfos);
        mActivity = activity;
        // 消息类型 -> 布局
        addItemType(MessageInfo.TYPE_QUESTION, R.layout.item_consult_detail_question);
        addItemType(MessageInfo.TYPE_ANSWER, R.layout.item_consult_detail_answer);
        addItemType(MessageInfo.TYPE_PATIENT, R.layout.header_pre_consult_patient_info);
        addItemType(MessageInfo.TYPE_PHYSICAL_INSPECTION_INVITE, R.layout.item_consult_detail_physical_inspection_invite);
        addItemType(MessageInfo.TYPE_PHYSICAL_INSPECTION_RESULT, R.layout.item_consult_detail_physical_inspection_result);
        addItemType(MessageInfo.TYPE_PHARMACY_INQUIRY_DRUG, R.layout.item_consult_detail_pharmacy_inquiry_drug);
        addItemType(MessageInfo.TYPE_HCP_PRESCRIPTION, R.layout.item_hcp_prescription);
        addItemType(MessageInfo.TYPE_QUESTION_AUDIO, R.layout.item_consult_detail_question_audio);
        addItemType(MessageInfo.TYPE_ANSWER_AUDIO, R.layout.item_consult_detail_answer_audio);
        addItemType(MessageInfo.TYPE_APPEND_TIPS, R.layout.item_consult_detail_append_msg);
        addItemType(MessageInfo.TYPE_PRESCRIPTION, R.layout.item_consult_detail_prescription);
        addItemType(MessageInfo.TYPE_SUPPORT_MED_GUIDE, R.layout.item_consult_detail_support_med_guide);
        addItemType(MessageInfo.TYPE_MED_GUIDE, R.layout.item_consult_detail_med_guide);
        addItemType(MessageInfo.TYPE_SYSTEM_MESSAGE, R.layout.item_consult_detail_system_message);

        addItemType(MessageInfo.TYPE_AI_ANSWER, R.layout.item_consult_detail_answer_ai); // ai answer
        addItemType(MessageInfo.TYPE_AI_HISTORY_DIVIDER, R.layout.item_consult_detail_answer_ai_divider);
    }

    /**
     * Scans from the end and removes only the last message with this id, then notifies that single
     * position; with duplicate ids the earlier ones stay, and an unknown id changes nothing.
     */
    public void deleteMsg(int msgId) {
        List<MessageInfo> messageInfos = getData();
        for (int i = messageInfos.size() - 1; i >= 0; i--) {
            if (messageInfos.get(i).getId() == msgId) {
                messageInfos.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {
        // The base adapter derives the view type from each MessageInfo's item type; a type with no
        // case here gets no binding.
        switch (helper.getItemViewType()) {
            case MessageInfo.TYPE_QUESTION:
                showQuestion(helper, item);
                break;
            case MessageInfo.TYPE_ANSWER:
                showAnswer(helper, item);
                break;
            case MessageInfo.TYPE_PATIENT:
                showPatient(helper, item);
                break;
            case MessageInfo.TYPE_PHYSICAL_INSPECTION_INVITE:
                showPhysicalInspectionInvite(helper);
                break;
            case MessageInfo.TYPE_PHYSICAL_INSPECTION_RESULT:
                showPhysicalInspectionResult(helper, item);
                break;
            case MessageInfo.TYPE_PHARMACY_INQUIRY_DRUG:
                showPharmacyInquiryDrug(helper, item);
                break;
            case MessageInfo.TYPE_HCP_PRESCRIPTION:
                showHcpPrescription(helper, item);
                break;
            case MessageInfo.TYPE_QUESTION_AUDIO:
                showQuestionAudio(helper, item);
                break;
            case MessageInfo.TYPE_ANSWER_AUDIO:
                showAnswerAudio(helper, item);
                break;
            case MessageInfo.TYPE_PRESCRIPTION:
                showPrescription(helper, item);
                break;
            case MessageInfo.TYPE_MED_GUIDE:
                showMedGuide(helper, item);
                break;
            case MessageInfo.TYPE_SYSTEM_MESSAGE:
                showSystemMessage(helper, item);
                break;
            case MessageInfo.TYPE_AI_ANSWER:
                showAIAnswer(helper, item);
                break;
            case MessageInfo.TYPE_AI_HISTORY_DIVIDER:
                showAIAnswerDivider(helper, item);
                break;
        }
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setConsultDoctorInfo(DoctorInfo doctorInfo) {
        this.mConsultDoctorInfo = doctorInfo;
    }

    /**
     * At position 0 an answer always shows its time and a question is compared with createTime;
     * later rows are compared with the row above. If either timestamp is empty, or the first row
     * is some other type, the label's visibility is left as the recycled view had it. A negative
     * position such as NO_POSITION (-1) fails both tests (-1 - 1 = -2) and hides the label.
     */
    private void showMessageTime(int position, int itemType, MessageInfo item, TextView tvMessageTime) {
        if (position == 0) {
            if (itemType == MessageInfo.TYPE_ANSWER) {
                tvMessageTime.setText(DateUtils.formatChatTime(item.getCreated_at()));
                tvMessageTime.setVisibility(View.VISIBLE);
            } else if (itemType == MessageInfo.TYPE_QUESTION) {
                if (!TextUtils.isEmpty(createTime)
                        && !TextUtils.isEmpty(item.getCreated_at())) {
                    // A difference of 5 or more shows the formatted time, so a gap of 5 shows it
                    // and a gap of 4 hides it.
                    if (DateUtils.getTimeDifferenceByM(createTime, item.getCreated_at()) >= 5) {
                        tvMessageTime.setText(DateUtils.formatChatTime(item.getCreated_at()));
                        tvMessageTime.setVisibility(View.VISIBLE);
                    } else {
                        tvMessageTime.setVisibility(View.GONE);
                    }
                }
            }
        } else if (position - 1 >= 0) {
            // Compared with the row directly above, whatever its type.
            MessageInfo lastMessage = getItem(position - 1);
            if (lastMessage != null) {
                if (!TextUtils.isEmpty(lastMessage.getCreated_at()) && !TextUtils.isEmpty(item.getCreated_at())) {
                    if (DateUtils.getTimeDifferenceByM(lastMessage.getCreated_at(), item.getCreated_at()) >= 5) {
                        tvMessageTime.setText(DateUtils.formatChatTime(item.getCreated_at()));
                        tvMessageTime.setVisibility(View.VISIBLE);
                    } else {
                        tvMessageTime.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            tvMessageTime.setVisibility(View.GONE);
        }
    }

    /**
     * 问题
     */
    private void showQuestion(BaseViewHolder helper, MessageInfo item) {
        TextView tvMessageTime = helper.getView(R.id.tv_create_time);
        showMessageTime(helper.getAdapterPosition(), helper.getItemViewType(), item, tvMessageTime);
        TextView contentTextView = helper.getView(R.id.tv_description);
        // Empty text hides the bubble, so an image-only question shows just the picture.
        if (TextUtils.isEmpty(item.getTxt_content())) {
            contentTextView.setVisibility(View.GONE);
        } else {
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(item.getTxt_content());
            //is_normal 为 1 时消息内容显示为红色
            if (item.is_normal() == 1) {
                ViewUtils.textColor(mContext, contentTextView, R.color.white);
                ViewUtils.background(contentTextView, R.drawable.ic_message_red);
            } else {
                ViewUtils.textColor(mContext, contentTextView, R.color.black);
                ViewUtils.background(contentTextView, R.drawable.ic_message_white);
            }
        }
        GlideUtils.loadImageView(mContext, R.drawable.ic_default_head, (ImageView) helper.getView(R.id.iv_user_avatar));
        AppCompatImageView picImageView = helper.getView(R.id.iv_pic);
        // Only the first image is drawn here; showSingleImage lets a tap preview the whole list.
        if (item.getImage_str() != null && item.getImage_str().size() > 0) {
            picImageView.setVisibility(View.VISIBLE);
            showSingleImage(picImageView, item);
        } else {
            picImageView.setVisibility(View.GONE);
        }
    }

    /**
     * 回复
     */
    private void showAnswer(BaseViewHolder helper, MessageInfo item) {
        TextView tvMessageTime = helper.getView(R.id.tv_create_time);
        showMessageTime(helper.getAdapterPosition(), helper.getItemViewType(), item, tvMessageTime);
        if (mConsultDoctorInfo != null) {
            GlideUtils.loadImageViewLoading(helper.itemView.getContext(), mConsultDoctorInfo.getHead_thumb(), helper.getView(R.id.iv_doctor_avatar), R.drawable.ic_default_head, R.drawable.ic_default_head);
        } else {
            GlideUtils.loadImageView(mContext, R.drawable.ic_default_head, helper.getView(R.id.iv_doctor_avatar));
        }
        TextView tvAnswer = helper.getView(R.id.tv_answer);
        AppCompatImageView ivPic = helper.getView(R.id.iv_pic);
        // An image takes precedence over text: when present the text view is hidden even if
        // txt_content is set, and the long-click listener goes on whichever view is visible.
        if (item.getImage_str() != null && item.getImage_str().size() > 0) {
            ivPic.setVisibility(View.VISIBLE);
            tvAnswer.setVisibility(View.GONE);
            showSingleImage(ivPic, item);
            helper.addOnLongClickListener(R.id.iv_pic);
        } else {
            ivPic.setVisibility(View.GONE);
            tvAnswer.setVisibility(View.VISIBLE);
            tvAnswer.setText(item.getTxt_content());
            helper.addOnLongClickListener(R.id.tv_answer);
        }
    }

    /**
     * showAnswer runs first so this later load replaces the doctor avatar it set with the AI
     * avatar.
     */
    private void showAIAnswer(BaseViewHolder helper, MessageInfo item) {
        showAnswer(helper, item);
        GlideUtils.loadImageView(mContext, R.drawable.ic_ai_avatar, helper.getView(R.id.iv_doctor_avatar));
    }

    private void showAIAnswerDivider(BaseViewHolder helper, MessageInfo item) {
        TextView itemView = helper.getView(R.id.divider_tv);
        // The message's created_at is passed as the format argument of the divider string
        // resource.
        itemView.setText(mActivity.getString(R.string.ai_rp_divider, item.getCreated_at()));
    }

    private void showPrescription(BaseViewHolder helper, MessageInfo item) {
        TextView tvMessageTime = helper.getView(R.id.tv_create_time);
        showMessageTime(helper.getAdapterPosition(), helper.getItemViewType(), item, tvMessageTime);
        if (mConsultDoctorInfo != null) {
            GlideUtils.loadImageViewLoading(helper.itemView.getContext(), mConsultDoctorInfo.getHead_thumb(), helper.getView(R.id.iv_doctor_avatar), R.drawable.ic_default_head, R.drawable.ic_default_head);
        } else {
            GlideUtils.loadImageView(mContext, R.drawable.ic_default_head, helper.getView(R.id.iv_doctor_avatar));
        }

        // setGone with true makes the card visible; this runs before the null check, so a missing
        // prescription leaves the card shown with its text fields not set here.
        helper.setGone(R.id.include_layout_presc, true);
        Prescription prescription = item.getPrescription();
        if (prescription == null) {
            return;
        }
        // Order state is turned into display text by transOrderPayStateStr.
        helper.setText(R.id.tv_pay_state, OrderHandleUtilKt.transOrderPayStateStr(prescription.getOrderState()));
        helper.setText(R.id.tv_patient_name, prescription.getPatientName() + "（就诊人）");
        helper.setText(R.id.tv_presc_date, prescription.getPrescriptionDate());
        helper.setText(R.id.tv_doctor_name_dept, String.format(Locale.CHINA, "%s（%s）",
                prescription.getDoctorName(), prescription.getDoctorDeptName()));
        // The click reaches the host through the base adapter's child-click listener.
        helper.addOnClickListener(R.id.include_layout_presc);
    }

    /**
     * 回复音频
     */
    private void showAnswerAudio(BaseViewHolder helper, MessageInfo item) {
        final TextView tvMessageTime = helper.getView(R.id.tv_create_time);
        showMessageTime(helper.getAdapterPosition(), helper.getItemViewType(), item, tvMessageTime);
        if (mConsultDoctorInfo != null) {
            GlideUtils.loadImageViewLoading(helper.itemView.getContext(), mConsultDoctorInfo.getHead_thumb(), helper.getView(R.id.iv_doctor_avatar), R.drawable.ic_default_head, R.drawable.ic_default_head);
        } else {
            GlideUtils.loadImageView(mContext, R.drawable.ic_default_head, helper.getView(R.id.iv_doctor_avatar));
        }
        helper.<TextView>getView(R.id.tv_audio_length).setText(item.getDuration() + "''");
        helper.<ImageView>getView(R.id.iv_audio_animation).setImageResource(R.drawable.audio_animation_right_list);
        View audioWrapper = helper.getView(R.id.audio_wrapper_answer);
        // The answer bubble takes both long-click and click, while the question audio bubble
        // registers click only.
        helper.addOnLongClickListener(R.id.audio_wrapper_answer);
        helper.addOnClickListener(R.id.audio_wrapper_answer);

        final int min = (int) audioWrapper.getResources().getDimension(R.dimen.dp_60);
        final int max = (int) audioWrapper.getResources().getDimension(R.dimen.dp_200);
        // Duration is scaled against 60 and clamped to 0..1, and width is min + percent * max, so
        // it ranges from dp_60 to dp_60 + dp_200. With 1 px per dp: 30 gives 0.5, so 60 + 100 =
        // 160 px; 90 clamps to 1, giving 260 px; a negative duration gives 60 px.
        float percent = Math.max(0f, Math.min(1f, (float) (item.getDuration() * 1.0 / 60)));
        int audioWrapperWidth = (int) (min + percent * max);
        ViewGroup.LayoutParams params = audioWrapper.getLayoutParams();
        // With no layout params the bubble keeps its layout-defined width.
        if (params != null) {
            params.width = audioWrapperWidth;
            audioWrapper.setLayoutParams(params);
        }
    }

    /**
     * 问题音频
     */
    private void showQuestionAudio(BaseViewHolder helper, MessageInfo item) {
        final TextView tvMessageTime = helper.getView(R.id.tv_create_time);
        showMessageTime(helper.getAdapterPosition(), helper.getItemViewType(), item, tvMessageTime);
        helper.<TextView>getView(R.id.tv_audio_length).setText(item.getDuration() + "''");
        helper.<ImageView>getView(R.id.iv_audio_animation).setImageResource(R.drawable.audio_animation_left_list);
        GlideUtils.loadImageView(mContext, R.drawable.ic_default_head, helper.getView(R.id.iv_user_avatar));
        View audioWrapper = helper.getView(R.id.audio_wrapper_quesion);
        helper.addOnClickListener(R.id.audio_wrapper_quesion);

        final int min = (int) audioWrapper.getResources().getDimension(R.dimen.dp_60);
        final int max = (int) audioWrapper.getResources().getDimension(R.dimen.dp_200);
        // Same width scaling as the answer audio bubble: dp_60 plus up to dp_200 for durations up
        // to 60.
        float percent = Math.max(0f, Math.min(1f, (float) (item.getDuration() * 1.0 / 60)));
        int audioWrapperWidth = (int) (min + percent * max);
        ViewGroup.LayoutParams params = audioWrapper.getLayoutParams();
        if (params != null) {
            params.width = audioWrapperWidth;
            audioWrapper.setLayoutParams(params);
        }
    }

    private void showSystemMessage(BaseViewHolder helper, MessageInfo item) {
        helper.setText(R.id.message_tv, item.getTxt_content());
    }

    /**
     * Loads the first URL with corner radius 6; the tap preview is built from the whole image list
     * and opens at index 0.
     */
    private void showSingleImage(AppCompatImageView imageView, MessageInfo item) {
        ImageViewExtKt.loadRoundImage(imageView, item.getImage_str().get(0), 6, null);
        final ArrayList medias = PictureSelectorUtils.getLocalMedias(item.getImage_str());
        imageView.setOnClickListener(v -> PictureSelectorUtils.openExternalPreview(mActivity, 0, medias));
    }

    /**
     * Stored only; the patient header picks the value up on its next bind, so the caller has to
     * refresh that row after setting it.
     */
    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    public void setMedicines(List<MedicineDtosBean> medicines) {
        this.medicines = medicines;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Builds a fresh drug adapter on each bind before calling renderPatientInfo, which fills it;
     * reversing the order would fill an earlier adapter or hit a null one.
     */
    private void showPatient(BaseViewHolder helper, MessageInfo item) {
        RecyclerView mRecyclerView = helper.getView(R.id.rv_drug);
        ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(mContext));
        mConsultDrugAdapter = new ConsultDrugPreAdapter(mList);
        mRecyclerView.setAdapter(mConsultDrugAdapter);
        renderPatientInfo(helper);
    }

    private void renderPatientInfo(BaseViewHolder helper) {
        // Hidden first so the header stays hidden unless both patient and medicines are non-null.
        helper.setGone(R.id.layout_patient_info, false);
        if (patient == null) {
            return;
        }
        if (medicines == null) {
            return;
        }
        helper.setGone(R.id.layout_patient_info, true);

        // 1. 病患基本信息
        if (!TextUtils.isEmpty(patient.getPatient_name())) {
            // A gender of 1 maps to male and any other value to female; the line reads name, sex
            // and age in years.
            String sex = patient.getPatient_gender() == 1 ? "男" : "女";
            helper.setText(R.id.tv_patient_info, String.format(Locale.CHINA, "%s（%s，%d岁）",
                    patient.getShowPatientName(), sex, patient.getAge()));
        } else {
            // An empty name shows a placeholder text instead of a partial line.
            helper.setText(R.id.tv_patient_info, "用户信息待完善");
        }

        // 2. 既往病史
        if (TextUtils.isEmpty(patient.getDiseases())) {
            // Title and text are hidden together when there is no disease history, so no empty
            // heading remains.
            helper.setGone(R.id.tv_title_patient_diseases, false);
            helper.setGone(R.id.tv_patient_diseases, false);
        } else {
            helper.setGone(R.id.tv_title_patient_diseases, true);
            helper.setGone(R.id.tv_patient_diseases, true);
            helper.setText(R.id.tv_patient_diseases, patient.getDiseases());
        }

        // 3. 申请药品
        int drugCount = medicines.size();
        if (drugCount > 0) {
            helper.setGone(R.id.rl_drug, true);
            helper.setText(R.id.tv_drug, String.format("申请药品（%s种）", drugCount));
            // mList is the drug adapter's data, so clearing it before addData keeps a rebind from
            // listing the medicines twice.
            mList.clear();
            mConsultDrugAdapter.addData(medicines);
        } else {
            helper.setGone(R.id.rl_drug, false);
        }

        // 4. 相关检查检验
        helper.getView(R.id.tv_tip_check_images)
                .setVisibility(images != null && images.size() > 0 ? View.VISIBLE : View.GONE);
        renderPatientImgList(images, helper);
    }

    private void renderPatientImgList(final List<String> list, BaseViewHolder helper) {
        // Null or empty hides the picture section and skips building the grid.
        if (list == null || list.isEmpty()) {
            helper.setGone(R.id.rl_pic, false);
            return;
        }
        helper.setGone(R.id.rl_pic, true);
        // Three images, for example, give the count label with 3.
        helper.setText(R.id.tv_pic_count, String.format("（%s张）", list.size()));
        final RecyclerView rvPics = helper.getView(R.id.rv_pic);
        // Six thumbnails per row.
        rvPics.setLayoutManager(new GridLayoutManager(mActivity, 6));
        // The decoration is kept in the view's tag so rebinding reuses it; adding a new one on
        // each bind would stack the spacing offsets.
        GridSpacingItemDecoration decoration = (GridSpacingItemDecoration) rvPics.getTag(R.id.tag_key_data);
        if (decoration == null) {
            decoration = new GridSpacingItemDecoration(6, 10, false);
            rvPics.addItemDecoration(decoration);
            rvPics.setTag(R.id.tag_key_data, decoration);
        }
        // A new ConsultPicAdapter is made on each bind; the tapped position chooses the image the
        // preview opens at.
        final ConsultPicAdapter picAdapter = new ConsultPicAdapter(R.layout.item_consult_pic_small, list);
        final ArrayList localMedias = PictureSelectorUtils.getLocalMedias(list);
        picAdapter.setOnItemChildClickListener((adapter, view, position) -> PictureSelectorUtils.openExternalPreview(mActivity, position, localMedias));
        rvPics.setAdapter(picAdapter);
    }

    private void showPhysicalInspectionResult(BaseViewHolder helper, MessageInfo item) {
        GlideUtils.loadImageView(mContext, R.drawable.ic_default_head, helper.getView(R.id.iv_user_avatar));
        // The URL is built at tap time, using the token current then and txt_content as the report
        // id.
        helper.getView(R.id.physical_inspection_report_container).setOnClickListener(v -> {
            String url = String.format("https://h5.clinic.example/#/bodyResult?token=%s&id=%s",
                    UserHelper.getInstance().getTokenId(), item.getTxt_content());
            ActivityUtils.startWebActivity(mActivity, "体质测评结果", url);
        });
    }

    private void showPhysicalInspectionInvite(BaseViewHolder helper) {
        if (mConsultDoctorInfo != null) {
            GlideUtils.loadImageViewLoading(helper.itemView.getContext(), mConsultDoctorInfo.getHead_thumb(), helper.getView(R.id.iv_doctor_avatar), R.drawable.ic_default_head, R.drawable.ic_default_head);
        } else {
            GlideUtils.loadImageView(mContext, R.drawable.ic_default_head, helper.getView(R.id.iv_doctor_avatar));
        }
    }

    private void showPharmacyInquiryDrug(BaseViewHolder helper, MessageInfo item) {
        try {
            // txt_content holds a JSON array of drugs and only the first is shown; a parse
            // failure, a null result or an empty list throws, which is caught and logged, leaving
            // the row's views as they were.
            List<PharmacyInquiryDrug> list = JsonUtils.fromJson(item.getTxt_content(), new TypeToken<List<PharmacyInquiryDrug>>() {
            });
            PharmacyInquiryDrug drug = list.get(0);
            GlideUtils.loadImageViewError(helper.itemView.getContext(), drug.getMed_image(), helper.getView(R.id.iv_med_pic), R.drawable.ic_default_med_image);
            helper.setText(R.id.tv_med_name, drug.getCommon_name());
            helper.setText(R.id.tv_med_spec, drug.getMed_spec());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Unlike the other doctor rows this reads patient and mConsultDoctorInfo with no null check,
     * so both setters must have run before such a row binds.
     */
    private void showHcpPrescription(BaseViewHolder helper, MessageInfo item) {
        helper.setText(R.id.tv_patient_name, patient.getPatient_name() + "（就诊人）");

        helper.setText(R.id.tv_doctor_name_dept, mConsultDoctorInfo.getDoctor_name() + "（" + mConsultDoctorInfo.getDept_name() + "）");
        helper.addOnClickListener(R.id.layout_hcp_presc);
        GlideUtils.loadImageViewLoading(helper.itemView.getContext(), mConsultDoctorInfo.getHead_thumb(), helper.getView(R.id.iv_doctor_avatar), R.drawable.ic_default_head, R.drawable.ic_default_head);
    }

    /**
     * 处方指导
     */
    private void showMedGuide(BaseViewHolder helper, MessageInfo item) {
        TextView tvMessageTime = helper.getView(R.id.tv_create_time);
        showMessageTime(helper.getAdapterPosition(), helper.getItemViewType(), item, tvMessageTime);
        if (mConsultDoctorInfo != null) {
            GlideUtils.loadImageViewLoading(helper.itemView.getContext(), mConsultDoctorInfo.getHead_thumb(), helper.getView(R.id.iv_doctor_avatar), R.drawable.ic_default_head, R.drawable.ic_default_head);
        } else {
            GlideUtils.loadImageView(mContext, R.drawable.ic_default_head, helper.getView(R.id.iv_doctor_avatar));
        }
        Prescription prescription = item.getPrescription();
        if (prescription == null) {
            return;
        }
        // The count is the size of the prescription's medicine list, or 0 when that list is null;
        // three medicines give a title counting 3.
        helper.setText(R.id.tv_title, String.format("用药指导单(共%s个药)", prescription.getMedicines() != null ? prescription.getMedicines().size() : 0));
        helper.setText(R.id.tv_patient_name, prescription.getPatientName() + "（就诊人）");
        helper.setText(R.id.tv_presc_date, prescription.getPrescriptionDate());
        helper.setText(R.id.tv_doctor_name_dept, String.format(Locale.CHINA, "%s（%s）",
                prescription.getDoctorName(), prescription.getDoctorDeptName()));
        helper.addOnClickListener(R.id.layout_med_guide_prescription);
    }
}
