/*
 * Holds a doctor's profile and certification audit record as plain fields with a getter and setter
 * for each; audit_state is the only field with two setters. audit_state takes the STATE_ values,
 * which match AuditStateConstant's codes. Integer fields stay null until set and int fields start
 * at 0. No setter checks or normalizes its input, so related fields such as the two certificate
 * numbers, or the area id and name, agree only if callers keep them in step.
 */
package com.brivarex.doctor.service.mvp.model.api.entity;

public class AuditInfo {
  /**
   * Compare these with getAudit_state only after a null check, because unboxing a null Integer
   * throws NullPointerException.
   */
  public static final int STATE_NOT_VERIFY = -1;
  public static final int STATE_VERIFYING = 0;
  public static final int STATE_VERIFY_PASS = 1;
  public static final int STATE_VERIFY_FAIL = 2;

  // 医生编号
  private int id;
  //医生头像
  private String head_thumb;
  //医生姓名
  private String doctor_name;
  //身份证号
  private String identity_no;
  //职称编号
  private int job_title;
  //职称名称
  private String job_title_name;

  /**
   * Stored separately from hospital_code; setting one never updates the other.
   */
  private String worked_hospital;
  //医共体编码
  private String hospital_code;
  /**
   * Kept exactly as given; setInvite_code does no trimming or validation.
   */
  private String invite_code;
  //-1待认证 0待审核 1认证通过 2审核未通过
  private Integer audit_state;
  //身份证人面照
  private String identity_front_img;
  //身份证国徽照
  private String identity_back_img;
  //科室编号
  private int dept_id;
  //科室名称
  private String dept_name;
  //手机号
  private String mobile_no;
  //扩展信息
  private String doctor_exts;
  //认证失败原因
  private String audit_remark;
  /**
   * This is an Integer, so it reads null until set, unlike the int fields id, job_title and
   * dept_id, which read 0.
   */
  private Integer service_year;
  //执业证书编号
  private String practising_certificate_no;
  //执业证书编号
  private String practising_certificate_number;
  // 执业证书注册
  private String practising_certificate_register;

  //擅长
  private String special_skill;
  //医生介绍
  private String doctor_intro;

  //所属地编码
  private Integer belong_area_id;

  //所属地名称
  private String belong_area_name;

  //开通服务的类型
  private Integer server_type;


  /**
   * Returns 0 both for an id that was never set and for an explicit 0, because the field is a
   * primitive int.
   */
  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getHead_thumb() {
    return head_thumb;
  }

  public void setHead_thumb(String head_thumb) {
    this.head_thumb = head_thumb;
  }

  public String getDoctor_name() {
    return doctor_name;
  }

  public void setDoctor_name(String doctor_name) {
    this.doctor_name = doctor_name;
  }

  public String getIdentity_no() {
    return identity_no;
  }

  public void setIdentity_no(String identity_no) {
    this.identity_no = identity_no;
  }

  public int getJob_title() {
    return job_title;
  }

  public void setJob_title(int job_title) {
    this.job_title = job_title;
  }

  public String getJob_title_name() {
    return job_title_name;
  }

  public void setJob_title_name(String job_title_name) {
    this.job_title_name = job_title_name;
  }

  public String getWorked_hospital() {
    return worked_hospital;
  }

  public void setWorked_hospital(String worked_hospital) {
    this.worked_hospital = worked_hospital;
  }

  public String getHospital_code() {
    return hospital_code;
  }

  public void setHospital_code(String hospital_code) {
    this.hospital_code = hospital_code;
  }

  public String getInvite_code() {
    return invite_code;
  }

  public void setInvite_code(String invite_code) {
    this.invite_code = invite_code;
  }

  /**
   * Can return null, either because the state was never set or because null was passed to the
   * Integer setter.
   */
  public Integer getAudit_state() {
    return audit_state;
  }

  /**
   * A call with an int argument picks this overload, because an exact primitive match wins over
   * boxing. An Integer argument, including a null one, picks the Integer setter further down.
   */
  public void setAudit_state(int audit_state) {
    this.audit_state = audit_state;
  }

  public String getIdentity_front_img() {
    return identity_front_img;
  }

  public void setIdentity_front_img(String identity_front_img) {
    this.identity_front_img = identity_front_img;
  }

  public String getIdentity_back_img() {
    return identity_back_img;
  }

  public void setIdentity_back_img(String identity_back_img) {
    this.identity_back_img = identity_back_img;
  }

  /**
   * Usually read together with getDept_name, but the two are set separately and nothing keeps them
   * in step.
   */
  public int getDept_id() {
    return dept_id;
  }

  public void setDept_id(int dept_id) {
    this.dept_id = dept_id;
  }

  public String getDept_name() {
    return dept_name;
  }

  public void setDept_name(String dept_name) {
    this.dept_name = dept_name;
  }

  public String getMobile_no() {
    return mobile_no;
  }

  public void setMobile_no(String mobile_no) {
    this.mobile_no = mobile_no;

  }

  public String getDoctor_exts() {
    return doctor_exts;
  }

  public void setDoctor_exts(String doctor_exts) {
    this.doctor_exts = doctor_exts;
  }

  public String getAudit_remark() {
    return audit_remark;
  }

  public void setAudit_remark(String audit_remark) {
    this.audit_remark = audit_remark;
  }

  public Integer getService_year() {
    return service_year;
  }

  public void setService_year(Integer service_year) {
    this.service_year = service_year;
  }

  /**
   * practising_certificate_no and practising_certificate_number are separate fields, and writing
   * one through its setter leaves the other unchanged.
   */
  public String getPractising_certificate_no() {
    return practising_certificate_no;
  }

  public void setPractising_certificate_no(String practising_certificate_no) {
    this.practising_certificate_no = practising_certificate_no;
  }

  public String getSpecial_skill() {
    return special_skill;
  }

  public void setSpecial_skill(String special_skill) {
    this.special_skill = special_skill;
  }

  public String getDoctor_intro() {
    return doctor_intro;
  }

  public void setDoctor_intro(String doctor_intro) {
    this.doctor_intro = doctor_intro;
  }

  /**
   * Null until set; belong_area_name is stored separately and is not derived from this id.
   */
  public Integer getBelong_area_id() {
    return belong_area_id;
  }

  public void setBelong_area_id(Integer belong_area_id) {
    this.belong_area_id = belong_area_id;
  }

  public String getBelong_area_name() {
    return belong_area_name;
  }

  public void setBelong_area_name(String belong_area_name) {
    this.belong_area_name = belong_area_name;
  }

  /**
   * Null until set, like every Integer field here.
   */
  public Integer getServer_type() {
    return server_type;
  }

  public void setServer_type(Integer server_type) {
    this.server_type = server_type;
  }

  /**
   * Accepts null, which leaves audit_state matching none of the four STATE_ values.
   */
  public void setAudit_state(Integer audit_state) {
    this.audit_state = audit_state;
  }

  public String getPractising_certificate_number() {
    return practising_certificate_number;
  }

  public void setPractising_certificate_number(String practising_certificate_number) {
    this.practising_certificate_number = practising_certificate_number;
  }

  /**
   * Returns the stored string as it is; no getter in this class formats or validates its value.
   */
  public String getPractising_certificate_register() {
    return practising_certificate_register;
  }

  public void setPractising_certificate_register(String practising_certificate_register) {
    this.practising_certificate_register = practising_certificate_register;
  }
}
