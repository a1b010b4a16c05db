/*
 * Exposes InSessionScreenKt.noEnterTransition as a one-argument function, returning the callee's
 * result unchanged.
 */
package app.autojoin;

import androidx.compose.animation.AnimatedContentTransitionScope;

import com.zoho.meeting.sdk.android.meeting.presentation.InSessionScreenKt;

import kotlin.jvm.functions.Function1;

public final class MeetingA1Adapter implements Function1 {
    public MeetingA1Adapter() {}

    @Override
    public final Object invoke(Object scope) {
        // A non-null argument that is not an AnimatedContentTransitionScope throws
        // ClassCastException.
        return InSessionScreenKt.noEnterTransition((AnimatedContentTransitionScope)scope);
    }
}
