package app.engagement

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
internal data class EngagementStats(
    @JvmField val deviceRowId: Int,
    @JvmField val userRowId: Int,
){

    /**
     * Stays 0 until Room assigns a value on insert, because autoGenerate treats 0 as unset.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var rowId: Int = 0

     @JvmField var lastSyncTime: Long = 0L

     @JvmField var errorMessage: String = ""

     @JvmField var failureCount: Int = 0

     @JvmField var syncAttempts: Int = 0

     @JvmField var firstSeenTime: Long = 0L

     @JvmField var lastUpdateTime: Long = 0L
}
