/*
 * Keeps one ExoPlayer per caller-chosen string id. getExoPlayer creates each player on first
 * request and reuses it until release or releaseAllShapeMedia drops it. For ids containing
 * Constants.BG, it also opens a SimpleCache in a cache-dir folder named after the id, and getCache
 * hands that cache out. The two source builders turn a URI into a DASH or progressive media source
 * over a data source factory that the caller supplies. Both maps are plain, unsynchronized mutable
 * maps.
 */
package com.zoho.shapes

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.zoho.shapes.util.Constants
import com.zoho.shapes.view.deleteFileRecursively
import java.io.File

class MediaPlayerUtil(private val applicationContext: Context) {
    /**
     * An entry exists from the first getExoPlayer call for an id until release or
     * releaseAllShapeMedia removes it.
     */
    private val exoPlayerMap = mutableMapOf<String, ExoPlayer>()
    /**
     * release(playerId) leaves these caches in place; only releaseAllShapeMedia releases them and
     * deletes their folders.
     */
    private var audioCache = mutableMapOf<String, Cache>()

    fun getAllPlayingPlayers(): HashSet<String> {
        // Counts a player as playing while it is actually rendering, or while it is set to play
        // and has not ended, so buffering players are kept.
        return exoPlayerMap.filterValues { it.isPlaying || (it.playWhenReady && it.playbackState != Player.STATE_ENDED) }.keys.toHashSet()
    }

    fun getCache(key : String) : Cache? {
        return audioCache[key]
    }

    fun getDashMediaSource(uri : String, dataSourceFactoryForAV: DataSource.Factory): DashMediaSource {
        return MediaItem.fromUri(uri).buildUpon()
                .apply {
                    // Marks the item as DASH by its MIME type rather than by its URI's extension.
                    setMimeType("application/dash+xml")
                }
                .build().run {
                    DashMediaSource.Factory(dataSourceFactoryForAV)
                            .createMediaSource(this)
                }
    }

    fun getExoPlayer(playerId: String): ExoPlayer {
        if (!exoPlayerMap.containsKey(playerId)) {
            exoPlayerMap[playerId] = ExoPlayer.Builder(applicationContext).build()
            // The cache is created only once per id, even when the player is released and rebuilt
            // later, because release keeps the cache entry. Opening a second SimpleCache on the
            // same folder would fail.
            if(playerId.contains(Constants.BG) && !audioCache.containsKey(playerId)){
                val upstreamFactory = StandaloneDatabaseProvider(applicationContext)
                // The cap is 100 * 1024 * 1024 = 104,857,600 bytes, with least recently used
                // entries evicted first. The database provider stores the cache's index.
                audioCache[playerId] = SimpleCache(File(applicationContext.cacheDir,playerId), LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024), upstreamFactory)
            }
        }
        // This cast cannot fail, because the branch above fills any missing entry.
        return exoPlayerMap[playerId] as ExoPlayer
    }

    fun getProgressiveMediaSource(uri : String, dataSourceFactoryForAV: DataSource.Factory): ProgressiveMediaSource {
        return MediaItem.fromUri(uri).buildUpon()
                .build()
                .run {
                    ProgressiveMediaSource.Factory(dataSourceFactoryForAV)
                            .createMediaSource(this)
                }
    }

    fun isPlayerActive(playerId: String): Boolean {
        return exoPlayerMap.containsKey(playerId)
    }

    fun release(playerId: String) {
        // Unknown ids are ignored, and any cache for this id stays open and on disk.
        if (exoPlayerMap[playerId] != null) {
            exoPlayerMap[playerId]?.release()
            exoPlayerMap.remove(playerId)
        }
    }

    fun releaseAllShapeMedia(){
        exoPlayerMap.forEach {
            it.value.release()
        }
        audioCache.forEach {
            it.value.release()
            // Deletes the folder that getExoPlayer created for this id, only after the cache has
            // been released.
            File(applicationContext.cacheDir, it.key).deleteFileRecursively()
        }
        // Both maps are cleared only after every player and cache in them has been released.
        exoPlayerMap.clear()
        audioCache.clear()
    }

}
