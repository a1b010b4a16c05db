package events.binding;

import dv.e_2;
import dv.g_2;

import n.o0_2;

/** A binder for specific typed events. */
public interface TypedBinder<T extends TypedBinder<T>> {

  /**
   * Takes events of the given type together with the given predicate.
   *
   * @param type the type of event to accept.
   * @param predicate a predicate that tests the event.
   * @param <U> the type of the event.
   * @return this type (for call chaining).
   */
  @o0_2
  <U> T takeWhile(@o0_2 Class<U> type, @o0_2 e_2<? super U> predicate);

  /**
   * Filters events of the given type with the given predicate.
   *
   * @param type the type of event to accept.
   * @param predicate a predicate that tests the event.
   * @param <U> the type of the event.
   * @return this type (for call chaining).
   */
  @o0_2
  <U> T filter(@o0_2 Class<U> type, @o0_2 g_2<? super U> predicate);
}
