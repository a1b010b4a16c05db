/*
 * Exposes InSessionScreenKt.exitTransitionFadeC as a one-argument function, returning the callee's
 * result unchanged.
 */
package app.autojoin;

import androidx.compose.animation.AnimatedContentTransitionScope;

import com.zoho.meeting.sdk.android.meeting.presentation.InSessionScreenKt;

import kotlin.jvm.functions.Function1;

public final class MeetingN2Adapter implements Function1 {
    public MeetingN2Adapter() {}

    @Override
    public final Object invoke(Object scope) {
        // A non-null argument that is not an AnimatedContentTransitionScope throws
        // ClassCastException.
        return InSessionScreenKt.exitTransitionFadeC((AnimatedContentTransitionScope)scope);
    }
}
