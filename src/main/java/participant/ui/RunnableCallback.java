package participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import zf0.i0_2;

/**
 * Passes Unit to the wrapped target and returns Unit.
 */
public final class RunnableCallback implements Function0 {
  public final i0_2 target;

  public RunnableCallback(i0_2 target) {
    this.target = target;
  }

  /**
   * Passes Unit to the target on every call, then returns Unit regardless of what the target does.
   */
  @Override
  public Object invoke() {
    target.j(Unit.INSTANCE);
    return Unit.INSTANCE;
  }
}
