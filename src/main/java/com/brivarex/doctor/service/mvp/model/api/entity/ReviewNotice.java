/*
 * Holds review notice timing data and moves it between Android components as a Parcelable. The
 * data is the expected, real and set times as strings, plus a time-to-notice number and a state.
 * writeToParcel and the Parcel constructor must list the five fields in the same order: the three
 * strings first, then the two ints.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ReviewNotice implements Parcelable {
    private String notice_expect_time;
    private String notice_real_time;
    private String notice_set_time;
    private int time_to_notice;
    private int notice_state;

    /**
     * The only declared constructor reads from a Parcel, so the class has no public no-argument
     * constructor. The read order here matches writeToParcel.
     */
    protected ReviewNotice(Parcel in) {
        notice_expect_time = in.readString();
        notice_real_time = in.readString();
        notice_set_time = in.readString();
        time_to_notice = in.readInt();
        notice_state = in.readInt();
    }

    /**
     * Parcelable creator that the platform uses to rebuild single notices and arrays of them.
     */
    public static final Creator<ReviewNotice> CREATOR = new Creator<ReviewNotice>() {
        @Override
        public ReviewNotice createFromParcel(Parcel in) {
            return new ReviewNotice(in);
        }

        @Override
        public ReviewNotice[] newArray(int size) {
            return new ReviewNotice[size];
        }
    };

    public String getNotice_expect_time() {
        return notice_expect_time;
    }

    public void setNotice_expect_time(String notice_expect_time) {
        this.notice_expect_time = notice_expect_time;
    }

    public void setNotice_real_time(String notice_real_time) {
        this.notice_real_time = notice_real_time;
    }

    public String getNotice_real_time() {
        return notice_real_time;
    }

    public String getNotice_set_time() {
        return notice_set_time;
    }

    public void setNotice_set_time(String notice_set_time) {
        this.notice_set_time = notice_set_time;
    }

    public int getTime_to_notice() {
        return time_to_notice;
    }

    public void setTime_to_notice(int time_to_notice) {
        this.time_to_notice = time_to_notice;
    }

    public int getNotice_state() {
        return notice_state;
    }

    public void setNotice_state(int notice_state) {
        this.notice_state = notice_state;
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order mirrors the constructor's read order; changing one side alone corrupts every
     * field after the change.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(notice_expect_time);
        dest.writeString(notice_real_time);
        dest.writeString(notice_set_time);
        dest.writeInt(time_to_notice);
        dest.writeInt(notice_state);
    }
}
