package app.types;

/**
 * Empty Marker subtype with no members; SideLeafMarker extends it.
 */
public interface SideMarker extends Marker {
}
