/*
 * getConnectionStateProvider returns ScreenShareUpstreamSerializer.INSTANCE. The int constructor
 * ignores its argument.
 */
package app.meeting4;

public final class ConnectionStateHolder2 {
    public ConnectionStateHolder2() {
    }

    public final kotlinx.serialization.KSerializer getConnectionStateProvider() {
        return ScreenShareUpstreamSerializer.INSTANCE;
    }

    public ConnectionStateHolder2(int marker) {
    }
}
