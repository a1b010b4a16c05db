package app.playback

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** What the recording player (PlayerActivity, on ExoPlayer's HTTP data source) opens: an http or https URL. */
class PlaybackConfig {

    fun isSupportedUrl(url: String): Boolean = url.toHttpUrlOrNull() != null

    companion object {
        val instance = PlaybackConfig()
    }
}
