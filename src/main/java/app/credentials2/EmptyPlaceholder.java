/*
 * Declares an empty final class with no members beyond the implicit constructor.
 */
package app.credentials2;

public final class EmptyPlaceholder {
}
