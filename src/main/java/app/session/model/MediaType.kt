/*
 * Dispatches a stream type to an optional callback for that type, and parses API strings into
 * stream types.
 */
package app.session.model

internal fun StreamType.handleMediaType(
    onAudio: (() -> Unit)? = null,
    onVideo: (() -> Unit)? = null,
    onScreenShare: (() -> Unit)? = null,
) {
    // A null callback is skipped, so callers pass only the cases they care about.
    when (this) {
        StreamType.AUDIO -> onAudio?.invoke()
        StreamType.VIDEO -> onVideo?.invoke()
        StreamType.SCREEN_SHARE -> onScreenShare?.invoke()
    }
}

/**
 * Constructs an enum from string received from API
 */
internal fun String.fromApiName(): StreamType? {
    // A string that matches no apiName exactly, including by letter case, returns null.
    return when {
        this == StreamType.AUDIO.apiName -> StreamType.AUDIO
        this == StreamType.VIDEO.apiName -> StreamType.VIDEO
        this == StreamType.SCREEN_SHARE.apiName -> StreamType.SCREEN_SHARE
        else -> null
    }
}
