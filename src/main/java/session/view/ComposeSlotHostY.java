/*
 * Adapts a three-argument function call to InSessionBottomSheetComposables.sheetItemContent,
 * casting the first argument to z2_2 and the second to Composer, and returning that call's result.
 */
package session.view;

import androidx.compose.foundation.layout.z2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ComposeSlotHostY implements Function3 {
    public ComposeSlotHostY() {}

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        z2_2 scope = (z2_2) obj;
        Composer composer = (Composer) obj2;
        // Unboxing the third argument means a null there throws NullPointerException before the
        // target runs.
        int intValue = ((Integer) obj3).intValue();
        return InSessionBottomSheetComposables.sheetItemContent(scope, composer, intValue);
    }

    public ComposeSlotHostY(int i) {}
}
