package meeting.mapper

import app.meeting3.MediaPermission
import meeting.MediaKind

internal fun MediaPermission.toMediaKind(): MediaKind {
    @Suppress("DEPRECATION")
    return when (this) {
        MediaPermission.AUDIO -> MediaKind.AUDIO
        MediaPermission.VIDEO -> MediaKind.VIDEO
        MediaPermission.SCREEN_SHARE -> MediaKind.SCREEN_SHARE
    }
}

/**
 * Duplicates collapse through toSet. An empty set maps to an empty set.
 */
internal fun Set<MediaPermission>.toMediaKindSet(): Set<MediaKind> = map { it.toMediaKind() }.toSet()
