/*
 * Final class with no members, so it holds no state or behavior.
 */
package app.ellator;

public final class DateTimeSupport {
}
