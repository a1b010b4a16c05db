/*
 * Compose slot lambda that renders the settings button. It casts its scope, composer and
 * changed-flags arguments to RowScope, Composer and Integer and passes them straight to
 * PermissionButtons.settingsButtonLambda.
 */
package app.audio2;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ScreenContentLambdaH implements Function3 {
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return PermissionButtons.INSTANCE.getSettingsButtonLambda().invoke((RowScope) scope, (Composer) composer, (Integer) changed);
    }
}
