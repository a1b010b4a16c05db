/*
 * Groups Android Q (API 29) AudioRecord calls behind static forwarders. They register an
 * AudioManager.AudioRecordingCallback that runs on a given Executor, remove it again, fetch the
 * record's active recording configuration and ask whether that client is silenced.
 */
package app.media.compat;

import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;
import android.os.Build;

import java.util.concurrent.Executor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.Q)
public final class AudioRecordApi29Helper {

    public static void registerRecordingCallback(@NonNull AudioRecord audioRecord, @NonNull Executor executor,
            @NonNull AudioManager.AudioRecordingCallback callback) {
        audioRecord.registerAudioRecordingCallback(executor, callback);
    }

    /**
     * Takes the callback object that was registered earlier; no Executor is needed to remove it.
     */
    public static void unregisterRecordingCallback(@NonNull AudioRecord audioRecord,
            @NonNull AudioManager.AudioRecordingCallback callback) {
        audioRecord.unregisterAudioRecordingCallback(callback);
    }

    @Nullable
    public static android.media.AudioRecordingConfiguration getActiveRecordingConfiguration(
            @NonNull AudioRecord audioRecord) {
        // The result may be null, so check it before passing it to isClientSilenced, which
        // requires a non-null configuration.
        return audioRecord.getActiveRecordingConfiguration();
    }

    public static boolean isClientSilenced(
            @NonNull android.media.AudioRecordingConfiguration configuration) {
        return configuration.isClientSilenced();
    }
}
