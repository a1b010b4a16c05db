package app.session.model;

import kotlin.jvm.functions.Function0;

/**
 * Returns the ZconAttendeeStateParams serializer each time it is invoked.
 */
public final class LazyProviderG1 implements Function0 {

  public LazyProviderG1() {}

  @Override
  public final Object invoke() {
    return ZconAttendeeStateParams.serializer17();
  }

  public LazyProviderG1(int i) {}

}
