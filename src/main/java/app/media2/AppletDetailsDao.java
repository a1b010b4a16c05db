/*
 * Declares the Room data-access contract for per-applet detail rows holding tabs, active tab and
 * cache id. It covers insert-or-replace, two partial updates keyed by appletId, a live and a
 * one-shot lookup by LIKE, and deletes by exact id or of all rows.
 */
package app.media2;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.media4.AppletDetails;

@Dao
public interface AppletDetailsDao {
    @Insert(onConflict = REPLACE)
    void insert(@NotNull AppletDetails appletDetails);

    /**
     * Changes only tabs and cache_id and leaves active_tab as it was; exact = matching means a
     * null appletId updates nothing.
     */
    @Query("UPDATE zoho_applet_details SET tabs = :tabs, cache_id = :cache_id WHERE appletId = :appletId")
    void updateTabsAndCacheId(@Nullable String appletId, @Nullable String tabs, @Nullable String cache_id);

    @Query("UPDATE zoho_applet_details SET tabs = :tabs, active_tab = :active_tab, cache_id = :cache_id WHERE appletId = :appletId")
    void updateTabsActiveTabAndCacheId(@Nullable String appletId, @Nullable String tabs, @Nullable String active_tab, @Nullable String cache_id);

    @Query("SELECT * FROM zoho_applet_details WHERE appletId LIKE :appletId")
    @NotNull LiveData<AppletDetails> observeByAppletId(@Nullable String appletId);

    @Query("SELECT * FROM zoho_applet_details WHERE appletId LIKE :appletId")
    @NotNull AppletDetails findByAppletId(@Nullable String appletId);

    @Query("DELETE FROM zoho_applet_details WHERE appletId = :appletId")
    void deleteByAppletId(@Nullable String appletId);

    @Query("DELETE FROM zoho_applet_details")
    void deleteAll();
}
