package app.meeting4;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns MeetingEvent.Companion.serializer() each time it is called.
 */
public final class ProviderSupplierB implements Function0 {
    public ProviderSupplierB() {}

    @Override
    public final Object invoke() {
        return MeetingEvent.Companion.serializer();
    }

    /**
     * The int argument is ignored.
     */
    public ProviderSupplierB(int i) {}
}
