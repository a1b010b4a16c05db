/*
 * Supplies a Function0 that returns boxed Boolean.FALSE on every call and has no side effects.
 */
package com.zoho.rtcp_player.utils;

import kotlin.jvm.functions.Function0;

/**
 * booleanState's default value ({ false }).
 */
public final class ExtensionsFalseAction implements Function0 {
    public ExtensionsFalseAction() {}

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }

    public ExtensionsFalseAction(int i) {}
}
