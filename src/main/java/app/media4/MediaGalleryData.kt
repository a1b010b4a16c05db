/*
 * Room entity for one gallery item per message, keyed by message uid, holding sender, time,
 * attachment, content and sync fields.
 */
package app.media4

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "media_gallery_data",
    indices = [Index(value = ["message_uid"], unique = true)])
data class MediaGalleryData(
    @ColumnInfo("ch_id")
    val chatId: String,

    @PrimaryKey
    @ColumnInfo("message_uid")
    val msgUid: String,

    @ColumnInfo("sender_name")
    val senderName: String,

    @ColumnInfo("sender_id")
    val senderId: String,

    @ColumnInfo("message_type")
    val messageType: Int,

    @ColumnInfo("s_time")
    val sTime: Long,

    @ColumnInfo("attachment_id")
    val attachmentId: String?,

    @ColumnInfo("has_thumbnail")
    val hasThumbNail: Int?,

    @ColumnInfo("filename_or_msg")
    val fileNameOrMsg: String,

    @ColumnInfo("size")
    val size: Long?,

    @ColumnInfo("meta")
    val meta: String?,

    @ColumnInfo("content_type")
    val contentType : String?,

    @ColumnInfo("sync")
    var sync: Int
) {
    @Ignore
    var localPath: String? = null

    /**
     * Also not stored, so it is false on each loaded row until set in memory.
     */
    @Ignore
    var downloaded: Boolean = false

    /**
     * Lists every constructor property but neither ignored field.
     */
    override fun toString(): String {
        return "MediaGalleryData(chatId=$chatId, msgUid=$msgUid, senderName=$senderName, senderId=$senderId, messageType=$messageType, sTime=$sTime, attachmentId=$attachmentId, hasThumbNail=$hasThumbNail, fileNameOrMsg=$fileNameOrMsg, size=$size, meta=$meta, contentType=$contentType, sync=$sync)"
    }
}
