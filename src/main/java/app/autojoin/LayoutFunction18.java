/*
 * Casts its argument to the Compose animation type l_2 and returns
 * InSessionScreenKt.exitTransitionHold's result; an argument that is not l_2 throws
 * ClassCastException.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.InSessionScreenKt;

import kotlin.jvm.functions.Function1;

public final class LayoutFunction18 implements Function1 {
    public LayoutFunction18() {}

    @Override
    public final Object invoke(Object o) {
        return InSessionScreenKt.exitTransitionHold((androidx.compose.animation.l_2) o);
    }

    // The int argument is not used.
    public LayoutFunction18(int i) {}
}
