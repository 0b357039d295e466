/*
 * Carries home filter choices. The two-argument constructor requires a non-null type and sets
 * isInService to false.
 */
package com.brivarex.doctor.service.mvp.ui.home

data class FilterTypeMsg(var inquiryType: Int?, //问诊类型
                         var sort: Int, //排序规则
                         var isInService: Boolean = false) { //是否提供服务

    constructor(inquiryType: Int, index: Int) : this(inquiryType, index, false)
}
