package com.zoho.rtcp_player.composable.Animations;

import kotlin.Unit;
import k2.k1_2;

import kotlin.jvm.functions.Function1;

/**
 * Function that writes a fixed int into a k1_2.b_2 receiver.
 */
public final class LayerIntValueSetterA implements Function1 {

        public final int value;

        public LayerIntValueSetterA(int i) {
            this.value = i;
        }

        @Override
        public final Object invoke(Object obj) {
            ((k1_2.b_2) obj).a = this.value;
            return Unit.INSTANCE;
        }
    }
