/*
 * Implements the legal-link handler for an Android activity. The privacy and terms pages open in
 * an in-app web view on a site chosen by region, and the store listing opens through the market
 * scheme with a web fallback. Page URLs come from baseUrl, which is recomputed on every read from
 * the current sign-in state.
 */
package app.legal

import app.account.AccountManager2
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.zoho.meeting.AppResources
import com.zoho.meeting.view.activity.WebviewActivity
import legal.LegalLinkHandler

class LegalLinkOpener : LegalLinkHandler {
    override fun openPrivacyPolicy(activity: Activity) {
        val privacyURL: String
        val privacyUrl = "$baseUrl/privacy.html"
        // The localized resource string is passed to createIntent ahead of the page URL built from
        // baseUrl.
        privacyURL = activity.getString(AppResources.StringIds.privacy_policy)
        activity.startActivity(
            WebviewActivity.createIntent(
                activity,
                privacyURL,
                privacyUrl,
            ),
        )
    }

    override fun openAppInStore(activity: Activity, appPackageName: String) {
        // A device with no market-scheme handler throws ActivityNotFoundException, which drops to
        // the web store link. A SecurityException on this first launch shows the not-permitted
        // toast instead.
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName"),
                ),
            )
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id=$appPackageName",
                        ),
                    ),
                )
            } catch (e2: Exception) {
                Toast.makeText(
                    activity.applicationContext,
                    AppResources.StringIds.unable_to_open_store,
                    Toast.LENGTH_LONG,
                ).show()
            }
        } catch (e: SecurityException) {
            Toast.makeText(
                activity.applicationContext,
                AppResources.StringIds.action_not_permitted,
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    override fun openTermsOfService(activity: Activity) {
        val termsURL: String
        val termsUrl = "$baseUrl/terms.html"
        termsURL = activity.getString(AppResources.StringIds.terms_of_service)
        activity.startActivity(
            WebviewActivity.createIntent(
                activity,
                termsURL,
                termsUrl,
            ),
        )
    }

    val baseUrl: String
        get() =
            if (AccountManager2.isUserSignedIn()) {
                AccountManager2
                    .getUserData()
                    ?.getAccountsUrl()
                    ?.replace("accounts", "www")
                    ?: "https://www.meetings-vendor.example"
            } else if (AccountManager2.isChinaDataCenter()) {
                "https://www.meetings-vendor-cn.example"
            } else {
                "https://www.meetings-vendor.example"
            }
}
