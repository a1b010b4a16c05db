/*
 * getStates returns IceCandidateInfoSerializer.INSTANCE as the serializer for IceCandidateType
 * values.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class StateSourceHolder {
    public StateSourceHolder() {
    }

    public final KSerializer<IceCandidateType> getStates() {
        return IceCandidateInfoSerializer.INSTANCE;
    }

    public StateSourceHolder(int i) {
    }
}
