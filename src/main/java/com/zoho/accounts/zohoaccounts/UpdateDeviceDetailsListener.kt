/*
 * Reacts to a device detail update result: both outcomes report back through Util.sendDeviceUpdate
 * with the token, success passing 0 and failure 10, and both log.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import com.zoho.accounts.zohoaccounts.listener.UpdateDeviceDetailListener

class UpdateDeviceDetailsListener(
    private val context: Context,
    private val impl: IAMOAuth2SDKImpl,
    private val userData: UserData,
    private val token: IAMToken
) : UpdateDeviceDetailListener {

    override fun onSuccess(message: String) {
        // Throws if getAppVersion returns null.
        val appVersion = Util.getAppVersion(context)!!
        // An empty app version skips both zuid-prefixed preference writes; the device update is
        // still sent.
        if (appVersion.isNotEmpty()) {
            PreferenceHelper.setString(
                impl.iamsdkContext,
                userData.zuid + "_ssokit_version",
                "6.4.7-beta2"
            )
            PreferenceHelper.setString(
                impl.iamsdkContext,
                userData.zuid + "_app_version",
                appVersion
            )
        }
        Util.sendDeviceUpdate(context, token, 0)
        LogUtil.log(Exception(message))
    }

    override fun onFailure(errorCodes: IAMErrorCodes) {
        Util.sendDeviceUpdate(context, token, 10)
        LogUtil.logError(Exception(errorCodes.trace), impl.iamsdkContext)
    }
}
