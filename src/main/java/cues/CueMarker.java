/*
 * Empty marker interface annotated so its API defaults to non-null.
 */
package cues;

import androidx.media3.common.util.NonNullApi;

@NonNullApi
public interface CueMarker {}
