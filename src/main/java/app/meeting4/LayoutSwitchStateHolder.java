/*
 * getLayoutSwitchProvider returns HandleLayoutSwitchResponseSerializer.INSTANCE. Both constructors
 * are empty, and the int argument is ignored.
 */
package app.meeting4;

public final class LayoutSwitchStateHolder {
    public LayoutSwitchStateHolder() {
    }

    public final kotlinx.serialization.KSerializer getLayoutSwitchProvider() {
        return HandleLayoutSwitchResponseSerializer.INSTANCE;
    }

    public LayoutSwitchStateHolder(int marker) {
    }
}
