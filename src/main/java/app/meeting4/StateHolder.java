/*
 * Returns the companion serializer for MeetingAccessInfo on each call; the int constructor does
 * nothing.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class StateHolder {
    public StateHolder() {
    }

    public final KSerializer<MeetingAccessInfo> getStateFlow() {
        return MeetingAccessInfo.Companion.serializer();
    }

    public StateHolder(int i) {
    }
}
