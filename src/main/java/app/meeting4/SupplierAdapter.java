/*
 * Function0 that returns the serializer from ConferenceAction's companion; the int constructor
 * ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class SupplierAdapter implements Function0 {
    public SupplierAdapter() {}

    @Override
    public final Object invoke() {
        return ConferenceAction.Companion.serializer();
    }

    public SupplierAdapter(int i) {}
}
