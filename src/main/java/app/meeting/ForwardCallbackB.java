package app.meeting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback adapter that wraps a Kotlin Unit return,
 * delegating every invocation to the supplied Function0.
 */
public final class ForwardCallbackB implements Function0 {
  public final Function0 upstream;

  public ForwardCallbackB(Function0 upstream) {
    this.upstream = upstream;
  }

  /**
   * The upstream result is dropped, so callers always receive Unit.
   */
  @Override
  public Object invoke() {
    upstream.invoke();
    return Unit.INSTANCE;
  }
}
