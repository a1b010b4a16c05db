/*
 * Maps share source strings to constants with exact, case-sensitive matching. Any unmatched string
 * falls back to USER.
 */
package app.meeting3

/**
 * Share source type
 */
enum class ShareSourceType(val value: String) {
    USER("user"),
    SCREEN_SHARE("screen_share"),
    CONTENT_SHARE("content_share");

    companion object {
        fun fromValue(value: String): ShareSourceType = when (value) {
            SCREEN_SHARE.value -> SCREEN_SHARE
            CONTENT_SHARE.value -> CONTENT_SHARE
            else -> USER
        }
    }
}
