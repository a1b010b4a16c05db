package app.playback.modes

import android.content.Context
import android.net.Uri
import android.util.Log
import eo.g_2
import h20.AppLogger
import hq.DataSource
import hq.DataSpec
import hq.TransferListener
import hq.i0_2
import iq.Cache
import iq.CacheDataSink
import iq.CacheDataSource
import iq.ContentMetadata
import iq.SimpleCache
import iq.r_2
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private var cache: SimpleCache? = null

/**
 * Reads the field without the lock first; only the first callers reach the synchronized
 * initializer, which checks again before building the cache.
 */
private fun obtainCache(context: Context, cacheDir: File): SimpleCache =
        cache ?: initCache(context, cacheDir)

// Checked again under the lock, another caller may have created the cache meanwhile.
@Synchronized
private fun initCache(context: Context, cacheDir: File): SimpleCache =
        cache
                ?: SimpleCache(
                        cacheDir,
                        r_2(0),
                        g_2(context)
                ).also { cache = it }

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
  val contentInCache = simpleCache.g(uri, 0, Long.MAX_VALUE)
  // A missing length reads as -1, so any cached bytes would pass the second test; requiring more
  // than zero keeps an empty cache from counting as complete. Example: length 5000 with 5000 bytes
  // cached gives true, length 5000 with 3000 cached gives false.
  val hasFullVideoInCache = (contentInCache > 0) && (contentInCache >= contentLength)
  AppLogger.d(
          MediaPlayerController.logTag,
          "Full video available in cache : $hasFullVideoInCache | content_length: $contentLength, content_in_cache: $contentInCache"
  )
  return hasFullVideoInCache
}

suspend fun MediaPlayerController.Companion.removeCachedResource(
        context: Context,
        cacheDir: File,
        uri: String
) {
  val simpleCache = obtainCache(context, cacheDir)
  simpleCache.d(uri)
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
          var downloadedCacheFactory: DataSource? = null
          val simpleCache = obtainCache(context, cacheDir)
          val hasFullVideoInCache = isCompletelyCached(uri.toString(), simpleCache)
          // skipDownloading forces the export to read only what the cache already holds.
          if (!hasFullVideoInCache && !skipDownloading) {
            AppLogger.f(logTag, "Content not available in exo cache")
            MediaPlayerController(context).apply {
              this.cacheDir = cacheDir
              startDownload(uri, headers)
              // When a download was started, its data source is reused so the export reads through
              // the same cache-backed source.
              downloadedCacheFactory = this.cacheFactory?.d()
              onDataSourceAvailable?.invoke()
            }
          }
          val dataSource =
                  downloadedCacheFactory
                          ?: CacheDataSource(
                                  simpleCache,
                                  null,
                                  i0_2(false),
                                  CacheDataSink(simpleCache, 20480L),
                                  0,
                                  null,
                                  null
                          )
          // Holds the delayed callback so the transfer-end listener can cancel it.
          var dataSourceStartJob: Job? = null
          dataSource.addTransferListener(
                  object : TransferListener {
                    override fun e(
                            source: DataSource,
                            dataSpec: DataSpec,
                            isNetwork: Boolean,
                    ) {
                      // do nothing
                    }
                    override fun c(
                            source: DataSource,
                            dataSpec: DataSpec,
                            isNetwork: Boolean,
                    ) {
                      // onDataSourceAvailable may run twice: once after starting a download and
                      // again 500 ms after a transfer starts, unless the transfer ends first.
                      onDataSourceAvailable?.let {
                        dataSourceStartJob =
                                launch {
                                  delay(500)
                                  it.invoke()
                                }
                      }
                      AppLogger.d(logTag, "Exo Cache Content transfer start | is_network: $isNetwork")
                    }
                    override fun onBytesTransferred(
                            source: DataSource,
                            dataSpec: DataSpec,
                            isNetwork: Boolean,
                            bytesTransferred: Int,
                    ) {
                      AppLogger.d(
                              logTag,
                              "Exo Cache Content bytes transferred: $bytesTransferred | is_network: $isNetwork"
                      )
                    }
                    override fun h(
                            source: DataSource,
                            dataSpec: DataSpec,
                            isNetwork: Boolean,
                    ) {
                      dataSourceStartJob?.cancel()
                      AppLogger.d(logTag, "Exo Cache Content transfer end | is_network: $isNetwork")
                    }
                  }
          )
          // Stays Manual if opening, reading or writing throws; only a read that reaches end of
          // input sets Off.
          var cacheSaved: PlaybackMode = PlaybackMode.Manual
          var outputStream: FileOutputStream? = null
          try {
            outputStream = outputFile.outputStream()
            dataSource.open(DataSpec(uri))
            // Copies in 1 KB chunks, so a 5000-byte resource takes five reads before the -1.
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
            AppLogger.d(logTag, "Exo Cache export failed | exception: ${Log.getStackTraceString(ex)}")
          } finally {
            dataSource.close()
            outputStream?.flush()
            outputStream?.close()
          }
          cacheSaved
        }
