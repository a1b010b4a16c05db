/*
 * Exposes AudioRecord.Builder creation, configuration and build as static Android M (API 23)
 * calls. Callers create a builder, set buffer size, source and format through the setters, then
 * call buildAudioRecord, which needs the RECORD_AUDIO permission.
 */
package app.media.compat;

import android.Manifest;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

@RequiresApi(Build.VERSION_CODES.M)
public final class AudioRecordBuilderHelper {

    @NonNull
    public static AudioRecord.Builder createBuilder() {
        return new AudioRecord.Builder();
    }

    public static void setBufferSizeInBytes(@NonNull AudioRecord.Builder builder, int bufferSizeInBytes) {
        // The setters drop the builder the framework returns; the passed builder itself holds the
        // new setting.
        builder.setBufferSizeInBytes(bufferSizeInBytes);
    }

    public static void setAudioSource(@NonNull AudioRecord.Builder builder, int audioSource) {
        builder.setAudioSource(audioSource);
    }

    public static void setAudioFormat(@NonNull AudioRecord.Builder builder, @NonNull AudioFormat format) {
        builder.setAudioFormat(format);
    }

    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    @NonNull
    public static AudioRecord buildAudioRecord(@NonNull AudioRecord.Builder builder) {
        // The framework build() throws UnsupportedOperationException when the configured
        // parameters are not supported.
        return builder.build();
    }
}
