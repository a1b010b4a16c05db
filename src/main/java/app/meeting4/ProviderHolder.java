/*
 * Returns HandleUpdateGlobalPinResponseSerializer.INSTANCE as the MeetingEvent serializer; the int
 * constructor does nothing.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ProviderHolder {
    public ProviderHolder() {
    }

    public final KSerializer<MeetingEvent> getProvider() {
        return HandleUpdateGlobalPinResponseSerializer.INSTANCE;
    }

    public ProviderHolder(int i) {
    }
}
