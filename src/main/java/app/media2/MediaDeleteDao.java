package app.media2;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

/**
 * Room DAO that empties the chat database's media and applet tables, one table per method
 * (MediaDeleteDaoImpl runs each delete in its own transaction).
 */
@Dao
public interface MediaDeleteDao {
    @Query("DELETE from media_gallery_data")
    void clearGalleryData();

    @Query("DELETE FROM zoho_applets")
    void clearApplets();

    @Query("DELETE from media_data_sync")
    void clearSyncData();

    @Query("DELETE FROM zoho_applet_details")
    void clearAppletDetails();

    /**
     * Empties all four tables; the implementation wraps the calls in one transaction.
     */
    @Transaction
    default void clearAll() {
        clearGalleryData();
        clearApplets();
        clearSyncData();
        clearAppletDetails();
    }
}
