/*
 * Function0 that returns the serializer from UserConferenceInfo's companion; the int constructor
 * ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class SupplierD implements Function0 {
    public SupplierD() {}

    @Override
    public final Object invoke() {
        return UserConferenceInfo.Companion.serializer();
    }

    public SupplierD(int i) {}
}
