/*
 * Wraps three Android S (API 31) calls in static methods, so code behind an SDK check can read a
 * codec's input-channel limits and attach a Context to an AudioRecord.Builder. Each method
 * forwards to the framework call and returns its result unchanged.
 */
package app.media.compat;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.S)
public final class AudioApi31Helper {

    @NonNull
    public static Range<Integer>[] getInputChannelCountRanges(
            @NonNull MediaCodecInfo.AudioCapabilities audioCapabilities) {
        return audioCapabilities.getInputChannelCountRanges();
    }

    public static int getMinInputChannelCount(@NonNull MediaCodecInfo.AudioCapabilities audioCapabilities) {
        return audioCapabilities.getMinInputChannelCount();
    }

    public static void setContext(@NonNull AudioRecord.Builder builder, @NonNull Context context) {
        builder.setContext(context);
    }
}
