package app.feedback3

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One file attached to a feedback (feedbackRowId), a row of the AttachmentEntity table;
 * AttachmentDaoImpl reads and writes its fields directly.
 */
@Entity
class AttachmentEntity(@JvmField val feedbackRowId: Int) {
    /**
     * Room assigns this key on insert when it is 0, so new rows start at 0.
     */
    @PrimaryKey(autoGenerate = true)
    @JvmField var rowId: Int = 0
    @JvmField var isLogFile: Boolean = false
    @JvmField var isDiagnosticsFile: Boolean = false
    @JvmField var isImageFile: Boolean = false
    @JvmField var syncFailedCounter: Int = 0
    @JvmField var fileUri: String = ""
}
