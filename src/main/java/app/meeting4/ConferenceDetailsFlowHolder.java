/*
 * Returns the ConferenceDetails companion serializer on each call; both constructors build the
 * same stateless holder, and the int is ignored.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ConferenceDetailsFlowHolder {
    public ConferenceDetailsFlowHolder() {}

    public final KSerializer<ConferenceDetails> provideFlow() {
        return ConferenceDetails.Companion.serializer();
    }

    public ConferenceDetailsFlowHolder(int i) {}
}
