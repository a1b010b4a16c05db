package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n.o0_2;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile UserDao _userDao;

  public volatile TokenDao _tokenDao;

  public volatile MicsCacheDao _micsCacheDao;

  public volatile TokenRefreshDao _tokenRefreshDao;

  public volatile TrustedAccountsDomainsDao _trustedAccountsDomainsDao;

  @Override
  public gg.f_2 j(androidx.room.DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(17) {
      @Override
      public void a(final gg.d_2 db) {
        // Every table and index created here must match the expected definitions built in the
        // validation callback below, or opening an existing database fails validation.
        db.K2("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL, `INFO_UPDATED_TIME` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `SIGNED_IN` INTEGER NOT NULL, `STATUS` INTEGER NOT NULL, `APP_LOCK_STATUS` TEXT, `MFA_WITH_BIOMETRIC_CONFIGURED` INTEGER NOT NULL, `MFA_SETUP_COMPLETED` INTEGER NOT NULL, `LOCALE` TEXT, `GENDER` TEXT, `FIRST_NAME` TEXT, `LAST_NAME` TEXT, `TIME_ZONE` TEXT, `PROFILE_UPDATED_TIME` TEXT, `LOCATION_META` TEXT, PRIMARY KEY(`ZUID`))");
        db.K2("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
        // Token rows are keyed by the token text itself, so inserting the same token twice
        // collides on the primary key rather than creating a second row.
        db.K2("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, `apiDomain` TEXT DEFAULT '', `state` TEXT DEFAULT '', PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The unique index on type and ZUID allows at most one token of each type per user; a NULL
        // type or ZUID is not counted as a duplicate by SQLite.
        db.K2("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_type_ZUID` ON `IAMOAuthTokens` (`type`, `ZUID`)");
        // MICSCache keeps at most one row per user, and with foreign keys enabled a row can only
        // be written for a ZUID that already exists in APPUSER.
        db.K2("CREATE TABLE IF NOT EXISTS `MICSCache` (`ZUID` TEXT NOT NULL, `PAYLOAD_DATA` TEXT NOT NULL, `EXPIRY` INTEGER NOT NULL, PRIMARY KEY(`ZUID`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The composite key stores one refresh time per user and reason, so a new refresh for the
        // same pair must replace the old row, not add a second one.
        db.K2("CREATE TABLE IF NOT EXISTS `TokenRefreshInfo` (`ZUID` TEXT NOT NULL, `tokenRefreshReason` TEXT NOT NULL, `lastTokenRefreshTime` INTEGER NOT NULL, PRIMARY KEY(`ZUID`, `tokenRefreshReason`))");
        db.K2("CREATE TABLE IF NOT EXISTS `TrustedAccountsDomains` (`DC_HOST` TEXT NOT NULL, `TRUSTED_HOSTS` TEXT NOT NULL, `LAST_FETCHED_AT` INTEGER NOT NULL, PRIMARY KEY(`DC_HOST`))");
        db.K2("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must equal the hash passed to RoomOpenHelper below; a
        // mismatch is treated as a schema change on the next open.
        db.K2("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '438d1198d274985a3ccf60b2bb15136f')");
      }

      @Override
      public void b(final gg.d_2 db) {
        // Drops every table so the schema can be recreated from scratch; any row data is lost.
        db.K2("DROP TABLE IF EXISTS `APPUSER`");
        db.K2("DROP TABLE IF EXISTS `IAMOAuthTokens`");
        db.K2("DROP TABLE IF EXISTS `MICSCache`");
        db.K2("DROP TABLE IF EXISTS `TokenRefreshInfo`");
        db.K2("DROP TABLE IF EXISTS `TrustedAccountsDomains`");
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(final gg.d_2 db) {
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(final gg.d_2 db) {
        // The open database is stored before any callback runs so that code started from those
        // callbacks already sees it.
        AppDatabase_Impl.this.a = db;
        // SQLite leaves foreign key enforcement off on each new connection, so it has to be
        // switched on again every time the database opens.
        db.K2("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.D(db);
        if (AppDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(final gg.d_2 db) {
      }

      @Override
      public void f(final gg.d_2 db) {
        tf.b_2.b(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult g(final gg.d_2 db) {
        // Each column descriptor lists name, type, not-null flag, position in the primary key (0
        // when the column is not part of it), default value and a trailing flag; all of these are
        // compared with what the database reports.
        final HashMap<String, tf.g_2.a_2> _columnsAPPUSER = new HashMap<String, tf.g_2.a_2>(21);
        _columnsAPPUSER.put("ZUID", new tf.g_2.a_2("ZUID", "TEXT", true, 1, null, 1));
        _columnsAPPUSER.put("EMAIL", new tf.g_2.a_2("EMAIL", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("DISPLAYNAME", new tf.g_2.a_2("DISPLAYNAME", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("ONEAUTHLOGGEDIN", new tf.g_2.a_2("ONEAUTHLOGGEDIN", "INTEGER", true, 0, null, 1));
        _columnsAPPUSER.put("LOCATION", new tf.g_2.a_2("LOCATION", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("ENHANCED_VERSION", new tf.g_2.a_2("ENHANCED_VERSION", "INTEGER", true, 0, null, 1));
        _columnsAPPUSER.put("INFO_UPDATED_TIME", new tf.g_2.a_2("INFO_UPDATED_TIME", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("CURR_SCOPES", new tf.g_2.a_2("CURR_SCOPES", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("BASE_URL", new tf.g_2.a_2("BASE_URL", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("SIGNED_IN", new tf.g_2.a_2("SIGNED_IN", "INTEGER", true, 0, null, 1));
        _columnsAPPUSER.put("STATUS", new tf.g_2.a_2("STATUS", "INTEGER", true, 0, null, 1));
        _columnsAPPUSER.put("APP_LOCK_STATUS", new tf.g_2.a_2("APP_LOCK_STATUS", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("MFA_WITH_BIOMETRIC_CONFIGURED", new tf.g_2.a_2("MFA_WITH_BIOMETRIC_CONFIGURED", "INTEGER", true, 0, null, 1));
        _columnsAPPUSER.put("MFA_SETUP_COMPLETED", new tf.g_2.a_2("MFA_SETUP_COMPLETED", "INTEGER", true, 0, null, 1));
        _columnsAPPUSER.put("LOCALE", new tf.g_2.a_2("LOCALE", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("GENDER", new tf.g_2.a_2("GENDER", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("FIRST_NAME", new tf.g_2.a_2("FIRST_NAME", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("LAST_NAME", new tf.g_2.a_2("LAST_NAME", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("TIME_ZONE", new tf.g_2.a_2("TIME_ZONE", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("PROFILE_UPDATED_TIME", new tf.g_2.a_2("PROFILE_UPDATED_TIME", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("LOCATION_META", new tf.g_2.a_2("LOCATION_META", "TEXT", false, 0, null, 1));
        final HashSet<tf.g_2.d_2> _foreignKeysAPPUSER = new HashSet<tf.g_2.d_2>(0);
        final HashSet<tf.g_2.f_2> _indicesAPPUSER = new HashSet<tf.g_2.f_2>(1);
        _indicesAPPUSER.add(new tf.g_2.f_2("index_APPUSER_EMAIL_ZUID", true, Arrays.asList("EMAIL", "ZUID"), Arrays.asList("ASC", "ASC")));
        final tf.g_2 _infoAPPUSER = new tf.g_2("APPUSER", _columnsAPPUSER, _foreignKeysAPPUSER, _indicesAPPUSER);
        final tf.g_2 _existingAPPUSER = tf.g_2.e.a(db, "APPUSER");
        // Validation stops at the first table that differs, so the failure message only ever names
        // one table.
        if (!_infoAPPUSER.equals(_existingAPPUSER)) {
          return new RoomOpenHelper.ValidationResult(false, "APPUSER(com.zoho.accounts.zohoaccounts.UserTable).\n"
                  + " Expected:\n" + _infoAPPUSER + "\n"
                  + " Found:\n" + _existingAPPUSER);
        }
        final HashMap<String, tf.g_2.a_2> _columnsIAMOAuthTokens = new HashMap<String, tf.g_2.a_2>(7);
        _columnsIAMOAuthTokens.put("ZUID", new tf.g_2.a_2("ZUID", "TEXT", false, 0, null, 1));
        _columnsIAMOAuthTokens.put("token", new tf.g_2.a_2("token", "TEXT", true, 1, null, 1));
        _columnsIAMOAuthTokens.put("scopes", new tf.g_2.a_2("scopes", "TEXT", false, 0, null, 1));
        _columnsIAMOAuthTokens.put("expiry", new tf.g_2.a_2("expiry", "INTEGER", true, 0, null, 1));
        _columnsIAMOAuthTokens.put("type", new tf.g_2.a_2("type", "TEXT", false, 0, null, 1));
        // The default is the SQL literal with its quotes, matching the DEFAULT clause in the
        // create statement; without the quotes the comparison would fail.
        _columnsIAMOAuthTokens.put("apiDomain", new tf.g_2.a_2("apiDomain", "TEXT", false, 0, "''", 1));
        _columnsIAMOAuthTokens.put("state", new tf.g_2.a_2("state", "TEXT", false, 0, "''", 1));
        final HashSet<tf.g_2.d_2> _foreignKeysIAMOAuthTokens = new HashSet<tf.g_2.d_2>(1);
        _foreignKeysIAMOAuthTokens.add(new tf.g_2.d_2("APPUSER", "NO ACTION", "NO ACTION", Arrays.asList("ZUID"), Arrays.asList("ZUID")));
        final HashSet<tf.g_2.f_2> _indicesIAMOAuthTokens = new HashSet<tf.g_2.f_2>(1);
        _indicesIAMOAuthTokens.add(new tf.g_2.f_2("index_IAMOAuthTokens_type_ZUID", true, Arrays.asList("type", "ZUID"), Arrays.asList("ASC", "ASC")));
        final tf.g_2 _infoIAMOAuthTokens = new tf.g_2("IAMOAuthTokens", _columnsIAMOAuthTokens, _foreignKeysIAMOAuthTokens, _indicesIAMOAuthTokens);
        final tf.g_2 _existingIAMOAuthTokens = tf.g_2.e.a(db, "IAMOAuthTokens");
        if (!_infoIAMOAuthTokens.equals(_existingIAMOAuthTokens)) {
          return new RoomOpenHelper.ValidationResult(false, "IAMOAuthTokens(com.zoho.accounts.zohoaccounts.database.TokenTable).\n"
                  + " Expected:\n" + _infoIAMOAuthTokens + "\n"
                  + " Found:\n" + _existingIAMOAuthTokens);
        }
        final HashMap<String, tf.g_2.a_2> _columnsMICSCache = new HashMap<String, tf.g_2.a_2>(3);
        _columnsMICSCache.put("ZUID", new tf.g_2.a_2("ZUID", "TEXT", true, 1, null, 1));
        _columnsMICSCache.put("PAYLOAD_DATA", new tf.g_2.a_2("PAYLOAD_DATA", "TEXT", true, 0, null, 1));
        _columnsMICSCache.put("EXPIRY", new tf.g_2.a_2("EXPIRY", "INTEGER", true, 0, null, 1));
        final HashSet<tf.g_2.d_2> _foreignKeysMICSCache = new HashSet<tf.g_2.d_2>(1);
        _foreignKeysMICSCache.add(new tf.g_2.d_2("APPUSER", "NO ACTION", "NO ACTION", Arrays.asList("ZUID"), Arrays.asList("ZUID")));
        final HashSet<tf.g_2.f_2> _indicesMICSCache = new HashSet<tf.g_2.f_2>(0);
        final tf.g_2 _infoMICSCache = new tf.g_2("MICSCache", _columnsMICSCache, _foreignKeysMICSCache, _indicesMICSCache);
        final tf.g_2 _existingMICSCache = tf.g_2.e.a(db, "MICSCache");
        if (!_infoMICSCache.equals(_existingMICSCache)) {
          return new RoomOpenHelper.ValidationResult(false, "MICSCache(com.zoho.accounts.zohoaccounts.database.MicsTable).\n"
                  + " Expected:\n" + _infoMICSCache + "\n"
                  + " Found:\n" + _existingMICSCache);
        }
        final HashMap<String, tf.g_2.a_2> _columnsTokenRefreshInfo = new HashMap<String, tf.g_2.a_2>(3);
        _columnsTokenRefreshInfo.put("ZUID", new tf.g_2.a_2("ZUID", "TEXT", true, 1, null, 1));
        // Primary key positions 1 and 2 give the order of the composite key; swapping them would
        // no longer match the table that was created.
        _columnsTokenRefreshInfo.put("tokenRefreshReason", new tf.g_2.a_2("tokenRefreshReason", "TEXT", true, 2, null, 1));
        _columnsTokenRefreshInfo.put("lastTokenRefreshTime", new tf.g_2.a_2("lastTokenRefreshTime", "INTEGER", true, 0, null, 1));
        final HashSet<tf.g_2.d_2> _foreignKeysTokenRefreshInfo = new HashSet<tf.g_2.d_2>(0);
        final HashSet<tf.g_2.f_2> _indicesTokenRefreshInfo = new HashSet<tf.g_2.f_2>(0);
        final tf.g_2 _infoTokenRefreshInfo = new tf.g_2("TokenRefreshInfo", _columnsTokenRefreshInfo, _foreignKeysTokenRefreshInfo, _indicesTokenRefreshInfo);
        final tf.g_2 _existingTokenRefreshInfo = tf.g_2.e.a(db, "TokenRefreshInfo");
        if (!_infoTokenRefreshInfo.equals(_existingTokenRefreshInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "TokenRefreshInfo(com.zoho.accounts.zohoaccounts.TokenRefreshInfo).\n"
                  + " Expected:\n" + _infoTokenRefreshInfo + "\n"
                  + " Found:\n" + _existingTokenRefreshInfo);
        }
        final HashMap<String, tf.g_2.a_2> _columnsTrustedAccountsDomains = new HashMap<String, tf.g_2.a_2>(3);
        _columnsTrustedAccountsDomains.put("DC_HOST", new tf.g_2.a_2("DC_HOST", "TEXT", true, 1, null, 1));
        _columnsTrustedAccountsDomains.put("TRUSTED_HOSTS", new tf.g_2.a_2("TRUSTED_HOSTS", "TEXT", true, 0, null, 1));
        _columnsTrustedAccountsDomains.put("LAST_FETCHED_AT", new tf.g_2.a_2("LAST_FETCHED_AT", "INTEGER", true, 0, null, 1));
        final HashSet<tf.g_2.d_2> _foreignKeysTrustedAccountsDomains = new HashSet<tf.g_2.d_2>(0);
        final HashSet<tf.g_2.f_2> _indicesTrustedAccountsDomains = new HashSet<tf.g_2.f_2>(0);
        final tf.g_2 _infoTrustedAccountsDomains = new tf.g_2("TrustedAccountsDomains", _columnsTrustedAccountsDomains, _foreignKeysTrustedAccountsDomains, _indicesTrustedAccountsDomains);
        final tf.g_2 _existingTrustedAccountsDomains = tf.g_2.e.a(db, "TrustedAccountsDomains");
        if (!_infoTrustedAccountsDomains.equals(_existingTrustedAccountsDomains)) {
          return new RoomOpenHelper.ValidationResult(false, "TrustedAccountsDomains(com.zoho.accounts.zohoaccounts.database.TrustedAccountsDomainsTable).\n"
                  + " Expected:\n" + _infoTrustedAccountsDomains + "\n"
                  + " Found:\n" + _existingTrustedAccountsDomains);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "438d1198d274985a3ccf60b2bb15136f", "3d123eea5ba3d82e2249a067272900c6");
    // The open helper is built from the configured context and name with the callback above
    // attached, so create, open and validation all go through that callback.
    final gg.f_2.b_2.a_2 _sqliteConfigBuilder = gg.f_2.b_2.f.a(config.a);
    _sqliteConfigBuilder.b = config.b;
    _sqliteConfigBuilder.c = _openCallback;
    final gg.f_2 _helper = config.c.a(_sqliteConfigBuilder.b());
    return _helper;
  }

  @Override
  public androidx.room.InvalidationTracker i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these tables are watched for changes; a table added to the schema but left out here
    // would not notify observers when its rows change.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "APPUSER", "IAMOAuthTokens", "MICSCache", "TokenRefreshInfo", "TrustedAccountsDomains");
  }

  @Override
  public void f() {
    // Deleting all rows is not allowed on the main thread, so the check runs before any work
    // starts.
    c();
    final gg.d_2 _db = s().getWritableDatabase();
    try {
      e();
      // Foreign key checks are put off until commit, so rows can be deleted in any order within
      // the transaction without failing partway.
      _db.K2("PRAGMA defer_foreign_keys = TRUE");
      // Child tables are cleared before APPUSER, so no token or cache row points to a user that no
      // longer exists when the checks run at commit.
      _db.K2("DELETE FROM `IAMOAuthTokens`");
      _db.K2("DELETE FROM `MICSCache`");
      _db.K2("DELETE FROM `APPUSER`");
      _db.K2("DELETE FROM `TokenRefreshInfo`");
      _db.K2("DELETE FROM `TrustedAccountsDomains`");
      Q();
    } finally {
      k();
      // The checkpoint and vacuum run even when the delete fails, and the vacuum is skipped inside
      // an open transaction because SQLite refuses it there.
      _db.d4("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.x4()) {
        _db.K2("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> v() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TokenDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MicsCacheDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TokenRefreshDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TrustedAccountsDomainsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends rf.a_2>> u() {
    final HashSet<Class<? extends rf.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends rf.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<rf.b_2> m(
      @o0_2 final Map<Class<? extends rf.a_2>, rf.a_2> autoMigrationSpecsMap) {
    // No automatic migrations are defined, so a version change needs migrations supplied elsewhere
    // or a destructive rebuild.
    return Arrays.asList(new rf.b_2[0]);
  }

  @Override
  public UserDao getUserDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside the lock stops two threads from each creating a DAO.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public TokenDao getTokenDao() {
    if (_tokenDao != null) {
      return _tokenDao;
    } else {
      synchronized(this) {
        if(_tokenDao == null) {
          _tokenDao = new TokenDao_Impl(this);
        }
        return _tokenDao;
      }
    }
  }

  @Override
  public MicsCacheDao getMicsCacheDao() {
    if (_micsCacheDao != null) {
      return _micsCacheDao;
    } else {
      synchronized(this) {
        if(_micsCacheDao == null) {
          _micsCacheDao = new MicsCacheDao_Impl(this);
        }
        return _micsCacheDao;
      }
    }
  }

  @Override
  public TokenRefreshDao getTokenRefreshDao() {
    if (_tokenRefreshDao != null) {
      return _tokenRefreshDao;
    } else {
      synchronized(this) {
        if(_tokenRefreshDao == null) {
          _tokenRefreshDao = new TokenRefreshDao_Impl(this);
        }
        return _tokenRefreshDao;
      }
    }
  }

  @Override
  public TrustedAccountsDomainsDao getTrustedAccountsDomainsDao() {
    if (_trustedAccountsDomainsDao != null) {
      return _trustedAccountsDomainsDao;
    } else {
      synchronized(this) {
        if(_trustedAccountsDomainsDao == null) {
          _trustedAccountsDomainsDao = new TrustedAccountsDomainsDao_Impl(this);
        }
        return _trustedAccountsDomainsDao;
      }
    }
  }
}
