/*
 * Extension functions on the MediaPlayerController companion check whether a URI is fully stored
 * in a shared SimpleCache, remove a cached resource, and copy cached content into a file. Every
 * entry point gets the cache through obtainCache, which creates it lazily at most once.
 * saveCachedDataToFile checks completeness first. If content is missing and downloading is
 * allowed, it reads through a data source from a newly loaded controller; otherwise it reads from
 * the cache alone. It copies the stream into the output file and returns Off on success or Manual
 * on failure.
 */
package app.playback.modes

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.ContentMetadata
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import logging.AppLogger
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The one cache on the folder, shared with the controllers' playback (MediaCache.simpleCache).
private var cache: SimpleCache?
        get() = MediaCache.simpleCache
        set(value) { MediaCache.simpleCache = value }

/**
 * Fast path reads the cache without locking and only enters the synchronized initCache while the
 * cache is still null.
 */
private fun obtainCache(context: Context, cacheDir: File): SimpleCache =
        cache ?: initCache(context, cacheDir)

// Checked again under the lock, another caller may have created the cache meanwhile.
@Synchronized
private fun initCache(context: Context, cacheDir: File): SimpleCache =
        cache
                ?: MediaCache.createCache(context, cacheDir).also { cache = it }

/**
 * The URI's string form is the cache key, so a hit needs entries stored under that exact string;
 * this call creates the cache if none exists yet.
 */
suspend fun MediaPlayerController.Companion.isUriFullyCached(
        context: Context,
        cacheDir: File,
        uri: Uri
): Boolean =
        isCompletelyCached(
                uri = uri.toString(),
                simpleCache = obtainCache(context, cacheDir)
        )

private fun isCompletelyCached(uri: String, simpleCache: Cache): Boolean {
  val contentLength = simpleCache.getContentMetadata(uri)[ContentMetadata.KEY_CONTENT_LENGTH, -1]
  // Counts bytes cached for the key from position 0 over an unbounded length.
  val contentInCache = simpleCache.getCachedBytes(uri, 0, Long.MAX_VALUE)
  // A missing length reads as -1, so the length must be known (above zero) before cached bytes can
  // count as complete; requiring more than zero cached bytes keeps an empty cache from counting as
  // complete. Example: length 5000 with 5000 bytes cached gives true, length 5000 with 3000 cached
  // gives false.
  val hasFullVideoInCache = (contentInCache > 0) && (contentLength > 0) && (contentInCache >= contentLength)
  AppLogger.d(
          MediaPlayerController,
          "Full video available in cache : $hasFullVideoInCache | content_length: $contentLength, content_in_cache: $contentInCache"
  )
  return hasFullVideoInCache
}

/**
 * Drops every cached span stored under this key, creating the cache first if needed.
 */
suspend fun MediaPlayerController.Companion.removeCachedResource(
        context: Context,
        cacheDir: File,
        uri: String
) {
  val simpleCache = obtainCache(context, cacheDir)
  simpleCache.removeResource(uri)
}

suspend fun MediaPlayerController.Companion.saveCachedDataToFile(
        context: Context,
        uri: Uri,
        cacheDir: File,
        outputFile: File,
        headers: Map<String, String>? = null,
        skipDownloading: Boolean = false,
        onDataSourceAvailable: (suspend () -> Unit)? = null,
): PlaybackMode =
        withContext(Dispatchers.IO) {
          // Stays null unless a download is started below; null means the copy reads from the
          // cache alone.
          var downloadedCacheFactory: DataSource? = null
          val simpleCache = obtainCache(context, cacheDir)
          val hasFullVideoInCache = isCompletelyCached(uri.toString(), simpleCache)
          // With skipDownloading set, an incomplete cache is still read from the cache only, with
          // no network load.
          if (!hasFullVideoInCache && !skipDownloading) {
            AppLogger.d(MediaPlayerController, "Content not available in exo cache")
            // Sets the cache folder, then loads the URI with the given headers, then takes a data
            // source from the controller's cache factory, or null if the factory is absent.
            MediaPlayerController(context).apply {
              setCacheDir(cacheDir)
              loadUri(uri, headers)
              downloadedCacheFactory = getCacheFactory()?.createDataSource()
              // The callback runs here right after loading and may run again from onTransferStart
              // below.
              onDataSourceAvailable?.invoke()
            }
          }
          // With a null upstream, spans missing from the cache cannot be fetched. A partial cache
          // then makes the read throw, and the function returns Manual. Cache writes go through a
          // sink with 20480-byte fragments.
          val dataSource =
                  downloadedCacheFactory
                          ?: CacheDataSource(
                                  simpleCache,
                                  null,
                                  FileDataSource(),
                                  CacheDataSink(simpleCache, 20480L),
                                  0,
                                  null,
                                  null
                          )
          var dataSourceStartJob: Job? = null
          dataSource.addTransferListener(
                  object : TransferListener {
                    override fun onTransferInitializing(
                            source: DataSource,
                            dataSpec: DataSpec,
                            isNetwork: Boolean,
                    ) {
                      // do nothing
                    }
                    override fun onTransferStart(
                            source: DataSource,
                            dataSpec: DataSpec,
                            isNetwork: Boolean,
                    ) {
                      // The job is launched in the withContext scope, so the function does not
                      // return until it finishes or is cancelled. It fires the callback 500 ms
                      // after the transfer starts.
                      onDataSourceAvailable?.let {
                        dataSourceStartJob =
                                launch {
                                  delay(500)
                                  it.invoke()
                                }
                      }
                      AppLogger.d(MediaPlayerController, "Exo Cache Content transfer start | is_network: $isNetwork")
                    }
                    override fun onBytesTransferred(
                            source: DataSource,
                            dataSpec: DataSpec,
                            isNetwork: Boolean,
                            bytesTransferred: Int,
                    ) {
                      AppLogger.d(
                              MediaPlayerController,
                              "Exo Cache Content bytes transferred: $bytesTransferred | is_network: $isNetwork"
                      )
                    }
                    override fun onTransferEnd(
                            source: DataSource,
                            dataSpec: DataSpec,
                            isNetwork: Boolean,
                    ) {
                      // A transfer that ends within 500 ms cancels the pending callback, so it
                      // never runs for that transfer.
                      dataSourceStartJob?.cancel()
                      AppLogger.d(MediaPlayerController, "Exo Cache Content transfer end | is_network: $isNetwork")
                    }
                  }
          )
          // Stays Manual unless the whole copy loop completes; any exception leaves it unchanged.
          var cacheSaved: PlaybackMode = PlaybackMode.Manual
          var outputStream: FileOutputStream? = null
          try {
            outputStream = outputFile.outputStream()
            dataSource.open(DataSpec(uri))
            // Copies in 1024-byte chunks, writing only the count each read returns.
            val buffer = ByteArray(1024)
            var bytesRead: Int
            while (true) {
              bytesRead = dataSource.read(buffer, 0, buffer.size)
              // -1 marks the end of input
              if (bytesRead == -1) {
                break
              }
              outputStream.write(buffer, 0, bytesRead)
            }
            cacheSaved = PlaybackMode.Off
          } catch (ex: Exception) {
            AppLogger.d(MediaPlayerController, "Exo Cache export failed | exception: ${Log.getStackTraceString(ex)}")
          } finally {
            // The nested finally flushes and closes the output stream even when closing the data
            // source throws.
            try {
              dataSource.close()
            } finally {
              outputStream?.flush()
              outputStream?.close()
            }
          }
          cacheSaved
        }
