package com.zoho.rtcp_player.composable.components;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VerticalSliderDrawLambda implements Function1 {

    public VerticalSliderDrawLambda() {
    }


    @Override
    public final Object invoke(Object obj) {
        // Forwards to configureGraphicsLayer; the argument must be a GraphicsLayerScope or the cast throws.
        VerticalSliderKt.configureGraphicsLayer((GraphicsLayerScope) obj);
        return Unit.INSTANCE;
    }

    public VerticalSliderDrawLambda(int i) {
    }
}
