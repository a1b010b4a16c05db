package app.session.model;

import kotlin.jvm.functions.Function0;

/**
 * Returns the plugin's child serializer of SessionLoginResponse.Features.Video's allowedActions each time it is invoked.
 */
public final class LazyProviderQ0 implements Function0 {

  public LazyProviderQ0() {}

  @Override
  public final Object invoke() {
    return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
  }

  public LazyProviderQ0(int i) {}

}
