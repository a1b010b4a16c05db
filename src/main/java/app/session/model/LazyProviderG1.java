package app.session.model;

import kotlin.jvm.functions.Function0;

/**
 * Returns the plugin's child serializer of ZconAttendeeStateParams' attendees each time it is invoked.
 */
public final class LazyProviderG1 implements Function0 {

  public LazyProviderG1() {}

  @Override
  public final Object invoke() {
    return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(ZconAttendeeState.Companion.serializer());
  }

  public LazyProviderG1(int i) {}

}
