/*
 * Adapts ConferenceInfo.stringToListMapSerializer to a Function0 and returns its result on each
 * invoke. The int constructor ignores its argument.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class DefaultProvider2 implements Function0 {
    public DefaultProvider2() {}

    public DefaultProvider2(int i) {}

    @Override
    public final Object invoke() {
        return ConferenceInfo.stringToListMapSerializer();
    }
}
