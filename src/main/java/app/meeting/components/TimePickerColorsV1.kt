/*
 * Carries the fourteen colors of a time picker and returns the selected or unselected variant for
 * the period, time and text parts on request. The class is marked immutable for Compose. Its
 * hand-written equals and hashCode compare by value, so two instances built from the same colors
 * count as equal and Compose can treat them as unchanged between recompositions.
 */
package app.meeting.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Immutable

@ExperimentalMaterial3Api
@Immutable
internal class TimePickerColorsV1(
    val clockDialColor: Color,
    val clockDialContentColor: Color,
    val selectorColor: Color,
    val selectorContentColor: Color,
    val periodSelectedContainerColor: Color,
    val periodUnselectedContainerColor: Color,
    val timeSelectedContainerColor: Color,
    val timeUnselectedContainerColor: Color,
    val timeSelectedContentColor: Color,
    val timeUnselectedContentColor: Color,
    val timeSelectedTextColor: Color,
    val timeUnselectedTextColor: Color,
    val periodSelectedContentColor: Color,
    val periodUnselectedContentColor: Color
) {
    /**
     * Each getter below returns one field of a selected/unselected pair, chosen by the flag. The
     * four dial and selector colors have no getter and are read directly.
     */
    fun getPeriodContainerColor(selected: Boolean) = if (selected) {
        periodSelectedContainerColor
    } else {
        periodUnselectedContainerColor
    }

    fun getPeriodContentColor(selected: Boolean) = if (selected) {
        periodSelectedContentColor
    } else {
        periodUnselectedContentColor
    }

    fun getTimeContainerColor(selected: Boolean) = if (selected) {
        timeSelectedContainerColor
    } else {
        timeUnselectedContainerColor
    }

    fun getTimeContentColor(selected: Boolean) = if (selected) {
        timeSelectedContentColor
    } else {
        timeUnselectedContentColor
    }

    fun getTimeTextColor(selected: Boolean) = if (selected) {
        timeSelectedTextColor
    } else {
        timeUnselectedTextColor
    }


    /**
     * Returns true at once for the same instance and false for anything that is not a
     * TimePickerColorsV1. After that, all fourteen colors must match, and the first mismatch
     * returns false.
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is TimePickerColorsV1) return false

        if (clockDialColor != other.clockDialColor) return false
        if (clockDialContentColor != other.clockDialContentColor) return false
        if (selectorColor != other.selectorColor) return false
        if (selectorContentColor != other.selectorContentColor) return false
        if (periodSelectedContainerColor != other.periodSelectedContainerColor) return false
        if (periodUnselectedContainerColor != other.periodUnselectedContainerColor) return false
        if (timeSelectedContainerColor != other.timeSelectedContainerColor) return false
        if (timeUnselectedContainerColor != other.timeUnselectedContainerColor) return false
        if (timeSelectedContentColor != other.timeSelectedContentColor) return false
        if (timeUnselectedContentColor != other.timeUnselectedContentColor) return false
        if (timeSelectedTextColor != other.timeSelectedTextColor) return false
        if (timeUnselectedTextColor != other.timeUnselectedTextColor) return false
        if (periodSelectedContentColor != other.periodSelectedContentColor) return false
        if (periodUnselectedContentColor != other.periodUnselectedContentColor) return false

        return true
    }

    /**
     * Folds the same fourteen fields in constructor order as result = 31 * result + next, so equal
     * objects give equal hashes. For example, two fields with hashes 2 and 5 would give 31 * 2 + 5
     * = 67. Int overflow wraps around without an error.
     */
    override fun hashCode(): Int {
        var result = clockDialColor.hashCode()
        result = 31 * result + clockDialContentColor.hashCode()
        result = 31 * result + selectorColor.hashCode()
        result = 31 * result + selectorContentColor.hashCode()
        result = 31 * result + periodSelectedContainerColor.hashCode()
        result = 31 * result + periodUnselectedContainerColor.hashCode()
        result = 31 * result + timeSelectedContainerColor.hashCode()
        result = 31 * result + timeUnselectedContainerColor.hashCode()
        result = 31 * result + timeSelectedContentColor.hashCode()
        result = 31 * result + timeUnselectedContentColor.hashCode()
        result = 31 * result + timeSelectedTextColor.hashCode()
        result = 31 * result + timeUnselectedTextColor.hashCode()
        result = 31 * result + periodSelectedContentColor.hashCode()
        result = 31 * result + periodUnselectedContentColor.hashCode()
        return result
    }
}
