package com.zoho.rtcp_player.composable.components;

import androidx.compose.ui.graphics.d3_2;

import kotlin.jvm.functions.Function1;

public final class VerticalSliderDrawLambda implements Function1 {

    public VerticalSliderDrawLambda() {
    }


    @Override
    public final Object invoke(Object obj) {
        // Forwards to configureGraphicsLayer; the argument must be a d3_2 or the cast throws.
        return VerticalSliderKt.configureGraphicsLayer((d3_2) obj);
    }

    public VerticalSliderDrawLambda(int i) {
    }
}
