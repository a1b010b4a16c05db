/*
 * Implements the applet contract over a Room database, using reusable write statements built once
 * in the constructor. Writes bind each Applet field to a numbered placeholder, with nulls as SQL
 * NULL, and run inside a transaction that commits only if the statement finishes. Reads run a
 * pooled query and map each cursor row back into a new Applet through its eleven-argument
 * constructor. They then close the cursor and return the query to Room's pool. The live list
 * re-runs its query whenever Room reports that the applets table has changed.
 */
package app.media2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.media4.Applet;

@SuppressWarnings("unchecked")
public final class AppletDaoImpl implements AppletDao {
  /**
   * Shared with every adapter and statement below; all writes open and close transactions on it
   * and all reads query through it.
   */
  public final RoomDatabase database;

  /**
   * Built once and reused for each insert; its SQL replaces any row that conflicts on a unique
   * constraint instead of failing.
   */
  public final EntityInsertionAdapter<Applet> insertionAdapterOfApplet;

  /**
   * Writes all eleven columns of the row whose appletId equals the entity's own appletId.
   */
  public final EntityDeletionOrUpdateAdapter<Applet> updateAdapterOfApplet;

  /**
   * Compiled delete statement kept for reuse; each acquire is paired with a release so the next
   * caller can take it.
   */
  public final SharedSQLiteStatement deleteByAppletIdStatement;

  /**
   * Reusable statement with no parameters that empties the applets table.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Builds every adapter and shared statement up front; each supplies its SQL text through
   * createQuery when Room needs to compile it.
   */
  public AppletDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapterOfApplet = new EntityInsertionAdapter<Applet>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order must match the bind indexes below, from 1 for appletId through 11 for
        // teams. Reordering columns without renumbering the binds would store values in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `zoho_applets` (`appletId`,`name`,`description`,`creator`,`photo_id`,`permission`,`execution_type`,`level`,`store_app_id`,`extension`,`teams`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Applet value) {
        // Binding null through bindString throws in Android's SQLite, so each nullable field takes
        // the bindNull branch instead.
        if (value.appletId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.appletId);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.creator == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.creator);
        }
        if (value.photoId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.photoId);
        }
        if (value.permission == null) {
          stmt.bindNull(6);
        } else {
          // permission is an Integer widened to long for binding; for example 3 is stored as the
          // integer 3 and read back later with getInt.
          stmt.bindLong(6, value.permission);
        }
        if (value.executionType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.executionType);
        }
        if (value.level == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.level);
        }
        if (value.storeAppId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.storeAppId);
        }
        if (value.extension == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.extension);
        }
        if (value.teams == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.teams);
        }
      }
    };
    // update goes through handle, which binds the entity to this statement and executes it once.
    this.updateAdapterOfApplet = new EntityDeletionOrUpdateAdapter<Applet>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT backs out just this statement and throws on a constraint conflict. If no
        // row has the given appletId, nothing is written and no error is raised.
        return "UPDATE OR ABORT `zoho_applets` SET `appletId` = ?,`name` = ?,`description` = ?,`creator` = ?,`photo_id` = ?,`permission` = ?,`execution_type` = ?,`level` = ?,`store_app_id` = ?,`extension` = ?,`teams` = ? WHERE `appletId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Applet value) {
        if (value.appletId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.appletId);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.creator == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.creator);
        }
        if (value.photoId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.photoId);
        }
        if (value.permission == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.permission);
        }
        if (value.executionType == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.executionType);
        }
        if (value.level == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.level);
        }
        if (value.storeAppId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.storeAppId);
        }
        if (value.extension == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.extension);
        }
        if (value.teams == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.teams);
        }
        // Parameter 12 is the WHERE key and reuses the same appletId as parameter 1, so the row is
        // found by the entity's current id and the id itself is rewritten unchanged. A null
        // appletId compares with = NULL and matches no row.
        if (value.appletId == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.appletId);
        }
      }
    };
    this.deleteByAppletIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM zoho_applets WHERE appletId LIKE ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM zoho_applets";
      }
    };
  }

  /**
   * Inserts or replaces one applet in its own transaction; an exception from the adapter skips
   * setTransactionSuccessful, so endTransaction rolls the write back.
   */
  @Override
  public void insert(final Applet value) {
    // Room's check against a blocking call made while a suspending transaction is in progress; it
    // runs before any statement is touched.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfApplet.insert(value);
      database.setTransactionSuccessful();
    } finally {
      // Sits in finally so the transaction is always ended, committing only when
      // setTransactionSuccessful ran.
      database.endTransaction();
    }
  }

  /**
   * Rewrites every column of the matching row; the count of changed rows from handle is discarded,
   * so callers cannot tell whether any row matched.
   */
  @Override
  public void update(final Applet value) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapterOfApplet.handle(value);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deletes rows whose appletId matches by LIKE, so abc also removes ABC, and % or _ in the
   * argument act as wildcards; a null argument deletes nothing.
   */
  @Override
  public void deleteByAppletId(final String appletId) {
    database.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts; acquire hands out the shared compiled
    // statement, or a fresh one if another caller currently holds it.
    SupportSQLiteStatement _stmt = deleteByAppletIdStatement.acquire();
    if (appletId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, appletId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Release follows endTransaction inside finally, so the shared statement is returned even
      // when the delete throws.
      deleteByAppletIdStatement.release(_stmt);
    }
  }

  /**
   * Empties the table in one transaction; on an empty table it changes nothing and still commits.
   */
  @Override
  public void deleteAll() {
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * The LiveData value is the whole table sorted by name, ignoring ASCII case. Names alpha, Beta,
   * carrot come back in that order rather than Beta, alpha, carrot, and rows with a null name sort
   * first.
   */
  @Override
  public LiveData<List<Applet>> observeAll() {
    final String _sql = "SELECT * FROM zoho_applets ORDER BY name COLLATE NOCASE ASC";
    // The query has no arguments and is held for the life of the LiveData, since the callable
    // re-runs it on every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable when the applets table is invalidated while the LiveData is
    // active; false means the read is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"zoho_applets"}, false, new Callable<List<Applet>>() {
      @Override
      public List<Applet> call() throws Exception {
        // A new cursor is opened on each run and closed in finally, while the pooled query itself
        // outlives the call.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are looked up once by name before the loop; a missing column throws
          // here instead of reading the wrong one.
          final int _cursorIndexOfAppletId = CursorUtil.getColumnIndexOrThrow(_cursor, "appletId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
          final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
          final int _cursorIndexOfExecutionType = CursorUtil.getColumnIndexOrThrow(_cursor, "execution_type");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfStoreAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_app_id");
          final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
          final int _cursorIndexOfTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "teams");
          // getCount sizes the list to the row count; an empty table yields an empty list, not
          // null.
          final List<Applet> _result = new ArrayList<Applet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Applet _item;
            final String _tmpAppletId;
            if (_cursor.isNull(_cursorIndexOfAppletId)) {
              _tmpAppletId = null;
            } else {
              _tmpAppletId = _cursor.getString(_cursorIndexOfAppletId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCreator;
            if (_cursor.isNull(_cursorIndexOfCreator)) {
              _tmpCreator = null;
            } else {
              _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
            }
            final String _tmpPhotoId;
            if (_cursor.isNull(_cursorIndexOfPhotoId)) {
              _tmpPhotoId = null;
            } else {
              _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
            }
            // Read as Integer so a NULL permission stays null; getInt alone would turn it into 0.
            final Integer _tmpPermission;
            if (_cursor.isNull(_cursorIndexOfPermission)) {
              _tmpPermission = null;
            } else {
              _tmpPermission = _cursor.getInt(_cursorIndexOfPermission);
            }
            final String _tmpExecutionType;
            if (_cursor.isNull(_cursorIndexOfExecutionType)) {
              _tmpExecutionType = null;
            } else {
              _tmpExecutionType = _cursor.getString(_cursorIndexOfExecutionType);
            }
            final String _tmpLevel;
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            }
            final String _tmpStoreAppId;
            if (_cursor.isNull(_cursorIndexOfStoreAppId)) {
              _tmpStoreAppId = null;
            } else {
              _tmpStoreAppId = _cursor.getString(_cursorIndexOfStoreAppId);
            }
            final String _tmpExtension;
            if (_cursor.isNull(_cursorIndexOfExtension)) {
              _tmpExtension = null;
            } else {
              _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
            }
            final String _tmpTeams;
            if (_cursor.isNull(_cursorIndexOfTeams)) {
              _tmpTeams = null;
            } else {
              _tmpTeams = _cursor.getString(_cursorIndexOfTeams);
            }
            // Constructor arguments follow the insert's column order; swapping two String
            // arguments would still compile but mix up fields.
            _item = new Applet(_tmpAppletId,_tmpName,_tmpDescription,_tmpCreator,_tmpPhotoId,_tmpPermission,_tmpExecutionType,_tmpLevel,_tmpStoreAppId,_tmpExtension,_tmpTeams);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when the callable is garbage-collected, since it cannot be
      // released after any single run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one applet by LIKE match on appletId, with the same case and wildcard rules as
   * deleteByAppletId; a null argument matches nothing and yields null.
   */
  @Override
  public Applet findByAppletId(final String appletId) {
    final String _sql = "SELECT * FROM zoho_applets WHERE appletId LIKE ?";
    // Pooled query sized for one argument; it is handed back to Room's pool in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appletId);
    }
    // The argument is bound before this check, but the database has not been touched yet.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfAppletId = CursorUtil.getColumnIndexOrThrow(_cursor, "appletId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
      final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
      final int _cursorIndexOfExecutionType = CursorUtil.getColumnIndexOrThrow(_cursor, "execution_type");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfStoreAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_app_id");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "teams");
      final Applet _result;
      // Only the first row is mapped; if LIKE matches several rows, which comes first is not fixed
      // because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        final String _tmpAppletId;
        if (_cursor.isNull(_cursorIndexOfAppletId)) {
          _tmpAppletId = null;
        } else {
          _tmpAppletId = _cursor.getString(_cursorIndexOfAppletId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpCreator;
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _tmpCreator = null;
        } else {
          _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
        }
        final String _tmpPhotoId;
        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
          _tmpPhotoId = null;
        } else {
          _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
        }
        final Integer _tmpPermission;
        if (_cursor.isNull(_cursorIndexOfPermission)) {
          _tmpPermission = null;
        } else {
          _tmpPermission = _cursor.getInt(_cursorIndexOfPermission);
        }
        final String _tmpExecutionType;
        if (_cursor.isNull(_cursorIndexOfExecutionType)) {
          _tmpExecutionType = null;
        } else {
          _tmpExecutionType = _cursor.getString(_cursorIndexOfExecutionType);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        final String _tmpStoreAppId;
        if (_cursor.isNull(_cursorIndexOfStoreAppId)) {
          _tmpStoreAppId = null;
        } else {
          _tmpStoreAppId = _cursor.getString(_cursorIndexOfStoreAppId);
        }
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        final String _tmpTeams;
        if (_cursor.isNull(_cursorIndexOfTeams)) {
          _tmpTeams = null;
        } else {
          _tmpTeams = _cursor.getString(_cursorIndexOfTeams);
        }
        _result = new Applet(_tmpAppletId,_tmpName,_tmpDescription,_tmpCreator,_tmpPhotoId,_tmpPermission,_tmpExecutionType,_tmpLevel,_tmpStoreAppId,_tmpExtension,_tmpTeams);
      } else {
        // No matching row gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed, then the query is returned to the pool; both run even if a column
      // lookup or mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as findByAppletId but filtered by LIKE on photo_id. A null photoId matches
   * nothing, and the result is the first matching row or null.
   */
  @Override
  public Applet findByPhotoId(final String photoId) {
    final String _sql = "SELECT * FROM zoho_applets WHERE photo_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (photoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photoId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfAppletId = CursorUtil.getColumnIndexOrThrow(_cursor, "appletId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
      final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
      final int _cursorIndexOfExecutionType = CursorUtil.getColumnIndexOrThrow(_cursor, "execution_type");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfStoreAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_app_id");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final int _cursorIndexOfTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "teams");
      final Applet _result;
      // As with the id lookup, several LIKE matches leave only the first row read, in no fixed
      // order.
      if(_cursor.moveToFirst()) {
        final String _tmpAppletId;
        if (_cursor.isNull(_cursorIndexOfAppletId)) {
          _tmpAppletId = null;
        } else {
          _tmpAppletId = _cursor.getString(_cursorIndexOfAppletId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpCreator;
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _tmpCreator = null;
        } else {
          _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
        }
        final String _tmpPhotoId;
        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
          _tmpPhotoId = null;
        } else {
          _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
        }
        final Integer _tmpPermission;
        if (_cursor.isNull(_cursorIndexOfPermission)) {
          _tmpPermission = null;
        } else {
          _tmpPermission = _cursor.getInt(_cursorIndexOfPermission);
        }
        final String _tmpExecutionType;
        if (_cursor.isNull(_cursorIndexOfExecutionType)) {
          _tmpExecutionType = null;
        } else {
          _tmpExecutionType = _cursor.getString(_cursorIndexOfExecutionType);
        }
        final String _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        }
        final String _tmpStoreAppId;
        if (_cursor.isNull(_cursorIndexOfStoreAppId)) {
          _tmpStoreAppId = null;
        } else {
          _tmpStoreAppId = _cursor.getString(_cursorIndexOfStoreAppId);
        }
        final String _tmpExtension;
        if (_cursor.isNull(_cursorIndexOfExtension)) {
          _tmpExtension = null;
        } else {
          _tmpExtension = _cursor.getString(_cursorIndexOfExtension);
        }
        final String _tmpTeams;
        if (_cursor.isNull(_cursorIndexOfTeams)) {
          _tmpTeams = null;
        } else {
          _tmpTeams = _cursor.getString(_cursorIndexOfTeams);
        }
        _result = new Applet(_tmpAppletId,_tmpName,_tmpDescription,_tmpCreator,_tmpPhotoId,_tmpPermission,_tmpExecutionType,_tmpLevel,_tmpStoreAppId,_tmpExtension,_tmpTeams);
      } else {
        // No row with a matching photo_id gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps straight to a String or Integer, so no type converters are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
