package app.canvas.event;

import org.jetbrains.annotations.NotNull;

/**
 * Shared INSTANCE; every constructor passes 0 to CanvasEvent.
 */
public final class DefaultOutline extends CanvasEvent {
    @NotNull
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
