package app.playback.modes

import com.google.android.exoplayer2.source.hls.HlsManifest

// Reads the key/value pairs of the playlist's #EXT-X-SESSION-DATA tags into a map.
fun HlsManifest.parseSessionData(): Map<String, String> {
    val sessionDataTags =
        mediaPlaylist.tags.filter { it.startsWith("#EXT-X-SESSION-DATA") }
    // Tags without a colon are skipped; text after the first colon is kept whole.
    val sessionData = sessionDataTags.mapNotNull { it.split(":", limit = 2).getOrNull(1) }
    return sessionData.associate { str ->
        val data = str.split(",")
        // Throws if a tag has fewer than two attributes or one lacks "="; a duplicate id keeps its
        // last value.
        val id = data[0].split("=")[1]
        val uri = data[1].split("=")[1]
        id to uri
    }
}
