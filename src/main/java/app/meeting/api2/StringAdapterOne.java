/*
 * One-argument function that casts its argument to String, calls
 * AndroidApplication.disconnectClient and returns that result.
 */
package app.meeting.api2;

import kotlin.jvm.functions.Function1;

public final class StringAdapterOne implements Function1 {
    public StringAdapterOne() {}

    @Override
    public final Object invoke(Object arg) {
        return AndroidApplication.disconnectClient((String) arg);
    }

    public StringAdapterOne(int i) {}
}
