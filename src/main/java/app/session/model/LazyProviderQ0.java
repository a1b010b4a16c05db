package app.session.model;

import kotlin.jvm.functions.Function0;

/**
 * Returns the SessionVideo serializer from SessionLoginResponse.SessionFeatures each time it is
 * invoked.
 */
public final class LazyProviderQ0 implements Function0 {

  public LazyProviderQ0() {}

  @Override
  public final Object invoke() {
    return SessionLoginResponse.SessionFeatures.SessionVideo.serializer21();
  }

  public LazyProviderQ0(int i) {}

}
