package app.util3

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsEvents
import com.zoho.meeting.MyApplication

/**
 * Runtime permission helper that shows rationale and settings dialogs.
 *
 * - Shows a rationale dialog when the system asks for one.
 * - Offers a dialog that opens the app settings page when the permission is not requested directly.
 * - Exposes fixed request codes.
 */
object PermissionUtil {

    /** Fixed permission request codes. */
    val firstRequestCode: Int = 100

    val secondRequestCode: Int = 101

    val thirdRequestCode: Int = 102

    /**
     * Returns the fourth permission request code.
     */
    val fourthRequestCode: Int = 103

    /**
     * Returns the fifth permission request code.
     */
    val fifthRequestCode: Int = 104

    /**
     * Main thread handler used to show dialogs and deliver callbacks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())



    // ---------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------

    /**
     * Request single permission with rationale and optional settings dialog.
     *
     * @receiver The host activity.
     * @param permission Permission to request.
     * @param permissionRequestCode Request code to track.
     * @param permissionMessage Message to show for dialogs.
     * @param isNeverShown When true, the permission is requested directly.
     * @param showSettingsIfPermanentlyDenied Show settings dialog when the permission is not requested directly.
     * @param permissionGranted Callback to handle final result.
     */
    fun Activity.requestPermission(
        permission: String,
        permissionRequestCode: Int,
        permissionMessage: String,
        isNeverShown: Boolean,
        showSettingsIfPermanentlyDenied: Boolean = true, // default to true

        permissionGranted: (isGiven: Boolean) -> Unit
    ) {
        // checkSelfPermission only returns GRANTED or DENIED, so this `when` needs no else branch.
        // On GRANTED the callback runs at once, with no dialog.
        when (ContextCompat.checkSelfPermission(this, permission)) {
            PackageManager.PERMISSION_GRANTED -> {
                permissionGranted(true)
            }
            PackageManager.PERMISSION_DENIED -> {
                // This is true after an earlier plain denial. It is false both on first ask and
                // after a permanent denial, so the two later branches tell those cases apart only
                // by the caller's flags.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    showRationaleDialog(permissionMessage) { granted ->
                        requestSinglePermissionOrDeny(this,permission,permissionRequestCode,permissionGranted,granted)
                    }
                } else if (isNeverShown) {
                    // The callback is never invoked on this path. The result arrives in the
                    // activity's onRequestPermissionsResult under permissionRequestCode.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(permission),
                        permissionRequestCode
                    )
                } else if (showSettingsIfPermanentlyDenied) {
                    // Pressing either button closes the dialog, which fires its dismiss listener.
                    // So the callback gets false even when the user chose to open settings.
                    showGoToSettingsDialog(permissionMessage) {
                        denyAfterRationale(permissionGranted)
                    }
                } else {
                    permissionGranted(false)
                }
            }
        }
    }

    /**
     * Request multiple permissions with rationale and optional settings dialog.
     *
     * @receiver The host activity.
     * @param permissions List of permissions to request.
     * @param permissionRequestCode Request code to track.
     * @param permissionMessage Message to show for dialogs.
     * @param isNeverShown When true, the permissions are requested directly.
     * @param showSettingsIfPermanentlyDenied Show settings dialog when the permissions are not requested directly.
     * @param permissionGranted Callback to handle final result.
     */
    fun Activity.requestPermissions(
        permissions: Array<String>,
        permissionRequestCode: Int,
        permissionMessage: String,
        isNeverShown: Boolean,
        showSettingsIfPermanentlyDenied: Boolean = true, // default to true

        permissionGranted: (isGiven: Boolean) -> Unit
    ) {
        // If any one permission is missing, the whole array is requested again, including those
        // already granted.
        val denied = permissions.any {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_DENIED
        }
        if (denied) {
            // A rationale is shown if at least one permission in the set asks for one.
            val shouldShowRationale = permissions.any {
                ActivityCompat.shouldShowRequestPermissionRationale(this, it)
            }
            if (shouldShowRationale) {
                showRationaleDialog(permissionMessage) { granted ->
                    requestPermissionsOrDeny(this,permissions,permissionRequestCode,permissionGranted,granted)
                }
            } else if (isNeverShown) {
                ActivityCompat.requestPermissions(this, permissions, permissionRequestCode)
            } else if (showSettingsIfPermanentlyDenied) {
                showGoToSettingsDialog(permissionMessage) { denyAfterDialog(permissionGranted) }
            } else {
                permissionGranted(false)
            }
        } else {
            permissionGranted(true)
        }
    }

// ---------------------------------------------------------------------
// Lambda Helpers
// ---------------------------------------------------------------------

    private fun requestSinglePermissionOrDeny(activity: Activity, permission: String, permissionRequestCode: Int, permissionGranted: (isGiven: Boolean) -> Unit, granted: Boolean) {
        if (granted)
            ActivityCompat.requestPermissions(activity, arrayOf(permission), permissionRequestCode)
        else
            permissionGranted(false)
    }

    private fun denyAfterRationale(permissionGranted: (isGiven: Boolean) -> Unit) {
        permissionGranted(false)
    }

    private fun requestPermissionsOrDeny(activity: Activity, permissions: Array<String>, permissionRequestCode: Int, permissionGranted: (isGiven: Boolean) -> Unit, granted: Boolean) {
        if (granted)
            ActivityCompat.requestPermissions(activity, permissions, permissionRequestCode)
        else {
            // This analytics event is sent only on this multi-permission decline path, not on the
            // single-permission one.
            Analytics.trackEvent(AnalyticsEvents.UserActionsEvents.BT_PHONE_STATE_DIALOG_DISMISSED)
            permissionGranted(false)
        }
    }

    private fun denyAfterDialog(permissionGranted: (isGiven: Boolean) -> Unit) {
        permissionGranted(false)
    }

    // ---------------------------------------------------------------------
    // UI Helpers
    // ---------------------------------------------------------------------

    /**
     * Shows rationale dialog with Allow/Cancel options.
     */
    fun Activity.showRationaleDialog(
        message: String,
        permissionGranted: (isGiven: Boolean) -> Unit
    ) {
        val builder = AlertDialog.Builder(this).apply {
            setTitle(this@showRationaleDialog.getString(com.zoho.meeting.R.string.permission_alert_title))
            setMessage(message)
            setPositiveButton(this@showRationaleDialog.getString(com.zoho.meeting.R.string.allow)) { dialog, _ ->
                onAllowClick(permissionGranted, dialog)
            }
            setNegativeButton(this@showRationaleDialog.getString(com.zoho.meeting.R.string.cancel)) { dialog, _ ->
                onCancelClick(permissionGranted, dialog)
            }
            // Allow and Cancel clear this listener before closing, so it reports false only when
            // the dialog is closed without either button.
            setOnDismissListener { onDismissPermissionDialog(permissionGranted, it) }
        }
        // Nothing is shown, and no callback is delivered, if the activity is already finishing.
        // The actual show is posted to the main looper.
        if (!isFinishing) {
            mainHandler.post { showDialogFromRationale(builder) }
        }
    }

    /**
     * Shows dialog prompting user to enable permission from settings.
     */
    fun Activity.showGoToSettingsDialog(
        message: String,
        onDismissListener: (() -> Unit)? = null
    ) {
        val builder = AlertDialog.Builder(this).apply {
            setTitle(this@showGoToSettingsDialog.getString(com.zoho.meeting.R.string.permission_alert_title))
            setMessage(message)
            setPositiveButton(this@showGoToSettingsDialog.getString(com.zoho.meeting.R.string.settings)) { dialog, _ ->
                onSettingsClick(this@showGoToSettingsDialog, dialog)
            }
            setOnDismissListener { onDismissCallback(onDismissListener, it) }
            setNegativeButton(this@showGoToSettingsDialog.getString(com.zoho.meeting.R.string.cancel)) { dialog, _ ->
                onNegativeClick(onDismissListener, dialog)
            }
        }
        if (!isFinishing) {
            mainHandler.post { showDialogFromSettings(builder) }
        }
    }

    /**
     * The dismiss listener is cleared before cancel(), so only this result is delivered. The true
     * result is posted rather than called inline.
     */
    private fun onAllowClick(permissionGranted: (isGiven: Boolean) -> Unit, dialog: DialogInterface) {
        (dialog as? Dialog)?.setOnDismissListener(null)
        dialog.cancel()
        mainHandler.post { notifyGranted(permissionGranted) }
    }

    private fun onCancelClick(permissionGranted: (isGiven: Boolean) -> Unit, dialog: DialogInterface) {
        (dialog as? Dialog)?.setOnDismissListener(null)
        dialog.cancel()
        mainHandler.post { notifyDeniedNow(permissionGranted) }
    }

    private fun onDismissPermissionDialog(permissionGranted: (isGiven: Boolean) -> Unit, dialog: DialogInterface) {
        mainHandler.post { notifyDeniedAsync(permissionGranted) }
    }

    private fun onSettingsClick(activity: Activity, dialog: DialogInterface) {
        openAppSettings(activity)
    }

    private fun onDismissCallback(onDismissListener: (() -> Unit)?, dialog: DialogInterface) {
        onDismissListener?.invoke()
    }

    private fun onNegativeClick(onDismissListener: (() -> Unit)?, dialog: DialogInterface) {
        // The listener runs here, and the dismiss listener is cleared so cancel() does not call it
        // again.
        onDismissListener?.invoke()
        (dialog as? Dialog)?.setOnDismissListener(null)
        dialog.cancel()
    }

    // ---------------------------------------------------------------------
    // Dialog Show Helpers
    // ---------------------------------------------------------------------

    private fun showDialogFromRationale(builder: AlertDialog.Builder) {
        builder.show()
    }

    private fun showDialogFromSettings(builder: AlertDialog.Builder) {
        builder.show()
    }

    // ---------------------------------------------------------------------
    // Callback Helpers
    // ---------------------------------------------------------------------

    private fun notifyGranted(permissionGranted: (isGiven: Boolean) -> Unit) {
        permissionGranted(true)
    }

    private fun notifyDeniedNow(permissionGranted: (isGiven: Boolean) -> Unit) {
        permissionGranted(false)
    }

    private fun notifyDeniedAsync(permissionGranted: (isGiven: Boolean) -> Unit) {
        permissionGranted(false)
    }

    // ---------------------------------------------------------------------
    // Settings Intent
    // ---------------------------------------------------------------------

    private fun openAppSettings(activity: Activity) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A "package" URI with the app's own package name opens this app's details page in
            // system settings.
            data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intent)
        val message = activity.getString(com.zoho.meeting.R.string.app_settings_permission_alert)
        // The application context is used because the activity is moving to the background behind
        // the settings screen.
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_LONG).show()
    }
}
