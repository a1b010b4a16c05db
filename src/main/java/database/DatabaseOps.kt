/*
 * Sends query, insert, delete and update calls to whichever of two database types the caller
 * passes: a SQLCipher SQLiteDatabase or the platform android.database.sqlite.SQLiteDatabase. This
 * lets callers hold either one as Any. Each method checks the runtime type with a when and passes
 * its arguments through unchanged. Any other object makes it throw IllegalArgumentException. The
 * object keeps no state, so calls can come in any order.
 */
package database

import android.content.ContentValues
import android.database.Cursor
import net.zetetic.database.sqlcipher.SQLiteDatabase

// Runs database operations on either a SQLCipher or a platform SQLite database
object DatabaseOps {

    @JvmStatic
    fun query(
        db: Any,
        table: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?
    ): Cursor {
        // The SQLCipher type is tested first. Both branches pass the same seven arguments in the
        // same order.
        return when(db) {
            is SQLiteDatabase -> db.query(
                table,
                columns,
                selection,
                selectionArgs,
                groupBy,
                having,
                orderBy
            )
            is android.database.sqlite.SQLiteDatabase -> db.query(
                table,
                columns,
                selection,
                selectionArgs,
                groupBy,
                having,
                orderBy
            )
            else -> throw IllegalArgumentException("Invalid database instance")
        }
    }

    @JvmStatic
    fun insert(db: Any, table: String, nullColumnHack: String?, values: ContentValues?): Long {
        // The branches use different calls: the platform one uses insertOrThrow, which throws on a
        // failed insert, while the SQLCipher one uses insertWithOnConflict with CONFLICT_NONE.
        return when(db) {
            is SQLiteDatabase -> db.insertWithOnConflict(
                table,
                nullColumnHack,
                values,
                SQLiteDatabase.CONFLICT_NONE
            )
            is android.database.sqlite.SQLiteDatabase -> db.insertOrThrow(
                table,
                nullColumnHack,
                values
            )
            else -> throw IllegalArgumentException("Invalid database instance")
        }
    }

    @JvmStatic
    fun delete(db: Any, table: String, whereClause: String, whereArgs: Array<String>?): Int {
        return when(db) {
            is SQLiteDatabase -> db.delete(table, whereClause, whereArgs)
            is android.database.sqlite.SQLiteDatabase -> db.delete(table, whereClause, whereArgs)
            else -> throw IllegalArgumentException("Invalid database instance")
        }
    }

    @JvmStatic
    fun update(
        db: Any,
        table: String,
        values: ContentValues?,
        whereClause: String?,
        whereArgs: Array<String>?
    ): Int {
        // SQLCipher goes through updateWithOnConflict with CONFLICT_NONE and the platform through
        // plain update. The result is the count of rows changed.
        return when(db) {
            is SQLiteDatabase -> db.updateWithOnConflict(table, values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_NONE)
            is android.database.sqlite.SQLiteDatabase -> db.update(table, values, whereClause, whereArgs)
            else -> throw IllegalArgumentException("Invalid database instance")
        }
    }
}
