package app.meeting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback adapter that wraps a Kotlin Unit return,
 * delegating every invocation to the supplied Function0.
 */
public final class ForwardCallbackC implements Function0 {
  public final Function0 target;

  public ForwardCallbackC(Function0 target) {
    this.target = target;
  }

  /**
   * The target's result is dropped and Unit is always returned.
   */
  @Override
  public Object invoke() {
    target.invoke();
    return Unit.INSTANCE;
  }
}
