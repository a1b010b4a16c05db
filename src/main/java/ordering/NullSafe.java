package ordering;

import androidx.media3.common.util.NonNullApi;

/**
 * Marker interface carrying NonNullApi.
 */
@NonNullApi
public interface NullSafe {}
