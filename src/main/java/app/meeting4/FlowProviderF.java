/*
 * Exposes ClientTokenResponseSerializer.instance as the KSerializer used for ConferenceInfo2
 * values.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowProviderF {
   public FlowProviderF() {
   }

   public final KSerializer<ConferenceInfo2> getFlow() {
      return ClientTokenResponseSerializer.instance;
   }

   public FlowProviderF(int i) {
   }
}
