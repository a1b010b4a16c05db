/*
 * Three-argument function that casts its arguments to a7_2, Composer and Integer and forwards them
 * to ComposableSingletons$VerticalSliderKt.instance, returning its result.
 */
package com.zoho.rtcp_player.composable.components;

import androidx.compose.material3.a7_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletonLambdaA implements Function3 {

    public ComposableSingletonLambdaA() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {

        // An argument of the wrong type throws ClassCastException.
        return ComposableSingletons$VerticalSliderKt.instance((a7_2) obj, (Composer) obj2, ((Integer) obj3));
    }

    public ComposableSingletonLambdaA(int i) {
    }
}
