/*
 * Handles selections in the account spinner: it may show the anonymous-user alert, open the system
 * account chooser, or pass the chosen position to the view model. The selectionMade flag carries
 * state between callbacks, so the alert can only appear on a selection after the first one.
 */
package com.zoho.zennonix.feedback.ui

import android.accounts.AccountManager
import android.view.View
import android.widget.AdapterView
import com.zoho.zennonix.feedback.FeedbackConfig
import com.zoho.zennonix.feedback.R

internal class AccountSpinnerListener(
    private val activity: IZAFeedbackActivity
): AdapterView.OnItemSelectedListener {
    // Skips the anonymous alert for the spinner's initial selection callback.
    var selectionMade = false
    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // All four checks must pass: position 0 alone shows nothing unless the accounts list
        // contains the anonymous label string and the config flag is on.
        if (
            position == 0 &&
            selectionMade &&
            FeedbackConfig.isAnonymousAlertShown() &&
            activity.viewModel.accounts.contains(
                activity.getString(R.string.zennonix_anonymous)
            )
        ) {
            activity.showAnonymousAlert()
        }

        // This is set only after the alert check, so the first callback still sees false and never
        // shows the alert.
        selectionMade = true

        // The last entry opens the system account chooser.
        if (position == activity.viewModel.accounts.size - 1 && FeedbackConfig.isShakeAlertEnabled) {
            val intent = AccountManager.newChooseAccountIntent(null, null, arrayOf("com.google"),
                null, null, null, null)

            // The picked account comes back through the activity's result callback under request
            // code 502. When the shake-alert flag is off, the last entry goes to selectAccount
            // like any other entry.
            activity.startActivityForResult(intent, 502)
        } else {
            activity.viewModel.selectAccount(position)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) { }
}
