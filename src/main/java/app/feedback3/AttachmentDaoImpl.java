/*
 * Implements AttachmentDao over a RoomDatabase by pairing each interface method with SQL prepared
 * once in the constructor. Writes by entity go through insertion, update and deletion adapters
 * that bind an AttachmentEntity's fields to numbered parameters. The two bulk deletes use pooled
 * shared statements that are acquired, bound, executed and released on each call. Every write runs
 * in its own transaction that commits only if no exception escapes, and the read maps each cursor
 * row back into an AttachmentEntity, with booleans stored as 1 and 0 and a null fileUri as SQL
 * NULL.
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

public final class AttachmentDaoImpl implements AttachmentDao {
  /**
   * Database that every adapter, shared statement and transaction in this class is tied to.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AttachmentEntity> __insertionAdapterOfAttachmentEntity;

  public final EntityDeletionOrUpdateAdapter<AttachmentEntity> __deletionAdapterOfAttachmentEntity;

  public final EntityDeletionOrUpdateAdapter<AttachmentEntity> __updateAdapterOfAttachmentEntity;

  /**
   * Shared statements are compiled once and handed out by acquire; each caller must release the
   * statement afterwards so the next call can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteFailedForFeedback;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByFeedbackRowId;

  public AttachmentDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachmentEntity = new EntityInsertionAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a rowId of 0 into NULL, so a new entity with rowId 0 does not write 0 as
        // its id, while any nonzero rowId is stored as given; OR ABORT makes a conflicting insert
        // fail with an exception.
        return "INSERT OR ABORT INTO `AttachmentEntity` (`feedbackRowId`,`rowId`,`fileUri`,`isLogFile`,`isDiagnosticsFile`,`isImageFile`,`syncFailedCounter`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final AttachmentEntity value) {
        stmt.bindLong(1, value.feedbackRowId);
        stmt.bindLong(2, value.rowId);
        // A null fileUri is bound as SQL NULL instead of being passed to bindString, and
        // getByFeedbackRowId turns that NULL back into null.
        if (value.fileUri == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fileUri);
        }
        // Booleans are stored as 1 or 0; the read side treats any nonzero value as true.
        final int _tmp = value.isLogFile ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.isDiagnosticsFile ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2 = value.isImageFile ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.syncFailedCounter);
      }
    };
    this.__deletionAdapterOfAttachmentEntity = new EntityDeletionOrUpdateAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the entity's rowId is used to find the row, so its other fields may be stale; an
        // entity whose rowId matches no row deletes nothing.
        return "DELETE FROM `AttachmentEntity` WHERE `rowId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final AttachmentEntity value) {
        stmt.bindLong(1, value.rowId);
      }
    };
    this.__updateAdapterOfAttachmentEntity = new EntityDeletionOrUpdateAdapter<AttachmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including rowId itself, and the row is found by the same
        // rowId, so the stored id does not change.
        return "UPDATE OR ABORT `AttachmentEntity` SET `feedbackRowId` = ?,`rowId` = ?,`fileUri` = ?,`isLogFile` = ?,`isDiagnosticsFile` = ?,`isImageFile` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final AttachmentEntity value) {
        stmt.bindLong(1, value.feedbackRowId);
        stmt.bindLong(2, value.rowId);
        if (value.fileUri == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fileUri);
        }
        final int _tmp = value.isLogFile ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.isDiagnosticsFile ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2 = value.isImageFile ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        stmt.bindLong(7, value.syncFailedCounter);
        // Parameter 8 is the WHERE rowId and carries the same value as parameter 2.
        stmt.bindLong(8, value.rowId);
      }
    };
    this.__preparedStmtOfDeleteFailedForFeedback = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same SQL as the annotation on deleteFailedForFeedback, with its named parameter
        // replaced by a positional one.
        return "DELETE FROM AttachmentEntity WHERE feedbackRowId = ? AND syncFailedCounter >= 3";
      }
    };
    this.__preparedStmtOfDeleteByFeedbackRowId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM AttachmentEntity where feedbackRowId =?";
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void insertAttachment(final AttachmentEntity attachment) {
    // Blocking calls are refused inside a suspending transaction. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the transaction back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttachmentEntity.insert(attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAttachments(final List<AttachmentEntity> attachments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction: if the third of five rows fails, the
      // exception propagates and none of the five rows is committed.
      __insertionAdapterOfAttachmentEntity.insert(attachments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AttachmentEntity> getByFeedbackRowId(final int feedbackRowid) {
    final String _sql = "SELECT * FROM AttachmentEntity WHERE feedbackRowId = ?";
    // A pooled query with one parameter slot; it is returned to the pool in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, feedbackRowid);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied first; null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and the lookup throws if the
      // result has no such column.
      final int _cursorIndexOfFeedbackRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackRowId");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
      final int _cursorIndexOfIsLogFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isLogFile");
      final int _cursorIndexOfIsDiagnosticsFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isDiagnosticsFile");
      final int _cursorIndexOfIsImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "isImageFile");
      final int _cursorIndexOfSyncFailedCounter = CursorUtil.getColumnIndexOrThrow(_cursor, "syncFailedCounter");
      // No match yields an empty list, never null.
      final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttachmentEntity _item;
        final int _tmpFeedbackRowId;
        _tmpFeedbackRowId = _cursor.getInt(_cursorIndexOfFeedbackRowId);
        // feedbackRowId is passed to the constructor; the remaining fields are assigned after
        // construction.
        _item = new AttachmentEntity(_tmpFeedbackRowId);
        _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
        final String _tmpFileUri;
        // The isNull check keeps a stored NULL as null, rather than reading it as a string.
        if (_cursor.isNull(_cursorIndexOfFileUri)) {
          _tmpFileUri = null;
        } else {
          _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
        }
        _item.fileUri = _tmpFileUri;
        final boolean _tmpIsLogFile;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLogFile);
        _tmpIsLogFile = _tmp != 0;
        _item.isLogFile = _tmpIsLogFile;
        final boolean _tmpIsDiagnosticsFile;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDiagnosticsFile);
        _tmpIsDiagnosticsFile = _tmp_1 != 0;
        _item.isDiagnosticsFile = _tmpIsDiagnosticsFile;
        final boolean _tmpIsImageFile;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsImageFile);
        _tmpIsImageFile = _tmp_2 != 0;
        _item.isImageFile = _tmpIsImageFile;
        _item.syncFailedCounter = _cursor.getInt(_cursorIndexOfSyncFailedCounter);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateAttachment(final AttachmentEntity attachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows is ignored, so an entity whose rowId matches no row changes
      // nothing and raises no error.
      __updateAdapterOfAttachmentEntity.handle(attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAttachment(final AttachmentEntity attachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAttachmentEntity.handle(attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFailedForFeedback(final int feedbackRowid) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens, and it is released only
    // after the transaction has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFailedForFeedback.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, feedbackRowid);
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded; no match is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFailedForFeedback.release(_stmt);
    }
  }

  @Override
  public void deleteByFeedbackRowId(final int feedbackRowId) {
    __db.assertNotSuspendingTransaction();
    // Same steps as deleteFailedForFeedback, but every attachment of the feedback is deleted,
    // whatever its sync counter.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFeedbackRowId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, feedbackRowId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFeedbackRowId.release(_stmt);
    }
  }
}
