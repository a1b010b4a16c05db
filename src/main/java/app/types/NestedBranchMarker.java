package app.types;

/**
 * Empty BranchMarker subtype extended by NestedBranchLeafMarker and NestedBranchTerminalMarker.
 */
public interface NestedBranchMarker extends BranchMarker {
}
