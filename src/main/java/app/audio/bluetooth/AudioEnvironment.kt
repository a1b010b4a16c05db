/*
 * Holds one process-wide application context and looks up each system service through it on every
 * access. Once setContext has run, the getters work. Before that, or after clear, they throw
 * IllegalStateException.
 */
package app.audio.bluetooth

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.PowerManager

/**
 * The application context the audio stack works in and the system services it reads from it.
 * Set by the router's start, cleared by its stop.
 */
object AudioEnvironment {
    /**
     * Volatile, so a context set or cleared on one thread is seen at once by the other threads.
     */
    @Volatile
    private var appContext: Context? = null

    val context: Context
        get() = appContext ?: throw IllegalStateException("AudioEnvironment not initialized; call setContext(context) first")

    fun setContext(context: Context) {
        // Keeps the application context so that no activity is held; the given context is kept
        // only when it has none.
        appContext = context.applicationContext ?: context
    }

    fun clear() {
        appContext = null
    }

    fun isInitialized(): Boolean = appContext != null

    val audioManager: AudioManager
        get() = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    val bluetoothManager: BluetoothManager
        get() = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    val powerManager: PowerManager
        get() = context.getSystemService(Context.POWER_SERVICE) as PowerManager

    val sensorManager: SensorManager
        get() = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * Unlike the getters, this answers false instead of throwing when no context is set.
     */
    fun isBluetoothSupported(): Boolean =
        appContext?.packageManager?.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH) == true
}
