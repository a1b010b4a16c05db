/*
 * Marker subtype with no members; NestedBranchMarker extends it.
 */
package app.types;

public interface BranchMarker extends Marker {
}
