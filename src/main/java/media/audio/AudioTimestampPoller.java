package media.audio;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

import androidx.annotation.Nullable;
import androidx.media3.common.C;

/**
 * Polls for timestamp information from an audio track.
 */
public final class AudioTimestampPoller {

  /** The polling interval while initializing or while a timestamp is first being received. */
  public static final int FAST_POLL_INTERVAL_US = 10_000;

  /** The polling interval while the timestamp is advancing or no timestamp is available. */
  public static final int SLOW_POLL_INTERVAL_US = 10_000_000;

  /** The maximum elapsed time to wait for an audio timestamp before assuming there is none. */
  public static final int MAX_FAST_POLL_ELAPSED_US = 500_000;

  /** The polling interval for the reset pending state. */
  public static final int RESET_PENDING_POLL_INTERVAL_US = 500_000;

  /** This state indicates that no timestamps have been read. */
  public static final int STATE_INITIALIZING = 0;
  /** This state indicates that a timestamp was received, but its position has not yet advanced. */
  public static final int STATE_TIMESTAMP = 1;
  /** This state indicates that the timestamp position has advanced since it was first received. */
  public static final int STATE_TIMESTAMP_ADVANCING = 2;
  /**
   * This state indicates that no timestamp was received in time. The audio track will be polled
   * at a constant rate.
   */
  public static final int STATE_NO_TIMESTAMP = 3;
  /**
   * This state indicates that the last timestamp was rejected. Calling {@link #maybeReset()}
   * restarts the timestamp polling.
   */
  public static final int STATE_RESET_PENDING = 4;

  /** Provides AudioTimestamps from a track. */
  @Nullable public final TimestampReader reader;

  /** The polling interval for the current state. */
  public long pollIntervalUs;
  /** The system time of the last reset, in microseconds. */
  public long resetTimeUs;
  /** The frame position when a timestamp was first accepted, or -1 after a reset. */
  public long referencePosition;
  /** The current state. */
  public int state;
  /** The system time of the last poll, in microseconds. */
  public long lastPollTimeUs;

  /**
   * Creates a new audio timestamp poller.
   *
   * @param audioTrack The audio track that will provide timestamps.
   */
  public AudioTimestampPoller(AudioTrack audioTrack) {
    
    // reader must be assigned first: reset() changes nothing while reader is null, which would
    // leave every interval at zero.
    reader = new TimestampReader(audioTrack);
      reset();
  }

  /** Resets the poller if the last timestamp was rejected. */
  public void maybeReset() {
    if (state == STATE_RESET_PENDING) {
      // Try again to find valid data if playback continues.
      reset();
    }
  }

  /** Marks that the next backwards jump in the frame position is a reset, not a wrap. */
  public void markEnded() {
    if (reader != null) {
      reader.disableSmoothing();
    }
  }

  /** Returns the system time of the last timestamp, in microseconds. Call {@link #poll} first. */
  public long getTimestampTimeUs() {
    // Long.MIN_VALUE + 1 stands for an unknown time when there is no reader.
    return reader != null ? reader.getTimestampTimeUs() : C.TIME_UNSET;
  }

  /** Returns the timestamp position, in audio track frames, or -1. Call {@link #poll} first. */
  public long getPositionFrames() {
    return reader != null ? reader.getLastTimestampPosition() : -1L;
  }

  /**
   * Returns whether the timestamp position is advancing, so that the position can be derived from
   * the timestamp. Call {@link #poll} first.
   */
  public boolean isWaitingForTimestamp() {
    // True only while advancing; the tracker then derives its position from the timestamp.
    return state == STATE_TIMESTAMP_ADVANCING;
  }

  /** Returns whether a timestamp is being received. */
  public boolean isActive() {
    return state == STATE_TIMESTAMP || state == STATE_TIMESTAMP_ADVANCING;
  }

  /**
   * Polls the timestamp if the polling interval for the current state has elapsed.
   *
   * @param systemTimeUs The system time, in microseconds.
   * @return Whether a timestamp is available.
   */
  public boolean poll(long systemTimeUs) {
    // A clock that moved backwards also gives a difference below the interval, so nothing is
    // polled.
    if (reader == null || (systemTimeUs - lastPollTimeUs) < pollIntervalUs) {
      return false;
    }
    lastPollTimeUs = systemTimeUs;

    // hasTimestamp may be cleared below, so a timestamp read here can still be reported as
    // unavailable.
    boolean hasTimestamp = reader.updateTimestamp();
      switch (state) {
      case STATE_INITIALIZING:
        if (hasTimestamp) {
          // Make sure that the timestamp hasn't been read before tracking started.
          if (reader.getTimestampTimeUs() >= resetTimeUs) {
            // Remember where the timestamp started, to see whether it advances.
            referencePosition = reader.getLastTimestampPosition();
            setState(STATE_TIMESTAMP);
          } else {
            // Drop the timestamp, as it was sampled before the last reset.
            hasTimestamp = false;
          }
        } else if (systemTimeUs - resetTimeUs > MAX_FAST_POLL_ELAPSED_US) {
          // We have been waiting too long for a timestamp.
          setState(STATE_NO_TIMESTAMP);
        }
        break;
      // A timestamp that stops arriving before its position advances restarts detection from
      // STATE_INITIALIZING.
      case STATE_TIMESTAMP:
        if (hasTimestamp) {
          // Check whether the frame position has advanced.
          if (reader.getLastTimestampPosition() > referencePosition) {
            setState(STATE_TIMESTAMP_ADVANCING);
          }
        } else {
          reset();
        }
        break;
      case STATE_TIMESTAMP_ADVANCING:
        if (!hasTimestamp) {
          reset();
        }
        break;
      case STATE_NO_TIMESTAMP:
        // A timestamp that appears after giving up is not trusted directly; detection starts over.
        if (hasTimestamp) {
          reset();
        }
        break;
      // The timestamp is still returned as available, so the caller rechecks it every
      // RESET_PENDING_POLL_INTERVAL_US and calls maybeReset once it passes.
      case STATE_RESET_PENDING:
        // Do nothing.
        break;
      default:
        // state is public, so any value written from outside that is not one of the five states
        // ends here.
        throw new IllegalStateException();
    }
    return hasTimestamp;
  }

  // Moves the poller into the reset pending state.
  public void pause() {
    // Unlike reset(), this keeps resetTimeUs and referencePosition unchanged.
    setState(STATE_RESET_PENDING);
  }

  // Resets the timestamp state.
  public void reset() {
    if (reader != null) {
      setState(STATE_INITIALIZING);
    }
  }

  /**
   * Setting the current state again still re-applies its side effects, such as a new resetTimeUs.
   */
  public final void setState(int state) {
    this.state = state;
    switch (state) {
      case STATE_INITIALIZING:
        // Force polling a timestamp immediately, and poll quickly.
        lastPollTimeUs = 0;
        referencePosition = -1L;
        // Uses System.nanoTime directly, not an injected clock; timestamp times are compared with
        // this, so both must share that base.
        resetTimeUs = System.nanoTime() / 1000;
        pollIntervalUs = FAST_POLL_INTERVAL_US;
        break;
      case STATE_TIMESTAMP:
        // Poll quickly.
        pollIntervalUs = FAST_POLL_INTERVAL_US;
        break;
      case STATE_TIMESTAMP_ADVANCING:
      case STATE_NO_TIMESTAMP:
        // Poll at a constant low rate.
        pollIntervalUs = SLOW_POLL_INTERVAL_US;
        break;
      case STATE_RESET_PENDING:
        // Poll at a constant moderate rate.
        pollIntervalUs = RESET_PENDING_POLL_INTERVAL_US;
        break;
      default:
        throw new IllegalStateException();
    }
  }

  /** Polls timestamps from an audio track. */
  public static final class TimestampReader {

    public final AudioTrack track;
    public final AudioTimestamp audioTimestamp;

    /** The last raw frame position reported by the {@code track}. */
    public long rawTimestampPositionUs;

    /** The frames added to the position for each expected reset of the raw frame position. */
    public long smoothingDisabledTimestampPositionUs;

    /** The number of times the raw frame position has wrapped around. */
    public long wrapCount;

    /**
     * The latest frame position derived from the {@code track.getTimestamp()}, accounting for
     * resets and wraps.
     */
    public long lastTimestampPosition;

    /** Whether the next backwards jump in the raw frame position is a reset rather than a wrap. */
    public boolean smoothingDisabled;

    /**
     * Initialize the TimestampReader with a given audioTrack.
     * @param audioTrack The track to read timestamps from.
     */
    public TimestampReader(AudioTrack audioTrack) {
      this.track = audioTrack;
      this.audioTimestamp = new AudioTimestamp();
    }

    /** Marks that the next backwards jump in the raw frame position is a reset. */
    public void disableSmoothing() {
      smoothingDisabled = true;
    }

    /** Returns the timestamp position, in audio track frame. */
    public long getLastTimestampPosition() {
      return lastTimestampPosition;
    }

    /** Returns the timestamp system time, in microseconds. */
    public long getTimestampTimeUs() {
      return audioTimestamp.nanoTime / 1000L;
    }

    /**
     * Attempts to update the timestamp.
     *
     * @return Whether the timestamp was updated.
     */
    public boolean updateTimestamp() {
      // getTimestamp fills audioTimestamp in place; on false, no derived position changes here.
      boolean updated = track.getTimestamp(audioTimestamp);
      if (updated) {
        long rawPositionFrames = audioTimestamp.framePosition;
        // A backwards jump counts as a reset only right after disableSmoothing; otherwise it
        // counts as a wrap.
        if (rawTimestampPositionUs > rawPositionFrames) {
          if (smoothingDisabled) {
            smoothingDisabledTimestampPositionUs += rawTimestampPositionUs;
            // Only the first backwards jump after disableSmoothing is treated as a reset.
            smoothingDisabled = false;
          } else {
            wrapCount += 1;
          }
        }
        rawTimestampPositionUs = rawPositionFrames;
        // Example: raw 1000 then 50 after disableSmoothing gives 1050; without it, 50 + 2^32 =
        // 4294967346.
        lastTimestampPosition =
                (rawPositionFrames + smoothingDisabledTimestampPositionUs + (wrapCount << 32));
      }
      return updated;
    }
}

}
