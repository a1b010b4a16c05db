package meeting.wms

/** Which messages MeetingWms hands to its string callback: only Hashtable ones, or all. */
enum class WmsMessageFormat {
    HASH_TABLE,
    ALL
}
