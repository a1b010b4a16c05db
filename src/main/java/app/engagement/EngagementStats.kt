package app.engagement

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal data class EngagementStats(
    val deviceRowId: Int,
    val userRowId: Int,
){

    /**
     * Left at 0 so Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0

     var lastSyncTime: Long = 0L

     /**
      * Defaults to an empty string rather than null.
      */
     var errorMessage: String = ""

     var failureCount: Int = 0

     var syncAttempts: Int = 0

     var firstSeenTime: Long = 0L

     var lastUpdateTime: Long = 0L
}
