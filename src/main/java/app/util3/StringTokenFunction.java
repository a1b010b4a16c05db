/*
 * Casts its argument to String and returns the result of
 * MeetingDetailsFetcher.MeetingApiCompanion.parseToken for that string.
 */
package app.util3;

import kotlin.jvm.functions.Function1;

public final class StringTokenFunction implements Function1 {
    public StringTokenFunction() {}

    @Override
    public final Object invoke(Object p0) {
        return MeetingDetailsFetcher.MeetingApiCompanion.parseToken((String)p0);
    }

    public StringTokenFunction(int i) {}
}
