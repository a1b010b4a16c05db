/*
 * Turns accelerometer readings into shake gestures and, once enough shakes arrive close together,
 * offers a dialog to send feedback, report a bug or turn shake detection off. onSensorChanged
 * counts qualifying shakes and calls showFeedbackDialog, which either hands the current activity
 * to a custom callback or builds the dialog itself. FeedbackConfig.dialogShowing is the shared
 * flag that stops a second dialog from opening; it is set after show() and cleared by the
 * companion methods.
 */
package com.zoho.zennonix.feedback

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.content.DialogInterface
import android.view.WindowManager
import app.feedback.FeedbackCancelListener
import app.feedback.FeedbackDismissListener
import app.feedback.FeedbackOkListener
import androidx.appcompat.app.AlertDialog
import com.zoho.zennonix.core.ActivityContextHelper
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import com.zoho.zennonix.feedback.ui.IZAFeedbackDiagnosticsActivity
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity
import zennonix.logging.ZennonixLogger
import kotlin.math.sqrt

internal class ShakeDetector : SensorEventListener {

    private var shakeCount = 0
    private var lastShakeTime = 0L
    /**
     * Shakes further apart than this start a new count.
     */
    private val shakeWindowMs = 2000     // 2 seconds
    /**
     * Shakes closer together than this are dropped as part of the same motion.
     */
    private val minIntervalMs = 500      // 0.5 seconds minimum between shakes

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {

        event ?: return

        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        // Magnitude of acceleration in units of g: at rest (0, 0, 9.81) gives about 1.0, while
        // (15, 0, 9.81) gives sqrt(1.53² + 1) ≈ 1.83.
        val gForce = sqrt((x / SensorManager.GRAVITY_EARTH) * (x / SensorManager.GRAVITY_EARTH) +
                (y / SensorManager.GRAVITY_EARTH) * (y / SensorManager.GRAVITY_EARTH) +
                (z / SensorManager.GRAVITY_EARTH) * (z / SensorManager.GRAVITY_EARTH))

        if (gForce > FeedbackConfig.shakeThreshold) {

            val now = ZennonixUtils.currentTimeMillis()

            // A dropped shake does not move lastShakeTime, so continuous jitter cannot stretch the
            // window.
            if (lastShakeTime + minIntervalMs > now) return

            // Shakes at 0, 600 and 3000 ms count 1, 2, then restart at 1, because 600 + 2000 <
            // 3000.
            if (lastShakeTime + shakeWindowMs < now) {
                // Reset count if too much time passed
                shakeCount = 0
            }

            lastShakeTime = now
            shakeCount++

            if (shakeCount >= FeedbackConfig.shakeCount) {

                // Reset happens before the active check, so the count restarts even when shake
                // feedback is off.
                shakeCount = 0
                if(FeedbackConfig.isShakeFeedbackActive()) {
                    showFeedbackDialog()
                }
            }

        }

    }

    private fun showFeedbackDialog() {

        val activity: Activity = FeedbackConfig.getCurrentActivity() ?: return

        // No dialog over the feedback screens themselves.
        if (activity is IZAFeedbackActivity ||
            activity is IZAFeedbackDiagnosticsActivity ||
            activity is IZAImageAnnotationActivity) {
            return
        }

        if (FeedbackConfig.dialogShowing) {
            return
        }

        // Use custom handler if provided
        FeedbackConfig.activityCallback?.let { handler ->
            handler.invoke(activity)
            // A custom handler replaces the built-in dialog, and dialogShowing is not set on this
            // path.
            return
        }

        // Any exception while building or showing the dialog is logged and dropped.
        kotlin.runCatching {

            // The provided screenshot wins; if neither source gives a file, no dialog appears.
            val screenshotFile = FeedbackConfig.screenshotFileProvider()
                ?: FeedbackConfig.captureScreenshot(activity)
                ?: return

            // The wrapped context is used only for string lookups; the builder still takes the
            // activity.
            val context: Context = ActivityContextHelper.wrap(activity)

            val builder: AlertDialog.Builder = AlertDialog.Builder(activity, ZennonixModule.popupThemeRes)

            builder.setTitle(context.resources.getString(R.string.zennonix_shake_dialog_title))

            builder.setPositiveButton(context.resources.getString(R.string.zennonix_send_feedback)) { _, _ ->
                FeedbackConfig.startFeedbackActivity(activity, "1")
            }

            builder.setNegativeButton(context.resources.getString(R.string.zennonix_disable_shake), FeedbackOkListener())

            // On a secure window the bug report button depends on isReportEnabled; otherwise it is
            // always offered.
            if (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE == WindowManager.LayoutParams.FLAG_SECURE) {

                if(FeedbackConfig.isReportEnabled) {

                    builder.setNeutralButton(context.resources.getString(R.string.zennonix_report_bug)) { _, _ ->

                        val screenshotUri = Uri.fromFile(screenshotFile)

                        FeedbackConfig.openImageAnnotator(activity, screenshotUri, "ExampleZennonixReportBug.png")
                    }

                }

            } else {

                builder.setNeutralButton(context.resources.getString(R.string.zennonix_report_bug)) { _, _ ->

                    val screenshotUri = Uri.fromFile(screenshotFile)

                    FeedbackConfig.openImageAnnotator(activity, screenshotUri, "ExampleZennonixReportBug.png")

                }

            }

            val dialog = builder.create()

            dialog.setOnDismissListener(FeedbackDismissListener())

            dialog.setOnCancelListener(FeedbackCancelListener())

            dialog.show()

            // Set only after show() returns, so a failed show leaves the flag false.
            FeedbackConfig.dialogShowing = true

        }.onFailure { error ->
            ZennonixLogger.logMessage("ZennonixFeedback: \n" + error.stackTraceToString())
        }


    }

    companion object {
        /**
         * Turns shake feedback off through the saved setting, then notifies the completion
         * callback.
         */
        @JvmStatic
        fun onCancelClicked(dialog: DialogInterface, which: Int) {
            FeedbackConfig.saveShakeForFeedbackEnabled(false)
            // Callback when the user disables the shake feature from this dialog.
            FeedbackConfig.completionCallback?.invoke()
        }

        /**
         * Both clear methods have the same body; either one lets the next shake open a dialog.
         */
        @JvmStatic
        fun clearDialogFlag(dialog: DialogInterface) {
            FeedbackConfig.dialogShowing = false
        }

        @JvmStatic
        fun clearDialogFlagOnDismiss(dialog: DialogInterface) {
            FeedbackConfig.dialogShowing = false
        }
    }

}
