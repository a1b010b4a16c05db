/*
 * Holds one process-wide repository that resolves a recording's playback URL through a remote data
 * source. The companion's init builds a RecordingRepository and stores it as the shared instance.
 * requireInstance returns that instance and fails if neither init nor setInstance has set one.
 * Each repository builds its data source in its constructor from the base URL, a user-agent string
 * and the encryption triple. fetchPlaybackUrl forwards its keys and origin to getSID and converts
 * the response with toResult.
 */
package com.zoho.rtcp_player.recording.data

import android.os.Build
import com.zoho.rtcp_player.network.RetrofitBuilder
import com.zoho.rtcp_player.recording.data.remote.RecordingPlayerApiDataSource
import com.zoho.rtcp_player.utils.RTCPPlayerResult
import com.zoho.rtcp_player.utils.toResult
import okhttp3.Interceptor

internal class RecordingRepository(
    baseUrl: String,
    appName: String,
    isPayloadEncryptionEnabledAndInterceptor: Triple<Boolean, Interceptor, HashMap<String, String>>,

): BaseRTCPRecordingPlayerRepository {
    /**
     * Assigned once in init, so each repository keeps the same data source for its whole life.
     */
    private val dataSource : RecordingPlayerApiDataSource

    init {
        // The user agent has no space before the parenthesis: appName "Player" on Android 14 with
        // model "X1" gives "Player(Android 14;X1)".
        dataSource = RecordingPlayerApiDataSource(
            retrofitBuilder = RetrofitBuilder(
                baseUrl = baseUrl,
                userAgent = StringBuilder(appName)
                    .append("(Android ")
                    .append(Build.VERSION.RELEASE)
                    .append(";")
                    .append(Build.MODEL)
                    .append(")")
                    .toString(),
                isPayloadEncryptionEnabledAndInterceptor = isPayloadEncryptionEnabledAndInterceptor)
        )
    }

    override suspend fun fetchPlaybackUrl(
        origin: String,
        confKey: String,
        vodKey: String,
        pbToken: String
    ): RTCPPlayerResult<String> {
        // The argument order changes here: confKey becomes getSID's callKey, and origin moves from
        // first to last.
        return dataSource.getSID(confKey,vodKey,pbToken,origin).toResult()
    }



    companion object{



        /**
         * Null until init or setInstance runs; setInstance(null) clears it again.
         */
        private var sharedInstance: BaseRTCPRecordingPlayerRepository? = null
        internal fun getInstance() = sharedInstance

        /*
        Use this call for changing the shared recording repository;
        not meant for external usage
         */
        internal fun setInstance(instance: BaseRTCPRecordingPlayerRepository?){
            sharedInstance = instance
        }


        @Synchronized
        fun requireInstance(): BaseRTCPRecordingPlayerRepository {
            // Throws IllegalStateException with "Repository not created!" when no instance is set.
            check(getInstance() != null) { "Repository not created!" }
            return checkNotNull(sharedInstance)
        }

        @Synchronized
        fun init(baseUrl: String,
                 appName: String,
                 isPayloadEncryptionEnabledAndInterceptor: Triple<Boolean, Interceptor, HashMap<String, String>>) : BaseRTCPRecordingPlayerRepository{
            // Each call replaces any earlier shared instance, while callers that already hold the
            // old one keep using it.
            sharedInstance = RecordingRepository(
                baseUrl = baseUrl,
                appName = appName,
                isPayloadEncryptionEnabledAndInterceptor = isPayloadEncryptionEnabledAndInterceptor)
            return checkNotNull(sharedInstance)
        }
    }
}
