/*
 * Holds one medicine product as mapped by Gson through @SerializedName keys, plus a local selected
 * flag, and travels between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and CREATOR is what the platform
 * calls to rebuild instances. Only selected can be changed after construction.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * 医生常用药箱中的药品
 */
public class MedProductBox implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("product_id")
    private Integer productId;
    @SerializedName("medicine_id")
    private String medicineId;
    @SerializedName("common_name")
    private String commonName;
    @SerializedName("med_spec")
    private String medSpec;
    @SerializedName("manu_facturer")
    private String manuFacturer;
    @SerializedName("med_license")
    private String medLicense;
    @SerializedName("med_image")
    private String medImage;
    @SerializedName("unit")
    private String unit;
    @SerializedName("med_unit")
    private String medUnit;
    @SerializedName("med_usage")
    private String medUsage;
    @SerializedName("use_freq")
    private String useFreq;
    @SerializedName("single_dose_num")
    private String singleDoseNum;
    @SerializedName("single_dose_unit")
    private String singleDoseUnit;
    /**
     * BigDecimal keeps the sale price exact; Gson reads it from a JSON number or numeric string,
     * and it stays null when the key is missing.
     */
    @SerializedName("sale_price")
    private BigDecimal salePrice;
    /**
     * Primitive int, so a missing sale_num reads as 0 rather than null.
     */
    @SerializedName("sale_num")
    private int saleNum;
    @SerializedName("shop_code")
    private String shopCode;
    private boolean selected;

    public String getId() {
        return id;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getMedicineId() {
        return medicineId;
    }

    public String getCommonName() {
        return commonName;
    }

    public String getMedSpec() {
        return medSpec;
    }

    public String getManuFacturer() {
        return manuFacturer;
    }

    public String getMedLicense() {
        return medLicense;
    }

    public String getMedImage() {
        return medImage;
    }

    public String getUnit() {
        return unit;
    }

    public String getMedUnit() {
        return medUnit;
    }

    public String getMedUsage() {
        return medUsage;
    }

    public String getUseFreq() {
        return useFreq;
    }

    public String getSingleDoseNum() {
        return singleDoseNum;
    }

    public String getSingleDoseUnit() {
        return singleDoseUnit;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public String getShopCode() {
        return shopCode;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eighteen values in a fixed order that the Parcel constructor mirrors; swapping two
     * lines here without the same swap there shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // writeValue tags the type, so a null productId survives the trip instead of failing as
        // writeInt would on unboxing.
        dest.writeValue(this.productId);
        dest.writeString(this.medicineId);
        dest.writeString(this.commonName);
        dest.writeString(this.medSpec);
        dest.writeString(this.manuFacturer);
        dest.writeString(this.medLicense);
        dest.writeString(this.medImage);
        dest.writeString(this.unit);
        dest.writeString(this.medUnit);
        dest.writeString(this.medUsage);
        dest.writeString(this.useFreq);
        dest.writeString(this.singleDoseNum);
        dest.writeString(this.singleDoseUnit);
        // writeSerializable also handles null and keeps the BigDecimal's full scale, for example
        // 12.50 comes back as 12.50.
        dest.writeSerializable(this.salePrice);
        dest.writeInt(this.saleNum);
        dest.writeString(this.shopCode);
        // The flag goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * No-argument constructor for building an empty instance; Gson uses it when present.
     */
    public MedProductBox() {
    }

    protected MedProductBox(Parcel in) {
        this.id = in.readString();
        // readValue with Integer's class loader returns the boxed value or null, matching
        // writeValue above.
        this.productId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.medicineId = in.readString();
        this.commonName = in.readString();
        this.medSpec = in.readString();
        this.manuFacturer = in.readString();
        this.medLicense = in.readString();
        this.medImage = in.readString();
        this.unit = in.readString();
        this.medUnit = in.readString();
        this.medUsage = in.readString();
        this.useFreq = in.readString();
        this.singleDoseNum = in.readString();
        this.singleDoseUnit = in.readString();
        this.salePrice = (BigDecimal) in.readSerializable();
        this.saleNum = in.readInt();
        this.shopCode = in.readString();
        // Any non-zero byte reads as true: a written 1 becomes true, a 0 becomes false.
        this.selected = in.readByte() != 0;
    }

    public static final Creator<MedProductBox> CREATOR = new Creator<MedProductBox>() {
        @Override
        public MedProductBox createFromParcel(Parcel source) {
            return new MedProductBox(source);
        }

        @Override
        public MedProductBox[] newArray(int size) {
            return new MedProductBox[size];
        }
    };
}
