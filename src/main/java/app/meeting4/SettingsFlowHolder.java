/*
 * getFlow returns AudioUpstreamInfoSerializer.INSTANCE as the KSerializer for AudioUpstreamType;
 * instances hold no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class SettingsFlowHolder {
   public SettingsFlowHolder() {
   }

   public final KSerializer<AudioUpstreamType> getFlow() {
      return AudioUpstreamInfoSerializer.INSTANCE;
   }

   public SettingsFlowHolder(int marker) {
   }
}
