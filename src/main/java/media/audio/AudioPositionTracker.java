package media.audio;

import android.media.AudioTrack;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.Objects;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;

/**
 * Wraps an {@link AudioTrack}, exposing a position based on {@link
 * AudioTrack#getPlaybackHeadPosition()} and {@link AudioTrack#getTimestamp}.
 *
 * <p>Call {@link #setAudioTrackAndInit(AudioTrack, boolean, int, int, int)} when a new track is
 * used, and {@link #reset()} when it is no longer in use.
 */
public final class AudioPositionTracker {

  /** Listener for position tracker events. */
  public interface Listener {

    /**
     * Called when the system time associated with the last known audio track timestamp is
     * unexpectedly far from the current time.
     *
     * @param audioTimestampPositionFrames The frame position of the last known audio track
     *     timestamp.
     * @param audioTimestampSystemTimeUs The system time associated with the last known audio track
     *     timestamp, in microseconds.
     * @param systemTimeUs The current time.
     * @param playbackPositionUs The current playback head position in microseconds.
     * @see android.media.AudioTimestamp
     */
    void onSystemTimeUsMismatch(
        long audioTimestampPositionFrames,
        long audioTimestampSystemTimeUs,
        long systemTimeUs,
        long playbackPositionUs);

    /**
     * Called when the frame position of the last known audio track timestamp is too far from the
     * playback head position.
     *
     * @param audioTimestampPositionFrames The frame position of the last known audio track
     *     timestamp.
     * @param audioTimestampSystemTimeUs The system time associated with the last known audio track
     *     timestamp, in microseconds.
     * @param systemTimeUs The current time.
     * @param playbackPositionUs The current playback head position in microseconds.
     * @see android.media.AudioTimestamp
     */
    void onPositionFramesMismatch(
        long audioTimestampPositionFrames,
        long audioTimestampSystemTimeUs,
        long systemTimeUs,
        long playbackPositionUs);

    /**
     * Called when the position first starts advancing while the track is playing.
     *
     * @param systemTimeStampTime The estimated wall-clock time at which playback started, in
     *     milliseconds.
     */
    void onLatencyReported(long systemTimeStampTime);

    /**
     * Called when the audio track has provided an invalid latency.
     *
     * @param latencyUs The reported latency in microseconds.
     */
    void onInvalidLatency(long latencyUs);

    /**
     * Called when the track has run out of data to play.
     *
     * @param bufferSize The audio output buffer size.
     * @param bufferSizeMs The audio output buffer size in milli-seconds.
     */
    void onUnderrun(int bufferSize, long bufferSizeMs);
  }

  /**
   * @see AudioTrack#PLAYSTATE_STOPPED
   */
  public static final int PLAYSTATE_STOPPED = AudioTrack.PLAYSTATE_STOPPED;
  /**
   * @see AudioTrack#PLAYSTATE_PAUSED
   */
  public static final int PLAYSTATE_PAUSED = AudioTrack.PLAYSTATE_PAUSED;
  /**
   * @see AudioTrack#PLAYSTATE_PLAYING
   */
  public static final int PLAYSTATE_PLAYING = AudioTrack.PLAYSTATE_PLAYING;

  /**
   * Maximum allowed difference of a timestamp from the current time or from the playback head
   * position, in microseconds.
   */
  public static final long MAX_POSITION_MISMATCH_US = 5_000_000L;

  /** Maximum allowed latency in microseconds. */
  public static final long MAX_LATENCY_US = 5_000_000L;

  /** Microseconds in one second. */
  public static final long ONE_SECOND_US = 1_000_000L;

  /** The minimum elapsed time between {@link #updatePlaybackHeadPosition} calls, in milliseconds. */
  public static final long MIN_POSITION_SAMPLE_INTERVAL_MS = 5L;

  /**
   * The time after which a zero playback head position during playback is treated as an
   * underrun, in milliseconds.
   */
  public static final long UNDERRUN_CHECK_INTERVAL_MS = 200L;

  /** The number of recent latency samples to retain. */
  public static final int LATENCY_SAMPLE_COUNT = 10;

  /** The interval at which to perform latency samples, in microseconds. */
  public static final int LATENCY_SAMPLE_INTERVAL_US = 30_000;

  /** The minimum interval between queries of the audio track latency, in microseconds. */
  public static final int LATENCY_POLL_INTERVAL_US = 500_000;

  /**
   * Whether the raw playback head position is expected to reset.
   */
  public boolean audioTrackPaused;
  /**
   * The clock used for time measurements.
   */
  public Clock clock;
  /**
   * Set from the encoding in setAudioTrackAndInit; latency is polled only when true.
   */
  public boolean isPcm;
  /**
   * Result of the previous pending-data check; a change from true to false outside the stopped
   * state reports an underrun.
   */
  public boolean hadPendingData;
  /**
   * The playback head position at which a stopped track ends, in frames.
   */
  public long pausePositionUs;
  /**
   * The playback head position when the track was stopped, in frames.
   */
  public long positionSnapshotUs;

  /**
   * The listener to notify of position tracker events.
   */
  public final Listener listener;

  /**
   * The playback head position when the passthrough track was paused, added to the raw position.
   */
  public long headOffsetWhenPaused;
  /**
   * Whether the passthrough workarounds are enabled for the track.
   */
  public boolean passthroughWorkaroundEnabled;
  /**
   * The elapsed realtime, in milliseconds, at which the playback head position was first seen as
   * zero during playback, or unset.
   */
  public long underrunCandidateMs;
  /**
   * The AudioTrack or null if the instance is ready for re-use or garbage collection.
   */
  @Nullable public AudioTrack audioTrack;
  /** Used to poll for timestamp information, if available. */
  @Nullable public AudioTimestampPoller timestampPoller;
  /**
   * The bytes per frame of the audio track.
   */
  public int bytesPerFrame;
  /**
   * The size of the AudioTrack's buffer, in bytes.
   */
  public int bufferSizeBytes;
  /** The sample rate of the audio track. */
  public int sampleRate;
  /** The duration of the audio buffer, or unset if the output is not PCM. */
  public long bufferSizeUs;
  /**
   * The last measured {@link AudioTrack#getLatency()} minus the buffer duration, in
   * microseconds, or 0 if unavailable or invalid.
   */
  public long deviceLatencyUs;
  /** The method used for measuring audio track latency, or {@code null} if not used. */
  @Nullable public Method latencyMethod;
  /** PlaybackSpeed used for calculating with playback position. */
  public float playbackSpeed;
  /** Recent differences between the playback head position and the system time. */
  public final long[] latencySamples;
  /** The index at which the next latency sample is stored. */
  public int latencySampleIndex;
  /** The number of valid latency samples. */
  public int latencySampleCount;
  /** The average of the latency samples, in microseconds. */
  public long latencyEstimateUs;
  /** The system time of the last latency sample, in microseconds. */
  public long lastLatencySampleTimeUs;
  /** The system time of the last latency query, in microseconds. */
  public long lastLatencyPollTimeUs;
  /** The elapsed realtime of the last playback head position sample, in milliseconds. */
  public long lastPositionSampleMs;
  /** The last playback head position, in frames. */
  public long playbackHeadPosition;
  /** The number of times the playback head position has wrapped around. */
  public long headWrapCount;
  /** The sum of playback head positions before expected resets, in frames. */
  public long resetHeadOffset;
  /** Whether the position was reported to start advancing. */
  public boolean hasLatencyBeenSampled;
  /**
   * The system time of the last {@link #getCurrentPositionUs()} call, in microseconds.
   */
  public long lastPositionTimeUs;
  /**
   * The position returned by the last {@link #getCurrentPositionUs()} call, in microseconds.
   */
  public long lastPositionUs;
  /**
   * The system time from which the position is smoothed, in microseconds.
   */
  public long interpolationStartTimeUs;
  /**
   * The position from which the position is smoothed, in microseconds.
   */
  public long interpolationBasePositionUs;
  /**
   * Whether the timestamp was used for the previous {@link #getCurrentPositionUs()} call.
   */
  public boolean wasTimestampActive;
  /** The elapsed realtime at which the track was stopped, in microseconds, or unset.
   */
  public long pauseStartUs;

  /**
   * Creates a new audio track position tracker.
   *
   * @param listener A {@link Listener} for position tracker events.
   */
  public AudioPositionTracker(Listener listener) {
    // A null listener fails here rather than at the first event.
    this.listener = Objects.requireNonNull(listener);
    try {
      // Looked up once; if absent, latencyMethod stays null and deviceLatencyUs stays 0.
      latencyMethod = AudioTrack.class.getMethod("getLatency", (Class<?>[]) null);
    } catch (NoSuchMethodException e) {
      // There's no guarantee this method exists. Do nothing.
    }
    latencySamples = new long[LATENCY_SAMPLE_COUNT];
    clock = Clock.DEFAULT;
  }

  /**
   * Returns whether the encoding needs the passthrough workarounds on this API level.
   */
  public static boolean isPassthroughEncoding(int encoding) {
    // Both conditions must hold; from SDK_INT 23 on, no encoding uses the workarounds.
    return Util.SDK_INT < Build.VERSION_CODES.M && (encoding == C.ENCODING_AC3 || encoding == C.ENCODING_E_AC3);
  }

  /**
   * Call this when the raw playback head position is expected to reset.
   */
  public void setAudioTrackPaused() {
    // The timestamp reader is told too, so both it and the head position treat the next backwards
    // jump as a reset.
    audioTrackPaused = true;
      if (timestampPoller != null) {
        timestampPoller.markEnded();
      }
  }

  /**
   * Returns whether the passthrough track is paused at position zero.
   */
  public final boolean isStalled() {
    if (passthroughWorkaroundEnabled) {
      AudioTrack audioTrack = Objects.requireNonNull(this.audioTrack);
      return audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED
          && getPlaybackPositionFrames() == 0;
    }
    return false;
  }

  /**
   * Returns the number of bytes that can still be written to the track's buffer.
   * @param writePosition The number of bytes written to the track.
   * @return The free space in the buffer, in bytes.
   */
  public int getAvailableFrames(long writePosition) {
    // writePosition is in bytes, so played frames are converted to bytes: 8000 bytes written and
    // 1000 frames played at 4 bytes per frame leave 4000 pending, so a 16000-byte buffer has 12000
    // free.
    int pendingFrames = (int)(writePosition - getPlaybackPositionFrames() * bytesPerFrame);
    return bufferSizeBytes - pendingFrames;
  }

  /**
   * Returns the current playback position in microseconds.
   *
   * @return The current playback position in microseconds.
   */
  public long getCurrentPositionUs() {
    AudioTrack audioTrack = Objects.requireNonNull(this.audioTrack);
    // Latency samples and polls are taken only while playing.
    if (audioTrack.getPlayState() == PLAYSTATE_PLAYING) {
      updateLatencyEstimate();
    }
    long systemTimeUs = clock.nanoTime() / 1000;

    long positionUs;
    AudioTimestampPoller timestampPoller = Objects.requireNonNull(this.timestampPoller);
    // Timestamps are used only once their position has been seen to advance.
    boolean useTimestamp = timestampPoller.isWaitingForTimestamp();
    if (useTimestamp) {
      // Example: 48000 frames at 48000 Hz is 1,000,000 us; 20,000 us later at speed 1.0 the
      // position is 1,020,000 us.
      long trustedAudioTimestamp = Util.sampleCountToDurationUs(timestampPoller.getPositionFrames(), sampleRate);
      long elapsedSinceTimestampUs = systemTimeUs - timestampPoller.getTimestampTimeUs();
        positionUs =
        Util.getMediaDurationForPlayoutDuration(elapsedSinceTimestampUs, playbackSpeed) + trustedAudioTimestamp;

    } else {
      long estimatedPositionUs;
      // While stopped, the simulated head position replaces the sampled one.
      if (latencySampleCount == 0) {
        // No latency samples yet, so use the playback head position directly.
        estimatedPositionUs = pauseStartUs != C.TIME_UNSET
                ? Util.sampleCountToDurationUs(getPlaybackHeadPositionUs(), sampleRate)
                : getPlaybackPositionUs();

      } else {
        // Samples hold playout position minus system time, so adding the current time back gives
        // the expected playout position.
        estimatedPositionUs = Util.getMediaDurationForPlayoutDuration(latencyEstimateUs + systemTimeUs, playbackSpeed);
      }

      // Device latency is removed without pushing the position below zero.
      positionUs = Math.max(0L, estimatedPositionUs - deviceLatencyUs);
      if (pauseStartUs != C.TIME_UNSET) {
        // A stopped track can't play past its end position.
        positionUs = Math.min(Util.sampleCountToDurationUs(pausePositionUs, sampleRate), positionUs);
      }
    }

    // Blending restarts from the last returned position, so switching sources does not make the
    // position jump.
    if (wasTimestampActive != useTimestamp) {
      // We've switched from using timestamps to using the system clock, or vice versa.
      interpolationStartTimeUs = lastPositionTimeUs;
      interpolationBasePositionUs = lastPositionUs;
    }

    long elapsedSinceStartUs = systemTimeUs - interpolationStartTimeUs;
    // Example: 250,000 us since start gives weights 750 and 250; a base of 1,000,000 advanced to
    // 1,250,000 blends with a new 1,300,000 to 1,262,500.
    if (elapsedSinceStartUs
        < ONE_SECOND_US) {
      // Blend the previous position, advanced by the elapsed time, with the new position.
      long interpolatedUs = interpolationBasePositionUs
          + Util.getMediaDurationForPlayoutDuration(elapsedSinceStartUs, playbackSpeed);
      long newWeight = elapsedSinceStartUs * 1000L / ONE_SECOND_US;
      long oldWeight = 1000L - newWeight;
      positionUs = (oldWeight * interpolatedUs + newWeight * positionUs) / 1000L;
    }

    // Reported once per sync reset, on the first forward step while playing.
    if (!hasLatencyBeenSampled && positionUs > lastPositionUs) {
      if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
        hasLatencyBeenSampled = true;
        long checkLatencyUs =
            Util.getPlayoutDurationForMediaDuration(Util.usToMs(positionUs - lastPositionUs), playbackSpeed);
        long playoutStartSystemTimeMs = clock.currentTimeMillis() - Util.usToMs(checkLatencyUs);
        listener.onLatencyReported(playoutStartSystemTimeMs);
      }
    }

    // Stored after blending, so the next call compares against what was actually returned.
    lastPositionTimeUs = systemTimeUs;
    lastPositionUs = positionUs;
    wasTimestampActive = useTimestamp;

    return positionUs;
  }

  /**
   * Get the playback position of the {@link #audioTrack}, in frames, accounting for wraps and
   * expected resets of the raw position.
   *
   * @return The playback head position, in frames.
   */
  public final long getPlaybackPositionFrames() {
    // After a stop, the position is simulated up to the end position.
    if (pauseStartUs != C.TIME_UNSET) {
      // While stopped, the position is simulated from elapsed time and never passes the end
      // position.
      long simulatedPositionFrames = getPlaybackHeadPositionUs();
      return Math.min(pausePositionUs, simulatedPositionFrames);
    }

    // Sample the raw position at most once per interval.
    long elapsedRealtimeMs = clock.elapsedRealtime();
    // Between samples, the last sampled head position is reused.
    if (elapsedRealtimeMs - lastPositionSampleMs >= MIN_POSITION_SAMPLE_INTERVAL_MS) {
      updatePlaybackHeadPosition(elapsedRealtimeMs);
      lastPositionSampleMs = elapsedRealtimeMs;
    }

    // Example: head 100, reset offset 5000 and one wrap give 100 + 5000 + 4294967296 = 4294972396.
    return playbackHeadPosition + resetHeadOffset + (headWrapCount << 32);
  }

  /**
   * Get the playback position of the {@link #audioTrack}, in microseconds.
   *
   * @return The playback head position, in microseconds.
   */
  public final long getPlaybackPositionUs() {
    return Util.sampleCountToDurationUs(getPlaybackPositionFrames(), sampleRate);
  }

  /**
   * Returns the playback head position of a stopped track, simulated from the time since the
   * stop, in frames.
   *
   * @return The simulated playback head position, in frames.
   */
  public final long getPlaybackHeadPositionUs() {
    AudioTrack audioTrack = Objects.requireNonNull(this.audioTrack);
    // A stopped track that is paused stays at its snapshot.
    if (audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
      return positionSnapshotUs;
    }

    // Example: 500,000 us after the stop at speed 1.0 and 48000 Hz adds 24,000 frames.
    long elapsedSinceStopUs = Util.msToUs(clock.elapsedRealtime()) - pauseStartUs;
    long elapsedFrames = Util.durationUsToSampleCount(
        Util.getMediaDurationForPlayoutDuration(elapsedSinceStopUs, playbackSpeed), sampleRate);
    return positionSnapshotUs + elapsedFrames;
  }

  /**
   * Records that the track was stopped and will end at the given playback head position.
   *
   * @param forcedPositionUs The playback head position at which the track ends, in frames.
   */
  public void pauseAtPosition(long forcedPositionUs) {
    // The snapshot must be taken before pauseStartUs is set; otherwise it would read the simulated
    // position instead of the sampled one.
    positionSnapshotUs = getPlaybackPositionFrames();
    pauseStartUs = Util.msToUs(clock.elapsedRealtime());
    pausePositionUs = forcedPositionUs;
  }


  /**
   * Returns whether the data written to the audio track hasn't been played yet.
   *
   * @param writtenFrames The number of frames written to the audio track.
   * @return Whether the written data hasn't been played yet, or the track is stalled.
   */
  public boolean hasPendingData(long writtenFrames) {
    // getCurrentPositionUs updates smoothing and latency state, so this check has side effects.
    return writtenFrames > Util.durationUsToSampleCount(getCurrentPositionUs(), sampleRate) || isStalled();
  }


  /**
   * Returns whether the audio track is in the playing state.
   */
  public boolean isPlaying() {
    AudioTrack audioTrack = Objects.requireNonNull(this.audioTrack);
    return audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
  }

  /**
   * Returns whether the playback head position has stayed at zero during playback for long
   * enough to be treated as an underrun.
   *
   * @param writtenFrames The number of frames written to the audio track.
   * @return Whether the underrun should be handled.
   */
  public boolean mayHandleBufferUnderrun(long writtenFrames) {
    // The sentinel means no zero-position candidate is being tracked.
    return underrunCandidateMs != C.TIME_UNSET
        && writtenFrames > 0
        && clock.elapsedRealtime() - underrunCandidateMs >= UNDERRUN_CHECK_INTERVAL_MS;
  }

  /**
   * Updates whether the track has pending data, and notifies the listener of an underrun.
   *
   * @param writtenFrames The number of frames written to the audio track.
   * @return False if the passthrough track is paused, or stopped at position zero; true otherwise.
   */
  public boolean checkForStall(long writtenFrames) {
    AudioTrack audioTrack = Objects.requireNonNull(this.audioTrack);
    int playState = audioTrack.getPlayState();

    if (passthroughWorkaroundEnabled) {
      // Clearing the flag while paused keeps a resume from being reported as an underrun.
      if (playState == AudioTrack.PLAYSTATE_PAUSED) {
        hadPendingData = false;
        return false;
      }
      if (playState == AudioTrack.PLAYSTATE_STOPPED
          && getPlaybackPositionFrames() == 0) {
        return false;
      }
    }

    boolean hadData = hadPendingData;
    hadPendingData = hasPendingData(writtenFrames);
    // Only a change from pending to not pending counts; a stopped track running dry is expected.
    if (hadData && !hadPendingData && playState != AudioTrack.PLAYSTATE_STOPPED) {
      listener.onUnderrun(bufferSizeBytes, Util.usToMs(bufferSizeUs));
    }

    return true;
  }

  /**
   * Polls the timestamp and rejects it if it is too far from the current time or from the
   * playback head position.
   *
   * @param systemTimeUs The current system time, in microsecond.
   */
  public final void maybePollTimestamp(long systemTimeUs) {
    AudioTimestampPoller timestampPoller = Objects.requireNonNull(this.timestampPoller);
    // False either when it is not yet time to poll or when no timestamp is available.
    if (!timestampPoller.poll(systemTimeUs)) {
      return;
    }

    // Perform sanity checks on the timestamp and accept/reject it.
    long audioTimestampPositionFrames = timestampPoller.getPositionFrames();
    long audioTimestampSystemTimeUs = timestampPoller.getTimestampTimeUs();
    long playbackPositionUs = getPlaybackPositionUs();
    // Either mismatch over 5 s puts the poller into STATE_RESET_PENDING, where it is rechecked
    // every 500 ms.
    if (Math.abs(audioTimestampSystemTimeUs - systemTimeUs) > MAX_POSITION_MISMATCH_US) {

      listener.onSystemTimeUsMismatch(
          audioTimestampPositionFrames,
          audioTimestampSystemTimeUs,
          systemTimeUs,
          playbackPositionUs);
      timestampPoller.setState(AudioTimestampPoller.STATE_RESET_PENDING);
    } else if (Math.abs(Util.sampleCountToDurationUs(audioTimestampPositionFrames, sampleRate) - playbackPositionUs) > MAX_POSITION_MISMATCH_US) {
      listener.onPositionFramesMismatch(
          audioTimestampPositionFrames,
          audioTimestampSystemTimeUs,
          systemTimeUs,
          playbackPositionUs);
      timestampPoller.setState(AudioTimestampPoller.STATE_RESET_PENDING);
    } else {
      // Acts only in STATE_RESET_PENDING, restarting detection after a rejected timestamp passes.
      timestampPoller.maybeReset();
    }
  }

  /**
   * Updates the latency estimate and, unless the passthrough workaround is enabled, polls the
   * timestamp and the track latency.
   */
  public final void updateLatencyEstimate() {
    long systemTimeUs = clock.nanoTime() / 1000;
    if (systemTimeUs - lastLatencySampleTimeUs
        >= LATENCY_SAMPLE_INTERVAL_US) {
      long computedPositionUs = getPlaybackPositionUs();
      // A zero position means nothing has played yet; this return also skips the timestamp and
      // latency polls for this call.
      if (computedPositionUs == 0L) {
        return;
      }
      // This is for tracking audio latency changes.
      latencySamples[latencySampleIndex] = Util.getPlayoutDurationForMediaDuration(computedPositionUs, playbackSpeed) - systemTimeUs;
      // Ring buffer: the index wraps to 0 after slot 9 while the count stays at 10, so slots 0 to
      // count - 1 are always filled.
      latencySampleIndex = (latencySampleIndex + 1) % LATENCY_SAMPLE_COUNT;
      latencySampleCount = Math.min(latencySampleCount + 1, LATENCY_SAMPLE_COUNT);
      lastLatencySampleTimeUs = systemTimeUs;
      latencyEstimateUs = 0;
      for (int i = 0; i < latencySampleCount; i++) {
        // Each sample is divided before summing, so the average is truncated per sample.
        latencyEstimateUs += latencySamples[i] / latencySampleCount;
      }
    }
    // Passthrough tracks skip both timestamp and latency polling.
    if (!passthroughWorkaroundEnabled) {
      maybePollTimestamp(systemTimeUs);
      maybeUpdateLatency(systemTimeUs);
    }
  }

  /**
   * Updates the cached audio track latency if it is time to do so.
   *
   * @param systemTimeUs The current system time, in microsecond.
   */
  public final void maybeUpdateLatency(long systemTimeUs) {
    if (isPcm
        && latencyMethod != null
        && systemTimeUs - lastLatencyPollTimeUs     >= LATENCY_POLL_INTERVAL_US) {
      try {
        AudioTrack audioTrack = Objects.requireNonNull(this.audioTrack);
        // Subtract the buffer duration from the latency reported by the track.
        Integer reportedLatencyMs = (Integer) latencyMethod.invoke(audioTrack, (Object[]) null);
        Util.castNonNull(reportedLatencyMs);
        // Example: 200 ms reported with a 150,000 us buffer gives 50,000 us.
        long latencyUs = reportedLatencyMs * 1000L - bufferSizeUs;
        // Sanity check that the latency is non-negative.
        latencyUs = Math.max(latencyUs, 0L);
        deviceLatencyUs = latencyUs;
        // A value over 5 s is reported to the listener and then discarded.
        if (latencyUs > MAX_LATENCY_US) {
          listener.onInvalidLatency(latencyUs);
          // Throw away the last measured latency.
          deviceLatencyUs = 0;
        }
      } catch (Exception e) {
        // The method existed, but doesn't work. Don't try again.
        latencyMethod = null;
      }
      // Updated even when the call failed, so the next poll waits the full interval.
      lastLatencyPollTimeUs = systemTimeUs;
    }
  }

  /**
   * Resets the sync state. If the track was not stopped, the timestamp poller is reset too;
   * otherwise the current playback head position is recorded.
   *
   * @return Whether the track was not stopped.
   */
  public boolean handleEndOfStream() {
    // Sync state is cleared in both branches.
    resetSyncParams();
    if (pauseStartUs == C.TIME_UNSET) {
      AudioTimestampPoller timestampPoller = Objects.requireNonNull(this.timestampPoller);
      timestampPoller.reset();
      return true;

    }
    // While stopped, the current simulated position becomes the new snapshot.
    positionSnapshotUs = getPlaybackPositionFrames();
    return false;
  }

  /**
   * Resets the position tracker. Should be called when the audio track previously passed to {@link
   * #setAudioTrackAndInit(AudioTrack, boolean, int, int, int)} is no longer in use.
   */
  public void reset() {
    resetSyncParams();
    // After this, methods that require the track throw NullPointerException until
    // setAudioTrackAndInit is called.
    audioTrack = null;
    timestampPoller = null;
  }

  /**
   * lastPositionUs, wasTimestampActive and the sample array contents are kept; a zero count leaves
   * old samples unused.
   */
  public final void resetSyncParams() {
    latencyEstimateUs = 0;
    latencySampleCount = 0;
    latencySampleIndex = 0;
    lastLatencySampleTimeUs = 0;
    lastPositionTimeUs = 0;
    interpolationStartTimeUs = 0;
    hasLatencyBeenSampled = false;
  }

  /**
   * Configures the position tracker for a new {@link AudioTrack}.
   *
   * @param audioTrack The audio track to wrap.
   * @param isPassthrough Whether the passthrough workarounds may be enabled for the track.
   * @param encoding The encoding of the audio track.
   * @param outputPcmFrameSize The size of an output frame, in bytes.
   * @param bufferSize The audio track buffer size in bytes.
   */
  public void setAudioTrackAndInit(AudioTrack audioTrack, boolean isPassthrough,
                                   int encoding, int outputPcmFrameSize, int bufferSize) {
    this.audioTrack = audioTrack;
    // Must be nonzero when isPcm, since bufferSize is divided by it below.
    this.bytesPerFrame = outputPcmFrameSize;
    this.bufferSizeBytes = bufferSize;
    // Each track gets a fresh poller that starts in STATE_INITIALIZING.
    this.timestampPoller = new AudioTimestampPoller(audioTrack);
    this.sampleRate = audioTrack.getSampleRate();
    // The workarounds need both isPassthrough and a qualifying encoding.
    this.passthroughWorkaroundEnabled = isPassthrough && isPassthroughEncoding(encoding);

    this.isPcm = Util.isEncodingLinearPcm(encoding);
    // Example: 19200 bytes at 4 bytes per frame is 4800 frames, or 100,000 us at 48000 Hz.
    this.bufferSizeUs = isPcm ? Util.sampleCountToDurationUs(bufferSize / this.bytesPerFrame, sampleRate) : C.TIME_UNSET;
    this.playbackHeadPosition = 0;
    this.headWrapCount = 0;
    this.audioTrackPaused = false;
    this.resetHeadOffset = 0;
    this.headOffsetWhenPaused = 0;
    this.hadPendingData = false;

    // The sentinel means the track is not stopped and no underrun candidate exists.
    this.pauseStartUs = C.TIME_UNSET;
    this.underrunCandidateMs = C.TIME_UNSET;

    this.lastLatencyPollTimeUs = 0;

    this.deviceLatencyUs = 0;
    // Speed returns to 1.0 for every new track.
    this.playbackSpeed = 1.0f;
  }

  /**
   * Set playbackSpeed value.
   */
  public void setPlaybackSpeed(float playbackSpeed) {
    this.playbackSpeed = playbackSpeed;
    if (this.timestampPoller != null) {
      // Timestamps and latency samples were taken at the old speed, so they are discarded.
      this.timestampPoller.reset();
    }
    resetSyncParams();
  }

  /**
   *  Setter for clock
   */
  public void setClock(Clock clock) {
    this.clock = clock;
  }

  /**
   * Restarts the stop time if the track was stopped, and resets the timestamp poller.
   */
  public void pause() {
      // Restarting the stop time makes the simulated position count again from the snapshot.
      if (pauseStartUs != C.TIME_UNSET) {
        pauseStartUs = Util.msToUs(clock.elapsedRealtime());
      }
      AudioTimestampPoller timestampPoller = Objects.requireNonNull(this.timestampPoller);
      timestampPoller.reset();
  }

  /**
   * Samples the raw playback head position, counting wraps of the 32-bit value and expected
   * resets.
   */
  public final void updatePlaybackHeadPosition(long currentTimeMs) {
    AudioTrack audioTrack = Objects.requireNonNull(this.audioTrack);
    int state = audioTrack.getPlayState();
    // While stopped, the last sampled position is kept unchanged.
    if (state == AudioTrack.PLAYSTATE_STOPPED) {
      // The audio track is stopped.
      return;
    }

    // The raw value is treated as unsigned 32-bit, so an int of -1 becomes 4294967295.
    long rawPlaybackHeadPosition = audioTrack.getPlaybackHeadPosition() & 0xFFFFFFFFL;
    if (passthroughWorkaroundEnabled) {
      // Keep the position the passthrough track had when its position went to zero while paused.
      if (state == AudioTrack.PLAYSTATE_PAUSED && rawPlaybackHeadPosition == 0) {
        // This offset is added to every later raw value, so the position continues from where it
        // was.
        headOffsetWhenPaused = playbackHeadPosition;
      }
      rawPlaybackHeadPosition += headOffsetWhenPaused;
    }

    // On SDK_INT 29 and below, a head position dropping to zero while playing is held back as a
    // possible underrun.
    if (Util.SDK_INT <= Build.VERSION_CODES.Q) {
      if (rawPlaybackHeadPosition == 0
          && playbackHeadPosition > 0
          && state == AudioTrack.PLAYSTATE_PLAYING) {
        if (underrunCandidateMs == C.TIME_UNSET) {
          // Only the first zero reading sets the start time.
          underrunCandidateMs = currentTimeMs;
        }
        // Wait for up to UNDERRUN_CHECK_INTERVAL_MS before considering this an underrun.
        return;
      } else {
        underrunCandidateMs = C.TIME_UNSET;
      }
    }

    // Example: a previous 4294967000 and raw 200 count a wrap; after setAudioTrackPaused, a
    // previous 1000 and raw 50 add 1000 to resetHeadOffset.
    if (playbackHeadPosition > rawPlaybackHeadPosition) {
      if (audioTrackPaused) {
        // The position was expected to reset, so keep the previous position as an offset.
        resetHeadOffset += playbackHeadPosition;
        audioTrackPaused = false;
      } else {
        // The 32-bit position wrapped around.
        headWrapCount++;
      }
    }
    playbackHeadPosition = rawPlaybackHeadPosition;
  }

}
