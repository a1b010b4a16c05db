/*
 * Exposes AVStatusResponseSerializer.INSTANCE as the KSerializer used for MuteState values.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowProviderD {
   public FlowProviderD() {
   }

   public final KSerializer<MuteState> getFlow() {
      return AVStatusResponseSerializer.INSTANCE;
   }

   public FlowProviderD(int i) {
   }
}
