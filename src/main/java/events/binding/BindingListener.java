package events.binding;

import n.o0_2;

/** Listener that receives a {@link TypedBinder}. */
public interface BindingListener {

  /**
   * Called with a binder.
   *
   * @param binder the binder.
   */
  void onBound(@o0_2 TypedBinder<?> binder);
}
