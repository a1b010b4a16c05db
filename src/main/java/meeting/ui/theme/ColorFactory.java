package meeting.ui.theme;

import kotlin.jvm.functions.Function0;

public final class ColorFactory implements Function0<ExtendedColors> {
    public ColorFactory() {}

    @Override
    public final ExtendedColors invoke() {
        // Each call returns the result of ThemeKt.createDefaultColors().
        return ThemeKt.createDefaultColors();
    }

    // The int argument is ignored.
    public ColorFactory(int i) {}
}
