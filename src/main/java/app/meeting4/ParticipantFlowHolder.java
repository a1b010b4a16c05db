/*
 * Both constructors do nothing; getParticipantFlow returns whatever
 * MemberInfo.Companion.serializer() gives, typed as KSerializer for MemberInfo.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * Supplies the serializer for MemberInfo.
 */
public final class ParticipantFlowHolder {
    public ParticipantFlowHolder() {}

    public final KSerializer<MemberInfo> getParticipantFlow() {

        return MemberInfo.Companion.serializer();

    }

    public ParticipantFlowHolder(int i) {}

}
