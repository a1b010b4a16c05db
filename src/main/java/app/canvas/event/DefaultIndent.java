package app.canvas.event;

import pi0.l_2;

/**
 * Shared INSTANCE; every constructor passes 0 to CanvasEvent.
 */
public final class DefaultIndent extends CanvasEvent {
    @l_2
    public static final DefaultIndent INSTANCE = new DefaultIndent(0);

    public DefaultIndent() {
        super(0);
    }

    /**
     * The marker argument is ignored, so this builds the same object as the no-argument
     * constructor.
     */
    public DefaultIndent(int marker) {
        super(0);
    }
}
