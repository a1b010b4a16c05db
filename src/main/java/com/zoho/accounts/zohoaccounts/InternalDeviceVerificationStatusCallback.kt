/*
 * Wraps a DeviceVerificationStatusCallback so that success passes straight through. Any error
 * instead triggers verifyDevice again, with the configs' token, the same callback and
 * forceRefresh.
 */
package com.zoho.accounts.zohoaccounts

import com.zoho.accounts.zohoaccounts.listener.DeviceVerificationStatusCallback
import com.zoho.accounts.zohoaccounts.pojo.SilentVerificationConfigs

public class InternalDeviceVerificationStatusCallback(
    private val callback: DeviceVerificationStatusCallback,
    private val impl: IAMOAuth2SDKImpl,
    private val data: UserData,
    private val configs: SilentVerificationConfigs,
    private val forceRefresh: Boolean
) : DeviceVerificationStatusCallback {

    override fun onSuccess() {
        callback.onSuccess()
    }

    /**
     * The error code itself is dropped here; callback is handed to verifyDevice instead.
     */
    override fun onError(error: IAMErrorCodes) {
        verifyDevice(
            impl,
            data,
            configs.token,
            callback,
            forceRefresh
        )
    }
}
