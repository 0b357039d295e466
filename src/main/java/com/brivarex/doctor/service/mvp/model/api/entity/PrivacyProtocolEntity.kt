/*
 * Holds privacy protocol data read from JSON; every field is nullable.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

data class PrivacyProtocolEntity(
	val content: String?,
	val url: String?,
	val modify_date: Long?

)
