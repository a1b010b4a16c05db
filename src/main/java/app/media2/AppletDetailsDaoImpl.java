/*
 * Implements the applet-details contract over a Room database. Insert, update and delete bind
 * their arguments to a shared compiled statement and run it in a transaction that commits only
 * after the statement completes, then hand the statement back. Lookups read at most one row into
 * an AppletDetails built from its four columns. The live lookup re-runs whenever Room reports that
 * the details table changed. The two updates and the single delete match the id with =, while both
 * lookups use LIKE.
 */
package app.media2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.media4.AppletDetails;

@SuppressWarnings("unchecked")
public final class AppletDetailsDaoImpl implements AppletDetailsDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<AppletDetails> insertionAdapterOfAppletDetails;

  /**
   * Sets tabs, active_tab and cache_id together; updateTabsCacheStatement is the variant that
   * leaves active_tab alone.
   */
  public final SharedSQLiteStatement updateTabsActiveTabStatement;

  public final SharedSQLiteStatement updateTabsCacheStatement;

  public final SharedSQLiteStatement deleteByAppletIdStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public AppletDetailsDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapterOfAppletDetails = new EntityInsertionAdapter<AppletDetails>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE swaps out any row conflicting on a unique constraint, so re-inserting
        // a details object overwrites all four columns.
        return "INSERT OR REPLACE INTO `zoho_applet_details` (`appletId`,`tabs`,`active_tab`,`cache_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppletDetails value) {
        // Each nullable field is bound as SQL NULL through bindNull, since bindString does not
        // take null.
        if (value.appletId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.appletId);
        }
        if (value.tabs == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.tabs);
        }
        if (value.activeTab == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.activeTab);
        }
        if (value.cacheId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.cacheId);
        }
      }
    };
    this.updateTabsActiveTabStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE zoho_applet_details SET tabs = ?, active_tab = ?, cache_id = ? WHERE appletId = ?";
      }
    };
    this.updateTabsCacheStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE zoho_applet_details SET tabs = ?, cache_id = ? WHERE appletId = ?";
      }
    };
    this.deleteByAppletIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM zoho_applet_details WHERE appletId = ?";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM zoho_applet_details";
      }
    };
  }

  @Override
  public void insert(final AppletDetails appletDetails) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfAppletDetails.insert(appletDetails);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The method takes appletId first, but the SQL puts it last: tabs, active_tab and cache_id bind
   * to 1 to 3 and appletId to 4. The bind order follows the SET and WHERE clauses, not the
   * parameter list.
   */
  @Override
  public void updateTabsActiveTabAndCacheId(final String appletId, final String tabs,
      final String activeTab, final String cacheId) {
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = updateTabsActiveTabStatement.acquire();
    if (tabs == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, tabs);
    }
    if (activeTab == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, activeTab);
    }
    if (cacheId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, cacheId);
    }
    if (appletId == null) {
      _stmt.bindNull(4);
    } else {
      _stmt.bindString(4, appletId);
    }
    // If no row has this appletId, the update changes nothing and still commits; the affected-row
    // count is not returned.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateTabsActiveTabStatement.release(_stmt);
    }
  }

  /**
   * Same pattern with three placeholders: tabs 1, cache_id 2, appletId 3; active_tab keeps its
   * stored value.
   */
  @Override
  public void updateTabsAndCacheId(final String appletId, final String tabs, final String cacheId) {
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = updateTabsCacheStatement.acquire();
    if (tabs == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, tabs);
    }
    if (cacheId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, cacheId);
    }
    if (appletId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, appletId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateTabsCacheStatement.release(_stmt);
    }
  }

  /**
   * Binding happens once here, and the callable re-runs that same bound query on every change to
   * the details table, so the LiveData keeps following one appletId.
   */
  @Override
  public LiveData<AppletDetails> observeByAppletId(final String appletId) {
    final String _sql = "SELECT * FROM zoho_applet_details WHERE appletId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appletId);
    }
    // The LiveData value becomes null when no row matches, for example after deleteByAppletId
    // removes the row.
    return database.getInvalidationTracker().createLiveData(new String[]{"zoho_applet_details"}, false, new Callable<AppletDetails>() {
      @Override
      public AppletDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfAppletId = CursorUtil.getColumnIndexOrThrow(_cursor, "appletId");
          final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
          final int _cursorIndexOfActiveTab = CursorUtil.getColumnIndexOrThrow(_cursor, "active_tab");
          final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_id");
          final AppletDetails _result;
          // Only the first matching row is read; LIKE can match several ids when the argument
          // holds % or _.
          if(_cursor.moveToFirst()) {
            final String _tmpAppletId;
            if (_cursor.isNull(_cursorIndexOfAppletId)) {
              _tmpAppletId = null;
            } else {
              _tmpAppletId = _cursor.getString(_cursorIndexOfAppletId);
            }
            final String _tmpTabs;
            if (_cursor.isNull(_cursorIndexOfTabs)) {
              _tmpTabs = null;
            } else {
              _tmpTabs = _cursor.getString(_cursorIndexOfTabs);
            }
            final String _tmpActiveTab;
            if (_cursor.isNull(_cursorIndexOfActiveTab)) {
              _tmpActiveTab = null;
            } else {
              _tmpActiveTab = _cursor.getString(_cursorIndexOfActiveTab);
            }
            final String _tmpCacheId;
            if (_cursor.isNull(_cursorIndexOfCacheId)) {
              _tmpCacheId = null;
            } else {
              _tmpCacheId = _cursor.getString(_cursorIndexOfCacheId);
            }
            _result = new AppletDetails(_tmpAppletId,_tmpTabs,_tmpActiveTab,_tmpCacheId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is collected, because each table
      // change re-runs it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot read with the same LIKE match and first-row rule as observeByAppletId; no matching
   * row returns null.
   */
  @Override
  public AppletDetails findByAppletId(final String appletId) {
    final String _sql = "SELECT * FROM zoho_applet_details WHERE appletId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (appletId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appletId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfAppletId = CursorUtil.getColumnIndexOrThrow(_cursor, "appletId");
      final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
      final int _cursorIndexOfActiveTab = CursorUtil.getColumnIndexOrThrow(_cursor, "active_tab");
      final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_id");
      final AppletDetails _result;
      if(_cursor.moveToFirst()) {
        final String _tmpAppletId;
        if (_cursor.isNull(_cursorIndexOfAppletId)) {
          _tmpAppletId = null;
        } else {
          _tmpAppletId = _cursor.getString(_cursorIndexOfAppletId);
        }
        final String _tmpTabs;
        if (_cursor.isNull(_cursorIndexOfTabs)) {
          _tmpTabs = null;
        } else {
          _tmpTabs = _cursor.getString(_cursorIndexOfTabs);
        }
        final String _tmpActiveTab;
        if (_cursor.isNull(_cursorIndexOfActiveTab)) {
          _tmpActiveTab = null;
        } else {
          _tmpActiveTab = _cursor.getString(_cursorIndexOfActiveTab);
        }
        final String _tmpCacheId;
        if (_cursor.isNull(_cursorIndexOfCacheId)) {
          _tmpCacheId = null;
        } else {
          _tmpCacheId = _cursor.getString(_cursorIndexOfCacheId);
        }
        _result = new AppletDetails(_tmpAppletId,_tmpTabs,_tmpActiveTab,_tmpCacheId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both close and release run in finally, so they happen even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes by exact =, with no wildcard matching, unlike the LIKE lookups; a null appletId
   * deletes nothing.
   */
  @Override
  public void deleteByAppletId(final String appletId) {
    database.assertNotSuspendingTransaction();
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
      // Release follows endTransaction inside finally, so the shared statement is returned even
      // when the delete throws.
      database.endTransaction();
      deleteByAppletIdStatement.release(_stmt);
    }
  }

  /**
   * Removes every details row in one transaction; with no rows it commits without changes.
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
   * Empty because all four columns are plain strings, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
