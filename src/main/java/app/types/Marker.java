package app.types;

/**
 * Root of the marker interfaces of this package; it has no members.
 */
public interface Marker {
}
