/*
 * Renders a consultation chat as rows of several kinds: patient questions, doctor answers, voice
 * clips on both sides, health-record and monitoring-data cards, and system notices. The
 * constructor maps each MessageInfo type to a layout, and convert dispatches on the row's view
 * type to one show method per kind. Most show methods first call showMessageTime, which adds a
 * time label when enough time has passed since the previous row. Patient name, sex, age, id and
 * consult number come from setPatientInfo and are read at bind or click time. Card rows parse
 * their text content as JSON into MsgRecordDto and open a web page for result with
 * REQUEST_REFRESH.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.ext.ImageViewExtKt;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.MsgRecordDto;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.ui.web.WebActivity;
import com.brivarex.doctor.service.utils.DateUtils;
import com.brivarex.doctor.service.utils.GlideUtils;
import com.brivarex.doctor.service.utils.PictureSelectorUtils;
import com.brivarex.doctor.service.utils.ViewUtils;
import com.brivarex.doctor.service.mvp.ui.medical.activity.SingleDiseaseConsultDtlActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class SingleDiseaseConsultationDetailAdapter extends BaseMultiItemQuickAdapter<MessageInfo, BaseViewHolder> {
    /**
     * Shared by the four card binders to turn a row's text content into a MsgRecordDto.
     */
    Gson gson = new Gson();
    /**
     * These five are stored only by setPatientInfo and keep their default values (null or 0) until
     * it is called. The sex value 2 selects female labels and avatars; any other value selects
     * male ones.
     */
    String consultNo;
    int patientId;
    String patientName;
    int patientSex;
    int age;
    private Activity mActivity;
    private List<String> images;

    /**
     * Every type that convert handles needs a layout registered here. Several types may share one
     * layout.
     */
    public SingleDiseaseConsultationDetailAdapter(Activity activity, List<MessageInfo> data) {
        super(data);
        mActivity = activity;
        addItemType(MessageInfo.TYPE_QUESTION, R.layout.item_consult_detail_question);
        addItemType(MessageInfo.TYPE_ANSWER, R.layout.item_consult_detail_answer);
        addItemType(MessageInfo.TYPE_QUESTION_AUDIO, R.layout.item_consult_detail_question_audio);
        addItemType(MessageInfo.TYPE_ANSWER_AUDIO, R.layout.item_consult_detail_answer_audio);
        // Convert has no case for this type, so these rows are inflated but nothing is written
        // into them.
        addItemType(MessageInfo.TYPE_APPEND_TIPS, R.layout.item_consult_detail_append_msg);
        addItemType(MessageInfo.TYPE_DISEASE_RECORD, R.layout.item_disease_record);
        addItemType(MessageInfo.TYPE_DISEASE_RECORD_ASSESS, R.layout.item_disease_record_assess);

        addItemType(MessageInfo.TYPE_SHUNGAN_RECORDS, R.layout.item_shungan_records);
        addItemType(MessageInfo.TYPE_SHUNGAN_RECORDS_ASSESS, R.layout.item_shungan_record_assess);

        // Both invite types reuse the answer layout and are bound by showAnswer.
        addItemType(MessageInfo.TYPE_INVITE_COMMIT_SHUNGAN, R.layout.item_consult_detail_answer);
        addItemType(MessageInfo.TYPE_INVITE_COMMIT_RECORD, R.layout.item_consult_detail_answer);

        addItemType(MessageInfo.TYPE_SYSTEM_MESSAGE, R.layout.item_consult_detail_system_message);
    }


    /**
     * Removes at most one row: the last one whose id matches. Removing from the list getData
     * returns changes the adapter's own data, and notifyItemRemoved animates just that row. An
     * empty list or an id with no match changes nothing.
     */
    public void deleteMsg(int id) {
        List<MessageInfo> dataList = getData();

        int dataSize = dataList.size();
        if (dataSize > 0) {
            for (int i = dataSize - 1; i >= 0; i--) {
                MessageInfo messageInfo = dataList.get(i);
                if (messageInfo.getId() == id) {
                    dataList.remove(i);
                    notifyItemRemoved(i);
                    return;
                }
            }
        }
    }


    /**
     * sex and age are unboxed into int fields, so passing null for either throws a
     * NullPointerException.
     */
    public void setPatientInfo(String consultNo, int patientId, String patientName, Integer sex, Integer age) {
        this.consultNo = consultNo;
        this.patientId = patientId;
        this.patientName = patientName;
        this.patientSex = sex;
        this.age = age;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageInfo
            messageInfo) {

        // Each case must match a type registered in the constructor; rows of any other type fall
        // through to default and are left unbound.
        switch (baseViewHolder.getItemViewType()) {
            case MessageInfo.TYPE_QUESTION:
                showQuestion(baseViewHolder, messageInfo);
                break;
            case MessageInfo.TYPE_ANSWER:
            case MessageInfo.TYPE_INVITE_COMMIT_SHUNGAN:
            case MessageInfo.TYPE_INVITE_COMMIT_RECORD:
                showAnswer(baseViewHolder, messageInfo);
                break;
            case MessageInfo.TYPE_QUESTION_AUDIO:
                showQuestionAudio(baseViewHolder, messageInfo);
                break;
            case MessageInfo.TYPE_ANSWER_AUDIO:
                showAnswerAudio(baseViewHolder, messageInfo);
                break;
            case MessageInfo.TYPE_DISEASE_RECORD:
                showDiseaseRecord(baseViewHolder, messageInfo);
                break;
            case MessageInfo.TYPE_DISEASE_RECORD_ASSESS:
                showDiseaseRecordAssess(baseViewHolder, messageInfo);
                break;

            case MessageInfo.TYPE_SHUNGAN_RECORDS:
                showShunganRecord(baseViewHolder, messageInfo);
                break;
            case MessageInfo.TYPE_SHUNGAN_RECORDS_ASSESS:
                showShunganRecordAssess(baseViewHolder, messageInfo);
                break;
            case MessageInfo.TYPE_SYSTEM_MESSAGE:
                showSystemMessage(baseViewHolder, messageInfo);
                break;
            default:
                break;
        }
    }


    /**
     * Decides whether a row shows its time label. The first row shows it whenever it has a
     * created_at. Later rows compare with the row above, e.g. a reported difference of 7 shows the
     * label and 3 hides it. If either timestamp is missing, the method returns without touching
     * the label's visibility.
     */
    private void showMessageTime(int position, int type, MessageInfo message, TextView tv) {
        // Despite its name, this is the item at the row's own position, not the one after it.
        MessageInfo nextMessage = getItem(position);
        if (nextMessage == null) {
            return;
        }

        if (position == 0) {
            if (!TextUtils.isEmpty(nextMessage.getCreated_at())) {
                tv.setText(DateUtils.formatChatTime(nextMessage.getCreated_at()));
                tv.setVisibility(View.VISIBLE);
            }
        } else {
            int lastPosition = position - 1;
            if (lastPosition >= 0) {
                MessageInfo lastMessage = getItem(lastPosition);
                if (lastMessage == null || TextUtils.isEmpty(lastMessage.getCreated_at()) || TextUtils.isEmpty(nextMessage.getCreated_at())) {
                    return;
                }
                long differenceM = DateUtils.getTimeDifferenceByM(lastMessage.getCreated_at(), nextMessage.getCreated_at());
                // Five is the threshold: a gap of exactly 5 still shows the label.
                if (differenceM >= 5) {
                    tv.setText(DateUtils.formatChatTime(nextMessage.getCreated_at()));
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }
            } else {
                tv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Patient bubble: text, avatar and an optional picture are each shown or hidden on their own,
     * so one message can show text and an image together.
     */
    private void showQuestion(BaseViewHolder baseViewHolder, MessageInfo
            messageInfo) {
        TextView tv_create_time = baseViewHolder.getView(R.id.tv_create_time);
        showMessageTime(baseViewHolder.getAdapterPosition(), baseViewHolder.getItemViewType(), messageInfo, tv_create_time);

        //处理文字
        TextView tv_description = baseViewHolder.getView(R.id.tv_description);
        if (TextUtils.isEmpty(messageInfo.getTxt_content())) {
            tv_description.setVisibility(View.GONE);
        } else {
            tv_description.setVisibility(View.VISIBLE);
            tv_description.setText(messageInfo.getTxt_content());
            // Text colour and bubble background are set on every bind so a recycled view always
            // gets the patient styling.
            ViewUtils.textColor(mContext, tv_description, R.color.black);
            ViewUtils.background(tv_description, R.drawable.ic_message_white);
        }

        //处理头像
        if (!TextUtils.isEmpty(messageInfo.getHead_img())) {
            GlideUtils.loadImageView(mContext, messageInfo.getHead_img(), (ImageView) baseViewHolder.getView(R.id.iv_user_avatar));
        } else {
            // Without a head image the avatar falls back to a default chosen by patientSex: 2
            // gives the female drawable, anything else the male one.
            GlideUtils.loadImageView(mContext, this.patientSex == 2 ? R.drawable.patient_default_avatar_female : R.drawable.patient_default_avatar_male, (ImageView) baseViewHolder.getView(R.id.iv_user_avatar));
        }

        //处理图片
        AppCompatImageView ivPhoto = baseViewHolder.getView(R.id.iv_pic);
        if (messageInfo.getImage_str() != null && messageInfo.getImage_str().size() > 0) {
            ivPhoto.setVisibility(View.VISIBLE);
            showSingleImage(ivPhoto, messageInfo);
        } else {
            ivPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Doctor bubble, also used for the two invite types.
     */
    private void showAnswer(BaseViewHolder baseViewHolder, MessageInfo
            messageInfo) {
        TextView tv_create_time = baseViewHolder.getView(R.id.tv_create_time);
        showMessageTime(baseViewHolder.getAdapterPosition(), baseViewHolder.getItemViewType(), messageInfo, tv_create_time);
        //处理头像
        if (!TextUtils.isEmpty(messageInfo.getHead_img())) {
            GlideUtils.loadImageView(mContext, messageInfo.getHead_img(), (ImageView) baseViewHolder.getView(R.id.iv_doctor_avatar));
        } else {
            GlideUtils.loadImageView(mContext, R.drawable.ic_default_head, (ImageView) baseViewHolder.getView(R.id.iv_doctor_avatar));
        }

        TextView tv_answer = baseViewHolder.getView(R.id.tv_answer);
        AppCompatImageView ivPhoto = baseViewHolder.getView(R.id.iv_pic);
        // The bubble shows either the picture or the text, never both. The long-click goes on
        // whichever view is visible, so a long press always hits shown content.
        if (messageInfo.getImage_str() != null && messageInfo.getImage_str().size() > 0) {
            ivPhoto.setVisibility(View.VISIBLE);
            tv_answer.setVisibility(View.GONE);
            showSingleImage(ivPhoto, messageInfo);
            baseViewHolder.addOnLongClickListener(R.id.iv_pic);
        } else {
            ivPhoto.setVisibility(View.GONE);
            tv_answer.setVisibility(View.VISIBLE);
            tv_answer.setText(messageInfo.getTxt_content());
            baseViewHolder.addOnLongClickListener(R.id.tv_answer);
        }
    }

    /**
     * Doctor voice clip. The wrapper takes both click and long-click, which go to the adapter's
     * child listeners.
     */
    private void showAnswerAudio(BaseViewHolder baseViewHolder, MessageInfo messageInfo) {
        TextView tv_create_time = baseViewHolder.getView(R.id.tv_create_time);
        showMessageTime(baseViewHolder.getAdapterPosition(), baseViewHolder.getItemViewType(), messageInfo, tv_create_time);
        //处理头像
        if (!TextUtils.isEmpty(messageInfo.getHead_img())) {
            GlideUtils.loadImageView(mContext, messageInfo.getHead_img(), (ImageView) baseViewHolder.getView(R.id.iv_doctor_avatar));
        } else {
            GlideUtils.loadImageView(mContext, R.drawable.ic_default_head, (ImageView) baseViewHolder.getView(R.id.iv_doctor_avatar));
        }

        TextView voideLengthTv = baseViewHolder.getView(R.id.tv_audio_length);
        voideLengthTv.setText(messageInfo.getDuration() + "''");
        ImageView audioAnim = baseViewHolder.getView(R.id.iv_audio_animation);
        audioAnim.setImageResource(R.drawable.audio_animation_right_list);
        View audioWrapper = baseViewHolder.getView(R.id.audio_wrapper_answer);
        baseViewHolder.addOnLongClickListener(R.id.audio_wrapper_answer);
        baseViewHolder.addOnClickListener(R.id.audio_wrapper_answer);


        // Width is the minimum plus the maximum scaled by duration over 60, clamped to 0..1. So a
        // duration of 30 gives min plus half of max, 90 or more gives min plus max, and 0 or less
        // gives min.
        int minWidth = (int) audioWrapper.getResources().getDimension(R.dimen.dp_60);
        int maxWidth = (int) audioWrapper.getResources().getDimension(R.dimen.dp_200);
        // 宽度按时长占60秒的比例递增
        float increaseWidth = maxWidth * Math.max(0, Math.min(1f, (float) (messageInfo.getDuration() * 1.0 / 60)));
        int audioWidth = (int) (minWidth + increaseWidth);
        ViewGroup.LayoutParams layoutParams = audioWrapper.getLayoutParams();
        // Width is applied only if the view already has layout params; otherwise it keeps its
        // layout width.
        if (layoutParams != null) {
            layoutParams.width = audioWidth;
            audioWrapper.setLayoutParams(layoutParams);
        }
    }

    /**
     * Patient voice clip. Unlike the doctor side, the avatar here is always the sex-based default,
     * and only a click listener is registered.
     */
    private void showQuestionAudio(BaseViewHolder baseViewHolder, MessageInfo messageInfo) {
        TextView tv_create_time = baseViewHolder.getView(R.id.tv_create_time);
        showMessageTime(baseViewHolder.getAdapterPosition(), baseViewHolder.getItemViewType(), messageInfo, tv_create_time);

        TextView voideLengthTv = baseViewHolder.getView(R.id.tv_audio_length);
        voideLengthTv.setText(messageInfo.getDuration() + "''");
        ImageView audioAnim = baseViewHolder.getView(R.id.iv_audio_animation);
        audioAnim.setImageResource(R.drawable.audio_animation_left_list);

        GlideUtils.loadImageView(mContext, this.patientSex == 2 ? R.drawable.patient_default_avatar_female : R.drawable.patient_default_avatar_male, (ImageView) baseViewHolder.getView(R.id.iv_user_avatar));


        View audioWrapper = baseViewHolder.getView(R.id.audio_wrapper_quesion);
        baseViewHolder.addOnClickListener(R.id.audio_wrapper_quesion);

        int minWidth = (int) audioWrapper.getResources().getDimension(R.dimen.dp_60);
        int maxWidth = (int) audioWrapper.getResources().getDimension(R.dimen.dp_200);
        // 宽度按时长占60秒的比例递增
        float increaseWidth = maxWidth * Math.max(0, Math.min(1f, (float) (messageInfo.getDuration() * 1.0 / 60)));
        int audioWidth = (int) (minWidth + increaseWidth);
        ViewGroup.LayoutParams layoutParams = audioWrapper.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = audioWidth;
            audioWrapper.setLayoutParams(layoutParams);
        }
    }

    /**
     * Only the first URL is drawn, with a rounded corner radius of 6. Tapping it opens the preview
     * at index 0 over all of the message's images, converted by PictureSelectorUtils.
     */
    private void showSingleImage(AppCompatImageView ivPhoto, MessageInfo messageInfo) {
        ImageViewExtKt.loadRoundImage(ivPhoto, messageInfo.getImage_str().get(0), 6, null);
        ArrayList selectList = PictureSelectorUtils.getLocalMedias(messageInfo.getImage_str());
        // Set directly on the view, so this tap does not reach the adapter's child click listener.
        ivPhoto.setOnClickListener(v -> PictureSelectorUtils.openExternalPreview(mActivity, 0, selectList));
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Patient health-record card. Its title uses the record's disease label, and its button opens
     * the record page.
     */
    private void showDiseaseRecord(BaseViewHolder baseViewHolder, MessageInfo messageInfo) {
        TextView tv_create_time = baseViewHolder.getView(R.id.tv_create_time);
        showMessageTime(baseViewHolder.getAdapterPosition(), baseViewHolder.getItemViewType(), messageInfo, tv_create_time);
        MsgRecordDto msgRecordDto = new MsgRecordDto();
        // Bad JSON is logged, and null content falls back to an empty MsgRecordDto, so the row
        // still binds.
        try {
            MsgRecordDto parsed = gson.fromJson(messageInfo.getTxt_content(), MsgRecordDto.class);
            if (parsed != null) {
                msgRecordDto = parsed;
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        String title = String.format(Locale.CHINA,
                "%s-健康档案",
                msgRecordDto.getDisease_label());
        ((TextView) baseViewHolder.getView(R.id.title_tv)).setText(title);
        // msgRecordDto is reassigned above, so the lambda needs this effectively final copy.
        MsgRecordDto finalMsgRecordDto = msgRecordDto;
        // "%1s" sets a minimum width of 1, not an argument index, so arguments fill the
        // placeholders in order. The result returns to the activity with request code REQUEST_REFRESH.
        baseViewHolder.getView(R.id.go_view_detail_btn).setOnClickListener(view -> mActivity.startActivityForResult(WebActivity.getLauncherIntent(mActivity, "健康档案",
                String.format("https://h5.clinic.example/#/addReport?id=%1s&consult_no=%2s&token=%3s", finalMsgRecordDto.getRecord_id(), consultNo, UserHelper.getInstance().getTokenId())), SingleDiseaseConsultDtlActivity.REQUEST_REFRESH));
        //处理头像
        if (!TextUtils.isEmpty(messageInfo.getHead_img())) {
            GlideUtils.loadImageView(mContext, messageInfo.getHead_img(), (ImageView) baseViewHolder.getView(R.id.iv_user_avatar));
        } else {
            GlideUtils.loadImageView(mContext, this.patientSex == 2 ? R.drawable.patient_default_avatar_female : R.drawable.patient_default_avatar_male, (ImageView) baseViewHolder.getView(R.id.iv_user_avatar));
        }

        // Example: name Li, sex 2, age 40 gives the name followed by the female label and 40 years
        // in parentheses.
        baseViewHolder.setText(R.id.patient_info_tv, String.format(Locale.CHINA,
                "%s(%s|%d岁)",
                patientName, this.patientSex == 2 ? "女" : "男", this.age));
    }

    /**
     * Assessment card on the doctor side, built like showDiseaseRecord but linking to the
     * evaluation page.
     */
    private void showDiseaseRecordAssess(BaseViewHolder baseViewHolder, MessageInfo messageInfo) {

        TextView tv_create_time = baseViewHolder.getView(R.id.tv_create_time);
        showMessageTime(baseViewHolder.getAdapterPosition(), baseViewHolder.getItemViewType(), messageInfo, tv_create_time);
        MsgRecordDto parsed = gson.fromJson(messageInfo.getTxt_content(), MsgRecordDto.class);
        // msgRecordDto is never reassigned, so the lambda below can capture it directly.
        MsgRecordDto msgRecordDto = parsed != null ? parsed : new MsgRecordDto();
        String title = String.format(Locale.CHINA,
                "%s-健康档案评估报告",
                msgRecordDto.getDisease_label());
        ((TextView) baseViewHolder.getView(R.id.title_tv)).setText(title);
        baseViewHolder.getView(R.id.go_view_detail_btn).setOnClickListener(view -> mActivity.startActivityForResult(WebActivity.getLauncherIntent(mActivity, "健康档案评估报告",
                String.format("https://h5.clinic.example/#/evaluationDetail?id=%1s&consult_no=%2s&token=%3s", msgRecordDto.getRecord_id(), consultNo, UserHelper.getInstance().getTokenId())), SingleDiseaseConsultDtlActivity.REQUEST_REFRESH));
        //处理头像
        if (!TextUtils.isEmpty(messageInfo.getHead_img())) {
            GlideUtils.loadImageView(mContext, messageInfo.getHead_img(), (ImageView) baseViewHolder.getView(R.id.iv_doctor_avatar));
        } else {
            GlideUtils.loadImageView(mContext, R.drawable.ic_default_head, (ImageView) baseViewHolder.getView(R.id.iv_doctor_avatar));
        }

        baseViewHolder.setText(R.id.patient_info_tv, String.format(Locale.CHINA,
                "%s(%s|%d岁)",
                patientName, this.patientSex == 2 ? "女" : "男", this.age));
    }


    /**
     * Patient-side monitoring-data card. Its link also carries patientId as an integer, and
     * consultNo is read from the field when tapped.
     */
    private void showShunganRecord(BaseViewHolder baseViewHolder, MessageInfo messageInfo) {
        TextView tv_create_time = baseViewHolder.getView(R.id.tv_create_time);
        showMessageTime(baseViewHolder.getAdapterPosition(), baseViewHolder.getItemViewType(), messageInfo, tv_create_time);
        MsgRecordDto parsed = gson.fromJson(messageInfo.getTxt_content(), MsgRecordDto.class);
        MsgRecordDto consultRecordDto = parsed != null ? parsed : new MsgRecordDto();

        String title = String.format(Locale.CHINA,
                "%s-瞬感监测数据",
                consultRecordDto.getDisease_label());
        ((TextView) baseViewHolder.getView(R.id.title_tv)).setText(title);
        baseViewHolder.getView(R.id.go_view_detail_btn).setOnClickListener(view -> mActivity.startActivityForResult(WebActivity.getLauncherIntent(mActivity, "瞬感监测数据",
                String.format("https://h5.clinic.example/#/dynamicDataDetail?id=%1s&patient_id=%2d&consult_no=%3s&token=%4s", consultRecordDto.getRecord_id(), this.patientId, this.consultNo, UserHelper.getInstance().getTokenId())), SingleDiseaseConsultDtlActivity.REQUEST_REFRESH));

        //处理头像
        if (!TextUtils.isEmpty(messageInfo.getHead_img())) {
            GlideUtils.loadImageView(mContext, messageInfo.getHead_img(), (ImageView) baseViewHolder.getView(R.id.iv_user_avatar));
        } else {
            GlideUtils.loadImageView(mContext, this.patientSex == 2 ? R.drawable.patient_default_avatar_female : R.drawable.patient_default_avatar_male, (ImageView) baseViewHolder.getView(R.id.iv_user_avatar));
        }

        baseViewHolder.setText(R.id.patient_info_tv, String.format(Locale.CHINA,
                "%s(%s|%d岁)",
                patientName, this.patientSex == 2 ? "女" : "男", this.age));
    }


    /**
     * Same title and link as showShunganRecord; only the avatar view and its default differ
     * (doctor side).
     */
    private void showShunganRecordAssess(BaseViewHolder baseViewHolder, MessageInfo messageInfo) {
        TextView tv_create_time = baseViewHolder.getView(R.id.tv_create_time);
        showMessageTime(baseViewHolder.getAdapterPosition(), baseViewHolder.getItemViewType(), messageInfo, tv_create_time);
        MsgRecordDto parsed = gson.fromJson(messageInfo.getTxt_content(), MsgRecordDto.class);
        MsgRecordDto consultRecordDto = parsed != null ? parsed : new MsgRecordDto();
        String title = String.format(Locale.CHINA,
                "%s-瞬感监测数据",
                consultRecordDto.getDisease_label());
        ((TextView) baseViewHolder.getView(R.id.title_tv)).setText(title);
        baseViewHolder.getView(R.id.go_view_detail_btn).setOnClickListener(view -> mActivity.startActivityForResult(WebActivity.getLauncherIntent(mActivity, "瞬感监测数据",
                String.format("https://h5.clinic.example/#/dynamicDataDetail?id=%1s&patient_id=%2d&consult_no=%3s&token=%4s", consultRecordDto.getRecord_id(), this.patientId, this.consultNo, UserHelper.getInstance().getTokenId())), SingleDiseaseConsultDtlActivity.REQUEST_REFRESH));

        //处理头像
        if (!TextUtils.isEmpty(messageInfo.getHead_img())) {
            GlideUtils.loadImageView(mContext, messageInfo.getHead_img(), (ImageView) baseViewHolder.getView(R.id.iv_doctor_avatar));
        } else {
            GlideUtils.loadImageView(mContext, R.drawable.ic_default_head, (ImageView) baseViewHolder.getView(R.id.iv_doctor_avatar));
        }

        baseViewHolder.setText(R.id.patient_info_tv, String.format(Locale.CHINA,
                "%s(%s|%d岁)",
                patientName, this.patientSex == 2 ? "女" : "男", this.age));
    }

    /**
     * System notices show only their text, with no time label or avatar.
     */
    private void showSystemMessage(BaseViewHolder baseViewHolder, MessageInfo messageInfo) {
        baseViewHolder.setText(R.id.message_tv, messageInfo.getTxt_content());
    }
}
