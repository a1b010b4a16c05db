/*
 * Validates a feedback form before handing it on. With no network or a bad email it shows a long
 * toast and stops; otherwise it passes the email and comment to the activity's submitFeedback.
 */
package app.meeting.ui

import android.widget.Toast
import app.util3.NetworkUtils2
import app.util3.getEmailPattern
import com.zoho.meeting.AppResources
import com.zoho.meeting.view.activity.FeedBackActivity
import base.BaseViewModel

internal class FeedbackViewModel : BaseViewModel() {
    fun sendFeedback(feedbackEmail: String, feedbackComment: String){
        // The network check runs first, so a bad email is not reported while offline.
        if (NetworkUtils2.currentNetworkState() == 0) {
            Toast.makeText(applicationContext, applicationContext.getString(AppResources.StringIds.no_network), Toast.LENGTH_LONG).show()
            return
        }
        // An address that is empty or that fails the pattern is
        // rejected.
        if (feedbackEmail.equals("") || !getEmailPattern().matcher(feedbackEmail).matches()) {
            Toast.makeText(applicationContext, applicationContext.getString(AppResources.StringIds.invalid_email), Toast.LENGTH_LONG).show()
            return
        }
        (applicationContext as FeedBackActivity).submitFeedback(feedbackEmail, feedbackComment)
    }

    override fun onTokenFetched(token: String) {
    }

    override fun onTokenFetchFailed() {
    }
}
