/*
 * Fills two switch tables at class load and publishes only the second. The first, sized by
 * meeting.MediaType2.values(), gets 1, 2 and 3 at fixed indexes 0, 1 and 2. The second, sized by
 * app.media.webrtc.IceGatheringState.values(), maps the Complete, Gathering and New ordinals to 1,
 * 2 and 3 so a switch on that state can use those numbers as case keys; unlisted ordinals stay 0.
 */
package app.meeting4;

/**
 * Ordinal lookup tables; only the Complete/Gathering/New table is published.
 */
public abstract class TrackKindSwitchMap {
    /**
     * Despite its name, this field holds the table keyed by app.media.webrtc.IceGatheringState ordinals, not the TrackKind
     * table.
     */
    public static final int[] $SwitchMap$app$meeting4$TrackKind;

    static {
        int[] ordinals = new int[meeting.MediaType2.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            meeting.MediaType2 kind = meeting.MediaType2.AUDIO;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            meeting.MediaType2 kind = meeting.MediaType2.AUDIO;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] gatheringOrdinals = new int[app.media.webrtc.IceGatheringState.values().length];
        // Each store sits in its own NoSuchFieldError catch, so a constant absent at run time
        // leaves only its own slot at 0.
        try {
            gatheringOrdinals[app.media.webrtc.IceGatheringState.Complete.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gatheringOrdinals[app.media.webrtc.IceGatheringState.Gathering.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gatheringOrdinals[app.media.webrtc.IceGatheringState.New.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$meeting4$TrackKind = gatheringOrdinals;
    }
}
