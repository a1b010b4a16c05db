package app.meeting.dialog

import alert.BaseAlertBuilder
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * The message is shown in its own TextView inside contentLayout instead of the built-in message
 * area, so line height, size and margins can be controlled here.
 */
class CustomAlertBuilder : BaseAlertBuilder {

    private val messageView: TextView
    private val contentLayout: LinearLayout

    constructor(context:Context, themeResId:Int) : super(context, themeResId) {
        messageView = TextView(this.context)

        contentLayout = LinearLayout(this.context)

        applyMessageStyle(messageView)

        // The tag holds a Boolean flag read by isCustomLayoutEnabled().
        messageView.tag = false // true while the built-in message layout is the content view (updated in setView())

        val horizontalMargin = dpToPx(24f)
        val topMarginSpace = dpToPx(36f)
        // The baseline offset is subtracted so that 36dp is measured from the title to the first
        // text baseline rather than to the top of the view.
        val topMargin = topMarginSpace - messageView.firstBaselineToTopHeight // space between 'dialog title' and 'dialog message'
        val bottomMarginSpace = dpToPx(28f)
        val bottomMargin = bottomMarginSpace - messageView.lastBaselineToBottomHeight // space between 'dialog message' and 'dialog buttons' (Yes&No)

        val layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

        layoutParams.setMargins(horizontalMargin, topMargin, horizontalMargin, bottomMargin)
        contentLayout.addView(messageView, layoutParams)

        // This call sets the tag to true, because the view passed is contentLayout.
        setView(contentLayout)
    }

    constructor(context: Context) : this(context, 0)

    fun setButtonMargins(button: Button, marginStart: Float = 0f, marginEnd: Float = 0f) {
        val layoutParams = button.layoutParams
        if (layoutParams is MarginLayoutParams) {
            with(layoutParams) {
                // Int.MIN_VALUE is taken as "no margin set", so the dp value replaces it instead
                // of being added to it, which would overflow.
                this.marginStart = when(this.marginStart) {
                    Int.MIN_VALUE-> dpToPx(marginStart)
                    else-> this.marginStart + dpToPx(marginStart)
                }
                this.marginEnd = when(this.marginEnd) {
                    Int.MIN_VALUE-> dpToPx(marginEnd)
                    else-> this.marginEnd + dpToPx(marginEnd)
                }
            }
        }
        // Assigning the params again makes the button request a new layout with the changed
        // margins.
        layoutParams?.let { button.layoutParams = layoutParams }
    }

    private fun applyMessageStyle(messageView: TextView, color: Int = Color.parseColor("#8A000000")) {
        /* Applies line height, color and size to the message text */
        messageView.apply {
            this.apply {
                // Raises the line height to 125% of its current value, e.g. 20px becomes 25px;
                // integer division rounds down.
                setLineHeight(lineHeight * 5 / 4)
                setTextColor(color)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
        }
    }

    // Converts dp to px
    private fun dpToPx(
        dipValue: Float,
        unit: Int = TypedValue.COMPLEX_UNIT_DIP,
        constantValue:Int = 0
    ): Int {
        // If the resources cannot be read, constantValue is returned, which is 0 unless the caller
        // passes another value.
        return try {
            val metrics = context.resources.displayMetrics
            TypedValue.applyDimension(unit, dipValue, metrics).toInt()
        } catch (ignored: Exception) {
            constantValue
        }
    }

    private fun isCustomLayoutEnabled(): Boolean {
        var result = false
        // Any tag that is not a Boolean counts as false.
        if (messageView.tag is Boolean) result = messageView.tag as Boolean
        return result
    }

    /**
     * Builds the dialog through the base builder, recolors its buttons and adjusts the spacing of the
     * button bar, the message and the title.
     */
    override fun I(): AlertDialog {
        // Unlike StyledAlertBuilder, there is no try block here, so a missing button throws out of
        // I().
        val alertDialog = super.I()

        /* Customize the button & message colors of the alert dialog */
        /* Change the color of the button text */
        val neutralButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
        val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        val buttonColorBlue = Color.parseColor("#0166E1")

        neutralButton.setTextColor(buttonColorBlue)
        positiveButton.setTextColor(buttonColorBlue)
        negativeButton.setTextColor(buttonColorBlue)

        /* Add 6dp of vertical padding around the button bar */
        (positiveButton.parent as View).apply {
            this.setPadding(paddingLeft, paddingTop + dpToPx(6f), paddingRight, paddingBottom + dpToPx(6f) /*6dp empty space*/)
        }

        // The built-in message view is restyled only while contentLayout is not the content view,
        // using the color last given to setMessageColor().
        if (!isCustomLayoutEnabled()) {
            try {
                val dialogTextView = alertDialog.findViewById<TextView>(android.R.id.message) // Get dialog message textview

                /* Apply the message style with the custom message color */
                dialogTextView?.let {
                    applyMessageStyle(it, messageView.currentTextColor) // Set text colour
                }

            } catch (ignored: Exception) {
            }
        }

        /* Adjust alert title margin from the top */
        try {
            // The title view has no public id, so it is looked up by name in the "android"
            // package; an id of 0 finds no view and leaves the title unchanged.
            val titleId: Int = context.resources.getIdentifier("alertTitle", "id", "android")

            // Get title textview layout params
            val alertTextView = alertDialog.findViewById<TextView>(titleId)
            val payload = alertTextView?.layoutParams
            if (payload is MarginLayoutParams) {
                // With the title's first baseline offset subtracted, the top of the dialog sits
                // 40dp above that baseline.
                val marginTop = dpToPx(40f) - alertTextView.firstBaselineToTopHeight // space between the title and the top of the dialog
                payload.setMargins(payload.leftMargin, marginTop, payload.rightMargin, payload.bottomMargin)
            }

            payload?.let { alertTextView?.layoutParams = it }
        } catch (ignored: Exception) {
        }

        return alertDialog
    }

    fun setMessageColor(color:Int){
        messageView.setTextColor(color)
    }
    /**
     * Sets the message from a string resource.
     *
     * @param resId The resource id of the message to be displayed.
     */
    override fun k(resId: Int): AlertDialog.Builder {
        return this.also {
            // Calls the overridden setMessage so the text follows the same routing.
            setMessage(resId)
        }
    }

    /**
     * Sets the message text.
     *
     * @param message The message to be displayed.
     */
    override fun l(message: CharSequence?): AlertDialog.Builder {
        return this.also {
            setMessage(message)
        }
    }

    /**
     * Set the resource id of the message to be displayed in the dialog's message
     * area.
     *
     * @param resId The resource id of the message to be displayed.
     */
    override fun setMessage(resId: Int): BaseAlertBuilder {
        if (isCustomLayoutEnabled()) // custom message layout
            messageView.setText(resId)
        else super.setMessage(resId) // Default builder behavior

        return this
    }

    /**
     * Set the [CharSequence] to be displayed in the dialog's message
     * area.
     *
     * @param message The message to be displayed.
     */
    override fun setMessage(message: CharSequence?): BaseAlertBuilder {
        // Outside the custom layout, the text is written straight to the base builder's field
        // "a.h".
        if (isCustomLayoutEnabled()) // custom message layout
            messageView.text = message
        else a.h = message // Default builder behavior

        return this
    }

    /**
     * Resource layout id of a custom View to be used as the content View.
     *
     * @param layoutId The resource id of the layout to be used as content View, or 0 to use the built-in
     * message layout.
     */
    override fun setLayoutId(layoutId: Int): BaseAlertBuilder {
        // An id of 0 switches back to the built-in message layout through setView(), which sets
        // the flag again.
        if (layoutId == 0) return setView(contentLayout)
        else messageView.tag = false // a layout resource replaces the built-in message layout

        super.setLayoutId(layoutId)
        return this
    }

    /**
     * Sets the content View of the dialog. Passing null restores the built-in message layout; the message
     * is routed to that layout only while it is the content View.
     *
     * @param view the custom content View to use.
     */
    override fun setView(view: View?): BaseAlertBuilder {
        // Null is mapped to contentLayout, so the content view is never cleared.
        if (view == null) return setView(contentLayout)
        else {
            // The flag is true only for contentLayout; any other view sends later messages to the
            // base builder.
            messageView.tag = (view == contentLayout) // if view is contentLayout return true else false
        }

        return super.setView(view)
    }
}
