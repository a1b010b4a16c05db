package app.types;

/**
 * Empty SideMarker subtype, so any implementor is also a Marker.
 */
public interface SideLeafMarker extends SideMarker {
}
