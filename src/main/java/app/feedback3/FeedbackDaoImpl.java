/*
 * Implements FeedbackDao over a RoomDatabase with SQL prepared once in the constructor. The
 * insertion, update and deletion adapters bind FeedbackEntity fields to numbered parameters, and
 * deleteById uses a pooled shared statement. Each write runs in its own transaction that commits
 * only when no exception escapes. The two reads rebuild entities from cursor columns, with
 * deviceRowId and userRowId passed to the constructor and null strings preserved.
 */
package app.feedback3;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class FeedbackDaoImpl implements FeedbackDao {
  /**
   * Database that every adapter, shared statement and transaction in this class is tied to.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FeedbackEntity> __insertionAdapterOfFeedbackEntity;

  public final EntityDeletionOrUpdateAdapter<FeedbackEntity> __deletionAdapterOfFeedbackEntity;

  public final EntityDeletionOrUpdateAdapter<FeedbackEntity> __updateAdapterOfFeedbackEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public FeedbackDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeedbackEntity = new EntityInsertionAdapter<FeedbackEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif on the third parameter turns a rowId of 0 into NULL, so a new entity with rowId 0
        // does not store 0 as its id; OR ABORT makes a conflicting insert throw.
        return "INSERT OR ABORT INTO `FeedbackEntity` (`deviceRowId`,`userRowId`,`rowId`,`feedbackId`,`feedInfoJson`,`guestMam`,`syncFailedCounter`) VALUES (?,?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final FeedbackEntity value) {
        stmt.bindLong(1, value.deviceRowId);
        stmt.bindLong(2, value.userRowId);
        stmt.bindLong(3, value.rowId);
        stmt.bindLong(4, value.feedbackId);
        // A null feedInfoJson or guestMam is bound as SQL NULL instead of being passed to
        // bindString.
        if (value.feedInfoJson == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.feedInfoJson);
        }
        if (value.guestMam == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.guestMam);
        }
        stmt.bindLong(7, value.syncFailedCounter);
      }
    };
    this.__deletionAdapterOfFeedbackEntity = new EntityDeletionOrUpdateAdapter<FeedbackEntity>(__db) {
      @Override
      public String createQuery() {
        // The row is found by rowId alone; the entity's other fields are not compared.
        return "DELETE FROM `FeedbackEntity` WHERE `rowId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final FeedbackEntity value) {
        stmt.bindLong(1, value.rowId);
      }
    };
    this.__updateAdapterOfFeedbackEntity = new EntityDeletionOrUpdateAdapter<FeedbackEntity>(__db) {
      @Override
      public String createQuery() {
        // All columns are rewritten, rowId included, and the row is found by that same rowId,
        // which is bound again as parameter 8.
        return "UPDATE OR ABORT `FeedbackEntity` SET `deviceRowId` = ?,`userRowId` = ?,`rowId` = ?,`feedbackId` = ?,`feedInfoJson` = ?,`guestMam` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final FeedbackEntity value) {
        stmt.bindLong(1, value.deviceRowId);
        stmt.bindLong(2, value.userRowId);
        stmt.bindLong(3, value.rowId);
        stmt.bindLong(4, value.feedbackId);
        if (value.feedInfoJson == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.feedInfoJson);
        }
        if (value.guestMam == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.guestMam);
        }
        stmt.bindLong(7, value.syncFailedCounter);
        stmt.bindLong(8, value.rowId);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Uses the same SQL as the annotation on deleteById, with the named parameter made
        // positional.
        return "DELETE FROM FEEDBACKENTITY where rowId = ?";
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public long insertFeedback(final FeedbackEntity feedback) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the new row's id as a long, even when the entity's rowId was 0
      // and the id was chosen on insert; the value is kept and returned only after the transaction
      // is marked successful.
      final long _result = __insertionAdapterOfFeedbackEntity.insertAndReturnId(feedback);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FeedbackEntity> getAll() {
    // With no ORDER BY, which ten rows come back is up to SQLite; an eleventh row is never
    // returned.
    final String _sql = "SELECT * FROM FEEDBACKENTITY LIMIT 10";
    // The query has no parameters, so it takes zero slots from the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRowId");
      final int _cursorIndexOfUserRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "userRowId");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfFeedbackId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackId");
      final int _cursorIndexOfFeedInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "feedInfoJson");
      final int _cursorIndexOfGuestMam = CursorUtil.getColumnIndexOrThrow(_cursor, "guestMam");
      final int _cursorIndexOfSyncFailedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter");
      // An empty table yields an empty list, never null.
      final List<FeedbackEntity> _result = new ArrayList<FeedbackEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FeedbackEntity _item;
        final int _tmpDeviceRowId;
        _tmpDeviceRowId = _cursor.getInt(_cursorIndexOfDeviceRowId);
        final int _tmpUserRowId;
        _tmpUserRowId = _cursor.getInt(_cursorIndexOfUserRowId);
        // The two ids go through the constructor and the remaining fields are assigned afterwards,
        // in the same way as in getById.
        _item = new FeedbackEntity(_tmpDeviceRowId, _tmpUserRowId);
        _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
        // feedbackId is read as a long, while the row ids are read as ints.
        _item.feedbackId = _cursor.getLong(_cursorIndexOfFeedbackId);
        final String _tmpFeedInfoJson;
        if (_cursor.isNull(_cursorIndexOfFeedInfoJson)) {
          _tmpFeedInfoJson = null;
        } else {
          _tmpFeedInfoJson = _cursor.getString(_cursorIndexOfFeedInfoJson);
        }
        _item.feedInfoJson = _tmpFeedInfoJson;
        final String _tmpGuestMam;
        if (_cursor.isNull(_cursorIndexOfGuestMam)) {
          _tmpGuestMam = null;
        } else {
          _tmpGuestMam = _cursor.getString(_cursorIndexOfGuestMam);
        }
        _item.guestMam = _tmpGuestMam;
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceRowId");
      final int _cursorIndexOfUserRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "userRowId");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfFeedbackId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackId");
      final int _cursorIndexOfFeedInfoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "feedInfoJson");
      final int _cursorIndexOfGuestMam = CursorUtil.getColumnIndexOrThrow(_cursor, "guestMam");
      final int _cursorIndexOfSyncFailedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter");
      final FeedbackEntity _result;
      // Only the first row is read; when nothing matches, moveToFirst is false and the method
      // returns null.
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
        _result.feedInfoJson = _tmpFeedInfoJson;
        final String _tmpGuestMam;
        if (_cursor.isNull(_cursorIndexOfGuestMam)) {
          _tmpGuestMam = null;
        } else {
          _tmpGuestMam = _cursor.getString(_cursorIndexOfGuestMam);
        }
        _result.guestMam = _tmpGuestMam;
        _result.syncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool on every path, including a
      // null result.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateFeedback(final FeedbackEntity feedback) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count is ignored, so an entity whose rowId has no row updates nothing and
      // raises no error.
      __updateAdapterOfFeedbackEntity.handle(feedback);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFeedback(final FeedbackEntity feedback) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFeedbackEntity.handle(feedback);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int rowId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens, and it is released after
    // endTransaction; a rowId that matches no row deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rowId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }
}
