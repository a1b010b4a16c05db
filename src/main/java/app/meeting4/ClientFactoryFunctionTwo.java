/*
 * Zero-argument factory: each invoke returns whatever ConferenceDetails.longKeyMapSerializer()
 * produces, and the object holds no state.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class ClientFactoryFunctionTwo implements Function0 {
   public ClientFactoryFunctionTwo() {
   }

   @Override
   public final Object invoke() {
      return ConferenceDetails.longKeyMapSerializer();
   }

   public ClientFactoryFunctionTwo(int marker) {
   }
}
