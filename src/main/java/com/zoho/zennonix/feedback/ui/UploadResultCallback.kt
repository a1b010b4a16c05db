/*
 * Turns a Boolean upload outcome into UI work on the main thread. Both outcomes dismiss the dialog
 * held in the shared reference and show a toast, but only success also finishes the activity.
 */
package com.zoho.zennonix.feedback.ui

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.zoho.zennonix.feedback.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class UploadResultCallback(
    private val activity: IZAFeedbackActivity,
    private val dialogRef: Ref.ObjectRef<AlertDialog>
): (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        onUploadFinished(success)
    }

    fun onUploadFinished(success: Boolean) {
        // Posting to Main lets invoke be called from any thread. The launch is tied to the
        // activity's lifecycle.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if(success) {
                // dialogRef.element must already hold the dialog by the time this runs.
                dialogRef.element.dismiss()
                activity.showToast(activity.getString(R.string.zennonix_thank_you))
                activity.finish()
            }else {
                dialogRef.element.dismiss()
                activity.showToast(activity.getString(R.string.zennonix_something_went_wrong))
            }
        }
    }
}
