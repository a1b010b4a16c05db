/*
 * Int-backed live region mode with named constants Polite and Assertive.
 */
package semantics

import androidx.compose.runtime.Immutable

@Suppress("INLINE_CLASS_DEPRECATED")
@JvmInline
@Immutable
value class LiveRegionMode(val value: Int) {
    companion object {
        val Polite: LiveRegionMode = LiveRegionMode(0)
        val Assertive: LiveRegionMode = LiveRegionMode(1)
    }
    override fun toString(): String {
        // Matches by wrapped value, so any other value such as LiveRegionMode(5) prints "Unknown".
        return when (this) {
            Polite -> "Polite"
            Assertive -> "Assertive"
            else -> "Unknown"
        }
    }
}
