package com.zoho.chat.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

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

import helpers.MessageFormatter;
import helpers.SetFactory;
import helpers.SqlExecutor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;

public final class CliqDataBase_Impl extends CliqDataBase {

    public volatile MediaDeleteDao statusTracker;

    public volatile MediaDao micMuted;

    public volatile MediaSyncDao cameraOff;

    public volatile AppletDao screenShareAllowed;

    public volatile AppletDetailsDao isDialing;

    /**
     * Empties all four tables in one block. The WAL checkpoint and VACUUM afterwards are
     * housekeeping on the same connection.
     */
    @Override
    public void f() {
        this.c();
        gg.d_2 writableDatabase = this.s().getWritableDatabase();
        try {
            this.e();
            // The shown schema declares no foreign keys, so these four deletes can run in any
            // order; a table added to the schema must also be added to this list and to the
            // tracker in i().
            writableDatabase.K2("DELETE FROM `media_data_sync`");
            writableDatabase.K2("DELETE FROM `zoho_applets`");
            writableDatabase.K2("DELETE FROM `zoho_applet_details`");
            writableDatabase.K2("DELETE FROM `media_gallery_data`");
            this.Q();
        }
        finally {
            this.k();
            // The FULL checkpoint runs in the finally block, so it runs even when a delete fails.
            // The cursor it returns is closed at once, because only the side effect matters.
            writableDatabase.d4("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside an open transaction, so the VACUUM stays outside the
            // try block and runs only when the checked state allows it.
            if(!writableDatabase.x4()) {
                writableDatabase.K2("VACUUM");
            }
        }
    }

    @Override
    public InvalidationTracker i() {
        HashMap<String, String> shadowTables = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // These table names must match the CREATE statements below exactly. A table left out here
        // will never signal changes to observers.
        return new InvalidationTracker(this, shadowTables, viewTables, "media_data_sync", "zoho_applets", "zoho_applet_details", "media_gallery_data");
    }

    @Override
    public gg.f_2 j(DatabaseConfiguration configuration) {
        // Room schema version 3. Raising it without a migration path makes the open helper take
        // its destructive or failing path instead of validating.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void a(gg.d_2 db) {
                // The unique index on ch_id and media_category_type allows at most one sync row
                // per channel and category pair. A second insert for the same pair conflicts.
                SqlExecutor.a(db, "CREATE TABLE IF NOT EXISTS `media_data_sync` (`pk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ch_id` TEXT NOT NULL, `media_category_type` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `next_token` TEXT)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_media_data_sync_ch_id_media_category_type` ON `media_data_sync` (`ch_id`, `media_category_type`)", "CREATE TABLE IF NOT EXISTS `zoho_applets` (`appletId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `creator` TEXT, `photo_id` TEXT, `permission` INTEGER, `execution_type` TEXT, `level` TEXT, `store_app_id` TEXT, `extension` TEXT, `teams` TEXT, PRIMARY KEY(`appletId`))", "CREATE UNIQUE INDEX IF NOT EXISTS `index_zoho_applets_appletId` ON `zoho_applets` (`appletId`)");
                // In media_gallery_data, message_uid is the primary key, so each message appears
                // at most once. The sync column is NOT NULL and needs a value on every insert.
                SqlExecutor.a(db, "CREATE TABLE IF NOT EXISTS `zoho_applet_details` (`appletId` TEXT NOT NULL, `tabs` TEXT, `active_tab` TEXT, `cache_id` TEXT, PRIMARY KEY(`appletId`))", "CREATE UNIQUE INDEX IF NOT EXISTS `index_zoho_applet_details_appletId` ON `zoho_applet_details` (`appletId`)", "CREATE TABLE IF NOT EXISTS `media_gallery_data` (`ch_id` TEXT NOT NULL, `message_uid` TEXT NOT NULL, `sender_name` TEXT NOT NULL, `sender_id` TEXT NOT NULL, `message_type` INTEGER NOT NULL, `s_time` INTEGER NOT NULL, `attachment_id` TEXT, `has_thumbnail` INTEGER, `filename_or_msg` TEXT NOT NULL, `size` INTEGER, `meta` TEXT, `content_type` TEXT, `sync` INTEGER NOT NULL, PRIMARY KEY(`message_uid`))", "CREATE UNIQUE INDEX IF NOT EXISTS `index_media_gallery_data_message_uid` ON `media_gallery_data` (`message_uid`)");
                db.K2("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must equal the first hash passed to the open helper below. If
                // the two differ, opening an existing file fails the identity check, so change
                // both together with the schema.
                db.K2("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \'566897732ddfea49e27619e2e8389341\')");
            }

            @Override
            public void b(gg.d_2 db) {
                // Drops every table before the callbacks run, so callbacks see an empty schema.
                SqlExecutor.a(db, "DROP TABLE IF EXISTS `media_data_sync`", "DROP TABLE IF EXISTS `zoho_applets`", "DROP TABLE IF EXISTS `zoho_applet_details`", "DROP TABLE IF EXISTS `media_gallery_data`");
                // The size is read once before the loop, so a callback added during iteration is
                // not visited.
                List callbacks = CliqDataBase_Impl.this.h;
                if(callbacks != null) {
                    int size = callbacks.size();
                    for(int i = 0; i < size; ++i) {
                        CliqDataBase_Impl.this.h.get(i).b(db);
                    }
                }
            }

            @Override
            public void c(gg.d_2 db) {
                List callbacks = CliqDataBase_Impl.this.h;
                if(callbacks != null) {
                    int size = callbacks.size();
                    for(int i = 0; i < size; ++i) {
                        CliqDataBase_Impl.this.h.get(i).a(db);
                    }
                }
            }

            @Override
            public void d(gg.d_2 db) {
                // The connection is stored before D() and the callbacks run, so code they reach
                // can already use it.
                CliqDataBase_Impl.this.a = db;
                CliqDataBase_Impl.this.D(db);
                List callbacks = CliqDataBase_Impl.this.h;
                if(callbacks != null) {
                    int size = callbacks.size();
                    for(int i = 0; i < size; ++i) {
                        CliqDataBase_Impl.this.h.get(i).c(db);
                    }
                }
            }

            @Override
            public void e(gg.d_2 db) {
            }

            @Override
            public void f(gg.d_2 db) {
                tf.b_2.b(db);
            }

            // Compares each table found in the database with the schema this class expects.
            @Override
            public RoomOpenHelper.ValidationResult g(gg.d_2 db) {
                RoomOpenHelper.ValidationResult galleryResult;
                RoomOpenHelper.ValidationResult appletDetailsResult;
                RoomOpenHelper.ValidationResult appletsResult;
                RoomOpenHelper.ValidationResult mediaDataSyncResult;
                HashMap<String, tf.g_2.a_2> mediaDataSyncColumns = new HashMap<>(5);
                // The fourth argument is the primary key position, which is 1 only for the key
                // column and 0 elsewhere. The third argument is whether the column is NOT NULL,
                // and it must match the CREATE statement.
                mediaDataSyncColumns.put("pk_id", new tf.g_2.a_2("pk_id", "INTEGER", true, 1, null, 1));
                mediaDataSyncColumns.put("ch_id", new tf.g_2.a_2("ch_id", "TEXT", true, 0, null, 1));
                mediaDataSyncColumns.put("media_category_type", new tf.g_2.a_2("media_category_type", "INTEGER", true, 0, null, 1));
                mediaDataSyncColumns.put("start_time", new tf.g_2.a_2("start_time", "INTEGER", true, 0, null, 1));
                // The last column is added through SetFactory, which also yields the foreign key
                // set compared below. That set is empty here, matching the schema.
                HashSet mediaDataSyncForeignKeys = SetFactory.a(mediaDataSyncColumns, "next_token", new tf.g_2.a_2("next_token", "TEXT", false, 0, null, 1), 0);
                HashSet<tf.g_2.f_2> mediaDataSyncIndices = new HashSet<>(1);
                // Column order and sort directions must match the CREATE INDEX statement, or the
                // table counts as changed.
                tf.g_2.f_2 mediaDataSyncIndex = new tf.g_2.f_2("index_media_data_sync_ch_id_media_category_type", true, Arrays.asList("ch_id", "media_category_type"), Arrays.asList("ASC", "ASC"));
                mediaDataSyncIndices.add(mediaDataSyncIndex);
                tf.g_2 mediaDataSyncExpected = new tf.g_2("media_data_sync", mediaDataSyncColumns, mediaDataSyncForeignKeys, mediaDataSyncIndices);
                tf.g_2.b_2 tableInfoReader = tf.g_2.e;
                tf.g_2 mediaDataSyncFound = tableInfoReader.a(db, "media_data_sync");
                if(mediaDataSyncExpected.equals(mediaDataSyncFound)) {
                    HashMap<String, tf.g_2.a_2> appletsColumns = new HashMap<>(11);
                    appletsColumns.put("appletId", new tf.g_2.a_2("appletId", "TEXT", true, 1, null, 1));
                    appletsColumns.put("name", new tf.g_2.a_2("name", "TEXT", false, 0, null, 1));
                    appletsColumns.put("description", new tf.g_2.a_2("description", "TEXT", false, 0, null, 1));
                    appletsColumns.put("creator", new tf.g_2.a_2("creator", "TEXT", false, 0, null, 1));
                    appletsColumns.put("photo_id", new tf.g_2.a_2("photo_id", "TEXT", false, 0, null, 1));
                    appletsColumns.put("permission", new tf.g_2.a_2("permission", "INTEGER", false, 0, null, 1));
                    appletsColumns.put("execution_type", new tf.g_2.a_2("execution_type", "TEXT", false, 0, null, 1));
                    appletsColumns.put("level", new tf.g_2.a_2("level", "TEXT", false, 0, null, 1));
                    appletsColumns.put("store_app_id", new tf.g_2.a_2("store_app_id", "TEXT", false, 0, null, 1));
                    appletsColumns.put("extension", new tf.g_2.a_2("extension", "TEXT", false, 0, null, 1));
                    HashSet appletsForeignKeys = SetFactory.a(appletsColumns, "teams", new tf.g_2.a_2("teams", "TEXT", false, 0, null, 1), 0);
                    HashSet<tf.g_2.f_2> appletsIndices = new HashSet<>(1);
                    tf.g_2.f_2 appletsIndex = new tf.g_2.f_2("index_zoho_applets_appletId", true, Arrays.asList("appletId"), Arrays.asList("ASC"));
                    appletsIndices.add(appletsIndex);
                    tf.g_2 appletsExpected = new tf.g_2("zoho_applets", appletsColumns, appletsForeignKeys, appletsIndices);
                    tf.g_2 appletsFound = tableInfoReader.a(db, "zoho_applets");
                    if(appletsExpected.equals(appletsFound)) {
                        HashMap<String, tf.g_2.a_2> appletDetailsColumns = new HashMap<>(4);
                        appletDetailsColumns.put("appletId", new tf.g_2.a_2("appletId", "TEXT", true, 1, null, 1));
                        appletDetailsColumns.put("tabs", new tf.g_2.a_2("tabs", "TEXT", false, 0, null, 1));
                        appletDetailsColumns.put("active_tab", new tf.g_2.a_2("active_tab", "TEXT", false, 0, null, 1));
                        HashSet appletDetailsForeignKeys = SetFactory.a(appletDetailsColumns, "cache_id", new tf.g_2.a_2("cache_id", "TEXT", false, 0, null, 1), 0);
                        HashSet<tf.g_2.f_2> appletDetailsIndices = new HashSet<>(1);
                        tf.g_2.f_2 appletDetailsIndex = new tf.g_2.f_2("index_zoho_applet_details_appletId", true, Arrays.asList("appletId"), Arrays.asList("ASC"));
                        appletDetailsIndices.add(appletDetailsIndex);
                        tf.g_2 appletDetailsExpected = new tf.g_2("zoho_applet_details", appletDetailsColumns, appletDetailsForeignKeys, appletDetailsIndices);
                        tf.g_2 appletDetailsFound = tableInfoReader.a(db, "zoho_applet_details");
                        if(appletDetailsExpected.equals(appletDetailsFound)) {
                            HashMap<String, tf.g_2.a_2> galleryColumns = new HashMap<>(13);
                            galleryColumns.put("ch_id", new tf.g_2.a_2("ch_id", "TEXT", true, 0, null, 1));
                            galleryColumns.put("message_uid", new tf.g_2.a_2("message_uid", "TEXT", true, 1, null, 1));
                            galleryColumns.put("sender_name", new tf.g_2.a_2("sender_name", "TEXT", true, 0, null, 1));
                            galleryColumns.put("sender_id", new tf.g_2.a_2("sender_id", "TEXT", true, 0, null, 1));
                            galleryColumns.put("message_type", new tf.g_2.a_2("message_type", "INTEGER", true, 0, null, 1));
                            galleryColumns.put("s_time", new tf.g_2.a_2("s_time", "INTEGER", true, 0, null, 1));
                            galleryColumns.put("attachment_id", new tf.g_2.a_2("attachment_id", "TEXT", false, 0, null, 1));
                            galleryColumns.put("has_thumbnail", new tf.g_2.a_2("has_thumbnail", "INTEGER", false, 0, null, 1));
                            galleryColumns.put("filename_or_msg", new tf.g_2.a_2("filename_or_msg", "TEXT", true, 0, null, 1));
                            galleryColumns.put("size", new tf.g_2.a_2("size", "INTEGER", false, 0, null, 1));
                            galleryColumns.put("meta", new tf.g_2.a_2("meta", "TEXT", false, 0, null, 1));
                            galleryColumns.put("content_type", new tf.g_2.a_2("content_type", "TEXT", false, 0, null, 1));
                            HashSet galleryForeignKeys = SetFactory.a(galleryColumns, "sync", new tf.g_2.a_2("sync", "INTEGER", true, 0, null, 1), 0);
                            HashSet<tf.g_2.f_2> galleryIndices = new HashSet<>(1);
                            tf.g_2.f_2 galleryIndex = new tf.g_2.f_2("index_media_gallery_data_message_uid", true, Arrays.asList("message_uid"), Arrays.asList("ASC"));
                            galleryIndices.add(galleryIndex);
                            tf.g_2 galleryExpected = new tf.g_2("media_gallery_data", galleryColumns, galleryForeignKeys, galleryIndices);
                            tf.g_2 galleryFound = tableInfoReader.a(db, "media_gallery_data");
                            if(galleryExpected.equals(galleryFound)) {
                                galleryResult = new RoomOpenHelper.ValidationResult(true, null);
                            }
                            else {
                                galleryResult = new RoomOpenHelper.ValidationResult(false, MessageFormatter.a("media_gallery_data(com.zoho.chat.database.entities.MediaGalleryData).\n Expected:\n", galleryExpected, "\n Found:\n", galleryFound));
                                return galleryResult;
                            }
                        }
                        else {
                            appletDetailsResult = new RoomOpenHelper.ValidationResult(false, MessageFormatter.a("zoho_applet_details(com.zoho.chat.database.entities.ZohoAppletDetails).\n Expected:\n", appletDetailsExpected, "\n Found:\n", appletDetailsFound));
                            return appletDetailsResult;
                        }
                    }
                    else {
                        appletsResult = new RoomOpenHelper.ValidationResult(false, MessageFormatter.a("zoho_applets(com.zoho.chat.database.entities.ZohoApplets).\n Expected:\n", appletsExpected, "\n Found:\n", appletsFound));
                        return appletsResult;
                    }
                }
                else {
                    mediaDataSyncResult = new RoomOpenHelper.ValidationResult(false, MessageFormatter.a("media_data_sync(com.zoho.chat.database.entities.MediaDataSync).\n Expected:\n", mediaDataSyncExpected, "\n Found:\n", mediaDataSyncFound));
                    return mediaDataSyncResult;
                }
                return galleryResult;
            }
        }, "566897732ddfea49e27619e2e8389341", "d7a061474eabbc157ab019e05085b8c9");
        Context context = configuration.a;
        gg.f_2.b_2.a_2 builder = gg.f_2.b_2.f.a(context);
        builder.b = configuration.b;
        builder.c = openHelper;
        gg.f_2.b_2 openHelperConfig = builder.b();
        // The open helper is wrapped into a config together with the context and the name taken
        // from the configuration, then handed to the configured factory.
        return configuration.c.a(openHelperConfig);
    }

    @Override
    public List<rf.b_2> m(@NonNull Map<Class<? extends rf.a_2>, rf.a_2> autoMigrationSpecs) {
        // No automatic migrations are declared, so any version change needs manual migrations or a
        // destructive fallback.
        return Arrays.asList(new rf.b_2[0]);
    }

    @Override
    public Set<Class<? extends rf.a_2>> u() {
        // No auto migration spec classes are required, so the map passed to m() can be empty.
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> v() {
        // Each DAO is listed with no type converters. A DAO missing from this map gets no required
        // converters.
        HashMap typeConverters = new HashMap();
        typeConverters.put(MediaDao.class, Collections.emptyList());
        typeConverters.put(MediaSyncDao.class, Collections.emptyList());
        typeConverters.put(AppletDao.class, Collections.emptyList());
        typeConverters.put(AppletDetailsDao.class, Collections.emptyList());
        typeConverters.put(MediaDeleteDao.class, Collections.emptyList());
        return typeConverters;
    }

    /**
     * Double-checked lazy creation. The field is volatile, so the unlocked read sees a fully built
     * instance. At most one DAO is created per database instance, even when threads race.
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
     * Same lazy pattern as getMediaDataDao(). The returned instance is a MediaDao_Impl, whatever
     * the method name suggests.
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
     * Same lazy pattern. The returned instance is a MediaSyncDaoImpl.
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
     * Same lazy pattern. The returned instance is an AppletDaoImpl.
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
     * Same lazy pattern. The returned instance is an AppletDetailsDaoImpl.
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
