/*
 * Holds a set of nullable video flags and identifiers, compared and hashed by all ten fields.
 */
package session.signaling

/**
 * Only isEnabled lacks a default, so callers must always pass it, even as null.
 */
data class VideoState(
    var isEnabled: Boolean?,
    var visible: Boolean? = false,
    var videoOnly: Boolean? = false,
    var avatarPresented: Boolean? = false,
    var mediaFlow: String? = null,
    var muted: Boolean? = false,
    var floor: Boolean? = false,
    var reservationId: String? = null,
    var roleId: String? = null,
    var videoLayerId: Int? = 0
) {
    /**
     * Fields are compared with ==, so two nulls match but null and false differ; the fields match
     * those of the generated data-class equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoState) return false
        if (isEnabled != other.isEnabled) return false
        if (visible != other.visible) return false
        if (videoOnly != other.videoOnly) return false
        if (avatarPresented != other.avatarPresented) return false
        if (mediaFlow != other.mediaFlow) return false
        if (muted != other.muted) return false
        if (floor != other.floor) return false
        if (reservationId != other.reservationId) return false
        if (roleId != other.roleId) return false
        if (videoLayerId != other.videoLayerId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null Boolean hashes to 0 through Kotlin's nullable hashCode, so equal states always
        // give equal hashes.
        var result = isEnabled.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result + videoOnly.hashCode()
        result = 31 * result + avatarPresented.hashCode()
        result = 31 * result + (mediaFlow?.hashCode() ?: 0)
        result = 31 * result + muted.hashCode()
        result = 31 * result + floor.hashCode()
        result = 31 * result + (reservationId?.hashCode() ?: 0)
        result = 31 * result + (roleId?.hashCode() ?: 0)
        result = 31 * result + (videoLayerId?.hashCode() ?: 0)
        return result
    }
}
