/*
 * Supplier that calls MeetingPayload.createSerializer on every invoke; the int constructor ignores
 * its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class DefaultFactory implements Function0 {
    public DefaultFactory() {
    }

    @Override
    public final Object invoke() {
        return MeetingPayload.createSerializer();
    }

    public DefaultFactory(int i) {
    }
}
