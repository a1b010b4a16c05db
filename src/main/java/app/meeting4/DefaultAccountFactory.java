/*
 * Function0 that returns the serializer from ConferenceActionRequest's companion each time it is
 * invoked; the int constructor ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class DefaultAccountFactory implements Function0 {
    public DefaultAccountFactory() {}

    @Override
    public final Object invoke() {
        return ConferenceActionRequest.Companion.serializer();
    }

    public DefaultAccountFactory(int i) {}
}
