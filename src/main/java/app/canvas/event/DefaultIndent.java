package app.canvas.event;

import org.jetbrains.annotations.NotNull;

/**
 * Shared INSTANCE; every constructor passes 0 to CanvasEvent.
 */
public final class DefaultIndent extends CanvasEvent {
    @NotNull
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
