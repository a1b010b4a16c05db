/*
 * Supplies the HandleNewSpeakerResponseSerializer singleton as the ConferenceActionEvent
 * serializer; the int constructor ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class CallStateFlowHolder {
    public CallStateFlowHolder() {}

    public final KSerializer<ConferenceActionEvent> provideFlow() {
        return HandleNewSpeakerResponseSerializer.INSTANCE;
    }

    public CallStateFlowHolder(int i) {}
}
