/*
 * Forwards the Android P (API 28) query for the range of quality values an encoder supports.
 */
package app.media.compat;

import android.media.MediaCodecInfo;
import android.os.Build;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.P)
public final class EncoderCapabilitiesHelper {

    @NonNull
    public static Range<Integer> getQualityRange(@NonNull MediaCodecInfo.EncoderCapabilities encoder) {
        return encoder.getQualityRange();
    }
}
