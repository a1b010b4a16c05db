/*
 * Holds one breakout-room assignment; room checks apply only when both the feature and license
 * flags are set, otherwise every check passes.
 */
package app.session.model

import meeting.util2.RoomNoUtil

data class BreakOutRoomDetails(
    val roomNo: String = "100",
    val roomName: String,
    val isRoomEnabled: Boolean = false,
    val boRFeatureSetting: Boolean = false,
    val boRLicenseSetting: Boolean = false
) {
    fun getDisplayRoomNo() = RoomNoUtil.roomBaseNo(roomNo)

    fun isBoRActive(): Boolean {
        return boRFeatureSetting && boRLicenseSetting
    }

    fun isRoomAccessible(): Boolean {
        // With breakout rooms active, access is left to RoomNoUtil's empty-or-default test.
        if (isBoRActive().not()) return true
        return RoomNoUtil.isEmptyOrDefaultRoom(roomNo)
    }

    fun matchesRoomNo(mRoomNo: String): Boolean {
        // An empty number matches, as inactive rooms do.
        if (isBoRActive().not() || mRoomNo.isEmpty()) return true

        return RoomNoUtil.roomBaseNo(mRoomNo) == RoomNoUtil.roomBaseNo(roomNo)
    }
}
