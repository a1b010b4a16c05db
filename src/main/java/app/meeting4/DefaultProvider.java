/*
 * Function0 that returns ConferenceInfo.createDefault() on each call; the int constructor ignores
 * its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class DefaultProvider implements Function0 {
    public DefaultProvider() {
    }

    @Override
    public final Object invoke() {
        return ConferenceInfo.createDefault();
    }

    public DefaultProvider(int i) {
    }
}
