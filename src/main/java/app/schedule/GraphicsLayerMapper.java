/*
 * A one-argument function that casts its argument to d3_2 and returns what
 * ScheduleUiUtils.applyGraphicsLayer gives for it.
 */
package app.schedule;

import androidx.compose.ui.graphics.d3_2;

import kotlin.jvm.functions.Function1;

public final class GraphicsLayerMapper implements Function1 {
    public GraphicsLayerMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ScheduleUiUtils.applyGraphicsLayer((d3_2) obj);
    }

    public GraphicsLayerMapper(int i) {
    }
}
