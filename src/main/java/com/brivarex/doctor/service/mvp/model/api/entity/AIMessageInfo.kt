/*
 * Holds one AI dialog message, makes it Parcelable, and converts it to MessageInfo. The parcel
 * stores values by position only, so writeToParcel and createFromParcel must keep the same field
 * order. convertToMsgList applies mapToMessageInfo to each entry.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import android.os.Parcel
import android.os.Parcelable

data class AIMessageInfo(
        val content_type: Int,
        val created_at: String,
        val dialog_type: Int,
        val feedback: Int,
        val img_list: List<String>,
        val msg_id: Int,
        val msg_type: Int,
        val txt_content: String
): Parcelable
{

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<AIMessageInfo> = object : Parcelable.Creator<AIMessageInfo> {
            // Reads each value in the exact order writeToParcel wrote it, so moving one read or
            // write shifts every later field.
            override fun createFromParcel(parcel: Parcel):  AIMessageInfo{
                val content_type = parcel.readInt()
                val created_at = parcel.readString()
                val dialog_type = parcel.readInt()
                val feedback: Int = parcel.readInt()
                val img_list: List<String> = parcel.createStringArrayList()
                val msg_id = parcel.readInt()
                val msg_type = parcel.readInt()
                val txt_content = parcel.readString()
                return AIMessageInfo(content_type,created_at,dialog_type,feedback,img_list,msg_id,msg_type,txt_content)
            }

            override fun newArray(size: Int): Array<AIMessageInfo?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun convertToMsgList(aiMsgList: List<AIMessageInfo>):List<MessageInfo>{
            val ret = mutableListOf<MessageInfo>()
            aiMsgList.map {
                ret.add(it.mapToMessageInfo())
            }
            return ret
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(content_type)
        dest.writeString(created_at)
        dest.writeInt(dialog_type)
        dest.writeInt(feedback)
        dest.writeStringList(img_list)
        dest.writeInt(msg_id)
        dest.writeInt(msg_type)
        dest.writeString(txt_content)
    }

    fun mapToMessageInfo(): MessageInfo{
        // Only dialog_type picks the resulting msg_type, and the stored msg_type field is not
        // used. For example, dialog_type 2 gives 3, and any value outside 1 to 3 gives 0.
        val msgType = when(dialog_type){
            1->2
            2->3
            3->28
            else->0
        }
        // img_list is copied into a new mutable list, so later changes to the MessageInfo images
        // leave this entry unchanged.
        return  MessageInfo(msg_id,msg_type = msgType,image_str = img_list.toMutableList(),txt_content =txt_content,created_at = created_at)
    }



}
