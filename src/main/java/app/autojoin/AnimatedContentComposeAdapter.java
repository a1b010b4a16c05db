/*
 * Adapts SelfScreenShareViewContent to a four-argument function: it casts scope, connection state,
 * composer and change flags to their types, calls it, and returns Unit.
 */
package app.autojoin;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import meeting.ConnectionState2;

public final class AnimatedContentComposeAdapter implements Function4 {
    public AnimatedContentComposeAdapter() {}

    @Override
    public final Object invoke(Object scope, Object state, Object composer, Object changed) {
        // Arguments of the wrong type throw ClassCastException here.
        SelfScreenShareViewSingletons.SelfScreenShareViewContent(((AnimatedContentScope)scope), ((ConnectionState2)state), ((Composer)composer), ((Integer)changed));
        return Unit.INSTANCE;
    }
}
