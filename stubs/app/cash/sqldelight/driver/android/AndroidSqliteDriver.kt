// Replacement for the SQL store's Android driver (library app.cash.sqldelight:android-driver, whose AAR is not
// served here). A small working driver: it opens the database through an androidx.sqlite open helper (by default
// the framework one, over android.database.sqlite), creates/migrates it with the given schema, runs statements
// and queries with bound parameters, keeps nested transactions, and tells the queries' listeners of the tables
// a write touched. Only the members the project calls are here.
package app.cash.sqldelight.driver.android

import android.content.Context
import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema

/**
 * Each write compiles a statement, and each query wraps a BoundQuery whose stored binds the
 * database replays; rows are read through AndroidCursor. The database opens on first use.
 * Transactions nest per thread through a ThreadLocal chain, and only the outermost one begins and
 * ends the real database transaction. Listeners are kept per table key under a lock but are called
 * outside it. The schema's create and migrate steps run on a driver with no helper that wraps the
 * database being opened.
 */
class AndroidSqliteDriver private constructor(
    private val openHelper: SupportSQLiteOpenHelper?,
    private var openDatabase: SupportSQLiteDatabase?,
) : SqlDriver {

    constructor(
        schema: SqlSchema<QueryResult.Value<Unit>>,
        context: Context,
        name: String? = null,
        factory: SupportSQLiteOpenHelper.Factory = FrameworkSQLiteOpenHelperFactory(),
    ) : this(factory.create(configuration(schema, context, name)), null)

    private val database: SupportSQLiteDatabase
        get() = openDatabase ?: openHelper!!.writableDatabase.also { openDatabase = it }

    private val transactions = ThreadLocal<Transacter.Transaction>()
    private val listeners = linkedMapOf<String, MutableSet<Query.Listener>>()

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) {
            queryKeys.forEach { listeners.getOrPut(it) { linkedSetOf() }.add(listener) }
        }
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) {
            queryKeys.forEach { listeners[it]?.remove(listener) }
        }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        val toNotify = linkedSetOf<Query.Listener>()
        synchronized(listeners) {
            queryKeys.forEach { listeners[it]?.let(toNotify::addAll) }
        }
        toNotify.forEach(Query.Listener::queryResultsChanged)
    }

    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        val enclosing = transactions.get()
        val transaction = DriverTransaction(enclosing)
        transactions.set(transaction)
        if (enclosing == null) database.beginTransactionNonExclusive()
        return QueryResult.Value(transaction)
    }

    override fun currentTransaction(): Transacter.Transaction? = transactions.get()

    private inner class DriverTransaction(
        override val enclosingTransaction: Transacter.Transaction?,
    ) : Transacter.Transaction() {
        override fun endTransaction(successful: Boolean): QueryResult<Unit> {
            if (enclosingTransaction == null) {
                if (successful) database.setTransactionSuccessful()
                database.endTransaction()
            }
            transactions.set(enclosingTransaction)
            return QueryResult.Unit
        }
    }

    /**
     * The identifier is ignored here, so each call compiles a new statement and closes it
     * afterwards, unlike the public driver, which keeps compiled statements in a cache keyed by
     * identifier.
     */
    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<Long> {
        val statement = database.compileStatement(sql)
        try {
            if (binders != null) Binder(statement).binders()
            return QueryResult.Value(statement.executeUpdateDelete().toLong())
        } finally {
            statement.close()
        }
    }

    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> QueryResult<R>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<R> {
        val query = BoundQuery(sql, parameters)
        if (binders != null) Binder(query).binders()
        database.query(query).use { cursor ->
            return mapper(AndroidCursor(cursor))
        }
    }

    override fun close() {
        openHelper?.close()
    }

    /** Binds the statement's arguments, 0-based as the queries give them. */
    private class Binder(private val program: SupportSQLiteProgram) : SqlPreparedStatement {
        override fun bindBytes(index: Int, bytes: ByteArray?) {
            if (bytes == null) program.bindNull(index + 1) else program.bindBlob(index + 1, bytes)
        }

        override fun bindLong(index: Int, long: Long?) {
            if (long == null) program.bindNull(index + 1) else program.bindLong(index + 1, long)
        }

        override fun bindDouble(index: Int, double: Double?) {
            if (double == null) program.bindNull(index + 1) else program.bindDouble(index + 1, double)
        }

        override fun bindString(index: Int, string: String?) {
            if (string == null) program.bindNull(index + 1) else program.bindString(index + 1, string)
        }

        override fun bindBoolean(index: Int, boolean: Boolean?) {
            if (boolean == null) program.bindNull(index + 1) else program.bindLong(index + 1, if (boolean) 1L else 0L)
        }
    }

    /** A query whose arguments are kept until the database binds them. */
    private class BoundQuery(override val sql: String, override val argCount: Int) : SupportSQLiteQuery, SupportSQLiteProgram {
        private val binds = arrayOfNulls<(SupportSQLiteProgram) -> Unit>(argCount)

        override fun bindTo(statement: SupportSQLiteProgram) {
            binds.forEach { it?.invoke(statement) }
        }

        override fun bindNull(index: Int) { binds[index - 1] = { it.bindNull(index) } }
        override fun bindLong(index: Int, value: Long) { binds[index - 1] = { it.bindLong(index, value) } }
        override fun bindDouble(index: Int, value: Double) { binds[index - 1] = { it.bindDouble(index, value) } }
        override fun bindString(index: Int, value: String) { binds[index - 1] = { it.bindString(index, value) } }
        override fun bindBlob(index: Int, value: ByteArray) { binds[index - 1] = { it.bindBlob(index, value) } }
        override fun clearBindings() { binds.fill(null) }
        override fun close() {}
    }

    private class AndroidCursor(private val cursor: Cursor) : SqlCursor {
        override fun next(): QueryResult<Boolean> = QueryResult.Value(cursor.moveToNext())
        override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
        override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)
        override fun getBytes(index: Int): ByteArray? = if (cursor.isNull(index)) null else cursor.getBlob(index)
        override fun getDouble(index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)
        override fun getBoolean(index: Int): Boolean? = if (cursor.isNull(index)) null else cursor.getLong(index) == 1L
    }

    private companion object {
        /** The schema runs on a driver over the database the helper is creating or upgrading. */
        fun configuration(schema: SqlSchema<QueryResult.Value<Unit>>, context: Context, name: String?) =
            SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name)
                .callback(object : SupportSQLiteOpenHelper.Callback(schema.version.toInt()) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        schema.create(AndroidSqliteDriver(null, db))
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                        schema.migrate(AndroidSqliteDriver(null, db), oldVersion.toLong(), newVersion.toLong())
                    }
                })
                .build()
    }
}
