package app.meeting4;

import ug0.KSerializer;

public final class VideoFlowHolder {
   public VideoFlowHolder() {
   }

   /**
    * Returns the shared serializer instance for this type.
    */
   public final KSerializer<ConferenceLayoutInfo> getFlow() {
      return HandleLayoutPreferenceResponseSerializer.INSTANCE;
   }

   public VideoFlowHolder(int marker) {
   }
}
