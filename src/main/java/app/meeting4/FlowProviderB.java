/*
 * Hands out IceGatheringCompleteInfoSerializer.INSTANCE as the KSerializer for
 * IceGatheringCompleteState values.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowProviderB {
   public FlowProviderB() {
   }

   public final KSerializer<IceGatheringCompleteState> getFlow() {
      return IceGatheringCompleteInfoSerializer.INSTANCE;
   }

   public FlowProviderB(int i) {
   }
}
