/*
 * Shows a confirm/cancel alert whose title, message, positive label and key come from fragment
 * arguments, and reports the pressed button to the host. The host must implement
 * PermissionListener, since onClick calls the listener captured in onAttach.
 */
package app.files

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.res3.ResourceIds

class PermissionFragment : DialogFragment(), DialogInterface.OnClickListener {
    lateinit var dialogListener: PermissionListener
    var dialogKey = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is not a PermissionListener the field stays uninitialised and the first
        // button press throws.
        if (context is PermissionListener)
            dialogListener = context
    }

    /**
     * Both buttons land here; i is the DialogInterface button constant, such as BUTTON_POSITIVE or
     * BUTTON_NEGATIVE.
     */
    override fun onClick(di: DialogInterface?, i: Int) = dialogListener.onDialogResult(dialogKey, i)

    override fun onCreateDialog(bundle: Bundle?) : Dialog {
        val context = context!!
        val dialog = AlertDialog.Builder(context)
            .setTitle(arguments?.getString("title"))
            .setMessage(arguments?.getString("message"))
            .setPositiveButton(arguments?.getString("positiveButtonText"), this)
            .setNegativeButton(android.R.string.cancel, this)
            .create()
        // Arguments must be set or this throws; the key is passed back with every result.
        dialogKey = arguments!!.getInt("dialogKey")
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.setBackgroundDrawableResource(ResourceIds.drawable.dialog_background)
    }

    interface PermissionListener { fun onDialogResult(dialogKey: Int, result: Int) }
}
