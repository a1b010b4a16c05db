package cues;

import util.DefaultAnnotation;

/**
 * Marker interface carrying DefaultAnnotation.
 */
@DefaultAnnotation
public interface CueMarker {}
