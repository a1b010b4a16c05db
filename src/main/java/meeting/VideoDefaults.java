package meeting;

public final class VideoDefaults {

    /** Expected video width in pixels. */
    public static final int VIDEO_WIDTH = 640;

    /** Expected video height in pixels. */
    public static final int VIDEO_HEIGHT = 480;

    /** Expected video frame rate. */
    public static final int VIDEO_FRAME_RATE = 15;
}
