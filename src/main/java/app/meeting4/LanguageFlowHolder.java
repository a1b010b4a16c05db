/*
 * getFlow returns DeviceInfo's companion serializer, typed as the KSerializer for DeviceInfo;
 * instances hold no state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class LanguageFlowHolder {
   public LanguageFlowHolder() {
   }

   public final KSerializer<DeviceInfo> getFlow() {
      return DeviceInfo.Companion.serializer();
   }

   public LanguageFlowHolder(int marker) {
   }
}
