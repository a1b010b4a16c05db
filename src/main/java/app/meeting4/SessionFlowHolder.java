/*
 * Returns the HandleApprovedShareRequestResponseSerializer singleton as the ConferenceActionEvent2
 * serializer; the int constructor ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class SessionFlowHolder {
    public SessionFlowHolder() {}

    public final KSerializer<ConferenceActionEvent2> provideFlow() {
        return HandleApprovedShareRequestResponseSerializer.INSTANCE;
    }

    public SessionFlowHolder(int i) {}
}
