package app.types;

/**
 * Empty interface under NestedBranchMarker, so it is also a BranchMarker.
 */
public interface NestedBranchLeafMarker extends NestedBranchMarker {
}
