/*
 * One-argument function that casts its argument to String and returns
 * AndroidApplication.hasClient's result for it.
 */
package app.meeting.api2;

import kotlin.jvm.functions.Function1;

public final class StringAdapterTwo implements Function1 {
    public StringAdapterTwo() {}

    @Override
    public final Object invoke(Object arg) {
        return AndroidApplication.hasClient((String) arg);
    }

    public StringAdapterTwo(int i) {}
}
