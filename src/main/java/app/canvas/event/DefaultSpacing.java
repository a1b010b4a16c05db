package app.canvas.event;

import org.jetbrains.annotations.NotNull;

/**
 * Shared INSTANCE; every constructor passes 0 to CanvasEvent.
 */
public final class DefaultSpacing extends CanvasEvent {
    @NotNull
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
