/*
 * Returns the shared ConferenceEndResponseSerializer instance as the KSerializer for
 * ConferenceEndEvent; the int constructor ignores its argument.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class FlowHolderC {
    public FlowHolderC() {}

    public final KSerializer<ConferenceEndEvent> getFlow() {
        return ConferenceEndResponseSerializer.INSTANCE;
    }

    public FlowHolderC(int i) {}
}
