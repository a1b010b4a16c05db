package media.parser;

import app.base.KeepType;

/**
 * Marker interface
 */
@KeepType
public interface MetadataMarker {
}
