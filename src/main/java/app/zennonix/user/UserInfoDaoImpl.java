/*
 * Maps ZennonixUserInfo objects to and from rows of the ZennonixUserInfo table through Room, and
 * exposes each operation as a suspend-style method that takes a Kotlin Continuation. Write
 * adapters and shared statements are built once in the constructor and reused by later calls.
 * Reads acquire a pooled RoomSQLiteQuery, bind its arguments and hand a Callable to
 * CoroutinesRoom, which runs it on a Room executor and resumes the continuation with the result.
 * Methods that run a single write wrap it in beginTransaction, setTransactionSuccessful and
 * endTransaction, so an exception rolls the change back. Every finder maps only the first cursor
 * row and yields null when nothing matches.
 */
package app.zennonix.user;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room data access for ZennonixUserInfo rows; every statement runs through the shared database
 * passed in.
 */
public final class UserInfoDaoImpl implements UserDao {
    /**
     * Every adapter, shared statement and query is tied to this database, and the write methods
     * open and end their transactions on it.
     */
    public final RoomDatabase database;
    /**
     * Its INSERT OR REPLACE statement is used by insertUser, which needs the row id back.
     */
    public final EntityInsertionAdapter<ZennonixUserInfo> insertAdapter;
    /**
     * Holds the statement that rewrites the three id columns in all rows; clearZennonixIds
     * acquires it and releases it after each call.
     */
    public final SharedSQLiteStatement resetIdsStatement;
    /**
     * Holds the statement that clears isCurrent on every row; clearCurrentFlag uses it.
     */
    public final SharedSQLiteStatement clearCurrentStatement;
    /**
     * Full-row UPDATE keyed by rowId, run through handle by updateUser and deleteUser.
     */
    public final EntityDeletionOrUpdateAdapter<ZennonixUserInfo> updateAdapter;

    /**
     * Only builds the adapter and statement objects, and no SQL runs here, so construction does no
     * database work.
     */
    public UserInfoDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ZennonixUserInfo>(database) {
            @Override
            public String createQuery() {
                // The fourth placeholder, rowId, goes through nullif, so a rowId of 0 is stored as
                // NULL and SQLite assigns a new key. For example, an entity with rowId 0 gets the
                // next free id, while one with rowId 7 targets row 7. OR REPLACE makes a
                // unique-key clash replace the old row instead of failing the insert.
                return "INSERT OR REPLACE INTO `ZennonixUserInfo` (`userId`,`appVersionId`,`isCurrent`,`rowId`,`zennonixUserId`,`orgId`,`zennonixOrgId`,`fromOldSDK`,`isCustomerTracked`,`userProperties`) VALUES (?,?,?,nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ZennonixUserInfo value) {
                // Each nullable string uses the same test, so bindString only ever receives a
                // non-null value.
                String userId = value.userId;
                if (userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userId);
                }
                String appVersionId = value.appVersionId;
                if (appVersionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, appVersionId);
                }
                statement.bindLong(3, ((long) (value.isCurrent ? 1 : 0)));
                statement.bindLong(4, value.rowId);
                final String zennonixUserId = value.zennonixUserId;
                if (zennonixUserId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, zennonixUserId);
                }
                final String orgId = value.orgId;
                if (orgId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, orgId);
                }
                final String zennonixOrgId = value.zennonixOrgId;
                if (zennonixOrgId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, zennonixOrgId);
                }
                statement.bindLong(8, ((long) (value.fromOldSDK ? 1 : 0)));
                statement.bindLong(9, ((long) (value.isCustomerTracked ? 1 : 0)));
                final String userProperties = value.userProperties;
                if (userProperties == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, userProperties);
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ZennonixUserInfo>(database) {
            @Override
            public String createQuery() {
                // The ten SET placeholders follow the insert's column order, and an eleventh, in
                // the WHERE clause, selects the row by rowId. OR ABORT stops the statement and
                // undoes its change if a constraint is violated.
                return "UPDATE OR ABORT `ZennonixUserInfo` SET `userId` = ?,`appVersionId` = ?,`isCurrent` = ?,`rowId` = ?,`zennonixUserId` = ?,`orgId` = ?,`zennonixOrgId` = ?,`fromOldSDK` = ?,`isCustomerTracked` = ?,`userProperties` = ? WHERE `rowId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ZennonixUserInfo value) {
                String userId = value.userId;
                if (userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userId);
                }
                String appVersionId = value.appVersionId;
                if (appVersionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, appVersionId);
                }
                statement.bindLong(3, ((long) (value.isCurrent ? 1 : 0)));
                statement.bindLong(4, value.rowId);
                final String zennonixUserId = value.zennonixUserId;
                if (zennonixUserId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, zennonixUserId);
                }
                final String orgId = value.orgId;
                if (orgId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, orgId);
                }
                final String zennonixOrgId = value.zennonixOrgId;
                if (zennonixOrgId == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, zennonixOrgId);
                }
                statement.bindLong(8, ((long) (value.fromOldSDK ? 1 : 0)));
                statement.bindLong(9, ((long) (value.isCustomerTracked ? 1 : 0)));
                final String userProperties = value.userProperties;
                if (userProperties == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, userProperties);
                }
                // This is the WHERE argument. The same rowId is also written back to column 4, so
                // this adapter never changes a row's key.
                statement.bindLong(11, value.rowId);
            }
        };
        this.clearCurrentStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so afterwards no row has isCurrent = 1 and findCurrent
                // yields null until some row is flagged again.
                return "UPDATE ZennonixUserInfo SET isCurrent = 0";
            }
        };
        this.resetIdsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Applies to every row and writes empty strings rather than NULL. userId, orgId,
                // isCurrent, fromOldSDK, isCustomerTracked and userProperties are left unchanged.
                return "UPDATE ZennonixUserInfo SET zennonixUserId = '', zennonixOrgId = '', appVersionId = ''";
            }
        };
    }

    /**
     * No type converters are listed, because every column maps directly to a String, int or
     * boolean field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Runs the interface's default body directly, without the withTransaction wrapper that the
     * updateUserAndUpdateIsCurrent override adds.
     */
    public final Object saveUserInfo(ZennonixUserInfo userInfo, Continuation continuation) {
        return UserDao.super.updateUserAndUpdateIsCurrent(userInfo, continuation);
    }

    /**
     * The true flag sends the work to Room's transaction executor, or to the caller's own
     * transaction thread when it is already inside withTransaction. The statement is acquired
     * before the transaction begins, so the finally block can release it even if the update
     * throws.
     */
    @Override
    public Object clearZennonixIds(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = resetIdsStatement.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // If executeUpdateDelete throws, this mark is never reached and endTransaction
                    // rolls the update back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The transaction ends before the shared statement is released, so the
                    // statement is handed back for reuse only after this write has committed or
                    // rolled back.
                    database.endTransaction();
                    resetIdsStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object clearCurrentFlag(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement statement = clearCurrentStatement.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearCurrentStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteUser(final ZennonixUserInfo userInfo, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    updateAdapter.handle(userInfo);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * The query is acquired and bound on the caller's thread, before the Callable is handed off,
     * and the Callable releases it in its finally block. A null id binds SQL NULL, and because
     * zennonixUserId = NULL is never true, the result is then null. If several rows share the id,
     * only the first one is returned.
     */
    @Override
    public Object findByZennonixUserId(final String zennonixId, final Continuation<? super ZennonixUserInfo> continuation) {
        // The second argument, 1, sizes the pooled query to the number of placeholders in the SQL.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ZennonixUserInfo WHERE zennonixUserId = ?", 1);
        if (zennonixId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, zennonixId);
        }
        // The false flag picks Room's query executor rather than the transaction one, unless the
        // caller is already inside withTransaction.
        return CoroutinesRoom.Companion.execute(this.database, false, new CancellationSignal(), new Callable<ZennonixUserInfo>() {
            @Override
            public ZennonixUserInfo call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    ZennonixUserInfo element = null;
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter; a column missing from the result makes this call throw.
                    final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    final int appVersionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appVersionId");
                    final int isCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrent");
                    final int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    final int zennonixUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixUserId");
                    final int orgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orgId");
                    final int zennonixOrgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixOrgId");
                    final int fromOldSdkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromOldSDK");
                    final int customerTrackedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomerTracked");
                    final int userPropertiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userProperties");
                    // When no row matched, this returns false and element stays null, which is the
                    // value the continuation receives.
                    if (cursor.moveToFirst()) {
                        String storedUserId;
                        // Each nullable text column is checked with isNull first, so a SQL NULL
                        // becomes a Java null.
                        if (cursor.isNull(userIdIndex)) {
                            storedUserId = null;
                        } else {
                            storedUserId = cursor.getString(userIdIndex);
                        }
                        String storedAppVersionId;
                        if (cursor.isNull(appVersionIdIndex)) {
                            storedAppVersionId = null;
                        } else {
                            storedAppVersionId = cursor.getString(appVersionIdIndex);
                        }
                        boolean storedIsCurrent;
                        // Any nonzero integer reads as true, which matches the 1 or 0 the adapters
                        // write.
                        if (cursor.getInt(isCurrentIndex) != 0) {
                            storedIsCurrent = true;
                        } else {
                            storedIsCurrent = false;
                        }
                        // Only userId, appVersionId and isCurrent go through the constructor; the
                        // remaining columns are assigned to fields afterwards.
                        final ZennonixUserInfo zennonixUserInfo = new ZennonixUserInfo(storedUserId, storedAppVersionId, storedIsCurrent);
                        zennonixUserInfo.rowId = cursor.getInt(rowIdIndex);
                        String storedZennonixUserId;
                        if (cursor.isNull(zennonixUserIdIndex)) {
                            storedZennonixUserId = null;
                        } else {
                            storedZennonixUserId = cursor.getString(zennonixUserIdIndex);
                        }
                        zennonixUserInfo.zennonixUserId = storedZennonixUserId;
                        String storedOrgId;
                        if (cursor.isNull(orgIdIndex)) {
                            storedOrgId = null;
                        } else {
                            storedOrgId = cursor.getString(orgIdIndex);
                        }
                        zennonixUserInfo.orgId = storedOrgId;
                        String storedZennonixOrgId;
                        if (cursor.isNull(zennonixOrgIdIndex)) {
                            storedZennonixOrgId = null;
                        } else {
                            storedZennonixOrgId = cursor.getString(zennonixOrgIdIndex);
                        }
                        zennonixUserInfo.zennonixOrgId = storedZennonixOrgId;
                        boolean storedFromOldSdk;
                        if (cursor.getInt(fromOldSdkIndex) != 0) {
                            storedFromOldSdk = true;
                        } else {
                            storedFromOldSdk = false;
                        }
                        zennonixUserInfo.fromOldSDK = storedFromOldSdk;
                        boolean storedCustomerTracked;
                        if (cursor.getInt(customerTrackedIndex) != 0) {
                            storedCustomerTracked = true;
                        } else {
                            storedCustomerTracked = false;
                        }
                        zennonixUserInfo.isCustomerTracked = storedCustomerTracked;
                        String storedUserProperties;
                        if (cursor.isNull(userPropertiesIndex)) {
                            storedUserProperties = null;
                        } else {
                            storedUserProperties = cursor.getString(userPropertiesIndex);
                        }
                        zennonixUserInfo.userProperties = storedUserProperties;
                        element = zennonixUserInfo;
                    }
                    return element;
                } finally {
                    // The cursor is closed and the pooled query returned on every outcome,
                    // including a mapping exception, so neither is left open.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Uses the same row mapping as findByZennonixUserId, and yields null when no row has this
     * rowId.
     */
    @Override
    public Object findByRowId(final int rowId, final Continuation<? super ZennonixUserInfo> continuation) {
        // The int is widened to long for binding; since rowId is a primitive, there is no null
        // case.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ZennonixUserInfo WHERE rowId = ?", 1);
        query.bindLong(1, (long) rowId);
        return CoroutinesRoom.Companion.execute(this.database, false, new CancellationSignal(), new Callable<ZennonixUserInfo>() {
            @Override
            public ZennonixUserInfo call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    ZennonixUserInfo element = null;
                    final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    final int appVersionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appVersionId");
                    final int isCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrent");
                    final int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    final int zennonixUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixUserId");
                    final int orgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orgId");
                    final int zennonixOrgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixOrgId");
                    final int fromOldSdkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromOldSDK");
                    final int customerTrackedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomerTracked");
                    final int userPropertiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userProperties");
                    if (cursor.moveToFirst()) {
                        String storedUserId;
                        if (cursor.isNull(userIdIndex)) {
                            storedUserId = null;
                        } else {
                            storedUserId = cursor.getString(userIdIndex);
                        }
                        String storedAppVersionId;
                        if (cursor.isNull(appVersionIdIndex)) {
                            storedAppVersionId = null;
                        } else {
                            storedAppVersionId = cursor.getString(appVersionIdIndex);
                        }
                        boolean storedIsCurrent;
                        if (cursor.getInt(isCurrentIndex) != 0) {
                            storedIsCurrent = true;
                        } else {
                            storedIsCurrent = false;
                        }
                        final ZennonixUserInfo zennonixUserInfo = new ZennonixUserInfo(storedUserId, storedAppVersionId, storedIsCurrent);
                        zennonixUserInfo.rowId = cursor.getInt(rowIdIndex);
                        String storedZennonixUserId;
                        if (cursor.isNull(zennonixUserIdIndex)) {
                            storedZennonixUserId = null;
                        } else {
                            storedZennonixUserId = cursor.getString(zennonixUserIdIndex);
                        }
                        zennonixUserInfo.zennonixUserId = storedZennonixUserId;
                        String storedOrgId;
                        if (cursor.isNull(orgIdIndex)) {
                            storedOrgId = null;
                        } else {
                            storedOrgId = cursor.getString(orgIdIndex);
                        }
                        zennonixUserInfo.orgId = storedOrgId;
                        String storedZennonixOrgId;
                        if (cursor.isNull(zennonixOrgIdIndex)) {
                            storedZennonixOrgId = null;
                        } else {
                            storedZennonixOrgId = cursor.getString(zennonixOrgIdIndex);
                        }
                        zennonixUserInfo.zennonixOrgId = storedZennonixOrgId;
                        boolean storedFromOldSdk;
                        if (cursor.getInt(fromOldSdkIndex) != 0) {
                            storedFromOldSdk = true;
                        } else {
                            storedFromOldSdk = false;
                        }
                        zennonixUserInfo.fromOldSDK = storedFromOldSdk;
                        boolean storedCustomerTracked;
                        if (cursor.getInt(customerTrackedIndex) != 0) {
                            storedCustomerTracked = true;
                        } else {
                            storedCustomerTracked = false;
                        }
                        zennonixUserInfo.isCustomerTracked = storedCustomerTracked;
                        String storedUserProperties;
                        if (cursor.isNull(userPropertiesIndex)) {
                            storedUserProperties = null;
                        } else {
                            storedUserProperties = cursor.getString(userPropertiesIndex);
                        }
                        zennonixUserInfo.userProperties = storedUserProperties;
                        element = zennonixUserInfo;
                    }
                    return element;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * LIMIT 1 means that if several rows carry isCurrent = 1, the caller gets whichever row SQLite
     * returns first.
     */
    @Override
    public Object findCurrent(final Continuation<? super ZennonixUserInfo> continuation) {
        // The argument count is 0 because the SQL has no placeholders, so nothing is bound before
        // execution.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ZennonixUserInfo WHERE isCurrent = 1 LIMIT 1", 0);
        return CoroutinesRoom.Companion.execute(this.database, false, new CancellationSignal(), new Callable<ZennonixUserInfo>() {
            @Override
            public ZennonixUserInfo call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Stays null when no row is flagged, for example right after clearCurrentFlag
                    // has run.
                    ZennonixUserInfo element = null;
                    final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    final int appVersionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appVersionId");
                    final int isCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrent");
                    final int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    final int zennonixUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixUserId");
                    final int orgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orgId");
                    final int zennonixOrgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixOrgId");
                    final int fromOldSdkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromOldSDK");
                    final int customerTrackedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomerTracked");
                    final int userPropertiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userProperties");
                    if (cursor.moveToFirst()) {
                        String storedUserId;
                        if (cursor.isNull(userIdIndex)) {
                            storedUserId = null;
                        } else {
                            storedUserId = cursor.getString(userIdIndex);
                        }
                        String storedAppVersionId;
                        if (cursor.isNull(appVersionIdIndex)) {
                            storedAppVersionId = null;
                        } else {
                            storedAppVersionId = cursor.getString(appVersionIdIndex);
                        }
                        boolean storedIsCurrent;
                        if (cursor.getInt(isCurrentIndex) != 0) {
                            storedIsCurrent = true;
                        } else {
                            storedIsCurrent = false;
                        }
                        final ZennonixUserInfo zennonixUserInfo = new ZennonixUserInfo(storedUserId, storedAppVersionId, storedIsCurrent);
                        zennonixUserInfo.rowId = cursor.getInt(rowIdIndex);
                        String storedZennonixUserId;
                        if (cursor.isNull(zennonixUserIdIndex)) {
                            storedZennonixUserId = null;
                        } else {
                            storedZennonixUserId = cursor.getString(zennonixUserIdIndex);
                        }
                        zennonixUserInfo.zennonixUserId = storedZennonixUserId;
                        String storedOrgId;
                        if (cursor.isNull(orgIdIndex)) {
                            storedOrgId = null;
                        } else {
                            storedOrgId = cursor.getString(orgIdIndex);
                        }
                        zennonixUserInfo.orgId = storedOrgId;
                        String storedZennonixOrgId;
                        if (cursor.isNull(zennonixOrgIdIndex)) {
                            storedZennonixOrgId = null;
                        } else {
                            storedZennonixOrgId = cursor.getString(zennonixOrgIdIndex);
                        }
                        zennonixUserInfo.zennonixOrgId = storedZennonixOrgId;
                        boolean storedFromOldSdk;
                        if (cursor.getInt(fromOldSdkIndex) != 0) {
                            storedFromOldSdk = true;
                        } else {
                            storedFromOldSdk = false;
                        }
                        zennonixUserInfo.fromOldSDK = storedFromOldSdk;
                        boolean storedCustomerTracked;
                        if (cursor.getInt(customerTrackedIndex) != 0) {
                            storedCustomerTracked = true;
                        } else {
                            storedCustomerTracked = false;
                        }
                        zennonixUserInfo.isCustomerTracked = storedCustomerTracked;
                        String storedUserProperties;
                        if (cursor.isNull(userPropertiesIndex)) {
                            storedUserProperties = null;
                        } else {
                            storedUserProperties = cursor.getString(userPropertiesIndex);
                        }
                        zennonixUserInfo.userProperties = storedUserProperties;
                        element = zennonixUserInfo;
                    }
                    return element;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Both columns have to match. A null orgId binds SQL NULL, and orgId = NULL never matches, so
     * a null argument finds no row, even one whose stored orgId is NULL.
     */
    @Override
    public Object findByUserIdAndOrgId(final String userId, final String orgId, final Continuation<? super ZennonixUserInfo> continuation) {
        // There are two placeholders: userId binds to index 1 and orgId to index 2, in SQL order.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ZennonixUserInfo WHERE userId = ? and orgId = ?", 2);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        if (orgId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, orgId);
        }
        return CoroutinesRoom.Companion.execute(this.database, false, new CancellationSignal(), new Callable<ZennonixUserInfo>() {
            @Override
            public ZennonixUserInfo call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    ZennonixUserInfo element = null;
                    final int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    final int appVersionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appVersionId");
                    final int isCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrent");
                    final int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
                    final int zennonixUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixUserId");
                    final int orgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orgId");
                    final int zennonixOrgIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zennonixOrgId");
                    final int fromOldSdkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromOldSDK");
                    final int customerTrackedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCustomerTracked");
                    final int userPropertiesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userProperties");
                    // This mapping is repeated verbatim in all four finders, so a schema change
                    // has to be made in each copy.
                    if (cursor.moveToFirst()) {
                        String storedUserId;
                        if (cursor.isNull(userIdIndex)) {
                            storedUserId = null;
                        } else {
                            storedUserId = cursor.getString(userIdIndex);
                        }
                        String storedAppVersionId;
                        if (cursor.isNull(appVersionIdIndex)) {
                            storedAppVersionId = null;
                        } else {
                            storedAppVersionId = cursor.getString(appVersionIdIndex);
                        }
                        boolean storedIsCurrent;
                        if (cursor.getInt(isCurrentIndex) != 0) {
                            storedIsCurrent = true;
                        } else {
                            storedIsCurrent = false;
                        }
                        final ZennonixUserInfo zennonixUserInfo = new ZennonixUserInfo(storedUserId, storedAppVersionId, storedIsCurrent);
                        zennonixUserInfo.rowId = cursor.getInt(rowIdIndex);
                        String storedZennonixUserId;
                        if (cursor.isNull(zennonixUserIdIndex)) {
                            storedZennonixUserId = null;
                        } else {
                            storedZennonixUserId = cursor.getString(zennonixUserIdIndex);
                        }
                        zennonixUserInfo.zennonixUserId = storedZennonixUserId;
                        String storedOrgId;
                        if (cursor.isNull(orgIdIndex)) {
                            storedOrgId = null;
                        } else {
                            storedOrgId = cursor.getString(orgIdIndex);
                        }
                        zennonixUserInfo.orgId = storedOrgId;
                        String storedZennonixOrgId;
                        if (cursor.isNull(zennonixOrgIdIndex)) {
                            storedZennonixOrgId = null;
                        } else {
                            storedZennonixOrgId = cursor.getString(zennonixOrgIdIndex);
                        }
                        zennonixUserInfo.zennonixOrgId = storedZennonixOrgId;
                        boolean storedFromOldSdk;
                        if (cursor.getInt(fromOldSdkIndex) != 0) {
                            storedFromOldSdk = true;
                        } else {
                            storedFromOldSdk = false;
                        }
                        zennonixUserInfo.fromOldSDK = storedFromOldSdk;
                        boolean storedCustomerTracked;
                        if (cursor.getInt(customerTrackedIndex) != 0) {
                            storedCustomerTracked = true;
                        } else {
                            storedCustomerTracked = false;
                        }
                        zennonixUserInfo.isCustomerTracked = storedCustomerTracked;
                        String storedUserProperties;
                        if (cursor.isNull(userPropertiesIndex)) {
                            storedUserProperties = null;
                        } else {
                            storedUserProperties = cursor.getString(userPropertiesIndex);
                        }
                        zennonixUserInfo.userProperties = storedUserProperties;
                        element = zennonixUserInfo;
                    }
                    return element;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the row id that SQLite reports for the insert, boxed to Long. When the entity's
     * rowId was 0, this is the newly assigned key. If the insert throws, the transaction is not
     * marked successful and rolls back.
     */
    @Override
    public Object insertUser(final ZennonixUserInfo userInfo, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.Companion.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();
                try {
                    long rowId = insertAdapter.insertAndReturnId(userInfo);
                    database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * withTransaction places a transaction dispatcher in the coroutine context. This DAO's calls
     * made inside the default body are routed through CoroutinesRoom onto that same transaction,
     * so they commit or roll back together.
     */
    @Override
    public Object updateUserAndUpdateIsCurrent(final ZennonixUserInfo userInfo, final Continuation<? super Unit> continuation) {
        // Runs the interface's default update inside a single database transaction
        return RoomDatabaseKt.withTransaction(database,
                innerContinuation -> UserDao.super.updateUserAndUpdateIsCurrent(userInfo, innerContinuation),
                continuation);
    }

    /**
     * If no row has the entity's rowId, the UPDATE changes nothing and raises no error, because
     * the row count returned by handle is discarded.
     */
    @Override
    public Object updateUser(final ZennonixUserInfo userInfo, final Continuation<? super Unit> continuation) {
        // Writes the row whose rowId matches the entity's, on Room's write executor.
        return CoroutinesRoom.Companion.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    updateAdapter.handle(userInfo);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
