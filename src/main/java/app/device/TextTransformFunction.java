/*
 * Function object that casts its single argument to String and returns what
 * MyApplication.ServerUrlSetter.setServerUrl returns for it; a non-String argument throws
 * ClassCastException.
 */
package app.device;

import com.zoho.meeting.MyApplication;

import kotlin.jvm.functions.Function1;

public final class TextTransformFunction implements Function1 {
    public TextTransformFunction() {
    }

    @Override
    public final Object invoke(Object p1) {
        return MyApplication.ServerUrlSetter.setServerUrl((String) p1);
    }

    // The argument is ignored.
    public TextTransformFunction(int ignored) {
    }
}
