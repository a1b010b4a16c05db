/*
 * Models a DASH manifest as timing fields, optional program, service-description, UTC-timing and
 * location data, and an ordered list of periods. A period's duration is the gap to the next
 * period's start, or comes from durationMs for the last period. copy builds a reduced manifest
 * from stream keys: it sorts them, appends a sentinel and hands each period's run of keys to
 * filterPeriods. Periods with no keys are dropped, and their durations move later kept periods
 * earlier and shorten the total.
 */
package media.dash;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.StreamKey;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.offline.FilterableManifest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import androidx.media3.exoplayer.dash.manifest.Representation;
import androidx.media3.exoplayer.dash.manifest.ServiceDescriptionElement;
import androidx.media3.exoplayer.dash.manifest.UtcTimingElement;

@UnstableApi
public class DashManifest implements FilterableManifest<DashManifest> {
    public final long availabilityStartMs;
    public final boolean dynamic;
    public final long durationMs;
    public final long minBufferMs;
    public final long minUpdatePeriodMs;
    public final long nowMs;
    public final List<Period> periods;
    @Nullable
    public final ProgramInformation programInfo;
    @Nullable
    public final ServiceDescriptionElement serviceDescription;
    public final long suggestedPresentationDelayMs;
    public final long timeShiftBufferDepthMs;
    @Nullable
    public final UtcTimingElement utcTiming;
    @Nullable
    public final Uri location;

    // Keeps only the representations selected by consecutive keys of the same period.
    public static ArrayList<AdaptationSet> filterPeriods(List<AdaptationSet> adaptationSets, LinkedList<StreamKey> streamKeys) {
        // Keys must be sorted by period, group and stream index and must end with a key from
        // another period, such as copy's sentinel, or poll returns null. groupIndex is a position
        // in adaptationSets and streamIndex a position in that set's representations; a duplicate
        // key adds the same representation twice.
        StreamKey key = streamKeys.poll();
        int periodIndex = key.periodIndex;
        ArrayList<AdaptationSet> filtered = new ArrayList<>();
        // Example: keys (0,0,0), (0,0,2), (0,1,1), (1,0,0) yield set 0 with representations 0 and
        // 2 and set 1 with representation 1, and (1,0,0) is left for the next period.
        do {
            int groupIndex = key.groupIndex;
            AdaptationSet adaptationSet = adaptationSets.get(groupIndex);
            List<Representation> representations = adaptationSet.representations;
            ArrayList<Representation> selected = new ArrayList<>();
            do {
                selected.add(representations.get(key.streamIndex));
                key = streamKeys.poll();
            } while (key.periodIndex == periodIndex && key.groupIndex == groupIndex);
            filtered.add(new AdaptationSet(adaptationSet.id, adaptationSet.group, selected, adaptationSet.accessibilityDescriptors, adaptationSet.essentialDescriptors, adaptationSet.supplementalDescriptors));
        } while (key.periodIndex == periodIndex);
        // The first key of the next period goes back to the head, so that copy sees it on its next
        // peek.
        streamKeys.addFirst(key);
        return filtered;
    }

    public final Period getPeriod(int index) {
        return this.periods.get(index);
    }

    public final int getPeriodCount() {
        return this.periods.size();
    }

    public final long getPeriodDurationUs(int index) {
        return Util.msToUs(getPeriodDurationMs(index));
    }

    /**
     * Example: periods starting at 0, 10000 and 25000 with durationMs 40000 last 10000, 15000 and
     * 15000 ms; if durationMs is TIME_UNSET, the last period returns TIME_UNSET.
     */
    public final long getPeriodDurationMs(int index) {
        if (index != this.periods.size() - 1) {
            return this.periods.get(index + 1).startMs - this.periods.get(index).startMs;
        }
        long duration = this.durationMs;
        if (duration == C.TIME_UNSET) {
            return C.TIME_UNSET;
        }
        return duration - this.periods.get(index).startMs;
    }

    public DashManifest(long availabilityStartMs, long durationMs, long minBufferMs, boolean dynamic, long minUpdatePeriodMs, long timeShiftBufferDepthMs, long suggestedPresentationDelayMs, long nowMs, @Nullable ProgramInformation programInformation, @Nullable ServiceDescriptionElement serviceDescription, @Nullable UtcTimingElement utcTiming, @Nullable Uri uri, List<Period> periods) {
        this.availabilityStartMs = availabilityStartMs;
        this.durationMs = durationMs;
        this.minBufferMs = minBufferMs;
        this.dynamic = dynamic;
        this.minUpdatePeriodMs = minUpdatePeriodMs;
        this.timeShiftBufferDepthMs = timeShiftBufferDepthMs;
        this.suggestedPresentationDelayMs = suggestedPresentationDelayMs;
        this.nowMs = nowMs;
        this.programInfo = programInformation;
        this.serviceDescription = serviceDescription;
        this.location = uri;
        this.utcTiming = utcTiming;
        // A null period list becomes an empty list, so getPeriodCount returns 0.
        this.periods = periods == null ? Collections.emptyList() : periods;
    }

    @Override
    public final DashManifest copy(List<StreamKey> streamKeys) {
        // Sorting works on this copy and leaves the caller's list untouched; the (-1, -1, -1)
        // sentinel added after sorting matches no period and stops filterPeriods.
        LinkedList<StreamKey> keys = new LinkedList<>(streamKeys);
        Collections.sort(keys);
        keys.add(new StreamKey(-1, -1, -1));
        ArrayList<Period> copiedPeriods = new ArrayList<>();
        long shiftMs = 0;
        int i = 0;
        while (i < this.periods.size()) {
            // A period with no key is dropped; a known duration is added to shiftMs, and an
            // unknown one adds nothing.
            if (keys.peek().periodIndex != i) {
                long periodDurationMs = getPeriodDurationMs(i);
                if (periodDurationMs != C.TIME_UNSET) {
                    shiftMs += periodDurationMs;
                }
            } else {
                Period period = getPeriod(i);
                ArrayList<AdaptationSet> adaptationSets = filterPeriods(period.adaptationSets, keys);
                // The start moves back by the durations dropped before it; event streams carry
                // over, but the asset identifier is not kept.
                copiedPeriods.add(new Period(period.id, period.startMs - shiftMs, adaptationSets, period.eventStreams, null));
            }
            i++;
        }
        long duration = this.durationMs;
        // Example: with periods at 0, 10000 and 25000, durationMs 40000 and keys only in period 1,
        // shiftMs reaches 25000, the kept period starts at 0 and the new duration is 15000.
        return new DashManifest(this.availabilityStartMs, duration != C.TIME_UNSET ? duration - shiftMs : C.TIME_UNSET, this.minBufferMs, this.dynamic, this.minUpdatePeriodMs, this.timeShiftBufferDepthMs, this.suggestedPresentationDelayMs, this.nowMs, this.programInfo, this.serviceDescription, this.utcTiming, this.location, copiedPeriods);
    }
}
