package app.canvas.event;

import pi0.l_2;

/**
 * Shared INSTANCE; every constructor passes 0 to CanvasEvent.
 */
public final class DefaultSpacing extends CanvasEvent {
    @l_2
    public static final DefaultSpacing INSTANCE = new DefaultSpacing(0);

    public DefaultSpacing() {
        super(0);
    }

    /**
     * The marker argument is ignored, so this builds the same object as the no-argument
     * constructor.
     */
    public DefaultSpacing(int marker) {
        super(0);
    }
}
