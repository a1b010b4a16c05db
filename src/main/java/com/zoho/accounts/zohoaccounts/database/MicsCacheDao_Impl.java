package com.zoho.accounts.zohoaccounts.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import gg.j_2;

import java.util.Collections;
import java.util.List;

import pf.r1_2;
import pf.u_2;
import pf.w1_2;

import tf.a_2;
import tf.b_2;

public final class MicsCacheDao_Impl implements MicsCacheDao {
  public final RoomDatabase __db;

  public final u_2<MicsTable> __insertionAdapterOfMicsTable;

  public final w1_2 __preparedStmtOfDeleteByZuid;

  public MicsCacheDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The conflict mode is written into the SQL, so a second insert for the same ZUID overwrites
    // the earlier payload and expiry.
    this.__insertionAdapterOfMicsTable = new u_2<MicsTable>(__db) {
      @Override
      public String e() {
        return "INSERT OR REPLACE INTO `MICSCache` (`ZUID`,`PAYLOAD_DATA`,`EXPIRY`) VALUES (?,?,?)";
      }

      @Override
      public void i(final j_2 statement,
          final MicsTable entity) {
        // A null ZUID or payload is bound as SQL NULL, which the NOT NULL columns reject, so the
        // insert then fails.
        if (entity.zuid == null) {
          statement.H(1);
        } else {
          statement.A(1, entity.zuid);
        }
        if (entity.payload == null) {
          statement.H(2);
        } else {
          statement.A(2, entity.payload);
        }
        statement.C(3, entity.expiry);
      }
    };
    this.__preparedStmtOfDeleteByZuid = new w1_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM MICSCACHE WHERE ZUID = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MicsTable micsTable) {
    // Fails when called on the main thread unless the database allows main-thread queries.
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfMicsTable.k(micsTable);
      __db.Q();
    } finally {
      __db.k();
    }
  }

  @Override
  public MicsTable findByZuid(final String zuid) {
    final String _sql = "SELECT * FROM MICSCACHE WHERE ZUID = ? ";
    final r1_2 _statement = r1_2.a(_sql, 1);
    int _argIndex = 1;
    if (zuid == null) {
      _statement.H(_argIndex);
    } else {
      _statement.A(_argIndex, zuid);
    }
    __db.d();
    // The cursor and statement are released in the finally block even when reading a column
    // throws.
    final Cursor _cursor = b_2.f(__db, _statement, false, null);
    try {
      final int _cursorIndexOfZuid = a_2.e(_cursor, "ZUID");
      final int _cursorIndexOfPayload = a_2.e(_cursor, "PAYLOAD_DATA");
      final int _cursorIndexOfExpiry = a_2.e(_cursor, "EXPIRY");
      final MicsTable _result;
      // Only the first row is read; the primary key on ZUID means at most one row can match.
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
        // EXPIRY is NOT NULL, so it is read without a null check.
        _result.expiry = _cursor.getLong(_cursorIndexOfExpiry);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByZuid(final String zuid) {
    __db.d();
    final j_2 _stmt = __preparedStmtOfDeleteByZuid.b();
    int _argIndex = 1;
    // A null ZUID binds NULL, and since "= NULL" is never true in SQL, no row is deleted.
    if (zuid == null) {
      _stmt.H(_argIndex);
    } else {
      _stmt.A(_argIndex, zuid);
    }
    __db.e();
    try {
      _stmt.r0();
      __db.Q();
    } finally {
      __db.k();
      // The statement is handed back for reuse only after the transaction has ended.
      __preparedStmtOfDeleteByZuid.h(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
