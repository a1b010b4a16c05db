package app.session.model;

import kotlin.jvm.functions.Function0;

/**
 * Returns the plugin's child serializer of SessionLoginResponse.Features.Audio's allowedActions each time it is invoked.
 */
public final class LazyProviderP0 implements Function0 {

  public LazyProviderP0() {}

  @Override
  public final Object invoke() {
    return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
  }

  public LazyProviderP0(int i) {}

}
