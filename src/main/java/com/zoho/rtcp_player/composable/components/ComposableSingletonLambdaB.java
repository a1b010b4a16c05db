/*
 * Function3 that casts its arguments to a7_2, Composer and Integer and passes them to
 * ComposableSingletons$VerticalSliderKt.lambdaFirst, returning whatever it returns.
 */
package com.zoho.rtcp_player.composable.components;

import androidx.compose.material3.a7_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletonLambdaB implements Function3 {

    public ComposableSingletonLambdaB() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each cast throws ClassCastException on a mismatched argument type.
        return ComposableSingletons$VerticalSliderKt.lambdaFirst((a7_2) obj, (Composer) obj2, ((Integer) obj3));
    }

    public ComposableSingletonLambdaB(int i) {
    }
}
