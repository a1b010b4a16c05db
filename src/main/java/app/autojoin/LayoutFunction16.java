/*
 * A one-argument function value that casts its argument to CleanupScope and passes it to
 * InSessionScreenKt.registerSessionCleanup, returning that call's result; other types throw
 * ClassCastException.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.InSessionScreenKt;

import kotlin.jvm.functions.Function1;

import runtime.CleanupScope;

public final class LayoutFunction16 implements Function1 {
    public LayoutFunction16() {}

    @Override
    public final Object invoke(Object o) {
        return InSessionScreenKt.registerSessionCleanup((CleanupScope) o);
    }

    // The int argument is not used.
    public LayoutFunction16(int i) {}
}
