/*
 * Parses the same one-segment media playlist twice with one parser after an override URL is set.
 * It then compares the base URI of each result.
 */
package app.playback.modes

import android.net.Uri
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** applyBaseUrl(persist = false): relative segments resolve against the override for one parse only. */
@RunWith(RobolectricTestRunner::class)
class PlaylistParserProviderTest {
    /**
     * A minimal, ended playlist with one relative segment.
     */
    private val playlist = "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXTINF:4.0,\nseg1.ts\n#EXT-X-ENDLIST\n"
    private val loadedFrom = Uri.parse("http://127.0.0.1/a/index.m3u8")

    @Test
    fun oneTimeBaseUrlOverrideAppliesToNextParseOnly() {
        val provider = PlaylistParserProvider()
        // With autoRefresh false, the test expects the override to be used for one parse only.
        provider.updateSource("http://127.0.0.1/b/index.m3u8", autoRefresh = false)
        val parser = provider.createPlaylistParser()

        val first = parser.parse(loadedFrom, playlist.byteInputStream()) as HlsMediaPlaylist
        val second = parser.parse(loadedFrom, playlist.byteInputStream()) as HlsMediaPlaylist

        assertEquals("http://127.0.0.1/b/index.m3u8", first.baseUri)
        // The second parse falls back to the URI the playlist was loaded from.
        assertEquals("http://127.0.0.1/a/index.m3u8", second.baseUri)
    }
}
