package events.binding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import androidx.annotation.NonNull;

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
  @NonNull
  <U> T takeWhile(@NonNull Class<U> type, @NonNull ObjectEncoder<? super U> predicate);

  /**
   * Filters events of the given type with the given predicate.
   *
   * @param type the type of event to accept.
   * @param predicate a predicate that tests the event.
   * @param <U> the type of the event.
   * @return this type (for call chaining).
   */
  @NonNull
  <U> T filter(@NonNull Class<U> type, @NonNull ValueEncoder<? super U> predicate);
}
