package app.media2;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import app.media4.MediaDataSync;
import app.media4.MediaGalleryData;

/**
 * Room DAO of a chat's media gallery (media_gallery_data) and of how far back each chat and media
 * category has been fetched (media_data_sync); MediaDao_Impl holds the statements.
 */
@Dao
public interface MediaDao {
    @Insert(onConflict = REPLACE)
    void insertMediaData(MediaGalleryData mediaData);

    @Insert(onConflict = REPLACE)
    void insertMediaDataList(List<MediaGalleryData> mediaData);

    @Insert(onConflict = REPLACE)
    void insertMediaDataSync(MediaDataSync mediaData);

    @Update
    void updateMediaData(MediaGalleryData mediaData);

    @Update
    void updateMediaDataSync(MediaDataSync mediaDataSync);

    @Query("DELETE FROM media_gallery_data WHERE message_uid=:messageId")
    void deleteMediaByMessageUid(String messageId);

    @Query("DELETE FROM media_data_sync WHERE ch_id = :chatId")
    void deleteMediaDataSync(String chatId);

    @Query("DELETE FROM media_gallery_data WHERE ch_id = :chatId")
    void deleteGalleryByChatId(String chatId);

    /** Forgets a chat's gallery: its rows and its sync marks. */
    @Transaction
    default void clearChatMedia(String chatId) {
        deleteGalleryByChatId(chatId);
        deleteMediaDataSync(chatId);
    }

    @Query("UPDATE media_gallery_data SET sync = 1 WHERE s_time >= :start AND s_time <= :end AND ch_id = :chatId and message_type = :type")
    void markSynced(long start, long end, String chatId, int type);

    @Query("DELETE FROM media_gallery_data where sync = 1 AND s_time >= :start AND s_time <= :end and ch_id = :chatId and message_type = :type")
    void deleteSyncedMedia(long start, long end, String chatId, int type);

    /**
     * Makes the stored rows of one chat and type within the time span of a fetched page the
     * page's rows: the stored ones are flagged, the page is written over them (a row of the page
     * replaces its flagged copy), and what is still flagged, gone from the server, is deleted.
     */
    @Transaction
    default void syncMediaData(List<MediaGalleryData> list, String chatId, int type) {
        if (list.isEmpty()) return;
        long start = Long.MAX_VALUE;
        long end = Long.MIN_VALUE;
        for (MediaGalleryData item : list) {
            start = Math.min(start, item.getSTime());
            end = Math.max(end, item.getSTime());
        }
        markSynced(start, end, chatId, type);
        insertMediaDataList(list);
        deleteSyncedMedia(start, end, chatId, type);
    }

    @Query("SELECT * FROM media_gallery_data WHERE ch_id=:chId and message_uid=:messageUid")
    MediaGalleryData getMediaData(String messageUid, String chId);

    @Query("SELECT * FROM media_gallery_data WHERE ch_id=:chId and message_type = :categoryType and s_time >=(SELECT start_time FROM media_data_sync where ch_id=:chId and media_category_type=:categoryType) ORDER BY s_time DESC")
    List<MediaGalleryData> getMediaGalleryData(String chId, int categoryType);

    @Query("SELECT * FROM media_gallery_data WHERE ch_id=:chId ORDER BY s_time DESC")
    LiveData<List<MediaGalleryData>> observeMediaGalleryData(String chId);

    @Query("SELECT * FROM media_gallery_data WHERE ch_id=:chId and message_type = :categoryType and s_time >=(SELECT start_time FROM media_data_sync where ch_id=:chId and media_category_type=:categoryType) ORDER BY s_time DESC")
    LiveData<List<MediaGalleryData>> observeMediaGalleryDataByType(String chId, Integer categoryType);

    @Query("SELECT * from media_data_sync WHERE ch_id=:chId and media_category_type=:categoryType")
    MediaDataSync getMediaDataSync(String chId, int categoryType);
}
