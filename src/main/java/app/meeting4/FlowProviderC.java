/*
 * Returns ConferenceModuleInfo's serializer from its companion object, typed as KSerializer of
 * ConferenceModuleInfo.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowProviderC {
   public FlowProviderC() {
   }

   public final KSerializer<ConferenceModuleInfo> getFlow() {
      return ConferenceModuleInfo.Companion.serializer();
   }

   public FlowProviderC(int i) {
   }
}
