package app.playback;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSortedMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.mp4.SmtaMetadataEntry;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;
import com.google.common.base.Preconditions;
import androidx.media3.common.util.Util;

/** Provides speeds from the slow motion segments in a format's metadata. */
public class SpeedMap implements SpeedProvider {
	public static final int BASE_FRAME_RATE = 30;

	public final ImmutableSortedMap<Long, Float> speedByTime;
	public final float fallbackSpeed;

	public SpeedMap(Format format) {
		// For example, a 240 fps entry gives fallbackSpeed 240 / 30 = 8.
		float baseSpeed = findBaseSpeed(format);
		// -Float.MAX_VALUE marks a missing frame rate entry.
		fallbackSpeed = baseSpeed == -Float.MAX_VALUE ? 1.0f : baseSpeed / BASE_FRAME_RATE;
		speedByTime = buildSpeedMap(format, fallbackSpeed);
	}

	@Override
	public float getSpeedAt(long positionUs) {
		Preconditions.checkArgument(positionUs >= 0);
		// The latest change at or before positionUs applies. Earlier positions, or any position
		// when the map is empty, get fallbackSpeed.
		Map.Entry<Long, Float> currentSpeedEntry = speedByTime.headMap(positionUs, /* inclusive= */ true).lastEntry();
		return currentSpeedEntry == null ? fallbackSpeed : currentSpeedEntry.getValue();
	}

	/**
	 * Builds a Map from timestamps to speed: each segment start maps to the base speed divided by the segment's
	 * divisor, and each segment end that is not also a start maps back to the base speed.
	 */
	public static ImmutableSortedMap<Long, Float> buildSpeedMap(Format format, float baseSpeed) {
		List<SlowMotionData.Segment> speedChanges = collectSpeedEntries(format);
		if (speedChanges.isEmpty()) {
			return ImmutableSortedMap.of();
		}

		TreeMap<Long, Float> speedMap = new TreeMap<>();
		for (int i = 0; i < speedChanges.size(); i++) {
			SlowMotionData.Segment speedChange = speedChanges.get(i);
			// For example, base speed 8 and divisor 4 give 2.0 from the start. If starts are
			// equal, the later segment in sorted order wins.
			speedMap.put(Util.msToUs(speedChange.startTimeMs), baseSpeed / speedChange.speedDivisor);
		}
		// Ends are added only after all starts, so an end equal to another segment's start never
		// overwrites that start's slowed speed.
		for (int i = 0; i < speedChanges.size(); i++) {
			SlowMotionData.Segment speedChange = speedChanges.get(i);
			if (!speedMap.containsKey(Util.msToUs(speedChange.endTimeMs))) {
				speedMap.put(Util.msToUs(speedChange.endTimeMs), baseSpeed);
			}
		}
		return ImmutableSortedMap.copyOf(speedMap);
	}

	public static float findBaseSpeed(Format format) {
		if (format.metadata == null) {
			return -Float.MAX_VALUE;
		}
		// Only the first SmtaMetadataEntry counts.
		for (int i = 0; i < format.metadata.length(); i++) {
			Metadata.Entry entry = format.metadata.get(i);
			if (entry instanceof SmtaMetadataEntry) {
				return ((SmtaMetadataEntry) entry).captureFrameRate;
			}
		}
		return -Float.MAX_VALUE;
	}

	public static ImmutableList<SlowMotionData.Segment> collectSpeedEntries(Format format) {
		List<SlowMotionData.Segment> result = new ArrayList<>();
		Metadata metadata = format.metadata;
		if (metadata != null) {
			for (int i = 0; i < metadata.length(); i++) {
				Metadata.Entry entry = metadata.get(i);
				if (entry instanceof SlowMotionData) {
					result.addAll(((SlowMotionData) entry).segments);
				}
			}
		}
		// Sorting fixes the insertion order that decides ties in buildSpeedMap.
		return ImmutableList.sortedCopyOf(SlowMotionData.Segment.BY_START_THEN_END_THEN_DIVISOR, result);
	}
}
