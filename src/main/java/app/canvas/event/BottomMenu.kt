/*
 * Empty sealed base type whose subclasses must share this package and module.
 */
package app.canvas.event

sealed class BottomMenu {
}
