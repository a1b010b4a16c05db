/*
 * Casts its single argument to d3_2 and returns the result of GraphicsLayerBlocks.resetLayer for
 * it; the int constructor ignores its argument.
 */
package app.meeting.components;

import androidx.compose.ui.graphics.d3_2;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("ALL")
public final class DrawScopeLambda implements Function1 {
    public DrawScopeLambda() {
    }

    @Override
    public final Object invoke(Object obj) {
        return GraphicsLayerBlocks.resetLayer((d3_2) obj);
    }

    public DrawScopeLambda(int i) {
    }
}
