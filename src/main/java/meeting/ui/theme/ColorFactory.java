package meeting.ui.theme;

import kotlin.jvm.functions.Function0;

public final class ColorFactory implements Function0 {
    public ColorFactory() {}

    @Override
    public final Object invoke() {
        // Each call returns the result of ColorsKt.getDefaultColors().
        return ColorsKt.getDefaultColors();
    }

    // The int argument is ignored.
    public ColorFactory(int i) {}
}
