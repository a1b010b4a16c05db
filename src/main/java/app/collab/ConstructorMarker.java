/*
 * Declares an empty final class with no members, fields or behavior.
 */
package app.collab;

public final class ConstructorMarker {}
