package events.binding;

import androidx.annotation.NonNull;

/** Listener that receives a {@link TypedBinder}. */
public interface BindingListener {

  /**
   * Called with a binder.
   *
   * @param binder the binder.
   */
  void onBound(@NonNull TypedBinder<?> binder);
}
