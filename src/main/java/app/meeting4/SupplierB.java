/*
 * Function0 that returns the serializer from MeetingConnectionInfo's companion; the int
 * constructor ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class SupplierB implements Function0 {
    public SupplierB() {}

    @Override
    public final Object invoke() {
        return MeetingConnectionInfo.Companion.serializer();
    }

    public SupplierB(int i) {}
}
