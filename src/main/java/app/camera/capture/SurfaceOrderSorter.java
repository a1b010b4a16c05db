/*
 * Reorders surface configurations in place, but only when a SurfaceOrderQuirk is found at
 * construction. After sorting, SurfaceTexture surfaces come first, MediaCodec surfaces come last
 * and all other surfaces sit between them.
 */
package app.camera.capture;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;

import androidx.camera.core.impl.d3_2;
import androidx.camera.core.impl.g1_2;
import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

import java.util.Collections;
import java.util.List;

import androidx.annotation.NonNull;

public class SurfaceOrderSorter {

    /**
     * Looked up once per instance, so sortSurfaces never repeats the lookup.
     */
    public final boolean hasSurfaceOrderQuirk =
            devicequirks.QuirkLookup.get(SurfaceOrderQuirk.class) != null;

    public static final int ORDER_SURFACE_TEXTURE = 0;
    public static final int ORDER_DEFAULT = 1;
    public static final int ORDER_MEDIA_CODEC = 2;

    public void sortSurfaces(@NonNull List<d3_2.f_2> configs) {
        if (!hasSurfaceOrderQuirk) {
            return;
        }
        // Stable sort the list in place by surface priority.
        Collections.sort(configs, (config, otherConfig) -> {
            int priority = getSortPriority(config.f());
            int otherPriority = getSortPriority(otherConfig.f());
            // Priorities are only 0, 1 or 2, so the difference stays small. Collections.sort is
            // stable, so configs of equal priority keep their order: [MediaCodec, other,
            // SurfaceTexture] becomes [SurfaceTexture, other, MediaCodec].
            return priority - otherPriority;
        });
    }

    public final int getSortPriority(@NonNull g1_2 surface) {
        // Priority depends only on the class that g() reports for the surface.
        Class<?> type = surface.g();
        // MediaCodec surfaces always sort last and SurfaceTexture ones first.
        if (type == MediaCodec.class) return ORDER_MEDIA_CODEC;
        if (type == SurfaceTexture.class) return ORDER_SURFACE_TEXTURE;
        return ORDER_DEFAULT;
    }
}
