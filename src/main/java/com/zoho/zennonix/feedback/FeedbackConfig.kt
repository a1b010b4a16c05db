/*
 * Holds the feedback SDK's settings and callbacks, and offers entry points that send feedback or
 * bug reports, open the feedback form, capture and annotate screenshots, and switch
 * shake-to-report on or off. Sending takes one of two paths. sendFeedbackInstantlyWithoutRetries
 * builds a JSON payload and uploads it once. sendFeedbackAsync resolves the user identity on a
 * coroutine and hands off to formatAndEnqueue, which stores the feedback through the network
 * client, then schedules a SendFeedbackWorker with the stored row id, or uploads at once if
 * scheduling fails. Preferences, context, current activity and network client are all reached
 * through module, and persistent flags live in its SharedPreferences.
 */
package com.zoho.zennonix.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.Patterns
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.zoho.zennonix.core.ZennonixUtils
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity
import com.zoho.quartz.core.model.RecordingResult
import app.feedback.FeedbackHost
import app.feedback.FeedbackLogs
import app.feedback3.FeedbackService
import app.feedback3.Item
import app.feedback3.FailureResult
import app.theme.ZennonixUser
import app.theme.ZennonixUserData
import app.theme.ZennonixThemeManager
import app.theme.TrackingLevel
import zennonix.logging.ZennonixLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

object FeedbackConfig {
    /**
     * Character limit for openFeedbackWithDefaultMessage: a 2000-character message is kept, while
     * a 2001-character one is dropped and the form opens with no default text.
     */
    private const val MAX_DEFAULT_MESSAGE_LENGTH = 2000

    /**
     * A fixed name, so each capture overwrites the previous screenshot in the cache directory; the
     * same name is also passed to the annotator as its file name.
     */
    private const val SCREENSHOT_FILE_NAME = "ExampleZennonixReportBug.png"

    /**
     * Key under which enqueueFeedbackWorker puts the row id into the worker's input Data;
     * getFeedbackRowIdKey returns the same constant.
     */
    private const val FEEDBACK_ROW_ID_KEY = "feedbackRowId"

    @JvmStatic
    internal var enabledCallback: ((isEnabled: Boolean) -> Unit)? = null

    @JvmStatic
    internal var activityCallback: ((activity: Activity) -> Unit)? = null

    /**
     * Set by setFeedbackCallback and cleared by clearFeedbackCallback.
     */
    @JvmStatic
    internal var feedbackCallback: ((summary: String, type: FeedbackType) -> Unit)? = null

    @JvmStatic
    var userEmail: String? = null
        set(value) {
            // A malformed non-null address is rejected with only a log line and the old value
            // stays; null is accepted and clears the field.
            if (value != null && Patterns.EMAIL_ADDRESS.matcher(value).matches().not()) {
                ZennonixLogger.logMessage("ZennonixFeedback - Invalid email address format.")
                return
            }
            field = value
        }

    @JvmStatic
    var completionCallback: (() -> Unit)? = null

    @JvmStatic
    var isReportEnabled = false

    @JvmStatic
    var isScreenRecordingEnabled = false

    @JvmStatic
    internal var recordingCallback: ((RecordingResult) -> Unit)? = null

    @JvmStatic
    var isSending = false

    /**
     * Every preference, context, activity, settings and network-client lookup in this object goes
     * through this value, so replacing it redirects all of them.
     */
    var module: FeedbackHost = ZennonixFeedbackModuleImpl

    @DrawableRes
    var themeResId: Int = R.style.feedbackTheme

    @JvmStatic
    var isPopupEnabled = true

    @JvmStatic
    var isShakeAlertEnabled = true

    /**
     * Changed through setShakeSettings; defaults to 1.5f.
     */
    var shakeThreshold = DEFAULT_SHAKE_THRESHOLD

    /**
     * Changed through setShakeSettings; defaults to 3.
     */
    var shakeCount = DEFAULT_SHAKE_COUNT

    /**
     * Gates enableShakeForFeedback, disableShakeForFeedback and isShakeFeedbackActive;
     * disableShakeFeature only ever sets it to false.
     */
    var isShakeFeatureEnabled = true

    var isAnonymous = false

    /**
     * Stays -1 until formatAndEnqueue stores a feedback, then holds the row id returned by
     * addFeedback; it is written from a background coroutine.
     */
    var lastFeedbackRowId = -1

    /** Small icon of SendFeedbackForegroundService's notifications (the SDK's send icon unless the app sets its own). */
    @DrawableRes
    var notificationIcon: Int = R.drawable.zennonix_ic_send

    /** The form offers the device account only when it is a valid e-mail address. */
    var validateAccountEmail = true

    /** Whether the form stays open when no account can be offered and none may be typed in. */
    var allowWithoutAccount = false

    /** True while the shake prompt is on screen, so a second shake does not stack another. */
    internal var dialogShowing = false

    private const val DEFAULT_SHAKE_COUNT = 3

    private const val DEFAULT_SHAKE_THRESHOLD = 1.5f

    /**
     * Uploads once through uploadFeedback and returns that Item. Nothing is stored and no worker
     * is scheduled. A malformed explicit e-mail returns FailureResult(0) before any network call.
     */
    suspend fun sendFeedbackInstantlyWithoutRetries(
        type: FeedbackType,
        content: String,
        includeLogs: Boolean,
        includeDiagnostics: Boolean,
        userEmailAddress: String? = null,
        forceAnonymous: Boolean = false,
        attachments: ArrayList<Uri>? = null
    ): Item {
        if (userEmailAddress != null && Patterns.EMAIL_ADDRESS.matcher(userEmailAddress).matches().not()) {
            ZennonixLogger.logMessage("ZennonixFeedback - Invalid email patterns.")
            return FailureResult(0)
        }

        // This local shadows the userEmail property and may be replaced below by the account's
        // email_address.
        var userEmail = userEmailAddress
        val attachmentFileUri = ArrayList<String>()
        attachments?.forEach { uri ->
            attachmentFileUri.add(uri.toString())
        }

        var screen = ""
        val activity = getCurrentActivity()
        if (activity != null) {
            screen = activity.javaClass.canonicalName ?: ""
        }

        // Identity is resolved in this order. An explicit e-mail means no user ids. forceAnonymous
        // means no ids and no e-mail. An account email_address becomes the e-mail and the ids are
        // dropped. Otherwise the current user, possibly null, supplies the ids.
        val user: ZennonixUserData? = withContext(Dispatchers.Default) {
            if (userEmailAddress != null) {
                return@withContext null
            }
            if (forceAnonymous) {
                ZennonixLogger.logMessage("ZennonixFeedback - Forced anonymous mode was enabled, causing the user ID to become null.")
                return@withContext null
            }
            val currentUser = ZennonixUser.getCurrentUserInfo()
            if (currentUser != null) {
                val userProperty = currentUser.userProperty
                if (userProperty != null) {
                    val property: Map<String, Any?>? = userProperty.properties
                    if (property != null) {
                        if (property["email_address"] != null) {
                            // The user's e-mail replaces the user and org ids.
                            userEmail = property["email_address"].toString()
                            return@withContext null
                        }
                    }
                }
            }
            currentUser
        }
        // Each diagnostic becomes one line, and error entries get a separator before the newline:
        // entries "a" (error) then "b" give "a------\nb\n".
        var diagnosisMessage: StringBuilder? = null
        if (includeDiagnostics) {
            diagnosisMessage = StringBuilder()
            FeedbackLogs.getDiagnostics().forEach { log ->
                diagnosisMessage.append(log.log)
                if (log.isError) {
                    diagnosisMessage.append("------")
                }
                diagnosisMessage.append("\n")
            }
        }
        var attachment: StringBuilder? = null
        if (includeLogs) {
            attachment = StringBuilder()
            FeedbackLogs.getLogs().forEach { lg ->
                attachment.append(lg.log).append("\n")
            }
        }
        // Counts how many of the two text blocks were requested, 0 to 2, whether or not they ended
        // up empty.
        var logFiles = 0
        if (attachment != null) logFiles++
        if (diagnosisMessage != null) logFiles++

        val object1 = JSONObject()
        object1.put("report", content)
        object1.put("networkstatus", module.getFeedbackConfig().networkStatus)
        object1.put("networkbandwidth", 0)
        object1.put("orientation", module.getFeedbackConfig().orientation.value)
        object1.put("battery", module.getFeedbackConfig().batteryLevel)
        object1.put("edge", module.getFeedbackConfig().edgeStatus)
        object1.put("ram", module.getFeedbackConfig().totalRam)
        object1.put("screenname", screen)
        object1.put("sessionstarttime", module.getFeedbackConfig().sessionStartTime)
        object1.put("attachmentcount", attachmentFileUri.size)
        object1.put("logfilecount", logFiles)
        object1.put("tag", "")
        // FEEDBACK is sent as "1" and BUG as "0"; source is fixed at "2".
        object1.put("type", if (type == FeedbackType.FEEDBACK) "1" else "0")
        object1.put("source", "2")
        object1.put("happendat", ZennonixUtils.currentTimeMillis())
        return module.getNetworkClient()
            .uploadFeedback(
                object1.toString(),
                user?.userId,
                user?.orgId,
                userEmail,
                attachment,
                diagnosisMessage,
                attachmentFileUri
            )
    }

    /**
     * Returns at once. A malformed explicit e-mail drops the request with only a log line, and the
     * rest runs on a new IO-dispatcher CoroutineScope that is not tied to any lifecycle.
     */
    @JvmOverloads
    internal fun sendFeedbackAsync(
        type: FeedbackType,
        content: String,
        includeLogs: Boolean,
        includeDiagnostics: Boolean,
        emailAddress: String? = null,
        anonymous: Boolean = false,
        attachments: ArrayList<Uri>? = null
    ) {
        if (emailAddress != null && Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches().not()) {
            ZennonixLogger.logMessage("ZennonixFeedback - Invalid email patterns.")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            val attachmentFileUri = ArrayList<String>()
            attachments?.forEach { uri ->
                attachmentFileUri.add(uri.toString())
            }
            var screen = ""
            val activity = getCurrentActivity()
            if (activity != null) {
                screen = activity.javaClass.canonicalName ?: ""
            }
            // With no explicit e-mail and anonymous unset, the user and org ids are kept only when
            // the tracking level is one of the three WITH_PII levels; any other level clears them.
            val pair = withContext(Dispatchers.Default) {
                var pair: Pair<String?, String?>? = null
                if (emailAddress == null) {
                    if (anonymous) {
                        ZennonixLogger.logMessage(
                            "ZennonixFeedback - Forced anonymous mode was enabled, causing the user ID to become null."
                        )
                    } else {
                        pair = ZennonixUser.getCurrentUserWithOrgId()
                        if (pair != null) {
                            val trackingLevel = ZennonixThemeManager.currentTrackingState()
                            if (trackingLevel != TrackingLevel.ONLY_CRASH_TRACKING_WITH_PII
                                && trackingLevel != TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII
                                && trackingLevel != TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII
                            ) {
                                ZennonixLogger.logMessage("ZennonixFeedback - Tracking state is Anonymous.")
                                pair = null
                            }
                        }
                    }
                }
                pair
            }
            val uuid = pair?.first
            val orgId = pair?.second
            val feedback = if (type == FeedbackType.FEEDBACK) "1" else "0"
            // Orientation is passed here as a string, whereas sendFeedbackInstantlyWithoutRetries
            // puts the raw value into the JSON.
            formatAndEnqueue(
                message = content,
                userId = uuid,
                orgId = orgId,
                userEmailAddress = emailAddress,
                orientation = module.getFeedbackConfig().orientation.value.toString(),
                screenName = screen,
                type = feedback,
                source = "2",
                includeLogs = includeLogs,
                includeDiagnostics = includeDiagnostics,
                attachments = attachmentFileUri,
            )
        }
    }

    /**
     * Launches the annotation screen on the given image. attachmentPosition, source and type are
     * put as Int extras, unlike the String extras in startFeedbackActivity, so the receiver has to
     * read them with matching types.
     */
    internal fun openImageAnnotator(activity: Activity, uri: Uri, screenshotName: String) {
        val intent = Intent(activity, IZAImageAnnotationActivity::class.java).apply {
            data = uri
            putExtra("attachmentPosition", -1)
            putExtra("fileName", screenshotName)
            putExtra("previousScreenName", getCurrentActivity()?.localClassName ?: "")
            putExtra("orientation", module.getFeedbackConfig().orientation.value)
            putExtra("source", 1)
            putExtra("type", 0)
        }
        activity.startActivity(intent)
        ZennonixLogger.logMessage("ZennonixFeedback - Open Bug Reporter.")
    }

    /**
     * Reads the logs and builds the payload on the caller's thread, then stores and sends on a
     * Default-dispatcher coroutine. action receives true when the worker is scheduled or the
     * instant upload succeeds, and false when the instant upload fails.
     */
    internal fun formatAndEnqueue(
        message: String,
        userId: String? = null,
        orgId: String? = null,
        userEmailAddress: String? = null,
        orientation: String,
        screenName: String,
        type: String,
        source: String,
        includeLogs: Boolean,
        includeDiagnostics: Boolean,
        attachments: ArrayList<String> = ArrayList(),
        quartzId: String? = null,
        action: ((Boolean) -> Unit)? = null
    ) {
        // Diagnostics are formatted exactly as in sendFeedbackInstantlyWithoutRetries: one line
        // per entry, with "------" before the newline of error entries.
        var diagnosisMessage: StringBuilder? = null
        if (includeDiagnostics) {
            ZennonixLogger.logMessage("ZennonixFeedback - Include Diagnostics was enabled.")
            diagnosisMessage = StringBuilder()
            FeedbackLogs.getDiagnostics().forEach { log ->
                diagnosisMessage.append(log.log)
                if (log.isError) {
                    diagnosisMessage.append("------")
                }
                diagnosisMessage.append("\n")
            }
        }
        var logMessage: StringBuilder? = null
        if (includeLogs) {
            ZennonixLogger.logMessage("ZennonixFeedback - Include Logs was enabled.")
            logMessage = StringBuilder()
            FeedbackLogs.getLogs().forEach { lg ->
                logMessage.append(lg.log).append("\n")
            }
        }
        var logFiles = 0
        if (logMessage != null) logFiles++
        if (diagnosisMessage != null) logFiles++
        val object1 = JSONObject()
        object1.put("report", message)
        object1.put("networkstatus", module.getFeedbackConfig().networkStatus)
        object1.put("networkbandwidth", 0)
        object1.put("orientation", orientation)
        object1.put("battery", module.getFeedbackConfig().batteryLevel)
        object1.put("edge", module.getFeedbackConfig().edgeStatus)
        object1.put("ram", module.getFeedbackConfig().totalRam)
        object1.put("screenname", screenName)
        object1.put("sessionstarttime", module.getFeedbackConfig().sessionStartTime)
        object1.put("attachmentcount", attachments.size)
        object1.put("logfilecount", logFiles)
        object1.put("tag", "")
        object1.put("type", type)
        object1.put("source", source)
        object1.put("happendat", ZennonixUtils.currentTimeMillis())
        // The quartzid key is present only when an id is given; otherwise it is left out of the
        // payload.
        if (quartzId != null) {
            object1.put("quartzid", quartzId)
        }
        CoroutineScope(Dispatchers.Default).launch {
            // addFeedback stores the feedback and returns the row id that the worker later
            // receives through its input Data.
            val rowId = module.getNetworkClient()
                .addFeedback(
                    object1.toString(),
                    userId,
                    orgId,
                    userEmailAddress,
                    logMessage,
                    diagnosisMessage,
                    attachments
                )
            lastFeedbackRowId = rowId
            ZennonixLogger.logMessage("ZennonixFeedback - Feedback Row ID: $rowId")
            // If scheduling fails, the payload is uploaded directly. On success the stored row is
            // passed to cancel; on failure it is left stored and action gets false.
            if (enqueueFeedbackWorker(rowId)) {
                action?.let { it(true) }
            } else {
                // The worker could not be scheduled, so the feedback is sent right away.
                val item = module.getNetworkClient().uploadFeedback(
                    object1.toString(),
                    userId,
                    orgId,
                    userEmailAddress,
                    logMessage,
                    diagnosisMessage,
                    attachments
                )
                if (item is FailureResult) {
                    ZennonixLogger.logMessage("ZennonixFeedback - Failed to send feedback instantly.")
                    ZennonixLogger.logError("ZennonixFeedback - $item")
                    action?.let { it(false) }
                } else {
                    ZennonixLogger.logMessage("ZennonixFeedback - Feedback sent successfully.")
                    action?.let { it(true) }
                    rowId.let { module.getNetworkClient().cancel(it) }
                }
            }
        }
    }

    /**
     * If the foreground screen is already a feedback form, the result goes to it. Otherwise a new
     * form opens with the result, and an older feedback activity passed in is finished first.
     */
    fun showRecordingResult(activity: Activity, result: RecordingResult) {
        val currentActivity = getCurrentActivity()
        if (activity is IZAFeedbackActivity && currentActivity !is IZAFeedbackActivity) {
            activity.finish()
        }
        if (currentActivity is IZAFeedbackActivity) {
            currentActivity.onRecordingFinished(result)
        } else {
            startFeedbackActivity(activity, "0", recordingResult = result)
        }
    }

    /**
     * Returns the PNG file, or null after logging any exception. Window size comes from
     * WindowMetrics on API 30 and later, and from the deprecated display metrics before that.
     */
    fun captureScreenshot(activity: Activity): File? {
        return runCatching {
            val bitmap: Bitmap
            val width: Int
            val height: Int
            val windowManager: WindowManager = activity.getWindowManager()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.getCurrentWindowMetrics()
                val bound: Rect = windowMetrics.getBounds()
                width = bound.width()
                height = bound.height()
            } else {
                val metrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                windowManager.getDefaultDisplay().getMetrics(metrics)
                width = metrics.widthPixels
                height = metrics.heightPixels
            }
            // The bitmap is sized to the whole window, and the decor view's root is drawn into it.
            bitmap = createBitmap(width, height)
            val canvas = Canvas(bitmap)
            activity.window.decorView.rootView.draw(canvas)
            val file = File(module.getAppContext().getCacheDir(), SCREENSHOT_FILE_NAME)
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
            bitmap.recycle()
            file
        }.onFailure {
            ZennonixLogger.logError("ZennonixFeedback: \n${it.stackTraceToString()}")
        }.getOrNull()
    }

    /**
     * Any exception from parsing or from starting the annotator is logged instead of thrown.
     */
    fun openAnnotationFromUriString(activity: Activity, uriString: String) {
        try {
            val uri = Uri.parse(uriString)
            openImageAnnotator(
                activity = activity,
                uri = uri,
                screenshotName = SCREENSHOT_FILE_NAME
            )
        } catch (exception: Exception) {
            ZennonixLogger.logMessage("ZennonixFeedback: \n${exception.stackTraceToString()}")
        }
    }

    /**
     * Returns true once the request is handed to WorkManager. It returns false if WorkManager
     * throws an Error or IllegalStateException, for example when WorkManager is not initialised;
     * formatAndEnqueue then uploads directly.
     */
    fun enqueueFeedbackWorker(rowId: Int): Boolean {
        try {
            val data = Data.Builder().apply {
                putInt(FEEDBACK_ROW_ID_KEY, rowId)
            }.build()

            // The worker runs only with a connected network and a battery that is not low.
            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val workRequest = OneTimeWorkRequestBuilder<SendFeedbackWorker>()
                .setInputData(data)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.MINUTES)
                .build()

            WorkManager.getInstance(module.getAppContext())
                .enqueue(workRequest)

            ZennonixLogger.logMessage("ZennonixFeedback - Enqueue the WorkManager.")
            return true
        } catch (error: Error) {
            ZennonixLogger.logMessage("ZennonixFeedback - Failed to enqueue the WorkManager.")
            ZennonixLogger.logError("ZennonixFeedback:\n${error.stackTraceToString()}")
        } catch (exception: IllegalStateException) {
            ZennonixLogger.logMessage("ZennonixFeedback - Failed to enqueue the WorkManager.")
            ZennonixLogger.logError("ZennonixFeedback:\n${exception.stackTraceToString()}")
        }
        return false
    }

    /**
     * Opens the form with source "0" and no preset message or recording.
     */
    fun openFeedbackForm(activity: Activity) {
        startFeedbackActivity(
            activity = activity,
            source = "0"
        )
    }

    fun openFeedbackWithRecording(activity: Activity, result: RecordingResult) {
        showRecordingResult(activity, result)
    }

    fun openFeedbackWithDefaultMessage(activity: Activity, defaultFeedbackMessage: String) {
        // Over-long messages are not truncated; the form still opens, just without the message.
        if (defaultFeedbackMessage.length > MAX_DEFAULT_MESSAGE_LENGTH) {
            ZennonixLogger.logMessage("ZennonixFeedback - Default message limit is $MAX_DEFAULT_MESSAGE_LENGTH. Provide a valid message.")
            startFeedbackActivity(
                activity = activity,
                source = "0",
                defaultFeedbackMessage = null
            )
        } else {
            startFeedbackActivity(
                activity = activity,
                source = "0",
                defaultFeedbackMessage = defaultFeedbackMessage
            )
        }
    }

    @Deprecated(message = "For internal use only.")
    fun startFeedbackActivity(
        activity: Activity,
        source: String,
        defaultFeedbackMessage: String? = null,
        recordingResult: RecordingResult? = null
    ) {
        // source, orientation and type are String extras, with type always "1". The optional
        // extras are added only when non-null.
        val intent = Intent(activity, IZAFeedbackActivity::class.java).apply{
            putExtra("previousScreenName", getCurrentActivity()?.localClassName ?: "")
            putExtra("orientation", module.getFeedbackConfig().orientation.value.toString())
            putExtra("source", source)
            putExtra("type", "1")
            defaultFeedbackMessage?.let {
                putExtra("defaultFeedbackMessage", defaultFeedbackMessage)
            }
            recordingResult?.let {
                putExtra("recordingResult", recordingResult)
            }
        }
        activity.startActivity(intent)
        getCurrentActivity()
    }

    /**
     * Blocks the calling thread until buildPayload completes.
     */
    fun getPendingFeedbacks() :JSONArray? {
        return runBlocking {
             module.getNetworkClient().buildPayload()
        }
    }

    fun getFeedbackStore(): FeedbackService = module.getNetworkClient()

    /**
     * True only when the feature flag is on and the stored preference is also enabled.
     */
    fun isShakeFeedbackActive(): Boolean {
        if (isShakeFeatureEnabled) {
            return isShakeForFeedbackEnabled()
        }
        return false
    }

    /**
     * Stores the enabled flag and registers the shake sensors; does nothing once the feature is
     * disabled.
     */
    fun enableShakeForFeedback() {
        if (isShakeFeatureEnabled) {
            saveShakeForFeedbackEnabled(true)
            module.getFeedbackSettings().registerSensors()
        }
    }

    /**
     * The range annotations are lint hints only; values are not checked at runtime, so 0.1f is
     * stored as given. Calling this with no arguments restores 1.5f and 3.
     */
    @JvmStatic
    @JvmOverloads
    fun setShakeSettings(
        @FloatRange(from = 0.5) threshold: Float = DEFAULT_SHAKE_THRESHOLD,
        @IntRange(from = 2) count: Int = DEFAULT_SHAKE_COUNT
    ) {
        shakeCount = count
        shakeThreshold = threshold
    }

    fun saveShakeForFeedbackEnabled(isEnabled: Boolean) {
        // The dontShowShakePopUp key stores the enabled state itself, with true meaning enabled.
        // apply updates the in-memory value at once, so the log line below reads the new value.
        module.getPreferences().edit().putBoolean("dontShowShakePopUp", isEnabled).apply()
        ZennonixLogger.logMessage("ZennonixFeedback - Updated isShakeForFeedbackEnabled: ${isShakeForFeedbackEnabled()}")
    }

    fun isShakeForFeedbackEnabled(): Boolean {
        // Returns true when the key has never been written.
        return module.getPreferences().getBoolean("dontShowShakePopUp", true)
    }

    fun disableShakeForFeedback() {
        if (isShakeFeatureEnabled) {
            saveShakeForFeedbackEnabled(false)
            module.getFeedbackSettings().unregisterSensors()
        }
    }

    fun enableAnonymousAlertPopup() {
        saveAnonymousAlertPopup(true)
    }

    fun disableAnonymousAlertPopup() {
        saveAnonymousAlertPopup(false)
    }

    fun saveAnonymousAlertPopup(isEnabled: Boolean) {
        // Stored under anonymousAlertPopup, which reads as true when never written.
        module.getPreferences().edit().putBoolean("anonymousAlertPopup", isEnabled).apply()
        ZennonixLogger.logMessage("ZennonixFeedback - Updated isAnonymousAlertEnabled: ${isAnonymousAlertEnabled()}")
    }

    fun saveAnonymousAlertByDefault(isEnabled: Boolean) {
        // Stored under anonymousAlertByDefault, which reads as false when never written.
        module.getPreferences().edit().putBoolean("anonymousAlertByDefault", isEnabled).apply()
        ZennonixLogger.logMessage("ZennonixFeedback - Updated isAnonymousAlertByDefaultEnabled: ${isAnonymousAlertByDefaultEnabled()}")
    }

    fun enableAnonymousAlertByDefault() {
        saveAnonymousAlertByDefault(true)
    }

    fun disableAnonymousAlertByDefault() {
        saveAnonymousAlertByDefault(false)
    }

    private fun isAnonymousAlertByDefaultEnabled(): Boolean {
        return module.getPreferences().getBoolean("anonymousAlertByDefault", false)
    }

    private fun isAnonymousAlertEnabled(): Boolean {
        return module.getPreferences().getBoolean("anonymousAlertPopup", true)
    }

    /**
     * Passes the cached file to the annotator as a file Uri; if the capture failed, only a log
     * line is written.
     */
    fun captureScreenshotAndAnnotate(activity: Activity) {
        val screenshotFile = captureScreenshot(activity)
        screenshotFile?.let {
            val uri = it.toUri()
            openImageAnnotator(
                activity = activity,
                uri = uri,
                screenshotName = SCREENSHOT_FILE_NAME
            )
        } ?: kotlin.run {
            ZennonixLogger.logMessage("ZennonixFeedback - Screenshot file not found.")
        }
    }

    fun disableShakeFeature() {
        isShakeFeatureEnabled = false
    }

    @JvmStatic
    fun clearFeedbackCallback() {
        feedbackCallback = null
    }

    @JvmStatic
    fun setFeedbackCallback(callback: (summary: String, type: FeedbackType) -> Unit) {
        feedbackCallback = callback
    }

    fun isAnonymousAlertShown(): Boolean {
        return isAnonymousAlertEnabled()
    }

    /**
     * Returns null until another value is assigned.
     */
    internal var screenshotFileProvider: () -> File? = {
        null
    }

    fun setTheme(@DrawableRes resId: Int) {
        themeResId = resId
    }

    /**
     * The same preferences object that holds the shake and anonymous-alert flags.
     */
    fun getSharedPreferences(): SharedPreferences {
        return module.getPreferences()
    }

    fun getCurrentActivity(): Activity? {
        return module.getActivity()
    }

    fun getContext() : Context {
        return module.getAppContext()
    }

    fun getFeedbackRowIdKey() : String {
        return FEEDBACK_ROW_ID_KEY
    }

    /**
     * Sent in the payload's type field as "1" for FEEDBACK and "0" for BUG.
     */
    enum class FeedbackType {
        FEEDBACK,
        BUG
    }
}
