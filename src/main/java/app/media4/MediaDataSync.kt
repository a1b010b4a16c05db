/*
 * Room row tracking media sync progress, one per chat and media category pair under the unique
 * index, with a start time and a nullable next token.
 */
package app.media4

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "media_data_sync", indices = [Index(value = ["ch_id","media_category_type"], unique = true)])
class MediaDataSync(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "pk_id")
    val pkId: Int,

    @ColumnInfo(name = "ch_id")
    val chatId: String,

    @ColumnInfo(name = "media_category_type")
    val mediaCategoryType : Int,

    @ColumnInfo(name = "start_time")
    val startTime: Long,

    @ColumnInfo(name = "next_token")
    val nextToken : String?
)
