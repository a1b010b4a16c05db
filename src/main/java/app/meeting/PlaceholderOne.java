/*
 * A final class with no fields, methods or declared constructors.
 */
package app.meeting;

public final class PlaceholderOne {
}
