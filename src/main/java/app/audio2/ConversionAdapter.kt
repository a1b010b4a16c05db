/*
 * Wraps a plain callback so callers can invoke it as a suspending function.
 */
package app.audio2

class ConversionAdapter(private val receiver: (Any?) -> Unit) {
    suspend operator fun invoke(value: Any?) = receiver(value)
}
