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

public final class AttachmentDaoImpl implements AttachmentDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AttachmentEntity> __insertionAdapterOfAttachmentEntity;

  public final EntityDeletionOrUpdateAdapter<AttachmentEntity> __deletionAdapterOfAttachmentEntity;

  public final EntityDeletionOrUpdateAdapter<AttachmentEntity> __updateAdapterOfAttachmentEntity;

  public final SharedSqliteStatement __preparedStmtOfDeleteFailedForFeedback;

  public final SharedSqliteStatement __preparedStmtOfDeleteByFeedbackRowId;

  public AttachmentDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttachmentEntity = new EntityInsertionAdapter<AttachmentEntity>(__db) {
      @Override
      public String e() {
        // nullif(?, 0) turns a rowId of 0 into NULL, so an unsaved entity gets a fresh rowid from
        // SQLite; other values are inserted as given.
        return "INSERT OR ABORT INTO `AttachmentEntity` (`feedbackRowId`,`rowId`,`fileUri`,`isLogFile`,`isDiagnosticsFile`,`isImageFile`,`syncFailedCounter`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void i(final SqliteStatement stmt,
          final AttachmentEntity value) {
        // Binding indexes are 1-based and must follow the column order in the SQL above.
        stmt.C(1, value.feedbackRowId);
        stmt.C(2, value.rowId);
        // A null fileUri is bound as SQL NULL, because a null value cannot go through the string
        // binding.
        if (value.fileUri == null) {
          stmt.H(3);
        } else {
          stmt.A(3, value.fileUri);
        }
        // Booleans are stored as 1 or 0; the reader turns any nonzero value back into true.
        final int _tmp = value.isLogFile ? 1 : 0;
        stmt.C(4, _tmp);
        final int _tmp_1 = value.isDiagnosticsFile ? 1 : 0;
        stmt.C(5, _tmp_1);
        final int _tmp_2 = value.isImageFile ? 1 : 0;
        stmt.C(6, _tmp_2);
        stmt.C(7, value.syncFailedCounter);
      }
    };
    this.__deletionAdapterOfAttachmentEntity = new EntityDeletionOrUpdateAdapter<AttachmentEntity>(__db) {
      @Override
      public String e() {
        return "DELETE FROM `AttachmentEntity` WHERE `rowId` = ?";
      }

      @Override
      public void i(final SqliteStatement stmt,
          final AttachmentEntity value) {
        // Deletion matches on rowId only, so an entity whose rowId is 0 deletes nothing.
        stmt.C(1, value.rowId);
      }
    };
    this.__updateAdapterOfAttachmentEntity = new EntityDeletionOrUpdateAdapter<AttachmentEntity>(__db) {
      @Override
      public String e() {
        return "UPDATE OR ABORT `AttachmentEntity` SET `feedbackRowId` = ?,`rowId` = ?,`fileUri` = ?,`isLogFile` = ?,`isDiagnosticsFile` = ?,`isImageFile` = ?,`syncFailedCounter` = ? WHERE `rowId` = ?";
      }

      @Override
      public void i(final SqliteStatement stmt,
          final AttachmentEntity value) {
        stmt.C(1, value.feedbackRowId);
        stmt.C(2, value.rowId);
        if (value.fileUri == null) {
          stmt.H(3);
        } else {
          stmt.A(3, value.fileUri);
        }
        final int _tmp = value.isLogFile ? 1 : 0;
        stmt.C(4, _tmp);
        final int _tmp_1 = value.isDiagnosticsFile ? 1 : 0;
        stmt.C(5, _tmp_1);
        final int _tmp_2 = value.isImageFile ? 1 : 0;
        stmt.C(6, _tmp_2);
        stmt.C(7, value.syncFailedCounter);
        // The eighth parameter is the WHERE key. Because rowId also appears in SET, the row keeps
        // the same id.
        stmt.C(8, value.rowId);
      }
    };
    this.__preparedStmtOfDeleteFailedForFeedback = new SharedSqliteStatement(__db) {
      @Override
      public String e() {
        // The threshold 3 must stay in step with the query on the interface method.
        final String _query = "DELETE FROM AttachmentEntity WHERE feedbackRowId = ? AND syncFailedCounter >= 3";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFeedbackRowId = new SharedSqliteStatement(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM AttachmentEntity where feedbackRowId =?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public void insertAttachment(final AttachmentEntity attachment) {
    // d() comes before the transaction opens, as it does in every method here.
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfAttachmentEntity.k(attachment);
      // Q() marks the transaction successful; if the adapter throws, k() in finally ends it
      // without committing.
      __db.Q();
    } finally {
      __db.k();
    }
  }

  @Override
  public void insertAttachments(final List<AttachmentEntity> attachments) {
    __db.d();
    __db.e();
    try {
      // The whole list is inserted in one transaction, so one failing row rolls back all of them.
      __insertionAdapterOfAttachmentEntity.j(attachments);
      __db.Q();
    } finally {
      __db.k();
    }
  }

  @Override
  public List<AttachmentEntity> getByFeedbackRowId(final int feedbackRowid) {
    final String _sql = "SELECT * FROM AttachmentEntity WHERE feedbackRowId = ?";
    final SqliteQuery _statement = SqliteQuery.a(_sql, 1);
    int _argIndex = 1;
    _statement.C(_argIndex, feedbackRowid);
    __db.d();
    final Cursor _cursor = DbUtil.f(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFeedbackRowId = CursorUtil.e(_cursor, "feedbackRowId");
      final int _cursorIndexOfRowId = CursorUtil.e(_cursor, "rowId");
      final int _cursorIndexOfFileUri = CursorUtil.e(_cursor, "fileUri");
      final int _cursorIndexOfIsLogFile = CursorUtil.e(_cursor, "isLogFile");
      final int _cursorIndexOfIsDiagnosticsFile = CursorUtil.e(_cursor, "isDiagnosticsFile");
      final int _cursorIndexOfIsImageFile = CursorUtil.e(_cursor, "isImageFile");
      final int _cursorIndexOfSyncFailedCounter = CursorUtil.e(_cursor, "syncFailedCounter");
      // The list is sized from the row count, so a feedback with no attachments yields an empty
      // list.
      final List<AttachmentEntity> _result = new ArrayList<AttachmentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttachmentEntity _item;
        final int _tmpFeedbackRowId;
        _tmpFeedbackRowId = _cursor.getInt(_cursorIndexOfFeedbackRowId);
        _item = new AttachmentEntity(_tmpFeedbackRowId);
        // A rowId read back is never 0, so an entity loaded here is later updated or deleted by
        // its real row.
        _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
        final String _tmpFileUri;
        // isNull is checked first so that a stored NULL comes back as null.
        if (_cursor.isNull(_cursorIndexOfFileUri)) {
          _tmpFileUri = null;
        } else {
          _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
        }
        _item.setFileUri(_tmpFileUri);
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
      // The cursor is closed and the query released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateAttachment(final AttachmentEntity attachment) {
    __db.d();
    __db.e();
    try {
      __updateAdapterOfAttachmentEntity.j(attachment);
      __db.Q();
    } finally {
      __db.k();
    }
  }

  @Override
  public void deleteAttachment(final AttachmentEntity attachment) {
    __db.d();
    __db.e();
    try {
      __deletionAdapterOfAttachmentEntity.j(attachment);
      __db.Q();
    } finally {
      __db.k();
    }
  }

  @Override
  public void deleteFailedForFeedback(final int feedbackRowid) {
    __db.d();
    // b() takes the shared compiled statement, and h() in finally hands it back even if execution
    // fails.
    final SqliteStatement _stmt = __preparedStmtOfDeleteFailedForFeedback.b();
    int _argIndex = 1;
    _stmt.C(_argIndex, feedbackRowid);
    __db.e();
    try {
      // Runs the DELETE inside the transaction; finding no matching rows is not an error.
      _stmt.r0();
      __db.Q();
    } finally {
      __db.k();
      __preparedStmtOfDeleteFailedForFeedback.h(_stmt);
    }
  }

  @Override
  public void deleteByFeedbackRowId(final int feedbackRowId) {
    __db.d();
    final SqliteStatement _stmt = __preparedStmtOfDeleteByFeedbackRowId.b();
    int _argIndex = 1;
    _stmt.C(_argIndex, feedbackRowId);
    __db.e();
    try {
      _stmt.r0();
      __db.Q();
    } finally {
      __db.k();
      __preparedStmtOfDeleteByFeedbackRowId.h(_stmt);
    }
  }
}
