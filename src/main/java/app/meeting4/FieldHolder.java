/*
 * Supplies HandleParticipantLimitExceededResponseSerializer.INSTANCE as the KSerializer for
 * MeetingActionMessage2. Neither constructor keeps any state.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FieldHolder {
    public FieldHolder() {}

    public FieldHolder(int i) {}

    public final KSerializer<MeetingActionMessage2> getFieldKeys() {
        return HandleParticipantLimitExceededResponseSerializer.INSTANCE;
    }
}
