/*
 * Returns the HandleNewUserCreationResponseSerializer singleton as the ParticipantsPayload
 * serializer; the int constructor ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ParticipantsFlowHolder {
    public ParticipantsFlowHolder() {}

    public final KSerializer<ParticipantsPayload> provideFlow() {
        return HandleNewUserCreationResponseSerializer.INSTANCE;
    }

    public ParticipantsFlowHolder(int i) {}
}
