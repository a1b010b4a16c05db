package app.meeting4;

/**
 * Only the gathering-state table, indexed by y60.u_2 ordinals, is kept under this field.
 */
public abstract class SwitchMapHolderB {
    public static final int[] $SwitchMap$app$meeting4$MediaType;

    static {
        // The media-type table is filled with case numbers 1 to 3 by fixed index, then never
        // stored.
        int[] ordinals = new int[MediaType.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MediaType mediaType = MediaType.AUDIO;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MediaType mediaType = MediaType.AUDIO;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Complete maps to 1, Gathering to 2, New to 3; other ordinals stay 0.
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
        // The stored table is the gathering-state mapping; the media-type table is discarded.
        $SwitchMap$app$meeting4$MediaType = gatheringOrdinals;
    }
}
