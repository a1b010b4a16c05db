/*
 * Exposes ParticipantsPanel.buildContentTransform as a one-argument function, returning the
 * callee's result unchanged.
 */
package app.autojoin;

import androidx.compose.animation.AnimatedContentTransitionScope;

import com.zoho.meeting.sdk.android.meeting.presentation.ParticipantsPanel;

import kotlin.jvm.functions.Function1;

public final class ParticipantsFunction implements Function1 {
    public ParticipantsFunction() {}

    @Override
    public final Object invoke(Object scope) {
        // A non-null argument that is not an AnimatedContentTransitionScope throws
        // ClassCastException.
        return ParticipantsPanel.buildContentTransform((AnimatedContentTransitionScope)scope);
    }
}
