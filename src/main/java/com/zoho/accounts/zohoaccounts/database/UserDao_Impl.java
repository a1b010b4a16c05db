/*
 * Stores and reads app user accounts in the APPUSER SQLite table through Room, mapping each row to
 * and from a UserTable, and joins a user with its IAMOAuthTokens rows to build a ZohoUser. Each
 * write goes through an adapter or shared statement built once in the constructor against one
 * RoomDatabase, and runs in its own transaction that commits only if the statement returns
 * normally. Each APPUSER read binds its arguments to a pooled RoomSQLiteQuery, resolves every
 * column index by name, copies rows field by field, and closes the cursor and releases the query
 * in a finally block. Most reads keep only rows with STATUS = 1;
 * getOneAuthLoggedInIncludingInactive and the delete and update statements do not filter on it.
 */
package com.zoho.accounts.zohoaccounts.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.accounts.zohoaccounts.UserTable;
import com.zoho.accounts.zohoaccounts.ZohoUser;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;



/**
 * Implements UserDao with one prepared helper per write operation, all bound to the same database,
 * so each write reuses its compiled statement across calls on this instance.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * Database that every statement and query runs against; its beginTransaction and endTransaction
   * pair wraps each write and the user-plus-token read in getZohoUser.
   */
  public final RoomDatabase __db;

  /**
   * Writes a full UserTable row with INSERT OR REPLACE, so a row that collides with an existing
   * one on a unique key replaces the old row completely, every column taken from the new object,
   * including nulls.
   */
  public final EntityInsertionAdapter<UserTable> __insertionAdapterOfUserTable;

  /**
   * Overwrites every column of the row whose ZUID equals the object's zuid; with OR ABORT a
   * constraint failure aborts the statement and throws instead of replacing another row.
   */
  public final EntityDeletionOrUpdateAdapter<UserTable> __updateAdapterOfUserTable;

  /**
   * Deletes by the object's zuid alone; no other field of the passed UserTable affects which row
   * goes.
   */
  public final EntityDeletionOrUpdateAdapter<UserTable> __deletionAdapterOfUserTable;

  /**
   * Delete-by-key statement behind deleteByZuid, which takes a bare string rather than a
   * UserTable.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  /**
   * Parameterless statement that removes every row flagged ONEAUTHLOGGEDIN = 1, whatever its
   * STATUS.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteOneAuthLoggedInUsers;

  /**
   * Two-parameter statement that changes only PROFILE_UPDATED_TIME; parameter 1 is the new time
   * and parameter 2 is the ZUID.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateProfileUpdateTime;

  /**
   * Builds all six write helpers up front; no SQL runs here, since each helper compiles its
   * createQuery string only when a statement is first acquired from it.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserTable = new EntityInsertionAdapter<UserTable>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes placeholder positions, ZUID at 1 through LOCATION_META at 21, and
        // bind below must use the same numbers, so adding a column means changing this list and
        // bind together.
        return "INSERT OR REPLACE INTO `APPUSER` (`ZUID`,`EMAIL`,`DISPLAYNAME`,`ONEAUTHLOGGEDIN`,`LOCATION`,`ENHANCED_VERSION`,`INFO_UPDATED_TIME`,`CURR_SCOPES`,`BASE_URL`,`SIGNED_IN`,`STATUS`,`APP_LOCK_STATUS`,`MFA_WITH_BIOMETRIC_CONFIGURED`,`MFA_SETUP_COMPLETED`,`LOCALE`,`GENDER`,`FIRST_NAME`,`LAST_NAME`,`TIME_ZONE`,`PROFILE_UPDATED_TIME`,`LOCATION_META`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTable value) {
        // Each nullable String is bound as SQL NULL when absent, because Android's bindString
        // rejects a null value, which is why every String column gets this branch.
        if (value.zuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.zuid);
        }
        if (value.email == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.email);
        }
        if (value.displayName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.displayName);
        }
        // oneAuthLoggedIn is a primitive int, so it is always bound as a number and can never be
        // stored as NULL.
        stmt.bindLong(4, value.oneAuthLoggedIn);
        if (value.location == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.location);
        }
        // enhancedVersion is likewise a primitive and always stored as a number.
        stmt.bindLong(6, value.enhancedVersion);
        if (value.infoUpdatedTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.infoUpdatedTime);
        }
        if (value.currScopes == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.currScopes);
        }
        if (value.baseUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.baseUrl);
        }
        // signedIn and status are primitives too; the reads below filter on SIGNED_IN = 1 and
        // STATUS = 1, so a row written with 0 in either stays in the table but drops out of those
        // lists.
        stmt.bindLong(10, value.signedIn);
        stmt.bindLong(11, value.status);
        if (value.appLockStatus == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.appLockStatus);
        }
        // Booleans are stored as 1 or 0; the reads turn any non-zero value back into true.
        stmt.bindLong(13, value.mfaWithBiometricConfigured ? 1L : 0L);
        stmt.bindLong(14, value.mfaSetupCompleted ? 1L : 0L);
        if (value.locale == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.locale);
        }
        if (value.gender == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.gender);
        }
        if (value.firstName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.firstName);
        }
        if (value.lastName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.lastName);
        }
        if (value.timeZone == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.timeZone);
        }
        if (value.profileUpdatedTime == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.profileUpdatedTime);
        }
        if (value.locationMeta == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.locationMeta);
        }
      }
    };
    // Update helper whose SQL is keyed on ZUID; its bind mirrors the insertion bind and then adds
    // the key.
    this.__updateAdapterOfUserTable = new EntityDeletionOrUpdateAdapter<UserTable>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats the insert's 21 columns in the same order and adds a 22nd
        // placeholder for the WHERE key; if no row has that ZUID the statement changes nothing and
        // raises no error.
        return "UPDATE OR ABORT `APPUSER` SET `ZUID` = ?,`EMAIL` = ?,`DISPLAYNAME` = ?,`ONEAUTHLOGGEDIN` = ?,`LOCATION` = ?,`ENHANCED_VERSION` = ?,`INFO_UPDATED_TIME` = ?,`CURR_SCOPES` = ?,`BASE_URL` = ?,`SIGNED_IN` = ?,`STATUS` = ?,`APP_LOCK_STATUS` = ?,`MFA_WITH_BIOMETRIC_CONFIGURED` = ?,`MFA_SETUP_COMPLETED` = ?,`LOCALE` = ?,`GENDER` = ?,`FIRST_NAME` = ?,`LAST_NAME` = ?,`TIME_ZONE` = ?,`PROFILE_UPDATED_TIME` = ?,`LOCATION_META` = ? WHERE `ZUID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTable value) {
        // Positions 1 to 21 are bound exactly as in the insertion adapter, so the two bind methods
        // must stay in step when columns change.
        if (value.zuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.zuid);
        }
        if (value.email == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.email);
        }
        if (value.displayName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.displayName);
        }
        stmt.bindLong(4, value.oneAuthLoggedIn);
        if (value.location == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.location);
        }
        stmt.bindLong(6, value.enhancedVersion);
        if (value.infoUpdatedTime == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.infoUpdatedTime);
        }
        if (value.currScopes == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.currScopes);
        }
        if (value.baseUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.baseUrl);
        }
        stmt.bindLong(10, value.signedIn);
        stmt.bindLong(11, value.status);
        if (value.appLockStatus == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.appLockStatus);
        }
        stmt.bindLong(13, value.mfaWithBiometricConfigured ? 1L : 0L);
        stmt.bindLong(14, value.mfaSetupCompleted ? 1L : 0L);
        if (value.locale == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.locale);
        }
        if (value.gender == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.gender);
        }
        if (value.firstName == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.firstName);
        }
        if (value.lastName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.lastName);
        }
        if (value.timeZone == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.timeZone);
        }
        if (value.profileUpdatedTime == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.profileUpdatedTime);
        }
        if (value.locationMeta == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.locationMeta);
        }
        // Placeholder 22 is the WHERE key and gets the same zuid as position 1, so an update can
        // never move a row to a new ZUID; a null zuid compares as NULL and matches no row.
        if (value.zuid == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.zuid);
        }
      }
    };
    // Delete helper keyed on ZUID alone, used by delete(UserTable).
    this.__deletionAdapterOfUserTable = new EntityDeletionOrUpdateAdapter<UserTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `APPUSER` WHERE `ZUID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserTable value) {
        // A null zuid binds NULL, and ZUID = NULL is never true in SQL, so nothing is deleted.
        if (value.zuid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.zuid);
        }
      }
    };
    // Same SQL as the deletion adapter, but bound from a plain string in deleteByZuid.
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM APPUSER WHERE ZUID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOneAuthLoggedInUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The literal 1 is part of the SQL text, so there is nothing to bind when this statement
        // runs.
        final String _query = "DELETE FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfileUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lowercase zuid refers to the ZUID column because SQLite column names are
        // case-insensitive.
        final String _query = "UPDATE APPUSER SET PROFILE_UPDATED_TIME = ? where zuid=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column maps to String, int or boolean, which need no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  /**
   * Inserts or replaces the whole row for user inside a transaction of its own.
   */
  @Override
  public void insert(final UserTable user) {
    // Fails fast when called inside a suspending Room transaction, where blocking access from this
    // context is refused.
    __db.assertNotSuspendingTransaction();
    // Only setTransactionSuccessful marks the work for commit; if the insert throws,
    // endTransaction in finally rolls it back. Inside an outer transaction this one nests and
    // commits only when the outer one does.
    __db.beginTransaction();
    try {
      // insert returns nothing here, so the new row id is discarded.
      __insertionAdapterOfUserTable.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites all columns of the row matching user.zuid inside its own transaction.
   */
  @Override
  public void update(final UserTable user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped, so callers cannot tell an
      // update that matched nothing from one that matched a row.
      __updateAdapterOfUserTable.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row matching userInfo.zuid inside its own transaction.
   */
  @Override
  public void delete(final UserTable userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with update, the count of deleted rows is discarded and zero deletions are not
      // reported.
      __deletionAdapterOfUserTable.handle(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose ZUID equals zuid, without needing a UserTable.
   */
  @Override
  public void deleteByZuid(final String zuid) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction begins and handed back in finally after
    // endTransaction, so it is returned even when the delete throws; while it is held, another
    // caller gets a separate statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
    // A null zuid binds NULL, which matches no row, so the call changes nothing.
    if (zuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, zuid);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUser.release(_stmt);
    }
  }

  /**
   * Sets PROFILE_UPDATED_TIME on the row whose ZUID equals zuid, leaving all other columns alone.
   */
  @Override
  public void updateProfileUpdatedTime(final String profileUpdateTime, final String zuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfileUpdateTime.acquire();
    // A null time binds NULL, clearing PROFILE_UPDATED_TIME for the matched row.
    if (profileUpdateTime == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, profileUpdateTime);
    }
    // Bind order follows the SQL: position 1 is the time, position 2 the key. Swapping the Java
    // arguments would look up the time string as a ZUID and set the time column to the zuid on
    // whatever row that finds.
    if (zuid == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, zuid);
    }
    __db.beginTransaction();
    try {
      // Only PROFILE_UPDATED_TIME changes; unlike update(UserTable), every other column keeps its
      // stored value.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProfileUpdateTime.release(_stmt);
    }
  }

  /**
   * Returns every active user row, with rows whose ONEAUTHLOGGEDIN is higher listed first.
   */
  @Override
  public List<UserTable> getAll() {
    // ORDER BY ONEAUTHLOGGEDIN DESC puts rows holding 1 ahead of rows holding 0; SQLite decides
    // the order among equal values.
    final String _sql = "SELECT * FROM APPUSER WHERE STATUS = 1 ORDER BY ONEAUTHLOGGEDIN DESC ";
    // Acquires a pooled query object sized for zero arguments; the release in finally returns it
    // to Room's pool for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread; false asks for no cursor copy and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by name once per query rather than once per row;
      // getColumnIndexOrThrow throws when a column is missing, so a table lacking any of these 21
      // columns fails the whole read before any row is mapped.
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDisplayname = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfOneauthloggedin = CursorUtil.getColumnIndexOrThrow(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfEnhancedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfInfoUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCurrScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "BASE_URL");
      final int _cursorIndexOfSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGNED_IN");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfAppLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfMFAWithBiometricConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfMFASetupCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCALE");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_NAME");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
      final int _cursorIndexOfProfileUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLocationMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION_META");
      // getCount sizes the list to the result up front; an empty result gives an empty list, never
      // null.
      final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserTable _item;
        _item = new UserTable();
        // Each String field is set explicitly, to null for a SQL NULL, so any default the
        // UserTable constructor set is always overwritten.
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _item.zuid = null;
        } else {
          _item.zuid = _cursor.getString(_cursorIndexOfZuid);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfDisplayname)) {
          _item.displayName = null;
        } else {
          _item.displayName = _cursor.getString(_cursorIndexOfDisplayname);
        }
        // Integer columns are read with getInt without a NULL check, as they are always written as
        // numbers.
        _item.oneAuthLoggedIn = _cursor.getInt(_cursorIndexOfOneauthloggedin);
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _item.location = null;
        } else {
          _item.location = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        if (_cursor.isNull(_cursorIndexOfInfoUpdatedTime)) {
          _item.infoUpdatedTime = null;
        } else {
          _item.infoUpdatedTime = _cursor.getString(_cursorIndexOfInfoUpdatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfCurrScopes)) {
          _item.currScopes = null;
        } else {
          _item.currScopes = _cursor.getString(_cursorIndexOfCurrScopes);
        }
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _item.baseUrl = null;
        } else {
          _item.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        _item.signedIn = _cursor.getInt(_cursorIndexOfSignedIn);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        if (_cursor.isNull(_cursorIndexOfAppLockStatus)) {
          _item.appLockStatus = null;
        } else {
          _item.appLockStatus = _cursor.getString(_cursorIndexOfAppLockStatus);
        }
        // A stored 0 gives false; 1, or any other non-zero number such as 2, gives true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMFAWithBiometricConfigured);
        _item.mfaWithBiometricConfigured = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMFASetupCompleted);
        _item.mfaSetupCompleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _item.locale = null;
        } else {
          _item.locale = _cursor.getString(_cursorIndexOfLocale);
        }
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _item.gender = null;
        } else {
          _item.gender = _cursor.getString(_cursorIndexOfGender);
        }
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _item.firstName = null;
        } else {
          _item.firstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _item.lastName = null;
        } else {
          _item.lastName = _cursor.getString(_cursorIndexOfLastName);
        }
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _item.timeZone = null;
        } else {
          _item.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        if (_cursor.isNull(_cursorIndexOfProfileUpdatedTime)) {
          _item.profileUpdatedTime = null;
        } else {
          _item.profileUpdatedTime = _cursor.getString(_cursorIndexOfProfileUpdatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfLocationMeta)) {
          _item.locationMeta = null;
        } else {
          _item.locationMeta = _cursor.getString(_cursorIndexOfLocationMeta);
        }
        _result.add(_item);
      }
      // Rows appear in cursor order, which is the ORDER BY above.
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteOneAuthLoggedInUsers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOneAuthLoggedInUsers.acquire();
    __db.beginTransaction();
    try {
      // No arguments are bound, so the statement runs exactly as acquired.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOneAuthLoggedInUsers.release(_stmt);
    }
  }

  /**
   * Returns active rows flagged ONEAUTHLOGGEDIN = 1, in no order set by the SQL.
   */
  @Override
  public List<UserTable> getOneAuthLoggedInUsers() {
    // Same WHERE clause as getFirstOneAuthLoggedInUser, which keeps only the first row of this
    // result.
    final String _sql = "SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 AND STATUS = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Field mapping below is the same copy as in getAll; a new column has to be added to each of
      // these copies.
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDisplayname = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfOneauthloggedin = CursorUtil.getColumnIndexOrThrow(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfEnhancedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfInfoUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCurrScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "BASE_URL");
      final int _cursorIndexOfSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGNED_IN");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfAppLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfMFAWithBiometricConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfMFASetupCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCALE");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_NAME");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
      final int _cursorIndexOfProfileUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLocationMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION_META");
      // An empty result still yields an empty list rather than null.
      final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserTable _item;
        _item = new UserTable();
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _item.zuid = null;
        } else {
          _item.zuid = _cursor.getString(_cursorIndexOfZuid);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfDisplayname)) {
          _item.displayName = null;
        } else {
          _item.displayName = _cursor.getString(_cursorIndexOfDisplayname);
        }
        // oneAuthLoggedIn reads as 1 for every row here because the WHERE clause requires it.
        _item.oneAuthLoggedIn = _cursor.getInt(_cursorIndexOfOneauthloggedin);
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _item.location = null;
        } else {
          _item.location = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        if (_cursor.isNull(_cursorIndexOfInfoUpdatedTime)) {
          _item.infoUpdatedTime = null;
        } else {
          _item.infoUpdatedTime = _cursor.getString(_cursorIndexOfInfoUpdatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfCurrScopes)) {
          _item.currScopes = null;
        } else {
          _item.currScopes = _cursor.getString(_cursorIndexOfCurrScopes);
        }
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _item.baseUrl = null;
        } else {
          _item.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        _item.signedIn = _cursor.getInt(_cursorIndexOfSignedIn);
        // status reads as 1 for every row returned, for the same reason.
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        if (_cursor.isNull(_cursorIndexOfAppLockStatus)) {
          _item.appLockStatus = null;
        } else {
          _item.appLockStatus = _cursor.getString(_cursorIndexOfAppLockStatus);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMFAWithBiometricConfigured);
        _item.mfaWithBiometricConfigured = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMFASetupCompleted);
        _item.mfaSetupCompleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _item.locale = null;
        } else {
          _item.locale = _cursor.getString(_cursorIndexOfLocale);
        }
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _item.gender = null;
        } else {
          _item.gender = _cursor.getString(_cursorIndexOfGender);
        }
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _item.firstName = null;
        } else {
          _item.firstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _item.lastName = null;
        } else {
          _item.lastName = _cursor.getString(_cursorIndexOfLastName);
        }
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _item.timeZone = null;
        } else {
          _item.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        if (_cursor.isNull(_cursorIndexOfProfileUpdatedTime)) {
          _item.profileUpdatedTime = null;
        } else {
          _item.profileUpdatedTime = _cursor.getString(_cursorIndexOfProfileUpdatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfLocationMeta)) {
          _item.locationMeta = null;
        } else {
          _item.locationMeta = _cursor.getString(_cursorIndexOfLocationMeta);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns OneAuth-flagged rows of any status.
   */
  @Override
  public List<UserTable> getOneAuthLoggedInIncludingInactive() {
    // Drops the STATUS filter, making this the only APPUSER read that also returns rows whose
    // STATUS is not 1.
    final String _sql = "SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDisplayname = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfOneauthloggedin = CursorUtil.getColumnIndexOrThrow(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfEnhancedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfInfoUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCurrScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "BASE_URL");
      final int _cursorIndexOfSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGNED_IN");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfAppLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfMFAWithBiometricConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfMFASetupCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCALE");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_NAME");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
      final int _cursorIndexOfProfileUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLocationMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION_META");
      // The list is sized from getCount and filled in cursor order.
      final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserTable _item;
        _item = new UserTable();
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _item.zuid = null;
        } else {
          _item.zuid = _cursor.getString(_cursorIndexOfZuid);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfDisplayname)) {
          _item.displayName = null;
        } else {
          _item.displayName = _cursor.getString(_cursorIndexOfDisplayname);
        }
        _item.oneAuthLoggedIn = _cursor.getInt(_cursorIndexOfOneauthloggedin);
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _item.location = null;
        } else {
          _item.location = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        if (_cursor.isNull(_cursorIndexOfInfoUpdatedTime)) {
          _item.infoUpdatedTime = null;
        } else {
          _item.infoUpdatedTime = _cursor.getString(_cursorIndexOfInfoUpdatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfCurrScopes)) {
          _item.currScopes = null;
        } else {
          _item.currScopes = _cursor.getString(_cursorIndexOfCurrScopes);
        }
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _item.baseUrl = null;
        } else {
          _item.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        _item.signedIn = _cursor.getInt(_cursorIndexOfSignedIn);
        // status is copied as stored, so callers can tell active rows holding 1 from the others in
        // this result.
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        if (_cursor.isNull(_cursorIndexOfAppLockStatus)) {
          _item.appLockStatus = null;
        } else {
          _item.appLockStatus = _cursor.getString(_cursorIndexOfAppLockStatus);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMFAWithBiometricConfigured);
        _item.mfaWithBiometricConfigured = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMFASetupCompleted);
        _item.mfaSetupCompleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _item.locale = null;
        } else {
          _item.locale = _cursor.getString(_cursorIndexOfLocale);
        }
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _item.gender = null;
        } else {
          _item.gender = _cursor.getString(_cursorIndexOfGender);
        }
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _item.firstName = null;
        } else {
          _item.firstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _item.lastName = null;
        } else {
          _item.lastName = _cursor.getString(_cursorIndexOfLastName);
        }
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _item.timeZone = null;
        } else {
          _item.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        if (_cursor.isNull(_cursorIndexOfProfileUpdatedTime)) {
          _item.profileUpdatedTime = null;
        } else {
          _item.profileUpdatedTime = _cursor.getString(_cursorIndexOfProfileUpdatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfLocationMeta)) {
          _item.locationMeta = null;
        } else {
          _item.locationMeta = _cursor.getString(_cursorIndexOfLocationMeta);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one active OneAuth-flagged row, or null when there is none.
   */
  @Override
  public UserTable getFirstOneAuthLoggedInUser() {
    // Runs the same query as getOneAuthLoggedInUsers but keeps only the first row; with no ORDER
    // BY, which matching row comes first is up to SQLite.
    final String _sql = "SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 AND STATUS = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDisplayname = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfOneauthloggedin = CursorUtil.getColumnIndexOrThrow(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfEnhancedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfInfoUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCurrScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "BASE_URL");
      final int _cursorIndexOfSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGNED_IN");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfAppLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfMFAWithBiometricConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfMFASetupCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCALE");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_NAME");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
      final int _cursorIndexOfProfileUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLocationMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION_META");
      final UserTable _result;
      // moveToFirst is false on an empty result, which leads to the null return instead of an
      // empty object.
      if (_cursor.moveToFirst()) {
        _result = new UserTable();
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _result.zuid = null;
        } else {
          _result.zuid = _cursor.getString(_cursorIndexOfZuid);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfDisplayname)) {
          _result.displayName = null;
        } else {
          _result.displayName = _cursor.getString(_cursorIndexOfDisplayname);
        }
        _result.oneAuthLoggedIn = _cursor.getInt(_cursorIndexOfOneauthloggedin);
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _result.location = null;
        } else {
          _result.location = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        if (_cursor.isNull(_cursorIndexOfInfoUpdatedTime)) {
          _result.infoUpdatedTime = null;
        } else {
          _result.infoUpdatedTime = _cursor.getString(_cursorIndexOfInfoUpdatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfCurrScopes)) {
          _result.currScopes = null;
        } else {
          _result.currScopes = _cursor.getString(_cursorIndexOfCurrScopes);
        }
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _result.baseUrl = null;
        } else {
          _result.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        _result.signedIn = _cursor.getInt(_cursorIndexOfSignedIn);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        if (_cursor.isNull(_cursorIndexOfAppLockStatus)) {
          _result.appLockStatus = null;
        } else {
          _result.appLockStatus = _cursor.getString(_cursorIndexOfAppLockStatus);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMFAWithBiometricConfigured);
        _result.mfaWithBiometricConfigured = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMFASetupCompleted);
        _result.mfaSetupCompleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _result.locale = null;
        } else {
          _result.locale = _cursor.getString(_cursorIndexOfLocale);
        }
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _result.gender = null;
        } else {
          _result.gender = _cursor.getString(_cursorIndexOfGender);
        }
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _result.firstName = null;
        } else {
          _result.firstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _result.lastName = null;
        } else {
          _result.lastName = _cursor.getString(_cursorIndexOfLastName);
        }
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _result.timeZone = null;
        } else {
          _result.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        if (_cursor.isNull(_cursorIndexOfProfileUpdatedTime)) {
          _result.profileUpdatedTime = null;
        } else {
          _result.profileUpdatedTime = _cursor.getString(_cursorIndexOfProfileUpdatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfLocationMeta)) {
          _result.locationMeta = null;
        } else {
          _result.locationMeta = _cursor.getString(_cursorIndexOfLocationMeta);
        }
      } else {
        // null signals that no active OneAuth-flagged row exists.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns active OneAuth-flagged rows whose ZUID is not in zuids.
   */
  @Override
  public List<UserTable> getOneAuthUsersExcluding(final List<String> zuids) {
    // The list size fixes the number of placeholders: for zuids [a, b] the SQL ends in NOT IN
    // (?,?) COLLATE NOCASE and takes two arguments.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM APPUSER WHERE ONEAUTHLOGGEDIN = 1 AND STATUS = 1 AND ZUID NOT IN (");
    // zuids must not be null, since size() is called on it directly.
    final int _inputSize = zuids.size();
    // With an empty list no placeholders are written, giving NOT IN (), which SQLite accepts and
    // which excludes no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") COLLATE NOCASE");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound from index 1 in list order; a null entry binds NULL, and under SQL's NOT
    // IN rules that makes the test unknown for every row not otherwise matched, so no row is
    // returned.
    for (String _item : zuids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The assertion comes after binding here but still before any SQL runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDisplayname = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfOneauthloggedin = CursorUtil.getColumnIndexOrThrow(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfEnhancedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfInfoUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCurrScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "BASE_URL");
      final int _cursorIndexOfSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGNED_IN");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfAppLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfMFAWithBiometricConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfMFASetupCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCALE");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_NAME");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
      final int _cursorIndexOfProfileUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLocationMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION_META");
      final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Named _item_1 so it does not clash with _item, the loop variable used for binding above.
        final UserTable _item_1;
        _item_1 = new UserTable();
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _item_1.zuid = null;
        } else {
          _item_1.zuid = _cursor.getString(_cursorIndexOfZuid);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item_1.email = null;
        } else {
          _item_1.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfDisplayname)) {
          _item_1.displayName = null;
        } else {
          _item_1.displayName = _cursor.getString(_cursorIndexOfDisplayname);
        }
        _item_1.oneAuthLoggedIn = _cursor.getInt(_cursorIndexOfOneauthloggedin);
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _item_1.location = null;
        } else {
          _item_1.location = _cursor.getString(_cursorIndexOfLocation);
        }
        _item_1.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        if (_cursor.isNull(_cursorIndexOfInfoUpdatedTime)) {
          _item_1.infoUpdatedTime = null;
        } else {
          _item_1.infoUpdatedTime = _cursor.getString(_cursorIndexOfInfoUpdatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfCurrScopes)) {
          _item_1.currScopes = null;
        } else {
          _item_1.currScopes = _cursor.getString(_cursorIndexOfCurrScopes);
        }
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _item_1.baseUrl = null;
        } else {
          _item_1.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        _item_1.signedIn = _cursor.getInt(_cursorIndexOfSignedIn);
        _item_1.status = _cursor.getInt(_cursorIndexOfStatus);
        if (_cursor.isNull(_cursorIndexOfAppLockStatus)) {
          _item_1.appLockStatus = null;
        } else {
          _item_1.appLockStatus = _cursor.getString(_cursorIndexOfAppLockStatus);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMFAWithBiometricConfigured);
        _item_1.mfaWithBiometricConfigured = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMFASetupCompleted);
        _item_1.mfaSetupCompleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _item_1.locale = null;
        } else {
          _item_1.locale = _cursor.getString(_cursorIndexOfLocale);
        }
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _item_1.gender = null;
        } else {
          _item_1.gender = _cursor.getString(_cursorIndexOfGender);
        }
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _item_1.firstName = null;
        } else {
          _item_1.firstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _item_1.lastName = null;
        } else {
          _item_1.lastName = _cursor.getString(_cursorIndexOfLastName);
        }
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _item_1.timeZone = null;
        } else {
          _item_1.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        if (_cursor.isNull(_cursorIndexOfProfileUpdatedTime)) {
          _item_1.profileUpdatedTime = null;
        } else {
          _item_1.profileUpdatedTime = _cursor.getString(_cursorIndexOfProfileUpdatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfLocationMeta)) {
          _item_1.locationMeta = null;
        } else {
          _item_1.locationMeta = _cursor.getString(_cursorIndexOfLocationMeta);
        }
        _result.add(_item_1);
      }
      // Rows come back in cursor order; the SQL sets none.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns signed-in, active rows, with rows whose ONEAUTHLOGGEDIN is higher listed first.
   */
  @Override
  public List<UserTable> getSignedInUsers() {
    // Rows with SIGNED_IN = 0 are left out even when STATUS is 1, which getAll would include.
    final String _sql = "SELECT * FROM APPUSER WHERE SIGNED_IN = 1 AND STATUS = 1 ORDER BY ONEAUTHLOGGEDIN DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDisplayname = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfOneauthloggedin = CursorUtil.getColumnIndexOrThrow(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfEnhancedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfInfoUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCurrScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "BASE_URL");
      final int _cursorIndexOfSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGNED_IN");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfAppLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfMFAWithBiometricConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfMFASetupCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCALE");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_NAME");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
      final int _cursorIndexOfProfileUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLocationMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION_META");
      final List<UserTable> _result = new ArrayList<UserTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final UserTable _item;
        _item = new UserTable();
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _item.zuid = null;
        } else {
          _item.zuid = _cursor.getString(_cursorIndexOfZuid);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _item.email = null;
        } else {
          _item.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfDisplayname)) {
          _item.displayName = null;
        } else {
          _item.displayName = _cursor.getString(_cursorIndexOfDisplayname);
        }
        _item.oneAuthLoggedIn = _cursor.getInt(_cursorIndexOfOneauthloggedin);
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _item.location = null;
        } else {
          _item.location = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        if (_cursor.isNull(_cursorIndexOfInfoUpdatedTime)) {
          _item.infoUpdatedTime = null;
        } else {
          _item.infoUpdatedTime = _cursor.getString(_cursorIndexOfInfoUpdatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfCurrScopes)) {
          _item.currScopes = null;
        } else {
          _item.currScopes = _cursor.getString(_cursorIndexOfCurrScopes);
        }
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _item.baseUrl = null;
        } else {
          _item.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        // signedIn reads as 1 for every row here because the WHERE clause requires it.
        _item.signedIn = _cursor.getInt(_cursorIndexOfSignedIn);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        if (_cursor.isNull(_cursorIndexOfAppLockStatus)) {
          _item.appLockStatus = null;
        } else {
          _item.appLockStatus = _cursor.getString(_cursorIndexOfAppLockStatus);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMFAWithBiometricConfigured);
        _item.mfaWithBiometricConfigured = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMFASetupCompleted);
        _item.mfaSetupCompleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _item.locale = null;
        } else {
          _item.locale = _cursor.getString(_cursorIndexOfLocale);
        }
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _item.gender = null;
        } else {
          _item.gender = _cursor.getString(_cursorIndexOfGender);
        }
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _item.firstName = null;
        } else {
          _item.firstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _item.lastName = null;
        } else {
          _item.lastName = _cursor.getString(_cursorIndexOfLastName);
        }
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _item.timeZone = null;
        } else {
          _item.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        if (_cursor.isNull(_cursorIndexOfProfileUpdatedTime)) {
          _item.profileUpdatedTime = null;
        } else {
          _item.profileUpdatedTime = _cursor.getString(_cursorIndexOfProfileUpdatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfLocationMeta)) {
          _item.locationMeta = null;
        } else {
          _item.locationMeta = _cursor.getString(_cursorIndexOfLocationMeta);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the active, signed-in row for zuid, or null.
   */
  @Override
  public UserTable findSignedInByZuid(final String zuid) {
    // All three conditions must hold, so a row that exists but is inactive or signed out yields
    // null just like a ZUID that is absent.
    final String _sql = "SELECT * FROM APPUSER WHERE ZUID = ? AND STATUS = 1 AND SIGNED_IN = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null zuid binds NULL and matches nothing, so the result is null.
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDisplayname = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfOneauthloggedin = CursorUtil.getColumnIndexOrThrow(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfEnhancedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfInfoUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCurrScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "BASE_URL");
      final int _cursorIndexOfSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGNED_IN");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfAppLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfMFAWithBiometricConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfMFASetupCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCALE");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_NAME");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
      final int _cursorIndexOfProfileUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLocationMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION_META");
      final UserTable _result;
      // Only the first row is used; if several rows shared a ZUID the rest would be ignored.
      if (_cursor.moveToFirst()) {
        _result = new UserTable();
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _result.zuid = null;
        } else {
          _result.zuid = _cursor.getString(_cursorIndexOfZuid);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfDisplayname)) {
          _result.displayName = null;
        } else {
          _result.displayName = _cursor.getString(_cursorIndexOfDisplayname);
        }
        _result.oneAuthLoggedIn = _cursor.getInt(_cursorIndexOfOneauthloggedin);
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _result.location = null;
        } else {
          _result.location = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        if (_cursor.isNull(_cursorIndexOfInfoUpdatedTime)) {
          _result.infoUpdatedTime = null;
        } else {
          _result.infoUpdatedTime = _cursor.getString(_cursorIndexOfInfoUpdatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfCurrScopes)) {
          _result.currScopes = null;
        } else {
          _result.currScopes = _cursor.getString(_cursorIndexOfCurrScopes);
        }
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _result.baseUrl = null;
        } else {
          _result.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        _result.signedIn = _cursor.getInt(_cursorIndexOfSignedIn);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        if (_cursor.isNull(_cursorIndexOfAppLockStatus)) {
          _result.appLockStatus = null;
        } else {
          _result.appLockStatus = _cursor.getString(_cursorIndexOfAppLockStatus);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMFAWithBiometricConfigured);
        _result.mfaWithBiometricConfigured = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMFASetupCompleted);
        _result.mfaSetupCompleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _result.locale = null;
        } else {
          _result.locale = _cursor.getString(_cursorIndexOfLocale);
        }
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _result.gender = null;
        } else {
          _result.gender = _cursor.getString(_cursorIndexOfGender);
        }
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _result.firstName = null;
        } else {
          _result.firstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _result.lastName = null;
        } else {
          _result.lastName = _cursor.getString(_cursorIndexOfLastName);
        }
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _result.timeZone = null;
        } else {
          _result.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        if (_cursor.isNull(_cursorIndexOfProfileUpdatedTime)) {
          _result.profileUpdatedTime = null;
        } else {
          _result.profileUpdatedTime = _cursor.getString(_cursorIndexOfProfileUpdatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfLocationMeta)) {
          _result.locationMeta = null;
        } else {
          _result.locationMeta = _cursor.getString(_cursorIndexOfLocationMeta);
        }
      } else {
        // null covers both a missing ZUID and a row failing the status or sign-in test.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the active row for zuid, or null.
   */
  @Override
  public UserTable findByZuid(final String zuid) {
    // Unlike findSignedInByZuid, SIGNED_IN is not checked, so an active but signed-out row is
    // still returned.
    final String _sql = "SELECT * FROM APPUSER WHERE ZUID = ? AND STATUS = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
      final int _cursorIndexOfDisplayname = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
      final int _cursorIndexOfOneauthloggedin = CursorUtil.getColumnIndexOrThrow(_cursor, "ONEAUTHLOGGEDIN");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
      final int _cursorIndexOfEnhancedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ENHANCED_VERSION");
      final int _cursorIndexOfInfoUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "INFO_UPDATED_TIME");
      final int _cursorIndexOfCurrScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_SCOPES");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "BASE_URL");
      final int _cursorIndexOfSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGNED_IN");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfAppLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "APP_LOCK_STATUS");
      final int _cursorIndexOfMFAWithBiometricConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
      final int _cursorIndexOfMFASetupCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_SETUP_COMPLETED");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCALE");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FIRST_NAME");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_NAME");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
      final int _cursorIndexOfProfileUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_UPDATED_TIME");
      final int _cursorIndexOfLocationMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION_META");
      final UserTable _result;
      // On an empty result the method returns null without building a UserTable.
      if (_cursor.moveToFirst()) {
        _result = new UserTable();
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _result.zuid = null;
        } else {
          _result.zuid = _cursor.getString(_cursorIndexOfZuid);
        }
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _result.email = null;
        } else {
          _result.email = _cursor.getString(_cursorIndexOfEmail);
        }
        if (_cursor.isNull(_cursorIndexOfDisplayname)) {
          _result.displayName = null;
        } else {
          _result.displayName = _cursor.getString(_cursorIndexOfDisplayname);
        }
        _result.oneAuthLoggedIn = _cursor.getInt(_cursorIndexOfOneauthloggedin);
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _result.location = null;
        } else {
          _result.location = _cursor.getString(_cursorIndexOfLocation);
        }
        _result.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
        if (_cursor.isNull(_cursorIndexOfInfoUpdatedTime)) {
          _result.infoUpdatedTime = null;
        } else {
          _result.infoUpdatedTime = _cursor.getString(_cursorIndexOfInfoUpdatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfCurrScopes)) {
          _result.currScopes = null;
        } else {
          _result.currScopes = _cursor.getString(_cursorIndexOfCurrScopes);
        }
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _result.baseUrl = null;
        } else {
          _result.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        _result.signedIn = _cursor.getInt(_cursorIndexOfSignedIn);
        _result.status = _cursor.getInt(_cursorIndexOfStatus);
        if (_cursor.isNull(_cursorIndexOfAppLockStatus)) {
          _result.appLockStatus = null;
        } else {
          _result.appLockStatus = _cursor.getString(_cursorIndexOfAppLockStatus);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfMFAWithBiometricConfigured);
        _result.mfaWithBiometricConfigured = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMFASetupCompleted);
        _result.mfaSetupCompleted = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _result.locale = null;
        } else {
          _result.locale = _cursor.getString(_cursorIndexOfLocale);
        }
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _result.gender = null;
        } else {
          _result.gender = _cursor.getString(_cursorIndexOfGender);
        }
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _result.firstName = null;
        } else {
          _result.firstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _result.lastName = null;
        } else {
          _result.lastName = _cursor.getString(_cursorIndexOfLastName);
        }
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _result.timeZone = null;
        } else {
          _result.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        if (_cursor.isNull(_cursorIndexOfProfileUpdatedTime)) {
          _result.profileUpdatedTime = null;
        } else {
          _result.profileUpdatedTime = _cursor.getString(_cursorIndexOfProfileUpdatedTime);
        }
        if (_cursor.isNull(_cursorIndexOfLocationMeta)) {
          _result.locationMeta = null;
        } else {
          _result.locationMeta = _cursor.getString(_cursorIndexOfLocationMeta);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds a ZohoUser from the active row for zuid plus every IAMOAuthTokens row sharing its ZUID,
   * or returns null when no active row exists.
   */
  @Override
  public ZohoUser getZohoUser(final String zuid) {
    final String _sql = "SELECT * FROM APPUSER WHERE ZUID = ? AND STATUS = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (zuid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, zuid);
    }
    __db.assertNotSuspendingTransaction();
    // The user read and the token read run in one transaction so both see the same database state;
    // setTransactionSuccessful is reached only after both have finished.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "EMAIL");
        final int _cursorIndexOfDisplayname = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAYNAME");
        final int _cursorIndexOfOneauthloggedin = CursorUtil.getColumnIndexOrThrow(_cursor, "ONEAUTHLOGGEDIN");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION");
        final int _cursorIndexOfEnhancedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ENHANCED_VERSION");
        final int _cursorIndexOfInfoUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "INFO_UPDATED_TIME");
        final int _cursorIndexOfCurrScopes = CursorUtil.getColumnIndexOrThrow(_cursor, "CURR_SCOPES");
        final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "BASE_URL");
        final int _cursorIndexOfSignedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "SIGNED_IN");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
        final int _cursorIndexOfAppLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "APP_LOCK_STATUS");
        final int _cursorIndexOfMFAWithBiometricConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_WITH_BIOMETRIC_CONFIGURED");
        final int _cursorIndexOfMFASetupCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "MFA_SETUP_COMPLETED");
        final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCALE");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "GENDER");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "FIRST_NAME");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_NAME");
        final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "TIME_ZONE");
        final int _cursorIndexOfProfileUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PROFILE_UPDATED_TIME");
        final int _cursorIndexOfLocationMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "LOCATION_META");
        // Maps each ZUID to the token list that will be attached to that user; the lists start
        // empty and are filled by the relation query.
        final ArrayMap<String, ArrayList<TokenTable>> _collectionTokens = new ArrayMap<String, ArrayList<TokenTable>>();
        // The first pass over the user rows only gathers their ZUIDs, creating one empty list per
        // distinct key; a repeated key reuses its existing list.
        while (_cursor.moveToNext()) {
          final String _item;
          // The key is read without a NULL check; a NULL ZUID becomes a null key, which ArrayMap
          // accepts.
          _item = _cursor.getString(_cursorIndexOfZuid);
          if (_collectionTokens.get(_item) == null) {
            _collectionTokens.put(_item, new ArrayList<TokenTable>());
          }
        }
        // Rewinds to before the first row, restoring the position the query left so the cursor can
        // be read again from the start.
        _cursor.moveToPosition(-1);
        // Fills each list in place by querying IAMOAuthTokens for all collected ZUIDs; these same
        // list objects are the ones attached to the user below.
        __fetchRelationshipTokenAscomZohoAccountsZohoaccountsDatabaseTokenTable(_collectionTokens);
        final ZohoUser _result;
        // Only the first user row becomes the result, even though tokens were fetched for every
        // key collected.
        if (_cursor.moveToFirst()) {
          final UserTable _tmpDataUser;
          _tmpDataUser = new UserTable();
          if (_cursor.isNull(_cursorIndexOfZuid)) {
            _tmpDataUser.zuid = null;
          } else {
            _tmpDataUser.zuid = _cursor.getString(_cursorIndexOfZuid);
          }
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpDataUser.email = null;
          } else {
            _tmpDataUser.email = _cursor.getString(_cursorIndexOfEmail);
          }
          if (_cursor.isNull(_cursorIndexOfDisplayname)) {
            _tmpDataUser.displayName = null;
          } else {
            _tmpDataUser.displayName = _cursor.getString(_cursorIndexOfDisplayname);
          }
          _tmpDataUser.oneAuthLoggedIn = _cursor.getInt(_cursorIndexOfOneauthloggedin);
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpDataUser.location = null;
          } else {
            _tmpDataUser.location = _cursor.getString(_cursorIndexOfLocation);
          }
          _tmpDataUser.enhancedVersion = _cursor.getInt(_cursorIndexOfEnhancedVersion);
          if (_cursor.isNull(_cursorIndexOfInfoUpdatedTime)) {
            _tmpDataUser.infoUpdatedTime = null;
          } else {
            _tmpDataUser.infoUpdatedTime = _cursor.getString(_cursorIndexOfInfoUpdatedTime);
          }
          if (_cursor.isNull(_cursorIndexOfCurrScopes)) {
            _tmpDataUser.currScopes = null;
          } else {
            _tmpDataUser.currScopes = _cursor.getString(_cursorIndexOfCurrScopes);
          }
          if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
            _tmpDataUser.baseUrl = null;
          } else {
            _tmpDataUser.baseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
          }
          _tmpDataUser.signedIn = _cursor.getInt(_cursorIndexOfSignedIn);
          _tmpDataUser.status = _cursor.getInt(_cursorIndexOfStatus);
          if (_cursor.isNull(_cursorIndexOfAppLockStatus)) {
            _tmpDataUser.appLockStatus = null;
          } else {
            _tmpDataUser.appLockStatus = _cursor.getString(_cursorIndexOfAppLockStatus);
          }
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfMFAWithBiometricConfigured);
          _tmpDataUser.mfaWithBiometricConfigured = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfMFASetupCompleted);
          _tmpDataUser.mfaSetupCompleted = _tmp_1 != 0;
          if (_cursor.isNull(_cursorIndexOfLocale)) {
            _tmpDataUser.locale = null;
          } else {
            _tmpDataUser.locale = _cursor.getString(_cursorIndexOfLocale);
          }
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmpDataUser.gender = null;
          } else {
            _tmpDataUser.gender = _cursor.getString(_cursorIndexOfGender);
          }
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpDataUser.firstName = null;
          } else {
            _tmpDataUser.firstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpDataUser.lastName = null;
          } else {
            _tmpDataUser.lastName = _cursor.getString(_cursorIndexOfLastName);
          }
          if (_cursor.isNull(_cursorIndexOfTimeZone)) {
            _tmpDataUser.timeZone = null;
          } else {
            _tmpDataUser.timeZone = _cursor.getString(_cursorIndexOfTimeZone);
          }
          if (_cursor.isNull(_cursorIndexOfProfileUpdatedTime)) {
            _tmpDataUser.profileUpdatedTime = null;
          } else {
            _tmpDataUser.profileUpdatedTime = _cursor.getString(_cursorIndexOfProfileUpdatedTime);
          }
          if (_cursor.isNull(_cursorIndexOfLocationMeta)) {
            _tmpDataUser.locationMeta = null;
          } else {
            _tmpDataUser.locationMeta = _cursor.getString(_cursorIndexOfLocationMeta);
          }
          // Looks up the first row's ZUID in the map; the empty-list fallback covers a key that
          // was never added, so the ZohoUser always receives a non-null list.
          ArrayList<TokenTable> _collectionTokensItem_1 = null;
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfZuid);
          _collectionTokensItem_1 = _collectionTokens.get(_tmpKey);
          if (_collectionTokensItem_1 == null) {
            _collectionTokensItem_1 = new ArrayList<TokenTable>();
          }
          _result = new ZohoUser(_tmpDataUser, _collectionTokensItem_1);
        } else {
          _result = null;
        }
        // Success is marked only after the result is fully built; an exception before this ends
        // the transaction without commit, which for a read changes nothing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the query released before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Appends to each list in _map every IAMOAuthTokens row whose ZUID equals that key, so keys with
   * no tokens keep an empty list. The map's keys are the input and its list values are filled in
   * place, so nothing is returned.
   */
  public final void __fetchRelationshipTokenAscomZohoAccountsZohoaccountsDatabaseTokenTable(
      final ArrayMap<String, ArrayList<TokenTable>> _map) {
    // An empty map would produce IN () and a pointless query, so the method returns at once.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps bound parameters per statement, at 999 by default in older releases, so larger
    // maps are split. For 2500 keys the loop calls this method with 999, then 999, then the
    // remaining 502.
    if (_map.size() > 999) {
      // Large maps are fetched in batches of at most 999 keys.
      ArrayMap<String, ArrayList<TokenTable>> _tmpInnerMap = new ArrayMap<String, ArrayList<TokenTable>>(999);
      final int _mapSize = _map.size();
      int _tmpIndex = 0;
      int _tmpCount = 0;
      while (_tmpIndex < _mapSize) {
        // Inner maps hold the same list objects as _map, so tokens added by the recursive call
        // land in the caller's lists without any copy back.
        _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
        _tmpIndex++;
        _tmpCount++;
        // Each full batch of 999 is fetched and a fresh map started; since 999 is not above the
        // limit, the recursive call takes the query path rather than this branch.
        if (_tmpCount == 999) {
          __fetchRelationshipTokenAscomZohoAccountsZohoaccountsDatabaseTokenTable(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<TokenTable>>(999);
          _tmpCount = 0;
        }
      }
      // Sends the final partial batch; when the size is an exact multiple of 999, _tmpCount is 0
      // here and no extra call is made.
      if (_tmpCount > 0) {
        __fetchRelationshipTokenAscomZohoAccountsZohoaccountsDatabaseTokenTable(_tmpInnerMap);
      }
      // Returning here keeps the single-query code below from ever seeing more than 999 keys.
      return;
    }
    // Selects the seven token columns in a fixed order; the hard-coded indices below depend on
    // that order.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `ZUID`,`token`,`scopes`,`expiry`,`type`,`apiDomain`,`state` FROM `IAMOAuthTokens` WHERE `ZUID` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows keySet iteration order; any order gives the same rows, because IN does not
    // depend on it.
    for (String _item : _map.keySet()) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No transaction or suspension check is made here; in this file the only outside caller is
    // getZohoUser, which already holds a transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looks up ZUID by name without throwing; if it were absent the method returns and every
      // list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "ZUID");
      if (_itemKeyIndex == -1) {
        return;
      }
      // The other columns use fixed positions 0 to 6 matching the SELECT list instead of name
      // lookups.
      final int _cursorIndexOfZuid = 0;
      final int _cursorIndexOfToken = 1;
      final int _cursorIndexOfScopes = 2;
      final int _cursorIndexOfExpiry = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfApiDomain = 5;
      final int _cursorIndexOfState = 6;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose ZUID is not a key in this map are skipped rather than creating new entries.
        final ArrayList<TokenTable> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final TokenTable _item_1;
          _item_1 = new TokenTable();
          if (_cursor.isNull(_cursorIndexOfZuid)) {
            _item_1.zuid = null;
          } else {
            _item_1.zuid = _cursor.getString(_cursorIndexOfZuid);
          }
          if (_cursor.isNull(_cursorIndexOfToken)) {
            _item_1.token = null;
          } else {
            _item_1.token = _cursor.getString(_cursorIndexOfToken);
          }
          if (_cursor.isNull(_cursorIndexOfScopes)) {
            _item_1.scopes = null;
          } else {
            _item_1.scopes = _cursor.getString(_cursorIndexOfScopes);
          }
          // expiry is a primitive long read with getLong, with no NULL check.
          _item_1.expiry = _cursor.getLong(_cursorIndexOfExpiry);
          if (_cursor.isNull(_cursorIndexOfType)) {
            _item_1.type = null;
          } else {
            _item_1.type = _cursor.getString(_cursorIndexOfType);
          }
          if (_cursor.isNull(_cursorIndexOfApiDomain)) {
            _item_1.apiDomain = null;
          } else {
            _item_1.apiDomain = _cursor.getString(_cursorIndexOfApiDomain);
          }
          if (_cursor.isNull(_cursorIndexOfState)) {
            _item_1.state = null;
          } else {
            _item_1.state = _cursor.getString(_cursorIndexOfState);
          }
          // Tokens are appended in cursor order; the SQL has no ORDER BY, so list order is
          // whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Only the cursor is closed here; the results stay in the caller's lists.
      _cursor.close();
    }
  }
}
