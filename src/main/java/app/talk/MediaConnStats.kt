/*
 * Holds per-connection media statistics for a call: packet counters for each direction, RTT and
 * bitrate values, candidate and network type strings, and nested video and audio counters. The
 * companion object keeps bitrate limits and thresholds shared by every instance. It also holds the
 * throttling action names and factory methods that each build a fresh BucketCounter. Each
 * instance's BucketCounter properties are lazy, so a counter is built only when first read and
 * each instance gets its own. The nested QosStats, VideoStats and AudioStats are mutable data
 * classes whose fields are written and read directly, with no locking.
 */
package app.talk

import android.graphics.Point

/**
 * 媒体连接统计：上/下行丢包、RTT、候选类型、网络类型等计数与分段区间。
 */
class MediaConnStats() {

    /**
     * Constants here are compile-time values, while the private vars are single copies shared by
     * all MediaConnStats instances in the process; a setter call changes what every later getter
     * call returns, whichever instance triggered it.
     */
    companion object StatsDefaults {
        const val DEFAULT_TIMEOUT: Int = 4000
        const val DEFAULT_REPORT_INTERVAL: Int = 3000
        const val DEFAULT_POLL_INTERVAL: Int = 1000
        const val CANDIDATE_TYPE_KEY = "CANDIDATE_TYPE"
        const val NETWORK_TYPE_KEY = "NETWORK_TYPE"

        /**
         * Throttling action names all share the THROTTLING_ACTION_ prefix and mostly come in
         * raise/reduce or enable/disable pairs; FORCE_TURN_ACTION has no counterpart.
         */
        const val REDUCE_UPLOAD_VIDEO_BITRATE_ACTION = "THROTTLING_ACTION_REDUCE_UPLOAD_VIDEO_BITRATE"
        const val RAISE_UPLOAD_VIDEO_BITRATE_ACTION = "THROTTLING_ACTION_RAISE_UPLOAD_VIDEO_BITRATE"
        const val RAISE_AUDIO_BITRATE_ACTION = "THROTTLING_ACTION_RAISE_AUDIO_BITRATE"
        const val REDUCE_AUDIO_BITRATE_ACTION = "THROTTLING_ACTION_REDUCE_AUDIO_BITRATE"

        const val RAISE_SS_ACK_DELAY_ACTION = "THROTTLING_ACTION_RAISE_SS_ACK_DELAY"
        const val REDUCE_SS_ACK_DELAY_ACTION = "THROTTLING_ACTION_REDUCE_SS_ACK_DELAY"
        const val ENABLE_VIDEO_ACTION = "THROTTLING_ACTION_ENABLE_VIDEO"
        const val DISABLE_VIDEO_ACTION = "THROTTLING_ACTION_DISABLE_VIDEO"
        const val FORCE_TURN_ACTION = "THROTTLING_ACTION_FORCE_TURN"
        const val RAISE_UPLOAD_SS_BITRATE_ACTION = "THROTTLING_ACTION_RAISE_UPLOAD_SS_BITRATE"
        const val REDUCE_UPLOAD_SS_BITRATE_ACTION = "THROTTLING_ACTION_REDUCE_UPLOAD_SS_BITRATE"
        const val REDUCE_DLD_VIDEO_BITRATE_ACTION = "THROTTLING_ACTION_REDUCE_DLD_VIDEO_BITRATE"
        const val RAISE_DLD_VIDEO_BITRATE_ACTION = "THROTTLING_ACTION_RAISE_DLD_VIDEO_BITRATE"

        const val DIRECTION_UPLOAD = 0
        const val DIRECTION_DOWNLOAD = 1

        /**
         * Upper bitrate limits start at these values and change only through the setters below;
         * the upload video ceiling (1024000) is twice the download one (512000), and the Ss pair
         * is 512000 versus 256000.
         */
        private var maxUploadVideoBitrate = 1024000
        private var maxDownloadVideoBitrate = 512000
        private var maxAudioBitrate = 128000
        private var maxUploadSsBitrate = 512000
        private var maxDownloadSsBitrate = 256000

        /**
         * Lower bounds; lowAudioBitrate (25600) sits under minAudioBitrate (64000), which sits
         * under maxAudioBitrate (128000).
         */
        private var minAudioBitrate = 64000
        private var lowAudioBitrate = 25600
        private var minAckDelay = 16000
        private var minUploadSsBitrate = 64000

        /**
         * By default maxBitrate 40000 is twice minBitrate 20000, and lowBitrateThreshold 8000 is
         * below both.
         */
        private var lowBitrateThreshold = 8000
        private var maxBitrate = 40000
        private var minBitrate = 20000

        fun getMaxBitrate(): Int {
            return maxBitrate
        }

        fun getMinBitrate(): Int {
            return minBitrate
        }

        fun getMaxUploadVideoBitrate(): Int {
            return maxUploadVideoBitrate
        }

        fun getMaxDownloadVideoBitrate(): Int {
            return maxDownloadVideoBitrate
        }

        fun getMaxUploadSsBitrate(): Int {
            return maxUploadSsBitrate
        }

        fun getMaxDownloadSsBitrate(): Int {
            return maxDownloadSsBitrate
        }

        fun getLowBitrateThreshold(): Int {
            return lowBitrateThreshold
        }

        fun getMaxAudioBitrate(): Int {
            return maxAudioBitrate
        }

        fun getMinAckDelay(): Int {
            return minAckDelay
        }

        fun getMinAudioBitrate(): Int {
            return minAudioBitrate
        }

        fun getLowAudioBitrate(): Int {
            return lowAudioBitrate
        }

        fun getMinUploadSsBitrate(): Int {
            return minUploadSsBitrate
        }

        /**
         * Setters store the argument as given with no range check, so nothing here stops a min
         * from being set above its matching max.
         */
        fun setLowAudioBitrate(i: Int) {
            MediaConnStats.lowAudioBitrate = i
        }

        fun setMinUploadSsBitrate(i: Int) {
            MediaConnStats.minUploadSsBitrate = i
        }

        /**
         * Each call returns a new BucketCounter, so callers never share bucket state; the nine
         * pairs run upward from 1 to 10000, each starting one above the previous end (50 then 51).
         */
        fun createRttRanges(): BucketCounter {
            return BucketCounter(
                arrayOf(
                    IndexPair(1, 50),
                    IndexPair(51, 100),
                    IndexPair(101, 200),
                    IndexPair(201, 350),
                    IndexPair(351, 500),
                    IndexPair(501, 1000),
                    IndexPair(1001, 2000),
                    IndexPair(2001, 5000),
                    IndexPair(5001, 10000)
                )
            )
        }

        /**
         * Five pairs covering 1 to 100, whose upper end matches the percent scale that
         * getLossPercent produces.
         */
        fun createLossPercentRanges(): BucketCounter {
            return BucketCounter(
                arrayOf(
                    IndexPair(1, 10),
                    IndexPair(11, 25),
                    IndexPair(26, 50),
                    IndexPair(51, 75),
                    IndexPair(76, 100)
                )
            )
        }

        /**
         * Same upper end as the RTT ranges (10000) but with different breaks, e.g. 1 to 100 then
         * 101 to 250.
         */
        fun createPacketRanges(): BucketCounter {
            return BucketCounter(
                arrayOf(
                    IndexPair(1, 100),
                    IndexPair(101, 250),
                    IndexPair(251, 500),
                    IndexPair(501, 750),
                    IndexPair(751, 1000),
                    IndexPair(1001, 2000),
                    IndexPair(2001, 3000),
                    IndexPair(3001, 5000),
                    IndexPair(5001, 10000)
                )
            )
        }

        fun setMaxBitrate(i: Int) {
            MediaConnStats.maxBitrate = i
        }

        fun setMinBitrate(i: Int) {
            MediaConnStats.minBitrate = i
        }

        fun setMaxUploadVideoBitrate(i: Int) {
            MediaConnStats.maxUploadVideoBitrate = i
        }

        fun setMaxDownloadVideoBitrate(i: Int) {
            MediaConnStats.maxDownloadVideoBitrate = i
        }

        fun setMaxUploadSsBitrate(i: Int) {
            MediaConnStats.maxUploadSsBitrate = i
        }

        fun setMaxDownloadSsBitrate(i: Int) {
            MediaConnStats.maxDownloadSsBitrate = i
        }

        fun setLowBitrateThreshold(i: Int) {
            MediaConnStats.lowBitrateThreshold = i
        }

        fun setMaxAudioBitrate(i: Int) {
            MediaConnStats.maxAudioBitrate = i
        }

        fun setMinAckDelay(i: Int) {
            MediaConnStats.minAckDelay = i
        }

        fun setMinAudioBitrate(i: Int) {
            MediaConnStats.minAudioBitrate = i
        }

        /**
         * Unlike the other factories, the first pair starts at 0 rather than 1; the six pairs end
         * at 100000.
         */
        fun createBitrateRanges(): BucketCounter {
            return BucketCounter(
                arrayOf(
                    IndexPair(0, 1000),
                    IndexPair(1001, 5000),
                    IndexPair(5001, 10000),
                    IndexPair(10001, 20000),
                    IndexPair(20001, 50000),
                    IndexPair(50001, 100000)
                )
            )
        }
    }

    var candidateType = ""
    /**
     * The counter is built on first read of this property, and Kotlin's default lazy mode
     * synchronizes that first build across threads.
     */
    val downloadRanges: BucketCounter by lazy { createRttRanges() }
    val downloadStats = PacketStats()
    var bitrate = 0
    val bitrateRanges: BucketCounter by lazy { createBitrateRanges() }
    val rttRanges: BucketCounter by lazy { createPacketRanges() }
    var packetLoss = 0
    var lastUpdateTime: Long = 0
    var networkType = ""
    var rtt = 0

    val uploadRanges: BucketCounter by lazy { createRttRanges() }
    val uploadStats = PacketStats()

    val videoStats = VideoStats()
    val audioStats = AudioStats()

    /**
     * Output includes only the candidate and network type, both PacketStats, videoStats and rtt;
     * bitrate, packetLoss, lastUpdateTime, audioStats and the bucket counters are left out.
     */
    override fun toString(): String {
        return "MediaConnStats(candidateType='$candidateType', networkType='$networkType', upload=$uploadStats, download=$downloadStats, videoStats=$videoStats, rtt=$rtt)"
    }

    /**
     * Per-direction packet counters; one instance backs uploadStats and another downloadStats,
     * each with its own lazily built bucket counters.
     */
    class PacketStats {
        var jitter = 0
        var delayMs: Long = 0
        val lossPercentRanges: BucketCounter by lazy { createLossPercentRanges() }
        var lossRatio = 0.0f
        var nackCount = 0
        val packetCountRanges: BucketCounter by lazy { createRttRanges() }
        var packetsLost = 0
        var packetsTransmitted: Long = 0
        var roundTripTime = 0
        var retransmissions = 0

        /** 丢包百分比；无丢包或无发送记录时为 0。 */
        fun getLossPercent(): Float {
            // Checking both counts first avoids dividing by zero when nothing has been sent.
            if (packetsLost == 0 || packetsTransmitted == 0L) {
                return 0.0f
            }
            // Both counts are converted to Float before dividing, so 3 lost of 400 sent gives
            // 0.0075 times 100 = 0.75, which is then passed to RoundingUtils.roundFloat with
            // argument 3.
            return RoundingUtils.roundFloat((packetsLost.toFloat() / packetsTransmitted.toFloat()) * 100.0f, 3)
        }

        /**
         * Prints only transmitted, lost and jitter; loss ratio, NACK count, retransmissions, delay
         * and round-trip time are not shown.
         */
        override fun toString(): String {
            return "[ packetsTransmitted $packetsTransmitted , packetsLost $packetsLost , jitter $jitter ]"
        }
    }

    /**
     * QoS 信息。
     *
     * @param uploadLoss 上行丢包比例
     * @param downloadLoss 下行丢包比例
     * @param maxUploadBitrate 最大上行码率
     * @param rtt 往返时间
     * @param ssAckDelay ss ack delay
     */
    data class QosStats(
        /** 上行丢包比例 */
        var uploadLoss: Float = 0f,

        /** 下行丢包比例 */
        var downloadLoss: Float = 0f,

        /** 最大上行码率 */
        var maxUploadBitrate: Int = 0,

        /** 往返时间 */
        var rtt: Int = 0,

        /** ss ack delay */
        var ssAckDelay: Float = 1f
    ) {
        /** 一次更新除 ssAckDelay 以外的字段。 */
        fun update(uploadLoss: Float, downloadLoss: Float, maxUploadBitrate: Int, rtt: Int) {
            // ssAckDelay is left as it is, so it keeps its default of 1 unless it is set directly.
            this.uploadLoss = uploadLoss
            this.downloadLoss = downloadLoss
            this.maxUploadBitrate = maxUploadBitrate
            this.rtt = rtt
        }

        override fun toString(): String {
            return "QoS(uploadLoss=$uploadLoss, downLoadLoss=$downloadLoss, " +
                    "maxUploadBitrate=$maxUploadBitrate, rtt=$rtt, ssAckDelay=$ssAckDelay)"
        }
    }

    /** 视频发送/接收与编码/解码帧数、卡顿等统计。 */
    data class VideoStats(
        /** 累计已发送帧数 */
        var framesSent: Long = 0,
        /** 累计编码帧数 */
        var framesEncoded: Long = 0,
        /** 累计编码关键帧帧数 */
        var keyFramesEncoded: Long = 0,
        /** 上行画质尺寸 */
        var uploadRes: Point = Point(),
        /** 下行画质尺寸 */
        var downloadRes: Point = Point(),

        /** 累计收到帧数 */
        var framesReceived: Long = 0,
        /** 累计解码帧数 */
        var framesDecoded: Long = 0,
        /** 累计丢帧数 */
        var framesDropped: Long = 0,
        /** 累计解码关键帧数 */
        var keyFramesDecoded: Long = 0,

        /** 累计卡顿次数 */
        var freezeCount: Long = 0,
        /** 累计暂停次数 */
        var pauseCount: Long = 0,
        /** 累计总卡顿时长 */
        var totalFreezesDuration: Double = 0.0,
        /** 累计总暂停时长 */
        var totalPausesDuration: Double = 0.0,

        /** 累计总帧时长 */
        var totalFramesDuration: Double? = null
    ) {
        /**
         * Because Point is mutable and data class copy() is shallow, a copied VideoStats shares
         * uploadRes and downloadRes with the original; totalFramesDuration prints as null until it
         * is set.
         */
        override fun toString(): String {
            return "VideoStats(framesSent=$framesSent, framesEncoded=$framesEncoded, " +
                    "keyFramesEncoded=$keyFramesEncoded, uploadRes=$uploadRes, " +
                    "downloadRes=$downloadRes, framesReceived=$framesReceived, " +
                    "framesDecoded=$framesDecoded, framesDropped=$framesDropped, " +
                    "keyFramesDecoded=$keyFramesDecoded, freezeCount=$freezeCount, " +
                    "pauseCount=$pauseCount, totalFreezesDuration=$totalFreezesDuration, " +
                    "totalPausesDuration=$totalPausesDuration, " +
                    "totalFramesDuration=$totalFramesDuration)"
        }
    }

    /**
     * 音频接收与发送统计。
     *
     * @param totalSamplesDuration 累计音频采样时长
     * @param totalSamplesReceived 累计收到音频样本数
     * @param concealedSamples 累计丢包隐藏样本数
     * @param silentConcealedSamples 累计静音丢包隐藏样本数
     * @param concealmentEvents 累计丢包隐藏事件次数
     * @param interruptionCount 累计音频中断次数
     * @param totalInterruptionDuration 累计音频中断总时长
     * @param outgoingAudioLevel 上行音频电平
     * @param outgoingTotalAudioEnergy 上行音频总能量
     */
    data class AudioStats(
        /** 累计音频采样时长 */
        var totalSamplesDuration: Double = 0.0,

        /** 累计收到音频样本数 */
        var totalSamplesReceived: Long = 0,

        /** 累计丢包隐藏样本数 */
        var concealedSamples: Long = 0,

        /** 累计静音丢包隐藏样本数 */
        var silentConcealedSamples: Long = 0,

        /** 累计丢包隐藏事件次数 */
        var concealmentEvents: Long = 0,

        /** 累计音频中断次数 */
        var interruptionCount: Long = 0,

        /** 累计音频中断总时长 */
        var totalInterruptionDuration: Double = 0.0,

        /** 上行音频电平 */
        var outgoingAudioLevel: Double = 0.0,

        /** 上行音频总能量 */
        var outgoingTotalAudioEnergy: Double = 0.0
    ) {
        /**
         * Lists every constructor field in declaration order, so the output carries the same
         * values the data class compares in equals.
         */
        override fun toString(): String {
            return "AudioStats(totalSamplesDuration=$totalSamplesDuration, " +
                    "totalSamplesReceived=$totalSamplesReceived, " +
                    "concealedSamples=$concealedSamples, " +
                    "silentConcealedSamples=$silentConcealedSamples, " +
                    "concealmentEvents=$concealmentEvents, " +
                    "interruptionCount=$interruptionCount, " +
                    "totalInterruptionDuration=$totalInterruptionDuration, " +
                    "outgoingAudioLevel=$outgoingAudioLevel, " +
                    "outgoingTotalAudioEnergy=$outgoingTotalAudioEnergy)"
        }
    }
}
