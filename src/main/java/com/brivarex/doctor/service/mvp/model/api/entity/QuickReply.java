/*
 * Holds one quick reply's id and ext_content and moves it between Android components as a
 * Parcelable; its only constructor reads from a Parcel.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QuickReply implements Parcelable {
    private int id;
    private String ext_content;

    /**
     * Reads id then ext_content, the same order writeToParcel writes them; changing one side alone
     * misaligns the data.
     */
    protected QuickReply(Parcel in) {
        id = in.readInt();
        ext_content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(ext_content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuickReply> CREATOR = new Creator<QuickReply>() {
        @Override
        public QuickReply createFromParcel(Parcel in) {
            return new QuickReply(in);
        }

        @Override
        public QuickReply[] newArray(int size) {
            return new QuickReply[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getExt_content() {
        return ext_content;
    }
}
