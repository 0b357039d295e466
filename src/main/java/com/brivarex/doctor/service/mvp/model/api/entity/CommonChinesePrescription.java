/*
 * Holds a named Chinese-medicine prescription and its medicine list, and can be passed between
 * Android components as a Parcelable. In each class, writeToParcel and the protected Parcel
 * constructor must handle the fields in the same order, because a Parcel stores values by
 * position. The outer class writes its medicines with writeTypedList and reads them back through
 * Medicine.CREATOR, so the parcel code of both classes runs together.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class CommonChinesePrescription implements Parcelable {

  /**
   * One medicine entry with dose bounds, price, quantity, product id and state. Every numeric
   * field is boxed, so any of them can be null.
   */
  public static class Medicine implements Parcelable {
    Integer max_dose;
    Integer min_dose;
    String med_name;
    String med_unit;
    BigDecimal price;
    Integer sale_num;
    Integer product_id;
    Integer state;

    public Integer getMax_dose() {
      return max_dose;
    }

    public void setMax_dose(Integer max_dose) {
      this.max_dose = max_dose;
    }

    public Integer getMin_dose() {
      return min_dose;
    }

    public void setMin_dose(Integer min_dose) {
      this.min_dose = min_dose;
    }

    public String getMed_name() {
      return med_name;
    }

    public void setMed_name(String med_name) {
      this.med_name = med_name;
    }

    public String getMed_unit() {
      return med_unit;
    }

    public void setMed_unit(String med_unit) {
      this.med_unit = med_unit;
    }

    public Integer getSale_num() {
      return sale_num;
    }

    public void setSale_num(Integer sale_num) {
      this.sale_num = sale_num;
    }

    public Integer getProduct_id() {
      return product_id;
    }

    public void setProduct_id(Integer product_id) {
      this.product_id = product_id;
    }

    public Integer getState() {
      return state;
    }

    public void setState(Integer state) {
      this.state = state;
    }

    public BigDecimal getPrice() {
      return price;
    }

    public void setPrice(BigDecimal price) {
      this.price = price;
    }

    @Override
    public int describeContents() {
      // Returns 0 because no field holds a file descriptor.
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      // writeValue records a type tag with each Integer, so null values survive the round trip. To
      // add a field, insert its write here and its read at the same position in the Parcel
      // constructor; otherwise every later field is read into the wrong place.
      dest.writeValue(this.max_dose);
      dest.writeValue(this.min_dose);
      dest.writeString(this.med_name);
      dest.writeString(this.med_unit);
      // BigDecimal is Serializable, so price goes through Java serialization, and a null price is
      // also handled.
      dest.writeSerializable(this.price);
      dest.writeValue(this.sale_num);
      dest.writeValue(this.product_id);
      dest.writeValue(this.state);
    }

    /**
     * Public no-argument constructor for building entries in code; all fields start as null.
     */
    public Medicine() {
    }

    protected Medicine(Parcel in) {
      // Reads the fields in exactly the order writeToParcel wrote them: max_dose, min_dose,
      // med_name, med_unit, price, sale_num, product_id, state.
      this.max_dose = (Integer) in.readValue(Integer.class.getClassLoader());
      this.min_dose = (Integer) in.readValue(Integer.class.getClassLoader());
      this.med_name = in.readString();
      this.med_unit = in.readString();
      this.price = (BigDecimal) in.readSerializable();
      this.sale_num = (Integer) in.readValue(Integer.class.getClassLoader());
      this.product_id = (Integer) in.readValue(Integer.class.getClassLoader());
      this.state = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild Medicine objects, and the
     * outer class's createTypedArrayList uses it too.
     */
    public static final Parcelable.Creator<CommonChinesePrescription.Medicine> CREATOR = new Parcelable.Creator<CommonChinesePrescription.Medicine>() {
      @Override
      public CommonChinesePrescription.Medicine createFromParcel(Parcel source) {
        return new CommonChinesePrescription.Medicine(source);
      }

      @Override
      public CommonChinesePrescription.Medicine[] newArray(int size) {
        return new CommonChinesePrescription.Medicine[size];
      }
    };
  }

  Integer id;
  String name;
  List<Medicine> medicines;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public List<Medicine> getMedicines() {
    return medicines;
  }

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setMedicines(List<Medicine> medicines) {
    this.medicines = medicines;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(this.id);
    dest.writeString(this.name);
    // Writes each medicine through its own writeToParcel.
    dest.writeTypedList(this.medicines);
  }

  public CommonChinesePrescription() {
  }

  protected CommonChinesePrescription(Parcel in) {
    this.id = (Integer) in.readValue(Integer.class.getClassLoader());
    this.name = in.readString();
    // This read must stay third to mirror writeToParcel; Medicine.CREATOR rebuilds each element.
    this.medicines = in.createTypedArrayList(Medicine.CREATOR);
  }

  public static final Parcelable.Creator<CommonChinesePrescription> CREATOR = new Parcelable.Creator<CommonChinesePrescription>() {
    @Override
    public CommonChinesePrescription createFromParcel(Parcel source) {
      return new CommonChinesePrescription(source);
    }

    @Override
    public CommonChinesePrescription[] newArray(int size) {
      return new CommonChinesePrescription[size];
    }
  };
}
