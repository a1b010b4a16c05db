/*
 * Casts its single argument to the Compose animation type l_2 and returns what
 * InSessionScreenKt.enterTransitionSlideUp builds; an argument of another type fails with
 * ClassCastException.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.InSessionScreenKt;

import kotlin.jvm.functions.Function1;

public final class LayoutFunction10 implements Function1 {
    public LayoutFunction10() {}

    @Override
    public final Object invoke(Object o) {
        return InSessionScreenKt.enterTransitionSlideUp((androidx.compose.animation.l_2) o);
    }

    // The int argument is not used.
    public LayoutFunction10(int i) {}
}
