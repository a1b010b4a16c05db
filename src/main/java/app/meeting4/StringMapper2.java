/*
 * Function1 that casts its argument to String and returns UpStreamConnection.trimLine of it;
 * non-strings throw ClassCastException.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class StringMapper2 implements Function1 {
    public StringMapper2() {
    }

    @Override
    public final Object invoke(Object o) {
        String receiver = (String) o;
        return UpStreamConnection.trimLine(receiver);
    }

    public StringMapper2(int i) {
    }
}
