/*
 * Function object that passes a FieldTrialsConfig to WebRtc.configureFieldTrials and returns
 * whatever that call returns; the int constructor ignores its argument.
 */
package app.media.webrtc;

import com.zoho.rtcp_core.connection.WebRtc;

import kotlin.jvm.functions.Function1;

public final class WebRtcConnectFunction implements Function1 {

    public WebRtcConnectFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return WebRtc.configureFieldTrials((FieldTrialsConfig) obj);
    }

    public WebRtcConnectFunction(int i) {
    }
}
