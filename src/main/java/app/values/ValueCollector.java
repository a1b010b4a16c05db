package app.values;

import java.util.ArrayList;
import java.util.List;

import ji.g_2;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Collects values in arrival order; the index argument is ignored.
 */
public final class ValueCollector implements g_2 {

  @NotNull
  public final List<Object> values = new ArrayList<>();

  /**
   * Null values are added as they come, keeping their place in the order.
   */
  @Override
  public void A(int index, @Nullable String value) {
    values.add(value);
  }

  @NotNull
  public final List<Object> drain() {
    // Copies the list before clearing it, so the returned list stays the same after later adds.
    List<Object> drained = CollectionsKt.toList(values);
    values.clear();
    return drained;
  }

  @Override
  public void e(int index, @Nullable Boolean value) {
    values.add(value);
  }

  @Override
  public void f(int index, @Nullable Double value) {
    values.add(value);
  }

  @Override
  public void g(int index, @Nullable Long value) {
    values.add(value);
  }

  @Override
  public void h(int index, @Nullable byte[] value) {
    values.add(value);
  }

}
