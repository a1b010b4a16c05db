package app.recorder;

import java.io.File;

import app.res3.VoiceMsgConfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Controls audio for a single source file in a {@link VoiceMsgConfig} format.
 */
public interface MediaPlayer2 {

    /**
     * Sets the audio file to work on.
     */
    void setSourceFile(@NonNull File file);

    /**
     * Prepares the audio file for use.
     */
    void prepare();

    /**
     * Starts or resumes.
     */
    void start();

    /**
     * Pauses.
     */
    void pause();

    /**
     * Stops.
     */
    void stop();

    /**
     * Releases the resources.
     */
    void release();

    /**
     * Get the format used by this player
     * @return non-null format object
     * @see VoiceMsgConfig
     */
    @NonNull
    VoiceMsgConfig getFormat();

    /**
     * Sets the listener that is notified of events.
     */
    void setListener(@Nullable PlayerListener pl);

    /**
     * Return current listener for the player.
     * @return null if no listener was set. otherwise return non-null reference to listener
     */
    @Nullable
    PlayerListener getListener();

    /**
     * Callback for events of the player.
     */
    interface PlayerListener {
        /**
         * Called when an event occurs.
         *
         * @param event the event code
         */
        void onEvent(int event);
    }
}
