/*
 * Parcelable with no state: writing puts nothing in the parcel and reading takes nothing out, so a
 * round trip just yields a new empty instance.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user of an old-style consultation (ConsultInfoOld.user_dto); no field of it is read.
 */
public class ConsultUserInfo implements Parcelable {

    /**
     * A field added to the class must be read here in the same order writeToParcel writes it.
     */
    protected ConsultUserInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConsultUserInfo> CREATOR = new Creator<ConsultUserInfo>() {
        @Override
        public ConsultUserInfo createFromParcel(Parcel in) {
            return new ConsultUserInfo(in);
        }

        @Override
        public ConsultUserInfo[] newArray(int size) {
            return new ConsultUserInfo[size];
        }
    };
}
