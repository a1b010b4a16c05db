/*
 * Lazily supplies the ConferenceActionMessage3 serializer from its companion object, fetching it
 * anew on each invoke call.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
   public DefaultValueSupplier() {}

   @Override
   public final Object invoke() {
      return ConferenceActionMessage3.Companion.serializer();
   }

   public DefaultValueSupplier(int i) {}
}
