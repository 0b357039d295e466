/*
 * Parses and checks a 15- or 18-character identity number inside the constructor through a fixed
 * chain: length and character checks, widening to 18 characters, slicing region codes, parsing the
 * birth date, deriving gender and comparing the check digit. Each step either fills a field or
 * sets error and halts the chain, so after a failure the later fields stay null. Callers construct
 * once, test isValid, then read the getters.
 */
package com.brivarex.doctor.service.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证信息解析
 */
public class IdCardParser {
  /**加权因子 */
  private static final int[] wi = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2, 1 };
  /**校验码(或称检验码)，88 即字符 'X'*/
  private static final int[] vi = { 1, 0, 88, 9, 8, 7, 6, 5, 4, 3, 2 };

  /**
   * Normalized 18-character form that every slicing step after conversion reads; it is set only
   * once the length and character checks pass.
   */
  private String idcard18;
  /**2位省代码*/
  private String province;
  /**2位市代码*/
  private String city;

  /**2位地区代码*/
  private String district;

  /**日期*/
  private Date birthday;

  /**2位 公安局所代码*/
  private String policeStation;

  /**性别 */
  private String gender;

  /**错误信息 */
  private String  error;

  public IdCardParser(String idcard) {
    if (idcard == null || idcard.length() == 0) {
      error = "身份证号为null";
      return;
    }
    if (idcard.length() != 15 && idcard.length() != 18) {
      error = "身份证号长度不正确，必须是15位或者18位";
      return;
    }
    // Upper-casing lets a lowercase 'x' in the last position pass the character check and match
    // the computed "X".
    idcard = idcard.toUpperCase();
    if ( !verifyLength(idcard)) return; // 验证长度
    if ( !verifyCharLegal(idcard)) return; // 验证非法字符

    this.idcard18 = convertTo18Digits(idcard);

    if ( !verifyProvince()) return; // 验证省码
    if ( !verifyCity()) return; // 验证市码
    if ( !verifyDistrict()) return; // 验证区域
    if ( !verifyBirthday()) return; // 验证生日
    if ( !verifyPoliceStation()) return; // 验证派出所代码
    if ( !verifyGender()) return; // 性别
    verifyVerifyDigit(); // 验证最后一位
  }

  /**
   * 验证身份证长度
   */
  private boolean verifyLength(String idcard) {
    if (idcard == null || idcard.length() == 0 || (idcard.length() != 15 && idcard.length() != 18)) {
      error = "身份证号长度不正确，必须是15位或者18位";
      return false;
    }
    return true;
  }
  /**
   *验证字符合法性
   */
  private boolean verifyCharLegal(String idcard) {
    char[] cs = idcard.toCharArray();
    // Only position 18 may hold 'X'; a 15-character number never reaches that index, so it must be
    // all digits.
    for ( int i = 0; i < cs.length; i++) {
      if (i == 17) {
        if (((cs[i] < '0' || cs[i] > '9')) && cs[i] != 'X') {
          error = "第" + (i + 1) + "位包含非法字符";
          return false;
        }
      } else {
        if (cs[i] < '0' || cs[i] > '9') {
          error = "第" + (i + 1) + "位包含字母";
          return false;
        }
      }
    }
    return true;
  }

  /**
   * 15位身份证转换为18位，18位原样返回
   */
  private String convertTo18Digits(String idcard) {
    if (idcard.length() == 18) {
      return idcard;
    }
    if (idcard.length() == 15) {
      verifyAllDigit(idcard);
    }
    // A 15-character number gets "19" inserted after the six region digits, so a six-digit date
    // like 850312 becomes 19850312, then the computed check digit is appended to reach 18
    // characters.
    String tmp = idcard.substring(0, 6) + "19";
    tmp = tmp + idcard.substring(6, 15);
    return tmp + calculateVerifyDigit(tmp);
  }

  /**
   * 验证15位身份证号的有效性，当前不做校验
   */
  private boolean verifyAllDigit(String value) {
    return true;
  }

  // 1-2位省代码
  private boolean verifyProvince() {
    this.province = idcard18.substring(0, 2);
    return true;

  }
  // 3-4位市代码
  private boolean verifyCity() {
    this.city = idcard18.substring(2, 4);
    return true;

  }
  // 5-6位县代码
  private boolean verifyDistrict() {
    this.district = idcard18.substring(4, 6);
    return true;
  }

  // 7-14位日期码
  private boolean verifyBirthday() {
    String tmpString = idcard18.substring(6, 14);
    try {
      SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
      // Strict parsing rejects impossible dates such as 19990230 instead of rolling them into
      // March.
      format.setLenient(false);
      this.birthday = format.parse(tmpString);
      return true;
    } catch (ParseException e) {
      error = "出生日期错误(15位身份证: 7-12位, 18位身份证: 7-14位)";
      return false;
    }
  }

  // 15-16 地方代码
  private boolean verifyPoliceStation() {
    policeStation = idcard18.substring(14, 16);
    return true;
  }

  // 第17位验证性别，男性是奇数，女性是偶数
  public boolean verifyGender() {
    int tempInt = 0;
    // The 17th character decides gender: an odd digit such as 7 gives "1", an even digit gives
    // "2".
    tempInt = Integer.parseInt(idcard18.substring(16, 17)) % 2;
    if (tempInt == 0) {
      gender = "2";
    } else {
      gender = "1";
    }
    return true;
  }

  // 验证最后一位
  private boolean verifyVerifyDigit() {
    String verifyDigit = idcard18.substring(17, 18);
    // For a number widened from 15 characters the check digit was just computed from the same 17
    // characters, so this comparison always passes.
    String calculatedVerifyDigit = calculateVerifyDigit(idcard18);
    if ( !verifyDigit.equals(calculatedVerifyDigit)) {
      error = "最末尾的数字验证码错误";
      return false;
    } else {
      return true;
    }
  }

  public boolean isValid() {
    return error == null || error.length() == 0;
  }

  /**
   * 计算最末尾一位校验码
   */
  private String calculateVerifyDigit(String value) {
    int remaining = 0;

    // Accepts either the 17-character body or a full 18-character number, whose last character is
    // dropped before summing.
    if (value.length() == 18) {
      value = value.substring(0, 17);
    }
    if (value.length() == 17) {
      int sum = 0;
      int[] digits = new int[18];
      for ( int i = 0; i < 17; i++) {
        String k = value.substring(i, i + 1);
        digits[i] = Integer.parseInt(k);
      }
      for ( int i = 0; i < 17; i++) {
        sum += wi[i] * digits[i];
      }
      // The weighted sum modulo 11 indexes vi; remainder 2 lands on 88, which is written as "X".
      remaining = sum % 11;
    }
    return vi[remaining] == 88 ? "X" : String.valueOf(vi[remaining]);
  }

  public String getError() {
    return error;
  }

  public String getIdcard18() {
    return idcard18;
  }

  public String getProvince() {
    return province;
  }

  public String getCity() {
    return city;
  }

  public String getDistrict() {
    return district;
  }

  public Date getBirthday() {
    return birthday;
  }

  public String getPoliceStation() {
    return policeStation;
  }

  public String getGender() {
    return gender;
  }

}
