/*
 * Persists and reads chat media in two SQLite tables through the Room library:
 * `media_gallery_data` holds one row per message item, and `media_data_sync` holds, per chat and
 * media category, a start time and a next token. The constructor builds insert and update adapters
 * and shared delete/update statements once against the given database; the DAO methods then reuse
 * them. Each write binds its arguments and runs between beginTransaction, setTransactionSuccessful
 * and endTransaction, so a thrown exception rolls the write back. Reads bind a pooled
 * `RoomSQLiteQuery` and map each cursor row into a `MediaGalleryData` or `MediaDataSync`. The
 * category-filtered gallery queries take their lower time bound from `media_data_sync`, so a sync
 * row must exist before any gallery rows come back through them.
 */
package app.media2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.media4.MediaDataSync;
import app.media4.MediaGalleryData;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Implements `MediaDao` over one `RoomDatabase`. Every field is final and set only in the
 * constructor, so all calls on one instance share the same adapters and shared statements. The SQL
 * text in each adapter fixes the order in which its bind calls must place values.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaDao_Impl implements MediaDao {
  // Database that every adapter, shared statement, query and transaction in this class runs
  // against.
  public final RoomDatabase __db;

  // Used by both `insertMediaData` and `insertMediaDataList`, so a change to its column list
  // affects single and batch inserts alike.
  public final EntityInsertionAdapter<MediaGalleryData> __insertionAdapterOfMediaGalleryData;

  // Inserts `media_data_sync` rows. Its SQL maps a zero key to NULL, so callers can pass a fresh
  // object with `pkId` 0.
  public final EntityInsertionAdapter<MediaDataSync> __insertionAdapterOfMediaDataSync;

  // Rewrites a whole `media_gallery_data` row, finding it by `message_uid`.
  public final EntityDeletionOrUpdateAdapter<MediaGalleryData> __updateAdapterOfMediaGalleryData;

  // Rewrites a whole `media_data_sync` row, finding it by `pk_id`.
  public final EntityDeletionOrUpdateAdapter<MediaDataSync> __updateAdapterOfMediaDataSync;

  // Each shared statement holds one reusable compiled statement. Callers acquire it, bind it,
  // execute it and release it in a finally block; a statement that is not released cannot be
  // handed out again for reuse.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByMessageUid;

  public final SharedSQLiteStatement __preparedStmtOfUpdateSync;

  public final SharedSQLiteStatement __preparedStmtOfDeleteSynced;

  public final SharedSQLiteStatement __preparedStmtOfDeleteSyncByChatId;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByChatId;

  // Only builds the adapter and statement objects; no SQL is run here.
  public MediaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaGalleryData = new EntityInsertionAdapter<MediaGalleryData>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: when the new row breaks a UNIQUE or PRIMARY KEY constraint, SQLite
        // deletes the clashing row first, so inserting the same item twice leaves one row. The 13
        // columns are listed in the order that bind fills indexes 1 to 13.
        return "INSERT OR REPLACE INTO `media_gallery_data` (`ch_id`,`message_uid`,`sender_name`,`sender_id`,`message_type`,`s_time`,`attachment_id`,`has_thumbnail`,`filename_or_msg`,`size`,`meta`,`content_type`,`sync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaGalleryData value) {
        // Each nullable reference property is checked first, so a null value is stored as SQL
        // NULL.
        if (value.getChatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatId());
        }
        if (value.getMsgUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsgUid());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSenderName());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSenderId());
        }
        // `messageType` and `sTime` come from primitive getters, so they are bound directly and
        // are never NULL.
        stmt.bindLong(5, value.getMessageType());
        stmt.bindLong(6, value.getSTime());
        if (value.getAttachmentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAttachmentId());
        }
        // `hasThumbNail` (Integer) and `size` (Long) are boxed and may be null. They are stored as
        // integers, or NULL when absent.
        if (value.getHasThumbNail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getHasThumbNail());
        }
        if (value.getFileNameOrMsg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileNameOrMsg());
        }
        if (value.getSize() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSize());
        }
        if (value.getMeta() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMeta());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContentType());
        }
        // `sync` is a primitive int. `markSynced` later sets it to 1, and `deleteSyncedMedia`
        // removes only rows where it is 1.
        stmt.bindLong(13, value.getSync());
      }
    };
    this.__insertionAdapterOfMediaDataSync = new EntityInsertionAdapter<MediaDataSync>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a `pkId` of 0 into NULL, so 0 works as "no key yet" and the table
        // supplies the key. Any other value is written as given and, under OR REPLACE, displaces a
        // row that has the same key.
        return "INSERT OR REPLACE INTO `media_data_sync` (`pk_id`,`ch_id`,`media_category_type`,`start_time`,`next_token`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaDataSync value) {
        // Bound as a plain long. The nullif in the SQL, not this code, handles the 0 case; for
        // example, pkId 5 is stored as 5, and pkId 0 is stored as NULL.
        stmt.bindLong(1, value.getPkId());
        if (value.getChatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChatId());
        }
        stmt.bindLong(3, value.getMediaCategoryType());
        stmt.bindLong(4, value.getStartTime());
        if (value.getNextToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNextToken());
        }
      }
    };
    this.__updateAdapterOfMediaGalleryData = new EntityDeletionOrUpdateAdapter<MediaGalleryData>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint violation stops this statement and throws. The surrounding
        // transaction is then ended without being marked successful. `message_uid` is also set,
        // but to the same value it is matched on.
        return "UPDATE OR ABORT `media_gallery_data` SET `ch_id` = ?,`message_uid` = ?,`sender_name` = ?,`sender_id` = ?,`message_type` = ?,`s_time` = ?,`attachment_id` = ?,`has_thumbnail` = ?,`filename_or_msg` = ?,`size` = ?,`meta` = ?,`content_type` = ?,`sync` = ? WHERE `message_uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaGalleryData value) {
        if (value.getChatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChatId());
        }
        if (value.getMsgUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMsgUid());
        }
        if (value.getSenderName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSenderName());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSenderId());
        }
        stmt.bindLong(5, value.getMessageType());
        stmt.bindLong(6, value.getSTime());
        if (value.getAttachmentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAttachmentId());
        }
        if (value.getHasThumbNail() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getHasThumbNail());
        }
        if (value.getFileNameOrMsg() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFileNameOrMsg());
        }
        if (value.getSize() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSize());
        }
        if (value.getMeta() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMeta());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContentType());
        }
        stmt.bindLong(13, value.getSync());
        // Parameter 14 is the WHERE key, taken from the same `getMsgUid()` as parameter 2, so this
        // adapter cannot move a row to a new uid. A null uid binds NULL, and "message_uid = NULL"
        // matches no row.
        if (value.getMsgUid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMsgUid());
        }
      }
    };
    this.__updateAdapterOfMediaDataSync = new EntityDeletionOrUpdateAdapter<MediaDataSync>(__db) {
      @Override
      public String createQuery() {
        // Sets `pk_id` to its own value, and the WHERE clause picks the row by that same key.
        return "UPDATE OR ABORT `media_data_sync` SET `pk_id` = ?,`ch_id` = ?,`media_category_type` = ?,`start_time` = ?,`next_token` = ? WHERE `pk_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaDataSync value) {
        stmt.bindLong(1, value.getPkId());
        if (value.getChatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChatId());
        }
        stmt.bindLong(3, value.getMediaCategoryType());
        stmt.bindLong(4, value.getStartTime());
        if (value.getNextToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNextToken());
        }
        // The WHERE key reuses `getPkId()`. A `pkId` of 0 is not mapped to NULL here, so it
        // matches only a stored key of 0.
        stmt.bindLong(6, value.getPkId());
      }
    };
    this.__preparedStmtOfDeleteByMessageUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every gallery row with this uid, across all chats, because `ch_id` is not part
        // of the condition.
        return "DELETE FROM media_gallery_data WHERE message_uid=?";
      }
    };
    this.__preparedStmtOfUpdateSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks rows in the closed range [start, end] as synced for one chat and message type. For
        // example, with start 100 and end 200, rows at s_time 100 and 200 are included; if start
        // is greater than end, no rows match.
        return "UPDATE media_gallery_data SET sync = 1 WHERE s_time >= ? AND s_time <= ? AND ch_id = ? and message_type = ?";
      }
    };
    this.__preparedStmtOfDeleteSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same range and filters as the sync-marking statement, plus sync = 1, so rows in the
        // range that are still 0 are kept.
        return "DELETE FROM media_gallery_data where sync = 1 AND s_time >= ? AND s_time <= ? and ch_id = ? and message_type = ?";
      }
    };
    this.__preparedStmtOfDeleteSyncByChatId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every sync row of the chat, in all categories, and leaves that chat's gallery
        // rows alone.
        return "DELETE FROM media_data_sync WHERE ch_id = ?";
      }
    };
    this.__preparedStmtOfDeleteByChatId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every gallery row of the chat. Sync rows in the other table are untouched.
        return "DELETE FROM media_gallery_data WHERE ch_id = ?";
      }
    };
  }

  @Override
  public void insertMediaData(final MediaGalleryData mediaData) {
    // Throws if called while a suspending transaction is running on this thread. Then comes the
    // write pattern used throughout this class: setTransactionSuccessful runs only after the
    // insert returns, so an exception skips it and endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMediaGalleryData.insert(mediaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMediaDataList(final List<MediaGalleryData> mediaData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so if any row throws, none of the list
      // is kept. An empty list inserts nothing and commits an empty transaction.
      __insertionAdapterOfMediaGalleryData.insert(mediaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMediaDataSync(final MediaDataSync mediaData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Written through the nullif-based insert, so an object with `pkId` 0 gets a new key rather
      // than replacing the row at 0.
      __insertionAdapterOfMediaDataSync.insert(mediaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMediaData(final MediaGalleryData mediaData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is dropped here. An object whose
      // uid matches no row changes nothing and raises no error.
      __updateAdapterOfMediaGalleryData.handle(mediaData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMediaDataSync(final MediaDataSync mediaDataSync) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with the gallery update, the changed-row count is not used; an unknown `pkId` is a
      // silent no-op.
      __updateAdapterOfMediaDataSync.handle(mediaDataSync);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMediaByMessageUid(final String messageId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts. The statement is released only in the
    // finally block, after endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMessageUid.acquire();
    int _argIndex = 1;
    // A null uid binds NULL, and "message_uid=NULL" is not true for any row, so nothing is
    // deleted.
    if (messageId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the compiled statement back so the next acquire can reuse it. This must follow
      // endTransaction because the statement is in use until then.
      __preparedStmtOfDeleteByMessageUid.release(_stmt);
    }
  }

  @Override
  public void deleteMediaDataSync(final String chatId) {
    // Deleting a chat's sync rows makes the category queries for that chat return empty lists,
    // because their start_time subquery then yields NULL, even though the gallery rows are still
    // stored.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSyncByChatId.acquire();
    int _argIndex = 1;
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSyncByChatId.release(_stmt);
    }
  }

  @Override
  public void deleteGalleryByChatId(final String chatId) {
    // Leaves the chat's `media_data_sync` rows in place; `deleteMediaDataSync` clears those
    // separately.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChatId.acquire();
    int _argIndex = 1;
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByChatId.release(_stmt);
    }
  }

  @Override
  public void clearChatMedia(final String chatId) {
    // Runs the interface's default implementation inside one transaction.
    __db.beginTransaction();
    try {
      // The default method runs on this thread inside the open transaction. Any DAO write it makes
      // nests in this transaction, so one failure anywhere rolls back all of its writes together.
      MediaDao.super.clearChatMedia(chatId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void markSynced(final long start, final long end, final String chatId, final int type) {
    // Parameters are bound in placeholder order (start, end, chatId, type), and the `_argIndex`
    // assignments mirror that order.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSync.acquire();
    int _argIndex = 1;
    // start and end are compared against s_time inclusively at both ends; see the statement's SQL
    // for a worked range.
    _stmt.bindLong(_argIndex, start);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, end);
    _argIndex = 3;
    // A null chatId binds NULL, "ch_id = NULL" matches nothing, and no row is marked.
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSync.release(_stmt);
    }
  }

  @Override
  public void deleteSyncedMedia(final long start, final long end, final String chatId,
      final int type) {
    // Deletes only rows already flagged by `markSynced` within the same range, chat and type. For
    // example, rows at s_time 150 with sync 1 and sync 0 in a [100, 200] range: only the first is
    // removed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSynced.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, start);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, end);
    _argIndex = 3;
    // A null chatId binds NULL, so no row is deleted.
    if (chatId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatId);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSynced.release(_stmt);
    }
  }

  @Override
  public void syncMediaData(final List<MediaGalleryData> list, final String chatId,
      final int type) {
    // Runs the interface's default implementation inside one transaction.
    __db.beginTransaction();
    try {
      // Wraps the default method in one transaction, so its combined work is committed together,
      // or rolled back together if it throws.
      MediaDao.super.syncMediaData(list, chatId, type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MediaGalleryData getMediaData(final String messageUid, final String chId) {
    // The bind order follows the placeholders, not the parameter list: `chId` goes to index 1 even
    // though `messageUid` is the first argument.
    final String _sql = "SELECT * FROM media_gallery_data WHERE ch_id=? and message_uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (chId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chId);
    }
    _argIndex = 2;
    if (messageUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageUid);
    }
    // Throws when called while a suspending transaction is running on this thread, as the blocking
    // writes do.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly without being copied, and null means the query has
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before any row is read; a missing column makes
      // this throw rather than read a wrong column.
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ch_id");
      final int _cursorIndexOfMsgUid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_uid");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfSTime = CursorUtil.getColumnIndexOrThrow(_cursor, "s_time");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
      final int _cursorIndexOfHasThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "has_thumbnail");
      final int _cursorIndexOfFileNameOrMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "filename_or_msg");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final MediaGalleryData _result;
      // Only the first row is used. With no matching row the result is null, so callers must
      // handle a null return.
      if (_cursor.moveToFirst()) {
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final String _tmpMsgUid;
        if (_cursor.isNull(_cursorIndexOfMsgUid)) {
          _tmpMsgUid = null;
        } else {
          _tmpMsgUid = _cursor.getString(_cursorIndexOfMsgUid);
        }
        final String _tmpSenderName;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSenderName = null;
        } else {
          _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        }
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        // `message_type`, `s_time` and `sync` are read into primitives without a null check,
        // unlike the reference-typed columns around them.
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        final long _tmpSTime;
        _tmpSTime = _cursor.getLong(_cursorIndexOfSTime);
        final String _tmpAttachmentId;
        if (_cursor.isNull(_cursorIndexOfAttachmentId)) {
          _tmpAttachmentId = null;
        } else {
          _tmpAttachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
        }
        // `has_thumbnail` and `size` keep NULL as a null Integer or Long, matching the nullable
        // binds in the adapters.
        final Integer _tmpHasThumbnail;
        if (_cursor.isNull(_cursorIndexOfHasThumbnail)) {
          _tmpHasThumbnail = null;
        } else {
          _tmpHasThumbnail = _cursor.getInt(_cursorIndexOfHasThumbnail);
        }
        final String _tmpFileNameOrMsg;
        if (_cursor.isNull(_cursorIndexOfFileNameOrMsg)) {
          _tmpFileNameOrMsg = null;
        } else {
          _tmpFileNameOrMsg = _cursor.getString(_cursorIndexOfFileNameOrMsg);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpMeta;
        if (_cursor.isNull(_cursorIndexOfMeta)) {
          _tmpMeta = null;
        } else {
          _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        // The arguments follow the constructor's parameter order, which matches the table's column
        // order; reordering either side silently swaps values of the same type.
        _result = new MediaGalleryData(_tmpChatId,_tmpMsgUid,_tmpSenderName,_tmpSenderId,_tmpMessageType,_tmpSTime,_tmpAttachmentId,_tmpHasThumbnail,_tmpFileNameOrMsg,_tmpSize,_tmpMeta,_tmpContentType,_tmpSync);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to the pool, and both happen
      // even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MediaGalleryData> getMediaGalleryData(final String chId, final int categoryType) {
    // categoryType is used both as message_type and to select which media_data_sync row
    // supplies start_time. If no sync row exists, the subquery yields NULL, "s_time >= NULL" is
    // never true, and the list comes back empty. If several sync rows match, SQLite uses the first
    // one.
    final String _sql = "SELECT * FROM media_gallery_data WHERE ch_id=? and message_type = ? and s_time >=(SELECT start_time FROM media_data_sync where ch_id=? and media_category_type=?) ORDER BY s_time DESC";
    // Four placeholders: `chId` and `categoryType` are each bound twice, once for the outer filter
    // and once for the subquery.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (chId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryType);
    _argIndex = 3;
    if (chId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, categoryType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ch_id");
      final int _cursorIndexOfMsgUid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_uid");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfSTime = CursorUtil.getColumnIndexOrThrow(_cursor, "s_time");
      final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
      final int _cursorIndexOfHasThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "has_thumbnail");
      final int _cursorIndexOfFileNameOrMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "filename_or_msg");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      // The row count is used only as the list's starting capacity; the loop below decides what is
      // added.
      final List<MediaGalleryData> _result = new ArrayList<MediaGalleryData>(_cursor.getCount());
      // moveToNext starts from before the first row, so an empty result skips the loop and returns
      // an empty list, not null.
      while(_cursor.moveToNext()) {
        final MediaGalleryData _item;
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final String _tmpMsgUid;
        if (_cursor.isNull(_cursorIndexOfMsgUid)) {
          _tmpMsgUid = null;
        } else {
          _tmpMsgUid = _cursor.getString(_cursorIndexOfMsgUid);
        }
        final String _tmpSenderName;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSenderName = null;
        } else {
          _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        }
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        final int _tmpMessageType;
        _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
        final long _tmpSTime;
        _tmpSTime = _cursor.getLong(_cursorIndexOfSTime);
        final String _tmpAttachmentId;
        if (_cursor.isNull(_cursorIndexOfAttachmentId)) {
          _tmpAttachmentId = null;
        } else {
          _tmpAttachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
        }
        final Integer _tmpHasThumbnail;
        if (_cursor.isNull(_cursorIndexOfHasThumbnail)) {
          _tmpHasThumbnail = null;
        } else {
          _tmpHasThumbnail = _cursor.getInt(_cursorIndexOfHasThumbnail);
        }
        final String _tmpFileNameOrMsg;
        if (_cursor.isNull(_cursorIndexOfFileNameOrMsg)) {
          _tmpFileNameOrMsg = null;
        } else {
          _tmpFileNameOrMsg = _cursor.getString(_cursorIndexOfFileNameOrMsg);
        }
        final Long _tmpSize;
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _tmpSize = null;
        } else {
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
        }
        final String _tmpMeta;
        if (_cursor.isNull(_cursorIndexOfMeta)) {
          _tmpMeta = null;
        } else {
          _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        _item = new MediaGalleryData(_tmpChatId,_tmpMsgUid,_tmpSenderName,_tmpSenderId,_tmpMessageType,_tmpSTime,_tmpAttachmentId,_tmpHasThumbnail,_tmpFileNameOrMsg,_tmpSize,_tmpMeta,_tmpContentType,_tmpSync);
        _result.add(_item);
      }
      // Rows come out newest first because of ORDER BY s_time DESC.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<MediaGalleryData>> observeMediaGalleryData(final String chId) {
    // The query object is acquired and bound once here, and every later re-run of the LiveData
    // reuses that same bound statement.
    final String _sql = "SELECT * FROM media_gallery_data WHERE ch_id=? ORDER BY s_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chId);
    }
    // The LiveData runs the Callable whenever `media_gallery_data` is reported changed, and only
    // then. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"media_gallery_data"}, false, new Callable<List<MediaGalleryData>>() {
      @Override
      public List<MediaGalleryData> call() throws Exception {
        // A fresh cursor is opened on each run. The statement is not released here because later
        // runs still need it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ch_id");
          final int _cursorIndexOfMsgUid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_uid");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfSTime = CursorUtil.getColumnIndexOrThrow(_cursor, "s_time");
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfHasThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "has_thumbnail");
          final int _cursorIndexOfFileNameOrMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "filename_or_msg");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final List<MediaGalleryData> _result = new ArrayList<MediaGalleryData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MediaGalleryData _item;
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            final String _tmpMsgUid;
            if (_cursor.isNull(_cursorIndexOfMsgUid)) {
              _tmpMsgUid = null;
            } else {
              _tmpMsgUid = _cursor.getString(_cursorIndexOfMsgUid);
            }
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            final String _tmpSenderId;
            if (_cursor.isNull(_cursorIndexOfSenderId)) {
              _tmpSenderId = null;
            } else {
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
            }
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final long _tmpSTime;
            _tmpSTime = _cursor.getLong(_cursorIndexOfSTime);
            final String _tmpAttachmentId;
            if (_cursor.isNull(_cursorIndexOfAttachmentId)) {
              _tmpAttachmentId = null;
            } else {
              _tmpAttachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
            }
            final Integer _tmpHasThumbnail;
            if (_cursor.isNull(_cursorIndexOfHasThumbnail)) {
              _tmpHasThumbnail = null;
            } else {
              _tmpHasThumbnail = _cursor.getInt(_cursorIndexOfHasThumbnail);
            }
            final String _tmpFileNameOrMsg;
            if (_cursor.isNull(_cursorIndexOfFileNameOrMsg)) {
              _tmpFileNameOrMsg = null;
            } else {
              _tmpFileNameOrMsg = _cursor.getString(_cursorIndexOfFileNameOrMsg);
            }
            final Long _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            final String _tmpMeta;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmpMeta = null;
            } else {
              _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final int _tmpSync;
            _tmpSync = _cursor.getInt(_cursorIndexOfSync);
            _item = new MediaGalleryData(_tmpChatId,_tmpMsgUid,_tmpSenderName,_tmpSenderId,_tmpMessageType,_tmpSTime,_tmpAttachmentId,_tmpHasThumbnail,_tmpFileNameOrMsg,_tmpSize,_tmpMeta,_tmpContentType,_tmpSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays bound for the next refresh.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the query object to the pool only when the Callable is finalized, so its release
        // waits on garbage collection, not on the LiveData losing observers.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<MediaGalleryData>> observeMediaGalleryDataByType(final String chId,
      final Integer categoryType) {
    // Same SQL as `getMediaGalleryData`, but delivered as LiveData, with `categoryType` as a
    // nullable Integer.
    final String _sql = "SELECT * FROM media_gallery_data WHERE ch_id=? and message_type = ? and s_time >=(SELECT start_time FROM media_data_sync where ch_id=? and media_category_type=?) ORDER BY s_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (chId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chId);
    }
    _argIndex = 2;
    // A null `categoryType` binds NULL both for message_type and in the subquery, so no row
    // satisfies the filter and the LiveData emits an empty list.
    if (categoryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, categoryType);
    }
    _argIndex = 3;
    if (chId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chId);
    }
    _argIndex = 4;
    if (categoryType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, categoryType);
    }
    // Both tables are watched because the filter reads start_time from `media_data_sync`. Changing
    // that start time re-runs the query even when no gallery row changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"media_gallery_data","media_data_sync"}, false, new Callable<List<MediaGalleryData>>() {
      @Override
      public List<MediaGalleryData> call() throws Exception {
        // Each refresh reuses the statement bound above, so the chat and category filters stay as
        // they were when the LiveData was created.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ch_id");
          final int _cursorIndexOfMsgUid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_uid");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfSTime = CursorUtil.getColumnIndexOrThrow(_cursor, "s_time");
          final int _cursorIndexOfAttachmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_id");
          final int _cursorIndexOfHasThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "has_thumbnail");
          final int _cursorIndexOfFileNameOrMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "filename_or_msg");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
          final List<MediaGalleryData> _result = new ArrayList<MediaGalleryData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MediaGalleryData _item;
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            final String _tmpMsgUid;
            if (_cursor.isNull(_cursorIndexOfMsgUid)) {
              _tmpMsgUid = null;
            } else {
              _tmpMsgUid = _cursor.getString(_cursorIndexOfMsgUid);
            }
            final String _tmpSenderName;
            if (_cursor.isNull(_cursorIndexOfSenderName)) {
              _tmpSenderName = null;
            } else {
              _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
            }
            final String _tmpSenderId;
            if (_cursor.isNull(_cursorIndexOfSenderId)) {
              _tmpSenderId = null;
            } else {
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
            }
            final int _tmpMessageType;
            _tmpMessageType = _cursor.getInt(_cursorIndexOfMessageType);
            final long _tmpSTime;
            _tmpSTime = _cursor.getLong(_cursorIndexOfSTime);
            final String _tmpAttachmentId;
            if (_cursor.isNull(_cursorIndexOfAttachmentId)) {
              _tmpAttachmentId = null;
            } else {
              _tmpAttachmentId = _cursor.getString(_cursorIndexOfAttachmentId);
            }
            final Integer _tmpHasThumbnail;
            if (_cursor.isNull(_cursorIndexOfHasThumbnail)) {
              _tmpHasThumbnail = null;
            } else {
              _tmpHasThumbnail = _cursor.getInt(_cursorIndexOfHasThumbnail);
            }
            final String _tmpFileNameOrMsg;
            if (_cursor.isNull(_cursorIndexOfFileNameOrMsg)) {
              _tmpFileNameOrMsg = null;
            } else {
              _tmpFileNameOrMsg = _cursor.getString(_cursorIndexOfFileNameOrMsg);
            }
            final Long _tmpSize;
            if (_cursor.isNull(_cursorIndexOfSize)) {
              _tmpSize = null;
            } else {
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            }
            final String _tmpMeta;
            if (_cursor.isNull(_cursorIndexOfMeta)) {
              _tmpMeta = null;
            } else {
              _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            }
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final int _tmpSync;
            _tmpSync = _cursor.getInt(_cursorIndexOfSync);
            _item = new MediaGalleryData(_tmpChatId,_tmpMsgUid,_tmpSenderName,_tmpSenderId,_tmpMessageType,_tmpSTime,_tmpAttachmentId,_tmpHasThumbnail,_tmpFileNameOrMsg,_tmpSize,_tmpMeta,_tmpContentType,_tmpSync);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The shared statement is released later, in finalize.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public MediaDataSync getMediaDataSync(final String chId, final int categoryType) {
    // Looks up the sync row for one chat and category, binding `chId` first and `categoryType`
    // second, in placeholder order.
    final String _sql = "SELECT * from media_data_sync WHERE ch_id=? and media_category_type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (chId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ch_id");
      final int _cursorIndexOfMediaCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_category_type");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfNextToken = CursorUtil.getColumnIndexOrThrow(_cursor, "next_token");
      final MediaDataSync _result;
      // Returns the first matching row, or null when none exists. If several rows share the chat
      // and category, there is no ORDER BY, so which one is returned is not fixed.
      if (_cursor.moveToFirst()) {
        final int _tmpPkId;
        // `pk_id` is read with getInt into an int, matching the int the constructor below takes.
        _tmpPkId = _cursor.getInt(_cursorIndexOfPkId);
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final int _tmpMediaCategoryType;
        _tmpMediaCategoryType = _cursor.getInt(_cursorIndexOfMediaCategoryType);
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final String _tmpNextToken;
        if (_cursor.isNull(_cursorIndexOfNextToken)) {
          _tmpNextToken = null;
        } else {
          _tmpNextToken = _cursor.getString(_cursorIndexOfNextToken);
        }
        // The arguments follow the `media_data_sync` column order, the same order the insert
        // adapter binds.
        _result = new MediaDataSync(_tmpPkId,_tmpChatId,_tmpMediaCategoryType,_tmpStartTime,_tmpNextToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps directly to a String, number or boxed
  // number, so the DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
