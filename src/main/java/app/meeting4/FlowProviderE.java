/*
 * Hands out HandleDeniedShareRequestSerializer.INSTANCE as the KSerializer for
 * HandleDeniedShareRequestResponse values.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowProviderE {
   public FlowProviderE() {
   }

   public final KSerializer<HandleDeniedShareRequestResponse> getFlow() {
      return HandleDeniedShareRequestSerializer.INSTANCE;
   }

   public FlowProviderE(int i) {
   }
}
