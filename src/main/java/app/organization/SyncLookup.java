/*
 * Acts as a no-argument Kotlin function whose every invoke calls OrganizationSettings.serializer()
 * and returns that result unchanged.
 */
package app.organization;

import kotlin.jvm.functions.Function0;

public final class SyncLookup implements Function0 {
    public SyncLookup() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return OrganizationSettings.serializer();
    }

    public SyncLookup(int ignored) {
    }
}
