package meeting

import app.meeting.api.buildContactsUrl

/**
 * If userId has no underscore, indexOf gives -1, plus one is 0, so the whole id builds the avatar
 * URL.
 */
data class MemberNotifierData(
    val userId: String = "",
    val name: String = "",
    val backgroundColour: Long,
    // Built from the part of the user id after the first underscore
    val avatarUrl: String = buildContactsUrl(
        zuid = userId.substring(
            userId.indexOf("_")
                .plus(1)
        )
    )
) {

    override fun toString(): String {

        return "ZMMemberNotifierData(userId=${userId}, name=${name}, backgroundColour=${backgroundColour}, avatarUrl=${avatarUrl})"

    }

}
