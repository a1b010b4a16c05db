package app.feedback3

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ReaderState(val index: Int) {
    /**
     * Room assigns this key on insert when it is 0, so new rows start at 0.
     */
    @PrimaryKey(autoGenerate = true)
    var position: Int = 0
    var loading: Boolean = false
    var visible: Boolean = false
    var enabled: Boolean = false
    var pageSize: Int = 0
    var title: String = ""
}
