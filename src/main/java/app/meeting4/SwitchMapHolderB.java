/*
 * Builds lookup arrays that turn enum ordinals into small switch case numbers, with 0 for any
 * constant not listed. Each store sits in its own try, so a NoSuchFieldError on one constant
 * leaves that slot 0 and the rest still fill.
 */
package app.meeting4;

/**
 * Only the gathering-state table, indexed by app.media.webrtc.IceGatheringState ordinals, is kept under this field.
 */
public abstract class SwitchMapHolderB {
    public static final int[] $SwitchMap$app$meeting4$MediaType;

    static {
        int[] ordinals = new int[meeting.MediaType2.values().length];
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            meeting.MediaType2 mediaType = meeting.MediaType2.AUDIO;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            meeting.MediaType2 mediaType = meeting.MediaType2.AUDIO;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized from values(), so every ordinal of the running enum has a slot.
        int[] gatheringOrdinals = new int[app.media.webrtc.IceGatheringState.values().length];
        try {
            // Complete maps to 1, Gathering to 2 and New to 3.
            gatheringOrdinals[app.media.webrtc.IceGatheringState.Complete.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gatheringOrdinals[app.media.webrtc.IceGatheringState.Gathering.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gatheringOrdinals[app.media.webrtc.IceGatheringState.New.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // The stored table is the gathering-state mapping; the media-type table is discarded.
        $SwitchMap$app$meeting4$MediaType = gatheringOrdinals;
    }
}
