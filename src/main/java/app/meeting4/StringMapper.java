/*
 * Function1 that casts its argument to String and returns WmsHttpClient.isAccessHeader for it; a
 * non-string fails with ClassCastException.
 */
package app.meeting4;

import kotlin.jvm.functions.Function1;

public final class StringMapper implements Function1 {

    public StringMapper() {}

    @Override
    public final Object invoke(Object obj) {
        String header = (String) obj;
        return WmsHttpClient.isAccessHeader(header);
    }

    public StringMapper(int i) {}
}
