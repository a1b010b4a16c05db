package app.session.model;

import kotlin.jvm.functions.Function0;

/**
 * Returns the SessionAudio serializer from SessionLoginResponse.SessionFeatures each time it is
 * invoked.
 */
public final class LazyProviderP0 implements Function0 {

  public LazyProviderP0() {}

  @Override
  public final Object invoke() {
    return SessionLoginResponse.SessionFeatures.SessionAudio.serializer20();
  }

  public LazyProviderP0(int i) {}

}
