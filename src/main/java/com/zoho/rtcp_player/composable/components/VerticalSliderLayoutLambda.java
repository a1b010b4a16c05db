/*
 * Function3 that casts its three arguments to r0_2, p0_2 and b_2 and forwards them to
 * VerticalSliderKt.measureLayout, returning its result.
 */
package com.zoho.rtcp_player.composable.components;

import androidx.compose.ui.layout.p0_2;
import androidx.compose.ui.layout.r0_2;

import kotlin.jvm.functions.Function3;

import s6.b_2;

public final class VerticalSliderLayoutLambda implements Function3 {

    public VerticalSliderLayoutLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {

        // The casts throw on arguments of the wrong type.
        return VerticalSliderKt.measureLayout((r0_2) obj, (p0_2) obj2, (b_2) obj3);
    }

    public VerticalSliderLayoutLambda(int i) {
    }
}
