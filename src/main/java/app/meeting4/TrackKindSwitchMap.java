package app.meeting4;

/**
 * Ordinal lookup tables; only the Complete/Gathering/New table is published.
 */
public abstract class TrackKindSwitchMap {
    /**
     * Despite its name, this field holds the table keyed by y60.u_2 ordinals, not the TrackKind
     * table.
     */
    public static final int[] $SwitchMap$app$meeting4$TrackKind;

    static {
        // This TrackKind table is filled and then dropped; it is never published.
        int[] ordinals = new int[TrackKind.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TrackKind kind = TrackKind.AUDIO;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TrackKind kind = TrackKind.AUDIO;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Values: Complete maps to 1, Gathering to 2, New to 3, and any other constant stays 0 for
        // the default branch.
        int[] gatheringOrdinals = new int[y60.u_2.values().length];
        try {
            gatheringOrdinals[y60.u_2.Complete.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gatheringOrdinals[y60.u_2.Gathering.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gatheringOrdinals[y60.u_2.New.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Only gatheringOrdinals is assigned to the field.
        $SwitchMap$app$meeting4$TrackKind = gatheringOrdinals;
    }
}
