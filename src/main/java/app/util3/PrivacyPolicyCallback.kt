/*
 * Handles the privacy policy screen's outcomes. Accepting stores IS_CN_PRIVACY_POLICY_ACCEPTED,
 * initializes and refreshes ZennonixUtil, then runs onAccepted. Declining does nothing here.
 */
package app.util3

import android.app.Activity
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.PrivacyPolicyScreenCallback
import com.zoho.meeting.MyApplication
import androidx.fragment.app.o_2
import sharedpreference.PreferenceStore

class PrivacyPolicyCallback(
    private val onAccepted: () -> Unit,
    private val fragment: o_2,
    private val activity: Activity,
    private val onDeclined: (() -> Unit)?,
) : PrivacyPolicyScreenCallback {

    override fun onPrivacyAccepted() {
        PreferenceStore.putBoolean("IS_CN_PRIVACY_POLICY_ACCEPTED", true)
        ZennonixUtil.initialize(MyApplication.getInstance())
        ZennonixUtil.refresh()
        onAccepted()
    }

    override fun onPrivacyDeclined() {
        // do nothing
    }

    /**
     * A signed-in user gets the logout dialog, which is handed onAccepted and onDeclined
     * unchanged. Otherwise onDeclined runs if one was given.
     */
    override fun onPrivacyCheck() {
        if (IAMOAuth2SDK.getInstance(MyApplication.getInstance()).isUserSignedIn())
            AppUtils.showLogoutDialog(
                fragment,
                onAccepted,
                activity = activity,
                onDeclined = onDeclined,
            )
        else onDeclined?.invoke()
    }
}
