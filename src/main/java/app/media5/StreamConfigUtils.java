package app.media5;

import android.util.Range;
import android.util.Size;

import androidx.camera.core.impl.i_2;
import androidx.camera.core.impl.n1_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import encoder.PathInfoFactory;

public class StreamConfigUtils {

    /**
     * Creates a copy of a video profile with the given size, recomputing its value for that
     * size and frame-rate range.
     *
     * @param config          The video profile whose width and height are overridden.
     * @param resolution      The new size.
     * @param supportedFrames The frame-rate range passed to the computation.
     * @return The new video profile.
     */
    @NonNull
    public static n1_2.c_2 withAdjustedResolution(@NonNull n1_2.c_2 config,
                                                  @NonNull Size resolution,
                                                  @NonNull Range<Integer> supportedFrames) {
        // Use the new resolution to get the recommended values
        int bitrate = PathInfoFactory.calculateResolution(
                config.c(),
                config.b(),
                config.b(),
                config.f(),
                config.f(),
                resolution.getWidth(),
                config.k(),
                resolution.getHeight(),
                config.h(),
                supportedFrames);
        // Only the computed value and the two sizes change. Every other argument is copied from
        // config, and supportedFrames affects nothing but the computed value.
        return new i_2(
                config.e(),
                config.i(),
                bitrate,
                config.f(),
                resolution.getWidth(),
                resolution.getHeight(),
                config.j(),
                config.b(),
                config.d(),
                config.g());
    }

    /**
     * Gets the first video profile of the set, or null if there is none.
     */
    @Nullable
    public static n1_2.c_2 getFirstStreamConfig(@Nullable n1_2 videoProfileSet) {
        // A null set and an empty list both give null. Callers must handle that before reading any
        // value.
        if (videoProfileSet == null || videoProfileSet.e().isEmpty()) {
            return null;
        }
        // The element is cast, so a list holding another type throws ClassCastException.
        return (n1_2.c_2) videoProfileSet.e().get(0);
    }
}
