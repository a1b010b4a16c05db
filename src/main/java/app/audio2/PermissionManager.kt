/*
 * Maps Android permission strings to CaptureTarget values and runs single and multiple runtime
 * permission requests through Compose dialogs. It also holds camera-provider helpers.
 * PermissionDialog(permissionRequest) and PermissionRequester each keep local state: whether the
 * app settings screen was opened, which dialog form to draw, and the last lifecycle event seen.
 * Each reports the outcome through permissionRequest.onResult from one of several places: the
 * system prompt result, the app's own dialog, ON_RESUME after returning from settings, or ON_STOP
 * without settings open. SinglePermissionRequestDialog draws either an Allow/Deny form or an Open
 * settings/Cancel form. awaitCameraProvider turns ProcessCameraProvider's future into a suspend
 * call and reports camera details when it fails.
 */
package app.audio2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.meeting.schedule.AnalyticsEvent
import helpers.EventProperties as EventParams
import app.config.FeatureUtil
import meeting.injection.MeetingInjection
import app.ui.MeetingAlertDialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.zoho.meeting.sdk.android.R
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Permission strings not listed here map to CaptureTarget.NONE instead of throwing, so every input
 * yields a value; for example, ACCESS_FINE_LOCATION gives NONE.
 */
internal fun permissionFromString(permission: String): CaptureTarget {
    return when (permission) {
        Manifest.permission.POST_NOTIFICATIONS -> CaptureTarget.POST_NOTIFICATION
        Manifest.permission.BLUETOOTH_CONNECT -> CaptureTarget.BLUETOOTH_CONNECT
        Manifest.permission.READ_PHONE_STATE -> CaptureTarget.PHONE_STATE
        Manifest.permission.CAMERA -> CaptureTarget.CAMERA
        Manifest.permission.RECORD_AUDIO -> CaptureTarget.RECORD_AUDIO
        else -> CaptureTarget.NONE
    }
}

/**
 * Tells whether this device's API level needs a runtime request for the target. Notifications need
 * one from API 33 (TIRAMISU), and Bluetooth connect and phone state from API 31 (S) in this check.
 * Camera and microphone need one on every level, and NONE never does.
 */
internal fun CaptureTarget.isRuntimeRequestable(): Boolean {
    return when (this) {
        CaptureTarget.POST_NOTIFICATION -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        CaptureTarget.BLUETOOTH_CONNECT -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        CaptureTarget.PHONE_STATE -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        CaptureTarget.CAMERA -> true
        CaptureTarget.RECORD_AUDIO -> true
        CaptureTarget.NONE -> false
    }
}

/**
 * True when the permission is neither granted nor flagged for a rationale. That holds both before
 * the first request and after a lasting denial, and callers here use it to pick the settings
 * route.
 */
@OptIn(ExperimentalPermissionsApi::class)
internal fun PermissionState.isDenied() = !this.status.isGranted && !this.status.shouldShowRationale

/**
 * Each call takes exactly one action: it runs onGranted, launches the system request, or asks the
 * caller to show its dialog.
 */
@ExperimentalPermissionsApi
internal fun requestIfNeeded(
    permissionsStateList: MultiplePermissionsState,
    onGranted: () -> Unit,
    showPermissionDialog: () -> Unit
) {
    // With every permission already granted, no prompt of any kind is shown.
    if (permissionsStateList.allPermissionsGranted) {
        onGranted()
        return
    }
    // A fresh request is launched only when nothing needs a rationale; any other state shows the
    // app's own dialog instead.
    if (!permissionsStateList.shouldShowRationale) {
        permissionsStateList.launchMultiplePermissionRequest()
        return
    }
    // At least one permission wants a rationale, so the caller's dialog is shown instead of a
    // system prompt.
    showPermissionDialog()
}

/**
 * Builds a one-line camera description for analytics; joinToString's default ", " separator gives,
 * for two cameras, "id=0(Back), id=1(Front)". Any exception, including a failed cast of the camera
 * service, becomes "unavailable : " plus its message instead of propagating.
 */
private fun cameraSummary(context: Context): String {
    return try {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val cameraIds = cameraManager.cameraIdList
        if (cameraIds.isEmpty()) {
            "No Camera Available"
        } else {
            cameraIds.joinToString { cameraId ->
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                // A missing LENS_FACING value (null) or any other constant falls through to
                // "Unknown".
                val facing = when (characteristics.get(CameraCharacteristics.LENS_FACING)) {
                    CameraCharacteristics.LENS_FACING_FRONT -> "Front"
                    CameraCharacteristics.LENS_FACING_BACK -> "Back"
                    CameraCharacteristics.LENS_FACING_EXTERNAL -> "External"
                    else -> "Unknown"
                }
                "id=$cameraId($facing)"
            }
        }
    } catch (e: Exception) {
        e.message
        "unavailable : ${e.message}"
    }
}

/**
 * Releases every use case bound to the process camera provider. Exceptions from getting the
 * provider or from unbinding are caught here, so callers never receive them.
 */
internal suspend fun unbindCamera(context: Context) {
    try {
        val cameraProvider = awaitCameraProvider(context)
        cameraProvider.unbindAll()
    } catch (e: Exception) {
        e.message
    }
}

/**
 * Suspends until ProcessCameraProvider.getInstance completes, then resumes with the provider. The
 * listener is dispatched on the main-thread executor only after the future finishes, so get()
 * inside it returns at once or throws.
 */
internal suspend fun awaitCameraProvider(context: Context) = suspendCancellableCoroutine { continuation ->
    val instance = ProcessCameraProvider.getInstance(context)
    instance.addListener({
        try {
            // get() throws here only when the future itself completed with a failure.
            continuation.resume(instance.get())
        } catch (e: Exception) {
            try {
                // The analytics report has its own try, so a missing repository or a tracking
                // error cannot replace the original failure.
                val meetingRepository = MeetingInjection.requireMeetingRepository()
                // Reports the cameras the device exposes along with the failure
                meetingRepository.trackEvent(
                    AnalyticsEvent.CAMERA_ISSUE,
                    EventParams.of("availableCameraList" to cameraSummary(context))
                )
            } catch (e: Exception) {
                e.message
            }
            // After the report, the original exception is handed to the suspended caller.
            continuation.resumeWithException(e)
        }
    }, ContextCompat.getMainExecutor(context))
}

/**
 * Asks for one permission through Accompanist's PermissionState and reports through
 * permissionRequest.onResult. The system prompt is launched as soon as this is composed. A denial
 * that comes before the user pressed Allow in the app dialog goes through permissionDenied, which
 * shows the settings-form dialog or reports false. Returning from settings reports the live status
 * on ON_RESUME, and ON_STOP without a settings visit reports false.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun PermissionDialog(
    permissionRequest: PermissionRequest,
    showRationale: Boolean
) {
    val lifecycle = LocalLifecycleOwner.current
    // Set when the user leaves for the app settings screen. While set, ON_STOP is not treated as a
    // denial, and ON_RESUME reports the fresh status and clears the flag.
    var settingsOpened by remember { mutableStateOf(false) }
    // Set once Allow is pressed in the app dialog, so a denial from the relaunched prompt is
    // reported directly instead of reopening the dialog.
    var allowClicked by remember { mutableStateOf(false) }
    // Starting at ON_ANY matches neither branch of the lifecycle effect, so nothing happens until
    // a real event arrives.
    var lifecycleEvent by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    var showSettingsDialog by remember { mutableStateOf(false) }
    var permissionDenied by remember { mutableStateOf(false) }

    // A grant, or any result after Allow was pressed, goes straight to onResult. A first denial
    // only raises permissionDenied for the effect below.
    val permissionState = rememberPermissionState(
        permission = permissionRequest.permission.androidName,
        onPermissionResult = { granted ->
            if (!granted && !allowClicked) {
                permissionDenied = true
            } else {
                permissionRequest.onResult(granted)
            }
        }
    )

    // Runs whenever permissionDenied changes, and only the true value acts. Still no rationale
    // after a denial means a lasting refusal, so the settings form is shown. If a rationale is now
    // pending, false is reported.
    LaunchedEffect(permissionDenied) {
        if (permissionDenied) {
            if (permissionState.isDenied()) {
                showSettingsDialog = true
            } else {
                permissionRequest.onResult(false)
            }
        }
    }

    // Keyed on the request, so a new PermissionRequest instance relaunches the prompt. Clearing
    // settingsOpened first stops ON_RESUME from reporting for an earlier request's settings visit.
    LaunchedEffect(permissionRequest, Unit) {
        if (settingsOpened) {
            settingsOpened = false
        }
        permissionState.launchPermissionRequest()
    }

    // Acts only when the caller's showRationale becomes true. After a settings visit it just hides
    // the app dialog. Otherwise, if the last recorded event is ON_PAUSE, the request is reported
    // as denied.
    LaunchedEffect(showRationale) {
        if (!showRationale) {
            return@LaunchedEffect
        }
        if (settingsOpened) {
            showSettingsDialog = false
        } else if (lifecycleEvent == Lifecycle.Event.ON_PAUSE) {
            permissionRequest.onResult(false)
        }
    }

    DisposableEffect(lifecycle) {
        // Copies each lifecycle event into state so the effect keyed on lifecycleEvent reruns. The
        // observer is removed on dispose or when the owner changes.
        val observer = LifecycleEventObserver { _, event ->
            lifecycleEvent = event
        }

        lifecycle.lifecycle.addObserver(observer)

        onDispose {
            lifecycle.lifecycle.removeObserver(observer)
        }
    }

    // Reruns only when the stored event changes value. Trace: Open settings sets settingsOpened,
    // ON_STOP is ignored, then ON_RESUME reports the granted status and clears the flag.
    LaunchedEffect(lifecycleEvent) {
        when (lifecycleEvent) {
            Lifecycle.Event.ON_RESUME -> {
                // Coming back from the app settings screen
                if (settingsOpened) {
                    permissionRequest.onResult(permissionState.status.isGranted)
                    settingsOpened = false
                }
            }
            Lifecycle.Event.ON_STOP -> {
                if (!settingsOpened) {
                    permissionRequest.onResult(false)
                }
            }
            else -> {}
        }
    }

    // Shown only after a lasting denial. Cancel reports false, Allow marks allowClicked, and Open
    // settings marks settingsOpened; each button also hides the dialog except Cancel.
    if (showSettingsDialog) {
        SinglePermissionRequestDialog(
            permissionState = permissionState,
            onDismiss = {
                permissionRequest.onResult(false)
            },
            onAllowClicked = {
                allowClicked = true
                showSettingsDialog = false
            },
            onSettingsOpened = {
                settingsOpened = true
                showSettingsDialog = false
            }
        )
    }
}

/**
 * Picks its form from isDenied at composition: the settings form when no rationale applies,
 * otherwise Allow/Deny. In the Allow form, onAllowClicked runs before the prompt is relaunched, so
 * the caller's flag is set before the result callback arrives.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun SinglePermissionRequestDialog(
    permissionState: PermissionState,
    onDismiss: () -> Unit,
    onAllowClicked: () -> Unit,
    onSettingsOpened: () -> Unit
) {
    val shouldOpenSettings = permissionState.isDenied()
    val permission = permissionFromString(permissionState.permission)
    val context = LocalContext.current
    val titleRes = if (shouldOpenSettings) R.string.meeting_permission_title_settings else R.string.meeting_permission_title
    // Lowercasing with Locale.ROOT keeps the case mapping independent of the device locale; for
    // example, "Camera" becomes "camera" inside the title.
    val title = stringResource(titleRes, permission.text.lowercase(Locale.ROOT))
    // appName is the meeting theme's (empty outside it).
    val message = stringResource(permission.rationalDialogId, FeatureUtil.localSheetParams().current.appName)
    val confirmText = stringResource(if (shouldOpenSettings) R.string.meeting_open_settings else R.string.meeting_allow)
    val dismissText = stringResource(if (shouldOpenSettings) R.string.meeting_cancel else R.string.meeting_deny)
    // The dismiss button gets the error colour only in the Allow/Deny form.
    val dismissColor = if (!shouldOpenSettings) {
        MaterialTheme.colorScheme.error
    } else {
        Color.Unspecified
    }

    MeetingAlertDialog(
        icon = {
            val icon = if (permission.imageVector is Int) {
                ImageVector.vectorResource(permission.imageVector as Int)
            } else {
                permission.imageVector as ImageVector
            }
            Icon(
                imageVector = icon,
                contentDescription = permission.text,
                tint = MaterialTheme.colorScheme.onSurface
            )
        },
        title = title,
        text = message,
        confirmButtonText = confirmText,
        onConfirm = {
            if (shouldOpenSettings) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The "package:" URI points the app-details settings screen at this app's own
                // package.
                intent.data = Uri.parse("package:" + context.packageName)
                context.startActivity(intent)
                onSettingsOpened()
            } else {
                onAllowClicked()
                permissionState.launchPermissionRequest()
            }
        },
        dismissButtonText = dismissText,
        dismissButtonColor = dismissColor,
        onDismissRequest = { onDismiss() },
        onDismiss = { onDismiss() },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    )
}

/**
 * Same dialog as above, but the caller picks the form and launches any request itself: Allow only
 * calls onAllowClicked. Deny keeps the default button colour.
 */
@Composable
internal fun SinglePermissionRequestDialog(
    shouldOpenSettings: Boolean,
    permission: CaptureTarget,
    onDismiss: () -> Unit,
    onAllowClicked: () -> Unit,
    onSettingsOpened: () -> Unit
) {
    val context = LocalContext.current
    val titleRes = if (shouldOpenSettings) R.string.meeting_permission_title_settings else R.string.meeting_permission_title
    val title = stringResource(titleRes, permission.text.lowercase(Locale.ROOT))
    val message = stringResource(permission.rationalDialogId, FeatureUtil.localSheetParams().current.appName)
    val confirmText = stringResource(if (shouldOpenSettings) R.string.meeting_open_settings else R.string.meeting_allow)
    val dismissText = stringResource(if (shouldOpenSettings) R.string.meeting_cancel else R.string.meeting_deny)

    MeetingAlertDialog(
        icon = {
            val icon = if (permission.imageVector is Int) {
                ImageVector.vectorResource(permission.imageVector as Int)
            } else {
                permission.imageVector as ImageVector
            }
            Icon(
                imageVector = icon,
                contentDescription = permission.text,
                tint = MaterialTheme.colorScheme.onSurface
            )
        },
        title = title,
        text = message,
        confirmButtonText = confirmText,
        onConfirm = {
            if (shouldOpenSettings) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + context.packageName)
                context.startActivity(intent)
                onSettingsOpened()
            } else {
                onAllowClicked()
            }
        },
        dismissButtonText = dismissText,
        onDismissRequest = { onDismiss() },
        onDismiss = { onDismiss() },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    )
}

/**
 * Dialog for several permissions. With showRationale true it offers only Open settings and no
 * dismiss button; otherwise it offers Allow and Deny. Each confirm calls onDismiss before the
 * action, so the dialog closes first.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun PermissionDialog(
    title: String,
    content: String,
    permissionsStateList: MultiplePermissionsState,
    onAllow: () -> Unit,
    onGoToSettings: () -> Unit,
    onDismiss: () -> Unit,
    showRationale: Boolean
) {
    // Lists the revoked permissions, or all of them when none is revoked
    val permissions = permissionsStateList.revokedPermissions.ifEmpty { permissionsStateList.permissions }

    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            if (showRationale) {
                TextButton(
                    onClick = {
                        onDismiss()
                        onGoToSettings()
                    }
                ) {
                    Text(stringResource(R.string.meeting_open_settings))
                }
            } else {
                TextButton(
                    onClick = {
                        onDismiss()
                        onAllow()
                    }
                ) {
                    Text(stringResource(R.string.meeting_allow))
                }
            }
        },
        dismissButton = {
            if (!showRationale) {
                TextButton(onClick = { onDismiss() }) {
                    Text(stringResource(R.string.meeting_deny))
                }
            }
        },
        title = {
            Text(title, fontSize = 16.sp)
        },
        text = {
            Column {

                Text(content, modifier = Modifier.padding(bottom = 10.dp), fontSize = 16.sp)

                // One row per permission with icon and name. Strings not in permissionFromString
                // show CaptureTarget.NONE's icon and text.
                permissions.forEach { state ->
                    val permission = permissionFromString(state.permission)

                    Row(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        val icon = if (permission.imageVector is Int) {
                            ImageVector.vectorResource(permission.imageVector as Int)
                        } else {
                            permission.imageVector as ImageVector
                        }

                        Icon(
                            imageVector = icon,
                            contentDescription = "",
                            modifier = Modifier.size(20.dp)
                        )

                        Text(permission.text, modifier = Modifier.padding(start = 12.dp), fontSize = 16.sp)
                    }
                }
            }
        },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    )
}

/**
 * Asks for one permission through an ActivityResult launcher, checking the live grant first. The
 * first effect sets which dialog form appears, the launcher reports the prompt result, and
 * lifecycle events cover the settings round trip and the host leaving the screen.
 */
@Composable
internal fun PermissionRequester(
    permissionRequest: PermissionRequest,
    showRationale: Boolean
) {
    val context = LocalContext.current

    // Checked on every recomposition. If the grant changes, the branch switches and the
    // else-branch state below is dropped from composition.
    if (ContextCompat.checkSelfPermission(context, permissionRequest.permission.androidName) == PackageManager.PERMISSION_GRANTED) {
        // Keyed on Unit, so true is reported once while this branch stays composed.
        LaunchedEffect(Unit) {
            permissionRequest.onResult(true)
        }
    } else {
        // Stays null until the first effect runs, so no dialog is drawn on the first frame.
        var hasPermission by remember { mutableStateOf<Boolean?>(null) }
        var shouldShowRationale by remember { mutableStateOf(false) }
        var showSettingsDialog by remember { mutableStateOf(false) }
        val lifecycle = LocalLifecycleOwner.current
        var settingsOpened by remember { mutableStateOf(false) }
        var lifecycleEvent by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }

        // The prompt result is stored and reported at once; this path has no settings fallback.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            hasPermission = granted
            permissionRequest.onResult(granted)
        }

        // Requires context to be an Activity, or the cast throws ClassCastException. With a
        // rationale, shouldShowRationale draws the settings form; without one, showSettingsDialog
        // is set and draws the Allow form.
        LaunchedEffect(Unit) {
            hasPermission = ContextCompat.checkSelfPermission(
                context,
                permissionRequest.permission.androidName
            ) == PackageManager.PERMISSION_GRANTED
            if (hasPermission == false) {
                shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    context as Activity,
                    permissionRequest.permission.androidName
                )
                showSettingsDialog = !shouldShowRationale
            }
        }

        // Same role as in PermissionDialog, but it also clears both dialog flags after a settings
        // visit.
        LaunchedEffect(showRationale) {
            if (!showRationale) {
                return@LaunchedEffect
            }
            if (settingsOpened) {
                shouldShowRationale = false
                showSettingsDialog = false
            } else if (lifecycleEvent == Lifecycle.Event.ON_PAUSE) {
                permissionRequest.onResult(false)
            }
        }

        DisposableEffect(lifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                lifecycleEvent = event
            }

            lifecycle.lifecycle.addObserver(observer)

            onDispose {
                lifecycle.lifecycle.removeObserver(observer)
            }
        }

        // ON_RESUME re-reads checkSelfPermission, because no permission state object is kept here.
        LaunchedEffect(lifecycleEvent) {
            when (lifecycleEvent) {
                Lifecycle.Event.ON_RESUME -> {
                    // Coming back from the app settings screen
                    if (settingsOpened) {
                        permissionRequest.onResult(
                            ContextCompat.checkSelfPermission(
                                context,
                                permissionRequest.permission.androidName
                            ) == PackageManager.PERMISSION_GRANTED
                        )
                        settingsOpened = false
                    }
                }
                Lifecycle.Event.ON_STOP -> {
                    if (!settingsOpened) {
                        permissionRequest.onResult(false)
                    }
                }
                else -> {}
            }
        }

        // Trace for a first request: no rationale gives the Allow form. Allow clears both flags
        // and launches the prompt, and the launcher callback reports the result.
        if (hasPermission != null) {
            if (shouldShowRationale) {
                SinglePermissionRequestDialog(
                    shouldOpenSettings = true,
                    permission = permissionRequest.permission,
                    onDismiss = {
                        permissionRequest.onResult(false)
                    },
                    onAllowClicked = {
                        shouldShowRationale = false
                        showSettingsDialog = false
                        launcher.launch(permissionRequest.permission.androidName, null)
                    },
                    onSettingsOpened = {
                        settingsOpened = true
                        shouldShowRationale = false
                        showSettingsDialog = false
                    }
                )
            } else if (hasPermission == false && showSettingsDialog) {
                SinglePermissionRequestDialog(
                    shouldOpenSettings = false,
                    permission = permissionRequest.permission,
                    onDismiss = {
                        permissionRequest.onResult(false)
                    },
                    onAllowClicked = {
                        shouldShowRationale = false
                        showSettingsDialog = false
                        launcher.launch(permissionRequest.permission.androidName, null)
                    },
                    onSettingsOpened = {
                        settingsOpened = true
                        shouldShowRationale = false
                        showSettingsDialog = false
                    }
                )
            }
        }
    }
}
