package app.meeting4;

/**
 * Maps each y60.t_2 constant's ordinal to a dense case number (Checking 1 through Closed 5), so a
 * switch can branch on these numbers.
 */
public abstract class EnumSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // This table is filled but never published; only the connection-state table below is kept.
        int[] mediaMapping = new int[MediaType.values().length];
        try {
            mediaMapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MediaType type = MediaType.AUDIO;
            mediaMapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            MediaType type = MediaType.AUDIO;
            mediaMapping[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        // The array is sized from values(), so every ordinal has a slot. Constants not listed keep
        // 0, which matches no case.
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
        // Each store has its own try, so a constant that no longer exists leaves only its own slot
        // at 0.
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
