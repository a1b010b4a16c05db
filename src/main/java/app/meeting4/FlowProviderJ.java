/*
 * Exposes DownStreamOfferResponseSerializer.INSTANCE as the KSerializer used for
 * StreamSetupDetails values.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowProviderJ {
   public FlowProviderJ() {
   }

   public final KSerializer<StreamSetupDetails> getFlow() {
      return DownStreamOfferResponseSerializer.INSTANCE;
   }

   public FlowProviderJ(int i) {
   }
}
