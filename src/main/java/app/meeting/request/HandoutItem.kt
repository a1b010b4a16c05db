/*
 * An immutable record of one handout entry. Only fileSize, fileExtn, thumbnailUrl and url may be
 * null, and url defaults to null when it is omitted.
 */
package app.meeting.request

data class HandoutItem(
    val handoutId: String,
    val fileSize: String?,
    val handoutType: ContentType,
    val displayName: String,
    val accessType: String,
    val zfsMappingId: String,
    val fileExtn: String?,
    val isShared: Boolean,
    val thumbnailUrl: String?,
    val url: String? = null
) {

    fun isLinkType(): Boolean {
        // Returns true only when handoutType is ContentType.LINK.
        return handoutType.equals(ContentType.LINK)
    }

}
