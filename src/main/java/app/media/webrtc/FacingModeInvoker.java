/*
 * Function object that, given a ConnectionConfig, calls UserMedia.applyVideoConfig with the facing
 * mode and dimension settings captured at construction, then returns Unit.
 */
package app.media.webrtc;

import app.net.Dimensions;
import com.zoho.rtcp_core.connection.FacingMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FacingModeInvoker implements Function1 {

    public final FacingMode facingMode;
    public final Dimensions settings;

    public FacingModeInvoker(FacingMode facingMode, Dimensions settings) {
        this.facingMode = facingMode;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object config) {
        // Any argument that is not a ConnectionConfig throws ClassCastException here.
        UserMedia.applyVideoConfig(this.facingMode, this.settings, (ConnectionConfig) config);
        return Unit.INSTANCE;
    }
}
