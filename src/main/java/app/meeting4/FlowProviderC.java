package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowProviderC {
   public FlowProviderC() {
   }

   /**
    * Returns the shared serializer singleton for ConferenceModuleInfo.
    */
   public final KSerializer<ConferenceModuleInfo> getFlow() {
      return RemoveUserResponseSerializer.INSTANCE;
   }

   public FlowProviderC(int i) {
   }
}
