/*
 * Routes call audio by keeping a picture of the attached devices and applying a choice to
 * AudioManager. The broadcast receiver records wired-headset plugs, Bluetooth headset connections
 * and SCO audio state in shared fields, then calls update. update rebuilds the available set,
 * picks a device, switches routing through apply only when the choice changes, and reports the
 * result to the listener. start must run before anything is tracked: it saves the audio mode and
 * speakerphone state, switches to communication mode and registers the receiver. stop unregisters
 * the receiver and restores the saved state.
 */
package app.talk

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager

/**
 * Routes call audio to the speaker, the earpiece, a wired headset or a Bluetooth headset. start
 * follows headset plugs and Bluetooth connections; each change of the available devices or of the
 * selected one is reported to the listener. A device the user selects is kept while it stays
 * available; otherwise a Bluetooth headset, then a wired one, then the start device is used.
 */
class AudioDeviceManager(context: Context) {

    enum class AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }

    class AudioDeviceItem(val type: AudioDevice, val isSelected: Boolean)

    class ConnectedMediaDetails(
        val headsetConnected: Boolean,
        val headsetState: HeadsetState.ConnectionState,
        val name: String?,
    )

    private val context = context.applicationContext
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Called with the selected device, the available set and headset details. It is null before
     * start and after stop.
     */
    private var listener: ((AudioDevice, Set<AudioDevice>, ConnectedMediaDetails) -> Unit)? = null
    private var defaultDevice = AudioDevice.SPEAKER_PHONE
    /**
     * Kept across device changes and across stop and start, so a choice comes back into force
     * whenever that device becomes available again.
     */
    private var userSelected: AudioDevice? = null
    private var selected = AudioDevice.NONE
    private var available: Set<AudioDevice> = emptySet()
    private var wiredHeadset = false
    private var headsetState = HeadsetState.ConnectionState.HEADSET_UNAVAILABLE
    private var bluetoothName: String? = null
    private var savedMode = AudioManager.MODE_NORMAL
    private var savedSpeakerphone = false
    /**
     * Guards against a second start or stop, so the receiver is registered and unregistered only
     * once.
     */
    private var running = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                AudioManager.ACTION_HEADSET_PLUG -> wiredHeadset = intent.getIntExtra("state", 0) == 1
                BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
                    val state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED)
                    // Connecting and disconnecting states leave the headset state and name
                    // unchanged.
                    if (state == BluetoothProfile.STATE_CONNECTED) {
                        headsetState = HeadsetState.ConnectionState.HEADSET_AVAILABLE
                        bluetoothName = deviceName(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE))
                    } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                        headsetState = HeadsetState.ConnectionState.HEADSET_UNAVAILABLE
                        bluetoothName = null
                    }
                }
                AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED -> {
                    val state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_DISCONNECTED)
                    // SCO updates are ignored while no Bluetooth headset is connected, so they
                    // alone cannot make Bluetooth available.
                    if (headsetState != HeadsetState.ConnectionState.HEADSET_UNAVAILABLE) {
                        headsetState = when (state) {
                            AudioManager.SCO_AUDIO_STATE_CONNECTED -> HeadsetState.ConnectionState.SCO_CONNECTED
                            AudioManager.SCO_AUDIO_STATE_CONNECTING -> HeadsetState.ConnectionState.SCO_CONNECTING
                            else -> HeadsetState.ConnectionState.HEADSET_AVAILABLE
                        }
                    }
                }
                else -> return
            }
            // Reached only for the three handled actions; any other action returns early.
            update()
        }
    }

    fun start(device: AudioDevice, listener: (AudioDevice, Set<AudioDevice>, ConnectedMediaDetails) -> Unit) {
        if (running) return
        running = true
        this.listener = listener
        defaultDevice = device
        // Saved before the mode switch so that stop can put both values back.
        savedMode = audioManager.mode
        savedSpeakerphone = audioManager.isSpeakerphoneOn
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        wiredHeadset = audioManager.isWiredHeadsetOn
        val filter = IntentFilter(AudioManager.ACTION_HEADSET_PLUG)
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)
        context.registerReceiver(receiver, filter)
        // selected is still NONE at this point, so this first update always applies a device and
        // notifies the listener.
        update()
    }

    fun stop() {
        if (!running) return
        running = false
        context.unregisterReceiver(receiver)
        if (selected == AudioDevice.BLUETOOTH) audioManager.stopBluetoothSco()
        audioManager.isSpeakerphoneOn = savedSpeakerphone
        audioManager.mode = savedMode
        listener = null
        // Resetting to NONE makes the next start apply a device again.
        selected = AudioDevice.NONE
    }

    fun selectAudioDevice(device: AudioDevice) {
        // If the device is not available, update falls back to the automatic choice.
        userSelected = device
        update()
    }

    /**
     * Listed in insertion order: Bluetooth, then wired headset or earpiece, then speaker.
     */
    fun getAvailableDevices(): List<AudioDeviceItem> = available.map { AudioDeviceItem(it, it == selected) }

    fun getBluetoothDeviceName(): String? = bluetoothName

    private fun deviceName(device: BluetoothDevice?): String? = try {
        device?.name
    } catch (e: SecurityException) {
        // Reading the name needs the Bluetooth connect permission from Android 12 on.
        null
    }

    /**
     * Example: a wired headset is plugged in, with no Bluetooth, no user choice and a
     * SPEAKER_PHONE default. devices becomes {WIRED_HEADSET, SPEAKER_PHONE} and next is
     * WIRED_HEADSET. The earpiece is listed only when no wired headset is plugged in and the
     * device has telephony.
     */
    private fun update() {
        val devices = linkedSetOf<AudioDevice>()
        if (headsetState != HeadsetState.ConnectionState.HEADSET_UNAVAILABLE) devices.add(AudioDevice.BLUETOOTH)
        if (wiredHeadset) devices.add(AudioDevice.WIRED_HEADSET)
        else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) devices.add(AudioDevice.EARPIECE)
        devices.add(AudioDevice.SPEAKER_PHONE)
        // NONE is accepted even though it is never in devices; it turns the speakerphone off and
        // is reported as the selection.
        val next = userSelected?.takeIf { it in devices || it == AudioDevice.NONE }
            ?: when {
                AudioDevice.BLUETOOTH in devices -> AudioDevice.BLUETOOTH
                wiredHeadset -> AudioDevice.WIRED_HEADSET
                // A default of EARPIECE on a device without telephony is not in the set, so the
                // speaker is used instead.
                defaultDevice in devices -> defaultDevice
                else -> AudioDevice.SPEAKER_PHONE
            }
        // When nothing changed, the listener is not called.
        if (next == selected && devices == available) return
        available = devices
        // The listener also fires when only the available set changed and the selection stayed the
        // same.
        if (next != selected) apply(next)
        listener?.invoke(selected, available, ConnectedMediaDetails(wiredHeadset, headsetState, bluetoothName))
    }

    private fun apply(device: AudioDevice) {
        // SCO is stopped only when routing leaves Bluetooth.
        if (selected == AudioDevice.BLUETOOTH && device != AudioDevice.BLUETOOTH) audioManager.stopBluetoothSco()
        when (device) {
            AudioDevice.BLUETOOTH -> {
                // The speakerphone is turned off before SCO starts, so audio does not stay on the
                // speaker.
                audioManager.isSpeakerphoneOn = false
                audioManager.startBluetoothSco()
            }
            AudioDevice.SPEAKER_PHONE -> audioManager.isSpeakerphoneOn = true
            AudioDevice.WIRED_HEADSET, AudioDevice.EARPIECE, AudioDevice.NONE -> audioManager.isSpeakerphoneOn = false
        }
        selected = device
    }
}
