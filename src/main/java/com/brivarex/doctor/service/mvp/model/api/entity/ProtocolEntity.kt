/*
 * Holds a protocol's content, id and PDF source, all nullable.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

data class ProtocolEntity(
	val content: String?,
	val id: Int?,
	val pdf_src: String?
)
