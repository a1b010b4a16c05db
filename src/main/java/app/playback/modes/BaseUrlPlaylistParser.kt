package app.playback.modes

import android.net.Uri
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser
import com.google.android.exoplayer2.upstream.ParsingLoadable
import java.io.InputStream

/**
 * An HLS playlist parser whose base URL can be overridden: relative segment and playlist URLs in
 * the parsed playlist resolve against the override instead of the URL the playlist was loaded
 * from. A persistent override stays until it is cleared with a null URL; a one-time override is
 * used by the next parse only.
 */
class BaseUrlPlaylistParser(
    multivariantPlaylist: HlsMultivariantPlaylist? = null,
    previousMediaPlaylist: HlsMediaPlaylist? = null,
) : ParsingLoadable.Parser<HlsPlaylist> {

    private val parser =
        if (multivariantPlaylist == null) {
            HlsPlaylistParser()
        } else {
            HlsPlaylistParser(multivariantPlaylist, previousMediaPlaylist)
        }

    @Volatile private var baseUrl: String? = null
    @Volatile private var persist: Boolean = true

    fun setBaseUrlOverride(baseUrl: String?, persist: Boolean) {
        this.baseUrl = baseUrl
        this.persist = persist
    }

    override fun parse(uri: Uri, inputStream: InputStream): HlsPlaylist {
        val override = baseUrl
        if (override != null && !persist) {
            baseUrl = null
        }
        return parser.parse(if (override != null) Uri.parse(override) else uri, inputStream)
    }
}
