/*
 * Concrete database that wires the abstract accessor to a lazily built OrgSettingDao and supplies
 * the hooks the base class calls. createOpenHelper passes the configuration's context and name,
 * plus a RoomOpenHelper callback, to the configured SQLite open-helper factory, which builds the
 * helper. createInvalidationTracker watches only the OrgSetting table, with no shadow tables or
 * views. Each instance creates the DAO at most once and shares it among all callers.
 */
package com.zoho.meeting.data.db;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jn.OrgSettingDao;

import l7.DatabaseConfiguration;
import l7.InvalidationTracker;
import l7.RoomOpenHelper;

import m7.Migration;

import o8.OpenHelperDelegate;

import q7.SupportSQLiteOpenHelper;

public final class MeetingDatabase_Impl extends MeetingDatabase {
    public volatile OrgSettingDao _orgSettingDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only the OrgSetting table is tracked, so change notifications cover that table alone.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OrgSetting");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // identity hash and legacy identity hash of the schema
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(this, 2, 3),
                "9a5c58bf20e1fb63c7ecad4f800813d2", "1ba0b732a2c8bd3e3860f93fdb4f1194");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig =
                new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap autoMigrationSpecs) {
        // No automatic migrations are declared, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        final Set _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so it maps to an empty list.
        _typeConvertersMap.put(OrgSettingDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final OrgSettingDao getOrgSettingDao() {
        // Double-checked locking: the volatile field lets the fast path read without a lock, and
        // the recheck inside the monitor stops two threads from each building a DAO.
        if (_orgSettingDao != null) {
            return _orgSettingDao;
        } else {
            synchronized(this) {
                if(_orgSettingDao == null) {
                    _orgSettingDao = new OrgSettingDao(this);
                }
                return _orgSettingDao;
            }
        }
    }
}
