/*
 * Supplier that reads isWmsEnabled from a fresh FeatureFlags snapshot on every invoke; the value
 * is not cached.
 */
package app.meeting.api2;

import kotlin.jvm.functions.Function0;

public final class DefaultThunk implements Function0 {
    public DefaultThunk() {}

    @Override
    public final Object invoke() {
        return app.session.FeatureFlags.INSTANCE.current().isWmsEnabled();
    }

    public DefaultThunk(int i) {}
}
