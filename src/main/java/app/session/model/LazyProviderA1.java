package app.session.model;

import kotlin.jvm.functions.Function0;

/**
 * Returns the VideoSettings serializer each time it is invoked.
 */
public final class LazyProviderA1 implements Function0 {

  public LazyProviderA1() {}

  @Override
  public final Object invoke() {
    return VideoSettings.serializer16();
  }

  /**
   * The int argument is ignored; this builds the same provider as the no-argument constructor.
   */
  public LazyProviderA1(int i) {}

}
