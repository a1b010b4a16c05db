/*
 * Shows the rating prompt as a dialog whose buttons hand off to the ratings engine or the feedback
 * screen. Each button handler does its work, dismisses the dialog, then pops the back stack entry
 * named "appticsrateus" together with every entry above it. Cancelling by back press or outside
 * tap only records a cancellation.
 */
package app.rateus

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zoho.zennonix.feedback.FeedbackConfig
import com.zoho.zennonix.rateus.ZennonixInAppRatings
import zennonix.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * It is a DialogFragment that asks user to rate an app.
 */
internal class RatingsDialogFragment : DialogFragment() {

    /**
     * The framework calls this for back-press or outside-touch cancellation, not for the dismiss()
     * calls in the button handlers, so the negative button records the cancellation itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        val criteriaId = arguments?.getLong("criteriaid")?:0L
        ZennonixInAppRatings.markPopupCancelled()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val criteriaId = arguments?.getLong("criteriaid")?:0L
        val appThemeId = arguments?.getInt("theme")?:0

        // When the Material components library is not on the classpath, creating its builder
        // throws NoClassDefFoundError and the AppCompat builder is used with the same theme
        // instead.
        return try {
            MaterialAlertDialogBuilder(requireActivity(), appThemeId)
        } catch (error: NoClassDefFoundError) {
            AlertDialog.Builder(requireActivity(), appThemeId)
        }.setTitle(getString(R.string.zennonix_ratings_title))
                .setMessage(getString(R.string.zennonix_ratings_message))
                .setPositiveButton(getString(R.string.zennonix_ratings_later)) { _, _ ->
                    onPositiveClicked()
                }.setNegativeButton(getString(R.string.zennonix_ratings_no_thanks)) { _, _ ->
                    onNegativeClicked()

                }.run {
                    // The else branch returns the builder unchanged, so the chain reaches create()
                    // with or without the neutral button.
                    if (ZennonixInAppRatings.isInAppFeedbackEnabled())
                        setNeutralButton(getString(R.string.zennonix_ratings_rate_us)) { _, _ ->  onNeutralClicked()}
                    else this
                }.create()
    }

    private fun onPositiveClicked(){
        ZennonixInAppRatings.openPlayStore(requireActivity())
        dismiss()
        requireActivity().supportFragmentManager.popBackStack("appticsrateus", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    private fun onNegativeClicked(){
        ZennonixInAppRatings.markPopupCancelled()
        dismiss()
        requireActivity().supportFragmentManager.popBackStack("appticsrateus", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun onNeutralClicked(){
        FeedbackConfig.startFeedbackActivity(requireActivity(),"2")
        dismiss()
        requireActivity().supportFragmentManager.popBackStack("appticsrateus", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
