package appconstants

import androidx.compose.runtime.Immutable

/**
 * Encapsulates feature access permissions for a specific feature.
 *
 * @property hasAccess Indicates whether access to this feature is granted
 * @property isAvailable Indicates whether this feature is available
 */
@Immutable
data class FeatureAccess(
    val hasAccess: Boolean = false,
    val isAvailable: Boolean = true
)
