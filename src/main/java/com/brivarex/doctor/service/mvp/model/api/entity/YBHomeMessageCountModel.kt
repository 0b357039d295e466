/*
 * Carries six integer counts; only finished_count can be reassigned after the instance is built.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

data class YBHomeMessageCountModel(
        val doing_count: Int,
        var finished_count: Int,
        val prescription_count: Int,
        val quick_consultation_count: Int,
        val special_consultation_count: Int,
        val waiting_count: Int

)
