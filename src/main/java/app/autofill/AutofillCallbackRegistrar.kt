/*
 * Registers and unregisters one shared callback object with the autofill manager held by a node's
 * holder. Its event handler only passes events on to the base class.
 */
package app.autofill

import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
object AutofillCallbackRegistrar : AutofillManager.AutofillCallback() {

    fun register(node: AutofillNode) {
        // Throws ClassCastException when the holder is not a PlatformAutofillManager.
        val autofillManager = (node.holder as PlatformAutofillManager).autofillManager

        autofillManager.registerCallback(this)
    }

    fun unregister(node: AutofillNode) {
        val autofillManager = (node.holder as PlatformAutofillManager).autofillManager

        autofillManager.unregisterCallback(this)
    }

    override fun onAutofillEvent(view: View, virtualId: Int, event: Int) {
        super.onAutofillEvent(view, virtualId, event)
    }
}
