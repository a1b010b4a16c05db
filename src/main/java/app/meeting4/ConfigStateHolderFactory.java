/*
 * Hands out the shared CoHostsDetailsResponseSerializer instance as the KSerializer for
 * CoHostsDetails; each call returns that same object.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ConfigStateHolderFactory {
   public ConfigStateHolderFactory() {}

   public final KSerializer<CoHostsDetails> configStateFlow() {
      return CoHostsDetailsResponseSerializer.INSTANCE;
   }

   public ConfigStateHolderFactory(int i) {}
}
