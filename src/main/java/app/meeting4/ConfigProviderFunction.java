/*
 * Zero-argument provider: each invoke returns ConferenceActionEvent2.Companion.serializer(), and
 * the object itself holds no state.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class ConfigProviderFunction implements Function0 {
   public ConfigProviderFunction() {
   }

   @Override
   public final Object invoke() {
      return ConferenceActionEvent2.Companion.serializer();
   }

   public ConfigProviderFunction(int marker) {
   }
}
