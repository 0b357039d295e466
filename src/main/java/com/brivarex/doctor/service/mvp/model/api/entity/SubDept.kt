/*
 * Both fields are nullable vars defaulting to null, so an empty SubDept can be built.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

data class SubDept(var id: Int? = null, var sub_dept_name: String? = null)
