package app.values;

import java.util.ArrayList;
import java.util.List;

import ji.g_2;

import kotlin.collections.CollectionsKt;

import pi0.l_2;
import pi0.m_2;

/**
 * Collects values in arrival order; the index argument is ignored.
 */
public final class ValueCollector implements g_2 {

  @l_2
  public final List<Object> values = new ArrayList<>();

  /**
   * Null values are added as they come, keeping their place in the order.
   */
  @Override
  public void A(int index, @m_2 String value) {
    values.add(value);
  }

  @l_2
  public final List<Object> drain() {
    // Copies the list before clearing it, so the returned list stays the same after later adds.
    List<Object> drained = CollectionsKt.toList(values);
    values.clear();
    return drained;
  }

  @Override
  public void e(int index, @m_2 Boolean value) {
    values.add(value);
  }

  @Override
  public void f(int index, @m_2 Double value) {
    values.add(value);
  }

  @Override
  public void g(int index, @m_2 Long value) {
    values.add(value);
  }

  @Override
  public void h(int index, @m_2 byte[] value) {
    values.add(value);
  }

}
