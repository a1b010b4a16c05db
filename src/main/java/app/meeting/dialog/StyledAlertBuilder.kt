package app.meeting.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * Extends the platform alert builder only to restyle the dialog it returns; every setter is
 * inherited unchanged.
 */
class StyledAlertBuilder : AlertDialog.Builder {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    /**
     * Builds the dialog through the base builder and recolors its button and message text.
     */
    override fun create(): AlertDialog {
        // The buttons and message view exist only once the dialog is shown, so the recoloring
        // runs in its show listener.
        val alertDialog = super.create()

        /* Customize the button & message colors of the alert dialog */
        alertDialog.setOnShowListener {
            try {
                /* Change the color of the button text */
                val neutralButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                val negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                val buttonColorBlue = Color.parseColor("#0166E1")

                neutralButton?.setTextColor(buttonColorBlue)
                positiveButton?.setTextColor(buttonColorBlue)
                negativeButton?.setTextColor(buttonColorBlue)
            } catch (ignored: Exception) {
            }

            // Kept in its own try block so a failure while recoloring the buttons never skips the
            // message color.
            try {
                // Set text color of message
                val dialogTextView = alertDialog.findViewById<TextView>(android.R.id.message)
                // 8A is the alpha byte, about 54% opacity over black; a null message view is skipped.
                dialogTextView?.setTextColor(Color.parseColor("#8A000000"))
            } catch (ignored: Exception) {
            }
        }

        return alertDialog
    }
}
