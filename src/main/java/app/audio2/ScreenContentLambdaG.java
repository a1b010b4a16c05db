package app.audio2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

/**
 * Compose slot lambda that renders the allow button; the arguments are cast straight through to
 * PermissionButtons.allowButtonLambda.
 */
public final class ScreenContentLambdaG implements Function3 {
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return PermissionButtons.INSTANCE.getAllowButtonLambda().invoke((RowScope) scope, (Composer) composer, (Integer) changed);
    }
}
