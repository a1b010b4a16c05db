/*
 * Returns the serializer from ConferenceHostEvent's companion as its KSerializer; the int
 * constructor ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowHolderG {
    public FlowHolderG() {}

    public final KSerializer<ConferenceHostEvent> getFlow() {
        return ConferenceHostEvent.Companion.serializer();
    }

    public FlowHolderG(int i) {}
}
