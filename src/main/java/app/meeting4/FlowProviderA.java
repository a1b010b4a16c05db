/*
 * Returns the KSerializer for VideoUpstreamCategory, taken from its companion's serializer() call.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowProviderA {
   public FlowProviderA() {
   }

   public final KSerializer<VideoUpstreamCategory> getFlow() {
      return VideoUpstreamCategory.Companion.serializer();
   }

   public FlowProviderA(int i) {
   }
}
