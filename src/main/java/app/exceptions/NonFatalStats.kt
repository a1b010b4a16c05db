/*
 * Room entity holding non-fatal exception statistics for a device, user and session, with counts,
 * timestamps, message text, a JSON payload and retry bookkeeping.
 */
package app.exceptions

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NonFatalStats(
    @JvmField val deviceRowId : Int,
    @JvmField val userRowId : Int,
    @JvmField val sessionId : Long
){
    /**
     * Left at 0 so that Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var rowId: Int = 0

    @JvmField var crashCount: Int = 0
    @JvmField var totalTime: Long = 0
    @JvmField var stackCount: Int = 0
    @JvmField var firstTimestamp: Long = 0
    @JvmField var lastTimestamp: Long = 0
    @JvmField var message: String = ""
    @JvmField var nonFatalJson: String = ""
    @JvmField var syncFailedCounter: Int = 0
    @JvmField var sessionStartTime: Long = 0L
    @JvmField var retryCount: Int = 0
    @JvmField var firstAttemptTimestamp: Long = 0L
    @JvmField var lastAttemptTimestamp: Long = 0L
}
