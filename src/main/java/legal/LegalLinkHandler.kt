package legal

import android.app.Activity

/** Opens the app's legal pages and its page in the app store, from a screen of the app. */
interface LegalLinkHandler {
    fun openPrivacyPolicy(activity: Activity)

    fun openAppInStore(activity: Activity, appPackageName: String)

    fun openTermsOfService(activity: Activity)
}
