/*
 * Exposes the RTCPLog companion's serializer through an instance getter. Neither constructor
 * stores anything, so every instance behaves the same.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class TypeHolder {
    public TypeHolder() {}

    public TypeHolder(int i) {}

    /**
     * Returns the shared RTCPLog serializer.
     */
    public final KSerializer<RTCPLog> getTypeInfo() {
        return RTCPLog.Companion.serializer();
    }
}
