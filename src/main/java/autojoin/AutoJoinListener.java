/*
 * Defines the auto-join callback contract. Implementors receive state changes as MeetingError2,
 * plus camera, microphone and speaker toggles. onCancel does nothing unless it is overridden.
 */
package autojoin;

import androidx.annotation.NonNull;

import meeting.result.MeetingError2;

public interface AutoJoinListener {
    default void onCancel() {
    }

    void onStateChanged(@NonNull MeetingError2 meetingError);

    void setCameraEnabled(boolean enabled);

    void setMicEnabled(boolean enabled);

    void setSpeakerEnabled(boolean enabled);

    // Throws if the listener is null.
    static void checkListener(AutoJoinListener autoJoinListener) {
        autoJoinListener.getClass();
    }

    final class AutoJoinListenerHelper {
        @Deprecated
        public static void checkListener(@NonNull AutoJoinListener autoJoinListener) {
            // Performs the same null check as the interface's static checkListener, but from a
            // nested class.
            autoJoinListener.getClass();
        }
    }
}
