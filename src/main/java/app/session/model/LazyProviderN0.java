package app.session.model;

import kotlin.jvm.functions.Function0;

/**
 * Returns the SessionLoginRequest.Params serializer each time it is invoked.
 */
public final class LazyProviderN0 implements Function0 {

  public LazyProviderN0() {}

  @Override
  public final Object invoke() {
    return SessionLoginRequest.Params.serializer19();
  }

  public LazyProviderN0(int i) {}

}
