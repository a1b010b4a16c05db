/*
 * Immutable description of one dropdown entry: its label, icon and selected flag.
 */
package app.schedule

data class DropdownOption(val label: String, val icon: androidx.compose.ui.graphics.vector.ImageVector, val isSelected: Boolean)
