/*
 * Function1 that casts its argument to d3_2 and returns applyNearOpaqueAlpha's result.
 */
package app.meeting.toolbar;

import androidx.compose.ui.graphics.d3_2;

import kotlin.jvm.functions.Function1;

public final class NearOpaqueAlphaLambda implements Function1 {
    public NearOpaqueAlphaLambda() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-d3_2 argument throws ClassCastException before applyNearOpaqueAlpha is reached.
        d3_2 layerScope = (d3_2) obj;
        return MeetingBottomToolBarKt.applyNearOpaqueAlpha(layerScope);
    }

    public NearOpaqueAlphaLambda(int i) {
    }
}
