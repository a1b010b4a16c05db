/*
 * Implements TokenRefreshDao over a RoomDatabase. The constructor sets up one REPLACE insertion
 * adapter and three shared statements, and the single lookup uses a pooled RoomSQLiteQuery. Writes
 * bind their arguments and run inside a transaction that rolls back if execution throws; they
 * release their statement afterwards. The lookup maps at most the first cursor row into a
 * TokenRefreshInfo through its constructor.
 */
package com.zoho.accounts.zohoaccounts.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.zoho.accounts.zohoaccounts.TokenRefreshInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TokenRefreshDao_Impl implements TokenRefreshDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<TokenRefreshInfo> __insertionAdapterOfTokenRefreshInfo;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByZuidAndReason;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByZuid;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLastRefreshTime;

  public TokenRefreshDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds zuid, reason and last refresh time to the three columns in SQL order. Null strings are
    // bound as SQL NULL, because bindString rejects null.
    this.__insertionAdapterOfTokenRefreshInfo = new EntityInsertionAdapter<TokenRefreshInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TokenRefreshInfo` (`ZUID`,`tokenRefreshReason`,`lastTokenRefreshTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TokenRefreshInfo value) {
        if (value.getZuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getZuid());
        }
        if (value.getTokenRefreshReason() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTokenRefreshReason());
        }
        // The refresh time comes from a primitive getter, so it is always bound.
        stmt.bindLong(3, value.getLastTokenRefreshTime());
      }
    };
    this.__preparedStmtOfDeleteByZuidAndReason = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TokenRefreshInfo WHERE ZUID = ? AND tokenRefreshReason = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByZuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TokenRefreshInfo WHERE ZUID = ?";
        return _query;
      }
    };
    // Placeholder order is time, ZUID, reason, so updateLastRefreshTime binds its third parameter
    // first.
    this.__preparedStmtOfUpdateLastRefreshTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE TokenRefreshInfo SET lastTokenRefreshTime=? Where ZUID =? AND tokenRefreshReason=?";
        return _query;
      }
    };
  }

  /**
   * Every column is a String or a long, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final TokenRefreshInfo tokenRefreshTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTokenRefreshInfo.insert(tokenRefreshTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TokenRefreshInfo getByZuidAndReason(final String zuid, final String reason) {
    final String _sql = "SELECT * FROM TokenRefreshInfo WHERE ZUID = ? AND tokenRefreshReason = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (zuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zuid);
    }
    _argIndex = 2;
    if (reason == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reason);
    }
    // Fails when called inside a suspending transaction, because this is a blocking query.
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfTokenRefreshReason = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenRefreshReason");
      final int _cursorIndexOfLastTokenRefreshTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTokenRefreshTime");
      final TokenRefreshInfo _result;
      if (_cursor.moveToFirst()) {
        // Values are read into locals first because the result is built with the constructor, in
        // the argument order zuid, reason, time.
        final String _tmpZuid;
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _tmpZuid = null;
        } else {
          _tmpZuid = _cursor.getString(_cursorIndexOfZuid);
        }
        final String _tmpTokenRefreshReason;
        if (_cursor.isNull(_cursorIndexOfTokenRefreshReason)) {
          _tmpTokenRefreshReason = null;
        } else {
          _tmpTokenRefreshReason = _cursor.getString(_cursorIndexOfTokenRefreshReason);
        }
        final long _tmpLastTokenRefreshTime;
        _tmpLastTokenRefreshTime = _cursor.getLong(_cursorIndexOfLastTokenRefreshTime);
        _result = new TokenRefreshInfo(_tmpZuid,_tmpTokenRefreshReason,_tmpLastTokenRefreshTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to Room's pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByZuidAndReason(final String zuid, final String reason) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByZuidAndReason.acquire();
    int _argIndex = 1;
    if (zuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, zuid);
    }
    _argIndex = 2;
    if (reason == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reason);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByZuidAndReason.release(_stmt);
    }
  }

  @Override
  public void deleteByZuid(final String zuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByZuid.acquire();
    int _argIndex = 1;
    if (zuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, zuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByZuid.release(_stmt);
    }
  }

  @Override
  public void updateLastRefreshTime(final String zuid, final String tokenRefreshReason,
      final long lastTokenRefreshTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastRefreshTime.acquire();
    int _argIndex = 1;
    // The time binds at index 1 because its SET placeholder comes before the WHERE ones. For
    // example, ("u1", "r", 500) binds 500, then "u1", then "r".
    _stmt.bindLong(_argIndex, lastTokenRefreshTime);
    _argIndex = 2;
    if (zuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, zuid);
    }
    _argIndex = 3;
    if (tokenRefreshReason == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tokenRefreshReason);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the next caller can reuse the statement whether or
      // not the update threw.
      __preparedStmtOfUpdateLastRefreshTime.release(_stmt);
    }
  }
}
