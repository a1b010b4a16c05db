package app.canvas.event;

import org.jetbrains.annotations.NotNull;

/**
 * Shared INSTANCE; every constructor passes 0 to CanvasEvent.
 */
public final class DefaultShadow extends CanvasEvent {
    @NotNull
    public static final DefaultShadow INSTANCE = new DefaultShadow(0);

    public DefaultShadow() {
        super(0);
    }

    /**
     * The marker argument is ignored, so this builds the same object as the no-argument
     * constructor.
     */
    public DefaultShadow(int marker) {
        super(0);
    }
}
