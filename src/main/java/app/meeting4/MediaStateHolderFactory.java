/*
 * Supplies the HandleShareRequestSerializer singleton as the KSerializer for UserActionLog each
 * time mediaStateFlow is called.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class MediaStateHolderFactory {
   public MediaStateHolderFactory() {}

   public final KSerializer<UserActionLog> mediaStateFlow() {
      return HandleShareRequestSerializer.INSTANCE;
   }

   public MediaStateHolderFactory(int i) {}
}
