/*
 * Holds one consultation order record and lets it pass between Android components as a Parcelable.
 * The private Parcel constructor rebuilds an instance by reading values in exactly the order
 * writeToParcel writes them, so the two methods together define one wire format. Adding, removing
 * or reordering a value in one of them without the other shifts every later read. Nullable nested
 * objects, lists and boxed values are prefixed with an int presence flag: 0 for null, 1 otherwise.
 * Lists then also carry their size. The companion's CREATOR is the entry point Android uses to
 * reach the private constructor.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * The parameter order doubles as the parcel layout, since the private constructor passes its reads
 * positionally and writeToParcel writes in the same sequence. The default of true for
 * support_adjust applies only to callers that omit it; the parcel path always reads a value for
 * it.
 */
data class ConsultInfo(val consult_end_time: String?,
                       val consult_start_time: String?,
                       val consult_price: BigDecimal?,
                       val consult_type: Int,
                       val consult_no: String?,
                       val consult_type_str: String?,
                       val consultation_title: String?,
                       val created_at: String?,
                       val drugs: String?,
                       val id: Int,
                       val out_type: Int,
                       val out_type_name: String?,
                       val patient: Patient?,
                       val prescription: PrescriptionInfo?,
                       /** 特批标记 **/
                       val special_flag: Int,
                       val auth_see_his: Int,
                       val his_count: Int,
                       val sale_num: Int,
                       val is_have_consult_property: Boolean,

                       /** 问诊单是否支持调理 **/
                       var support_adjust: Boolean = true,

                       // 订单状态
                       val state: Int,
                       // 倒计时结束的时间
                       val lock_end_seconds: Int,
                       // 是否响铃
                       val lock_state: Int,

                       val summary: String?,
                       // 问诊结束时间
                       val time_to_consult_end: Int,

                       // 视频通话时间
                       val video_call_duration: Long,
                       // 获取近期开药数量
                       val recent_med_count: Int,

                       // 检查结果获取图片
                       val images: List<String>?,

                       // 推荐药品列表
                       val medicines: List<MedicineDtosBean>?,

                       // 本次咨询信息
                       val msg_details: List<MessageInfo>?,

                       // AI问诊报告部分信息
                       val ai_msg_details: List<AIMessageInfo>?,

                       // 上次咨询信息
                       val pre_msg_details: List<MessageInfo>?,

                       // 慢病信息
                       val disease_dtos: List<PatientDisease>?,

                       // 获取推荐的调理
                       val products: List<MedProductBox>?,

                       // 是否能延时
                       val can_extend_time: Boolean,

                       // 处方是否允许零售
                       val support_sale_medicine: Boolean?,

                       // 是否支持中药处方
                       val consult_support_chinese_prescription: Boolean?,

                       // 是否支持云药房
                       val support_pharmacy_guide: Boolean?,

                       // 是否有新消息
                       val added_msg: Boolean,

                       // 问诊单标题
                       val stylized_title: String?,


                       // 中医体测结果id
                       val chinese_physical_result_id: Int?,
                       // 云药房建议的药品
                       val pharmacy_inquiry_drugs: List<PharmacyInquiryDrug>?,

                       // 订单来源
                       var order_source: Int?,
                       // 订单来源名称
                       var order_source_name: String?,

                       // 外部检查地址
                       var out_check_up_url: String,

                       // 最后一条消息是否患者发送
                       var latest_msg_send_by_patient_flag: Boolean) : Parcelable {
    // The suppression covers the cast of the medicines list, whose elements come back from
    // readParcelable typed as nullable.
    @Suppress("UNCHECKED_CAST")
    private constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readSerializable() as BigDecimal?,
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readParcelable(ConsultInfo::class.java.classLoader),
            if (source.readInt() == 0) null else PrescriptionInfo.CREATOR.createFromParcel(source),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt() != 0,
            source.readInt() != 0,
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readLong(),
            source.readInt(),
            source.createStringArrayList(),
            if (source.readInt() == 0) null else {
                // Each list follows the same layout: presence flag, then size, then that many
                // elements. For two medicines the reads are 1, 2, then two parcelables, while a
                // null list consumes only a single 0.
                val size = source.readInt()
                ArrayList<MedicineDtosBean?>(size).apply {
                    repeat(size) {
                        // readParcelable expects the class-name header that writeParcelable adds,
                        // and it resolves that class through this class loader.
                        add(source.readParcelable<MedicineDtosBean>(ConsultInfo::class.java.classLoader))
                    }
                } as List<MedicineDtosBean>
            },
            if (source.readInt() == 0) null else {
                val size = source.readInt()
                ArrayList<MessageInfo>(size).apply {
                    repeat(size) {
                        // These elements are written without a class-name header, so they are
                        // decoded straight through MessageInfo's CREATOR and must be exactly that
                        // type. The same holds for the AI message, disease, product and pharmacy
                        // drug lists below.
                        add(MessageInfo.CREATOR.createFromParcel(source))
                    }
                }
            },
            if (source.readInt() == 0) null else {
                val size = source.readInt()
                ArrayList<AIMessageInfo>(size).apply {
                    repeat(size){
                        add(AIMessageInfo.CREATOR.createFromParcel(source))
                    }
                }
            },
            if (source.readInt() == 0) null else {
                val size= source.readInt()
                ArrayList<MessageInfo>(size).apply {
                    repeat(size){
                        add(MessageInfo.CREATOR.createFromParcel(source))
                    }
                }
            },
            if (source.readInt() == 0) null else {
                val size = source.readInt()
                ArrayList<PatientDisease>(size).apply {
                    repeat(size) {
                        add(PatientDisease.CREATOR.createFromParcel(source))
                    }
                }
            },
            if (source.readInt() == 0) null else {
                val size = source.readInt()
                ArrayList<MedProductBox>(size).apply {
                    repeat(size) {
                        add(MedProductBox.CREATOR.createFromParcel(source))
                    }
                }
            },
            source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0,
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readInt() != 0,
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else {
                val size = source.readInt()
                ArrayList<PharmacyInquiryDrug>(size).apply {
                    repeat(size) {
                        add(PharmacyInquiryDrug.CREATOR.createFromParcel(source))
                    }
                }
            },
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString()!!,
            source.readInt() != 0
    )

    // Reports no special contents such as file descriptors.
    override fun describeContents() = 0

    // Every write here has a matching read at the same position in the private constructor, so
    // both must change together.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(consult_end_time)
        writeString(consult_start_time)
        // BigDecimal goes through Java serialization and is matched on the read side by
        // readSerializable plus a cast; Parcel handles a null value itself.
        writeSerializable(consult_price)
        writeInt(consult_type)
        writeString(consult_no)
        writeString(consult_type_str)
        writeString(consultation_title)
        writeString(created_at)
        writeString(drugs)
        writeInt(id)
        writeInt(out_type)
        writeString(out_type_name)
        // patient is written with a class-name header and may be null; readParcelable on the read
        // side restores either case.
        writeParcelable(patient, flags)
        // prescription uses its own presence flag and writes its fields inline. That is why the
        // read side checks the flag before calling PrescriptionInfo's CREATOR.
        if (prescription == null) {
            writeInt(0)
        } else {
            writeInt(1)
            prescription.writeToParcel(dest, flags)
        }
        writeInt(special_flag)
        writeInt(auth_see_his)
        writeInt(his_count)
        writeInt(sale_num)
        // Booleans are stored as ints, 1 for true and 0 for false, and are read back with != 0.
        writeInt(if (is_have_consult_property) 1 else 0)
        writeInt(if (support_adjust) 1 else 0)
        writeInt(state)
        writeInt(lock_end_seconds)
        writeInt(lock_state)
        writeString(summary)
        writeInt(time_to_consult_end)
        writeLong(video_call_duration)
        writeInt(recent_med_count)
        // writeStringList handles null itself, so images needs no presence flag;
        // createStringArrayList returns null in that case.
        writeStringList(images)
        if (medicines == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(medicines.size)
            for (medicine in medicines) {
                // Each medicine carries its class-name header, matching the readParcelable loop on
                // the read side.
                writeParcelable(medicine, flags)
            }
        }
        if (msg_details == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(msg_details.size)
            for (msg in msg_details) {
                msg.writeToParcel(this, flags)
            }
        }

        if (ai_msg_details == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(ai_msg_details.size)
            for (ai_msg in ai_msg_details) {
                ai_msg.writeToParcel(this, flags)
            }
        }
        if (pre_msg_details == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(pre_msg_details.size)
            for (pre_msg in pre_msg_details) {
                pre_msg.writeToParcel(this, flags)
            }
        }
        if (disease_dtos == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(disease_dtos.size)
            for (disease in disease_dtos) {
                disease.writeToParcel(this, flags)
            }
        }
        if (products == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(products.size)
            for (productBox in products) {
                productBox.writeToParcel(this, flags)
            }
        }
        writeInt(if (can_extend_time) 1 else 0)
        // A nullable Boolean takes two ints when present. False is written as 1 then 0, true as 1
        // then 1, and null as a single 0, which gives the read side three states.
        if (support_sale_medicine == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (support_sale_medicine) 1 else 0)
        }
        if (consult_support_chinese_prescription == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (consult_support_chinese_prescription) 1 else 0)
        }
        if (support_pharmacy_guide == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (support_pharmacy_guide) 1 else 0)
        }
        writeInt(if (added_msg) 1 else 0)
        writeString(stylized_title)
        // A nullable Int follows the same pattern: a flag, then the value only when present. For
        // example, an id of 42 writes 1 then 42.
        if (chinese_physical_result_id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(chinese_physical_result_id)
        }
        if (pharmacy_inquiry_drugs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(pharmacy_inquiry_drugs.size)
            for (drug in pharmacy_inquiry_drugs) {
                drug.writeToParcel(this, flags)
            }
        }
        if (order_source == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // order_source is a var, so Kotlin cannot smart-cast it after the null check; the !!
            // restates the non-null result of that check.
            writeInt(order_source!!)
        }
        writeString(order_source_name)

        // out_check_up_url is non-nullable, so the read side asserts the string it reads with !!.
        writeString(out_check_up_url)
        writeInt(if (latest_msg_send_by_patient_flag) 1 else 0)
    }

    // Builds instances from a parcel through the private constructor. newArray returns an array of
    // nulls for the framework to fill.
    class Creator : Parcelable.Creator<ConsultInfo> {
        override fun createFromParcel(source: Parcel) = ConsultInfo(source)
        override fun newArray(size: Int) = arrayOfNulls<ConsultInfo?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsultInfo> = Creator()
    }
}
