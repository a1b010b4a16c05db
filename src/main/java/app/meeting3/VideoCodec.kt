/*
 * Names each video codec's MIME type.
 */
package app.meeting3

/**
 * Simple codec mapping
 */
enum class VideoCodec(val mimeType: String) {
    VP8("video/VP8"),
    VP9("video/VP9"),
    H264("video/H264"),
    AV1("video/AV1");

    companion object {
        /**
         * Trims and case-insensitively matches entry names: " vp9 " gives VP9, while null or
         * unmatched input gives null.
         */
        fun fromName(name: String?): VideoCodec? {
            val trimmed = name?.trim()
            return entries.firstOrNull { it.name.equals(trimmed, ignoreCase = true) }
        }
    }
}
