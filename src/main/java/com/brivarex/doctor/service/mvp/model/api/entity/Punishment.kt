/*
 * Describes a punishment parsed from JSON through snake_case keys, with named type codes.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and keys absent from the JSON
 * keep null or false.
 */
data class Punishment(
    @SerializedName("punishment_type")
    var punishmentType: Int? = null,
    @SerializedName("punishment_name")
    var punishmentName: String? = null,
    @SerializedName("delay_time")
    var delayTime: Int? = null,
    @SerializedName("unfreeze_time")
    var unfreezeTime: String? = null,
    @SerializedName("need_lesson")
    var needLesson: Boolean = false
) {
    companion object {

        const val TYPE_DELAY = 1
        const val TYPE_WATCH_VIDEO = 2
        const val TYPE_STOP = 3
    }
}
