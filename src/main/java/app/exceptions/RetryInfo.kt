/*
 * Retry count and attempt timestamps, each nullable so any may be absent.
 */
package app.exceptions

data class RetryInfo(
    var retryCount: Int?,
    var firstAttemptTimestamp: Long?,
    var lastAttemptTimestamp: Long?
) {

}
