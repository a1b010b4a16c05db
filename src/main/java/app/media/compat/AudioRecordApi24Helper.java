/*
 * Forwards two Android N (API 24) calls: reading an AudioRecord timestamp in a chosen timebase,
 * and reading the client session id of a recording configuration.
 */
package app.media.compat;

import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;
import android.media.AudioTimestamp;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.N)
public final class AudioRecordApi24Helper {

    public static int getTimestamp(@NonNull AudioRecord audioRecord, @NonNull AudioTimestamp audioTimestamp,
            int timebase) {
        // The framework writes the timestamp into the caller-supplied audioTimestamp; the returned
        // int is only a status code.
        return audioRecord.getTimestamp(audioTimestamp, timebase);
    }

    public static int getClientAudioSessionId(@NonNull android.media.AudioRecordingConfiguration config) {
        return config.getClientAudioSessionId();
    }
}
