/*
 * Defines the Room database for media sync records, applets, applet details and gallery entries,
 * and gives out one instance per user. Callers go through getDatabase, which opens a file named
 * after the user's id and reuses the cached instance until a different user is requested. The two
 * migrations upgrade older files in order up to version 3.
 */
package com.zoho.chat.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.account.CliqUser
import app.media2.AppletDao
import app.media2.AppletDetailsDao
import app.media2.MediaDao
import app.media2.MediaDeleteDao
import app.media2.MediaSyncDao
import app.media4.Applet
import app.media4.AppletDetails
import app.media4.MediaDataSync
import app.media4.MediaGalleryData
import androidx.room.Database
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Raising version needs a matching Migration registered in getDatabase, because Room throws on
 * open when it finds no path from the file's version and no destructive fallback is set.
 */
@Database(entities = [ MediaDataSync::class,Applet::class, AppletDetails::class, MediaGalleryData::class], version = 3, exportSchema = false)
abstract class CliqDataBase : RoomDatabase() {
    abstract fun getAttachmentDao(): AppletDao
    abstract fun getSyncDao(): AppletDetailsDao
    abstract fun getChatDao(): MediaDao
    abstract fun getMediaDataDao(): MediaDeleteDao
    abstract fun getMediaGalleryDao(): MediaSyncDao

    /**
     * Keeps the database of the user last requested; a request for another user builds a new instance.
     */
    companion object DatabaseProvider {
        /**
         * This holds the user id the cached instance was built for, and it is only read or written
         * under the lock in getDatabase.
         */
        @Volatile
        private var dbPrefix: String? = null
        @Volatile
        private var instance: CliqDataBase? = null
        private const val NAME_SUFFIX = "ChatStore"

        /**
         * This upgrades version 1 by adding the token column, replacing media_data with
         * media_gallery_data and emptying media_data_sync, so no sync row from version 1 survives.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE media_data_sync ADD COLUMN next_token TEXT")
                db.execSQL("DROP TABLE media_data")
                db.execSQL("DELETE FROM media_data_sync")
                // This statement and the index below must match the columns, nullability and
                // primary key that Room derives from MediaGalleryData, or Room's schema check
                // after migrating fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `media_gallery_data` (`ch_id` TEXT NOT NULL, `message_uid` TEXT NOT NULL, `sender_name` TEXT NOT NULL, `sender_id` TEXT NOT NULL, `message_type` INTEGER NOT NULL, `s_time` INTEGER NOT NULL, `attachment_id` TEXT, `has_thumbnail` INTEGER, `filename_or_msg` TEXT NOT NULL, `size` INTEGER, `meta` TEXT, `content_type` TEXT, PRIMARY KEY(`message_uid`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_media_gallery_data_message_uid` ON `media_gallery_data` (`message_uid`)")

            }
        }
        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite rejects adding a NOT NULL column without a default, so DEFAULT 0 fills
                // the existing rows.
                db.execSQL("ALTER TABLE media_gallery_data ADD COLUMN sync INTEGER NOT NULL DEFAULT 0")
            }
        }

        fun getDatabase(context: Context, user: CliqUser?): CliqDataBase {
            // The check and the build share the lock, so the prefix and the instance are read as one
            // pair; a cached instance is reused only when its user id equals the one requested, and
            // a null user matches a null prefix.
            return synchronized(this) {
                val cached = instance
                if (cached != null && dbPrefix.equals(user?.zuid)) {
                    return cached
                }
                // The file name comes from the id: zuid "42" gives "42_ChatStore", and a null user
                // gives "null_ChatStore".
                val database = Room.databaseBuilder(
                    context.applicationContext, CliqDataBase::class.java, "${user?.zuid}_$NAME_SUFFIX"
                ).apply {
                    // A version 1 file runs MIGRATION_1_2 and then MIGRATION_2_3, while a version
                    // 2 file runs only the second.
                    addMigrations(MIGRATION_1_2, MIGRATION_2_3);
                }
                    .build()
                dbPrefix = user?.zuid
                instance = database
                database
            }
        }
    }
}
