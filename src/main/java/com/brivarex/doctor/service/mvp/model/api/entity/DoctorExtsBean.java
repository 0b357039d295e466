/*
 * Carries one name and content pair of strings and moves it between Android components through
 * Parcel. writeToParcel writes both strings and the Parcel constructor reads them back in the same
 * order.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DoctorExtsBean implements Parcelable {
    private String ext_content;
    private String ext_name;

    /**
     * This is the only constructor. It reads ext_content and then ext_name, matching the write
     * order in writeToParcel, so reordering one side alone would swap the two values.
     */
    protected DoctorExtsBean(Parcel in) {
        ext_content = in.readString();
        ext_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ext_content);
        dest.writeString(ext_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; it delegates
     * each entry to the Parcel constructor.
     */
    public static final Creator<DoctorExtsBean> CREATOR = new Creator<DoctorExtsBean>() {
        @Override
        public DoctorExtsBean createFromParcel(Parcel in) {
            return new DoctorExtsBean(in);
        }

        @Override
        public DoctorExtsBean[] newArray(int size) {
            return new DoctorExtsBean[size];
        }
    };

    public String getExt_content() {
        return ext_content;
    }

    public void setExt_content(String ext_content) {
        this.ext_content = ext_content;
    }

    public String getExt_name() {
        return ext_name;
    }

    public void setExt_name(String ext_name) {
        this.ext_name = ext_name;
    }
}
