/*
 * Holds one period's optional id, its start in milliseconds, its adaptation sets, its event
 * streams and an optional asset identifier. The shorter constructors default to no event streams
 * and no asset identifier; findAdaptationSetIndexByGroup locates a set by its group number.
 */
package media.dash;

import androidx.annotation.Nullable;
import androidx.media3.common.util.UnstableApi;

import java.util.Collections;
import java.util.List;
import androidx.media3.exoplayer.dash.manifest.EventStream;

@UnstableApi
public class Period {
    public final List<AdaptationSet> adaptationSets;
    @Nullable
    public final Descriptor assetIdentifier;
    public final List<EventStream> eventStreams;
    @Nullable
    public final String id;
    public final long startMs;

    public Period(@Nullable String id, long startMs, List<AdaptationSet> adaptationSets) {
        this(id, startMs, adaptationSets, Collections.emptyList(), null);
    }

    /**
     * A linear scan returns the first matching position, so with duplicate groups the earliest set
     * wins; -1 means that no set has the group.
     */
    public int findAdaptationSetIndexByGroup(int group) {
        int size = this.adaptationSets.size();
        for (int i = 0; i < size; i++) {
            if (this.adaptationSets.get(i).group == group) {
                return i;
            }
        }
        return -1;
    }

    public Period(@Nullable String id, long startMs, List<AdaptationSet> adaptationSets, List<EventStream> eventStreams) {
        this(id, startMs, adaptationSets, eventStreams, null);
    }

    public Period(@Nullable String id, long startMs, List<AdaptationSet> adaptationSets, List<EventStream> eventStreams, @Nullable Descriptor descriptor) {
        this.id = id;
        this.startMs = startMs;
        // These are read-only views over the given lists, and a null list throws
        // NullPointerException.
        this.adaptationSets = Collections.unmodifiableList(adaptationSets);
        this.eventStreams = Collections.unmodifiableList(eventStreams);
        this.assetIdentifier = descriptor;
    }
}
