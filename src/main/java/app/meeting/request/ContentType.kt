/*
 * Kinds of shared content, with a parser that maps upper-case names to values.
 */
package app.meeting.request

enum class ContentType {
    PDF,
    VIDEO,
    PPT,
    LINK,
    IMAGE,
    TEXT,
    DOCUMENT;

    companion object {
        /**
         * Matching is exact and case-sensitive; any unlisted string, such as "pdf", falls back to
         * DOCUMENT, which has no case of its own.
         */
        fun parse(type: String): ContentType {
            return when (type) {
                "PDF" -> PDF
                "PPT" -> PPT
                "LINK" -> LINK
                "TEXT" -> TEXT
                "IMAGE" -> IMAGE
                "VIDEO" -> VIDEO
                else -> DOCUMENT
            }
        }
    }
}
