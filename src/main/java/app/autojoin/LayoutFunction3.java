/*
 * Passes its argument, cast to the Compose animation type l_2, to
 * InSessionScreenKt.enterTransitionDefault and returns that result; other types throw
 * ClassCastException.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.InSessionScreenKt;

import kotlin.jvm.functions.Function1;

public final class LayoutFunction3 implements Function1 {
    public LayoutFunction3() {}

    @Override
    public final Object invoke(Object o) {
        return InSessionScreenKt.enterTransitionDefault((androidx.compose.animation.l_2) o);
    }

    // The int argument is not used.
    public LayoutFunction3(int i) {}
}
