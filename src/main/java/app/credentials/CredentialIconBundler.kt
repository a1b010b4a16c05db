package app.credentials

import android.content.Context
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.annotation.RestrictTo
import g9.b_2
import g9.f_2
import g9.h_2
import g9.t1_2

/**
 * Adds the credential type icon to the request's display info bundle and attaches that bundle
 * to the request data
 */
@RequiresApi(Build.VERSION_CODES.M)
class CredentialIconBundler {
    /**
     * Changes request.b in place and returns that same bundle.
     */
    companion object DisplayBundleHelper {
        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.M)
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public fun buildDisplayBundle(request: b_2, context: Context): Bundle {
            val nonInteractiveCreationOptions = request.b
            val displayBundle = request.f.f()
            // The icon resource is picked by the runtime type of the request, and any other type
            // gets the a resource.
            val icon =
                Icon.createWithResource(
                    context,
                    when (request) {
                        is f_2 -> { t1_2.a_2.c }
                        is h_2 -> { t1_2.a_2.b }
                        else -> { t1_2.a_2.a }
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
