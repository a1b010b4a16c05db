package com.zoho.rtcp_player.liveStreaming.presentation.ui.ExternalStreaming;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes each Float it receives into the held float state (the external stream's brightness
 * slider: { brightness.floatValue = it }), so slider changes update that shared state.
 */
public final class FloatSliderHandler implements Function1 {
    public final MutableFloatState sliderState;

    public FloatSliderHandler(MutableFloatState sliderState) {
        this.sliderState = sliderState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The Float is passed boxed, so a null reaches setValue as is; a non-Float fails the cast.
        this.sliderState.setValue((Float) obj);
        return Unit.INSTANCE;
    }
}
