package com.zoho.rtcp_player.liveevents.ui

import android.net.Uri
import com.zoho.rtcp_player.liveevents.domain.entities.StreamData
import com.zoho.rtcp_player.liveevents.viewmodel.StreamingViewModel
import f3.o_2
import ic.k2
import ic.m2
import java.io.IOException
import java.net.URLEncoder
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Objects
import ke.j0_2
import me.b0_2
import nd.p_2
import nd.u_2
import pm.e_2
import pm.f_2
import s1.o3_2
import sd.j_2
import t2.j1
import t2.m_2
import td.s_2
import y3.y_2

/**
 * Pointer-input block of the live streaming screen: detects taps and hands them to the
 * screen's tap handler for the given [viewModel].
 */
private fun liveStreamingScreenGestures(viewModel: StreamingViewModel): suspend y_2.() -> Unit = {
    o3_2.d(this, onTap = liveStreamingScreenTapHandler(viewModel))
}

/**
 * Placeholder callback for callers that do not track bitrate.
 */
private object BitrateIgnored : Function1<Double, Unit> {
    override fun invoke(bitrate: Double) {
        // ignore
    }
}

private object ViewerCountIgnored : Function1<Int, Unit> {
    override fun invoke(count: Int) {
        // ignore
    }
}

private object ConferenceTimeIgnored : Function1<Long?, Unit> {
    override fun invoke(time: Long?) {
        // ignore
    }
}

private object ScheduledTimeIgnored : Function1<Long?, Unit> {
    override fun invoke(time: Long?) {
        // ignore
    }
}

private object PopUrlIgnored : Function1<String, Unit> {
    override fun invoke(url: String) {
        // ignore
    }
}

private object LoadErrorIgnored : Function2<Boolean, Throwable, Unit> {
    override fun invoke(isNetworkError: Boolean, error: Throwable) {
        // ignore
    }
}

/**
 * Used as a no-argument callback that raises the given flag to true.
 */
private class SetStateTrue(private val state: j1) : Function0<Unit> {
    override fun invoke() {
        state.value = true
    }
}

private class StreamingPlayerContent(
    private val playerState: e_2,
    private val streamData: StreamData,
    private val sessionId: String,
    private val headers: Map<String, String>,
    private val loading: j1,
    private val hasError: j1,
    private val sessionEnded: j1,
    private val bitrateState: j1,
    private val config: o_2,
    private val onBitrateChange: (Double) -> Unit,
    private val onViewerCount: (Int) -> Unit,
    private val onPlaybackStart: (Long?) -> Unit,
    private val onConferenceStart: (Long?) -> Unit,
    private val onPopUrl: (String) -> Unit,
    private val onLoadError: (Boolean, Throwable) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int
) : Function2<m_2, Int, Unit> {
    /**
     * Recomposes StreamingPlayer with the captured arguments. The low bit of the first changed
     * mask is forced on before the masks are passed through n0.
     */
    override fun invoke(composer: m_2, updateFlags: Int) {
        StreamingPlayer(
            playerState,
            streamData,
            sessionId,
            headers,
            loading,
            hasError,
            sessionEnded,
            bitrateState,
            config,
            onBitrateChange,
            onViewerCount,
            onPlaybackStart,
            onConferenceStart,
            onPopUrl,
            onLoadError,
            composer,
            com.bumptech.glide.e_2.n0(changed or 1),
            com.bumptech.glide.e_2.n0(changed1),
            defaults
        )
    }
}

/**
 * Installs all load, error and manifest listeners on playerState. Each call replaces whatever
 * handlers were set before, and each call starts its own lastBitrate.
 */
private fun bindPlayerCallbacks(
    playerState: e_2,
    loading: j1,
    sessionId: j1,
    onBitrate: (Double) -> Unit,
    onViewerCount: (Int) -> Unit,
    onError: (Boolean, Throwable) -> Unit,
    sessionEnded: j1,
    onConferenceStart: (Long?) -> Unit,
    dateFormat: SimpleDateFormat,
    onPopUrl: (String) -> Unit,
    onScheduledStart: (Long?) -> Unit
) {
    // last reported bitrate, so that only changes are reported
    var lastBitrate = 0.0
    playerState.c = { loadEventInfo: p_2, _: u_2 ->
        Objects.toString(loadEventInfo.b)
        loading.value = false
        runCatching {
            val uri: Uri = loadEventInfo.a.a
            if (!playerState.a().q()) {
                val timeline = playerState.a()
                if (!timeline.q()) {
                    val period = k2()
                    val playbackPosition = (playerState.m.value as f_2).a
                    val periodIndex = playerState.a.f?.l() ?: 0
                    b0_2.X(timeline.g(periodIndex, period, false).s0)
                }
            }
            // a request carrying "f" reports the session id it was served for
            if (uri.getQueryParameter("f") != null) {
                val sid = uri.getQueryParameter("sid")
                if (sid != null && sessionId.value != sid) {
                    // The id is stored URL-encoded, but the comparison above uses the raw value.
                    // An id that encoding changes is therefore re-stored on every matching
                    // request.
                    sessionId.value = URLEncoder.encode(sid, "UTF-8")
                }
            }
        }
    }
    // Bitrate is computed from bytes over milliseconds. For example, 250000 bytes in 500 ms gives
    // 2000 kilobits over 0.5 s, which is 4000 kbps. Loads of 25 kilobits or less, or with no
    // elapsed time, report Double.MAX_VALUE instead of a rate.
    playerState.d = { loadEventInfo: p_2, _: u_2 ->
        val kilobits = loadEventInfo.e * 8 / 1000.0
        val seconds = loadEventInfo.d / 1000.0
        if (kilobits > 25.0 && seconds > 0.0) {
            val kbps = kilobits / seconds
            // Only a rate that differs from the previous one is reported. lastBitrate still starts
            // at 0.0, so the first real rate is always reported.
            if (lastBitrate != kbps) {
                onBitrate(kbps)
            }
            lastBitrate = kbps
        } else {
            onBitrate(Double.MAX_VALUE)
        }
        val headers = loadEventInfo.c
        if (headers.containsKey("x-viewer-count")) {
            val values = headers["x-viewer-count"]
            if (values != null) {
                // Only the first header value is read. toInt throws on a non-numeric count, and
                // the exception propagates out of this callback.
                val count = values[0]
                if (count != null) {
                    onViewerCount(count.toInt())
                }
            }
        }
    }
    playerState.f = { it: Exception ->
        loading.value = true
        onError(false, it)
        val cause = it.cause
        if (cause != null) {
            // a 403 with "SESSION ENDED" means the stream is over; other 403s and s_2 failures go back to the player state
            if (cause is j0_2 && cause.Y == 403 && cause.Z == "SESSION ENDED") {
                sessionEnded.value = true
            } else if (cause is s_2 || cause is j0_2 && cause.Y == 403) {
                playerState.b()
            }
        }
    }
    playerState.e = { _: p_2, _: u_2, error: IOException ->
        val cause = error.cause
        if (cause != null && cause is UnknownHostException) {
            loading.value = true
            onError(true, cause)
        }
    }
    playerState.g = { _: m2, _: Int, manifest: Any? ->
        if (manifest is j_2) {
            val playlist = manifest.a
            val startTimeUs = playlist.h
            Objects.toString(playlist.b)
            val dateTime = findManifestDateTime(manifest)
            if (dateTime != null) {
                // parse throws on text that does not match dateFormat. A null result is passed on
                // as a null start time.
                val date = dateFormat.parse(dateTime)
                onScheduledStart(date?.time)
            }
            val tags = parseManifestTags(manifest)
            if (tags.containsKey("X-CONFERENCE-STARTTIME")) {
                // The key was checked just before, so !! only fails if the tag is mapped to null.
                val date = dateFormat.parse(tags["X-CONFERENCE-STARTTIME"]!!)
                onConferenceStart(date?.time)
            }
            if (tags.containsKey("X-VIEWER-COUNT")) {
                // A non-numeric viewer count tag throws from toInt.
                onViewerCount(tags["X-VIEWER-COUNT"]!!.toInt())
            }
            if (tags.containsKey("X-WSS-POP-URL")) {
                val popUrl = tags["X-WSS-POP-URL"]
                // skip the value while it is still the unsubstituted placeholder
                if (!(popUrl != null && popUrl.contains("\$wss_pop_url\$"))) {
                    onPopUrl(tags["X-WSS-POP-URL"]!!)
                }
            }
        }
    }
}
