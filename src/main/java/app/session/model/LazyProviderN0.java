package app.session.model;

import kotlin.jvm.functions.Function0;

/**
 * Returns the plugin's child serializer of SessionLoginRequest.Params' info each time it is invoked.
 */
public final class LazyProviderN0 implements Function0 {

  public LazyProviderN0() {}

  @Override
  public final Object invoke() {
    return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(SessionLoginRequest.Params.Info.Companion.serializer());
  }

  public LazyProviderN0(int i) {}

}
