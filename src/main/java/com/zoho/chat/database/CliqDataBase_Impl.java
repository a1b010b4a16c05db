/*
 * Implements the app's Room database over four tables: media_data_sync, zoho_applets,
 * zoho_applet_details and media_gallery_data. Room calls createOpenHelper, which wraps an inner
 * delegate in a RoomOpenHelper at schema version 3. Through that delegate, tables are created,
 * dropped on a destructive migration, and checked against the expected schema on open. The same
 * four table names appear in the create and drop statements, in the invalidation tracker and in
 * clearAllTables, and must stay in step. Five getters each build one DAO per database instance on
 * first use and cache it in a volatile field.
 */
package com.zoho.chat.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.media2.AppletDao;
import app.media2.AppletDaoImpl;
import app.media2.AppletDetailsDao;
import app.media2.AppletDetailsDaoImpl;
import app.media2.MediaDao;
import app.media2.MediaDao_Impl;
import app.media2.MediaDeleteDao;
import app.media2.MediaDeleteDaoImpl;
import app.media2.MediaSyncDao;
import app.media2.MediaSyncDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;

/**
 * Concrete database returned for CliqDataBase; each volatile field below starts null and is filled
 * at most once by its getter, under the lock on this instance.
 */
public final class CliqDataBase_Impl extends CliqDataBase {

    /**
     * Cache for getMediaDataDao(); volatile so a thread taking the unlocked fast path sees a fully
     * built MediaDeleteDaoImpl, never a half-published one.
     */
    public volatile MediaDeleteDao statusTracker;

    /**
     * Cache for getChatDao(), holding the MediaDao_Impl built there; same publication rule as the
     * field above.
     */
    public volatile MediaDao micMuted;

    /**
     * Cache for getMediaGalleryDao(), holding the MediaSyncDaoImpl built there.
     */
    public volatile MediaSyncDao cameraOff;

    /**
     * Cache for getAttachmentDao(), holding the AppletDaoImpl built there.
     */
    public volatile AppletDao screenShareAllowed;

    /**
     * Cache for getSyncDao(), holding the AppletDetailsDaoImpl built there.
     */
    public volatile AppletDetailsDao isDialing;

    /**
     * Empties every row of all four tables but keeps the tables, their indexes and
     * room_master_table, then compacts the file.
     */
    @Override
    public void clearAllTables() {
        // Room's check fails here when called on the main thread, unless the database was built to
        // allow main-thread queries.
        this.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = this.getOpenHelper().getWritableDatabase();
        try {
            // If any DELETE throws, setTransactionSuccessful is skipped and the endTransaction in
            // finally rolls back all four, so the tables are either all emptied or all left as
            // they were.
            this.beginTransaction();
            // The shown schema declares no foreign keys, so these four deletes can run in any
            // order; a table added to the schema must also be added to this list and to the
            // tracker in createInvalidationTracker().
            writableDatabase.execSQL("DELETE FROM `media_data_sync`");
            writableDatabase.execSQL("DELETE FROM `zoho_applets`");
            writableDatabase.execSQL("DELETE FROM `zoho_applet_details`");
            writableDatabase.execSQL("DELETE FROM `media_gallery_data`");
            this.setTransactionSuccessful();
        }
        finally {
            this.endTransaction();
            // Runs even after a failed delete because it sits in finally; the checkpoint copies
            // write-ahead-log pages into the main file, and the cursor is closed at once since
            // only the side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer transaction that the endTransaction above did not close.
            if(!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    /**
     * Registers the four tables whose writes are reported to observers; the two empty maps mean no
     * shadow tables and no views are tracked.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "media_data_sync", "zoho_applets", "zoho_applet_details", "media_gallery_data");
    }

    /**
     * Builds the low-level open helper; its callback is the RoomOpenHelper, so the open, create
     * and upgrade events all pass through the delegate defined inline below.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 3 is compared with the file's stored version to decide on create, upgrade or
        // plain open; the two hash strings passed after the delegate are compared with the
        // identity_hash row, and a mismatch stops the open.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // pk_id is filled by SQLite when inserted as null; the unique index on the next
                // line lets only one row exist per ch_id and media_category_type pair, so a second
                // row with the same pair hits a UNIQUE constraint.
                db.execSQL("CREATE TABLE IF NOT EXISTS `media_data_sync` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ch_id` TEXT NOT NULL, `media_category_type` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `next_token` TEXT)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_media_data_sync_ch_id_media_category_type` ON `media_data_sync` (`ch_id`, `media_category_type`)");
                // Keyed by appletId; the unique index on that same column on the next line is also
                // part of the expected schema, so dropping it would fail validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `zoho_applets` (`appletId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `creator` TEXT, `photo_id` TEXT, `permission` INTEGER, `execution_type` TEXT, `level` TEXT, `store_app_id` TEXT, `extension` TEXT, `teams` TEXT, PRIMARY KEY(`appletId`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_zoho_applets_appletId` ON `zoho_applets` (`appletId`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `zoho_applet_details` (`appletId` TEXT NOT NULL, `tabs` TEXT, `active_tab` TEXT, `cache_id` TEXT, PRIMARY KEY(`appletId`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_zoho_applet_details_appletId` ON `zoho_applet_details` (`appletId`)");
                // One row per message_uid; nine columns are NOT NULL, so inserts that leave any of
                // them null are rejected by SQLite.
                db.execSQL("CREATE TABLE IF NOT EXISTS `media_gallery_data` (`ch_id` TEXT NOT NULL, `message_uid` TEXT NOT NULL, `sender_name` TEXT NOT NULL, `sender_id` TEXT NOT NULL, `message_type` INTEGER NOT NULL, `s_time` INTEGER NOT NULL, `attachment_id` TEXT, `has_thumbnail` INTEGER, `filename_or_msg` TEXT NOT NULL, `size` INTEGER, `meta` TEXT, `content_type` TEXT, `sync` INTEGER NOT NULL, PRIMARY KEY(`message_uid`))");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_media_gallery_data_message_uid` ON `media_gallery_data` (`message_uid`)");
                // Holds the schema identity used by the hash check described at the delegate;
                // INSERT OR REPLACE on a fixed id keeps exactly one row, overwritten on each
                // create.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'566897732ddfea49e27619e2e8389341\')");
            }

            // Drops the four data tables but not room_master_table, then tells each registered
            // callback that a destructive migration happened.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `media_data_sync`");
                db.execSQL("DROP TABLE IF EXISTS `zoho_applets`");
                db.execSQL("DROP TABLE IF EXISTS `zoho_applet_details`");
                db.execSQL("DROP TABLE IF EXISTS `media_gallery_data`");
                // Stays null when no callbacks were registered; the size is read once, so the loop
                // walks the list as it stood at that moment.
                List callbacks = CliqDataBase_Impl.this.mCallbacks;
                if(callbacks != null) {
                    int size = callbacks.size();
                    for(int i = 0; i < size; ++i) {
                        CliqDataBase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            // Table creation is done in createAllTables; this only passes the event to each
            // registered callback in list order.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List callbacks = CliqDataBase_Impl.this.mCallbacks;
                if(callbacks != null) {
                    int size = callbacks.size();
                    for(int i = 0; i < size; ++i) {
                        CliqDataBase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored before the tracker and the callbacks run, so code they reach
                // can already use it.
                CliqDataBase_Impl.this.mDatabase = db;
                // Sets up change tracking on this connection so the tables registered in
                // createInvalidationTracker start reporting writes.
                CliqDataBase_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = CliqDataBase_Impl.this.mCallbacks;
                if(callbacks != null) {
                    int size = callbacks.size();
                    for(int i = 0; i < size; ++i) {
                        CliqDataBase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            // Nothing needs to run after migrations for this schema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration step, so migrations do not run while those triggers
                // are in place.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares each table found in the database with the schema this class expects.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Only galleryResult reaches the final return; every mismatch returns at once, so
                // checking stops at the first bad table, in the order media_data_sync,
                // zoho_applets, zoho_applet_details, media_gallery_data.
                RoomOpenHelper.ValidationResult galleryResult;
                RoomOpenHelper.ValidationResult appletDetailsResult;
                RoomOpenHelper.ValidationResult appletsResult;
                RoomOpenHelper.ValidationResult mediaDataSyncResult;
                HashMap<String, TableInfo.Column> mediaDataSyncColumns = new HashMap<>(5);
                // Arguments are name, SQL type, not-null flag and primary-key position: pk_id is
                // NOT NULL and position 1, the only key column, while 0 marks a column outside the
                // key; the default value is null.
                mediaDataSyncColumns.put("pk_id", new TableInfo.Column("pk_id", "INTEGER", true, 1, null, 1));
                mediaDataSyncColumns.put("ch_id", new TableInfo.Column("ch_id", "TEXT", true, 0, null, 1));
                mediaDataSyncColumns.put("media_category_type", new TableInfo.Column("media_category_type", "INTEGER", true, 0, null, 1));
                mediaDataSyncColumns.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, 1));
                // The foreign key set compared below is empty, matching the schema.
                mediaDataSyncColumns.put("next_token", new TableInfo.Column("next_token", "TEXT", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> mediaDataSyncForeignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> mediaDataSyncIndices = new HashSet<>(1);
                // The unique flag, column list and ASC orders must all match the CREATE UNIQUE
                // INDEX statement for ch_id and media_category_type.
                TableInfo.Index mediaDataSyncIndex = new TableInfo.Index("index_media_data_sync_ch_id_media_category_type", true, Arrays.asList("ch_id", "media_category_type"), Arrays.asList("ASC", "ASC"));
                mediaDataSyncIndices.add(mediaDataSyncIndex);
                TableInfo mediaDataSyncExpected = new TableInfo("media_data_sync", mediaDataSyncColumns, mediaDataSyncForeignKeys, mediaDataSyncIndices);
                TableInfo.Companion tableInfoReader = TableInfo.Companion;
                // Reads the table's actual columns, foreign keys and indexes from the open
                // database; this reader is reused for the other three tables.
                TableInfo mediaDataSyncFound = tableInfoReader.read(db, "media_data_sync");
                // Equality needs every column, foreign key and index to agree; for example, if
                // next_token were NOT NULL in the file, its not-null flag would differ and the
                // else branch would report this table.
                if(mediaDataSyncExpected.equals(mediaDataSyncFound)) {
                    HashMap<String, TableInfo.Column> appletsColumns = new HashMap<>(11);
                    appletsColumns.put("appletId", new TableInfo.Column("appletId", "TEXT", true, 1, null, 1));
                    appletsColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                    appletsColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                    appletsColumns.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, 1));
                    appletsColumns.put("photo_id", new TableInfo.Column("photo_id", "TEXT", false, 0, null, 1));
                    appletsColumns.put("permission", new TableInfo.Column("permission", "INTEGER", false, 0, null, 1));
                    appletsColumns.put("execution_type", new TableInfo.Column("execution_type", "TEXT", false, 0, null, 1));
                    appletsColumns.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, 1));
                    appletsColumns.put("store_app_id", new TableInfo.Column("store_app_id", "TEXT", false, 0, null, 1));
                    appletsColumns.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, 1));
                    appletsColumns.put("teams", new TableInfo.Column("teams", "TEXT", false, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> appletsForeignKeys = new HashSet<>(0);
                    HashSet<TableInfo.Index> appletsIndices = new HashSet<>(1);
                    TableInfo.Index appletsIndex = new TableInfo.Index("index_zoho_applets_appletId", true, Arrays.asList("appletId"), Arrays.asList("ASC"));
                    appletsIndices.add(appletsIndex);
                    TableInfo appletsExpected = new TableInfo("zoho_applets", appletsColumns, appletsForeignKeys, appletsIndices);
                    // Compared with the eleven columns and one index built above.
                    TableInfo appletsFound = tableInfoReader.read(db, "zoho_applets");
                    if(appletsExpected.equals(appletsFound)) {
                        HashMap<String, TableInfo.Column> appletDetailsColumns = new HashMap<>(4);
                        appletDetailsColumns.put("appletId", new TableInfo.Column("appletId", "TEXT", true, 1, null, 1));
                        appletDetailsColumns.put("tabs", new TableInfo.Column("tabs", "TEXT", false, 0, null, 1));
                        appletDetailsColumns.put("active_tab", new TableInfo.Column("active_tab", "TEXT", false, 0, null, 1));
                        appletDetailsColumns.put("cache_id", new TableInfo.Column("cache_id", "TEXT", false, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> appletDetailsForeignKeys = new HashSet<>(0);
                        HashSet<TableInfo.Index> appletDetailsIndices = new HashSet<>(1);
                        TableInfo.Index appletDetailsIndex = new TableInfo.Index("index_zoho_applet_details_appletId", true, Arrays.asList("appletId"), Arrays.asList("ASC"));
                        appletDetailsIndices.add(appletDetailsIndex);
                        TableInfo appletDetailsExpected = new TableInfo("zoho_applet_details", appletDetailsColumns, appletDetailsForeignKeys, appletDetailsIndices);
                        // Compared with the four columns and one index built above.
                        TableInfo appletDetailsFound = tableInfoReader.read(db, "zoho_applet_details");
                        if(appletDetailsExpected.equals(appletDetailsFound)) {
                            HashMap<String, TableInfo.Column> galleryColumns = new HashMap<>(13);
                            galleryColumns.put("ch_id", new TableInfo.Column("ch_id", "TEXT", true, 0, null, 1));
                            galleryColumns.put("message_uid", new TableInfo.Column("message_uid", "TEXT", true, 1, null, 1));
                            galleryColumns.put("sender_name", new TableInfo.Column("sender_name", "TEXT", true, 0, null, 1));
                            galleryColumns.put("sender_id", new TableInfo.Column("sender_id", "TEXT", true, 0, null, 1));
                            galleryColumns.put("message_type", new TableInfo.Column("message_type", "INTEGER", true, 0, null, 1));
                            galleryColumns.put("s_time", new TableInfo.Column("s_time", "INTEGER", true, 0, null, 1));
                            galleryColumns.put("attachment_id", new TableInfo.Column("attachment_id", "TEXT", false, 0, null, 1));
                            galleryColumns.put("has_thumbnail", new TableInfo.Column("has_thumbnail", "INTEGER", false, 0, null, 1));
                            galleryColumns.put("filename_or_msg", new TableInfo.Column("filename_or_msg", "TEXT", true, 0, null, 1));
                            galleryColumns.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
                            galleryColumns.put("meta", new TableInfo.Column("meta", "TEXT", false, 0, null, 1));
                            galleryColumns.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, 1));
                            galleryColumns.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, 1));
                            HashSet<TableInfo.ForeignKey> galleryForeignKeys = new HashSet<>(0);
                            HashSet<TableInfo.Index> galleryIndices = new HashSet<>(1);
                            TableInfo.Index galleryIndex = new TableInfo.Index("index_media_gallery_data_message_uid", true, Arrays.asList("message_uid"), Arrays.asList("ASC"));
                            galleryIndices.add(galleryIndex);
                            TableInfo galleryExpected = new TableInfo("media_gallery_data", galleryColumns, galleryForeignKeys, galleryIndices);
                            // Last table checked; its thirteen columns include the nine NOT NULL
                            // ones declared in createAllTables.
                            TableInfo galleryFound = tableInfoReader.read(db, "media_gallery_data");
                            if(galleryExpected.equals(galleryFound)) {
                                galleryResult = new RoomOpenHelper.ValidationResult(true, null);
                            }
                            else {
                                // The message prints both the expected and the found table so the
                                // differing column or index can be seen; a false result makes
                                // RoomOpenHelper refuse to open the database.
                                galleryResult = new RoomOpenHelper.ValidationResult(false, "media_gallery_data(com.zoho.chat.database.entities.MediaGalleryData).\n Expected:\n" + galleryExpected + "\n Found:\n" + galleryFound);
                                return galleryResult;
                            }
                        }
                        else {
                            appletDetailsResult = new RoomOpenHelper.ValidationResult(false, "zoho_applet_details(com.zoho.chat.database.entities.ZohoAppletDetails).\n Expected:\n" + appletDetailsExpected + "\n Found:\n" + appletDetailsFound);
                            return appletDetailsResult;
                        }
                    }
                    else {
                        appletsResult = new RoomOpenHelper.ValidationResult(false, "zoho_applets(com.zoho.chat.database.entities.ZohoApplets).\n Expected:\n" + appletsExpected + "\n Found:\n" + appletsFound);
                        return appletsResult;
                    }
                }
                else {
                    mediaDataSyncResult = new RoomOpenHelper.ValidationResult(false, "media_data_sync(com.zoho.chat.database.entities.MediaDataSync).\n Expected:\n" + mediaDataSyncExpected + "\n Found:\n" + mediaDataSyncFound);
                    return mediaDataSyncResult;
                }
                // Reached only when all four tables matched, so this is the success result set
                // above.
                return galleryResult;
            }
        }, "566897732ddfea49e27619e2e8389341", "d7a061474eabbc157ab019e05085b8c9");
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        // The name and factory come from the Room configuration, so the file location and SQLite
        // backend are chosen where the database is built.
        builder.name(configuration.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration openHelperConfig = builder.build();
        return configuration.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    /**
     * Returns an empty list, so this class adds no automatic migration steps for any version
     * change.
     */
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto migration spec classes are required, so the map passed to getAutoMigrations() can be empty.
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        typeConverters.put(MediaDao.class, Collections.emptyList());
        typeConverters.put(MediaSyncDao.class, Collections.emptyList());
        typeConverters.put(AppletDao.class, Collections.emptyList());
        typeConverters.put(AppletDetailsDao.class, Collections.emptyList());
        typeConverters.put(MediaDeleteDao.class, Collections.emptyList());
        return typeConverters;
    }

    /**
     * Double-checked locking: the fast path reads the volatile field without a lock; if two
     * threads both see null, the second to enter the synchronized block finds the field already
     * set and returns the same instance.
     */
    @Override // com.zoho.chat.database.CliqDataBase
    public MediaDeleteDao getMediaDataDao() {
        if(this.statusTracker != null) {
            return this.statusTracker;
        }
        synchronized(this) {
            if(this.statusTracker == null) {
                this.statusTracker = new MediaDeleteDaoImpl(this);
            }
            return this.statusTracker;
        }
    }

    /**
     * Same lazy pattern; returns the MediaDao_Impl held in micMuted.
     */
    @Override // com.zoho.chat.database.CliqDataBase
    public MediaDao getChatDao() {
        if(this.micMuted != null) {
            return this.micMuted;
        }
        synchronized(this) {
            if(this.micMuted == null) {
                this.micMuted = new MediaDao_Impl(this);
            }
            return this.micMuted;
        }
    }

    /**
     * Same lazy pattern; returns the MediaSyncDaoImpl held in cameraOff.
     */
    @Override // com.zoho.chat.database.CliqDataBase
    public MediaSyncDao getMediaGalleryDao() {
        if(this.cameraOff != null) {
            return this.cameraOff;
        }
        synchronized(this) {
            if(this.cameraOff == null) {
                this.cameraOff = new MediaSyncDaoImpl(this);
            }
            return this.cameraOff;
        }
    }

    /**
     * Same lazy pattern; returns the AppletDaoImpl held in screenShareAllowed.
     */
    @Override // com.zoho.chat.database.CliqDataBase
    public AppletDao getAttachmentDao() {
        if(this.screenShareAllowed != null) {
            return this.screenShareAllowed;
        }
        synchronized(this) {
            if(this.screenShareAllowed == null) {
                this.screenShareAllowed = new AppletDaoImpl(this);
            }
            return this.screenShareAllowed;
        }
    }

    /**
     * Same lazy pattern; returns the AppletDetailsDaoImpl held in isDialing.
     */
    @Override // com.zoho.chat.database.CliqDataBase
    public AppletDetailsDao getSyncDao() {
        if(this.isDialing != null) {
            return this.isDialing;
        }
        synchronized(this) {
            if(this.isDialing == null) {
                this.isDialing = new AppletDetailsDaoImpl(this);
            }
            return this.isDialing;
        }
    }
}
