package app.feedback3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class DownloadTask(
    val start: Int,
    val end: Int,
) {
    /**
     * Room replaces a 0 key on insert with a generated value.
     */
    @PrimaryKey(autoGenerate = true)
    var retries: Int = 0
    var progress: Int = 0
    var timestamp: Long = -1L
    var name: String = ""
    var path: String = ""
}
