/*
 * Supplies the serializer for ParticipantDetails: flow() always returns the shared
 * HandleUserInResponseSerializer.INSTANCE, and both constructors are empty.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Companion object.
 */
public final class ConferenceFlowProvider {

    public ConferenceFlowProvider() {}

    public final KSerializer<ParticipantDetails> flow() {
        return HandleUserInResponseSerializer.INSTANCE;
    }

    public ConferenceFlowProvider(int i) {}
}
