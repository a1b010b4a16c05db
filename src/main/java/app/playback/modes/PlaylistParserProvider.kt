/*
 * Supplies HLS playlist parsers and keeps the latest parser of each kind. A base URL override set
 * through updateSource is pushed to parsers already created and handed to those made later.
 */
package app.playback.modes

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory
import com.google.android.exoplayer2.upstream.ParsingLoadable

class PlaylistParserProvider : HlsPlaylistParserFactory {

  private var playlistUrl: String? = null
  private var autoRefresh: Boolean = true
  private var mediaPlaylistParser: BaseUrlPlaylistParser? = null
  private var masterPlaylistParser: BaseUrlPlaylistParser? = null

  /**
   * Each call replaces the stored multivariant parser, so only the newest one receives later
   * updateSource changes.
   */
  override fun createPlaylistParser(
    masterPlaylist: HlsMultivariantPlaylist,
    extras: HlsMediaPlaylist?,
  ): ParsingLoadable.Parser<HlsPlaylist> {
    return BaseUrlPlaylistParser(masterPlaylist, extras).also {
      masterPlaylistParser = it
      it.setBaseUrlOverride(playlistUrl, autoRefresh)
    }
  }

  /**
   * The media playlist parser gets the current override at creation, in case updateSource ran
   * earlier.
   */
  override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> {
    return BaseUrlPlaylistParser().also {
      mediaPlaylistParser = it
      it.setBaseUrlOverride(playlistUrl, autoRefresh)
    }
  }

  /**
   * Stores the values before pushing them, so later-created parsers also get them; a null URL is
   * passed through unchanged.
   */
  fun updateSource(playlistUrl: String?, autoRefresh: Boolean = true) {
    this.playlistUrl = playlistUrl
    this.autoRefresh = autoRefresh
    mediaPlaylistParser?.setBaseUrlOverride(this.playlistUrl, autoRefresh)
    masterPlaylistParser?.setBaseUrlOverride(this.playlistUrl, autoRefresh)
  }
}
