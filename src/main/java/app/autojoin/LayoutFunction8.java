/*
 * A one-argument function value that casts to the Compose animation type l_2 and returns
 * InSessionScreenKt.enterTransitionHold's result; wrong types throw ClassCastException.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.InSessionScreenKt;

import kotlin.jvm.functions.Function1;

public final class LayoutFunction8 implements Function1 {
    public LayoutFunction8() {}

    @Override
    public final Object invoke(Object o) {
        return InSessionScreenKt.enterTransitionHold((androidx.compose.animation.l_2) o);
    }

    // The int argument is not used.
    public LayoutFunction8(int i) {}
}
