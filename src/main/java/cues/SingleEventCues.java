/*
 * A Subtitle with one event time, 0, whose cues apply from time 0 onward. getCues returns the
 * stored list, holding one cue or none, for non-negative times and an empty list before 0.
 * getNextEventTimeIndex returns index 0 only for negative times; from 0 onward it returns -1
 * because no event follows.
 */
package cues;

import java.util.Collections;
import java.util.List;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.common.util.Assertions;

public final class SingleEventCues implements Subtitle {
    public static final SingleEventCues EMPTY = new SingleEventCues();
    public final List<Cue> cues;

    /**
     * Creates an instance containing a given {@link Cue}.
     *
     * @param cue The cue.
     */
    public SingleEventCues(Cue cue) {
        cues = Collections.singletonList(cue);
    }

    /** Creates an instance with no cues. */
    public SingleEventCues() {
        cues = Collections.emptyList();
    }

    @Override
    public long getEventTime(int index) {
        // The only valid index is 0, matching getEventTimeCount.
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.emptyList();
    }
}
