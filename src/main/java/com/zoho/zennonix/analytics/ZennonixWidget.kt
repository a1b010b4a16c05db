/*
 * A ConstraintLayout that shows the same sharing choice as a reusable view. bindState reads the
 * integer code from AnalyticsSettings.store(), sets the crash switch, the usage switch and the
 * user id box, and attaches listeners. saveChoice folds the three checked states back into a code,
 * stores it with setChoice and updates the user id row. That row is hidden whenever
 * AnalyticsSettings.userStatsMode is 0. Child views come from ViewLookup by index rather than by
 * id, and the color and typeface setters restyle only the title and description views.
 */
package com.zoho.zennonix.analytics

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import core.AnalyticsSettings
import widgets.ViewLookup
import widgets.WidgetCheckListener
import widgets.WidgetClickListener

/**
 * The primary constructor is private, so outside code must use the two-argument constructor, which
 * passes DEFAULT_FLAGS as defStyleAttr.
 */
internal class ZennonixWidget private constructor (
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * By the time this body runs, bindState has already run once from the init block. This second
     * call reads the stored code again and replaces each listener.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_FLAGS) {
        bindState()
    }

    /**
     * Each child is resolved through ViewLookup.lazyView on first access, keyed by the integer
     * given here.
     */
    private val widgetView: View by ViewLookup.lazyView(this, 10)
    private val userIdSwitch: CheckBox by ViewLookup.lazyView(this, 8)
    private val crashTrackingSwitch: Switch by ViewLookup.lazyView(this, 3)
    private val usageTrackingSwitch: Switch by ViewLookup.lazyView(this, 6)
    private val crashTrackingTitle: TextView by ViewLookup.lazyView(this, 4)
    private val crashTrackingDesc: TextView by ViewLookup.lazyView(this, 2)
    private val usageTrackingTitle: TextView by ViewLookup.lazyView(this, 7)
    private val usageTrackingDesc: TextView by ViewLookup.lazyView(this, 5)
    private val anonTitle: TextView by ViewLookup.lazyView(this, 1)
    private val anonDesc: TextView by ViewLookup.lazyView(this, 0)
    private val userUIGroup: Group by ViewLookup.lazyView(this, 9)

    /**
     * This init block comes after the delegated properties, and Kotlin runs initializers in
     * declaration order, so every delegate exists before bindState reads a view.
     */
    init {
        bindState()
    }

    /**
     * When userStatsMode is 0 the row is hidden and the box keeps its state; otherwise the row is
     * shown and the box takes the given value.
     */
    private fun setUpUserIdSwitch(isChecked: Boolean) {
        if (AnalyticsSettings.userStatsMode == 0) {
            userUIGroup.visibility = View.GONE
        } else {
            userUIGroup.visibility = View.VISIBLE
            userIdSwitch.isChecked = isChecked
        }
    }

    /**
     * Recolors only the three description views; the switches and the user id box keep their own
     * colors.
     */
    fun setHintTextColor(color: Int) {
        usageTrackingDesc.setTextColor(color)
        crashTrackingDesc.setTextColor(color)
        anonDesc.setTextColor(color)
    }

    fun setTitleTextColor(color: Int) {
        usageTrackingTitle.setTextColor(color)
        crashTrackingTitle.setTextColor(color)
        anonTitle.setTextColor(color)
    }

    /**
     * Applies one typeface to the six title and description views, not to the switches or the box.
     */
    fun setTypeFace(typeface: Typeface) {
        usageTrackingDesc.typeface = typeface
        usageTrackingTitle.typeface = typeface
        crashTrackingDesc.typeface = typeface
        crashTrackingTitle.typeface = typeface
        anonDesc.typeface = typeface
        anonTitle.typeface = typeface
    }

    /**
     * Codes 1-3 check the user id box and codes 4-6 uncheck it through setUpUserIdSwitch. Code -1
     * hides the row without touching the box. Any other code matches no branch and leaves all
     * three views as they were.
     */
    fun bindState() {
        // Choice codes: 1/4 crash and usage, 3/6 crash only, 2/5 usage only
        // (1-3 with the user id box checked), -1 nothing shared.
        when (AnalyticsSettings.store().choice()) {
            -1 -> {
                crashTrackingSwitch.isChecked = false
                usageTrackingSwitch.isChecked = false
                userUIGroup.visibility = View.GONE
            }
            1 -> {
                crashTrackingSwitch.isChecked = true
                usageTrackingSwitch.isChecked = true
                setUpUserIdSwitch(true)
            }
            2 -> {
                crashTrackingSwitch.isChecked = false
                usageTrackingSwitch.isChecked = true
                setUpUserIdSwitch(true)
            }
            3 -> {
                crashTrackingSwitch.isChecked = true
                usageTrackingSwitch.isChecked = false
                setUpUserIdSwitch(true)
            }
            4 -> {
                crashTrackingSwitch.isChecked = true
                usageTrackingSwitch.isChecked = true
                setUpUserIdSwitch(false)
            }
            5 -> {
                crashTrackingSwitch.isChecked = false
                usageTrackingSwitch.isChecked = true
                setUpUserIdSwitch(false)
            }
            6 -> {
                crashTrackingSwitch.isChecked = true
                usageTrackingSwitch.isChecked = false
                setUpUserIdSwitch(false)
            }
        }

        // Listeners are set after the state above, so on the first bind the restored values do not
        // reach them. Each listener receives this widget and an index: 0-2 for check listeners and
        // 0-5 for click listeners.
        userIdSwitch.setOnCheckedChangeListener(
            WidgetCheckListener(this, 0)
        )
        anonDesc.setOnClickListener(
            WidgetClickListener(this, 0)
        )
        anonTitle.setOnClickListener(
            WidgetClickListener(this, 1)
        )

        crashTrackingSwitch.setOnCheckedChangeListener(
            WidgetCheckListener(this, 1)
        )
        crashTrackingDesc.setOnClickListener(
            WidgetClickListener(this, 2)
        )
        crashTrackingTitle.setOnClickListener(
            WidgetClickListener(this, 3)
        )

        usageTrackingSwitch.setOnCheckedChangeListener(
            WidgetCheckListener(this, 2)
        )

        usageTrackingDesc.setOnClickListener(
            WidgetClickListener(this, 4)
        )
        usageTrackingTitle.setOnClickListener(
            WidgetClickListener(this, 5)
        )
    }

    /**
     * Example: crash off, usage on and box checked gives 2. With both switches off the result is
     * -1 whatever the box shows, since the else branch ignores userIdSwitch.
     */
    fun saveChoice() {
        val choice = when {
            crashTrackingSwitch.isChecked && usageTrackingSwitch.isChecked -> {
                if (userIdSwitch.isChecked) {
                    1
                } else {
                    4
                }
            }
            crashTrackingSwitch.isChecked -> {
                if (userIdSwitch.isChecked) {
                    3
                } else {
                    6
                }
            }
            usageTrackingSwitch.isChecked -> {
                if (userIdSwitch.isChecked) {
                    2
                } else {
                    5
                }
            }
            else -> -1
        }
        // Row visibility is recomputed here from the saved code, so unchecking both switches hides
        // the row at once without calling bindState.
        AnalyticsSettings.store().setChoice(choice)
        // The user id row only matters while something is shared, so it is shown for every code
        // but -1, unless userStatsMode is 0, as in setUpUserIdSwitch.
        if (choice == -1 || AnalyticsSettings.userStatsMode == 0) {
            userUIGroup.visibility = View.GONE
        } else {
            userUIGroup.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Passing 0 as defStyleAttr means no default style attribute is looked up from the theme.
         */
        private const val DEFAULT_FLAGS = 0
    }
}
