/*
 * Parcelable holder for the area picked in the city chooser: the last level's id and name, plus
 * the names of all chosen levels joined by spaces. Objects cross activities through the Parcel
 * writer and the matching Parcel constructor, which must read fields in the same order they are
 * written.
 */
package com.brivarex.doctor.service.mvp.ui.choosecity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChooseAreaData implements Parcelable {
    /**
     * 最后一级选中的城市ID
     */
    Long chooseCityId;
    /**
     * 最后一级选中的城市名称
     */
    String chooseCityName;
    /**
     * 从选中的一级城市到最后一级的城市名称
     */
    String fullName;

    public ChooseAreaData() {}

    public ChooseAreaData(Long id, String chooseCityName, String fullName) {
        this.chooseCityId = id;
        this.chooseCityName = chooseCityName;
        this.fullName = fullName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is name, id, full name; the Parcel constructor below must keep exactly this
        // order or the fields will be read into the wrong slots.
        dest.writeString(this.chooseCityName);
        dest.writeValue(this.chooseCityId);
        dest.writeString(this.fullName);
    }

    protected ChooseAreaData(Parcel in) {
        this.chooseCityName = in.readString();
        // readValue returns Object, so the cast restores the Long; the class loader argument lets
        // the framework resolve the value's type.
        this.chooseCityId = (Long) in.readValue(Long.class.getClassLoader());
        this.fullName = in.readString();
    }

    public Long getChooseCityId() {
        return chooseCityId;
    }

    public void setChooseCityId(Long chooseCityId) {
        this.chooseCityId = chooseCityId;
    }

    public String getChooseCityName() {
        return chooseCityName;
    }

    public void setChooseCityName(String chooseCityName) {
        this.chooseCityName = chooseCityName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public static Creator<ChooseAreaData> getCREATOR() {
        return CREATOR;
    }

    /**
     * The framework finds this field by the name CREATOR when it rebuilds the object from a
     * Parcel.
     */
    public static final Creator<ChooseAreaData> CREATOR = new Creator<ChooseAreaData>() {
        @Override
        public ChooseAreaData createFromParcel(Parcel source) {
            return new ChooseAreaData(source);
        }

        @Override
        public ChooseAreaData[] newArray(int size) {
            return new ChooseAreaData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero tells the framework that the parcel holds no file descriptors.
        return 0;
    }
}
