/*
 * An empty final class with no members beyond its implicit constructor.
 */
package app.autojoin;

public final class Utils {}
