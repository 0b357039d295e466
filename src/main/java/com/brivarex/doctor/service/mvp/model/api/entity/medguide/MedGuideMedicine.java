/*
 * Carries one medicine entry of a medication-guide list and lets Android pass it between
 * components through a Parcel. writeToParcel writes the fields in a fixed order, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Adding,
 * removing or reordering a field must therefore be done in both places together. Nullable Integer
 * fields are written as a presence byte followed by the int, the nullable Boolean as one
 * three-state byte, and the BigDecimal price through Java serialization.
 */
package com.brivarex.doctor.service.mvp.model.api.entity.medguide;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * 类描述：药品指导药品项信息
 */
public class MedGuideMedicine implements Parcelable {

    Integer medicine_id;
    String common_name;
    String manu_facturer;
    String med_image;
    String med_instruction;
    String med_name;
    String med_spec;
    String mnemonic_code;
    String out_product_id;
    BigDecimal sale_price;
    String label;
    Boolean warning;
    String warning_content;
    Integer stock_num;

    /**
     * Restores an instance from a Parcel written by writeToParcel; each read must line up with the
     * matching write, or every later field is read from the wrong position.
     */
    protected MedGuideMedicine(Parcel in) {
        // A zero marker means the id was null and no int follows; any other marker is followed by
        // the int.
        if (in.readByte() == 0) {
            medicine_id = null;
        } else {
            medicine_id = in.readInt();
        }
        common_name = in.readString();
        manu_facturer = in.readString();
        med_image = in.readString();
        med_instruction = in.readString();
        med_name = in.readString();
        med_spec = in.readString();
        mnemonic_code = in.readString();
        out_product_id = in.readString();
        // The price was written with writeSerializable, so it comes back as a Serializable and is
        // cast to BigDecimal; a null price comes back as null.
        sale_price = (BigDecimal) in.readSerializable();
        label = in.readString();
        byte tmpWarning = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and anything else (2 as
        // written) gives false.
        warning = tmpWarning == 0 ? null : tmpWarning == 1;
        warning_content = in.readString();
        // stock_num is read last, mirroring its position as the last value written.
        if (in.readByte() == 0) {
            stock_num = null;
        } else {
            stock_num = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes presence byte 1 followed by the value, or a lone 0 for null; an id of 35 writes
        // byte 1 and then int 35.
        if (medicine_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(medicine_id);
        }
        dest.writeString(common_name);
        dest.writeString(manu_facturer);
        dest.writeString(med_image);
        dest.writeString(med_instruction);
        dest.writeString(med_name);
        dest.writeString(med_spec);
        dest.writeString(mnemonic_code);
        dest.writeString(out_product_id);
        dest.writeSerializable(sale_price);
        dest.writeString(label);
        // Packs the Boolean into one byte so that null survives the trip: null is 0, true is 1 and
        // false is 2.
        dest.writeByte((byte) (warning == null ? 0 : warning ? 1 : 2));
        dest.writeString(warning_content);
        // stock_num uses the same presence-byte scheme as medicine_id and must stay the final
        // write to match the constructor.
        if (stock_num == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(stock_num);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel; createFromParcel
     * delegates to the protected constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<MedGuideMedicine> CREATOR = new Creator<MedGuideMedicine>() {
        @Override
        public MedGuideMedicine createFromParcel(Parcel in) {
            return new MedGuideMedicine(in);
        }

        @Override
        public MedGuideMedicine[] newArray(int size) {
            return new MedGuideMedicine[size];
        }
    };

    public Integer getMedicine_id() {
        return medicine_id;
    }

    public void setMedicine_id(Integer medicine_id) {
        this.medicine_id = medicine_id;
    }

    public String getCommon_name() {
        return common_name;
    }

    public void setCommon_name(String common_name) {
        this.common_name = common_name;
    }

    public String getManu_facturer() {
        return manu_facturer;
    }

    public void setManu_facturer(String manu_facturer) {
        this.manu_facturer = manu_facturer;
    }

    public String getMed_image() {
        return med_image;
    }

    public void setMed_image(String med_image) {
        this.med_image = med_image;
    }

    public String getMed_instruction() {
        return med_instruction;
    }

    public void setMed_instruction(String med_instruction) {
        this.med_instruction = med_instruction;
    }

    public String getMed_name() {
        return med_name;
    }

    public void setMed_name(String med_name) {
        this.med_name = med_name;
    }

    public String getMed_spec() {
        return med_spec;
    }

    public void setMed_spec(String med_spec) {
        this.med_spec = med_spec;
    }

    public String getMnemonic_code() {
        return mnemonic_code;
    }

    public void setMnemonic_code(String mnemonic_code) {
        this.mnemonic_code = mnemonic_code;
    }

    public String getOut_product_id() {
        return out_product_id;
    }

    public void setOut_product_id(String out_product_id) {
        this.out_product_id = out_product_id;
    }

    public BigDecimal getSale_price() {
        return sale_price;
    }

    public void setSale_price(BigDecimal sale_price) {
        this.sale_price = sale_price;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the nullable Boolean as restored from the parcel, so callers must handle null as
     * well as true and false.
     */
    public Boolean getWarning() {
        return warning;
    }

    public void setWarning(Boolean warning) {
        this.warning = warning;
    }

    public String getWarning_content() {
        return warning_content;
    }

    public void setWarning_content(String warning_content) {
        this.warning_content = warning_content;
    }

    public Integer getStock_num() {
        return stock_num;
    }

    public void setStock_num(Integer stock_num) {
        this.stock_num = stock_num;
    }

}
