/*
 * Stores and reads, per data-center host, a trusted-hosts string and a fetch timestamp in the
 * TrustedAccountsDomains table through Room. The constructor builds one insertion adapter holding
 * the upsert SQL and its parameter binding; insert runs that adapter inside a transaction, while
 * getByDcHost runs a one-argument select and maps the first row back into a
 * TrustedAccountsDomainsTable. Both methods work on the same RoomDatabase handed to the
 * constructor.
 */
package com.zoho.accounts.zohoaccounts.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class TrustedAccountsDomainsDao_Impl implements TrustedAccountsDomainsDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<TrustedAccountsDomainsTable> insertionAdapter;

  public TrustedAccountsDomainsDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<TrustedAccountsDomainsTable>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that clashes with the new one on
        // a unique key before inserting, so repeated inserts overwrite rather than fail.
        return "INSERT OR REPLACE INTO `TrustedAccountsDomains` (`DC_HOST`,`TRUSTED_HOSTS`,`LAST_FETCHED_AT`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TrustedAccountsDomainsTable entity) {
        // Parameter indexes 1 to 3 follow the column order in createQuery. Null strings are bound
        // as SQL NULL. lastFetchedAt is a primitive long, so it is always bound.
        if (entity.dcHost == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.dcHost);
        }
        if (entity.trustedHosts == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.trustedHosts);
        }
        statement.bindLong(3, entity.lastFetchedAt);
      }
    };
  }

  @Override
  public void insert(final TrustedAccountsDomainsTable trustedAccountsDomainsTable) {
    // Room throws here if the call runs inside a suspending coroutine transaction, where a
    // blocking transaction could deadlock.
    this.database.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert did not throw, so endTransaction in
    // the finally block commits on success and rolls back otherwise.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(trustedAccountsDomainsTable);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public TrustedAccountsDomainsTable getByDcHost(final String dcHost) {
    final String _sql = "SELECT * FROM TrustedAccountsDomains WHERE DC_HOST = ?";
    // The query object comes from a pool sized for one argument and must be released after the
    // cursor is closed, as the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null dcHost binds NULL, and `DC_HOST = NULL` never matches in SQL, so a null argument
    // always returns null.
    if (dcHost == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dcHost);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfDcHost = CursorUtil.getColumnIndexOrThrow(_cursor, "DC_HOST");
      final int _cursorIndexOfTrustedHosts = CursorUtil.getColumnIndexOrThrow(_cursor, "TRUSTED_HOSTS");
      // getColumnIndexOrThrow fails fast if the table lacks an expected column, rather than
      // reading index -1.
      final int _cursorIndexOfLastFetchedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_FETCHED_AT");
      final TrustedAccountsDomainsTable _result;
      // Only the first matching row is read; an empty result yields null instead of an exception.
      if (_cursor.moveToFirst()) {
        final String _tmpDcHost;
        if (_cursor.isNull(_cursorIndexOfDcHost)) {
          _tmpDcHost = null;
        } else {
          _tmpDcHost = _cursor.getString(_cursorIndexOfDcHost);
        }
        final String _tmpTrustedHosts;
        if (_cursor.isNull(_cursorIndexOfTrustedHosts)) {
          _tmpTrustedHosts = null;
        } else {
          _tmpTrustedHosts = _cursor.getString(_cursorIndexOfTrustedHosts);
        }
        final long _tmpLastFetchedAt;
        _tmpLastFetchedAt = _cursor.getLong(_cursorIndexOfLastFetchedAt);
        _result = new TrustedAccountsDomainsTable(_tmpDcHost, _tmpTrustedHosts, _tmpLastFetchedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column maps to a String or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
