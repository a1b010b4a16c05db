/*
 * Lazily builds one shared Room database and, when ZennonixModule.localDataEncryption is on, first
 * converts any existing plaintext file into a SQLCipher-encrypted one. fetchDatabase runs on the
 * IO dispatcher under a mutex and returns cachedInstance if it is set. Otherwise it calls
 * encryptDbIfNecessary, test-opens the file with the dbKey key, and deletes the file if SQLite
 * reports corruption. It then builds the Room instance with migrations and, when encrypting, a
 * SupportOpenHelperFactory, and stores it in the companion so later calls skip all file work.
 */
package com.zoho.zennonix.core

import app.analytics2.ServiceLocator
import android.content.Context
import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import zennonix.logging.ZennonixLogger
import net.zetetic.database.sqlcipher.SQLiteDatabase
import android.database.sqlite.SQLiteDatabaseCorruptException
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import app.storage.ZennonixDbProvider
import app.storage.DatabaseMigrations
import app.storage.DbKeyProvider
import java.io.File

internal class ZennonixDBWrapperImpl(private val dbKey: DbKeyProvider, private val context: Context) : ZennonixDbProvider {

    // Guards lazy creation of the shared database instance
    private val mutex = Mutex()
    /**
     * Concurrent callers serialize on the mutex, so only the first caller performs the conversion,
     * probe and build.
     */
    override suspend fun fetchDatabase(): ZennonixDB {
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                // This is checked inside the lock so that a caller who waited sees the instance
                // the first caller built.
                if (cachedInstance != null) {
                    return@withLock cachedInstance!!
                }
                // This runs before the probe so that a plaintext file has already been converted
                // when it is opened with the key.
                encryptDbIfNecessary()
                if (ZennonixModule.localDataEncryption) {
                    try {
                        val databaseFile = context.getDatabasePath("zennonix-core.db")

                        if (databaseFile.exists()) {
                            // The file is opened and closed only to probe it; a corruption
                            // exception leads to the file being deleted.
                            val db = SQLiteDatabase.openDatabase(
                                databaseFile.path,
                                dbKey.getOrCreateKey(),
                                null,
                                0,
                                null
                            )
                            db.close()
                        }
                    } catch (e: SQLiteDatabaseCorruptException) {
                        try {
                            val databaseFile = context.getDatabasePath("zennonix-core.db")
                            // Deleting the file lets Room create a fresh empty database at the
                            // same path, and any stored data is lost.
                            databaseFile?.delete()
                        }catch (e:Exception){}
                        // DB has been corrupted; a new one will be created.
                    } catch (e: Exception) {
                        ZennonixLogger.logError("ZennonixDBWrapper", e)
                    }
                }

                val builder =
                    Room.databaseBuilder(
                        ServiceLocator.appContext,
                        ZennonixDB::class.java,
                        "zennonix-core.db"
                    )

                // Room chains these migrations to take a file from schema version 1 through to 10.
                builder.addMigrations(DatabaseMigrations.migration1To2)
                builder.addMigrations(DatabaseMigrations.migration2To3)
                builder.addMigrations(DatabaseMigrations.migration3To4)
                builder.addMigrations(DatabaseMigrations.migration4To5)
                builder.addMigrations(DatabaseMigrations.migration5To6)
                builder.addMigrations(DatabaseMigrations.migration6To7)
                builder.addMigrations(DatabaseMigrations.migration7To8)
                builder.addMigrations(DatabaseMigrations.migration8To9)
                builder.addMigrations(DatabaseMigrations.migration9To10)
                if (ZennonixModule.localDataEncryption) {
                    // The Room passphrase is the UTF-8 bytes of the key returned by
                    // ServiceLocator.networkInterceptor.
                    val passphrase: ByteArray =
                        ServiceLocator.networkInterceptor.getOrCreateKey().toByteArray(
                            Charsets.UTF_8
                        )
                    builder.openHelperFactory(
                        SupportOpenHelperFactory(passphrase)
                    )
                }
                // The instance is held in the companion object, so it is shared by every wrapper
                // object in the process.
                cachedInstance = builder.build()
                cachedInstance!!
            }
        }
    }

    /**
     * Converts the plaintext file in place by exporting to an encrypted temp copy, carrying over
     * the user version, and swapping the files. It returns early if encryption is off, the file is
     * missing, or opening it without a key throws.
     */
    private suspend fun encryptDbIfNecessary(){
        withContext(Dispatchers.IO){
            if(!ZennonixModule.localDataEncryption) return@withContext
            // The SQLCipher native library is loaded before any SQLiteDatabase call in this
            // method.
            System.loadLibrary("sqlcipher")
            val dbName = "zennonix-core.db"
            var tmpFile: File? = null
            var plainHandle: SQLiteDatabase? = null
            var encryptedHandle: SQLiteDatabase? = null
            try {
                val rawDbFile = context.getDatabasePath(dbName)
                if (!rawDbFile.exists()) {
                    // Plaintext DB does not exist; nothing to encrypt
                    return@withContext

                }
                val plainDb = try {
                    SQLiteDatabase.openDatabase(rawDbFile.absolutePath, null, 0)
                } catch (e: Exception) {
                    ZennonixLogger.logError("ZennonixDBWrapper", e)
                    return@withContext
                }

                plainHandle = plainDb
                // Delay briefly before exporting
                delay(800)

                // Create a temp file where we export an encrypted copy
                tmpFile = File.createTempFile("temp", ".db", context.cacheDir)

                // ATTACH the temp file as an encrypted DB using passphrase
                val passphrase =  dbKey.getOrCreateKey()
                // ATTACH with a KEY clause creates the temp file as an encrypted database under
                // the schema name encrypted.
                val attachSql =
                    "ATTACH DATABASE '${tmpFile.path}' AS encrypted KEY '$passphrase';"
                plainDb.execSQL(attachSql)

                // Export plaintext → encrypted temp via SQLCipher’s sqlcipher_export()
                plainDb.execSQL("SELECT sqlcipher_export('encrypted');")
                // DETACH the encrypted database
                plainDb.execSQL("DETACH DATABASE encrypted;")
                // Copy the version of the plaintext DB to the encrypted DB
                val encryptedDb = SQLiteDatabase.openDatabase(
                    tmpFile.path,
                    passphrase,
                    null,
                    0,
                    null
                )
                encryptedHandle = encryptedDb
                // The version is copied because Room reads the user version of the file to decide
                // which migrations to run.
                val oldVersion = plainDb.version
                encryptedDb.version = oldVersion
                encryptedDb.close()
                plainDb.close()
                // Replace the original file with the encrypted one
                rawDbFile.delete()
                // Both handles are closed before the original file is deleted and the temp file is
                // moved into its place.
                tmpFile.renameTo(rawDbFile)

            } catch (e: Exception) {
                // On any failure, the handles and the temp file are released and the database file
                // itself is deleted, so Room starts from an empty database.
                ZennonixLogger.logError("ZennonixDBWrapper", e)
                runCatching { encryptedHandle?.close() }
                runCatching { plainHandle?.close() }
                tmpFile?.delete()
                try {
                    val databaseFile = context.getDatabasePath("zennonix-core.db")
                    databaseFile?.delete()
                }catch (e:Exception){
                    ZennonixLogger.logError("ZennonixDBWrapper", e)

                }

            }
        }
    }

    companion object {
        /**
         * This stays null until the first successful fetchDatabase and is never reset here.
         */
        var cachedInstance: ZennonixDB? = null

    }

}
