/*
 * getFlow returns AdditionalInfo2Serializer.INSTANCE, typed as a KSerializer of
 * RequestStateFailed; instances keep no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class CallStatsFlowHolder {
   public CallStatsFlowHolder() {
   }

   public final KSerializer<RequestStateFailed> getFlow() {
      return AdditionalInfo2Serializer.INSTANCE;
   }

   public CallStatsFlowHolder(int marker) {
   }
}
