package com.zoho.rtcp_player.utils;

import kotlin.jvm.functions.Function0;

/**
 * Calls ExtensionsKt.alwaysFalse for its effect, then returns Boolean.FALSE regardless.
 */
public final class ExtensionsFalseAction implements Function0 {
    public ExtensionsFalseAction() {}

    @Override
    public final Object invoke() {
        ExtensionsKt.alwaysFalse();
        return Boolean.FALSE;
    }

    public ExtensionsFalseAction(int i) {}
}
