package app.meeting4;

import kotlin.jvm.functions.Function1;

import app.media.webrtc.x0_2;

/**
 * Function1 adapter that turns an x0_2 value into the text returned by
 * UpStreamConnection.describeEncoding.
 */
public final class StateMapper implements Function1 {
    public StateMapper() {
    }

    @Override
    public final Object invoke(Object o) {
        x0_2 codecParams = (x0_2) o;
        return UpStreamConnection.describeEncoding(codecParams);
    }

    public StateMapper(int i) {
    }
}
