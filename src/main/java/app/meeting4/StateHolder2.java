/*
 * Supplies HandleModifiedCoHostsResponseSerializer.INSTANCE as the KSerializer for
 * HandleModifiedCoHostsResponse. Neither constructor stores anything.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class StateHolder2 {
    public StateHolder2() {}

    public StateHolder2(int i) {}

    public final KSerializer<HandleModifiedCoHostsResponse> getDefaults() {
        return HandleModifiedCoHostsResponseSerializer.INSTANCE;
    }
}
