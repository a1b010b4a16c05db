/*
 * Function0 that forwards each call to ConferenceInfo.defaultVersion and returns its result; it
 * holds no state.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class VersionFactory implements Function0 {
    public VersionFactory() {}

    @Override
    public final Object invoke() {
        return ConferenceInfo.defaultVersion();
    }

    public VersionFactory(int i) {}
}
