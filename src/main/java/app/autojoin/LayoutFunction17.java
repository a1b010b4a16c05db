/*
 * A one-argument function value forwarding an l_2 animation argument to
 * InSessionScreenKt.enterTransitionGrow and returning what it builds; a wrong type throws
 * ClassCastException.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.InSessionScreenKt;

import kotlin.jvm.functions.Function1;

public final class LayoutFunction17 implements Function1 {
    public LayoutFunction17() {}

    @Override
    public final Object invoke(Object o) {
        return InSessionScreenKt.enterTransitionGrow((androidx.compose.animation.l_2) o);
    }

    // The int argument is not used.
    public LayoutFunction17(int i) {}
}
