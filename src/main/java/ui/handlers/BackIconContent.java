/*
 * Stateless Function2 that casts its arguments to a Composer and an int changed mask, then draws
 * the back icon through ToolbarComponents.drawBackIcon.
 */
package ui.handlers;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BackIconContent implements Function2 {
    public BackIconContent() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ToolbarComponents.drawBackIcon((Composer) obj, ((Integer) obj2).intValue());
    }

    public BackIconContent(int i) {
    }
}
