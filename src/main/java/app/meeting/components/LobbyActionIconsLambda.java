/*
 * Adapts CallControlSingletons.lobbyActionIcons to Function2 by casting the two arguments to
 * Composer and Integer and returning the call's result; the int constructor ignores its argument.
 */
package app.meeting.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

@SuppressWarnings("ALL")
public final class LobbyActionIconsLambda implements Function2 {
    public LobbyActionIconsLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return CallControlSingletons.lobbyActionIcons((Composer) obj, (Integer) obj2);
    }

    public LobbyActionIconsLambda(int i) {
    }
}
