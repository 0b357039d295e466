/*
 * Holds one chat message of a consultation conversation, lets it pass through an Android Parcel,
 * and tells a multi-item list adapter which row layout to use. Equality and hashing depend only on
 * id, or on reqNo while the message has no server id. getItemType picks the row type from an
 * itemType set on the object, then from msg_type, and for ordinary messages from voice_content and
 * initiator. writeToParcel and CREATOR must read and write the fields in the same order.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 功能：医患问诊 会诊-消息实体
 * */
data class MessageInfo(
        // 后台从消息的记录id 为null的话客户端生成一个
        var id: Int = 0,
        // 问诊 or 会诊  id
        var consultation_id: Long = 0,
        // 文本信息内容
        var txt_content: String? = null,
        // 是否患者信息、处方等私密消息只有自己或指定的一方可见
        var is_read: Boolean = false,
        // 创建信息时间
        var created_at: String? = null,
        // 存放图片地址，或语音地址 json
        var image_str: MutableList<String>? = null,
        // 否患者端的常用语 type=1
        var is_normal: Int = 0,
        // 消息的类型
        // 4=系统消息-问诊追问操作提示
        // 5、6=处方状态变更
        // 7=体格检查结果分享
        // 8=体格检查邀请
        // 9=药师药品询问
        // 10=问诊对话中医生开出的处方
        // 11=宣教信息
        // 21=患者首次添加问诊后填写的病史信息
        // 22=病史信息评估后生成的建议
        // 23=首次/随访/复诊，截取的"随访/复诊记录"信息
        // 24=随访/复诊记录评估后生成的建议
        // 25=会诊申请经病房护士确认后发送的消息
        // 26=会诊申请中邀请随访/复诊记录时发送的信息
        // 27=AI 还款历史记录的时间分割线
        // 28=AI 的回答
        // 90 系统提醒信息，针对某一个具体的消息，点击需要跳转记录详情页面
        // 91== 带有跳转处理按钮的项，按钮里面更多操作：1.查看详情，2.修改处方，3.撤回处方
        var msg_type: Int = 0,
        // 消息发起方，2=自己
        var initiator: Int = 0,
        // 处方类型内容
        var prescription: Prescription? = null,
        // 每个cell 的唯一标识
        var reqNo: String? = null,
        // 消息发送的状态 0 成功 1 失败 -1 未知
        // 问诊对话、会诊对话模块需要使用到
        var sendSuccess: Int = 0,
        // 语音 url
        var voice_content: String? = null,
        // 语音时长
        var duration: Int = 0,
        // 消息发送者对应的获取头像
        var head_img: String? = null
) : Parcelable, MultiItemEntity {

    override fun equals(other: Any?): Boolean {
        //都有 id 时比较 id，都没有 id 时比较 reqNo
        if (this === other) return true
        if (other !is MessageInfo) return false
        // When both sides hold DEFAULT_ID, the message has no server id yet, so the client key
        // reqNo decides whether they match.
        return if (other.id == DEFAULT_ID && id == DEFAULT_ID) {
            other.reqNo == reqNo
        } else if (other.id != DEFAULT_ID && id != DEFAULT_ID) {
            id == other.id
        } else {
            // If one side has an id and the other does not, they never match, even when their
            // reqNo values are the same.
            false
        }
    }

    override fun hashCode(): Int {
        var result = 17
        // Only id goes into the hash, so messages that are equal by reqNo still get the same hash;
        // for id -1 the result is 17*31-1 = 526.
        result = result * 31 + id
        return result
    }

    fun isMySelf(): Boolean {
        // initiator 2 marks the current user as the sender; this value picks the answer layouts
        // over the question layouts.
        return initiator == 2
    }


    /**
     * Set only through setItemType and never parcelled, so a copy read back from a Parcel starts
     * at -1 and is typed from msg_type alone.
     */
    private var itemType = -1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(consultation_id)
        parcel.writeString(txt_content)
        // The Boolean is stored as an int, and CREATOR turns any non-zero value back into true.
        parcel.writeInt(if (is_read) 1 else 0)
        parcel.writeString(created_at)
        parcel.writeStringList(image_str as MutableList<String>?)
        parcel.writeInt(is_normal)
        parcel.writeInt(msg_type)
        parcel.writeInt(initiator)
        // A 0/1 flag goes before the optional prescription so the reader knows whether a
        // Prescription payload follows.
        if (prescription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            (prescription as Prescription).writeToParcel(parcel, flags)
        }
        parcel.writeString(reqNo)
        parcel.writeInt(sendSuccess)
        parcel.writeString(voice_content)
        parcel.writeInt(duration)
        parcel.writeString(head_img)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun setItemType(itemType: Int) {
        this.itemType = itemType
    }

    /**
     * 替换消息是否支持设置常用语key
     */
    fun supportSetCommon(): Boolean {
        // Returns false only for rows of type 22, the medical history assessment; every other row
        // type allows it.
        return getItemType() != TYPE_DISEASE_RECORD_ASSESS
    }

    override fun getItemType(): Int {
        // A stored itemType counts only when it equals TYPE_PATIENT; any other value passed to
        // setItemType has no effect here.
        return if (itemType == TYPE_PATIENT)
            itemType
        else if (msg_type == 8)
            TYPE_PHYSICAL_INSPECTION_INVITE
        else if (msg_type == 7)
            TYPE_PHYSICAL_INSPECTION_RESULT
        else if (msg_type == 9)
            TYPE_PHARMACY_INQUIRY_DRUG
        else if (msg_type == TYPE_HCP_PRESCRIPTION)
            TYPE_HCP_PRESCRIPTION
        else if (msg_type == 5 || msg_type == 6) //常规处方状态变更
            TYPE_PRESCRIPTION
        else if (msg_type == 4)
            TYPE_APPEND_TIPS
        else if (msg_type == 91)
            TYPE_SUPPORT_MED_GUIDE
        else if (msg_type == 11)
            TYPE_MED_GUIDE
        else if (msg_type == TYPE_DISEASE_RECORD)
            TYPE_DISEASE_RECORD
        else if (msg_type == TYPE_DISEASE_RECORD_ASSESS)
            TYPE_DISEASE_RECORD_ASSESS
        else if (msg_type == TYPE_SHUNGAN_RECORDS)
            TYPE_SHUNGAN_RECORDS
        else if (msg_type == TYPE_SHUNGAN_RECORDS_ASSESS)
            TYPE_SHUNGAN_RECORDS_ASSESS
        else if (msg_type == TYPE_INVITE_COMMIT_SHUNGAN)
            TYPE_INVITE_COMMIT_SHUNGAN
        else if (msg_type == TYPE_INVITE_COMMIT_RECORD)
            TYPE_INVITE_COMMIT_RECORD
        else if (msg_type == TYPE_HISTORY_INFO_TIME)
            TYPE_AI_HISTORY_DIVIDER
        else if (msg_type == TYPE_SYSTEM_MESSAGE)
            TYPE_SYSTEM_MESSAGE
        else if (msg_type == TYPE_AI_ANSWER)
            TYPE_AI_ANSWER
        else if (!TextUtils.isEmpty(voice_content))
            if (isMySelf()) TYPE_ANSWER_AUDIO else TYPE_QUESTION_AUDIO
        else
            if (isMySelf()) TYPE_ANSWER else TYPE_QUESTION
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageInfo> {
            override fun createFromParcel(parcel: Parcel): MessageInfo {
                // Arguments follow the constructor order and must match the write order in
                // writeToParcel; the prescription is read only when its flag is non-zero.
                return MessageInfo(
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else Prescription.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MessageInfo?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Marks a message that has no server id; equals relies on it.
         */
        const val DEFAULT_ID = -1

        //提问
        const val TYPE_QUESTION = 1
        //回答
        const val TYPE_ANSWER = 2
        //患者信息
        const val TYPE_PATIENT = 3
        //体格检查邀请
        const val TYPE_PHYSICAL_INSPECTION_INVITE = 4
        //提交体检结果
        const val TYPE_PHYSICAL_INSPECTION_RESULT = 5
        //药品询问
        const val TYPE_PHARMACY_INQUIRY_DRUG = 6
        //系统消息-问诊追问操作提示
        const val TYPE_APPEND_TIPS = 7
        //AI宣教信息
        const val TYPE_MED_GUIDE = 12
        //处方邀请
        const val TYPE_PRESCRIPTION = 11
        //医生在对话框内开处方
        const val TYPE_HCP_PRESCRIPTION = 10
        //患者的首次/随访/复诊填写后的病史信息
        const val TYPE_DISEASE_RECORD = 21
        //病史的评估消息
        const val TYPE_DISEASE_RECORD_ASSESS = 22
        //首次/随访/复诊记录
        const val TYPE_SHUNGAN_RECORDS = 23
        //随访/复诊记录评估
        const val TYPE_SHUNGAN_RECORDS_ASSESS = 24
        //会诊申请
        const val TYPE_INVITE_COMMIT_SHUNGAN = 25
        //会诊申请 随访/复诊 记录
        const val TYPE_INVITE_COMMIT_RECORD = 26
        //历史记录日期col
        const val TYPE_HISTORY_INFO_TIME = 27
        //语音
        const val TYPE_QUESTION_AUDIO = 33
        const val TYPE_ANSWER_AUDIO = 34
        //系统通知消息
        const val TYPE_SYSTEM_MESSAGE = 90
        //系统AI消息
        const val TYPE_AI_ANSWER = 28
        //处方与宣教支持多种操作 模块
        const val TYPE_SUPPORT_MED_GUIDE = 31
        //定义还款历史记录的时间分割线
        const val TYPE_AI_HISTORY_DIVIDER = 100


        //消息发送成功
        const val SEND_SUCCESS = 0
        //消息发送失败
        const val SEND_FAIL = 1
        //消息发送未知
        const val SEND_UNKNOW = -1

        @JvmStatic
        fun obtainAIDivider(count: Int): MessageInfo {
            // The count is stored as text in created_at, so count 3 gives "3"; the divider row
            // shows this field and not a real time.
            val msgInfo = MessageInfo(created_at = count.toString())
            // Setting msg_type to 27 makes getItemType return 100, the divider row type.
            msgInfo.msg_type = TYPE_HISTORY_INFO_TIME
            return msgInfo
        }
    }
}
