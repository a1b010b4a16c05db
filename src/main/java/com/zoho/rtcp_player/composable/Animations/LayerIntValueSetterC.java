package com.zoho.rtcp_player.composable.Animations;

import kotlin.Unit;
import k2.k1_2;

import kotlin.jvm.functions.Function1;

/**
 * Same shape as the other setters, with a separate captured value.
 */
public final class LayerIntValueSetterC implements Function1 {

    public final int value;

    public LayerIntValueSetterC(int i) {
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ((k1_2.b_2) obj).a = this.value;
        return Unit.INSTANCE;
    }
}
