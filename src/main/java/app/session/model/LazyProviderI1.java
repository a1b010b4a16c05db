package app.session.model;

import kotlin.jvm.functions.Function0;

/**
 * Returns the plugin's child serializer of ZconEventList's message_array each time it is invoked.
 */
public final class LazyProviderI1 implements Function0 {

  public LazyProviderI1() {}

  @Override
  public final Object invoke() {
    return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(SessionEventMessage.Companion.serializer());
  }

  public LazyProviderI1(int i) {}

}
