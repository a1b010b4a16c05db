package app.canvas.event;

import pi0.l_2;

/**
 * Shared INSTANCE; every constructor passes 0 to CanvasEvent.
 */
public final class DefaultOutline extends CanvasEvent {
    @l_2
    public static final DefaultOutline INSTANCE = new DefaultOutline(0);

    public DefaultOutline() {
        super(0);
    }

    /**
     * The marker argument is ignored, so this builds the same object as the no-argument
     * constructor.
     */
    public DefaultOutline(int marker) {
        super(0);
    }
}
