/*
 * Mutable data class: zuid, uniqueID, hasMore and request are required, while the other four
 * fields may be null.
 */
package meeting.model

data class NetworkRequestLog(
    var zuid: String,
    var uniqueID: String,
    var hasMore: Boolean,
    var request: String,
    var lastUpdatedTime: String?,
    var loadMoreTime: String?,
    var loadMoreIndex: Int?,
    var filter: String?,
)
