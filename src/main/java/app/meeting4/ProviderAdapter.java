/*
 * Function0 that returns whatever SpotLightStatusMessage.lazySerializer gives on each call; the
 * int constructor ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class ProviderAdapter implements Function0 {
    public ProviderAdapter() {}

    @Override
    public final Object invoke() {
        return SpotLightStatusMessage.lazySerializer();
    }

    public ProviderAdapter(int i) {}
}
