/*
 * Shows a live, colour-coded readout of call transport statistics in a fragment, and also sends
 * byte totals to the analytics logger. Stats arrive through the StatsListener callback
 * onStatsReady and are cached per media API name in statsByApi. They are then formatted into spans
 * on the main dispatcher, and a posted runnable writes them into the RtcStatsBinding views through
 * the private extension setters at the bottom. onCreateView must run first, because it seeds
 * statsByApi with empty video, audio and screen-share entries and sets binding, which the
 * view-updating methods read. The detailsVisible flag, flipped by the switch button, both hides
 * the stats panel and stops onStatsReady from rebuilding it.
 */
package app.ixvalor.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.RtcStatsBinding
import app.http.ClockSync
import app.meeting.api.AnalyticsLogger
import app.socket.SocketStatus
import app.talk.MediaConnStats
import app.talk.MediaType2
import app.talk.WsStats
import app.util3.AppUtils
import com.zoho.meeting.AppResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import session.signaling.ConnectionStatus
import session.signaling.StatsListener

/**
 * Implements StatsListener so each stats report reaches onStatsReady; the public setters below
 * push single values such as bitrates, visibility and REMB state outside that report.
 */
class DebugInfoFragment : Fragment(), StatsListener {



    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException, so the
     * rate setters and the subrVisible and rembEnabled setters may only be called once the view
     * exists; updateIceStatus checks isInitialized itself.
     */
    lateinit var binding: RtcStatsBinding

    /**
     * Latest stats per media API name, paired as connection stats and QoS stats. Each report
     * overwrites only its own API's entry and the readers then use all three entries, so one API's
     * last values stay in use until that API reports again.
     */
    val statsByApi: HashMap<String, Pair<MediaConnStats, MediaConnStats.QosStats>> = HashMap()

    /**
     * Starts true; toggleDetails flips it, and onStatsReady builds nothing while it is false.
     */
    var detailsVisible = true



    /** Sums up the data used per channel and hands it to the analytics logger. */
    @SuppressLint("SetTextI18n")
    fun reportDataUsage(
        reporterId: String?,
        apiName: String?,
        wsStats: WsStats,
        mediaStats: MediaConnStats?,
        qosStats: MediaConnStats.QosStats?
    ) {
        // Any exception in the body, such as from the !! lookups below, is only printed, and
        // logDataUsage is then not called.
        try {
            // A report is stored only when reporterId is non-null. Yet the map key is apiName,
            // which is cast with as String and throws if null. As in onStatsReady, a null
            // qosStats is not stored.
            if (reporterId != null && mediaStats != null && qosStats != null) {
                (statsByApi as MutableMap<String, Pair<MediaConnStats, MediaConnStats.QosStats?>>)[apiName as String] =
                    Pair(mediaStats, qosStats)
            }

            // Every value stored here is an Int, held as Any for the logger's map type.
            val dataUsage = HashMap<AnalyticsLogger.DataUsageKey, Any>()

            // The !! throws if the video key is absent; only onCreateView seeds it.
            val videoApi = statsByApi[MediaType2.VIDEO.apiName]!!
            val audioApi = statsByApi[MediaType2.AUDIO.apiName]!!
            // Unlike the video and audio lookups, a missing screen-share entry falls back to a
            // newly built pair instead of aborting the report.
            val screenShareApi = statsByApi[MediaType2.SS.apiName]
                ?: Pair(MediaConnStats(), MediaConnStats.QosStats())

            // The HTTPS figure is ClockSync.base plus ClockSync.delta, the same sum onStatsReady
            // shows on the HTTPS line, here converted to Int.
            val httpsUsage = (ClockSync.base + ClockSync.delta).toInt()
            val wsUsage = wsStats.totalBytes.toInt()
            val videoUpload = videoApi.first.getUploadStats().binaryBytesTransmitted.toInt()
            val videoDownload = videoApi.first.getDownloadStats().binaryBytesTransmitted.toInt()
            val audioUpload = audioApi.first.getUploadStats().binaryBytesTransmitted.toInt()
            val audioDownload = audioApi.first.getDownloadStats().binaryBytesTransmitted.toInt()
            val screenShareUpload = screenShareApi.first.getUploadStats().binaryBytesTransmitted.toInt()
            // Screen-share download is read from wsStats.screenShareDownloadBytes, while
            // screen-share upload above comes from the RTC upload counter.
            val screenShareDownload = wsStats.screenShareDownloadBytes.toInt()
            // The total is summed after each conversion to Int, so it uses Int arithmetic, which
            // wraps past Int.MAX_VALUE. For example, 1000 HTTPS, 2000 WS and 500 for each of the
            // six media counts give 6000.
            val totalUsage = httpsUsage + wsUsage + videoUpload + videoDownload + audioUpload + audioDownload +
                    screenShareUpload + screenShareDownload

            dataUsage[AnalyticsLogger.DataUsageKey.HTTPS_DATA_USAGE] = httpsUsage
            dataUsage[AnalyticsLogger.DataUsageKey.WS_DATA_USAGE] = wsUsage
            dataUsage[AnalyticsLogger.DataUsageKey.VIDEO_UPLOAD_DATA_USAGE] = videoUpload
            dataUsage[AnalyticsLogger.DataUsageKey.VIDEO_DOWNLOAD_DATA_USAGE] = videoDownload
            dataUsage[AnalyticsLogger.DataUsageKey.AUDIO_UPLOAD_DATA_USAGE] = audioUpload
            dataUsage[AnalyticsLogger.DataUsageKey.AUDIO_DOWNLOAD_DATA_USAGE] = audioDownload
            dataUsage[AnalyticsLogger.DataUsageKey.SS_UPLOAD_DATA_USAGE] = screenShareUpload
            dataUsage[AnalyticsLogger.DataUsageKey.SS_DOWNLOAD_DATA_USAGE] = screenShareDownload
            dataUsage[AnalyticsLogger.DataUsageKey.TOTAL_DATA_USAGE] = totalUsage

            // A fresh map is built and logged on every call, with each of the nine keys set
            // exactly once.
            AnalyticsLogger.logDataUsage(dataUsage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Caches the reporting API's stats, rebuilds every panel line from the three cached entries
     * plus wsStats and ClockSync, and hands them all to setAllTexts in a single posted runnable.
     */
    @SuppressLint("SetTextI18n")
    override fun onStatsReady(
        reporterApiName: String?,
        wsStats: WsStats,
        mediaStats: MediaConnStats?,
        qosStats: MediaConnStats.QosStats?,
        connectionStatus: ConnectionStatus
    ) {
        // These checks run on the caller's thread before the coroutine is launched: nothing is
        // built while state is saved, while the panel is hidden or while the fragment is not
        // added.
        if (!isStateSaved && detailsVisible && isAdded) {
            // The span building runs in a GlobalScope coroutine on Dispatchers.Main, and the view
            // writes are posted again below.
            GlobalScope.launch(Dispatchers.Main) {
                // Any exception here is logged at debug level under the tag onStatsReady, and the
                // views keep their previous texts.
                try {
                    if (reporterApiName != null && mediaStats != null && qosStats != null) {
                        statsByApi[reporterApiName] = Pair(mediaStats, qosStats)
                    }

                    // All three lookups use !!, so here a missing screen-share entry aborts the
                    // whole update, unlike in reportDataUsage.
                    val videoApi = statsByApi[MediaType2.VIDEO.apiName]!!
                    val audioApi = statsByApi[MediaType2.AUDIO.apiName]!!
                    val screenShareApi = statsByApi[MediaType2.SS.apiName]!!

                    // Only the appended value carries the ForegroundColorSpan. The flag 0x21
                    // equals Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later does not
                    // take the colour. This line uses the audio thresholds of bitrateColor.
                    val aubrText = SpannableStringBuilder("AUBR - ").append(
                        formatRate(audioApi.second.getMaxUploadBitrateValue()),
                        ForegroundColorSpan(bitrateColor(audioApi.second.getMaxUploadBitrateValue(), true)), 0x21U.toInt()
                    )

                    // Uses the video thresholds, with isAudio set to false.
                    val vubrText = SpannableStringBuilder("VUBR - ").append(
                        formatRate(videoApi.second.getMaxUploadBitrateValue()),
                        ForegroundColorSpan(bitrateColor(videoApi.second.getMaxUploadBitrateValue(), false)), 0x21U.toInt()
                    )

                    // RTT is printed raw with an ms suffix and coloured by rttColor; for example,
                    // 320 shows as "320ms" in orange.
                    val audioRttText = SpannableStringBuilder("ARTT - ").append(
                        "${audioApi.first.rtt}ms",
                        ForegroundColorSpan(rttColor(audioApi.first.rtt)), 0x21U.toInt()
                    )

                    val videoRttText = SpannableStringBuilder("VRTT - ").append(
                        "${videoApi.first.rtt}ms",
                        ForegroundColorSpan(rttColor(videoApi.first.rtt)), 0x21U.toInt()
                    )

                    // ssAckDelayValue is divided by 1000.0 with an s suffix, so 1500 shows as
                    // "1.5s". It is a plain String, with no span.
                    val ssAckDelayText = "SSAcDel - ${wsStats.ssAckDelayValue / 1000.0}s"

                    // The byte total covers five RTC counters: video and audio in both directions,
                    // and screen-share upload only.
                    val rtcStatsBytes =
                        videoApi.first.getUploadStats().binaryBytesTransmitted +
                                videoApi.first.getDownloadStats().binaryBytesTransmitted +
                                audioApi.first.getUploadStats().binaryBytesTransmitted +
                                audioApi.first.getDownloadStats().binaryBytesTransmitted +
                                screenShareApi.first.getUploadStats().binaryBytesTransmitted

                    // The RTC speed sums textBytesTransmitted over the same five counters;
                    // formatSpeed receives it as a Float below.
                    val rtcStatsBytesPerSecond =
                        videoApi.first.getUploadStats().textBytesTransmitted +
                                videoApi.first.getDownloadStats().textBytesTransmitted +
                                audioApi.first.getUploadStats().textBytesTransmitted +
                                audioApi.first.getDownloadStats().textBytesTransmitted +
                                screenShareApi.first.getUploadStats().textBytesTransmitted

                    val wssStatsBytes = wsStats.totalBytes
                    // computeBytesPerSecond is called once per report, and its result feeds both
                    // the WS line and the Total line.
                    val wssStatsBytesPerSecond = wsStats.computeBytesPerSecond()

                    // The same sum as in reportDataUsage, kept unconverted here.
                    val httpsStatsBytes = ClockSync.base + ClockSync.delta

                    // let returns its last expression, and SpannableStringBuilder.append returns
                    // the builder itself, so vuStats is the whole span. Layout: totalBytes, then
                    // "(", the formatted binary bytes, "/", the bold speed of
                    // textBytesTransmitted, and "/ W x H )" from the upload size.
                    val vuStats = "VU  - ".let {
                        val span = SpannableStringBuilder(it).append(
                            "${videoApi.first.getUploadStats().totalBytes}(${AppUtils.formatBytes(videoApi.first.getUploadStats().binaryBytesTransmitted)}/"
                        )
                        span.append(
                            AppUtils.formatSpeed(videoApi.first.getUploadStats().textBytesTransmitted),
                            StyleSpan(Typeface.BOLD), 0x21U.toInt()
                        )
                        span.append("/ ${videoApi.first.getVideoStats().uploadSize().x} x ${videoApi.first.getVideoStats().uploadSize().y} )")
                    }

                    // Layout: lastUpdateTime, then in parentheses the QoS upload loss % and
                    // ssAckDelayValue %, both coloured by percentColor, then binaryBytesValue via
                    // levelColor, and lastAckTime via dropColor after a dash. SUL, VDL, AUL and
                    // ADL repeat this for their own API and direction.
                    val vulStats = "VUL - ".let {
                        val span = SpannableStringBuilder(it).append(
                            "${videoApi.first.getUploadStats().lastUpdateTime}("
                        )
                        span.append("${videoApi.second.getUploadLossValue()}%",
                            ForegroundColorSpan(percentColor(videoApi.second.getUploadLossValue())), 0x21U.toInt()
                        )
                        span.append("/")
                        span.append("${videoApi.first.getUploadStats().ssAckDelayValue}%",
                            ForegroundColorSpan(percentColor(videoApi.first.getUploadStats().ssAckDelayValue)), 0x21U.toInt())
                        span.append("/")
                        span.append(videoApi.first.getUploadStats().binaryBytesValue.toString(),
                            ForegroundColorSpan(levelColor(videoApi.first.getUploadStats().binaryBytesValue)), 0x21U.toInt()
                        )
                        span.append("-")
                        span.append(videoApi.first.getUploadStats().lastAckTime.toString(),
                            ForegroundColorSpan(dropColor(videoApi.first.getUploadStats().lastAckTime)), 0x21U.toInt()
                        )
                        span.append(")")
                    }

                    // Same layout as VU, built from the screen-share upload stats and the
                    // screen-share upload size.
                    val suStats = "SU  - ".let {
                        val span = SpannableStringBuilder(it).append(
                            "${screenShareApi.first.getUploadStats().totalBytes}(${AppUtils.formatBytes(screenShareApi.first.getUploadStats().binaryBytesTransmitted)}/"
                        )
                        span.append(
                            AppUtils.formatSpeed(screenShareApi.first.getUploadStats().textBytesTransmitted),
                            StyleSpan(Typeface.BOLD), 0x21U.toInt()
                        )
                        span.append("/ ${screenShareApi.first.getVideoStats().uploadSize().x} x ${screenShareApi.first.getVideoStats().uploadSize().y} )")
                    }

                    // Screen-share counterpart of VUL, with the loss value taken from the
                    // screen-share QoS entry.
                    val sulStats = "SUL - ".let {
                        val span = SpannableStringBuilder(it).append(
                            "${screenShareApi.first.getUploadStats().lastUpdateTime}("
                        )
                        span.append("${screenShareApi.second.getUploadLossValue()}%",
                            ForegroundColorSpan(percentColor(screenShareApi.second.getUploadLossValue())), 0x21U.toInt()
                        )
                        span.append("/")
                        span.append("${screenShareApi.first.getUploadStats().ssAckDelayValue}%",
                            ForegroundColorSpan(percentColor(screenShareApi.first.getUploadStats().ssAckDelayValue)),
                            0x21U.toInt()
                        )
                        span.append("/")
                        span.append(screenShareApi.first.getUploadStats().binaryBytesValue.toString(),
                            ForegroundColorSpan(levelColor(screenShareApi.first.getUploadStats().binaryBytesValue)),
                            0x21U.toInt()
                        )
                        span.append("-")
                        span.append(screenShareApi.first.getUploadStats().lastAckTime.toString(),
                            ForegroundColorSpan(dropColor(screenShareApi.first.getUploadStats().lastAckTime)),
                            0x21U.toInt()
                        )
                        span.append(")")
                    }

                    // Download side of VU, with the size taken from downloadSize.
                    val vdStats = "VD  - ".let {
                        val span = SpannableStringBuilder(it).append(
                            "${videoApi.first.getDownloadStats().totalBytes}(${AppUtils.formatBytes(videoApi.first.getDownloadStats().binaryBytesTransmitted)}/"
                        )
                        span.append(
                            AppUtils.formatSpeed(videoApi.first.getDownloadStats().textBytesTransmitted),
                            StyleSpan(Typeface.BOLD), 0x21U.toInt()
                        )
                        span.append("/ ${videoApi.first.getVideoStats().downloadSize().x} x ${videoApi.first.getVideoStats().downloadSize().y} )")
                    }

                    // Same layout as VUL, using getDownloadLossValue and the video download stats.
                    val vdlStats = "VDL - ".let {
                        val span = SpannableStringBuilder(it).append(
                            "${videoApi.first.getDownloadStats().lastUpdateTime}("
                        )
                        span.append("${videoApi.second.getDownloadLossValue()}%",
                            ForegroundColorSpan(percentColor(videoApi.second.getDownloadLossValue())), 0x21U.toInt()
                        )
                        span.append("/")
                        span.append("${videoApi.first.getDownloadStats().ssAckDelayValue}%",
                            ForegroundColorSpan(percentColor(videoApi.first.getDownloadStats().ssAckDelayValue)), 0x21U.toInt())
                        span.append("/")
                        span.append(videoApi.first.getDownloadStats().binaryBytesValue.toString(),
                            ForegroundColorSpan(levelColor(videoApi.first.getDownloadStats().binaryBytesValue)), 0x21U.toInt()
                        )
                        span.append("-")
                        span.append(videoApi.first.getDownloadStats().lastAckTime.toString(),
                            ForegroundColorSpan(dropColor(videoApi.first.getDownloadStats().lastAckTime)), 0x21U.toInt()
                        )
                        span.append(")")
                    }

                    // The audio lines leave out the resolution part and close right after the bold
                    // speed.
                    val auStats = "AU  - ".let {
                        val span = SpannableStringBuilder(it).append(
                            "${audioApi.first.getUploadStats().totalBytes}(${AppUtils.formatBytes(audioApi.first.getUploadStats().binaryBytesTransmitted)}/"
                        )
                        span.append(AppUtils.formatSpeed(audioApi.first.getUploadStats().textBytesTransmitted),
                            StyleSpan(Typeface.BOLD), 0x21U.toInt()
                        )
                        span.append(")")
                    }

                    val aulStats = "AUL - ".let {
                        val span = SpannableStringBuilder(it).append(
                            "${audioApi.first.getUploadStats().lastUpdateTime}("
                        )
                        span.append("${audioApi.second.getUploadLossValue()}%",
                            ForegroundColorSpan(percentColor(audioApi.second.getUploadLossValue())), 0x21U.toInt()
                        )
                        span.append("/")
                        span.append("${audioApi.first.getUploadStats().ssAckDelayValue}%",
                            ForegroundColorSpan(percentColor(audioApi.first.getUploadStats().ssAckDelayValue)), 0x21U.toInt())
                        span.append("/")
                        span.append(audioApi.first.getUploadStats().binaryBytesValue.toString(),
                            ForegroundColorSpan(levelColor(audioApi.first.getUploadStats().binaryBytesValue)), 0x21U.toInt()
                        )
                        span.append("-")
                        span.append(audioApi.first.getUploadStats().lastAckTime.toString(),
                            ForegroundColorSpan(dropColor(audioApi.first.getUploadStats().lastAckTime)), 0x21U.toInt()
                        )
                        span.append(")")
                    }

                    // Download side of AU, built from the audio download stats.
                    val adStats = "AD  - ".let {
                        val span = SpannableStringBuilder(it).append(
                            "${audioApi.first.getDownloadStats().totalBytes}(${AppUtils.formatBytes(audioApi.first.getDownloadStats().binaryBytesTransmitted)}/"
                        )
                        span.append(AppUtils.formatSpeed(audioApi.first.getDownloadStats().textBytesTransmitted),
                            StyleSpan(Typeface.BOLD), 0x21U.toInt()
                        )
                        span.append(")")
                    }

                    val adlStats = "ADL - ".let {
                        val span = SpannableStringBuilder(it).append(
                            "${audioApi.first.getDownloadStats().lastUpdateTime}("
                        )
                        span.append("${audioApi.second.getDownloadLossValue()}%",
                            ForegroundColorSpan(percentColor(audioApi.second.getDownloadLossValue())), 0x21U.toInt()
                        )
                        span.append("/")
                        span.append("${audioApi.first.getDownloadStats().ssAckDelayValue}%",
                            ForegroundColorSpan(percentColor(audioApi.first.getDownloadStats().ssAckDelayValue)),
                            0x21U.toInt()
                        )
                        span.append("/")
                        span.append(audioApi.first.getDownloadStats().binaryBytesValue.toString(),
                            ForegroundColorSpan(levelColor(audioApi.first.getDownloadStats().binaryBytesValue)),
                            0x21U.toInt()
                        )
                        span.append("-")
                        span.append(audioApi.first.getDownloadStats().lastAckTime.toString(),
                            ForegroundColorSpan(dropColor(audioApi.first.getDownloadStats().lastAckTime)),
                            0x21U.toInt()
                        )
                        span.append(")")
                    }

                    // A plain String with no span; AppUtils.formatBytes does the unit formatting.
                    val httpsStats = "HTTPS - ${AppUtils.formatBytes(httpsStatsBytes)}"

                    val rtcStats =
                        SpannableStringBuilder("RTC - ").append(
                            "${AppUtils.formatBytes(rtcStatsBytes)}/"
                        ).append(
                            AppUtils.formatSpeed(rtcStatsBytesPerSecond.toFloat()),
                            StyleSpan(Typeface.BOLD),
                            0x21U.toInt()
                        )

                    val wssStats = SpannableStringBuilder("WS - ").append(
                        "${AppUtils.formatBytes(wssStatsBytes)}/"
                    ).append(
                        AppUtils.formatSpeed(wssStatsBytesPerSecond.toFloat()),
                        StyleSpan(Typeface.BOLD),
                        0x21U.toInt()
                    )

                    // The byte total adds the RTC, WS and HTTPS figures, but the speed adds only
                    // the RTC and WS figures, since there is no HTTPS rate.
                    val totalStats = SpannableStringBuilder("Total - ").append(
                        "${AppUtils.formatBytes(rtcStatsBytes + wssStatsBytes + httpsStatsBytes)}/"
                    ).append(
                        AppUtils.formatSpeed((rtcStatsBytesPerSecond + wssStatsBytesPerSecond).toFloat()),
                        StyleSpan(Typeface.BOLD),
                        0x21U.toInt()
                    )

                    // The video upload and download ssAckDelay values go through formatRate, so
                    // they are divided by 8000; for example, 80000 shows as "10.0 KB/s".
                    val bweOutStats = formatRate(videoApi.first.getUploadStats().ssAckDelay.toInt())
                    val bweInStats = formatRate(videoApi.first.getDownloadStats().ssAckDelay.toInt())


                    // One posted runnable writes every view on the UI thread, so the panel changes
                    // in a single pass.
                    binding.debugSwitch?.post {
                        setAllTexts(
                            aubrText,
                            vubrText,
                            audioRttText,
                            videoRttText,
                            ssAckDelayText,
                            vuStats,
                            vulStats,
                            suStats,
                            sulStats,
                            vdStats,
                            vdlStats,
                            auStats,
                            aulStats,
                            adStats,
                            adlStats,
                            httpsStats,
                            rtcStats,
                            wssStats,
                            totalStats,
                            bweOutStats.toString(),
                            bweInStats
                        )
                    }
                } catch (e: Exception) {
                    Log.d("onStatsReady", "Error", e)
                }

            }
        }
    }

    /**
     * Builds the socket and ICE lines from connectionStatus on the caller's thread, without the
     * added and visibility checks that onStatsReady makes, and posts them only if binding has been
     * set.
     */
    fun updateIceStatus(connectionStatus: ConnectionStatus) {
        val wsStatus = connectionStatus.socketStatus
        val wsStatusText = wsStatus?.toString() ?: " - "
        // A null status shows " - " in black. Otherwise, statuses that compare after
        // SocketStatus.OPEN are red, and OPEN and those before it are green.
        val wssSpannableText = SpannableStringBuilder("WSS - ").append(wsStatusText,
            ForegroundColorSpan(
                if (wsStatus == null) Color.BLACK
                else if (wsStatus.compareTo(SocketStatus.OPEN) > 0) redColor else greenColor
            ),
            0x21U.toInt()
        )

        // iceType is interpolated as it is, so a null prints "null", and this line gets no colour.
        val iceType = "ICE_TYPE - ${connectionStatus.iceType}"

        val iceTypeTextBuilder = SpannableStringBuilder(iceType)

        // A null ICE state shows "-" and is coloured black by iceStateColor.
        val audioIceBuilder = SpannableStringBuilder("A_ICE - ").append(
            connectionStatus.iceStateAudio ?: "-",
            ForegroundColorSpan(iceStateColor(connectionStatus.iceStateAudio)),
            0x21U.toInt()
        )

        val videoIceBuilder = SpannableStringBuilder("V_ICE - ").append(
            connectionStatus.iceStateVideo ?: "-",
            ForegroundColorSpan(iceStateColor(connectionStatus.iceStateVideo)),
            0x21U.toInt()
        )

        val screenShareIceBuilder = SpannableStringBuilder("SS_ICE - ").append(
            connectionStatus.iceStateScreenShare ?: "-",
            ForegroundColorSpan(iceStateColor(connectionStatus.iceStateScreenShare)),
            0x21U.toInt()
        )

        // The spans are always built; they are dropped if the view has not been created yet.
        if (this::binding.isInitialized) {
            binding.debugSwitch?.post {
                setIceStatusTexts(
                    wssSpannableText,
                    iceTypeTextBuilder,
                    audioIceBuilder,
                    videoIceBuilder,
                    screenShareIceBuilder
                )
            }
        }
    }

    /**
     * The SUBR and VUBR setters use the video colour thresholds. The AUBR setter uses the audio
     * thresholds, as onStatsReady does.
     */
    fun setSubrRate(i: Int) {
        // i is read as bits per second; for example, 48000 gives "6.0 KB/s" in red, since 48 kbps
        // falls in the video band 16..63.
        val subrText = SpannableStringBuilder("SUBR - ").append(
            formatRate(i),
            ForegroundColorSpan(bitrateColor(i, false)),
            0x21U.toInt()
        )

        // Writes the same view that subrVisible shows or hides.
        binding.subscriberRttStatus?.post { setSubrText(subrText) }
    }

    fun setAubrRate(i: Int) {
        // With the audio thresholds, 48000 gives 48 kbps and green, while 12000 gives 12 kbps and
        // red.
        val aubrText = SpannableStringBuilder("AUBR - ").append(
            formatRate(i),
            ForegroundColorSpan(bitrateColor(i, true)),
            0x21U.toInt()
        )

        // onStatsReady writes the same audioUbrStatus view, so whichever posts last wins.
        binding.audioUbrStatus?.post { setAubrText(aubrText) }
    }

    fun setVubrRate(i: Int) {
        // For example, 200000 gives "25.0 KB/s" in green, since 200 kbps is above 128.
        val vubrText = SpannableStringBuilder("VUBR - ").append(
            formatRate(i),
            ForegroundColorSpan(bitrateColor(i, false)),
            0x21U.toInt()
        )

        // Shares videoUbrStatus with onStatsReady's VUBR line.
        binding.videoUbrStatus?.post { setVubrText(vubrText) }
    }

    /**
     * Controls the subscriber RTT, screen-share ICE and screen-share packet views. A post happens
     * only when the value changes, but the field is always stored; the initial false hides nothing
     * until the value changes.
     */
    var subrVisible: Boolean = false
        set(value) {
            if (field != value) {
                binding.subscriberRttStatus?.post { setSubrVisibility(value) }
            }

            field = value
        }

    /**
     * A post happens only on change, so the REMB view keeps its layout text until the first change
     * to true.
     */
    var rembEnabled: Boolean = false
        set(value) {
            if (field != value) {
                binding.rembStatus?.post { setRembText(value) }
            }

            field = value
        }



    /**
     * Divides bits per second by 8000 to show kilobytes per second as a Float; for example, 64000
     * shows as "8.0 KB/s".
     */
    private fun formatRate(i: Int): String {
        return "${i / 8000.0f} KB/s"
    }

    /**
     * kbps uses integer division, so 15999 becomes 15. Audio: 0 is black, 7..17 red, 40..128
     * green, and everything else, including 1..6, 18..39, above 128 and negatives, is orange.
     * Video: 0 is black, 16..63 red, 64..128 orange, and anything else, including 1..15 and above
     * 128, is green.
     */
    private fun bitrateColor(bitsPerSecond: Int, isAudio: Boolean): Int {
        val kbps = bitsPerSecond / 1000

        return if (isAudio) {
            when {
                kbps == 0 -> Color.BLACK
                kbps in 7..17 -> redColor
                kbps in 40..128 -> greenColor
                else -> orangeColor
            }
        } else {
            when {
                kbps == 0 -> Color.BLACK
                kbps in 16..63 -> redColor
                kbps in 64..128 -> orangeColor
                else -> greenColor
            }
        }
    }

    /**
     * The bands are in milliseconds and inclusive: 0..300 is green, 301..500 orange, and anything
     * else, including negatives, red.
     */
    private fun rttColor(rtt: Int): Int {
        return when {
            rtt in 0..300 -> greenColor
            rtt in 301..500 -> orangeColor
            else -> redColor
        }
    }

    /**
     * Matching is exact and case-sensitive. A null state is black, and any unlisted state such as
     * "FAILED" or a lower-case "connected" is red.
     */
    private fun iceStateColor(state: String?): Int {
        return state?.let {
            when (it) {
                "NEW" -> Color.CYAN
                "CHECKING", "GATHERING", "CLOSED" -> Color.BLUE
                "CONNECTED" -> greenColor
                "COMPLETE", "COMPLETED" -> greenColor
                "DISCONNECTED" -> orangeColor
                else -> redColor
            }
        } ?: Color.BLACK
    }

    /**
     * Initialised at construction, before any method runs, even though they are declared after the
     * functions that use them.
     */
    val greenColor = Color.parseColor("#2f9b5a")

    val orangeColor = Color.parseColor("#f09125")

    val redColor = Color.RED

    /**
     * 0 is green, 1 is orange, and any other value, including negatives, is red.
     */
    private fun levelColor(level: Int): Int {
        return when (level) {
            0 -> greenColor
            1 -> orangeColor
            else -> redColor
        }
    }

    /**
     * The ranges are closed and the first match wins, so 3.0 is green and 6.0 orange. Values above
     * 6, below 0 and NaN are red.
     */
    private fun percentColor(percent: Float): Int {
        return when {
            percent in 0f..3f -> greenColor
            percent in 3f..6f -> orangeColor
            else -> redColor
        }
    }

    /**
     * The reverse of levelColor: 0 is red, 1 is orange, and anything else is green.
     */
    private fun dropColor(drop: Int): Int {
        return when (drop) {
            0 -> redColor
            1 -> orangeColor
            else -> greenColor
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, which resets the cached stats to empty pairs and makes the
        // !! lookups succeed before the first report.
        statsByApi[MediaType2.VIDEO.apiName] =
            Pair(MediaConnStats(), MediaConnStats.QosStats())
        statsByApi[MediaType2.AUDIO.apiName] =
            Pair(MediaConnStats(), MediaConnStats.QosStats())
        statsByApi[MediaType2.SS.apiName] =
            Pair(MediaConnStats(), MediaConnStats.QosStats())

        // Inflated without attaching to container; the Fragment attaches the returned statsRoot
        // itself.
        binding = RtcStatsBinding.inflate(inflater, container, false)

        return binding.statsRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wired here rather than in onCreateView, since the view now exists.
        binding.debugSwitch.setOnClickListener { toggleDetails(it) }
    }

}

/**
 * These are private top-level extensions, so they can reach only the fragment's public members,
 * such as binding and detailsVisible.
 */
private fun DebugInfoFragment.setAubrText(
    aubrText: SpannableStringBuilder
) {
    binding.audioUbrStatus.setText(aubrText)
}

private fun DebugInfoFragment.setIceStatusTexts(
    wssSpannableText: SpannableStringBuilder,
    iceTypeTextBuilder: SpannableStringBuilder,
    audioIceBuilder: SpannableStringBuilder,
    videoIceBuilder: SpannableStringBuilder,
    screenShareIceBuilder: SpannableStringBuilder
) {
    // All five ICE and socket views are written together, and only when the wsStatus view is
    // non-null.
    if (binding.wsStatus != null) {
        binding.wsStatus.setText(wssSpannableText)
        binding.iceType.setText(iceTypeTextBuilder)

        binding.audioIceStatus.setText(audioIceBuilder)
        binding.videoIceStatus.setText(videoIceBuilder)
        binding.screenShareIceStatus.setText(screenShareIceBuilder)
    }
}

private fun DebugInfoFragment.setSubrText(
    subrText: SpannableStringBuilder
) {
    binding.subscriberRttStatus.setText(subrText)
}

private fun DebugInfoFragment.setVubrText(
    vubrText: SpannableStringBuilder
) {
    binding.videoUbrStatus.setText(vubrText)
}

private fun DebugInfoFragment.setRembText(value: Boolean) {
    // Writes "REMB - ENABLED" or "REMB - DISABLED".
    binding.rembStatus?.text = "REMB - " + (if (value) "ENABLED" else "DISABLED")
}

private fun DebugInfoFragment.setSubrVisibility(visible: Boolean) {
    val visibility = if (visible) View.VISIBLE else View.GONE

    // Any exception is swallowed, so a failure on one view leaves the views after it unchanged.
    try {
        binding.subscriberRttStatus.visibility = visibility
        binding.screenShareIceStatus.visibility = visibility
        binding.screenSharePacketStats.visibility = visibility
    } catch (_: Exception) {
    }
}

/**
 * While shown, sets ICON_HIDE_DETAILS and hides statsView; while hidden, sets ICON_SHOW_DETAILS
 * and shows it. The flag is flipped between those steps, and onStatsReady reads it on its next
 * report.
 */
private fun DebugInfoFragment.toggleDetails(it: View) {
    var visibility = View.VISIBLE

    if (this.detailsVisible) {
        binding.debugSwitch.setImageResource(AppResources.drawable.ICON_HIDE_DETAILS)

        visibility = View.GONE
    } else {
        binding.debugSwitch.setImageResource(AppResources.drawable.ICON_SHOW_DETAILS)
    }

    this.detailsVisible = !this.detailsVisible
    binding.statsView.visibility = visibility
}

private fun DebugInfoFragment.setAllTexts(
    aubrText: SpannableStringBuilder,
    vubrText: SpannableStringBuilder,
    audioRttText: SpannableStringBuilder,
    videoRttText: SpannableStringBuilder,
    ssAckDelayText: String,
    vuStats: SpannableStringBuilder,
    vulStats: SpannableStringBuilder,
    suStats: SpannableStringBuilder,
    sulStats: SpannableStringBuilder,
    vdStats: SpannableStringBuilder,
    vdlStats: SpannableStringBuilder,
    auStats: SpannableStringBuilder,
    aulStats: SpannableStringBuilder,
    adStats: SpannableStringBuilder,
    adlStats: SpannableStringBuilder,
    httpsStats: String,
    rtcStats: SpannableStringBuilder,
    wssStats: SpannableStringBuilder,
    totalStats: SpannableStringBuilder,
    bweOutStats: String,
    bweInStats: String
) {
    // String arguments go through text and spans through setText. An exception stops the remaining
    // writes and is swallowed, so later views keep their old texts.
    try {
        binding.audioUbrStatus.setText(aubrText)
        binding.videoUbrStatus.setText(vubrText)
        binding.audioRttStatus.setText(audioRttText)
        binding.videoRttStatus.setText(videoRttText)
        binding.screenShareStatus.text = ssAckDelayText
        binding.videoPackets.setText(vuStats)
        binding.videoPacketsLost.setText(vulStats)
        binding.subscriberPackets.setText(suStats)
        binding.subscriberPacketsLost.setText(sulStats)
        binding.videoDataPackets.setText(vdStats)
        binding.videoDataPacketsLost.setText(vdlStats)
        binding.audioPackets.setText(auStats)
        binding.audioPacketsLost.setText(aulStats)
        binding.audioDataPackets.setText(adStats)
        binding.audioDataPacketsLost.setText(adlStats)
        binding.httpsStats.text = httpsStats
        binding.twduStats.setText(rtcStats)
        binding.tmduStats.setText(wssStats)
        binding.tduStats.setText(totalStats)
        binding.outBwe.text = bweOutStats
        binding.inBwe.text = bweInStats
    } catch (_: Exception) {
    }
}
