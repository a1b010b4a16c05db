/*
 * Converts a MediaKind into the matching MediaType2 value, one for one.
 */
package app.meeting4

import meeting.MediaKind
import meeting.MediaType2

object MediaTypeMapper {
    @JvmStatic
    fun MediaKind.toMediaType(): MediaType2 =
        when (this) {
            MediaKind.AUDIO -> MediaType2.AUDIO
            MediaKind.VIDEO -> MediaType2.VIDEO
            MediaKind.SCREEN_SHARE -> MediaType2.SCREEN_SHARE
        }
}
