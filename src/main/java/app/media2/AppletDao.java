/*
 * Declares the Room data-access contract for applet rows. It covers insert-or-replace, update, a
 * live list sorted by name ignoring case, single-row lookups by applet id or photo id, and deletes
 * by id or of the whole table.
 */
package app.media2;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.media4.Applet;

@Dao
public interface AppletDao {
    @Insert(onConflict = REPLACE)
    void insert(@NotNull Applet value);

    @Update
    void update(@NotNull Applet value);

    @Query("SELECT * FROM zoho_applets ORDER BY name COLLATE NOCASE ASC")
    @NotNull LiveData<List<Applet>> observeAll();

    /**
     * LIKE makes these lookups case-insensitive for ASCII letters and treats % and _ in the
     * argument as wildcards; a null argument matches no row.
     */
    @Query("SELECT * FROM zoho_applets WHERE appletId LIKE :appletId")
    @Nullable Applet findByAppletId(@Nullable String appletId);

    @Query("SELECT * FROM zoho_applets WHERE photo_id LIKE :photoid")
    @Nullable Applet findByPhotoId(@Nullable String photoid);

    @Query("DELETE FROM zoho_applets WHERE appletId LIKE :appletId")
    void deleteByAppletId(@Nullable String appletId);

    @Query("DELETE FROM zoho_applets")
    void deleteAll();
}
