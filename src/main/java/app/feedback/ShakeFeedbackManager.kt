/*
 * Connects a shake detector to the device accelerometer while shake feedback is enabled in the
 * configuration. The SensorManager is looked up once and reused. ShakeObserver pairs
 * registerSensors and unregisterSensors on activity start and stop.
 */
package app.feedback

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import zennonix.logging.ZennonixLogger
import com.zoho.zennonix.feedback.FeedbackConfig
import com.zoho.zennonix.feedback.ShakeDetector

class ShakeFeedbackManager internal constructor(val context : Context, private val shakeDetector: ShakeDetector) {

    private var sensorManager: SensorManager? = null

    /**
     * Registers the shake detector on the accelerometer when shake detection is enabled
     */
    fun registerSensors() {
        if (FeedbackConfig.isShakeFeedbackActive()) {
            // The sensor service is fetched on first registration and cached. If registration
            // never ran, unregisterSensors does nothing.
            if (sensorManager == null) sensorManager =
                context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensorManager?.apply {
                registerListener(
                    shakeDetector,
                    getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL
                )
                ZennonixLogger.logMessage("ZennonixFeedback - Registered SensorManager.")
            }
        }
    }

    /**
     * Unregisters the shake detector from the sensor manager
     */
    fun unregisterSensors() {
        sensorManager?.apply {
            // Removes the detector from every sensor it listens to. The log line below is written
            // even when no manager exists.
            unregisterListener(shakeDetector)
        }
        ZennonixLogger.logMessage("ZennonixFeedback - Unregistered SensorManager.")
    }
}
