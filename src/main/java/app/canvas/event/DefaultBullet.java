package app.canvas.event;

import org.jetbrains.annotations.NotNull;

/**
 * Shared INSTANCE; every constructor passes 0 to CanvasEvent.
 */
public final class DefaultBullet extends CanvasEvent {
    @NotNull
    public static final DefaultBullet INSTANCE = new DefaultBullet(0);

    public DefaultBullet() {
        super(0);
    }

    /**
     * The marker argument is ignored, so this builds the same object as the no-argument
     * constructor.
     */
    public DefaultBullet(int marker) {
        super(0);
    }
}
