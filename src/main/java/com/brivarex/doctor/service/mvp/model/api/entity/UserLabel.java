/*
 * Can be built empty and filled through setters, or rebuilt from a Parcel; every field is both
 * readable and writable.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A department or a patient label: id, dept_name and label_name. Passed between the label screens
 * as a Parcelable.
 */
public class UserLabel implements Parcelable {

    private int id;
    private String dept_name;
    private String label_name;

    public UserLabel() {
    }

    /**
     * Reads id, dept_name, label_name in exactly the order writeToParcel writes them; a mismatch
     * would hand one string's data to the other field.
     */
    protected UserLabel(Parcel in) {
        id = in.readInt();
        dept_name = in.readString();
        label_name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes through writeInt, so it is never null and an unset label carries 0.
        dest.writeInt(id);
        dest.writeString(dept_name);
        dest.writeString(label_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this static field by the name CREATOR to rebuild UserLabel objects and
     * arrays from a Parcel.
     */
    public static final Creator<UserLabel> CREATOR = new Creator<UserLabel>() {
        @Override
        public UserLabel createFromParcel(Parcel in) {
            return new UserLabel(in);
        }

        @Override
        public UserLabel[] newArray(int size) {
            return new UserLabel[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }
}
