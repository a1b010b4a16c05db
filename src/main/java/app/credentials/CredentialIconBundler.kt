package app.credentials

import android.content.Context
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.annotation.RestrictTo
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.R

/**
 * Adds the credential type icon to the request's display info bundle and attaches that bundle
 * to the request data
 */
@RequiresApi(Build.VERSION_CODES.M)
class CredentialIconBundler {
    /**
     * Changes request.credentialData in place and returns that same bundle.
     */
    companion object DisplayBundleHelper {
        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.M)
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public fun buildDisplayBundle(request: CreateCredentialRequest, context: Context): Bundle {
            val nonInteractiveCreationOptions = request.credentialData
            val displayBundle = request.displayInfo.toBundle()
            // The icon resource is picked by the runtime type of the request, and any other type
            // gets the other-sign-in resource.
            val icon =
                Icon.createWithResource(
                    context,
                    when (request) {
                        is CreatePasswordRequest -> { R.drawable.ic_password }
                        is CreatePublicKeyCredentialRequest -> { R.drawable.ic_passkey }
                        else -> { R.drawable.ic_other_sign_in }
                    }
                )
            displayBundle.putParcelable("androidx.credentials.BUNDLE_KEY_CREDENTIAL_TYPE_ICON", icon)
            // The display bundle, holding the icon, is nested in the options bundle under the
            // display info key.
            nonInteractiveCreationOptions.putBundle("androidx.credentials.BUNDLE_KEY_REQUEST_DISPLAY_INFO", displayBundle)
            return nonInteractiveCreationOptions
        }
    }
}
