package ordering;

import util.DefaultAnnotation;

/**
 * Marker interface carrying DefaultAnnotation.
 */
@DefaultAnnotation
public interface NullSafe {}
