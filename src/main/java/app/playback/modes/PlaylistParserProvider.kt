package app.playback.modes

import hq.ParsingLoadable
import np.HlsMediaPlaylist
import np.HlsPlaylist
import np.HlsPlaylistParserFactory
import np.f_2
import np.l_2

class PlaylistParserProvider : HlsPlaylistParserFactory {

  /**
   * Stored so parsers created later get the latest source settings.
   */
  private var playlistUrl: String? = null
  private var autoRefresh: Boolean = true
  private var mediaPlaylistParser: l_2? = null
  private var masterPlaylistParser: l_2? = null

  override fun createPlaylistParser(
    masterPlaylist: f_2,
    extras: HlsMediaPlaylist?,
  ): ParsingLoadable.Parser<HlsPlaylist> {
    // The most recent parser of each kind is kept so updateSource can push new settings to it.
    return l_2(masterPlaylist, extras).also {
      masterPlaylistParser = it
      it.D(playlistUrl, autoRefresh)
    }
  }

  override fun createPlaylistParser(): ParsingLoadable.Parser<HlsPlaylist> {
    return l_2().also {
      mediaPlaylistParser = it
      it.D(playlistUrl, autoRefresh)
    }
  }

  fun updateSource(playlistUrl: String?, autoRefresh: Boolean = true) {
    this.playlistUrl = playlistUrl
    this.autoRefresh = autoRefresh
    // Only the last parser of each kind receives the update; earlier ones keep their old settings.
    mediaPlaylistParser?.D(this.playlistUrl, autoRefresh)
    masterPlaylistParser?.D(this.playlistUrl, autoRefresh)
  }
}
