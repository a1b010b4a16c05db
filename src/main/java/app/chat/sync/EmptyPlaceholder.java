/*
 * Declares an empty final class that has no members or behavior.
 */
package app.chat.sync;

public final class EmptyPlaceholder {
}
