/*
 * Shows an update prompt as a standard AlertDialog, taking its title, message and button labels
 * from an UpdateData parcel in the arguments. Update is always the positive button. Type "2" adds
 * remind-later, type "1" adds both remind-later and ignore, and types "2" and "3" can't be
 * cancelled. Each handler records the choice, sends a stat and schedules a stats sync. onResume
 * swaps the positive listener so type "3" can stay open.
 */
package com.zoho.zennonix.appupdates

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.zennonix.appupdates.ZennonixInAppUpdates.AppUpdateEvent
import app.updates.UpdateData
import com.zoho.zennonix.core.ZennonixModule

internal class VersionAlertDialogFragment : DialogFragment() {

    val updateData
        get() = updateDataLazy.value

    /**
     * Resolved on first use from the arguments and throws if they or the "updateData" entry are
     * missing.
     */
    private val updateDataLazy = lazy {
        requireArguments().getParcelable<UpdateData>("updateData")!!
    }

    /**
     * Bound through setPositiveButton, where AlertDialog closes itself after the click whatever
     * the type check decides. onResume replaces this listener with onUpdateViewClicked.
     */
    private fun onUpdateClicked(dialog: DialogInterface, which: Int) {
        ZennonixInAppUpdates.openAppStore(
            requireActivity(),
            updateData
        )
        ZennonixInAppUpdates.sendUpdateStat(
            updateData.id,
            AppUpdateEvent.UPDATE_CLICKED.code
        )
        ZennonixModule.scheduleStatsSync()
        if (updateData.type != "3") {
            dismiss()
        }
    }

    /**
     * Bound for type "2". onNeutralRemindLaterClicked runs the same steps for type "1".
     */
    private fun onRemindLaterClicked(dialog: DialogInterface, which: Int) {
        ZennonixInAppUpdates.recordRemindMeLater()
        ZennonixInAppUpdates.sendUpdateStat(
            updateData.id,
            AppUpdateEvent.REMIND_LATER_CLICKED.code
        )
        ZennonixModule.scheduleStatsSync()
        dismiss()
    }

    private fun onNeutralRemindLaterClicked(dialog: DialogInterface, which: Int) {
        ZennonixInAppUpdates.recordRemindMeLater()
        ZennonixInAppUpdates.sendUpdateStat(
            updateData.id,
            AppUpdateEvent.REMIND_LATER_CLICKED.code
        )
        ZennonixModule.scheduleStatsSync()
        dismiss()
    }

    /**
     * Bound only to the neutral button, which exists only for type "1".
     */
    private fun onIgnoreClicked(dialog: DialogInterface, which: Int) {
        ZennonixInAppUpdates.ignoreUpdate()
        ZennonixInAppUpdates.sendUpdateStat(
            updateData.id,
            AppUpdateEvent.IGNORE_CLICKED.code
        )
        ZennonixModule.scheduleStatsSync()
        dismiss()
    }

    /**
     * Set directly on the button, which bypasses AlertDialog's auto-dismiss. For type "3" the
     * dialog stays open after the store opens.
     */
    private fun onUpdateViewClicked(alertDialog: AlertDialog, view: View) {
        ZennonixInAppUpdates.openAppStore(
            requireActivity(),
            updateData
        )
        ZennonixInAppUpdates.sendUpdateStat(
            updateData.id,
            AppUpdateEvent.UPDATE_CLICKED.code
        )
        ZennonixModule.scheduleStatsSync()
        if (updateData.type != "3") {
            alertDialog.dismiss()
        }
    }

    /**
     * Cancelling is recorded and reported exactly like pressing ignore.
     */
    override fun onCancel(dialog: DialogInterface) {
        ZennonixInAppUpdates.ignoreUpdate()
        ZennonixInAppUpdates.sendUpdateStat(
            updateData.id,
            AppUpdateEvent.IGNORE_CLICKED.code
        )
        ZennonixModule.scheduleStatsSync()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val base = try {
            // Passing 0 applies no theme override on top of the activity's context.
            MaterialAlertDialogBuilder(requireActivity(), 0)
        } catch (e: NoClassDefFoundError) {
            AlertDialog.Builder(requireActivity())
        }
        val builder = base.setTitle(updateData.title)
            .setMessage(updateData.message)
            .setPositiveButton(updateData.updateText) { dialog, which ->
                onUpdateClicked(dialog, which)
            }
        // For example, type "1" gets three buttons, "2" gets two, and "3" or any other value gets
        // only Update.
        if (updateData.type == "2") {
            builder.setNegativeButton(updateData.remindLaterText) { dialog, which ->
                onRemindLaterClicked(dialog, which)
            }
        } else if (updateData.type == "1") {
            builder.setNegativeButton(updateData.remindLaterText) { dialog, which ->
                onNeutralRemindLaterClicked(dialog, which)
            }
            builder.setNeutralButton(updateData.ignoreText) { dialog, which ->
                onIgnoreClicked(dialog, which)
            }
        }
        // Blocking cancel keeps back press and outside touch from closing the dialog or reaching
        // onCancel for these types.
        if (updateData.type == "3" || updateData.type == "2") {
            isCancelable = false
        }
        return builder.create()
    }

    override fun onResume() {
        super.onResume()
        // The dialog's buttons exist only once it is shown, so getButton can return null before
        // then.
        val alertDialog = dialog as AlertDialog?
        if (alertDialog != null) {
            // Replaces the default handler so the dialog can stay open for type "3".
            val updateButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
            if (updateButton != null) {
                updateButton.setOnClickListener {
                    onUpdateViewClicked(
                        alertDialog,
                        it
                    )
                }
            }
        }
    }
}
