/*
 * An empty final class with no fields or methods.
 */
package app.chat.sync;

public final class MarkupFlags {
}
