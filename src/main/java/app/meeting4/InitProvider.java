/*
 * Function0 that returns ConferenceDetails.createDefault() on each call; the int constructor
 * ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class InitProvider implements Function0 {
    public InitProvider() {
    }

    @Override
    public final Object invoke() {
        return ConferenceDetails.createDefault();
    }

    public InitProvider(int i) {
    }
}
