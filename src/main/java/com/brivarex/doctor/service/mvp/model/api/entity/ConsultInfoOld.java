/*
 * Carries one consultation record as a mutable bean and moves it between Android components as a
 * Parcelable. The parcel constructor and writeToParcel must handle the fields in exactly the same
 * sequence and with matching read/write types. That sequence is not the declaration order:
 * doctor_id, for example, travels fourth, after special_flag. Nested messages, labels, user,
 * doctor and patient objects go through their own Parcelable implementations, and the price
 * travels as a Serializable at the very end. Equality and hashing look only at id, so two
 * instances with the same id count as the same consultation whatever their other fields hold.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Because equals and hashCode use only id, collections such as sets, maps or List.contains treat a
 * refreshed copy of a consultation as the same element as the stale one.
 */
public class ConsultInfoOld implements Parcelable {
    private int id;
    private int doctor_id;
    private int consult_type;
    private int special_flag;

    private String consult_start_time;
    private String consult_end_time;
    private int user_mark;
    private String comment_content;
    private String comment_time;
    private String any_help;
    private String service_attitude;
    private String reply_rate;
    private String notice_flag;
    private String notice_expect_time;
    private String notice_real_time;
    private String notice_set_time;
    private String consultation_title;
    private int state;
    private int comment_state;
    private int notice_state;
    private int append_msg_count;


    /**
     * Kept as BigDecimal rather than a double so the amount is exact; it is parceled with
     * writeSerializable, so it round-trips as a full object, including null.
     */
    private BigDecimal consult_price;
    /**
     * Parcel has no boolean primitive here, so this flag is written as the byte 1 or 0 and read
     * back as true for any non-zero byte.
     */
    private boolean is_public;
    private String time_out_at;
    private int time_to_notice;
    /**
     * Both remaining-time values are longs and must stay paired with writeLong/readLong; switching
     * either side to an int would shift every field read after it.
     */
    private long time_to_consult_end;
    private long time_to_wait_end;

    /**
     * Lists may be null: the typed and string list writers record null as a length of -1, and the
     * matching create methods then return null rather than an empty list.
     */
    private List<String> images;
    private List<MessageInfo> msg_details;
    /**
     * Single nested objects are written with writeParcelable, which also records null and lets
     * readParcelable return null for it.
     */
    private MessageInfo last_msg;
    private List<UserLabel> label_dtos;

    private ConsultUserInfo user_dto;
    private ConsultDoctorInfo doctor_dto;
    private Patient patient_dto;

    private String updated_at;
    private String created_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public ConsultUserInfo getUser_dto() {
        return user_dto;
    }


    public void setUser_dto(ConsultUserInfo user_dto) {
        this.user_dto = user_dto;
    }

    public ConsultDoctorInfo getDoctor_dto() {
        return doctor_dto;
    }

    public void setDoctor_dto(ConsultDoctorInfo doctor_dto) {
        this.doctor_dto = doctor_dto;
    }

    public int getConsult_type() {
        return consult_type;
    }

    public void setConsult_type(int consult_type) {
        this.consult_type = consult_type;
    }

    public int getSpecial_flag() {
        return special_flag;
    }

    public void setSpecial_flag(int special_flag) {
        this.special_flag = special_flag;
    }

    public int getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(int doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getConsult_start_time() {
        return consult_start_time;
    }

    public void setConsult_start_time(String consult_start_time) {
        this.consult_start_time = consult_start_time;
    }

    public String getConsult_end_time() {
        return consult_end_time;
    }

    public void setConsult_end_time(String consult_end_time) {
        this.consult_end_time = consult_end_time;
    }

    public BigDecimal getConsult_price() {
        return consult_price;
    }

    public void setConsult_price(BigDecimal consult_price) {
        this.consult_price = consult_price;
    }

    public int getUser_mark() {
        return user_mark;
    }

    public void setUser_mark(int user_mark) {
        this.user_mark = user_mark;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getAny_help() {
        return any_help;
    }

    public void setAny_help(String any_help) {
        this.any_help = any_help;
    }

    public String getService_attitude() {
        return service_attitude;
    }

    public void setService_attitude(String service_attitude) {
        this.service_attitude = service_attitude;
    }

    public String getReply_rate() {
        return reply_rate;
    }

    public void setReply_rate(String reply_rate) {
        this.reply_rate = reply_rate;
    }

    public boolean isIs_public() {
        return is_public;
    }

    public void setIs_public(boolean is_public) {
        this.is_public = is_public;
    }

    public String getNotice_flag() {
        return notice_flag;
    }

    public void setNotice_flag(String notice_flag) {
        this.notice_flag = notice_flag;
    }

    public String getNotice_expect_time() {
        return notice_expect_time;
    }

    public void setNotice_expect_time(String notice_expect_time) {
        this.notice_expect_time = notice_expect_time;
    }

    public String getNotice_real_time() {
        return notice_real_time;
    }

    public void setNotice_real_time(String notice_real_time) {
        this.notice_real_time = notice_real_time;
    }

    public String getNotice_set_time() {
        return notice_set_time;
    }

    public void setNotice_set_time(String notice_set_time) {
        this.notice_set_time = notice_set_time;
    }

    public String getConsultation_title() {
        return consultation_title;
    }

    public void setConsultation_title(String consultation_title) {
        this.consultation_title = consultation_title;
    }

    public List<MessageInfo> getMsg_details() {
        return msg_details;
    }

    public void setMsg_details(List<MessageInfo> msg_details) {
        this.msg_details = msg_details;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getTime_out_at() {
        return time_out_at;
    }

    public void setTime_out_at(String time_out_at) {
        this.time_out_at = time_out_at;
    }

    public int getTime_to_notice() {
        return time_to_notice;
    }

    public void setTime_to_notice(int time_to_notice) {
        this.time_to_notice = time_to_notice;
    }

    public int getComment_state() {
        return comment_state;
    }

    public void setComment_state(int comment_state) {
        this.comment_state = comment_state;
    }

    public int getNotice_state() {
        return notice_state;
    }

    public void setNotice_state(int notice_state) {
        this.notice_state = notice_state;
    }


    public List<UserLabel> getLabel_dtos() {
        return label_dtos;
    }

    public void setLabel_dtos(List<UserLabel> label_dtos) {
        this.label_dtos = label_dtos;
    }

    public Patient getPatient_dto() {
        return patient_dto;
    }

    public void setPatient_dto(Patient patient_dto) {
        this.patient_dto = patient_dto;
    }

    public MessageInfo getLast_msg() {
        return last_msg;
    }

    public void setLast_msg(MessageInfo last_msg) {
        this.last_msg = last_msg;
    }

    public long getTime_to_consult_end() {
        return time_to_consult_end;
    }

    public void setTime_to_consult_end(long time_to_consult_end) {
        this.time_to_consult_end = time_to_consult_end;
    }

    public long getTime_to_wait_end() {
        return time_to_wait_end;
    }

    public void setTime_to_wait_end(long time_to_wait_end) {
        this.time_to_wait_end = time_to_wait_end;
    }

    public int getAppend_msg_count() {
        return append_msg_count;
    }

    public void setAppend_msg_count(int append_msg_count) {
        this.append_msg_count = append_msg_count;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Rebuilds an instance by reading values in the exact order writeToParcel wrote them. Any
     * field added to one method must be added at the same position in the other, or later values
     * are read into the wrong fields. Instances are normally built through CREATOR.
     */
    protected ConsultInfoOld(Parcel in) {
        id = in.readInt();
        consult_type = in.readInt();
        special_flag = in.readInt();
        doctor_id = in.readInt();
        consult_start_time = in.readString();
        consult_end_time = in.readString();
        user_mark = in.readInt();
        comment_content = in.readString();
        comment_time = in.readString();
        any_help = in.readString();
        service_attitude = in.readString();
        reply_rate = in.readString();
        // Any non-zero byte is read as true, mirroring the 1/0 written for is_public.
        is_public = in.readByte() != 0;
        notice_flag = in.readString();
        notice_expect_time = in.readString();
        notice_real_time = in.readString();
        notice_set_time = in.readString();
        consultation_title = in.readString();
        // MessageInfo.CREATOR builds each element; a -1 length written for a null list yields null
        // here.
        msg_details = in.createTypedArrayList(MessageInfo.CREATOR);
        // The MessageInfo class loader is passed so the nested class can be found when the parcel
        // crosses process boundaries.
        last_msg = in.readParcelable(MessageInfo.class.getClassLoader());
        images = in.createStringArrayList();
        state = in.readInt();
        user_dto = in.readParcelable(ConsultUserInfo.class.getClassLoader());
        doctor_dto = in.readParcelable(ConsultDoctorInfo.class.getClassLoader());
        time_out_at = in.readString();
        time_to_notice = in.readInt();
        comment_state = in.readInt();
        notice_state = in.readInt();
        label_dtos = in.createTypedArrayList(UserLabel.CREATOR);
        patient_dto = in.readParcelable(Patient.class.getClassLoader());
        time_to_consult_end = in.readLong();
        time_to_wait_end = in.readLong();
        append_msg_count = in.readInt();
        updated_at = in.readString();
        created_at = in.readString();
        // Read last because it is written last; the cast assumes the serialized object is a
        // BigDecimal or null.
        consult_price = (BigDecimal) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(consult_type);
        dest.writeInt(special_flag);
        dest.writeInt(doctor_id);
        dest.writeString(consult_start_time);
        dest.writeString(consult_end_time);
        dest.writeInt(user_mark);
        dest.writeString(comment_content);
        dest.writeString(comment_time);
        dest.writeString(any_help);
        dest.writeString(service_attitude);
        dest.writeString(reply_rate);
        // Encodes the boolean as 1 for true and 0 for false.
        dest.writeByte((byte) (is_public ? 1 : 0));
        dest.writeString(notice_flag);
        dest.writeString(notice_expect_time);
        dest.writeString(notice_real_time);
        dest.writeString(notice_set_time);
        dest.writeString(consultation_title);
        // Writes a length followed by each MessageInfo; a null list is written as -1.
        dest.writeTypedList(msg_details);
        dest.writeParcelable(last_msg, flags);
        dest.writeStringList(images);
        dest.writeInt(state);
        dest.writeParcelable(user_dto, flags);
        dest.writeParcelable(doctor_dto, flags);
        dest.writeString(time_out_at);
        dest.writeInt(time_to_notice);
        dest.writeInt(comment_state);
        dest.writeInt(notice_state);
        dest.writeTypedList(label_dtos);
        dest.writeParcelable(patient_dto, flags);
        dest.writeLong(time_to_consult_end);
        dest.writeLong(time_to_wait_end);
        dest.writeInt(append_msg_count);
        dest.writeString(updated_at);
        dest.writeString(created_at);
        // Serialized last; new fields appended here need a matching read appended after the price
        // read in the constructor.
        dest.writeSerializable(consult_price);
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays from a parcel.
     */
    public static final Creator<ConsultInfoOld> CREATOR = new Creator<ConsultInfoOld>() {
        @Override
        public ConsultInfoOld createFromParcel(Parcel in) {
            return new ConsultInfoOld(in);
        }

        @Override
        public ConsultInfoOld[] newArray(int size) {
            return new ConsultInfoOld[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj instanceof ConsultInfoOld) {
            return getId() == ((ConsultInfoOld) obj).getId();
        }

        return false;
    }

    @Override
    public int hashCode() {
        return getId();
    }
}
