/*
 * Supplies AdditionalInfoSerializer2's shared instance as the KSerializer used for IceClosedState
 * values.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class IceClosedStateSerializerProvider {
    public IceClosedStateSerializerProvider() {}

    public final KSerializer<IceClosedState> provideSerializer() {
        return AdditionalInfoSerializer2.INSTANCE;
    }

    public IceClosedStateSerializerProvider(int i) {}
}
