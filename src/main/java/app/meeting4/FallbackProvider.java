/*
 * Adapts ConferenceInfo.stringKeyMapSerializer to a Function0 and returns its result on each
 * invoke. The int constructor ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class FallbackProvider implements Function0 {
    public FallbackProvider() {}

    public FallbackProvider(int i) {}

    @Override
    public final Object invoke() {
        return ConferenceInfo.stringKeyMapSerializer();
    }
}
