/*
 * Carries app version details read with Gson. Each @SerializedName maps a snake_case JSON key onto
 * a camelCase field, and the accessors read and write the fields directly with no checks.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppVersionEntity {

  @SerializedName("desc")
  private String desc;
  /**
   * This field is an int, so a payload without is_update leaves it at 0.
   */
  @SerializedName("is_update")
  private int isUpdate;
  @SerializedName("plat")
  private String plat;
  @SerializedName("url")
  private String url;
  // 版本号
  @SerializedName("version_code")
  private int versionCode;
  // 版本名称
  @SerializedName("version_name")
  private String versionName;

  // 支持的医生类型
  @SerializedName("support_doctor_type")
  private List<Integer> supportDoctorType;

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public int getIsUpdate() {
    return isUpdate;
  }

  public void setIsUpdate(int isUpdate) {
    this.isUpdate = isUpdate;
  }

  public String getPlat() {
    return plat;
  }

  public void setPlat(String plat) {
    this.plat = plat;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Also an int that stays 0 when its key is absent, so a 0 here looks the same as a missing
   * value.
   */
  public int getVersionCode() {
    return versionCode;
  }

  public void setVersionCode(int versionCode) {
    this.versionCode = versionCode;
  }

  public String getVersionName() {
    return versionName;
  }

  public void setVersionName(String versionName) {
    this.versionName = versionName;
  }

  /**
   * Returns the stored list itself, or null when the key was absent, so changes made through it
   * affect this object.
   */
  public List<Integer> getSupportDoctorType() {
    return supportDoctorType;
  }

  public void setSupportDoctorType(List<Integer> supportDoctorType) {
    this.supportDoctorType = supportDoctorType;
  }
}
