/*
 * Acts as a no-argument Kotlin function whose every invoke calls Organization.licenceSerializer()
 * and returns that result unchanged.
 */
package app.organization;

import kotlin.jvm.functions.Function0;

public final class RestoreLookup implements Function0 {
    public RestoreLookup() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Organization.licenceSerializer();
    }

    public RestoreLookup(int ignored) {
    }
}
