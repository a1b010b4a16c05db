/*
 * Zero-argument factory: each invoke returns whatever ConferenceDetails.stringListSerializerBeta()
 * produces, and the object holds no state.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class ClientFactoryFunction implements Function0 {
   public ClientFactoryFunction() {
   }

   @Override
   public final Object invoke() {
      return ConferenceDetails.stringListSerializerBeta();
   }

   public ClientFactoryFunction(int marker) {
   }
}
