package com.zoho.rtcp_player.utils;

import kotlin.jvm.functions.Function1;

import n5.g0_2;

/**
 * The argument must be a g0_2, or the cast throws ClassCastException.
 */
public final class IgnoreDownMapper implements Function1 {
    public IgnoreDownMapper() {}

    @Override
    public final Object invoke(Object obj) {
        return ExtensionsKt.ignoreDown((g0_2) obj);
    }

    public IgnoreDownMapper(int i) {}
}
