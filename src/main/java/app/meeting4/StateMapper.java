package app.meeting4;

import kotlin.jvm.functions.Function1;

import rtc.EncodingWrapper;

/**
 * Function1 adapter that turns an EncodingWrapper value into the text returned by
 * UpStreamConnection.describeEncoding.
 */
public final class StateMapper implements Function1 {
    public StateMapper() {
    }

    @Override
    public final Object invoke(Object o) {
        EncodingWrapper codecParams = (EncodingWrapper) o;
        return UpStreamConnection.describeEncoding(codecParams);
    }

    public StateMapper(int i) {
    }
}
