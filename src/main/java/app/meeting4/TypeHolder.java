package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class TypeHolder {
    public TypeHolder() {}

    public TypeHolder(int i) {}

    /**
     * Returns the shared RtcpLog serializer.
     */
    public final KSerializer<RtcpLog> getTypeInfo() {
        return RtcpLogSerializer.INSTANCE;
    }
}
