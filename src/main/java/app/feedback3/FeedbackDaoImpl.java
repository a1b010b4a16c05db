package app.feedback3;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sqlite.SqliteStatement;

import persistence.EntityDeletionOrUpdateAdapter;
import persistence.EntityInsertionAdapter;
import persistence.SharedSqliteStatement;
import persistence.SqliteQuery;

import roomutil.CursorUtil;
import roomutil.DbUtil;

public final class FeedbackDaoImpl implements FeedbackDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FeedbackEntity> __insertionAdapterOfFeedbackEntity;

  public final EntityDeletionOrUpdateAdapter<FeedbackEntity> __deletionAdapterOfFeedbackEntity;

  public final EntityDeletionOrUpdateAdapter<FeedbackEntity> __updateAdapterOfFeedbackEntity;

  public final SharedSqliteStatement __preparedStmtOfDeleteById;

  public FeedbackDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedbackEntity = new EntityInsertionAdapter<FeedbackEntity>(__db) {
      @Override
      public String e() {
        // nullif(?, 0) on rowId makes 0 mean "assign a new rowid"; any other value is inserted as
        // given.
        return "INSERT OR ABORT INTO `FeedbackEntity` (`deviceRowId`,`userRowId`,`rowId`,`feedbackId`,`feedInfoJson`,`guestMam`,`syncFailedCounter`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void i(final SqliteStatement stmt,
          final FeedbackEntity value) {
        // Parameter order 1 to 7 must match the column list in the INSERT string.
        stmt.C(1, value.deviceRowId);
        stmt.C(2, value.userRowId);
        stmt.C(3, value.rowId);
        // feedbackId is bound as a number and read back with getLong.
        stmt.C(4, value.feedbackId);
        if (value.feedInfoJson == null) {
          stmt.H(5);
        } else {
          stmt.A(5, value.feedInfoJson);
        }
        // guestMam may be null and is then stored as SQL NULL.
        if (value.guestMam == null) {
          stmt.H(6);
        } else {
          stmt.A(6, value.guestMam);
        }
        stmt.C(7, value.syncFailedCounter);
      }
    };
    this.__deletionAdapterOfFeedbackEntity = new EntityDeletionOrUpdateAdapter<FeedbackEntity>(__db) {
      @Override
      public String e() {
        return "DELETE FROM `FeedbackEntity` WHERE `rowId` = ?";
      }

      @Override
      public void i(final SqliteStatement stmt,
          final FeedbackEntity value) {
        // Deletion keys on rowId alone, so the entity's other fields do not matter.
        stmt.C(1, value.rowId);
      }
    };
    this.__updateAdapterOfFeedbackEntity = new EntityDeletionOrUpdateAdapter<FeedbackEntity>(__db) {
      @Override
      public String e() {
        return "UPDATE OR ABORT `FeedbackEntity` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`feedbackId` = ?,`feedInfoJson` = ?,`guestMam` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?";
      }

      @Override
      public void i(final SqliteStatement stmt,
          final FeedbackEntity value) {
        stmt.C(1, value.deviceRowId);
        stmt.C(2, value.userRowId);
        stmt.C(3, value.rowId);
        stmt.C(4, value.feedbackId);
        if (value.feedInfoJson == null) {
          stmt.H(5);
        } else {
          stmt.A(5, value.feedInfoJson);
        }
        if (value.guestMam == null) {
          stmt.H(6);
        } else {
          stmt.A(6, value.guestMam);
        }
        stmt.C(7, value.syncFailedCounter);
        // The eighth parameter is the WHERE key; rowId is also rewritten to the same value in SET.
        stmt.C(8, value.rowId);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSqliteStatement(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM FEEDBACKENTITY where rowId = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public long insertFeedback(final FeedbackEntity feedback) {
    __db.d();
    __db.e();
    try {
      // m() returns the inserted rowid, and it is returned only after the transaction is marked
      // successful.
      final long _result = __insertionAdapterOfFeedbackEntity.m(feedback);
      __db.Q();
      return _result;
    } finally {
      // k() ends the transaction whether or not Q() ran, so an exception leaves nothing committed.
      __db.k();
    }
  }

  @Override
  public List<FeedbackEntity> getAll() {
    final String _sql = "SELECT * FROM FEEDBACKENTITY LIMIT 10";
    // The query takes no arguments, so the count is 0.
    final SqliteQuery _statement = SqliteQuery.a(_sql, 0);
    __db.d();
    final Cursor _cursor = DbUtil.f(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceRowId = CursorUtil.e(_cursor, "deviceRowId");
      final int _cursorIndexOfUserRowId = CursorUtil.e(_cursor, "userRowId");
      final int _cursorIndexOfRowId = CursorUtil.e(_cursor, "rowId");
      final int _cursorIndexOfFeedbackId = CursorUtil.e(_cursor, "feedbackId");
      final int _cursorIndexOfFeedInfoJson = CursorUtil.e(_cursor, "feedInfoJson");
      final int _cursorIndexOfGuestMam = CursorUtil.e(_cursor, "guestMam");
      final int _cursorIndexOfSyncFailedCounter = CursorUtil.e(_cursor, "syncFailedCounter");
      // Reads at most ten rows because of the LIMIT in the SQL.
      final List<FeedbackEntity> _result = new ArrayList<FeedbackEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FeedbackEntity _item;
        final int _tmpDeviceRowId;
        _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId);
        final int _tmpUserRowId;
        _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId);
        // deviceRowId and userRowId go to the constructor; the remaining fields are set after it.
        _item = new FeedbackEntity(_tmpDeviceRowId, _tmpUserRowId);
        _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
        // Read as a long to match the numeric binding used when writing.
        _item.feedbackId = _cursor.getLong(_cursorIndexOfFeedbackId);
        final String _tmpFeedInfoJson;
        if (_cursor.isNull(_cursorIndexOfFeedInfoJson)) {
          _tmpFeedInfoJson = null;
        } else {
          _tmpFeedInfoJson = _cursor.getString(_cursorIndexOfFeedInfoJson);
        }
        _item.setFeedInfoJson(_tmpFeedInfoJson);
        final String _tmpGuestMam;
        if (_cursor.isNull(_cursorIndexOfGuestMam)) {
          _tmpGuestMam = null;
        } else {
          _tmpGuestMam = _cursor.getString(_cursorIndexOfGuestMam);
        }
        _item.setGuestMam(_tmpGuestMam);
        _item.syncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FeedbackEntity getById(final int rowId) {
    final String _sql = "SELECT * FROM FEEDBACKENTITY WHERE rowId = ?";
    final SqliteQuery _statement = SqliteQuery.a(_sql, 1);
    int _argIndex = 1;
    _statement.C(_argIndex, rowId);
    __db.d();
    final Cursor _cursor = DbUtil.f(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceRowId = CursorUtil.e(_cursor, "deviceRowId");
      final int _cursorIndexOfUserRowId = CursorUtil.e(_cursor, "userRowId");
      final int _cursorIndexOfRowId = CursorUtil.e(_cursor, "rowId");
      final int _cursorIndexOfFeedbackId = CursorUtil.e(_cursor, "feedbackId");
      final int _cursorIndexOfFeedInfoJson = CursorUtil.e(_cursor, "feedInfoJson");
      final int _cursorIndexOfGuestMam = CursorUtil.e(_cursor, "guestMam");
      final int _cursorIndexOfSyncFailedCounter = CursorUtil.e(_cursor, "syncFailedCounter");
      final FeedbackEntity _result;
      // Only the first row is used; when there are no rows the result is null.
      if (_cursor.moveToFirst()) {
        final int _tmpDeviceRowId;
        _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId);
        final int _tmpUserRowId;
        _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId);
        _result = new FeedbackEntity(_tmpDeviceRowId, _tmpUserRowId);
        _result.rowId = _cursor.getInt(_cursorIndexOfRowId);
        _result.feedbackId = _cursor.getLong(_cursorIndexOfFeedbackId);
        final String _tmpFeedInfoJson;
        if (_cursor.isNull(_cursorIndexOfFeedInfoJson)) {
          _tmpFeedInfoJson = null;
        } else {
          _tmpFeedInfoJson = _cursor.getString(_cursorIndexOfFeedInfoJson);
        }
        _result.setFeedInfoJson(_tmpFeedInfoJson);
        final String _tmpGuestMam;
        if (_cursor.isNull(_cursorIndexOfGuestMam)) {
          _tmpGuestMam = null;
        } else {
          _tmpGuestMam = _cursor.getString(_cursorIndexOfGuestMam);
        }
        _result.setGuestMam(_tmpGuestMam);
        _result.syncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and query are released on every path, including a mapping failure.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateFeedback(final FeedbackEntity feedback) {
    __db.d();
    __db.e();
    try {
      __updateAdapterOfFeedbackEntity.j(feedback);
      __db.Q();
    } finally {
      __db.k();
    }
  }

  @Override
  public void deleteFeedback(final FeedbackEntity feedback) {
    __db.d();
    __db.e();
    try {
      __deletionAdapterOfFeedbackEntity.j(feedback);
      __db.Q();
    } finally {
      __db.k();
    }
  }

  @Override
  public void deleteById(final int rowId) {
    __db.d();
    // Borrows the shared statement and binds the id before the transaction opens.
    final SqliteStatement _stmt = __preparedStmtOfDeleteById.b();
    int _argIndex = 1;
    _stmt.C(_argIndex, rowId);
    __db.e();
    try {
      // Deleting a rowId that does not exist changes nothing and does not throw.
      _stmt.r0();
      __db.Q();
    } finally {
      __db.k();
      __preparedStmtOfDeleteById.h(_stmt);
    }
  }
}
