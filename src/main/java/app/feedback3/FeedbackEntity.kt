package app.feedback3

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One feedback waiting to be sent, a row of the FeedbackEntity table; FeedbackDaoImpl reads and
 * writes its fields directly.
 */
@Entity
class FeedbackEntity(
    @JvmField val deviceRowId: Int,
    @JvmField val userRowId: Int,
) {
    /**
     * Room replaces a 0 key on insert with a generated value.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var rowId: Int = 0
    @JvmField var syncFailedCounter: Int = 0
    @JvmField var feedbackId: Long = -1L
    @JvmField var feedInfoJson: String = ""
    @JvmField var guestMam: String = ""
}
