/*
 * Recursive node: childTypes holds nested MedType entries. Every field is nullable, so absent JSON
 * keys stay null.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import com.google.gson.annotations.SerializedName

data class MedType(
        @SerializedName("child_types")
        val childTypes: List<MedType>?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("type_name")
        val typeName: String?
)
