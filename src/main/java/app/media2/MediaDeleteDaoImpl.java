/*
 * Empties four media tables, each through its own Room shared delete statement built in the
 * constructor on the same database. Each single-table clear method acquires its statement and runs
 * the delete inside its own transaction. It marks the transaction successful only if the delete
 * returned normally, then ends the transaction and hands the statement back. clearAll instead
 * wraps the interface's default clearAll in one outer transaction.
 */
package app.media2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class MediaDeleteDaoImpl implements MediaDeleteDao {
    public final RoomDatabase database;
    /**
     * Each shared statement compiles its unconditional DELETE once and reuses it across calls, so
     * every acquire must be matched by a release.
     */
    public final SharedSQLiteStatement galleryDeleteStatement;
    public final SharedSQLiteStatement appletDeleteStatement;
    public final SharedSQLiteStatement syncDeleteStatement;
    public final SharedSQLiteStatement appletDetailsDeleteStatement;

    public MediaDeleteDaoImpl(RoomDatabase database) {
        this.database = database;
        this.galleryDeleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from media_gallery_data";
            }
        };
        this.appletDeleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM zoho_applets";
            }
        };
        this.syncDeleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE from media_data_sync";
            }
        };
        this.appletDetailsDeleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM zoho_applet_details";
            }
        };
    }

    /**
     * Returns no classes, because none of these deletes binds or reads values that need type
     * converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void clearApplets() {
        // Checked before the statement is acquired, so a failing check leaves nothing to release.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.appletDeleteStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Reached only when the delete did not throw; otherwise endTransaction rolls the
            // deletion back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after the transaction ends, and also on failure, so the shared statement is
            // free for the next caller.
            this.appletDeleteStatement.release(stmt);
        }
    }

    @Override
    public void clearAppletDetails() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.appletDetailsDeleteStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.appletDetailsDeleteStatement.release(stmt);
        }
    }

    @Override
    public void clearGalleryData() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.galleryDeleteStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.galleryDeleteStatement.release(stmt);
        }
    }

    @Override
    public void clearAll() {
        this.database.beginTransaction();
        try {
            // Whatever the default method runs on this database joins this outer transaction. If
            // an exception escapes, the success mark is skipped and endTransaction rolls back all
            // of it, not just the last step.
            MediaDeleteDao.super.clearAll();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearSyncData() {
        // The same pattern as the other clears: check, acquire, delete in a transaction, then
        // release in the finally block.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.syncDeleteStatement.acquire();
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.syncDeleteStatement.release(stmt);
        }
    }
}
