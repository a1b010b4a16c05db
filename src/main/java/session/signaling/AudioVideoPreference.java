/*
 * Mutable holder of three meeting permission flags with value semantics. equals, hashCode and
 * toString all read the current field values, copyPreference builds a new instance from explicit
 * values, and copyPreferenceWithDefaults uses a bit mask to choose, field by field, between the
 * source's value and the given one. The setters change the same fields that equality uses.
 */
package session.signaling;

import compose.runtime.support.StabilityInferred;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@StabilityInferred(parameters = 0)
public final class AudioVideoPreference {
    public static final int STABILITY_FLAGS = 8;
    public boolean attendeeCanSS;
    public boolean attendeeCanUnmute;
    public boolean isREMBEnabled;

    public AudioVideoPreference(boolean attendeeCanSS, boolean attendeeCanUnmute, boolean isREMBEnabled) {
        this.attendeeCanSS = attendeeCanSS;
        this.attendeeCanUnmute = attendeeCanUnmute;
        this.isREMBEnabled = isREMBEnabled;
    }

    /**
     * component1 to component3 return the fields in constructor order, for positional
     * destructuring.
     */
    public final boolean component1() {
        return this.attendeeCanSS;
    }

    public final boolean component2() {
        return this.attendeeCanUnmute;
    }

    public final boolean component3() {
        return this.isREMBEnabled;
    }

    public final boolean getAttendeeCanSS() {
        return this.attendeeCanSS;
    }

    public final boolean getAttendeeCanUnmute() {
        return this.attendeeCanUnmute;
    }

    public final boolean getIsREMBEnabled() {
        return this.isREMBEnabled;
    }

    /**
     * Builds the new instance from the arguments alone; this instance's fields are not read.
     */
    @NonNull
    public final AudioVideoPreference copyPreference(boolean attendeeCanSS, boolean attendeeCanUnmute, boolean isREMBEnabled) {
        return new AudioVideoPreference(attendeeCanSS, attendeeCanUnmute, isREMBEnabled);
    }

    @Override
    @NonNull
    public String toString() {
        // The label reads Preference, not the class name.
        return "Preference(attendeeCanSS=" + this.attendeeCanSS + ", attendeeCanUnmute=" + this.attendeeCanUnmute + ", isREMBEnabled=" + this.isREMBEnabled + ')';
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash. Boolean.hashCode gives 1231 for true and 1237 for false, so
        // (true, false, true) hashes to ((1231*31+1237)*31)+1231 = 1222569.
        return (((Boolean.hashCode(this.attendeeCanSS) * 31) + Boolean.hashCode(this.attendeeCanUnmute)) * 31) + Boolean.hashCode(this.isREMBEnabled);
    }

    /**
     * Changing a field through a setter changes both equality and hash, so an instance held in a
     * hash-based set, or used as a map key, must not be mutated.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so instanceof here means exactly this class.
        if (!(other instanceof AudioVideoPreference)) {
            return false;
        }
        AudioVideoPreference audioVideoPreference = (AudioVideoPreference) other;
        if (this.attendeeCanSS != audioVideoPreference.attendeeCanSS) {
            return false;
        }
        if (this.attendeeCanUnmute != audioVideoPreference.attendeeCanUnmute) {
            return false;
        }
        return this.isREMBEnabled == audioVideoPreference.isREMBEnabled;
    }

    /**
     * Bits 1, 2 and 4 of mask keep the source's attendeeCanSS, attendeeCanUnmute and isREMBEnabled
     * in place of the matching argument. For a source of (true, false, true), mask 5 with
     * arguments (false, true, false) yields (true, true, true).
     */
    public static AudioVideoPreference copyPreferenceWithDefaults(AudioVideoPreference audioVideoPreference, boolean attendeeCanSS, boolean attendeeCanUnmute, boolean isREMBEnabled, int mask, Object marker) {
        if ((mask & 1) != 0) {
            attendeeCanSS = audioVideoPreference.attendeeCanSS;
        }
        if ((mask & 2) != 0) {
            attendeeCanUnmute = audioVideoPreference.attendeeCanUnmute;
        }
        if ((mask & 4) != 0) {
            isREMBEnabled = audioVideoPreference.isREMBEnabled;
        }
        return audioVideoPreference.copyPreference(attendeeCanSS, attendeeCanUnmute, isREMBEnabled);
    }

    public final void setAttendeeCanSS(boolean attendeeCanSS) {
        this.attendeeCanSS = attendeeCanSS;
    }

    public final void setAttendeeCanUnmute(boolean attendeeCanUnmute) {
        this.attendeeCanUnmute = attendeeCanUnmute;
    }

    public final void setIsREMBEnabled(boolean isREMBEnabled) {
        this.isREMBEnabled = isREMBEnabled;
    }
}
