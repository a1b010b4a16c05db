/*
 * Extends SQLDelight's SqlPreparedStatement with close, an execute returning a long, and a
 * transaction method that takes a function from SqlCursor to QueryResult<R> and returns an R.
 */
package app.db;

import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface Session extends SqlPreparedStatement {
    void close();

    long execute();

    <R> R transaction(@NotNull Function1<? super SqlCursor, ? extends QueryResult<R>> function1);
}
