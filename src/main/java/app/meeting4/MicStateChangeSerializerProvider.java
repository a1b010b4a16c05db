/*
 * provideFlow hands back the shared HandleSourceRemovedResponseSerializer instance, typed as the
 * KSerializer for MeetingSourceKey.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

public final class MicStateChangeSerializerProvider {
    public MicStateChangeSerializerProvider() {}

    public final KSerializer<MeetingSourceKey> provideFlow() {
        return HandleSourceRemovedResponseSerializer.INSTANCE;
    }

    public MicStateChangeSerializerProvider(int i) {}
}
