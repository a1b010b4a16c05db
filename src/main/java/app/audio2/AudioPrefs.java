/*
 * Keeps audio settings, namely hardware audio acceleration and the high-pass filter, as booleans
 * in the session SharedPreferences that PreferenceUtil supplies once at class load. Callers use
 * the shared INSTANCE. Setting hardware acceleration can also mark that the user changed it, and
 * it forwards the new value to TalkRoomManager. clearPrefs wipes every key in that preference
 * store, including the user-modified marker.
 */
package app.audio2;

import android.content.SharedPreferences;

import app.talk.TalkRoomManager;

import androidx.annotation.NonNull;

import stability.StabilityInferred;

import sharedpreference.PreferenceUtil;

@StabilityInferred(parameters = 0)
public final class AudioPrefs {

    @NonNull
    public static final String KEY_USER_MODIFIED_HW_ACCL = "IS_USER_MODIFIED_HW_ACCL";
    @NonNull
    public static final SharedPreferences prefs = PreferenceUtil.INSTANCE.getSessionPrefs();
    public static final int DEFAULT_VERSION = 8;
    @NonNull
    public static final AudioPrefs INSTANCE = new AudioPrefs();

    @NonNull
    public static final String KEY_HW_AUDIO_ACCELERATION = "IS_HW_AUDIO_ACCELERATION_ENABLED";

    @NonNull
    public static final String KEY_HIGH_PASS_FILTER = "IS_HIGH_PASS_FILTER_ENABLED";

    public AudioPrefs() {
    }

    public final boolean isHwAudioAccelerationEnabled() {
        return PreferenceUtil.INSTANCE.getBoolean(prefs, KEY_HW_AUDIO_ACCELERATION);
    }

    /**
     * Default-argument bridge in which bit 2 of mask means userModified was omitted and falls back
     * to false. For example, mask 2 with enabled true stores acceleration on and leaves the
     * user-modified key untouched, while mask 0 keeps the caller's userModified.
     */
    public static void setHwAudioAccelerationDefault$default(AudioPrefs audioPrefs, boolean enabled, boolean userModified, int mask, Object marker) {
        if ((mask & 2) != 0) {
            userModified = false;
        }
        audioPrefs.setHwAudioAcceleration(enabled, userModified);
    }

    public final boolean isHighPassFilterEnabled() {
        return PreferenceUtil.INSTANCE.getBoolean(prefs, KEY_HIGH_PASS_FILTER);
    }

    public final void clearPrefs() {
        PreferenceUtil.INSTANCE.clearAll(prefs);
    }

    public final void setHwAudioAcceleration(boolean enabled, boolean userModified) {
        // The marker is only ever written as true here and is never reset to false, so once a user
        // change is recorded it stays set until clearPrefs runs.
        if (userModified) {
            PreferenceUtil.INSTANCE.putBoolean(prefs, KEY_USER_MODIFIED_HW_ACCL, true);
        }
        PreferenceUtil.INSTANCE.putBoolean(prefs, KEY_HW_AUDIO_ACCELERATION, enabled);
        // TalkRoomManager is told after the preference is written, so the stored value and the
        // live audio setting take the same enabled value.
        TalkRoomManager.setUseHardwareAudio(enabled);
    }

    public final void setHighPassFilterEnabled(boolean enabled) {
        PreferenceUtil.INSTANCE.putBoolean(prefs, KEY_HIGH_PASS_FILTER, enabled);
    }
}
