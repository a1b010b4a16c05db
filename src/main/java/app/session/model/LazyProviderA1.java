package app.session.model;

import kotlin.jvm.functions.Function0;

/**
 * Returns the plugin's child serializer of Video's (the video settings') allowed_actions each time it is invoked.
 */
public final class LazyProviderA1 implements Function0 {

  public LazyProviderA1() {}

  @Override
  public final Object invoke() {
    return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
  }

  /**
   * The int argument is ignored; this builds the same provider as the no-argument constructor.
   */
  public LazyProviderA1(int i) {}

}
