/*
 * Keeps one Room database in a static field and offers static operations on users and OAuth tokens
 * through its DAOs. getInstance must run first: it builds the database once with the schema
 * migrations, and the other methods read the static field directly. UserTable rows are converted
 * to UserData for callers, and saveUser converts back, storing boolean flags as 0 or 1. Token
 * writes either update a single existing row for a ZUID and type, or delete that pair's rows and
 * insert a fresh one.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.database.Cursor;

import com.zoho.accounts.zohoaccounts.database.AppDatabase;
import com.zoho.accounts.zohoaccounts.database.TokenTable;
import com.zoho.accounts.zohoaccounts.database.UserDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class DBHelper {
    /**
     * Shared by every static method; null until initDatabase runs.
     */
    public static AppDatabase database;
    /**
     * Volatile so a thread that skips the lock in getInstance sees the instance only after the
     * database field was assigned.
     */
    public static volatile DBHelper instance;
    public static final Object lock = new Object();

    private DBHelper() {
    }

    /**
     * Soft sign-out: the user row stays with signedIn set to 0, and the ZUID's token rows are
     * deleted through deleteByZuid. The tokens are deleted even when no user row is found.
     */
    public static void deactivateUser(String zuid) {
        UserTable userData = database.getUserDao().findByZuid(zuid);
        if (userData != null) {
            userData.signedIn = 0;
            database.getUserDao().update(userData);
        }

        database.getTokenDao().deleteByZuid(zuid);

    }

    /**
     * Counts sqlite_master entries of type table with this exact name; the = comparison is
     * case-sensitive, so the name must match how the table was created. Returns false for a closed
     * database; a failing query throws, and finally still closes the cursor.
     */
    public static boolean tableExists(SupportSQLiteDatabase database, String tableName) {
        if (!database.isOpen()) {
            return false;
        }

        // Query the sqlite_master table to check for the existence of the table
        Cursor cursor = null;
        boolean tableExists = false;

        try {
            String query = "SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?";
            cursor = database.query(query, new String[]{"table", tableName});

            // Check if the cursor has any rows and get the count
            if (cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                tableExists = count > 0;
            }

        } finally {
            // Close the cursor to release resources
            if (cursor != null) {
                cursor.close();
            }
        }

        return tableExists;
    }


    /**
     * Chooses the path by whether getByZuidAndType finds a row for this ZUID and type: none leads
     * to insertToken, otherwise to replaceToken.
     */
    public static void saveOrUpdateToken(long expiry, String zuid, String scope, String type, String encToken) {
        if (database.getTokenDao().getByZuidAndType(zuid, type) == null) {
            insertToken(expiry, zuid, scope, type, encToken);
        } else {
            replaceToken(expiry, zuid, scope, type, encToken);
        }
    }

    /**
     * Deletes any rows for the same ZUID and type before inserting, so stale or duplicate rows for
     * that pair do not remain beside the new one.
     */
    public static void insertToken(long expiry, String zuid, String scope, String type, String encToken) {
        TokenTable tokenTable = new TokenTable();
        tokenTable.zuid = zuid;
        tokenTable.scopes = scope;
        tokenTable.type = type;
        tokenTable.token = encToken;
        tokenTable.expiry = expiry;
        database.getTokenDao().deleteByZuidAndType(zuid, type);
        database.getTokenDao().insert(tokenTable);
    }

    public static void replaceToken(long expiry, String zuid, String scope, String type, String encToken) {
        // Exactly one matching row is updated in place. Zero or several rows (say two left by
        // earlier writes) fall back to insertToken, which deletes them and writes one.
        if (database.getTokenDao().getTokensByZuidAndType(zuid, type).size() != 1) {
            insertToken(expiry, zuid, scope, type, encToken);

        } else {
            database.getTokenDao().updateToken(zuid, scope, type, encToken, expiry, "");
        }
    }


    public static void initDatabase(Context context) {
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),
                        AppDatabase.class, "iamoauthlib.db");

        // Without this, Room throws when a query runs on the main thread, and each method here
        // queries synchronously.
        builder.allowMainThreadQueries();
        // No migration to the current version drops and recreates the tables (also on downgrade).
        builder.fallbackToDestructiveMigration();
        // Room matches migrations by their start and end versions, not by list order; the two that
        // take a context work on preferences during the upgrade.
        builder.addMigrations(new DBHelper$1(), new DBHelper$2(), new DBHelper$3(), new DBHelper$4(), new DBHelper$5(),
                new DBHelper$6(), new DBHelper$7(), new DBHelper$8(), new DBHelper$9(), new DBHelper$10(),
                new DBHelper$11(context), new DBHelper$12(), new DBHelper$13(), new DBHelper$14(),
                new DBHelper$15(), new DBHelper$16(context));
        database = builder.build();
    }

    public static ArrayList<UserData> getAllUsers() {

        ArrayList<UserData> userDataArrayList = new ArrayList<>();
        List<UserTable> userDataList = database.getUserDao().getAll();
        for (UserTable usd : userDataList) {
            userDataArrayList.add(getUserData(usd));
        }
        return userDataArrayList;
    }

    /**
     * Double-checked creation. initDatabase runs before instance is set, so a non-null instance
     * means the database is built. Later calls ignore context.
     */
    public static synchronized DBHelper getInstance(Context context) {

        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    initDatabase(context);
                    instance = new DBHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Sorts and de-duplicates comma-separated scopes, then lowercases, so one set of scopes in any
     * order gives one string. Example: "b,a,b" becomes the TreeSet {a, b}, joined as ",a,b", and
     * substring(1) drops the leading comma to give "a,b". Sorting is case-sensitive and comes
     * first, so "B,a" keeps that order and becomes "b,a".
     */
    public static String normalizeScopes(String scope) {
        if (scope != null) {
            if (scope.contains(",")) {
                StringBuilder scopeBuilder = new StringBuilder();
                Set<String> scopeSet = new TreeSet<>();
                scopeSet.addAll(Arrays.asList(scope.split(",")));
                Iterator<String> iterator = scopeSet.iterator();
                while (iterator.hasNext()) {
                    scopeBuilder.append(",").append(iterator.next());
                }
                scope = scopeBuilder.toString().substring(1);
            }
        }
        return scope.toLowerCase();
    }

    /**
     * Looks up by ZUID with the scope in the type position of getByZuidAndType. On a miss it
     * returns an object rather than null: null token, expiry -1 and the requested scope.
     */
    public static InternalIAMToken getInternalToken(String zuid, String scope) {
        TokenTable allTokenTable = database.getTokenDao().getByZuidAndType(zuid, scope);
        InternalIAMToken internalIAMToken;
        if (allTokenTable != null) {
            internalIAMToken = new InternalIAMToken(allTokenTable.token, allTokenTable.expiry, allTokenTable.scopes, allTokenTable.type, allTokenTable.zuid);
        } else {
            internalIAMToken = new InternalIAMToken(null, -1L, scope, null, null);
        }
        return internalIAMToken;
    }


    public static UserData getUserData(String zuid) {

        UserTable result = database.getUserDao().findByZuid(zuid);
        if (result == null) {
            return null;
        }
        return getUserData(result);
    }

    /**
     * oneAuthLoggedIn and enhancedVersion become true only when stored as 1; signedIn and status
     * are not passed to UserData. A null row gives null.
     */
    public static UserData getUserData(UserTable UserTable) {

        UserData userData = null;
        if (UserTable != null) {
            userData = new UserData(UserTable.zuid, UserTable.email, UserTable.displayName, UserTable.oneAuthLoggedIn == 1, UserTable.location, UserTable.currScopes, UserTable.baseUrl, UserTable.enhancedVersion == 1, UserTable.infoUpdatedTime, UserTable.locale, UserTable.gender, UserTable.firstName, UserTable.lastName, UserTable.timeZone, UserTable.profileUpdatedTime, UserTable.appLockStatus, UserTable.mfaWithBiometricConfigured, UserTable.mfaSetupCompleted, UserTable.locationMeta);
        }
        return userData;
    }

    /**
     * Records when the account last did what key names (a token check, "close_account", ...) in
     * TokenRefreshInfo; a later time for the same key replaces the earlier one.
     */
    public void setLastUsed(String zuid, String key, long time) {
        database.getTokenRefreshDao().insert(new TokenRefreshInfo(zuid, key, time));
    }

    /**
     * Reads the row, changes only status and writes the whole row back through update.
     */
    public static void updateUserStatus(int status, String zuid) {
        UserTable userData = database.getUserDao().findByZuid(zuid);
        userData.status = status;
        database.getUserDao().update(userData);
    }

    /**
     * Upserts by ZUID. An existing row is reused, so fields not copied here, such as status, keep
     * their stored values; then each UserData field is copied over.
     */
    public static void saveUser(UserData UserData) {

        UserDao userDao = database.getUserDao();
        String zuid = UserData.zuid;
        UserTable userTable = userDao.findByZuid(zuid);
        if (userTable == null) {
            userTable = new UserTable();
        }
        userTable.zuid = zuid;
        userTable.email = UserData.email;
        userTable.displayName = UserData.displayName;
        userTable.oneAuthLoggedIn = UserData.oneAuthLoggedIn ? 1 : 0;
        userTable.enhancedVersion = UserData.enhancedVersion ? 1 : 0;
        userTable.location = UserData.location;
        userTable.currScopes = UserData.currScopes;
        userTable.baseUrl = UserData.baseUrl;
        userTable.locale = UserData.locale;
        userTable.infoUpdatedTime = UserData.infoUpdatedTime;
        userTable.gender = UserData.gender;
        userTable.firstName = UserData.firstName;
        userTable.lastName = UserData.lastName;
        userTable.timeZone = UserData.timeZone;
        userTable.profileUpdatedTime = UserData.profileUpdatedTime;
        userTable.appLockStatus = UserData.appLockStatus;
        userTable.mfaSetupCompleted = UserData.mfaSetupCompleted;
        userTable.mfaWithBiometricConfigured = UserData.mfaWithBiometricConfigured;
        userTable.locationMeta = UserData.locationMeta;
        // Saving marks the user signed in again, undoing the signedIn 0 set by deactivateUser.
        userTable.signedIn = 1;
        database.getUserDao().insert(userTable);
    }
}
