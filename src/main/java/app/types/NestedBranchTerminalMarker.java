package app.types;

/**
 * Empty sibling of NestedBranchLeafMarker, hence also a BranchMarker and Marker.
 */
public interface NestedBranchTerminalMarker extends NestedBranchMarker {
}
