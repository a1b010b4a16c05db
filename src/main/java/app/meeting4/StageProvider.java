/*
 * Function0 that returns LayoutMode.STAGE on every call; it holds no state, and the int
 * constructor ignores its argument.
 */
package app.meeting4;

import app.meeting3.LayoutMode;

import kotlin.jvm.functions.Function0;

public final class StageProvider implements Function0 {
    public StageProvider() {}

    @Override
    public final Object invoke() {
        return LayoutMode.STAGE;
    }

    public StageProvider(int i) {}
}
