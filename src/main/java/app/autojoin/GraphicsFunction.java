/*
 * A one-argument function value that casts its argument to the Compose graphics type d3_2 and
 * returns what ReconnectingLoaderKt.applyRotation produces for it.
 */
package app.autojoin;

import kotlin.jvm.functions.Function1;

public final class GraphicsFunction implements Function1 {
    public GraphicsFunction() {}

    @Override
    public final Object invoke(Object o) {
        return ReconnectingLoaderKt.applyRotation((androidx.compose.ui.graphics.d3_2) o);
    }

    // The int argument is not used.
    public GraphicsFunction(int i) {}
}
