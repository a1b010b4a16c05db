/*
 * An immutable holder of audio, video and screen flags, serialized through
 * UpStreamResponseSerializer. The constructor takes a presence mask: each flag is copied only when
 * its bit is set, and otherwise becomes false. equals, hashCode and toString all use the three
 * flags and nothing else.
 */
package app.meeting4;

import kotlinx.serialization.Serializable;

@Serializable(with = UpStreamResponseSerializer.class)
public final class MediaConfig {

	public static final ProviderHolder2 Companion = new ProviderHolder2(0);

	public final boolean audioEnabled;
	public final boolean videoEnabled;
	public final boolean screenEnabled;

	/**
	 * Bit 0 governs audio, bit 1 video and bit 2 screen, and higher bits are ignored. For example,
	 * flags 0b011 with all three arguments true yields audio=true, video=true, screen=false, and
	 * flags 0 yields all false.
	 */
	public MediaConfig(int flags, boolean audioEnabled, boolean videoEnabled, boolean screenEnabled) {
		if ((flags & 0b00000001) == 0) {
			this.audioEnabled = false;
		} else {
			this.audioEnabled = audioEnabled;
		}

		if ((flags & 0b00000010) == 0) {
			this.videoEnabled = false;
		} else {
			this.videoEnabled = videoEnabled;
		}

		if ((flags & 0b00000100) == 0) {
			this.screenEnabled = false;
		} else {
			this.screenEnabled = screenEnabled;
		}
	}

	public final boolean isAudioEnabled() {
		return audioEnabled;
	}

	public final boolean isScreenEnabled() {
		return screenEnabled;
	}

	public final boolean isVideoEnabled() {
		return videoEnabled;
	}


	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof MediaConfig)) return false;

		final MediaConfig rhs = (MediaConfig) other;

		if (audioEnabled != rhs.audioEnabled) return false;
		if (videoEnabled != rhs.videoEnabled) return false;
		if (screenEnabled != rhs.screenEnabled) return false;

		return true;
	}

	@Override
	public final int hashCode() {
		// Computes (a*31 + v)*31 + s from Boolean.hashCode values, which are 1231 for true and
		// 1237 for false. So configs that are equal by equals always hash alike.
		var hash = Boolean.hashCode(audioEnabled) * 31;
		hash = (hash + Boolean.hashCode(videoEnabled)) * 31;
		return Boolean.hashCode(screenEnabled) + hash;
	}

	@Override
	public final String toString() {
		return ("{"
				+ "audio=" + audioEnabled
				+ ", video=" + videoEnabled
				+ ", screen=" + screenEnabled
				+ "}"
		);
	}
}
