package app.meeting4;

/**
 * Ordinal to case table for y60.t_2, numbered Checking 1 up to Closed 5.
 */
public abstract class EnumSwitchMapsB {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Unlisted or removed constants keep 0, which hits no case.
        int[] mapping = new int[y60.t_2.values().length];
        try {
            mapping[y60.t_2.Checking.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[y60.t_2.Connected.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[y60.t_2.Failed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[y60.t_2.Disconnected.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[y60.t_2.Closed.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
