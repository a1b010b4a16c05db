/*
 * Function0 that returns MeetingConfig.defaultConfig() on each call; the int constructor adds
 * nothing.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class DefaultProviderSupplier implements Function0 {
    public DefaultProviderSupplier() {}

    @Override
    public final Object invoke() {
        return MeetingConfig.defaultConfig();
    }

    public DefaultProviderSupplier(int i) {}
}
