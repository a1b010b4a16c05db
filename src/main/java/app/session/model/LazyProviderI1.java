package app.session.model;

import kotlin.jvm.functions.Function0;

/**
 * Returns the ZconEventList serializer each time it is invoked.
 */
public final class LazyProviderI1 implements Function0 {

  public LazyProviderI1() {}

  @Override
  public final Object invoke() {
    return ZconEventList.serializer18();
  }

  public LazyProviderI1(int i) {}

}
