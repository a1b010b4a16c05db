package app.playback.modes

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * The media cache shared by every [MediaPlayerController]: the first controller with a cache
 * directory creates it, release drops it.
 */
object MediaCache {
    var simpleCache: SimpleCache? = null

    fun createCache(context: Context, cacheDir: File): SimpleCache =
        SimpleCache(cacheDir, LeastRecentlyUsedCacheEvictor(0), StandaloneDatabaseProvider(context))
}
