/*
 * Reads rows of the media_data_sync table by chat id, either all of a chat's rows ordered by
 * category or the row for one chat and category. Both queries take a pooled Room query object,
 * bind their arguments and run it against the database. Each row is mapped to a MediaDataSync by
 * column indexes looked up by name. Finally the cursor is closed and the query object returns to
 * its pool.
 */
package app.media2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.media4.MediaDataSync;

public final class MediaSyncDaoImpl implements MediaSyncDao {
    public final RoomDatabase database;

    public MediaSyncDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Empty because every column is read as a plain int, long or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<MediaDataSync> getSyncsByChat(String chatId) {
        // The second argument is the count of placeholders; it must match the single ? in the SQL.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from media_data_sync WHERE ch_id=? order by media_category_type", 1);
        // A null id binds SQL NULL, and ch_id = NULL is never true in SQLite, so the result is an
        // empty list rather than an error.
        if (chatId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, chatId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Indexes are resolved once before the loop; a missing column makes this throw instead
            // of reading the wrong field.
            int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
            int _cursorIndexOfChId = CursorUtil.getColumnIndexOrThrow(_cursor, "ch_id");
            int _cursorIndexOfMediaCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_category_type");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            int _cursorIndexOfNextToken = CursorUtil.getColumnIndexOrThrow(_cursor, "next_token");
            // Presized to the row count; with no matching rows the empty list is returned, never
            // null.
            List<MediaDataSync> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpPkId = _cursor.getInt(_cursorIndexOfPkId);
                // Only the text columns are null-checked; the int and long columns are read
                // directly.
                String _tmpChId = _cursor.isNull(_cursorIndexOfChId) ? null : _cursor.getString(_cursorIndexOfChId);
                int _tmpMediaCategoryType = _cursor.getInt(_cursorIndexOfMediaCategoryType);
                long _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
                String _tmpNextToken = _cursor.isNull(_cursorIndexOfNextToken) ? null : _cursor.getString(_cursorIndexOfNextToken);
                _result.add(new MediaDataSync(_tmpPkId, _tmpChId, _tmpMediaCategoryType, _tmpStartTime, _tmpNextToken));
            }
            return _result;
        } finally {
            // Runs even when mapping throws, so the cursor is never leaked and the query object
            // goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MediaDataSync getSyncByChatAndCategory(String chatId, int categoryType) {
        MediaDataSync _result;
        // Two placeholders: index 1 is the chat id and index 2 is the category.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from media_data_sync WHERE ch_id=? and media_category_type=?", 2);
        if (chatId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, chatId);
        }
        // The int category is widened to long, since SQLite binds integers as 64-bit values.
        _statement.bindLong(2, categoryType);
        this.database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.database;
        Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
            int _cursorIndexOfPkId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_id");
            int _cursorIndexOfChId = CursorUtil.getColumnIndexOrThrow(_cursor, "ch_id");
            int _cursorIndexOfMediaCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, "media_category_type");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            int _cursorIndexOfNextToken = CursorUtil.getColumnIndexOrThrow(_cursor, "next_token");
            // Only the first row is mapped; if two rows shared a chat and category, the second
            // would be ignored.
            if (_cursor.moveToFirst()) {
                _result = new MediaDataSync(_cursor.getInt(_cursorIndexOfPkId), _cursor.isNull(_cursorIndexOfChId) ? null : _cursor.getString(_cursorIndexOfChId), _cursor.getInt(_cursorIndexOfMediaCategoryType), _cursor.getLong(_cursorIndexOfStartTime), _cursor.isNull(_cursorIndexOfNextToken) ? null : _cursor.getString(_cursorIndexOfNextToken));
            } else {
                // No match gives null, for example a chat that has never synced category 3.
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup mirrors the list query, so the pooled statement is reusable whether a row
            // was found or not.
            _cursor.close();
            _statement.release();
        }
    }
}
