package app.meeting4;

import ug0.KSerializer;

public final class SettingsFlowHolder {
   public SettingsFlowHolder() {
   }

   /**
    * Returns the shared serializer instance for this type.
    */
   public final KSerializer<AudioUpstreamType> getFlow() {
      return AudioUpstreamInfoSerializer.instance;
   }

   public SettingsFlowHolder(int marker) {
   }
}
