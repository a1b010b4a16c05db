/*
 * Declares two Room reads of the media_data_sync table keyed by chat id.
 */
package app.media2;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Query;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media4.MediaDataSync;

@Dao
public interface MediaSyncDao {
    /**
     * Returns all of one chat's rows, sorted by category type.
     */
    @Query("SELECT * from media_data_sync WHERE ch_id=:chatId order by media_category_type")
    @Nullable
    List<MediaDataSync> getSyncsByChat(@NonNull String chatId);

    /**
     * Returns the row for one chat and category.
     */
    @Query("SELECT * from media_data_sync WHERE ch_id=:chatId and media_category_type=:categoryType")
    @Nullable
    MediaDataSync getSyncByChatAndCategory(@NonNull String chatId, int categoryType);
}
