/*
 * Pairs each resolution label with a fixed width-by-height pixel size.
 */
package meeting.session.presenter

enum class VideoResolution(
    val label: String,
    val pixelSize: Pair<Int, Int>
) {
    VIDEO_360p("360p", Pair(640, 360)),
    VIDEO_480p("480p", Pair(640, 480)),
    VIDEO_720p("720p", Pair(1280, 720));

    companion object {
        /**
         * Exact, case-sensitive match; any other string, such as "1080p" or "720P", returns 360p,
         * not the 720p default.
         */
        fun fromLabel(name: String): VideoResolution = when (name) {
            "360p" -> VIDEO_360p
            "480p" -> VIDEO_480p
            "720p" -> VIDEO_720p
            else   -> VIDEO_360p
        }

        val smallest: VideoResolution get() = VIDEO_360p

        fun defaultResolution(): VideoResolution = VIDEO_720p

        fun getAllResolutions(): List<VideoResolution> = values().toList()
    }
}
