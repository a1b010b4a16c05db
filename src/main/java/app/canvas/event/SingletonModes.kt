/*
 * Sealed hierarchy with exactly two stateless object cases, A and B.
 */
package app.canvas.event

sealed class SingletonModes {
    object SingletonModeA: SingletonModes()
    object SingletonModeB : SingletonModes()
}
