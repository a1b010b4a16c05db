package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowProviderH {
   public FlowProviderH() {
   }

   /**
    * Returns the shared serializer singleton for IxvaLorInfo.
    */
   public final KSerializer<IxvaLorInfo> getFlow() {
      return PhoneAudioResponseSerializer.INSTANCE;
   }

   public FlowProviderH(int i) {
   }
}
