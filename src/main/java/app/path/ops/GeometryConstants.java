package app.path.ops;

/**
 * Shared geometry constants.
 */
public final class GeometryConstants {

    /** Arrowhead length */
    public static final double ARROW_HEAD_LENGTH = 30d;

    /** Arrowhead width */
    public static final double ARROW_HEAD_WIDTH = 20d;

    /** Dash on length */
    public static final double DASH_ON = 8d;

    /** Dash off length */
    public static final double DASH_OFF = 4d;

    /** degrees to radians */
    public static final double DEG_TO_RAD = Math.PI / 180.0;
}
