/*
 * Casts its single argument to String and returns MeetingApiCompanion.buildUrl's result for it; a
 * non-String throws ClassCastException.
 */
package app.util3;

import kotlin.jvm.functions.Function1;

public final class BuildUrlFunction implements Function1 {
    public BuildUrlFunction() {}

    @Override
    public final Object invoke(Object p0) {
        return MeetingDetailsFetcher.MeetingApiCompanion.buildUrl((String)p0);
    }

    public BuildUrlFunction(int i) {}
}
