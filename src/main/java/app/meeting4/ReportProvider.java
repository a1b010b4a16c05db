/*
 * Its serializer() returns the one shared AVStatusResponseSerializer instance, so MuteState values
 * always encode and decode the same way.
 */
package app.meeting4;

import kotlinx.serialization.KSerializer;

/**
 * MuteState's companion: hands out its serializer.
 */
public final class ReportProvider {
    public ReportProvider() {}

    public final KSerializer<MuteState> serializer() {
        return AVStatusResponseSerializer.INSTANCE;
    }

    public ReportProvider(int i) {}
}
