/*
 * Implements AppDatabase on top of Room's RoomOpenHelper. createOpenHelper supplies a delegate
 * that creates, drops, validates and opens the five tables, and wraps that delegate in the
 * configured SQLite open helper. On open, the delegate stores the connection, turns on foreign
 * keys and starts the invalidation tracker over the same five tables that
 * createInvalidationTracker names. clearAllTables empties every table in one transaction and then
 * compacts the file. Each DAO is built on first request and cached in a volatile field, so all
 * callers share one instance per database.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Written once under the lock in its getter; volatile so that a thread reading a non-null value
   * outside the lock also sees a fully built DAO.
   */
  public volatile UserDao _userDao;

  public volatile TokenDao _tokenDao;

  public volatile MicsCacheDao _micsCacheDao;

  public volatile TokenRefreshDao _tokenRefreshDao;

  public volatile TrustedAccountsDomainsDao _trustedAccountsDomainsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's version, 17, must equal the @Database version. RoomOpenHelper compares the
    // two hash strings passed after the delegate with the hash stored in room_master_table, and
    // refuses to open a file whose schema changed without a version bump.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(17) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Runs when the file is first created and again after a destructive migration drops the
        // tables. ZUID is the only key column, and every INTEGER NOT NULL column must always
        // receive a value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `APPUSER` (`ZUID` TEXT NOT NULL, `EMAIL` TEXT, `DISPLAYNAME` TEXT, `ONEAUTHLOGGEDIN` INTEGER NOT NULL, `LOCATION` TEXT, `ENHANCED_VERSION` INTEGER NOT NULL, `INFO_UPDATED_TIME` TEXT, `CURR_SCOPES` TEXT, `BASE_URL` TEXT, `SIGNED_IN` INTEGER NOT NULL, `STATUS` INTEGER NOT NULL, `APP_LOCK_STATUS` TEXT, `MFA_WITH_BIOMETRIC_CONFIGURED` INTEGER NOT NULL, `MFA_SETUP_COMPLETED` INTEGER NOT NULL, `LOCALE` TEXT, `GENDER` TEXT, `FIRST_NAME` TEXT, `LAST_NAME` TEXT, `TIME_ZONE` TEXT, `PROFILE_UPDATED_TIME` TEXT, `LOCATION_META` TEXT, PRIMARY KEY(`ZUID`))");
        // Unique over the pair (EMAIL, ZUID). SQLite counts NULL values as distinct, so rows with
        // a NULL EMAIL never collide on this index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_APPUSER_EMAIL_ZUID` ON `APPUSER` (`EMAIL`, `ZUID`)");
        // Tokens are keyed by the token string, not by user. ZUID may be NULL, but once foreign
        // keys are on, a non-NULL ZUID must name an existing APPUSER row. apiDomain and state
        // default to an empty string when an insert leaves them out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IAMOAuthTokens` (`ZUID` TEXT, `token` TEXT NOT NULL, `scopes` TEXT, `expiry` INTEGER NOT NULL, `type` TEXT, `apiDomain` TEXT DEFAULT '', `state` TEXT DEFAULT '', PRIMARY KEY(`token`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Allows at most one token of each type per ZUID: a second row with the same type and ZUID
        // conflicts. Rows whose type or ZUID is NULL are never counted as duplicates.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_IAMOAuthTokens_type_ZUID` ON `IAMOAuthTokens` (`type`, `ZUID`)");
        // One row per user, keyed by ZUID. The NO ACTION foreign key means an APPUSER row cannot
        // be deleted while its MICSCache row still exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MICSCache` (`ZUID` TEXT NOT NULL, `PAYLOAD_DATA` TEXT NOT NULL, `EXPIRY` INTEGER NOT NULL, PRIMARY KEY(`ZUID`), FOREIGN KEY(`ZUID`) REFERENCES `APPUSER`(`ZUID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Composite key, so there is one lastTokenRefreshTime per (ZUID, tokenRefreshReason) pair.
        // There is no foreign key, so these rows can outlive their APPUSER row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TokenRefreshInfo` (`ZUID` TEXT NOT NULL, `tokenRefreshReason` TEXT NOT NULL, `lastTokenRefreshTime` INTEGER NOT NULL, PRIMARY KEY(`ZUID`, `tokenRefreshReason`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `TrustedAccountsDomains` (`DC_HOST` TEXT NOT NULL, `TRUSTED_HOSTS` TEXT NOT NULL, `LAST_FETCHED_AT` INTEGER NOT NULL, PRIMARY KEY(`DC_HOST`))");
        // The fixed row id 42 holds the identity hash that is checked on each open; INSERT OR
        // REPLACE keeps it a single row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '438d1198d274985a3ccf60b2bb15136f')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `APPUSER`");
        db.execSQL("DROP TABLE IF EXISTS `IAMOAuthTokens`");
        db.execSQL("DROP TABLE IF EXISTS `MICSCache`");
        db.execSQL("DROP TABLE IF EXISTS `TokenRefreshInfo`");
        db.execSQL("DROP TABLE IF EXISTS `TrustedAccountsDomains`");
        // mCallbacks can be null when no callback was registered, so each callback loop is
        // guarded.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        AppDatabase_Impl.this.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the five tables on this connection before any user callback
        // sees it.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's full-text sync triggers before migrations alter the schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Reads each table's live shape and compares it with the expected one, in the order APPUSER,
      // IAMOAuthTokens, MICSCache, TokenRefreshInfo, TrustedAccountsDomains. It returns at the
      // first mismatch with a message naming the entity class and both shapes. A false result
      // makes Room refuse to open the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsAPPUSER = new HashMap<String, TableInfo.Column>(21);
        // Column arguments are: name, SQL type, NOT NULL flag, position in the primary key (0 when
        // outside it), default value and origin. Here ZUID is NOT NULL and is the first and only
        // key column.
        _columnsAPPUSER.put("ZUID", new TableInfo.Column("ZUID", "TEXT", true, 1, null, 1));
        _columnsAPPUSER.put("EMAIL", new TableInfo.Column("EMAIL", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("DISPLAYNAME", new TableInfo.Column("DISPLAYNAME", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("ONEAUTHLOGGEDIN", new TableInfo.Column("ONEAUTHLOGGEDIN", "INTEGER", true, 0, null, 1));
        _columnsAPPUSER.put("LOCATION", new TableInfo.Column("LOCATION", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("ENHANCED_VERSION", new TableInfo.Column("ENHANCED_VERSION", "INTEGER", true, 0, null, 1));
        _columnsAPPUSER.put("INFO_UPDATED_TIME", new TableInfo.Column("INFO_UPDATED_TIME", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("CURR_SCOPES", new TableInfo.Column("CURR_SCOPES", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("BASE_URL", new TableInfo.Column("BASE_URL", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("SIGNED_IN", new TableInfo.Column("SIGNED_IN", "INTEGER", true, 0, null, 1));
        _columnsAPPUSER.put("STATUS", new TableInfo.Column("STATUS", "INTEGER", true, 0, null, 1));
        _columnsAPPUSER.put("APP_LOCK_STATUS", new TableInfo.Column("APP_LOCK_STATUS", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("MFA_WITH_BIOMETRIC_CONFIGURED", new TableInfo.Column("MFA_WITH_BIOMETRIC_CONFIGURED", "INTEGER", true, 0, null, 1));
        _columnsAPPUSER.put("MFA_SETUP_COMPLETED", new TableInfo.Column("MFA_SETUP_COMPLETED", "INTEGER", true, 0, null, 1));
        _columnsAPPUSER.put("LOCALE", new TableInfo.Column("LOCALE", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("GENDER", new TableInfo.Column("GENDER", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("FIRST_NAME", new TableInfo.Column("FIRST_NAME", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("LAST_NAME", new TableInfo.Column("LAST_NAME", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("TIME_ZONE", new TableInfo.Column("TIME_ZONE", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("PROFILE_UPDATED_TIME", new TableInfo.Column("PROFILE_UPDATED_TIME", "TEXT", false, 0, null, 1));
        _columnsAPPUSER.put("LOCATION_META", new TableInfo.Column("LOCATION_META", "TEXT", false, 0, null, 1));
        // APPUSER has no foreign keys and one unique index, so its foreign-key set is empty and
        // its index set holds a single entry.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAPPUSER = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAPPUSER = new HashSet<TableInfo.Index>(1);
        _indicesAPPUSER.add(new TableInfo.Index("index_APPUSER_EMAIL_ZUID", true, Arrays.asList("EMAIL", "ZUID"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoAPPUSER = new TableInfo("APPUSER", _columnsAPPUSER, _foreignKeysAPPUSER, _indicesAPPUSER);
        final TableInfo _existingAPPUSER = TableInfo.read(db, "APPUSER");
        // Equality covers columns, foreign keys and indices. For example, a migration that adds
        // every column but skips the unique index fails this check.
        if (!_infoAPPUSER.equals(_existingAPPUSER)) {
          return new RoomOpenHelper.ValidationResult(false, "APPUSER(com.zoho.accounts.zohoaccounts.UserTable).\n"
                  + " Expected:\n" + _infoAPPUSER + "\n"
                  + " Found:\n" + _existingAPPUSER);
        }
        final HashMap<String, TableInfo.Column> _columnsIAMOAuthTokens = new HashMap<String, TableInfo.Column>(7);
        // Unlike in APPUSER, ZUID here is nullable and outside the key; token is the only key
        // column.
        _columnsIAMOAuthTokens.put("ZUID", new TableInfo.Column("ZUID", "TEXT", false, 0, null, 1));
        _columnsIAMOAuthTokens.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, 1));
        _columnsIAMOAuthTokens.put("scopes", new TableInfo.Column("scopes", "TEXT", false, 0, null, 1));
        _columnsIAMOAuthTokens.put("expiry", new TableInfo.Column("expiry", "INTEGER", true, 0, null, 1));
        _columnsIAMOAuthTokens.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        // The expected default is the literal text '', so a migration must declare that same
        // DEFAULT for the check to pass.
        _columnsIAMOAuthTokens.put("apiDomain", new TableInfo.Column("apiDomain", "TEXT", false, 0, "''", 1));
        _columnsIAMOAuthTokens.put("state", new TableInfo.Column("state", "TEXT", false, 0, "''", 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIAMOAuthTokens = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are: referenced table, ON DELETE action, ON UPDATE action, local columns,
        // referenced columns.
        _foreignKeysIAMOAuthTokens.add(new TableInfo.ForeignKey("APPUSER", "NO ACTION", "NO ACTION", Arrays.asList("ZUID"), Arrays.asList("ZUID")));
        final HashSet<TableInfo.Index> _indicesIAMOAuthTokens = new HashSet<TableInfo.Index>(1);
        // Arguments are: index name, unique flag, columns in key order, and sort order per column.
        _indicesIAMOAuthTokens.add(new TableInfo.Index("index_IAMOAuthTokens_type_ZUID", true, Arrays.asList("type", "ZUID"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoIAMOAuthTokens = new TableInfo("IAMOAuthTokens", _columnsIAMOAuthTokens, _foreignKeysIAMOAuthTokens, _indicesIAMOAuthTokens);
        final TableInfo _existingIAMOAuthTokens = TableInfo.read(db, "IAMOAuthTokens");
        if (!_infoIAMOAuthTokens.equals(_existingIAMOAuthTokens)) {
          return new RoomOpenHelper.ValidationResult(false, "IAMOAuthTokens(com.zoho.accounts.zohoaccounts.database.TokenTable).\n"
                  + " Expected:\n" + _infoIAMOAuthTokens + "\n"
                  + " Found:\n" + _existingIAMOAuthTokens);
        }
        // Must agree with the INSERT in MicsCacheDao_Impl: three NOT NULL columns, ZUID as the
        // key, and a foreign key to APPUSER.
        final HashMap<String, TableInfo.Column> _columnsMICSCache = new HashMap<String, TableInfo.Column>(3);
        _columnsMICSCache.put("ZUID", new TableInfo.Column("ZUID", "TEXT", true, 1, null, 1));
        _columnsMICSCache.put("PAYLOAD_DATA", new TableInfo.Column("PAYLOAD_DATA", "TEXT", true, 0, null, 1));
        _columnsMICSCache.put("EXPIRY", new TableInfo.Column("EXPIRY", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMICSCache = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMICSCache.add(new TableInfo.ForeignKey("APPUSER", "NO ACTION", "NO ACTION", Arrays.asList("ZUID"), Arrays.asList("ZUID")));
        final HashSet<TableInfo.Index> _indicesMICSCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMICSCache = new TableInfo("MICSCache", _columnsMICSCache, _foreignKeysMICSCache, _indicesMICSCache);
        final TableInfo _existingMICSCache = TableInfo.read(db, "MICSCache");
        if (!_infoMICSCache.equals(_existingMICSCache)) {
          return new RoomOpenHelper.ValidationResult(false, "MICSCache(com.zoho.accounts.zohoaccounts.database.MicsTable).\n"
                  + " Expected:\n" + _infoMICSCache + "\n"
                  + " Found:\n" + _existingMICSCache);
        }
        final HashMap<String, TableInfo.Column> _columnsTokenRefreshInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsTokenRefreshInfo.put("ZUID", new TableInfo.Column("ZUID", "TEXT", true, 1, null, 1));
        // Position 2 puts tokenRefreshReason second in the composite key, after ZUID at position
        // 1.
        _columnsTokenRefreshInfo.put("tokenRefreshReason", new TableInfo.Column("tokenRefreshReason", "TEXT", true, 2, null, 1));
        _columnsTokenRefreshInfo.put("lastTokenRefreshTime", new TableInfo.Column("lastTokenRefreshTime", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTokenRefreshInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTokenRefreshInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTokenRefreshInfo = new TableInfo("TokenRefreshInfo", _columnsTokenRefreshInfo, _foreignKeysTokenRefreshInfo, _indicesTokenRefreshInfo);
        final TableInfo _existingTokenRefreshInfo = TableInfo.read(db, "TokenRefreshInfo");
        if (!_infoTokenRefreshInfo.equals(_existingTokenRefreshInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "TokenRefreshInfo(com.zoho.accounts.zohoaccounts.TokenRefreshInfo).\n"
                  + " Expected:\n" + _infoTokenRefreshInfo + "\n"
                  + " Found:\n" + _existingTokenRefreshInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsTrustedAccountsDomains = new HashMap<String, TableInfo.Column>(3);
        _columnsTrustedAccountsDomains.put("DC_HOST", new TableInfo.Column("DC_HOST", "TEXT", true, 1, null, 1));
        _columnsTrustedAccountsDomains.put("TRUSTED_HOSTS", new TableInfo.Column("TRUSTED_HOSTS", "TEXT", true, 0, null, 1));
        _columnsTrustedAccountsDomains.put("LAST_FETCHED_AT", new TableInfo.Column("LAST_FETCHED_AT", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrustedAccountsDomains = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrustedAccountsDomains = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrustedAccountsDomains = new TableInfo("TrustedAccountsDomains", _columnsTrustedAccountsDomains, _foreignKeysTrustedAccountsDomains, _indicesTrustedAccountsDomains);
        final TableInfo _existingTrustedAccountsDomains = TableInfo.read(db, "TrustedAccountsDomains");
        if (!_infoTrustedAccountsDomains.equals(_existingTrustedAccountsDomains)) {
          return new RoomOpenHelper.ValidationResult(false, "TrustedAccountsDomains(com.zoho.accounts.zohoaccounts.database.TrustedAccountsDomainsTable).\n"
                  + " Expected:\n" + _infoTrustedAccountsDomains + "\n"
                  + " Found:\n" + _existingTrustedAccountsDomains);
        }
        // Reached only when all five tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "438d1198d274985a3ccf60b2bb15136f", "3d123eea5ba3d82e2249a067272900c6");
    // Wraps the Room callback in a SQLite configuration named after config.name. The factory taken
    // from the configuration builds the helper, and the file is only opened when a readable or
    // writable database is first requested.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty and only the five
    // entity tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "APPUSER", "IAMOAuthTokens", "MICSCache", "TokenRefreshInfo", "TrustedAccountsDomains");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and the VACUUM below can block.
    assertNotMainThread();
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so a failure partway through leaves every table as it
      // was.
      beginTransaction();
      // Foreign key checks are deferred until commit, so APPUSER can be emptied in the same
      // transaction as the tables that reference it, whatever the order of deletes.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `IAMOAuthTokens`");
      _db.execSQL("DELETE FROM `MICSCache`");
      // By commit, no IAMOAuthTokens or MICSCache row still points at a ZUID, so the deferred
      // check passes.
      _db.execSQL("DELETE FROM `APPUSER`");
      _db.execSQL("DELETE FROM `TokenRefreshInfo`");
      _db.execSQL("DELETE FROM `TrustedAccountsDomains`");
      setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws; the transaction commits only if setTransactionSuccessful
      // was reached.
      endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. So when clearAllTables runs inside an outer
      // transaction, the rows are still deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // None of the five DAOs needs a type converter, so each maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TokenDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MicsCacheDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TokenRefreshDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TrustedAccountsDomainsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and getAutoMigrations returns none, so no automatic
    // steps are supplied for version upgrades.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public UserDao getUserDao() {
    // Double-checked lazy creation: the unlocked read skips locking once the DAO exists, and the
    // second check under the lock stops two threads from each building one.
    if (_userDao != null) {
      return _userDao;
    } else {
      // The lock is the database object itself, shared by all five getters, so creating one DAO
      // briefly blocks the creation of another.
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
    // Same lazy pattern as getUserDao, caching one TokenDao_Impl bound to this database.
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
    // Same lazy pattern, caching one MicsCacheDao_Impl.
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
    // Same lazy pattern, caching one TokenRefreshDao_Impl.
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
    // Same lazy pattern, caching one TrustedAccountsDomainsDao_Impl.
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
