/*
 * Doctor status, deserialized by Gson, whose derived flags each scan the punishment list with
 * annimon Stream and take the first non-null entry matching a punishment type. The flags for
 * stop-use, watch-video and delay punishments work this way. removeWatchVideoPunishment edits the
 * list's entries in place, so later reads of workingWatchVideoPunishment see the change.
 */
package com.brivarex.doctor.service.mvp.model.api.entity

import com.annimon.stream.Stream
import com.google.gson.annotations.SerializedName
import com.brivarex.doctor.service.utils.DateUtils
import java.util.Date

data class DoctorStatus(
        @SerializedName("deduct_order_dto")
    var deductDoctorDto: ScoreDeductItem?,
        @SerializedName("doctor_id")
        val doctorId: Int?,
        @SerializedName("level_info")
        val levelInfo: String?,
        val state: Int?,
        @SerializedName("week_score")
        val weekScore: Int?,
        val punishment: List<Punishment>
) {

    // A stop-use punishment (type 3) is active until its unfreeze time has passed
    val isStopUse: Boolean
        get() {
            val punishment = Stream.of(punishment)
                    .filter { item -> item != null && item.punishmentType == Punishment.TYPE_STOP }
                    .findFirst()
                    .orElse(null)
            // Only the first stop entry counts. Its unfreezeTime string is parsed by DateUtils and
            // compared with the current time in epoch milliseconds.
            return punishment != null && DateUtils.stringToDate(punishment.unfreezeTime).time > Date().time
        }

    /**
     * Frozen only when state equals FREEZE (2). NORMAL (0) and any other value give false.
     */
    fun isFreeze(): Boolean {
        return state == FREEZE
    }

    val workingWatchVideoPunishment: Punishment?
        get() = Stream.of(punishment)
                .filter { item -> item != null && item.punishmentType == Punishment.TYPE_WATCH_VIDEO && item.needLesson }
                .findFirst()
                .orElse(null)

    /**
     * Clearing needLesson on every watch-video entry makes workingWatchVideoPunishment return null
     * afterwards. The list itself is not changed.
     */
    fun removeWatchVideoPunishment() {
        Stream.of(punishment)
                .filter { item -> item != null && item.punishmentType == Punishment.TYPE_WATCH_VIDEO }
                .forEach { item -> item?.needLesson = false }
    }

    /**
     * A null delayTime or one of zero or less is skipped.
     */
    val workingDelayPunishment: Punishment?
        get() = Stream.of(punishment)
                .filter { item -> item != null && item.punishmentType == Punishment.TYPE_DELAY && item.delayTime != null && item.delayTime!! > 0 }
                .findFirst()
                .orElse(null)

    companion object {

        const val NORMAL = 0
        const val FREEZE = 2
    }
}
