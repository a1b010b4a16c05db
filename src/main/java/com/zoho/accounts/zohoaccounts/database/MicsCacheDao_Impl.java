/*
 * Implements MicsCacheDao with SQL against MICSCache, running each write in its own transaction on
 * the shared database. Inserts use a reusable insertion adapter. Lookups use a pooled query whose
 * result is mapped field by field onto a MicsTable. Deletes bind, run and release one shared
 * prepared statement on each call.
 */
package com.zoho.accounts.zohoaccounts.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;



public final class MicsCacheDao_Impl implements MicsCacheDao {
  public final RoomDatabase __db;

  /**
   * Binds ZUID, PAYLOAD_DATA and EXPIRY, in that order, to an INSERT OR REPLACE, so a second
   * insert for the same ZUID overwrites the first row.
   */
  public final EntityInsertionAdapter<MicsTable> __insertionAdapterOfMicsTable;

  /**
   * One compiled DELETE reused across calls; acquire hands the statement out and release returns
   * it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByZuid;

  public MicsCacheDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMicsTable = new EntityInsertionAdapter<MicsTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MICSCache` (`ZUID`,`PAYLOAD_DATA`,`EXPIRY`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final MicsTable entity) {
        // A null is bound as SQL NULL, which the NOT NULL columns reject, so inserting a MicsTable
        // without a zuid or payload fails.
        if (entity.zuid == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.zuid);
        }
        if (entity.payload == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.payload);
        }
        statement.bindLong(3, entity.expiry);
      }
    };
    this.__preparedStmtOfDeleteByZuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MICSCACHE WHERE ZUID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MicsTable micsTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Also fails when the zuid has no APPUSER row, because foreign keys are enforced once the
      // database is open.
      __insertionAdapterOfMicsTable.insert(micsTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MicsTable findByZuid(final String zuid) {
    final String _sql = "SELECT * FROM MICSCACHE WHERE ZUID = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null zuid binds NULL, and ZUID = NULL matches no row, so the method returns null.
    if (zuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, zuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = CursorUtil.getColumnIndexOrThrow(_cursor, "ZUID");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "PAYLOAD_DATA");
      final int _cursorIndexOfExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "EXPIRY");
      final MicsTable _result;
      // ZUID is the primary key, so at most one row exists; with no row the result is null.
      if (_cursor.moveToFirst()) {
        _result = new MicsTable();
        if (_cursor.isNull(_cursorIndexOfZuid)) {
          _result.zuid = null;
        } else {
          _result.zuid = _cursor.getString(_cursorIndexOfZuid);
        }
        if (_cursor.isNull(_cursorIndexOfPayload)) {
          _result.payload = null;
        } else {
          _result.payload = _cursor.getString(_cursorIndexOfPayload);
        }
        _result.expiry = _cursor.getLong(_cursorIndexOfExpiry);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query object to its pool even if mapping throws.
      _cursor.close();
      _statement.release();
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
      // Released only after the transaction ends, so the next caller gets the statement back for
      // rebinding.
      __preparedStmtOfDeleteByZuid.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
