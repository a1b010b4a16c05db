/*
 * Shows an update prompt built from an UpdateData parcel in the fragment arguments, using an
 * inflated layout whose text views act as the update, ignore and remind-later buttons. The type
 * string decides which of these buttons are visible. Each button calls ZennonixInAppUpdates to
 * record the choice and send a stat, then schedules a stats sync through ZennonixModule. Ignore
 * and remind-later always close the prompt and pop the "appUpdateAlert" back-stack entry. Update
 * does that only when type isn't "3". Cancelling the dialog counts as ignoring.
 */
package com.zoho.zennonix.appupdates

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.zennonix.appupdates.ZennonixInAppUpdates.AppUpdateEvent
import com.zoho.zennonix.core.ZennonixModule
import zennonix.logging.ZennonixLogger
import app.updates.UpdateData

internal class UpdatePromptDialogFragment : DialogFragment() {
    private val updateData
        get() = updateDataLazy.value

    /**
     * Read on first access, so the fragment must already have arguments. requireArguments throws
     * if there are none, and the !! throws if "updateData" is missing.
     */
    private val updateDataLazy = lazy {
        requireArguments().getParcelable<UpdateData>("updateData")!!
    }

    /**
     * The stat is sent before the store opens.
     */
    private fun onUpdateClicked(view: View) {
        ZennonixInAppUpdates.sendUpdateStat(
            updateData.id,
            AppUpdateEvent.UPDATE_CLICKED.code
        )
        if (updateData.mode == 2) {
            ZennonixInAppUpdates.openAppStore(requireActivity(), updateData)
        } else {
            ZennonixInAppUpdates.openAppStore(
                requireActivity(),
                updateData
            )
        }
        // For type "3" this method neither dismisses nor pops the back stack, and no stats sync is
        // scheduled, so the prompt stays up after the store opens.
        if (updateData.type != "3") {
            dismiss()
            requireActivity().supportFragmentManager.popBackStack(
                "appUpdateAlert",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            ZennonixModule.scheduleStatsSync()
        }
    }

    /**
     * Dismisses and pops before recording the choice, the same order onRemindLaterClicked uses.
     * The two differ only in the ZennonixInAppUpdates call and the event code.
     */
    private fun onIgnoreClicked(view: View) {
        dismiss()
        requireActivity().supportFragmentManager.popBackStack(
            "appUpdateAlert",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        ZennonixInAppUpdates.ignoreUpdate()
        ZennonixInAppUpdates.sendUpdateStat(
            updateData.id,
            AppUpdateEvent.IGNORE_CLICKED.code
        )
        ZennonixModule.scheduleStatsSync()
    }

    private fun onRemindLaterClicked(view: View) {
        dismiss()
        requireActivity().supportFragmentManager.popBackStack(
            "appUpdateAlert",
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        ZennonixInAppUpdates.recordRemindMeLater()
        ZennonixInAppUpdates.sendUpdateStat(
            updateData.id,
            AppUpdateEvent.REMIND_LATER_CLICKED.code
        )
        ZennonixModule.scheduleStatsSync()
    }

    /**
     * Inflates with a null root and no attach, because the dialog builder attaches the view
     * through setView. Every findViewById is forced non-null, so a layout missing any of these ids
     * throws.
     */
    fun createContentView(inflater: LayoutInflater): View {
        val dialogView = inflater.inflate(
            AppUpdatesResources.LayoutIds.firstLayout,
            null,
            false
        )
        val updateText = dialogView.findViewById<TextView>(
            AppUpdatesResources.ViewIds.fifthView
        )!!
        updateText.text = updateData.updateText

        val ignoreText = dialogView.findViewById<TextView>(AppUpdatesResources.ViewIds.thirdView)!!
        ignoreText.text = updateData.ignoreText

        val remindLaterText = dialogView.findViewById<TextView>(AppUpdatesResources.ViewIds.fourthView)!!
        remindLaterText.text = updateData.remindLaterText

        dialogView.findViewById<TextView>(AppUpdatesResources.ViewIds.eighthView)!!.text =
            updateData.title

        dialogView.findViewById<TextView>(AppUpdatesResources.ViewIds.sixthView)!!.text =
            updateData.message

        // Type "2" shows update and remind-later, "3" shows only update, and any other value shows
        // all three.
        if (updateData.type == "2") {
            ignoreText.visibility = View.GONE
        } else if (updateData.type == "3") {
            ignoreText.visibility = View.GONE
            remindLaterText.visibility = View.GONE
        }
        updateText.setOnClickListener { onUpdateClicked(it) }
        ignoreText.setOnClickListener { onIgnoreClicked(it) }
        remindLaterText.setOnClickListener { onRemindLaterClicked(it) }
        return dialogView
    }

    /**
     * Back press or outside touch records the same ignore and stat as onIgnoreClicked, without the
     * explicit dismiss and back-stack pop.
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
        // A popupThemeRes of 0 is treated as unset and replaced by
        // AppUpdatesResources.StringIds.firstString.
        val theme = if (ZennonixModule.popupThemeRes == 0) {
            AppUpdatesResources.StringIds.firstString
        } else {
            ZennonixModule.popupThemeRes
        }
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // If the Material builder's class can't be loaded at runtime, the error is logged and the
        // plain AppCompat builder is used with the same theme.
        val base = try {
            MaterialAlertDialogBuilder(requireContext(), theme)
        } catch (e: NoClassDefFoundError) {
            ZennonixLogger.logError("ZennonixAppUpdate", e)
            AlertDialog.Builder(requireContext(), theme)
        }
        // The inflater wraps the dialog theme, so the custom layout resolves its attributes
        // against that theme rather than the host's.
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(
                requireContext(),
                theme
            )
        )
        base.setView(
            createContentView(inflater)
        )
        return base.create()
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null && dialog!!.window != null) {
            // Width is 90% of the screen, so 1080 px gives 972. The -2 keeps the height at wrap
            // content. This is set in onStart because the window is ready by then.
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            dialog?.window?.setLayout(width, -2)
        }
    }
}
