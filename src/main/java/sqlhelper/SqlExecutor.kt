package sqlhelper

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs several SQL statements on one database, in the order given.
 */
object SqlExecutor {

    @JvmStatic
    fun execStatements(database: SupportSQLiteDatabase, vararg statements: String) {
        for (statement in statements) {
            database.execSQL(statement)
        }
    }
}
