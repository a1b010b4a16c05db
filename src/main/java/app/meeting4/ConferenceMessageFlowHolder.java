/*
 * Hands out the ConferenceActionMessage6 companion serializer; it holds no state, and the int
 * constructor ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ConferenceMessageFlowHolder {
    public ConferenceMessageFlowHolder() {}

    public final KSerializer<ConferenceActionMessage6> provideFlow() {
        return ConferenceActionMessage6.Companion.serializer();
    }

    public ConferenceMessageFlowHolder(int i) {}
}
