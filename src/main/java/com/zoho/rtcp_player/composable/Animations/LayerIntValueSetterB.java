/*
 * Keyframes configuration callback that holds an int and, on each invoke, sets it as the
 * KeyframesSpecConfig duration in milliseconds.
 */
package com.zoho.rtcp_player.composable.Animations;

import kotlin.Unit;
import androidx.compose.animation.core.KeyframesSpec;

import kotlin.jvm.functions.Function1;

public final class LayerIntValueSetterB implements Function1 {

    public final int value;

    public LayerIntValueSetterB(int value) {
        this.value = value;
    }

    /**
     * The cast throws unless it is given a KeyframesSpecConfig.
     */
    @Override
    public final Object invoke(Object config) {
        ((KeyframesSpec.KeyframesSpecConfig) config).setDurationMillis(this.value);
        return Unit.INSTANCE;
    }
}
