/*
 * Keyframes configuration callback that keeps an int from its constructor and, when invoked,
 * writes it as the animation's duration in milliseconds.
 */
package com.zoho.rtcp_player.composable.Animations;

import kotlin.Unit;
import androidx.compose.animation.core.KeyframesSpec;

import kotlin.jvm.functions.Function1;

/**
 * A keyframes block that sets its duration (ReactionAnimation's keyframes { durationMillis = 1500 }).
 */
public final class LayerIntValueSetterA implements Function1 {

        public final int value;

        public LayerIntValueSetterA(int value) {
            this.value = value;
        }

        /**
         * The argument must be a KeyframesSpecConfig or the cast throws ClassCastException; Unit
         * is returned.
         */
        @Override
        public final Object invoke(Object config) {
            ((KeyframesSpec.KeyframesSpecConfig) config).setDurationMillis(this.value);
            return Unit.INSTANCE;
        }
    }
