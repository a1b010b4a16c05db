/*
 * A one-argument function value forwarding an l_2 argument to
 * InSessionScreenKt.defaultNavHostTransition and returning its result; a wrong type throws
 * ClassCastException.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.InSessionScreenKt;

import kotlin.jvm.functions.Function1;

public final class LayoutFunction6 implements Function1 {
    public LayoutFunction6() {}

    @Override
    public final Object invoke(Object o) {
        return InSessionScreenKt.defaultNavHostTransition((androidx.compose.animation.l_2) o);
    }

    // The int argument is not used.
    public LayoutFunction6(int i) {}
}
