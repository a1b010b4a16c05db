/*
 * Function0 that returns MeetingDetails2's companion serializer on every call; neither constructor
 * keeps any state.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class DefaultIdFactory implements Function0 {
    public DefaultIdFactory() {}

    @Override
    public final Object invoke() {
        return MeetingDetails2.Companion.serializer();
    }

    public DefaultIdFactory(int i) {}
}
