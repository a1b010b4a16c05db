package app.exceptions

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only the constructor fields take part in data-class equals and hashCode.
 */
@Entity
data class NonFatalStats(
    val deviceRowId : Int,
    val userRowId : Int,
    val sessionId : Long
){
    /**
     * Room assigns rowId on insert while it is 0; equality ignores it.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Int = 0

    var crashCount: Int = 0
    var totalTime: Long = 0
    var stackCount: Int = 0
    var firstTimestamp: Long = 0
    var lastTimestamp: Long = 0
    var message: String = ""
}
