/*
 * Empty final class with no fields, methods or behavior.
 */
package ui.handlers;

public final class BlankHolder {
}
