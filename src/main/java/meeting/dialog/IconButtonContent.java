/*
 * Function object that casts its three arguments and forwards them to
 * DialogComposables.iconButtonContent, returning that call's result.
 */
package meeting.dialog;

import androidx.compose.foundation.layout.z2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class IconButtonContent implements Function3 {
    public IconButtonContent() {}

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return DialogComposables.iconButtonContent((z2_2) scope, (Composer) composer, (Integer) changed);
    }

    public IconButtonContent(int i) {}
}
