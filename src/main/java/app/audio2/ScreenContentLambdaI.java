package app.audio2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * Compose slot lambda that renders the deny button; the arguments are cast straight through to
 * PermissionButtons.denyButtonLambda.
 */
public final class ScreenContentLambdaI implements Function3 {
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return PermissionButtons.INSTANCE.getDenyButtonLambda().invoke((RowScope) scope, (Composer) composer, (Integer) changed);
    }
}
