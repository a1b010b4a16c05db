/*
 * Forwards its argument, cast to the Compose animation type l_2, to
 * InSessionScreenKt.exitTransitionSlideLeft and returns that result; a wrong argument type throws
 * ClassCastException.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.InSessionScreenKt;

import kotlin.jvm.functions.Function1;

public final class LayoutFunction12 implements Function1 {
    public LayoutFunction12() {}

    @Override
    public final Object invoke(Object o) {
        return InSessionScreenKt.exitTransitionSlideLeft((androidx.compose.animation.l_2) o);
    }

    // The int argument is not used.
    public LayoutFunction12(int i) {}
}
