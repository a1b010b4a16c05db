/*
 * Opens, checks and maintains the SQLite side of the analytics database. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates the ten tables on a new file, drops them when a
 * destructive migration runs, and on open compares each table's live columns and indexes with the
 * expected ones, stopping at the first mismatch. onOpen keeps the handle and starts the
 * invalidation tracker, which watches the same ten tables that clearAllTables empties in one
 * transaction. Each DAO getter builds its implementation on first call under the instance lock and
 * returns that same object afterwards.
 */
package com.zoho.zennonix.core;

import app.feedback3.AttachmentDao;
import app.feedback3.AttachmentDaoImpl;
import app.feedback3.FeedbackDao;
import app.feedback3.FeedbackDaoImpl;
import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.device2.DeviceDao;
import app.jwt.SettingDao;
import app.jwt.SettingDaoImpl;
import app.sysatix.ConfigDao;
import app.device2.DeviceInfoDao_Impl;
import app.engagement.EngagementStatsDao;
import app.engagement.EngagementStatsDaoImpl;
import app.exceptions.AnrStatsDao;
import app.exceptions.AnrStatsDaoImpl;
import app.exceptions.CrashStatsDao;
import app.exceptions.CrashStatsDao_Impl;
import app.exceptions.NonFatalStatDao;
import app.exceptions.NonFatalStatDaoImpl;
import app.zennonix.user.UserDao;
import app.zennonix.user.UserInfoDaoImpl;

/**
 * The implementation of {@link ZennonixDB} in the form Room 2.6.1 generates it: the tables of schema
 * version 10 (as the entities and DatabaseMigrations leave them), their validation on open, the
 * invalidation tracker and the DAO getters.
 */
public final class ZennonixDB_Impl extends ZennonixDB {
  /**
   * Null until getLogDao first runs; volatile so the getter's unlocked first read sees an instance
   * that another thread finished building inside the lock.
   */
  private volatile DeviceDao _deviceDao;

  /**
   * Set once by getNetworkDao; like every DAO field here, it is written only inside
   * synchronized(this) and read first without the lock.
   */
  private volatile UserDao _userDao;

  private volatile CrashStatsDao _crashStatsDao;

  private volatile NonFatalStatDao _nonFatalStatDao;

  private volatile AnrStatsDao _anrStatsDao;

  private volatile EngagementStatsDao _engagementStatsDao;

  /**
   * Set once by getSettingDao, which backs the ZennonixJwtInfo table.
   */
  private volatile SettingDao _settingDao;

  private volatile ConfigDao _configDao;

  /**
   * The feedback and attachment fields are the two whose DAO classes also report type-converter
   * dependencies in getRequiredTypeConverters.
   */
  private volatile FeedbackDao _feedbackDao;

  private volatile AttachmentDao _attachmentDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 10 given to the delegate is the schema version RoomOpenHelper compares with the file's
    // stored version to choose between creating, migrating or destroying. The two strings passed
    // after the delegate are the identity hashes it checks against room_master_table on an
    // existing file; the first must equal the value createAllTables inserts, or opening fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a file with no tables yet. Column order in this statement does not matter
        // to onValidateSchema, which compares columns by name, but each type, NOT NULL flag and
        // the rowId primary key must match the Column entries there exactly. The text columns
        // accept null; the integer flags and ids are NOT NULL, so an insert must give them values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ZennonixDeviceInfo` (`uuid` TEXT, `model` TEXT, `deviceType` TEXT, `appVersionName` TEXT, `appVersionCode` TEXT, `serviceProvider` TEXT, `timeZone` TEXT, `ram` TEXT, `rom` TEXT, `osVersion` TEXT, `screenWidth` TEXT, `screenHeight` TEXT, `zennonixAppVersionId` TEXT, `zennonixAppReleaseVersionId` TEXT, `zennonixPlatformId` TEXT, `zennonixFrameworkId` TEXT, `zennonixAaid` TEXT, `zennonixApid` TEXT, `zennonixMapId` TEXT, `zennonixRsaKey` TEXT, `isDirty` INTEGER NOT NULL, `isAnonDirty` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, `deviceTypeId` INTEGER NOT NULL, `timeZoneId` INTEGER NOT NULL, `modelId` INTEGER NOT NULL, `deviceId` TEXT, `anonymousId` TEXT, `osVersionId` INTEGER NOT NULL, `flagTime` INTEGER NOT NULL, `os` TEXT, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // rowId is listed first here and last in ZennonixDeviceInfo; either order passes
        // validation. Every column but userProperties is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ZennonixUserInfo` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `appVersionId` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `zennonixUserId` TEXT NOT NULL, `orgId` TEXT NOT NULL, `zennonixOrgId` TEXT NOT NULL, `fromOldSDK` INTEGER NOT NULL, `isCustomerTracked` INTEGER NOT NULL, `userProperties` TEXT)");
        // The unique pair (userId, orgId) allows one row per user in each org; a second insert of
        // the same pair hits the constraint, and what happens then depends on the DAO's conflict
        // strategy. The index name must match the Index built in onValidateSchema.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ZennonixUserInfo_userId_orgId` ON `ZennonixUserInfo` (`userId`, `orgId`)");
        // deviceRowId and userRowId are plain integers with no foreign key, so removing a device
        // or user row leaves its crash rows in place; validation expects zero foreign keys for
        // this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CrashStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)");
        // Same layout as CrashStats plus sessionId, with the payload in nonFatalJson; ten columns
        // in all.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NonFatalStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nonFatalJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)");
        // The table is named ANRStats while its entity class is AnrStats; the name here, in
        // dropAllTables, the tracker and clearAllTables must all use the same spelling.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ANRStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `anrJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `EngagementStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionStartTime` INTEGER NOT NULL, `statsJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)");
        // Keyed by mappedDeviceId text rather than an autoincrement row id, so there is at most
        // one row per mapped device id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ZennonixJwtInfo` (`mappedDeviceId` TEXT PRIMARY KEY NOT NULL, `authToken` TEXT NOT NULL, `fetchedTimeInMillis` INTEGER NOT NULL, `isAnonymous` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL, `label` TEXT NOT NULL, `tags` TEXT NOT NULL)");
        // Like the other stats tables, its deviceRowId carries no foreign key constraint.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SysaTix` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceRowId` INTEGER NOT NULL, `isAnon` INTEGER NOT NULL, `status` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FeedbackEntity` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedbackId` INTEGER NOT NULL, `feedInfoJson` TEXT NOT NULL, `guestMam` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL)");
        // Attachments point to their feedback only through the feedbackRowId value: no foreign key
        // and no index, so deleting a FeedbackEntity row does not remove its attachments.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentEntity` (`feedbackRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUri` TEXT NOT NULL, `isLogFile` INTEGER NOT NULL, `isDiagnosticsFile` INTEGER NOT NULL, `isImageFile` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)");
        // The master table must exist before the next statement writes the hash into it.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE keeps a single row under that id, so running this again overwrites the
        // stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16d4bf46eafad38ec5c10aba91504e27')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every table created above is dropped here; a table left behind would survive the CREATE
        // TABLE IF NOT EXISTS in its old shape and then fail onValidateSchema.
        db.execSQL("DROP TABLE IF EXISTS `ZennonixDeviceInfo`");
        db.execSQL("DROP TABLE IF EXISTS `ZennonixUserInfo`");
        db.execSQL("DROP TABLE IF EXISTS `CrashStats`");
        db.execSQL("DROP TABLE IF EXISTS `NonFatalStats`");
        db.execSQL("DROP TABLE IF EXISTS `ANRStats`");
        db.execSQL("DROP TABLE IF EXISTS `EngagementStats`");
        db.execSQL("DROP TABLE IF EXISTS `ZennonixJwtInfo`");
        db.execSQL("DROP TABLE IF EXISTS `SysaTix`");
        db.execSQL("DROP TABLE IF EXISTS `FeedbackEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AttachmentEntity`");
        // Reads mCallbacks once into a local so the loop works on one list even if the field is
        // reassigned meanwhile.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Called after createAllTables on a new file, so callbacks can seed rows into the empty
        // tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open handle is stored before the tracker is set up and before callbacks run, so both
        // see this instance as open.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before migrations run; with no FTS tables in this
        // schema there are none to find.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to rebuild after a migration, since the schema has no FTS tables or views.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Runs after tables are created or migrated. A false result makes RoomOpenHelper fail the
      // open with the message, which names the table, its entity class, and the expected and found
      // descriptions.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 32 matches the 32 columns of ZennonixDeviceInfo. Each Column takes name, SQL
        // type, NOT NULL flag, primary key position (0 when not part of the key) and default
        // value; for example isDirty is INTEGER with NOT NULL true, matching `isDirty INTEGER NOT
        // NULL` in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsZennonixDeviceInfo = new HashMap<String, TableInfo.Column>(32);
        _columnsZennonixDeviceInfo.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("appVersionName", new TableInfo.Column("appVersionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("appVersionCode", new TableInfo.Column("appVersionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("serviceProvider", new TableInfo.Column("serviceProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("timeZone", new TableInfo.Column("timeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("ram", new TableInfo.Column("ram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("rom", new TableInfo.Column("rom", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("osVersion", new TableInfo.Column("osVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("screenWidth", new TableInfo.Column("screenWidth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("screenHeight", new TableInfo.Column("screenHeight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixAppVersionId", new TableInfo.Column("zennonixAppVersionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixAppReleaseVersionId", new TableInfo.Column("zennonixAppReleaseVersionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixPlatformId", new TableInfo.Column("zennonixPlatformId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixFrameworkId", new TableInfo.Column("zennonixFrameworkId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixAaid", new TableInfo.Column("zennonixAaid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixApid", new TableInfo.Column("zennonixApid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixMapId", new TableInfo.Column("zennonixMapId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("zennonixRsaKey", new TableInfo.Column("zennonixRsaKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("isDirty", new TableInfo.Column("isDirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("isAnonDirty", new TableInfo.Column("isAnonDirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("deviceTypeId", new TableInfo.Column("deviceTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("timeZoneId", new TableInfo.Column("timeZoneId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("modelId", new TableInfo.Column("modelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("anonymousId", new TableInfo.Column("anonymousId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("osVersionId", new TableInfo.Column("osVersionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("flagTime", new TableInfo.Column("flagTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixDeviceInfo.put("os", new TableInfo.Column("os", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary key position 1 marks rowId as the single-column key; AUTOINCREMENT is not part
        // of the comparison.
        _columnsZennonixDeviceInfo.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys and no indexes are expected; an extra index added to the file by hand
        // would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysZennonixDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZennonixDeviceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoZennonixDeviceInfo = new TableInfo("ZennonixDeviceInfo", _columnsZennonixDeviceInfo, _foreignKeysZennonixDeviceInfo, _indicesZennonixDeviceInfo);
        // TableInfo.read describes the table as it exists in the file, and equals compares name,
        // columns, foreign keys and indexes, so any added, dropped or retyped column fails here.
        final TableInfo _existingZennonixDeviceInfo = TableInfo.read(db, "ZennonixDeviceInfo");
        if (!_infoZennonixDeviceInfo.equals(_existingZennonixDeviceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ZennonixDeviceInfo(app.device2.DeviceInfo).\n"
                  + " Expected:\n" + _infoZennonixDeviceInfo + "\n"
                  + " Found:\n" + _existingZennonixDeviceInfo);
        }
        // Ten columns; userProperties is the only nullable one, matching its plain TEXT in the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsZennonixUserInfo = new HashMap<String, TableInfo.Column>(10);
        _columnsZennonixUserInfo.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("appVersionId", new TableInfo.Column("appVersionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("zennonixUserId", new TableInfo.Column("zennonixUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("orgId", new TableInfo.Column("orgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("zennonixOrgId", new TableInfo.Column("zennonixOrgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("fromOldSDK", new TableInfo.Column("fromOldSDK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("isCustomerTracked", new TableInfo.Column("isCustomerTracked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsZennonixUserInfo.put("userProperties", new TableInfo.Column("userProperties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysZennonixUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesZennonixUserInfo = new HashSet<TableInfo.Index>(1);
        // Arguments are the index name, unique true, the columns in key order and their sort
        // order; the name, uniqueness and column order must all match the CREATE UNIQUE INDEX
        // statement.
        _indicesZennonixUserInfo.add(new TableInfo.Index("index_ZennonixUserInfo_userId_orgId", true, Arrays.asList("userId", "orgId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoZennonixUserInfo = new TableInfo("ZennonixUserInfo", _columnsZennonixUserInfo, _foreignKeysZennonixUserInfo, _indicesZennonixUserInfo);
        final TableInfo _existingZennonixUserInfo = TableInfo.read(db, "ZennonixUserInfo");
        // A mismatch here returns at once, so tables after ZennonixUserInfo are not checked until
        // this one passes.
        if (!_infoZennonixUserInfo.equals(_existingZennonixUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ZennonixUserInfo(app.zennonix.user.ZennonixUserInfo).\n"
                  + " Expected:\n" + _infoZennonixUserInfo + "\n"
                  + " Found:\n" + _existingZennonixUserInfo);
        }
        // Nine columns, all NOT NULL, with rowId at primary key position 1.
        final HashMap<String, TableInfo.Column> _columnsCrashStats = new HashMap<String, TableInfo.Column>(9);
        _columnsCrashStats.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats.put("crashJson", new TableInfo.Column("crashJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats.put("sessionStartTime", new TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats.put("firstAttemptTimestamp", new TableInfo.Column("firstAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrashStats.put("lastAttemptTimestamp", new TableInfo.Column("lastAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrashStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrashStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrashStats = new TableInfo("CrashStats", _columnsCrashStats, _foreignKeysCrashStats, _indicesCrashStats);
        final TableInfo _existingCrashStats = TableInfo.read(db, "CrashStats");
        if (!_infoCrashStats.equals(_existingCrashStats)) {
          return new RoomOpenHelper.ValidationResult(false, "CrashStats(app.exceptions.CrashStats).\n"
                  + " Expected:\n" + _infoCrashStats + "\n"
                  + " Found:\n" + _existingCrashStats);
        }
        // Ten columns: CrashStats' nine plus sessionId.
        final HashMap<String, TableInfo.Column> _columnsNonFatalStats = new HashMap<String, TableInfo.Column>(10);
        _columnsNonFatalStats.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("nonFatalJson", new TableInfo.Column("nonFatalJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("sessionStartTime", new TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("firstAttemptTimestamp", new TableInfo.Column("firstAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonFatalStats.put("lastAttemptTimestamp", new TableInfo.Column("lastAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNonFatalStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNonFatalStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNonFatalStats = new TableInfo("NonFatalStats", _columnsNonFatalStats, _foreignKeysNonFatalStats, _indicesNonFatalStats);
        final TableInfo _existingNonFatalStats = TableInfo.read(db, "NonFatalStats");
        if (!_infoNonFatalStats.equals(_existingNonFatalStats)) {
          return new RoomOpenHelper.ValidationResult(false, "NonFatalStats(app.exceptions.NonFatalStats).\n"
                  + " Expected:\n" + _infoNonFatalStats + "\n"
                  + " Found:\n" + _existingNonFatalStats);
        }
        // Ten columns, with timeStamp where NonFatalStats has sessionId.
        final HashMap<String, TableInfo.Column> _columnsANRStats = new HashMap<String, TableInfo.Column>(10);
        _columnsANRStats.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("anrJson", new TableInfo.Column("anrJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("sessionStartTime", new TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("firstAttemptTimestamp", new TableInfo.Column("firstAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsANRStats.put("lastAttemptTimestamp", new TableInfo.Column("lastAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysANRStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesANRStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoANRStats = new TableInfo("ANRStats", _columnsANRStats, _foreignKeysANRStats, _indicesANRStats);
        final TableInfo _existingANRStats = TableInfo.read(db, "ANRStats");
        if (!_infoANRStats.equals(_existingANRStats)) {
          return new RoomOpenHelper.ValidationResult(false, "ANRStats(app.exceptions.AnrStats).\n"
                  + " Expected:\n" + _infoANRStats + "\n"
                  + " Found:\n" + _existingANRStats);
        }
        // Nine columns; the payload column is statsJson.
        final HashMap<String, TableInfo.Column> _columnsEngagementStats = new HashMap<String, TableInfo.Column>(9);
        _columnsEngagementStats.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("sessionStartTime", new TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("statsJson", new TableInfo.Column("statsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("firstAttemptTimestamp", new TableInfo.Column("firstAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEngagementStats.put("lastAttemptTimestamp", new TableInfo.Column("lastAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEngagementStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEngagementStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEngagementStats = new TableInfo("EngagementStats", _columnsEngagementStats, _foreignKeysEngagementStats, _indicesEngagementStats);
        final TableInfo _existingEngagementStats = TableInfo.read(db, "EngagementStats");
        if (!_infoEngagementStats.equals(_existingEngagementStats)) {
          return new RoomOpenHelper.ValidationResult(false, "EngagementStats(app.engagement.EngagementStats).\n"
                  + " Expected:\n" + _infoEngagementStats + "\n"
                  + " Found:\n" + _existingEngagementStats);
        }
        // Seven columns; this table and AttachmentEntity build their empty foreign-key and index
        // sets inline, with the same meaning as the named empty sets above.
        final HashMap<String, TableInfo.Column> _columnsFeedbackEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsFeedbackEntity.put("deviceRowId", new TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("userRowId", new TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("feedbackId", new TableInfo.Column("feedbackId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("feedInfoJson", new TableInfo.Column("feedInfoJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("guestMam", new TableInfo.Column("guestMam", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoFeedbackEntity = new TableInfo("FeedbackEntity", _columnsFeedbackEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingFeedbackEntity = TableInfo.read(db, "FeedbackEntity");
        if (!_infoFeedbackEntity.equals(_existingFeedbackEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FeedbackEntity(app.feedback3.FeedbackEntity).\n"
                  + " Expected:\n" + _infoFeedbackEntity + "\n"
                  + " Found:\n" + _existingFeedbackEntity);
        }
        // Seven columns; the three file-kind flags are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsAttachmentEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsAttachmentEntity.put("feedbackRowId", new TableInfo.Column("feedbackRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("fileUri", new TableInfo.Column("fileUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("isLogFile", new TableInfo.Column("isLogFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("isDiagnosticsFile", new TableInfo.Column("isDiagnosticsFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("isImageFile", new TableInfo.Column("isImageFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachmentEntity.put("syncFailedCounter", new TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoAttachmentEntity = new TableInfo("AttachmentEntity", _columnsAttachmentEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAttachmentEntity = TableInfo.read(db, "AttachmentEntity");
        if (!_infoAttachmentEntity.equals(_existingAttachmentEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AttachmentEntity(app.feedback3.AttachmentEntity).\n"
                  + " Expected:\n" + _infoAttachmentEntity + "\n"
                  + " Found:\n" + _existingAttachmentEntity);
        }
        // Reached only when all eight entity tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "16d4bf46eafad38ec5c10aba91504e27", "955b672c2fa38a396319cd8ef825897e");
    // config.name is the database name given to the builder, and the callback is the
    // RoomOpenHelper built above, so create, migrate and validate all run through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper comes from the builder's factory; no file is opened here, only when a readable or
    // writable database is first asked for.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers of these ten tables are notified when a write through this database changes one of
    // them; a table missing from this list would not notify its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ZennonixDeviceInfo", "ZennonixUserInfo", "CrashStats", "NonFatalStats", "ANRStats", "EngagementStats", "ZennonixJwtInfo", "SysaTix", "FeedbackEntity", "AttachmentEntity");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes share one transaction, so either every table is emptied or, on a failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ZennonixDeviceInfo`");
      _db.execSQL("DELETE FROM `ZennonixUserInfo`");
      _db.execSQL("DELETE FROM `CrashStats`");
      _db.execSQL("DELETE FROM `NonFatalStats`");
      _db.execSQL("DELETE FROM `ANRStats`");
      _db.execSQL("DELETE FROM `EngagementStats`");
      _db.execSQL("DELETE FROM `ZennonixJwtInfo`");
      _db.execSQL("DELETE FROM `SysaTix`");
      _db.execSQL("DELETE FROM `FeedbackEntity`");
      _db.execSQL("DELETE FROM `AttachmentEntity`");
      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes the write-ahead log back into the main file so the VACUUM below can
      // shrink it; it runs in finally, after the transaction ends, and so also after a failed
      // delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if this call was made inside an outer transaction,
      // endTransaction leaves it open and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO type to the type converters it requires; Room checks this against the
    // converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The first six DAOs list none.
    _typeConvertersMap.put(DeviceDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UserDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CrashStatsDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NonFatalStatDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AnrStatsDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EngagementStatsDao.class, java.util.Collections.<Class<?>>emptyList());
    // The feedback and attachment DAOs report their own converter needs through getDependencies.
    _typeConvertersMap.put(FeedbackDao.class, FeedbackDaoImpl.getDependencies());
    _typeConvertersMap.put(AttachmentDao.class, AttachmentDaoImpl.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this schema declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty: no auto migrations are declared, so migrations come from those supplied to the
    // builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public SettingDao getSettingDao() {
    // Fast path without the lock once the DAO exists; the volatile field makes this read see a
    // fully built object.
    if (_settingDao != null) {
      return _settingDao;
    } else {
      // The lock is this database instance; checking again inside it keeps two threads that both
      // saw null from each building a SettingDaoImpl.
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new SettingDaoImpl(this);
        }
        return _settingDao;
      }
    }
  }

  @Override
  public ConfigDao getConfigDao() {
    // Same double-checked pattern as getSettingDao, building a ConfigDao on first call.
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDao(this);
        }
        return _configDao;
      }
    }
  }

  @Override
  public DeviceDao getLogDao() {
    // getLogDao hands back a DeviceInfoDao_Impl built once on first call, under the same lock as
    // the other getters.
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          _deviceDao = new DeviceInfoDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  @Override
  public UserDao getNetworkDao() {
    // getNetworkDao builds a UserInfoDaoImpl once; later calls return that same instance.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserInfoDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public CrashStatsDao getCrashStatsDao() {
    // Builds the CrashStatsDao_Impl on first call; concurrent first calls all get the one
    // instance.
    if (_crashStatsDao != null) {
      return _crashStatsDao;
    } else {
      synchronized(this) {
        if(_crashStatsDao == null) {
          _crashStatsDao = new CrashStatsDao_Impl(this);
        }
        return _crashStatsDao;
      }
    }
  }

  @Override
  public NonFatalStatDao getNonFatalStatDao() {
    // The NonFatalStatDaoImpl is created once and cached in the volatile field.
    if (_nonFatalStatDao != null) {
      return _nonFatalStatDao;
    } else {
      synchronized(this) {
        if(_nonFatalStatDao == null) {
          _nonFatalStatDao = new NonFatalStatDaoImpl(this);
        }
        return _nonFatalStatDao;
      }
    }
  }

  @Override
  public AnrStatsDao sessionDao() {
    // sessionDao returns the AnrStatsDaoImpl, built once under the instance lock.
    if (_anrStatsDao != null) {
      return _anrStatsDao;
    } else {
      synchronized(this) {
        if(_anrStatsDao == null) {
          _anrStatsDao = new AnrStatsDaoImpl(this);
        }
        return _anrStatsDao;
      }
    }
  }

  @Override
  public EngagementStatsDao getEngagementStatsDao() {
    // The EngagementStatsDaoImpl is built on first call and reused afterwards.
    if (_engagementStatsDao != null) {
      return _engagementStatsDao;
    } else {
      synchronized(this) {
        if(_engagementStatsDao == null) {
          _engagementStatsDao = new EngagementStatsDaoImpl(this);
        }
        return _engagementStatsDao;
      }
    }
  }

  @Override
  public FeedbackDao feedbackDao() {
    // Builds the FeedbackDaoImpl once; its converter needs are reported separately in
    // getRequiredTypeConverters.
    if (_feedbackDao != null) {
      return _feedbackDao;
    } else {
      synchronized(this) {
        if(_feedbackDao == null) {
          _feedbackDao = new FeedbackDaoImpl(this);
        }
        return _feedbackDao;
      }
    }
  }

  @Override
  public AttachmentDao attachmentDao() {
    // Builds the AttachmentDaoImpl once, with the same locking as the other getters.
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDaoImpl(this);
        }
        return _attachmentDao;
      }
    }
  }
}
