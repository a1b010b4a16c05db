/*
 * Reports through objectWithinProximity whether something is near the device's proximity sensor.
 * The sensor is looked up once at construction. If the device has none, hasProximitySensor returns
 * false and both startListening and stopListening return without doing anything.
 */
package presentation.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

internal class ProximitySensorMonitor(
    val context: Context,
    val objectWithinProximity: (Boolean) -> Unit = {},
) {

    private var sensorManager: SensorManager? = null
    private var proximitySensor: Sensor? = null

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val sensor = proximitySensor ?: return
            // A reading below the sensor's maximum range counts as near: with a maximum of 5.0, a
            // reading of 0.0 reports true and a reading of 5.0 reports false.
            val distance = event.values[0]

            if (distance < sensor.maximumRange) {
                objectWithinProximity(true)
            } else {
                objectWithinProximity(false)
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }
    }

    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    }

    fun hasProximitySensor(): Boolean = proximitySensor != null

    fun startListening() {
        val sensor = proximitySensor ?: return
        // Events arrive at the normal delay rate until stopListening unregisters this listener.
        sensorManager?.registerListener(
            sensorListener,
            sensor,
            SensorManager.SENSOR_DELAY_NORMAL,
        )
    }

    fun stopListening() {
        val sensor = proximitySensor ?: return
        sensorManager?.unregisterListener(sensorListener, sensor)
    }
}
