/*
 * Holds one medicine product mapped by Gson from snake_case keys and moves it between Android
 * components as a Parcelable; unlike MedProductBox it has no id, med_unit, med_license, med_image,
 * sale_num or selected flag, and every field is read-only.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * 西药商品
 */
public class WestMed implements Parcelable {
    @SerializedName("product_id")
    private Integer productId;
    @SerializedName("medicine_id")
    private String medicineId;
    @SerializedName("common_name")
    private String commonName;
    @SerializedName("med_spec")
    private String medSpec;
    /**
     * The JSON key manu_facturer lands in manufacturer, spelled differently from MedProductBox's
     * manuFacturer field.
     */
    @SerializedName("manu_facturer")
    private String manufacturer;
    @SerializedName("unit")
    private String unit;
    @SerializedName("med_usage")
    private String medUsage;
    @SerializedName("use_freq")
    private String useFreq;
    @SerializedName("single_dose_num")
    private String singleDoseNum;
    @SerializedName("single_dose_unit")
    private String singleDoseUnit;
    /**
     * BigDecimal keeps the price exact, and it stays null when sale_price is absent.
     */
    @SerializedName("sale_price")
    private BigDecimal salePrice;
    @SerializedName("shop_code")
    private String shopCode;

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

    public String getManufacturer() {
        return manufacturer;
    }

    public String getUnit() {
        return unit;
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

    public String getShopCode() {
        return shopCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used because productId is boxed; a null survives as null rather than
        // failing on unboxing.
        dest.writeValue(this.productId);
        dest.writeString(this.medicineId);
        dest.writeString(this.commonName);
        dest.writeString(this.medSpec);
        dest.writeString(this.manufacturer);
        dest.writeString(this.unit);
        dest.writeString(this.medUsage);
        dest.writeString(this.useFreq);
        dest.writeString(this.singleDoseNum);
        dest.writeString(this.singleDoseUnit);
        // writeSerializable tolerates null and keeps scale, so a price of 3.50 reads back as 3.50,
        // not 3.5.
        dest.writeSerializable(this.salePrice);
        dest.writeString(this.shopCode);
    }

    /**
     * Empty constructor that Gson can use when it builds instances.
     */
    public WestMed() {
    }

    protected WestMed(Parcel in) {
        // readValue returns a boxed Integer or null, matching the writeValue in writeToParcel.
        this.productId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.medicineId = in.readString();
        this.commonName = in.readString();
        this.medSpec = in.readString();
        this.manufacturer = in.readString();
        this.unit = in.readString();
        this.medUsage = in.readString();
        this.useFreq = in.readString();
        this.singleDoseNum = in.readString();
        this.singleDoseUnit = in.readString();
        this.salePrice = (BigDecimal) in.readSerializable();
        this.shopCode = in.readString();
    }

    public static final Creator<WestMed> CREATOR = new Creator<WestMed>() {
        @Override
        public WestMed createFromParcel(Parcel source) {
            return new WestMed(source);
        }

        @Override
        public WestMed[] newArray(int size) {
            return new WestMed[size];
        }
    };
}
