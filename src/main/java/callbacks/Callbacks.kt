/*
 * Holds two optional handlers that accept any value, marked immutable for Compose.
 */
package callbacks

import androidx.compose.runtime.Immutable

@Immutable
class Callbacks(
    val onPrimary: ((Any?) -> Unit)? = null,
    val onSecondary: ((Any?) -> Unit)? = null
)
