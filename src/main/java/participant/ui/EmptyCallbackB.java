/*
 * A Function0 that does nothing, so each invoke just returns the Unit singleton.
 */
package participant.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyCallbackB implements Function0 {
  public EmptyCallbackB() {
  }

  @Override
  public Object invoke() {
    return Unit.INSTANCE;
  }

  public EmptyCallbackB(int i) {
  }
}
