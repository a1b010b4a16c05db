package com.zoho.rtcp_player.utils;

import kotlin.jvm.functions.Function1;

import n5.g0_2;

/**
 * The argument must be a g0_2; any other type throws ClassCastException.
 */
public final class IgnorePointerChangeMapper implements Function1 {
    public IgnorePointerChangeMapper() {}

    @Override
    public final Object invoke(Object obj) {
        return ExtensionsKt.ignorePointerChange((g0_2) obj);
    }

    public IgnorePointerChangeMapper(int i) {}
}
