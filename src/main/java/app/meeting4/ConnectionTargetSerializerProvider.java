/*
 * Fetches the ConnectionTarget serializer from its Companion on each call instead of keeping one
 * itself.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class ConnectionTargetSerializerProvider {
    public ConnectionTargetSerializerProvider() {}

    public final KSerializer<ConnectionTarget> provideSerializer() {
        return ConnectionTarget.Companion.serializer();
    }

    public ConnectionTargetSerializerProvider(int i) {}
}
