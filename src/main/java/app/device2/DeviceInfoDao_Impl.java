/*
 * Stores, changes and reads device-description rows in one SQLite table through Room, exposed to
 * Kotlin as suspend functions. The insert and update adapters and the reset statement are built
 * once in the constructor. Each write call binds an entity, or nothing for the reset, into one of
 * them inside its own transaction, which commits only if the statement finishes without throwing.
 * Each read call takes a query from Room's shared pool and binds its arguments before the
 * coroutine runs. It then maps at most the first cursor row to a DeviceInfo or a String, and
 * closes the cursor and returns the query to the pool in a finally block.
 */
package app.device2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Room-style DAO for the ZennonixDeviceInfo table. Every operation runs through
 * CoroutinesRoom.execute, so callers suspend instead of blocking. Writes run inside a transaction.
 * Reads run outside one and are given a CancellationSignal.
 */
public final class DeviceInfoDao_Impl implements DeviceDao {
  /**
   * Every adapter, statement and query in this DAO is built on, and run against, this database;
   * the transaction calls in the write methods also go through it.
   */
  public final RoomDatabase database;

  /**
   * Compiled insert statement that is reused across calls; insertDeviceInfo drives it through
   * insertAndReturnId.
   */
  public final EntityInsertionAdapter<DeviceInfo> insertionAdapter;

  /**
   * Reused statement that resets flag and identifier columns in place; clearDeviceInfo acquires it
   * before each run and releases it afterwards.
   */
  public final SharedSQLiteStatement clearStatement;

  /**
   * Reused full-row update statement keyed on rowId; updateDeviceInfo drives it through handle.
   */
  public final EntityDeletionOrUpdateAdapter<DeviceInfo> updateAdapter;

  /**
   * Only wires the three statements to the database; no SQL runs here, so building the DAO does
   * not touch the table.
   */
  public DeviceInfoDao_Impl(final RoomDatabase database) {
    this.database = database;
    // Overrides createQuery and bind; the base adapter owns the compiled statement and calls bind
    // once per entity before executing the insert.
    this.insertionAdapter = new EntityInsertionAdapter<DeviceInfo>(database) {
      @Override
      public String createQuery() {
        // a rowId of 0 is bound as NULL so that SQLite assigns a new one
        return "INSERT OR ABORT INTO `ZennonixDeviceInfo` (`uuid`,`model`,`deviceType`,`appVersionName`,`appVersionCode`,`serviceProvider`,`timeZone`,`ram`,`rom`,`osVersion`,`screenWidth`,`screenHeight`,`zennonixAppVersionId`,`zennonixAppReleaseVersionId`,`zennonixPlatformId`,`zennonixFrameworkId`,`zennonixAaid`,`zennonixApid`,`zennonixMapId`,`zennonixRsaKey`,`isDirty`,`isAnonDirty`,`isValid`,`deviceTypeId`,`timeZoneId`,`modelId`,`deviceId`,`anonymousId`,`osVersionId`,`flagTime`,`os`,`rowId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Fills the 32 placeholders strictly by position, so index N must be the Nth column in
      // createQuery's list; inserting a column there without shifting every later index would put
      // values in the wrong columns.
      @Override
      public void bind(final SupportSQLiteStatement statement, final DeviceInfo entity) {
        // Each nullable string gets bindNull or bindString. A null field is therefore stored as
        // SQL NULL, and the readers later turn it back into null through isNull.
        final String _tmpUuid = entity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        // Same null-or-string pattern for positions 2 through 20, each index matching its column's
        // place in the insert column list.
        final String _tmpModel = entity.model;
        if (_tmpModel == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpModel);
        }
        final String _tmpDeviceType = entity.deviceType;
        if (_tmpDeviceType == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmpDeviceType);
        }
        final String _tmpAppVersionName = entity.appVersionName;
        if (_tmpAppVersionName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpAppVersionName);
        }
        final String _tmpAppVersionCode = entity.appVersionCode;
        if (_tmpAppVersionCode == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpAppVersionCode);
        }
        final String _tmpServiceProvider = entity.serviceProvider;
        if (_tmpServiceProvider == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpServiceProvider);
        }
        final String _tmpTimeZone = entity.timeZone;
        if (_tmpTimeZone == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpTimeZone);
        }
        final String _tmpRam = entity.ram;
        if (_tmpRam == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmpRam);
        }
        final String _tmpRom = entity.rom;
        if (_tmpRom == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmpRom);
        }
        final String _tmpOsVersion = entity.osVersion;
        if (_tmpOsVersion == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmpOsVersion);
        }
        final String _tmpScreenWidth = entity.screenWidth;
        if (_tmpScreenWidth == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmpScreenWidth);
        }
        final String _tmpScreenHeight = entity.screenHeight;
        if (_tmpScreenHeight == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmpScreenHeight);
        }
        // Positions 13 to 20 are the remaining string columns that the readers pass to the
        // DeviceInfo constructor; the constructor takes all twenty string columns in this same
        // order.
        final String _tmpZennonixAppVersionId = entity.zennonixAppVersionId;
        if (_tmpZennonixAppVersionId == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmpZennonixAppVersionId);
        }
        final String _tmpZennonixAppReleaseVersionId = entity.zennonixAppReleaseVersionId;
        if (_tmpZennonixAppReleaseVersionId == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmpZennonixAppReleaseVersionId);
        }
        final String _tmpZennonixPlatformId = entity.zennonixPlatformId;
        if (_tmpZennonixPlatformId == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmpZennonixPlatformId);
        }
        final String _tmpZennonixFrameworkId = entity.zennonixFrameworkId;
        if (_tmpZennonixFrameworkId == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmpZennonixFrameworkId);
        }
        final String _tmpZennonixAaid = entity.zennonixAaid;
        if (_tmpZennonixAaid == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmpZennonixAaid);
        }
        final String _tmpZennonixApid = entity.zennonixApid;
        if (_tmpZennonixApid == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmpZennonixApid);
        }
        final String _tmpZennonixMapId = entity.zennonixMapId;
        if (_tmpZennonixMapId == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmpZennonixMapId);
        }
        // Position 20 is the last constructor-backed column; from here on the binder writes values
        // that the readers set as fields or through setters after construction.
        final String _tmpZennonixRsaKey = entity.zennonixRsaKey;
        if (_tmpZennonixRsaKey == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmpZennonixRsaKey);
        }
        // SQLite has no boolean type, so the three flags are stored as 1 for true and 0 for false;
        // the readers map any nonzero value back to true.
        final int _tmp = entity.isDirty ? 1 : 0;
        statement.bindLong(21, _tmp);
        final int _tmp_1 = entity.isAnonDirty ? 1 : 0;
        statement.bindLong(22, _tmp_1);
        final int _tmp_2 = entity.isValid ? 1 : 0;
        statement.bindLong(23, _tmp_2);
        // These three are bound with bindLong and no null check because the entity fields are read
        // back with getLong. For example, a deviceTypeId of -1 set by clearDeviceInfo is stored as
        // -1 and read back as -1.
        statement.bindLong(24, entity.deviceTypeId);
        statement.bindLong(25, entity.timeZoneId);
        statement.bindLong(26, entity.modelId);
        // deviceId and anonymousId are nullable strings like the earlier ones, but the readers
        // assign them through setters, not the constructor.
        final String _tmpDeviceId = entity.deviceId;
        if (_tmpDeviceId == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmpDeviceId);
        }
        final String _tmpAnonymousId = entity.anonymousId;
        if (_tmpAnonymousId == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmpAnonymousId);
        }
        // osVersionId and flagTime are numeric like the three ids above and are bound without a
        // null check.
        statement.bindLong(29, entity.osVersionId);
        statement.bindLong(30, entity.flagTime);
        // os is the last nullable string; the readers restore it through setOs.
        final String _tmpOs = entity.os;
        if (_tmpOs == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmpOs);
        }
        // The insert SQL wraps this placeholder in nullif(?, 0). With rowId 0, nullif returns NULL
        // and SQLite picks the new key, which insertAndReturnId then hands back. With rowId 7, the
        // value 7 is written as given, so an existing row 7 raises a conflict, and OR ABORT turns
        // that into an exception.
        statement.bindLong(32, entity.rowId);
      }
    };
    // Overrides createQuery and bind; handle binds one entity and runs the UPDATE.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DeviceInfo>(database) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose rowId equals the last placeholder. Placeholder 32
        // sets rowId and placeholder 33 selects the row, and both get the same value, so the key
        // is written back unchanged. Columns not set on the entity are overwritten with whatever
        // the entity holds, including nulls.
        return "UPDATE OR ABORT `ZennonixDeviceInfo` SET `uuid` = ?,`model` = ?,`deviceType` = ?,`appVersionName` = ?,`appVersionCode` = ?,`serviceProvider` = ?,`timeZone` = ?,`ram` = ?,`rom` = ?,`osVersion` = ?,`screenWidth` = ?,`screenHeight` = ?,`zennonixAppVersionId` = ?,`zennonixAppReleaseVersionId` = ?,`zennonixPlatformId` = ?,`zennonixFrameworkId` = ?,`zennonixAaid` = ?,`zennonixApid` = ?,`zennonixMapId` = ?,`zennonixRsaKey` = ?,`isDirty` = ?,`isAnonDirty` = ?,`isValid` = ?,`deviceTypeId` = ?,`timeZoneId` = ?,`modelId` = ?,`deviceId` = ?,`anonymousId` = ?,`osVersionId` = ?,`flagTime` = ?,`os` = ?,`rowId` = ? WHERE `rowId` = ?";
      }

      // Positions 1 through 32 follow exactly the same order and null handling as the insert
      // binder; only position 33 is new.
      @Override
      public void bind(final SupportSQLiteStatement statement, final DeviceInfo entity) {
        // Same null-or-string binding as the insert. Keeping both binders in step matters, because
        // a column added to one statement and not the other leaves inserts and updates writing
        // different layouts.
        final String _tmpUuid = entity.uuid;
        if (_tmpUuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmpUuid);
        }
        final String _tmpModel = entity.model;
        if (_tmpModel == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmpModel);
        }
        final String _tmpDeviceType = entity.deviceType;
        if (_tmpDeviceType == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmpDeviceType);
        }
        final String _tmpAppVersionName = entity.appVersionName;
        if (_tmpAppVersionName == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpAppVersionName);
        }
        final String _tmpAppVersionCode = entity.appVersionCode;
        if (_tmpAppVersionCode == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpAppVersionCode);
        }
        final String _tmpServiceProvider = entity.serviceProvider;
        if (_tmpServiceProvider == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmpServiceProvider);
        }
        final String _tmpTimeZone = entity.timeZone;
        if (_tmpTimeZone == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpTimeZone);
        }
        final String _tmpRam = entity.ram;
        if (_tmpRam == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmpRam);
        }
        final String _tmpRom = entity.rom;
        if (_tmpRom == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmpRom);
        }
        final String _tmpOsVersion = entity.osVersion;
        if (_tmpOsVersion == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmpOsVersion);
        }
        final String _tmpScreenWidth = entity.screenWidth;
        if (_tmpScreenWidth == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmpScreenWidth);
        }
        final String _tmpScreenHeight = entity.screenHeight;
        if (_tmpScreenHeight == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmpScreenHeight);
        }
        // Positions 13 to 20 mirror the insert binder's constructor-backed string columns.
        final String _tmpZennonixAppVersionId = entity.zennonixAppVersionId;
        if (_tmpZennonixAppVersionId == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmpZennonixAppVersionId);
        }
        final String _tmpZennonixAppReleaseVersionId = entity.zennonixAppReleaseVersionId;
        if (_tmpZennonixAppReleaseVersionId == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmpZennonixAppReleaseVersionId);
        }
        final String _tmpZennonixPlatformId = entity.zennonixPlatformId;
        if (_tmpZennonixPlatformId == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmpZennonixPlatformId);
        }
        final String _tmpZennonixFrameworkId = entity.zennonixFrameworkId;
        if (_tmpZennonixFrameworkId == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmpZennonixFrameworkId);
        }
        final String _tmpZennonixAaid = entity.zennonixAaid;
        if (_tmpZennonixAaid == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmpZennonixAaid);
        }
        final String _tmpZennonixApid = entity.zennonixApid;
        if (_tmpZennonixApid == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmpZennonixApid);
        }
        final String _tmpZennonixMapId = entity.zennonixMapId;
        if (_tmpZennonixMapId == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmpZennonixMapId);
        }
        final String _tmpZennonixRsaKey = entity.zennonixRsaKey;
        if (_tmpZennonixRsaKey == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmpZennonixRsaKey);
        }
        // Flags go in as 1 or 0 here too, so an update can flip a flag either way; for example,
        // isValid false writes 0.
        final int _tmp = entity.isDirty ? 1 : 0;
        statement.bindLong(21, _tmp);
        final int _tmp_1 = entity.isAnonDirty ? 1 : 0;
        statement.bindLong(22, _tmp_1);
        final int _tmp_2 = entity.isValid ? 1 : 0;
        statement.bindLong(23, _tmp_2);
        // Numeric ids are bound as given, with no check against the -1 that clearDeviceInfo
        // writes.
        statement.bindLong(24, entity.deviceTypeId);
        statement.bindLong(25, entity.timeZoneId);
        statement.bindLong(26, entity.modelId);
        // Nullable strings bound outside the constructor-backed set, restored by setters on read.
        final String _tmpDeviceId = entity.deviceId;
        if (_tmpDeviceId == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmpDeviceId);
        }
        final String _tmpAnonymousId = entity.anonymousId;
        if (_tmpAnonymousId == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmpAnonymousId);
        }
        statement.bindLong(29, entity.osVersionId);
        statement.bindLong(30, entity.flagTime);
        final String _tmpOs = entity.os;
        if (_tmpOs == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmpOs);
        }
        // SET value for rowId, unlike the insert, with no nullif; a rowId of 0 here is written as
        // 0.
        statement.bindLong(32, entity.rowId);
        // WHERE value. Only a row stored with this rowId is changed. An entity whose rowId matches
        // no row updates nothing, and handle raises no error for it.
        statement.bindLong(33, entity.rowId);
      }
    };
    // Holds no entity binding because the SQL has no placeholders; every run issues the same
    // reset.
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this touches every row in the table at once. It keeps the rows and
        // all their other columns, uuid and rowId included. Cleared rows get isValid 0 and an
        // empty deviceId, and each of those alone keeps them out of getValidDeviceUuid's result.
        return "UPDATE ZennonixDeviceInfo SET isAnonDirty = 0, isDirty = 0, isValid = 0, deviceTypeId = -1, timeZoneId = -1, modelId = -1, osVersionId = -1, deviceId = '', anonymousId = '', flagTime = 0";
      }
    };
  }

  /**
   * Returns Object because this is how a Kotlin suspend function appears to Java: either the
   * inserted key as a Long, or the marker saying the call has suspended. The Continuation receives
   * the real result later.
   */
  @Override
  public Object insertDeviceInfo(final DeviceInfo deviceInfo,
      final Continuation<? super Long> $completion) {
    // The true flag tells Room this block needs a transaction, so Room runs it through its
    // transaction path and not as a plain query.
    return CoroutinesRoom.Companion.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction is opened inside the callable, so it is opened when the callable runs,
        // not when the caller reaches this method.
        database.beginTransaction();
        try {
          // Returns the key of the new row. With a rowId of 0 that is the key SQLite chose;
          // otherwise it is the given rowId. A conflict throws here, and the transaction is never
          // marked successful.
          final long _result = insertionAdapter.insertAndReturnId(deviceInfo);
          // Must come after the insert and before endTransaction; without it endTransaction rolls
          // the insert back even though no exception was thrown.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on success and on failure. It commits only if setTransactionSuccessful was
          // reached; otherwise it rolls back and lets the exception travel on to the coroutine
          // caller.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Completes with Unit, not a row count. A caller cannot tell from the result how many rows were
   * reset, or whether the table was empty.
   */
  @Override
  public Object clearDeviceInfo(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.Companion.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction begins, and released in the finally block whatever
        // happens. Skipping the release would keep the shared statement checked out.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
          // Runs the reset on every row. An empty table is not an error: the update simply affects
          // zero rows, and its count is discarded.
          _stmt.executeUpdateDelete();
          // Marks the reset for commit; an exception before this line leaves every row as it was.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction before the statement goes back, so the release does not happen
          // while the update is still uncommitted.
          database.endTransaction();
          clearStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Writes the whole entity over the row with the same rowId; no read happens first, so the
   * caller's object must hold every column's intended value.
   */
  @Override
  public Object updateDeviceInfo(final DeviceInfo deviceInfo,
      final Continuation<? super Unit> $completion) {
    // Write path again: the true flag asks Room for its transaction handling, as in
    // insertDeviceInfo.
    return CoroutinesRoom.Companion.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Binds all 33 positions and runs the UPDATE once. The count of changed rows it reports
          // is dropped, so a missing row goes unnoticed here.
          updateAdapter.handle(deviceInfo);
          // Reached only if handle did not throw; for example, a constraint failure under OR ABORT
          // skips this, and the finally block rolls back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Completes with the row whose rowId equals id, or with null when there is none.
   */
  @Override
  public Object getDeviceInfoById(final int id,
      final Continuation<? super DeviceInfo> $completion) {
    // Selects every column, so the reader below looks each column up by name and not by position.
    final String _sql = "SELECT * FROM ZennonixDeviceInfo WHERE rowId = ?";
    // Takes a query object from Room's shared pool, sized for one argument. It must go back
    // through release, which happens in the callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The int id is widened to a long for binding; the reader later narrows rowId back with
    // getInt.
    _statement.bindLong(1, id);
    // The false flag means no transaction is opened for this read.
    return CoroutinesRoom.Companion.execute(database, false, new CancellationSignal(), new Callable<DeviceInfo>() {
      @Override
      public DeviceInfo call() throws Exception {
        // Runs the bound SELECT on the calling thread of the callable and returns an open cursor
        // that must be closed.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Resolves each column name once before reading. A name missing from the result makes
          // getColumnIndexOrThrow throw an IllegalArgumentException instead of reading the wrong
          // column.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionName");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
          final int _cursorIndexOfServiceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProvider");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfRam = CursorUtil.getColumnIndexOrThrow(_cursor, "ram");
          final int _cursorIndexOfRom = CursorUtil.getColumnIndexOrThrow(_cursor, "rom");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
          final int _cursorIndexOfScreenWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "screenWidth");
          final int _cursorIndexOfScreenHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "screenHeight");
          final int _cursorIndexOfZennonixAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixAppVersionId");
          final int _cursorIndexOfZennonixAppReleaseVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixAppReleaseVersionId");
          final int _cursorIndexOfZennonixPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixPlatformId");
          final int _cursorIndexOfZennonixFrameworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixFrameworkId");
          final int _cursorIndexOfZennonixAaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixAaid");
          final int _cursorIndexOfZennonixApid = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixApid");
          final int _cursorIndexOfZennonixMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixMapId");
          final int _cursorIndexOfZennonixRsaKey = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixRsaKey");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
          final int _cursorIndexOfIsAnonDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonDirty");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
          final int _cursorIndexOfTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneId");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAnonymousId = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousId");
          final int _cursorIndexOfOsVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersionId");
          final int _cursorIndexOfFlagTime = CursorUtil.getColumnIndexOrThrow(_cursor, "flagTime");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          // Stays null unless a row is found; it is assigned exactly once on each branch.
          final DeviceInfo _result;
          // Only the first row is read. rowId filters to one value, so further rows are not
          // expected, and any extras would be ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpUuid;
            // Checks SQL NULL before getString, so a stored NULL becomes Java null and not some
            // other value.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpAppVersionName;
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _tmpAppVersionName = null;
            } else {
              _tmpAppVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
            }
            final String _tmpAppVersionCode;
            if (_cursor.isNull(_cursorIndexOfAppVersionCode)) {
              _tmpAppVersionCode = null;
            } else {
              _tmpAppVersionCode = _cursor.getString(_cursorIndexOfAppVersionCode);
            }
            final String _tmpServiceProvider;
            if (_cursor.isNull(_cursorIndexOfServiceProvider)) {
              _tmpServiceProvider = null;
            } else {
              _tmpServiceProvider = _cursor.getString(_cursorIndexOfServiceProvider);
            }
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpRam;
            if (_cursor.isNull(_cursorIndexOfRam)) {
              _tmpRam = null;
            } else {
              _tmpRam = _cursor.getString(_cursorIndexOfRam);
            }
            final String _tmpRom;
            if (_cursor.isNull(_cursorIndexOfRom)) {
              _tmpRom = null;
            } else {
              _tmpRom = _cursor.getString(_cursorIndexOfRom);
            }
            final String _tmpOsVersion;
            if (_cursor.isNull(_cursorIndexOfOsVersion)) {
              _tmpOsVersion = null;
            } else {
              _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
            }
            final String _tmpScreenWidth;
            if (_cursor.isNull(_cursorIndexOfScreenWidth)) {
              _tmpScreenWidth = null;
            } else {
              _tmpScreenWidth = _cursor.getString(_cursorIndexOfScreenWidth);
            }
            final String _tmpScreenHeight;
            if (_cursor.isNull(_cursorIndexOfScreenHeight)) {
              _tmpScreenHeight = null;
            } else {
              _tmpScreenHeight = _cursor.getString(_cursorIndexOfScreenHeight);
            }
            // Same NULL check for the rest of the twenty constructor-backed string columns, in
            // constructor order.
            final String _tmpZennonixAppVersionId;
            if (_cursor.isNull(_cursorIndexOfZennonixAppVersionId)) {
              _tmpZennonixAppVersionId = null;
            } else {
              _tmpZennonixAppVersionId = _cursor.getString(_cursorIndexOfZennonixAppVersionId);
            }
            final String _tmpZennonixAppReleaseVersionId;
            if (_cursor.isNull(_cursorIndexOfZennonixAppReleaseVersionId)) {
              _tmpZennonixAppReleaseVersionId = null;
            } else {
              _tmpZennonixAppReleaseVersionId = _cursor.getString(_cursorIndexOfZennonixAppReleaseVersionId);
            }
            final String _tmpZennonixPlatformId;
            if (_cursor.isNull(_cursorIndexOfZennonixPlatformId)) {
              _tmpZennonixPlatformId = null;
            } else {
              _tmpZennonixPlatformId = _cursor.getString(_cursorIndexOfZennonixPlatformId);
            }
            final String _tmpZennonixFrameworkId;
            if (_cursor.isNull(_cursorIndexOfZennonixFrameworkId)) {
              _tmpZennonixFrameworkId = null;
            } else {
              _tmpZennonixFrameworkId = _cursor.getString(_cursorIndexOfZennonixFrameworkId);
            }
            final String _tmpZennonixAaid;
            if (_cursor.isNull(_cursorIndexOfZennonixAaid)) {
              _tmpZennonixAaid = null;
            } else {
              _tmpZennonixAaid = _cursor.getString(_cursorIndexOfZennonixAaid);
            }
            final String _tmpZennonixApid;
            if (_cursor.isNull(_cursorIndexOfZennonixApid)) {
              _tmpZennonixApid = null;
            } else {
              _tmpZennonixApid = _cursor.getString(_cursorIndexOfZennonixApid);
            }
            final String _tmpZennonixMapId;
            if (_cursor.isNull(_cursorIndexOfZennonixMapId)) {
              _tmpZennonixMapId = null;
            } else {
              _tmpZennonixMapId = _cursor.getString(_cursorIndexOfZennonixMapId);
            }
            final String _tmpZennonixRsaKey;
            if (_cursor.isNull(_cursorIndexOfZennonixRsaKey)) {
              _tmpZennonixRsaKey = null;
            } else {
              _tmpZennonixRsaKey = _cursor.getString(_cursorIndexOfZennonixRsaKey);
            }
            // The constructor receives only the twenty string columns, in the order the insert
            // binder writes them; everything read after this is set on the built object.
            _result = new DeviceInfo(_tmpUuid,_tmpModel,_tmpDeviceType,_tmpAppVersionName,_tmpAppVersionCode,_tmpServiceProvider,_tmpTimeZone,_tmpRam,_tmpRom,_tmpOsVersion,_tmpScreenWidth,_tmpScreenHeight,_tmpZennonixAppVersionId,_tmpZennonixAppReleaseVersionId,_tmpZennonixPlatformId,_tmpZennonixFrameworkId,_tmpZennonixAaid,_tmpZennonixApid,_tmpZennonixMapId,_tmpZennonixRsaKey);
            final int _tmpIsDirty;
            _tmpIsDirty = _cursor.getInt(_cursorIndexOfIsDirty);
            // Any nonzero stored value becomes true. For example, 1 gives true and 0 gives false,
            // matching the 1 or 0 the binders write.
            _result.isDirty = _tmpIsDirty != 0;
            final int _tmpIsAnonDirty;
            _tmpIsAnonDirty = _cursor.getInt(_cursorIndexOfIsAnonDirty);
            _result.isAnonDirty = _tmpIsAnonDirty != 0;
            final int _tmpIsValid;
            _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid);
            _result.isValid = _tmpIsValid != 0;
            // Numeric ids are read with getLong and assigned straight to the fields, with no NULL
            // check.
            _result.deviceTypeId = _cursor.getLong(_cursorIndexOfDeviceTypeId);
            _result.timeZoneId = _cursor.getLong(_cursorIndexOfTimeZoneId);
            _result.modelId = _cursor.getLong(_cursorIndexOfModelId);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            // deviceId is restored through its setter, not a direct field write, unlike the
            // numeric fields around it.
            _result.setDeviceId(_tmpDeviceId);
            final String _tmpAnonymousId;
            if (_cursor.isNull(_cursorIndexOfAnonymousId)) {
              _tmpAnonymousId = null;
            } else {
              _tmpAnonymousId = _cursor.getString(_cursorIndexOfAnonymousId);
            }
            // anonymousId follows the same setter path; a NULL column arrives as null.
            _result.setAnonymousId(_tmpAnonymousId);
            _result.osVersionId = _cursor.getLong(_cursorIndexOfOsVersionId);
            _result.flagTime = _cursor.getLong(_cursorIndexOfFlagTime);
            final String _tmpOs;
            if (_cursor.isNull(_cursorIndexOfOs)) {
              _tmpOs = null;
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs);
            }
            // os is set last among the strings through setOs.
            _result.setOs(_tmpOs);
            // The key is read as an int here, so the entity's rowId field receives a narrowed
            // value.
            _result.rowId = _cursor.getInt(_cursorIndexOfRowId);
          } else {
            // No matching row gives null and not an exception, so callers must handle a missing
            // id.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query goes back to the pool; both run even if mapping
          // threw part way through.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Completes with the row that has the highest rowId, or null when the table is empty.
   */
  @Override
  public Object getLatestDeviceInfo(final Continuation<? super DeviceInfo> $completion) {
    // Sorting by rowId descending and keeping one row picks the newest key. For example, with rows
    // 3, 5 and 9 it returns row 9, whatever their flags.
    final String _sql = "SELECT * FROM ZennonixDeviceInfo ORDER BY rowId DESC LIMIT 1";
    // Sized for zero arguments, because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Another read with no transaction; the callable below holds the whole mapping.
    return CoroutinesRoom.Companion.execute(database, false, new CancellationSignal(), new Callable<DeviceInfo>() {
      @Override
      public DeviceInfo call() throws Exception {
        // Opens the cursor for the single-row query; it is closed in finally.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Name lookups are identical to getDeviceInfoById; a renamed column must be changed in
          // all three row readers.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionName");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
          final int _cursorIndexOfServiceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProvider");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfRam = CursorUtil.getColumnIndexOrThrow(_cursor, "ram");
          final int _cursorIndexOfRom = CursorUtil.getColumnIndexOrThrow(_cursor, "rom");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
          final int _cursorIndexOfScreenWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "screenWidth");
          final int _cursorIndexOfScreenHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "screenHeight");
          final int _cursorIndexOfZennonixAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixAppVersionId");
          final int _cursorIndexOfZennonixAppReleaseVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixAppReleaseVersionId");
          final int _cursorIndexOfZennonixPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixPlatformId");
          final int _cursorIndexOfZennonixFrameworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixFrameworkId");
          final int _cursorIndexOfZennonixAaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixAaid");
          final int _cursorIndexOfZennonixApid = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixApid");
          final int _cursorIndexOfZennonixMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixMapId");
          final int _cursorIndexOfZennonixRsaKey = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixRsaKey");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
          final int _cursorIndexOfIsAnonDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonDirty");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
          final int _cursorIndexOfTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneId");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAnonymousId = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousId");
          final int _cursorIndexOfOsVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersionId");
          final int _cursorIndexOfFlagTime = CursorUtil.getColumnIndexOrThrow(_cursor, "flagTime");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final DeviceInfo _result;
          // An empty table leaves moveToFirst false and the method completes with null.
          if (_cursor.moveToFirst()) {
            // String columns are mapped exactly as in getDeviceInfoById, with a NULL check on
            // each.
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpAppVersionName;
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _tmpAppVersionName = null;
            } else {
              _tmpAppVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
            }
            final String _tmpAppVersionCode;
            if (_cursor.isNull(_cursorIndexOfAppVersionCode)) {
              _tmpAppVersionCode = null;
            } else {
              _tmpAppVersionCode = _cursor.getString(_cursorIndexOfAppVersionCode);
            }
            final String _tmpServiceProvider;
            if (_cursor.isNull(_cursorIndexOfServiceProvider)) {
              _tmpServiceProvider = null;
            } else {
              _tmpServiceProvider = _cursor.getString(_cursorIndexOfServiceProvider);
            }
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpRam;
            if (_cursor.isNull(_cursorIndexOfRam)) {
              _tmpRam = null;
            } else {
              _tmpRam = _cursor.getString(_cursorIndexOfRam);
            }
            final String _tmpRom;
            if (_cursor.isNull(_cursorIndexOfRom)) {
              _tmpRom = null;
            } else {
              _tmpRom = _cursor.getString(_cursorIndexOfRom);
            }
            final String _tmpOsVersion;
            if (_cursor.isNull(_cursorIndexOfOsVersion)) {
              _tmpOsVersion = null;
            } else {
              _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
            }
            final String _tmpScreenWidth;
            if (_cursor.isNull(_cursorIndexOfScreenWidth)) {
              _tmpScreenWidth = null;
            } else {
              _tmpScreenWidth = _cursor.getString(_cursorIndexOfScreenWidth);
            }
            final String _tmpScreenHeight;
            if (_cursor.isNull(_cursorIndexOfScreenHeight)) {
              _tmpScreenHeight = null;
            } else {
              _tmpScreenHeight = _cursor.getString(_cursorIndexOfScreenHeight);
            }
            final String _tmpZennonixAppVersionId;
            if (_cursor.isNull(_cursorIndexOfZennonixAppVersionId)) {
              _tmpZennonixAppVersionId = null;
            } else {
              _tmpZennonixAppVersionId = _cursor.getString(_cursorIndexOfZennonixAppVersionId);
            }
            final String _tmpZennonixAppReleaseVersionId;
            if (_cursor.isNull(_cursorIndexOfZennonixAppReleaseVersionId)) {
              _tmpZennonixAppReleaseVersionId = null;
            } else {
              _tmpZennonixAppReleaseVersionId = _cursor.getString(_cursorIndexOfZennonixAppReleaseVersionId);
            }
            final String _tmpZennonixPlatformId;
            if (_cursor.isNull(_cursorIndexOfZennonixPlatformId)) {
              _tmpZennonixPlatformId = null;
            } else {
              _tmpZennonixPlatformId = _cursor.getString(_cursorIndexOfZennonixPlatformId);
            }
            final String _tmpZennonixFrameworkId;
            if (_cursor.isNull(_cursorIndexOfZennonixFrameworkId)) {
              _tmpZennonixFrameworkId = null;
            } else {
              _tmpZennonixFrameworkId = _cursor.getString(_cursorIndexOfZennonixFrameworkId);
            }
            final String _tmpZennonixAaid;
            if (_cursor.isNull(_cursorIndexOfZennonixAaid)) {
              _tmpZennonixAaid = null;
            } else {
              _tmpZennonixAaid = _cursor.getString(_cursorIndexOfZennonixAaid);
            }
            final String _tmpZennonixApid;
            if (_cursor.isNull(_cursorIndexOfZennonixApid)) {
              _tmpZennonixApid = null;
            } else {
              _tmpZennonixApid = _cursor.getString(_cursorIndexOfZennonixApid);
            }
            final String _tmpZennonixMapId;
            if (_cursor.isNull(_cursorIndexOfZennonixMapId)) {
              _tmpZennonixMapId = null;
            } else {
              _tmpZennonixMapId = _cursor.getString(_cursorIndexOfZennonixMapId);
            }
            final String _tmpZennonixRsaKey;
            if (_cursor.isNull(_cursorIndexOfZennonixRsaKey)) {
              _tmpZennonixRsaKey = null;
            } else {
              _tmpZennonixRsaKey = _cursor.getString(_cursorIndexOfZennonixRsaKey);
            }
            // Built from the twenty string columns; flags, ids and the remaining strings are
            // filled in next.
            _result = new DeviceInfo(_tmpUuid,_tmpModel,_tmpDeviceType,_tmpAppVersionName,_tmpAppVersionCode,_tmpServiceProvider,_tmpTimeZone,_tmpRam,_tmpRom,_tmpOsVersion,_tmpScreenWidth,_tmpScreenHeight,_tmpZennonixAppVersionId,_tmpZennonixAppReleaseVersionId,_tmpZennonixPlatformId,_tmpZennonixFrameworkId,_tmpZennonixAaid,_tmpZennonixApid,_tmpZennonixMapId,_tmpZennonixRsaKey);
            final int _tmpIsDirty;
            _tmpIsDirty = _cursor.getInt(_cursorIndexOfIsDirty);
            // Flag decoding is the same nonzero-is-true rule used by every reader here.
            _result.isDirty = _tmpIsDirty != 0;
            final int _tmpIsAnonDirty;
            _tmpIsAnonDirty = _cursor.getInt(_cursorIndexOfIsAnonDirty);
            _result.isAnonDirty = _tmpIsAnonDirty != 0;
            final int _tmpIsValid;
            _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid);
            _result.isValid = _tmpIsValid != 0;
            // The numeric fields may hold -1 if the row was reset by clearDeviceInfo; the reader
            // passes them on as they are.
            _result.deviceTypeId = _cursor.getLong(_cursorIndexOfDeviceTypeId);
            _result.timeZoneId = _cursor.getLong(_cursorIndexOfTimeZoneId);
            _result.modelId = _cursor.getLong(_cursorIndexOfModelId);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            // Setter path for deviceId, which may be the empty string on a reset row.
            _result.setDeviceId(_tmpDeviceId);
            final String _tmpAnonymousId;
            if (_cursor.isNull(_cursorIndexOfAnonymousId)) {
              _tmpAnonymousId = null;
            } else {
              _tmpAnonymousId = _cursor.getString(_cursorIndexOfAnonymousId);
            }
            _result.setAnonymousId(_tmpAnonymousId);
            _result.osVersionId = _cursor.getLong(_cursorIndexOfOsVersionId);
            _result.flagTime = _cursor.getLong(_cursorIndexOfFlagTime);
            final String _tmpOs;
            if (_cursor.isNull(_cursorIndexOfOs)) {
              _tmpOs = null;
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs);
            }
            _result.setOs(_tmpOs);
            // The returned entity's rowId is the largest key in the table at query time.
            _result.rowId = _cursor.getInt(_cursorIndexOfRowId);
          } else {
            // Null here means the table held no rows when queried.
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup order matches the other readers: cursor first, then the pooled query.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Completes with the newest row for the given deviceId, or null.
   */
  @Override
  public Object getDeviceInfoByDeviceId(final String deviceId,
      final Continuation<? super DeviceInfo> $completion) {
    // Several rows can share a deviceId, and ORDER BY rowId DESC LIMIT 1 picks the one with the
    // highest key among them.
    final String _sql = "SELECT * FROM ZennonixDeviceInfo WHERE deviceId = ? ORDER BY rowId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binding NULL turns the filter into deviceId = NULL, which SQL never treats as true. A null
    // argument therefore matches nothing, and the method completes with null.
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    // Read without a transaction, like the other lookups.
    return CoroutinesRoom.Companion.execute(database, false, new CancellationSignal(), new Callable<DeviceInfo>() {
      @Override
      public DeviceInfo call() throws Exception {
        // Opens the cursor for the filtered query; the finally block below closes it.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Same name lookups as the other full-row readers.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfAppVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionName");
          final int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersionCode");
          final int _cursorIndexOfServiceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceProvider");
          final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
          final int _cursorIndexOfRam = CursorUtil.getColumnIndexOrThrow(_cursor, "ram");
          final int _cursorIndexOfRom = CursorUtil.getColumnIndexOrThrow(_cursor, "rom");
          final int _cursorIndexOfOsVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersion");
          final int _cursorIndexOfScreenWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "screenWidth");
          final int _cursorIndexOfScreenHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "screenHeight");
          final int _cursorIndexOfZennonixAppVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixAppVersionId");
          final int _cursorIndexOfZennonixAppReleaseVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixAppReleaseVersionId");
          final int _cursorIndexOfZennonixPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixPlatformId");
          final int _cursorIndexOfZennonixFrameworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixFrameworkId");
          final int _cursorIndexOfZennonixAaid = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixAaid");
          final int _cursorIndexOfZennonixApid = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixApid");
          final int _cursorIndexOfZennonixMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixMapId");
          final int _cursorIndexOfZennonixRsaKey = CursorUtil.getColumnIndexOrThrow(_cursor, "zennonixRsaKey");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isDirty");
          final int _cursorIndexOfIsAnonDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "isAnonDirty");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "isValid");
          final int _cursorIndexOfDeviceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeId");
          final int _cursorIndexOfTimeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZoneId");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfAnonymousId = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousId");
          final int _cursorIndexOfOsVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "osVersionId");
          final int _cursorIndexOfFlagTime = CursorUtil.getColumnIndexOrThrow(_cursor, "flagTime");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final DeviceInfo _result;
          // No row with that deviceId leads to the null branch below.
          if (_cursor.moveToFirst()) {
            // String mapping mirrors the other readers field for field.
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpModel;
            if (_cursor.isNull(_cursorIndexOfModel)) {
              _tmpModel = null;
            } else {
              _tmpModel = _cursor.getString(_cursorIndexOfModel);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpAppVersionName;
            if (_cursor.isNull(_cursorIndexOfAppVersionName)) {
              _tmpAppVersionName = null;
            } else {
              _tmpAppVersionName = _cursor.getString(_cursorIndexOfAppVersionName);
            }
            final String _tmpAppVersionCode;
            if (_cursor.isNull(_cursorIndexOfAppVersionCode)) {
              _tmpAppVersionCode = null;
            } else {
              _tmpAppVersionCode = _cursor.getString(_cursorIndexOfAppVersionCode);
            }
            final String _tmpServiceProvider;
            if (_cursor.isNull(_cursorIndexOfServiceProvider)) {
              _tmpServiceProvider = null;
            } else {
              _tmpServiceProvider = _cursor.getString(_cursorIndexOfServiceProvider);
            }
            final String _tmpTimeZone;
            if (_cursor.isNull(_cursorIndexOfTimeZone)) {
              _tmpTimeZone = null;
            } else {
              _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
            }
            final String _tmpRam;
            if (_cursor.isNull(_cursorIndexOfRam)) {
              _tmpRam = null;
            } else {
              _tmpRam = _cursor.getString(_cursorIndexOfRam);
            }
            final String _tmpRom;
            if (_cursor.isNull(_cursorIndexOfRom)) {
              _tmpRom = null;
            } else {
              _tmpRom = _cursor.getString(_cursorIndexOfRom);
            }
            final String _tmpOsVersion;
            if (_cursor.isNull(_cursorIndexOfOsVersion)) {
              _tmpOsVersion = null;
            } else {
              _tmpOsVersion = _cursor.getString(_cursorIndexOfOsVersion);
            }
            final String _tmpScreenWidth;
            if (_cursor.isNull(_cursorIndexOfScreenWidth)) {
              _tmpScreenWidth = null;
            } else {
              _tmpScreenWidth = _cursor.getString(_cursorIndexOfScreenWidth);
            }
            final String _tmpScreenHeight;
            if (_cursor.isNull(_cursorIndexOfScreenHeight)) {
              _tmpScreenHeight = null;
            } else {
              _tmpScreenHeight = _cursor.getString(_cursorIndexOfScreenHeight);
            }
            final String _tmpZennonixAppVersionId;
            if (_cursor.isNull(_cursorIndexOfZennonixAppVersionId)) {
              _tmpZennonixAppVersionId = null;
            } else {
              _tmpZennonixAppVersionId = _cursor.getString(_cursorIndexOfZennonixAppVersionId);
            }
            final String _tmpZennonixAppReleaseVersionId;
            if (_cursor.isNull(_cursorIndexOfZennonixAppReleaseVersionId)) {
              _tmpZennonixAppReleaseVersionId = null;
            } else {
              _tmpZennonixAppReleaseVersionId = _cursor.getString(_cursorIndexOfZennonixAppReleaseVersionId);
            }
            final String _tmpZennonixPlatformId;
            if (_cursor.isNull(_cursorIndexOfZennonixPlatformId)) {
              _tmpZennonixPlatformId = null;
            } else {
              _tmpZennonixPlatformId = _cursor.getString(_cursorIndexOfZennonixPlatformId);
            }
            final String _tmpZennonixFrameworkId;
            if (_cursor.isNull(_cursorIndexOfZennonixFrameworkId)) {
              _tmpZennonixFrameworkId = null;
            } else {
              _tmpZennonixFrameworkId = _cursor.getString(_cursorIndexOfZennonixFrameworkId);
            }
            final String _tmpZennonixAaid;
            if (_cursor.isNull(_cursorIndexOfZennonixAaid)) {
              _tmpZennonixAaid = null;
            } else {
              _tmpZennonixAaid = _cursor.getString(_cursorIndexOfZennonixAaid);
            }
            final String _tmpZennonixApid;
            if (_cursor.isNull(_cursorIndexOfZennonixApid)) {
              _tmpZennonixApid = null;
            } else {
              _tmpZennonixApid = _cursor.getString(_cursorIndexOfZennonixApid);
            }
            final String _tmpZennonixMapId;
            if (_cursor.isNull(_cursorIndexOfZennonixMapId)) {
              _tmpZennonixMapId = null;
            } else {
              _tmpZennonixMapId = _cursor.getString(_cursorIndexOfZennonixMapId);
            }
            final String _tmpZennonixRsaKey;
            if (_cursor.isNull(_cursorIndexOfZennonixRsaKey)) {
              _tmpZennonixRsaKey = null;
            } else {
              _tmpZennonixRsaKey = _cursor.getString(_cursorIndexOfZennonixRsaKey);
            }
            // Constructor call identical to the other readers; all three must change together if
            // the constructor's parameters change.
            _result = new DeviceInfo(_tmpUuid,_tmpModel,_tmpDeviceType,_tmpAppVersionName,_tmpAppVersionCode,_tmpServiceProvider,_tmpTimeZone,_tmpRam,_tmpRom,_tmpOsVersion,_tmpScreenWidth,_tmpScreenHeight,_tmpZennonixAppVersionId,_tmpZennonixAppReleaseVersionId,_tmpZennonixPlatformId,_tmpZennonixFrameworkId,_tmpZennonixAaid,_tmpZennonixApid,_tmpZennonixMapId,_tmpZennonixRsaKey);
            final int _tmpIsDirty;
            _tmpIsDirty = _cursor.getInt(_cursorIndexOfIsDirty);
            // Same flag decoding: nonzero means true.
            _result.isDirty = _tmpIsDirty != 0;
            final int _tmpIsAnonDirty;
            _tmpIsAnonDirty = _cursor.getInt(_cursorIndexOfIsAnonDirty);
            _result.isAnonDirty = _tmpIsAnonDirty != 0;
            final int _tmpIsValid;
            _tmpIsValid = _cursor.getInt(_cursorIndexOfIsValid);
            _result.isValid = _tmpIsValid != 0;
            // Numeric ids are copied with getLong, like the other readers.
            _result.deviceTypeId = _cursor.getLong(_cursorIndexOfDeviceTypeId);
            _result.timeZoneId = _cursor.getLong(_cursorIndexOfTimeZoneId);
            _result.modelId = _cursor.getLong(_cursorIndexOfModelId);
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            // The stored deviceId equals the argument here, because the WHERE clause matched on
            // it.
            _result.setDeviceId(_tmpDeviceId);
            final String _tmpAnonymousId;
            if (_cursor.isNull(_cursorIndexOfAnonymousId)) {
              _tmpAnonymousId = null;
            } else {
              _tmpAnonymousId = _cursor.getString(_cursorIndexOfAnonymousId);
            }
            _result.setAnonymousId(_tmpAnonymousId);
            _result.osVersionId = _cursor.getLong(_cursorIndexOfOsVersionId);
            _result.flagTime = _cursor.getLong(_cursorIndexOfFlagTime);
            final String _tmpOs;
            if (_cursor.isNull(_cursorIndexOfOs)) {
              _tmpOs = null;
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs);
            }
            _result.setOs(_tmpOs);
            // rowId is narrowed to int as in the other readers.
            _result.rowId = _cursor.getInt(_cursorIndexOfRowId);
          } else {
            // No row matched the given deviceId.
            _result = null;
          }
          // Returns the mapped entity or null; the cursor and query are released in finally either
          // way.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Completes with only the uuid string of the newest row that passes the filter, or null.
   */
  @Override
  public Object getValidDeviceUuid(final Continuation<? super String> $completion) {
    // A row qualifies only with a non-empty deviceId and isValid 1. A NULL deviceId also fails,
    // because NULL != '' is not true in SQL. Of the qualifying rows, the one with the highest
    // rowId wins: with qualifying rows 4 and 8, row 8's uuid is returned.
    final String _sql = "SELECT uuid FROM ZennonixDeviceInfo WHERE deviceId != '' AND isValid = 1 ORDER BY rowId DESC LIMIT 1";
    // No placeholders, so zero arguments are requested from the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.Companion.execute(database, false, new CancellationSignal(), new Callable<String>() {
      @Override
      public String call() throws Exception {
        // The cursor has one column, uuid, so it is read by index 0 and not looked up by name.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            // A qualifying row whose uuid is NULL completes with null, just like finding no row;
            // callers cannot tell the two apart.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            // No row passed the filter, which is the case after clearDeviceInfo, since that sets
            // isValid to 0 on every row.
            _result = null;
          }
          return _result;
        } finally {
          // Same cleanup order as the full-row readers.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because every column is stored through plain string, long and 1-or-0
   * bindings, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
