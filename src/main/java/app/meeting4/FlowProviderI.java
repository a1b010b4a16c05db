/*
 * Exposes ErrorResponseSerializer.INSTANCE as the KSerializer used for ErrorResponse values.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowProviderI {
   public FlowProviderI() {
   }

   public final KSerializer<ErrorResponse> getFlow() {
      return ErrorResponseSerializer.INSTANCE;
   }

   public FlowProviderI(int i) {
   }
}
