/*
 * Returns the ConferenceInfo serializer from its companion object, looked up again on every call
 * to sessionStateFlow.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class SessionStateHolderFactory {
   public SessionStateHolderFactory() {}

   public final KSerializer<ConferenceInfo> sessionStateFlow() {
      return ConferenceInfo.Companion.serializer();
   }

   public SessionStateHolderFactory(int i) {}
}
