/*
 * Acts as a no-argument Kotlin function whose every invoke calls
 * Organization.entityStateSerializer() and returns that result unchanged.
 */
package app.organization;

import kotlin.jvm.functions.Function0;

public final class PurchaseLookup implements Function0 {
    public PurchaseLookup() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Organization.entityStateSerializer();
    }

    public PurchaseLookup(int ignored) {
    }
}
