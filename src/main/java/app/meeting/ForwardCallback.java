/*
 * Wraps any Function0 so that its own result is discarded. Each invoke runs the wrapped callback
 * once and returns Unit instead.
 */
package app.meeting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Invokes the wrapped callback and returns Unit.
 */
public final class ForwardCallback implements Function0 {
  public final Function0 callback;

  public ForwardCallback(Function0 callback) {
    this.callback = callback;
  }

  @Override
  public Object invoke() {
    callback.invoke();
    return Unit.INSTANCE;
  }
}
