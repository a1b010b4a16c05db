/*
 * Acts as a no-argument Kotlin function whose every invoke calls OrganizationMember.serializer()
 * and returns that result unchanged.
 */
package app.organization;

import kotlin.jvm.functions.Function0;

public final class ValidateLookup implements Function0 {
    public ValidateLookup() {
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return OrganizationMember.serializer();
    }

    public ValidateLookup(int ignored) {
    }
}
