/*
 * Implements SQLDelight's prepared statement interface by recording every bound value in a public
 * list instead of running SQL. Callers bind values and then call drain, which returns them in bind
 * order and empties the buffer for the next round.
 */
package app.values;

import java.util.ArrayList;
import java.util.List;

import app.cash.sqldelight.db.SqlPreparedStatement;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValueCollector implements SqlPreparedStatement {

  @NotNull
  public final List<Object> values = new ArrayList<>();

  @Override
  public void bindString(int index, @Nullable String value) {
    // The index is ignored and values are kept in call order. Binding index 2 before 1, or the
    // same index twice, keeps both entries in that order; null is stored as null.
    values.add(value);
  }

  @NotNull
  public final List<Object> drain() {
    // Copy before clearing so the returned list keeps its contents after values is emptied.
    List<Object> drained = CollectionsKt.toList(values);
    values.clear();
    return drained;
  }

  @Override
  public void bindBoolean(int index, @Nullable Boolean value) {
    values.add(value);
  }

  @Override
  public void bindDouble(int index, @Nullable Double value) {
    values.add(value);
  }

  @Override
  public void bindLong(int index, @Nullable Long value) {
    values.add(value);
  }

  @Override
  public void bindBytes(int index, @Nullable byte[] value) {
    values.add(value);
  }

}
