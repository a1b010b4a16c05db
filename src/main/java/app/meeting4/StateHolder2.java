package app.meeting4;

import ug0.KSerializer;

public final class StateHolder2 {
    public StateHolder2() {}

    public StateHolder2(int i) {}

    /**
     * Returns the shared HandleModifiedCoHostsResponse serializer.
     */
    public final KSerializer<HandleModifiedCoHostsResponse> getDefaults() {
        return HandleModifiedCoHostsResponseSerializer.INSTANCE;
    }
}
