/*
 * A one-argument function value casting its argument to l_2 and returning what
 * InSessionScreenKt.exitTransitionFadeB gives; a non-l_2 argument throws ClassCastException.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.InSessionScreenKt;

import kotlin.jvm.functions.Function1;

public final class LayoutFunction4 implements Function1 {
    public LayoutFunction4() {}

    @Override
    public final Object invoke(Object o) {
        return InSessionScreenKt.exitTransitionFadeB((androidx.compose.animation.l_2) o);
    }

    // The int argument is not used.
    public LayoutFunction4(int i) {}
}
