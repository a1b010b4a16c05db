/*
 * Tracks and switches the audio output route for a voice session, and reports Bluetooth and wired
 * headset changes to outside code through callbacks and StateFlows. The companion holds all shared
 * state, and instance methods read and write it: the headset proxy and device, the receiver, the
 * focus request, the proximity sensor and wake lock, and the connection flags. initAudioManager
 * creates or reuses the instance and registers the receiver and profile proxy.
 * HeadsetServiceListener and HeadsetStateReceiver then turn system callbacks into flag updates,
 * onBluetoothStateChanged or onWiredHeadsetChanged calls and a delayed audio check.
 * switchAudioSource applies a route through AudioManager and emits it to audioSourceFlow, and
 * resetAudio undoes all of this.
 */
package app.audio.bluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.PowerManager
import app.audio.AudioException
import app.audio.RtcpResult
import app.audio.tryCatchAudio
import app.audio.log.AudioLog
import app.audio.model.AudioSource2
import app.audio.model.AudioState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import y7.e_2
import y7.h_2

/**
 * [AudioManagerCore] handles audio focus, audio source switching, audio mode and audio source changes.
 * */
public class AudioManagerCore {

    /**
     * SupervisorJob keeps a failed check coroutine from cancelling the scope; resetAudio cancels
     * only checkJob, never the scope itself.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Audio source that was active before the last switch; restored when the delayed Bluetooth audio check fails.
     * */
    private var previousAudioSource: AudioSource2 =
        AudioSource2.Bluetooth(bluetoothName, isBluetoothConnected, isWiredHeadsetConnected)


    /**
     * Holds the one pending five-second check; checkBluetoothAudioStateInFiveSecs cancels it
     * before launching a new one, so at most one is pending.
     */
    private var checkJob: Job? = null
    /**
     * Passed as the second argument of onBluetoothStateChanged. It is cleared after the first
     * connection report and set back to true on a disconnection, a service disconnect, receiver
     * unregistration, a retained reset and a reverted delayed check.
     */
    private var isInitialRoute: Boolean = true


    /**
     * Receives the headset proxy requested by getProfileProxy in
     * registerWiredHeadsetBluetoothReceiver and stores it in the companion's bluetoothHeadset,
     * which every device lookup in this class reads.
     */
    private inner class HeadsetServiceListener : BluetoothProfile.ServiceListener {

        /**
         * Called to notify the client that this proxy object has been connected to the BluetoothProfile service.
         *
         * Clients can use the proxy object to send requests to the service
         * and monitor the connection state to the service.
         */
        @SuppressLint("MissingPermission")
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            // Only the HEADSET profile is handled, and the proxy for that profile is cast to
            // BluetoothHeadset.
            if (profile == BluetoothProfile.HEADSET) {
                bluetoothHeadset = proxy as BluetoothHeadset
                // On API 30 and below there is no runtime BLUETOOTH_CONNECT check; above it the
                // permission must be granted before connected devices and names are read,
                // otherwise the proxy is stored but nothing is reported.
                if (SDK_INT <= Build.VERSION_CODES.R ||
                    e_2.checkSelfPermission(
                        AudioServices.context(),
                        Manifest.permission.BLUETOOTH_CONNECT
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    val connectedDevices = bluetoothHeadset?.connectedDevices
                    AudioLog.log("onServiceConnected: bluetoothHeadset=$bluetoothHeadset, connectedDevices=$connectedDevices")
                    if (connectedDevices != null) {
                        val activeHeadset = getActiveBluetoothDevice()
                        val bluetoothName = activeHeadset?.name
                        AudioLog.log("connectedDevices: activeHeadset=$activeHeadset, bluetoothName=$bluetoothName")
                        // With a non-empty list the headset is reported as connected with the
                        // current initial-route flag, the flag is cleared so only this first
                        // report counts as initial, and the audio check is scheduled. With two
                        // devices and neither audio-connected, activeHeadset is null and the name
                        // falls back to "Bluetooth Device".
                        if (connectedDevices.isNotEmpty()) {
                            isBluetoothConnected = true
                            bluetoothDevice = activeHeadset
                            AudioManagerCompanion.bluetoothName = activeHeadset?.name ?: "Bluetooth Device"
                            onBluetoothStateChanged(
                                isBluetoothConnected,
                                isInitialRoute
                            )
                            if (isInitialRoute) {
                                isInitialRoute = false
                            }
                            checkBluetoothAudioStateInFiveSecs()
                        }
                    }
                }
            }
        }

        /**
         * Called to notify the client that this proxy object has been disconnected from the given
         * profile service.
         *
         * @param profile One of [BluetoothProfile.HEADSET]
         */
        override fun onServiceDisconnected(profile: Int) {
            // Clears the proxy and device and reports a disconnection with the initial flag forced
            // to true, so the next connection report is treated as initial again.
            if (profile == BluetoothProfile.HEADSET) {
                isBluetoothConnected = false
                isInitialRoute = true
                bluetoothHeadset = null
                bluetoothDevice = null
                bluetoothName = "Bluetooth Device"
                onBluetoothStateChanged(isBluetoothConnected, true)
                AudioLog.log("onServiceDisconnected")
            }
        }
    }

    /**
     * Registered by registerWiredHeadsetBluetoothReceiver for headset plug and adapter state, plus
     * headset audio and connection actions when the profile proxy request succeeded.
     */
    private inner class HeadsetStateReceiver : BroadcastReceiver() {

        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context?, intent: Intent?) {
            // unRegisterWiredBluetoothReceiver sets headsetReceiver to null, so broadcasts that
            // arrive after that are ignored.
            headsetReceiver ?: return
            intent ?: return

            when (intent.action) {
                Intent.ACTION_HEADSET_PLUG -> {

                    // A missing "state" extra defaults to 0, which falls into the unplugged branch
                    // below.
                    when (intent.getIntExtra("state", 0)) {
                        // 1: wired headset plugged in
                        1 -> {
                            isWiredHeadsetConnected = true
                            onWiredHeadsetChanged(isWiredHeadsetConnected)
                            unRegisterProximitySensor()
                        }
                        else -> {
                            // Unplugging while the earpiece is selected turns the proximity sensor
                            // back on, matching the Earpiece branch of switchAudioSource, which
                            // registers it only without a wired headset.
                            isWiredHeadsetConnected = false
                            onWiredHeadsetChanged(isWiredHeadsetConnected)
                            when (audioSourceFlow.value) {
                                is AudioSource2.Earpiece -> {
                                    registerProximitySensor()
                                }
                                else -> {}
                            }
                        }
                    }
                }

                // A missing extra maps BluetoothAdapter.ERROR through AudioState.fromValue.
                // tryEmit on a MutableStateFlow always succeeds, and the return skips the other
                // branches.
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    val state =
                        AudioState.fromValue(
                            intent.getIntExtra(
                                BluetoothAdapter.EXTRA_STATE,
                                BluetoothAdapter.ERROR
                            )
                        )
                    AudioLog.log("Bluetooth adapter state changed: $state")
                    adapterState.tryEmit(state)
                    return
                }

                // Handles changes in the headset's audio connection; a broadcast without a device
                // extra is ignored.
                BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED -> {
                    val bluetoothDevice: BluetoothDevice? =
                        h_2.d(
                            intent,
                            BluetoothDevice.EXTRA_DEVICE,
                            BluetoothDevice::class.java
                        )

                    bluetoothDevice?.let {
                        val state =
                            intent.getIntExtra(
                                BluetoothProfile.EXTRA_STATE,
                                BluetoothHeadset.STATE_AUDIO_DISCONNECTED
                            )

                        val previousState =
                            intent.getIntExtra(
                                BluetoothProfile.EXTRA_PREVIOUS_STATE,
                                BluetoothHeadset.STATE_AUDIO_DISCONNECTED
                            )


                        // The transitional CONNECTING state is skipped, so only settled audio
                        // states update the flags.
                        val isConnecting = state == BluetoothHeadset.STATE_AUDIO_CONNECTING
                        if (!isConnecting) {
                            // True for a CONNECTING to CONNECTED transition, or whenever the proxy
                            // reports the device's profile connection as CONNECTED. For example,
                            // an AUDIO_CONNECTED to AUDIO_DISCONNECTED broadcast from a headset
                            // that is still profile-connected gives isConnected true, so
                            // updateBluetoothState takes its connected branch.
                            val isConnected =
                                (previousState == BluetoothHeadset.STATE_AUDIO_CONNECTING && state == BluetoothHeadset.STATE_AUDIO_CONNECTED) ||
                                        bluetoothHeadset?.let { headset ->
                                            headset.getConnectionState(bluetoothDevice) == BluetoothProfile.STATE_CONNECTED
                                        } ?: false


                            // Without BLUETOOTH_CONNECT on API 31 and above, the broadcast is
                            // dropped before any state changes.
                            if (SDK_INT > Build.VERSION_CODES.R) {
                                if (e_2.checkSelfPermission(
                                        context!!,
                                        Manifest.permission.BLUETOOTH_CONNECT
                                    ) != PackageManager.PERMISSION_GRANTED
                                ) return
                            }

                            // Only a direct AUDIO_CONNECTED to AUDIO_DISCONNECTED transition
                            // counts as a disconnection; other settled transitions give false
                            // here.
                            val isDisconnected =
                                previousState == BluetoothHeadset.STATE_AUDIO_CONNECTED && state == BluetoothHeadset.STATE_AUDIO_DISCONNECTED


                            // Another still connected headset becomes the active one when this one disconnects.
                            val activeHeadset =
                                if (!isConnected && isDisconnected &&
                                    bluetoothHeadset?.connectedDevices?.isNotEmpty() == true
                                ) {
                                    getActiveBluetoothDevice()
                                } else null


                            // When another headset can take over, it is reported as connected
                            // instead of reporting the disconnection of this device.
                            if (activeHeadset != null) {
                                updateBluetoothState(
                                    isConnected = true,
                                    isDisconnected = false,
                                    bluetoothDevice = activeHeadset
                                )
                            } else {
                                updateBluetoothState(
                                    isConnected = isConnected,
                                    isDisconnected = isDisconnected,
                                    bluetoothDevice = bluetoothDevice
                                )
                            }
                        }
                    }
                }

                // Handles changes in the headset profile connection, the same way as the audio
                // branch above but with profile states.
                BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> {
                    val bluetoothDevice: BluetoothDevice? =
                        h_2.d(
                            intent,
                            BluetoothDevice.EXTRA_DEVICE,
                            BluetoothDevice::class.java
                        )

                    bluetoothDevice?.let {
                        val state =
                            intent.getIntExtra(
                                BluetoothProfile.EXTRA_STATE,
                                BluetoothProfile.STATE_DISCONNECTED
                            )

                        val previousState =
                            intent.getIntExtra(
                                BluetoothProfile.EXTRA_PREVIOUS_STATE,
                                BluetoothProfile.STATE_DISCONNECTED
                            )


                        // Both transitional states are skipped; only CONNECTED and DISCONNECTED go
                        // on.
                        val isConnecting = state == BluetoothProfile.STATE_CONNECTING
                        val isDisconnecting = state == BluetoothProfile.STATE_DISCONNECTING
                        if (!isConnecting && !isDisconnecting) {
                            val isConnected =
                                (state == BluetoothProfile.STATE_CONNECTED && previousState == BluetoothProfile.STATE_CONNECTING) ||
                                        bluetoothHeadset?.let { headset ->
                                            headset.getConnectionState(bluetoothDevice) == BluetoothProfile.STATE_CONNECTED
                                        } ?: false


                            if (SDK_INT > Build.VERSION_CODES.R) {
                                if (e_2.checkSelfPermission(
                                        context!!, Manifest.permission.BLUETOOTH_CONNECT
                                    ) != PackageManager.PERMISSION_GRANTED
                                ) return
                            }

                            // Either CONNECTED or DISCONNECTING as the previous state counts. For
                            // example, DISCONNECTING to DISCONNECTED while a second headset is
                            // still connected makes getActiveBluetoothDevice return that headset,
                            // and updateBluetoothState(true, false, other) is called.
                            val isDisconnected =
                                (previousState == BluetoothProfile.STATE_CONNECTED || previousState == BluetoothProfile.STATE_DISCONNECTING) && state == BluetoothProfile.STATE_DISCONNECTED


                            // Another still connected headset becomes the active one when this one disconnects.
                            val activeHeadset: BluetoothDevice? =
                                if (!isConnected && isDisconnected &&
                                    bluetoothHeadset?.connectedDevices?.isNotEmpty() == true
                                ) {
                                    getActiveBluetoothDevice()
                                } else null


                            if (activeHeadset != null) {
                                updateBluetoothState(
                                    true, false, activeHeadset
                                )
                            } else {
                                updateBluetoothState(
                                    isConnected, isDisconnected, bluetoothDevice
                                )
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Its fields are shared by the whole process. Instance methods and both inner classes read and
     * write them directly, so they outlive any single AudioManagerCore.
     */
    public companion object AudioManagerCompanion {

        private var bluetoothAdapter: BluetoothAdapter? = null
        private var bluetoothHeadset: BluetoothHeadset? = null
        private var bluetoothDevice: BluetoothDevice? = null
        private var headsetReceiver: HeadsetStateReceiver? = null

        private var audioFocusRequest: AudioFocusRequest? = null
        private var hasAudioFocus: Boolean = false

        /**
         * Set by initAudioManager and cleared by resetAudio(false).
         */
        public var instance: AudioManagerCore? = null
            private set
        /**
         * Set by resetAudio; when true, the next initAudioManager reuses the existing instance and
         * registers its receiver again.
         */
        private var retainInstance: Boolean = false

        private var proximitySensor: Sensor? = null
        private var proximityListener: SensorEventListener? = null
        private var proximityWakeLock: PowerManager.WakeLock? = null

        /**
         * These three values are copied into every AudioSource2 that switchAudioSource and
         * resetAudio build.
         */
        private var isBluetoothConnected: Boolean = false
        private var bluetoothName: String = "Bluetooth Device"
        private var isWiredHeadsetConnected: Boolean = false

        /**
         * The first argument is whether a headset is connected, the second whether this is an
         * initial-route report.
         */
        public var onBluetoothStateChanged: (Boolean, Boolean) -> Unit =
            { _, _ -> }
        public var onWiredHeadsetChanged: (Boolean) -> Unit =
            { _ -> }


        /**
         * Starts as a Bluetooth source with the default name and both flags false, the same value
         * that resetAudio restores.
         */
        private val audioSourceState: MutableStateFlow<AudioSource2> =
            MutableStateFlow(
                AudioSource2.Bluetooth(
                    bluetoothName,
                    isBluetoothConnected,
                    isWiredHeadsetConnected
                )
            )
        public val audioSourceFlow: StateFlow<AudioSource2> = audioSourceState.asStateFlow()

        private val adapterState: MutableStateFlow<AudioState> =
            MutableStateFlow(AudioState.UNKNOWN)
        public val adapterStateFlow: StateFlow<AudioState> = adapterState.asStateFlow()


        /**
         * Whether the speaker is the preferred default audio source.
         * */
        public var defaultPreferredSpeaker: Boolean = true

        /**
         * Initializes the audio services and, when there is no [instance] or it was retained,
         * sets up the Bluetooth adapter, the headset receiver and the proximity sensor.
         * */
        public fun initAudioManager(context: Context, defaultPreferredSpeaker: Boolean): RtcpResult<Unit> {
            // Everything runs inside tryCatchAudio, and its result is returned as the RtcpResult.
            return tryCatchAudio {
                AudioLog.log("initAudioManager: rtcpAudioManager=${instance}, retainInstance=${retainInstance}, isInitialized=${AudioServices.isInitialized()}, defaultPreferredSpeaker=$defaultPreferredSpeaker")
                this.defaultPreferredSpeaker = defaultPreferredSpeaker
                if (!AudioServices.isInitialized()) AudioServices.initialize(context)

                // With no instance, a new one is created; with a retained one, it is reused. When
                // an instance exists and was not retained, only defaultPreferredSpeaker and the
                // services check run. Clearing retainInstance makes a second call without a reset
                // do nothing.
                if (instance == null || retainInstance) {
                    if (!retainInstance) {
                        instance = AudioManagerCore()
                    }
                    retainInstance = false
                    bluetoothAdapter = AudioServices.bluetoothManager().adapter

                    instance?.registerWiredHeadsetBluetoothReceiver()
                    // getDefaultSensor returns null on devices without a proximity sensor.
                    proximitySensor = AudioServices.sensorManager().getDefaultSensor(Sensor.TYPE_PROXIMITY)
                    // The proximity wake lock is created once per initialization and is later
                    // acquired and released by the sensor listener.
                    proximityWakeLock = AudioServices.powerManager().newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, ":RTCP_AUDIO_MANAGER")
                }
            }
        }

        /**
         * Each call builds a new listener and stores it in proximityListener, which is the only
         * listener that unRegisterProximitySensor removes.
         */
        private fun registerProximitySensor() {
            proximityListener =
                object : SensorEventListener {
                    override fun onSensorChanged(event: SensorEvent?) {
                        if (event != null && event.sensor != null) {
                            if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
                                val distance = event.values[0]
                                // A reading of exactly 0 is treated as near and acquires the wake
                                // lock with a ten-minute timeout if it is not already held; any
                                // other reading releases a held lock. This relies on
                                // initAudioManager having created proximityWakeLock.
                                if (distance == 0f) {
                                    if (!proximityWakeLock!!.isHeld) proximityWakeLock?.acquire(10 * 60 * 1000L /*10 minutes*/)
                                } else if (proximityWakeLock!!.isHeld) {
                                    proximityWakeLock?.release()
                                }
                            }
                        }
                    }

                    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
                }

            AudioServices.sensorManager().registerListener(
                proximityListener,
                proximitySensor,
                SensorManager.SENSOR_DELAY_NORMAL,
            )
            AudioLog.log("registerProximitySensor")
        }

        /**
         * Releasing a held wake lock here keeps the screen from staying off after the route leaves
         * the earpiece.
         */
        private fun unRegisterProximitySensor() {
            AudioServices.sensorManager().unregisterListener(proximityListener, proximitySensor)
            if (proximityWakeLock != null && proximityWakeLock!!.isHeld) {
                proximityWakeLock?.release()
            }
            AudioLog.log("unRegisterProximitySensor")
        }

        /**
         * Clearing the request means the next requestAudioFocus builds a new one with the
         * attributes of that call.
         */
        public fun releaseAudioFocus(): RtcpResult<Unit> {
            return tryCatchAudio {
                AudioLog.log("releaseAudioFocus: audioFocusRequest=$audioFocusRequest")
                audioFocusRequest?.let { AudioServices.audioManager().abandonAudioFocusRequest(it) }
                audioFocusRequest = null
                hasAudioFocus = false
            }
        }

        /**
         * Managed audio focus request from the instance [AudioManagerCore] with [AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE]
         * to handle all audio focus changes.
         * */
        public fun requestAudioFocus(
            useDefaultAudioSource: Boolean = false
        ): RtcpResult<Boolean> {
            return tryCatchAudio {
                AudioLog.log(
                    "requestAudioFocus: hasFocus=$hasAudioFocus, useDefaultAudioSource=$useDefaultAudioSource" +
                            ", audioFocusRequest=$audioFocusRequest")

                // While focus is already held, returns true without asking the system again.
                if (!hasAudioFocus) {
                    val playbackAttributes = AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .apply {
                            // useDefaultAudioSource selects media usage; otherwise the request
                            // uses voice communication usage.
                            if (useDefaultAudioSource) setUsage(AudioAttributes.USAGE_MEDIA)
                            else {
                                setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                            }
                        }.build()

                    // The request is built only once and reused until releaseAudioFocus or
                    // resetAudio clears it, so a later useDefaultAudioSource value does not change
                    // an existing request.
                    if (audioFocusRequest == null) {
                        audioFocusRequest =
                            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
                                .setAudioAttributes(playbackAttributes)
                                .setOnAudioFocusChangeListener { onAudioFocusChanged ->
                                    AudioLog.log("requestAudioFocus: onAudioFocusChanged=$onAudioFocusChanged")
                                }
                                .build()
                    }
                    val focusRequest = AudioServices.audioManager()
                        .requestAudioFocus(audioFocusRequest!!)
                    AudioLog.log("requestAudioFocus: focusRequest=$focusRequest")
                    // Only AUDIOFOCUS_REQUEST_GRANTED counts; any other result returns false and
                    // leaves hasAudioFocus false, so the next call asks again.
                    if (focusRequest != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                        false
                    } else {
                        hasAudioFocus = true
                        true
                    }
                } else true
            }
        }
    }

    /**
     * After five seconds, switches back to the previous audio source when [AudioSource2.WiredHeadset]
     * is selected but the active Bluetooth headset has no audio connection.
     * */
    private fun checkBluetoothAudioStateInFiveSecs() {
        // Cancelling first restarts the five-second window each time a connection is reported.
        checkJob?.cancel()
        checkJob = scope.launch(Dispatchers.Default) {
            delay(5000)
            val activeHeadset = getActiveBluetoothDevice()
            if (SDK_INT <= Build.VERSION_CODES.R ||
                e_2.checkSelfPermission(
                    AudioServices.context(),
                    Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Reverts only when the current source is a WiredHeadset and there is no active
                // headset, no proxy, or the active headset has no audio connection. The revert
                // runs on the main thread, is not user-triggered, and marks the next connection
                // report as initial.
                if (audioSourceFlow.value.isSameSourceAs(AudioSource2.WiredHeadset()) &&
                    (activeHeadset == null || bluetoothHeadset == null ||
                            !bluetoothHeadset!!.isAudioConnected(activeHeadset))
                ) {
                    withContext(Dispatchers.Main) {
                        switchAudioSource(selectedAudioSource = resolveAudioSource(previousAudioSource), userTriggered = false)
                        isInitialRoute = true
                    }
                }
            }
            // This runs whether or not the permission check above passed and only feeds the log
            // line.
            val isAudioConnected = bluetoothHeadset?.isAudioConnected(activeHeadset)
            AudioLog.log(
                "checkBluetoothAudioStateInFiveSecs: activeHeadset=$activeHeadset, bluetoothHeadset=${
                    bluetoothHeadset
                }, isAudioConnected=$isAudioConnected"
            )
        }
    }

    /**
     * The microphone counts as enabled exactly when AudioManager reports it as not muted.
     */
    public fun isMicrophoneEnabled(): RtcpResult<Boolean> =
        tryCatchAudio {
            !AudioServices.audioManager().isMicrophoneMute
        }

    public fun microphoneMute(mute: Boolean): RtcpResult<Unit> =
        tryCatchAudio {
            AudioServices.audioManager().isMicrophoneMute = mute
            AudioLog.log("isMicrophoneMute=${AudioServices.audioManager().isMicrophoneMute}")
        }

    public fun getPreviousAudioSource(): AudioSource2 {
        return previousAudioSource
    }

    /**
     * One connected device is returned even without an audio connection. With several, the first
     * with an audio connection is returned, or null if none has one. An empty list, a missing
     * proxy or a missing permission also gives null.
     */
    private fun getActiveBluetoothDevice(): BluetoothDevice? {
        if (SDK_INT <= Build.VERSION_CODES.R ||
            e_2.checkSelfPermission(
                AudioServices.context(),
                Manifest.permission.BLUETOOTH_CONNECT
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val connectedDevices = bluetoothHeadset?.connectedDevices
            connectedDevices?.let {
                if (connectedDevices.size == 1) return connectedDevices.first()
                else {
                    return connectedDevices.firstOrNull { bluetoothHeadset?.isAudioConnected(it) ?: false }
                }
            }
            return null
        }
        return null
    }

    /**
     * Switches to [selectedAudioSource].
     *
     * Fails when MODIFY_AUDIO_SETTINGS or WAKE_LOCK is missing from the manifest.
     * */
    public fun switchAudioSource(selectedAudioSource: AudioSource2, userTriggered: Boolean): RtcpResult<Unit> {
        // These locals shadow the companion and instance properties, so the branches below build
        // sources from this snapshot, while isWiredHeadsetConnected is still read from the
        // companion.
        val currentAudioSource = audioSourceState.value
        val previousAudioSource = previousAudioSource
        val isBluetoothConnected = isBluetoothConnected
        val bluetoothName = bluetoothName


        AudioLog.log(
            "switchAudioSource: selectedAudioSource=$selectedAudioSource, currentAudioSource=$currentAudioSource" +
                    ", previousAudioSource=$previousAudioSource, isBluetoothConnected=$isBluetoothConnected, bluetoothName=$bluetoothName, userTriggered=$userTriggered"
        )
        return tryCatchAudio {
            // A missing manifest permission throws AudioException inside tryCatchAudio before any
            // audio setting changes.
            if (!AudioFocusRequestChecks.hasModifyAudioSettings(AudioServices.context())) {
                throw AudioException("Missing permission MODIFY_AUDIO_SETTINGS in manifest!")
            } else if (!AudioFocusRequestChecks.hasWakeLock(AudioServices.context())) {
                throw AudioException("Missing permission WAKE_LOCK in manifest!")
            }

            // A different kind of source changes the hardware route after setting communication
            // mode; the same kind only refreshes the flags and name in the emitted value.
            if (!audioSourceFlow.value.isSameSourceAs(selectedAudioSource)) {
                AudioServices.audioManager().mode = AudioManager.MODE_IN_COMMUNICATION

                val newAudioSource: AudioSource2 = when (selectedAudioSource) {
                    is AudioSource2.Bluetooth -> {
                        // The Bluetooth kind turns both SCO and the speakerphone off and stops the
                        // proximity sensor.
                        setBluetoothSco(false)
                        setSpeakerphoneOn2(false)
                        unRegisterProximitySensor()
                        AudioSource2.Bluetooth(
                            bluetoothName,
                            isBluetoothConnected,
                            isWiredHeadsetConnected
                        )
                    }

                    is AudioSource2.Speaker -> {
                        setBluetoothSco(false)
                        setSpeakerphoneOn2(true)
                        unRegisterProximitySensor()
                        AudioSource2.Speaker(
                            bluetoothName, isBluetoothConnected, isWiredHeadsetConnected
                        )
                    }

                    is AudioSource2.Earpiece -> {
                        setBluetoothSco(false)
                        setSpeakerphoneOn2(false)

                        // The proximity sensor is used only when the earpiece is the real output,
                        // that is, when no wired headset is plugged in.
                        if (!isWiredHeadsetConnected) {
                            registerProximitySensor()
                        }

                        AudioSource2.Earpiece(
                            bluetoothName, isBluetoothConnected, isWiredHeadsetConnected
                        )
                    }

                    is AudioSource2.WiredHeadset -> {
                        // This is the only branch that starts SCO; the speakerphone is turned off
                        // first.
                        setSpeakerphoneOn2(false)
                        setBluetoothSco(true)
                        unRegisterProximitySensor()
                        AudioSource2.WiredHeadset(
                            bluetoothName, isBluetoothConnected, isWiredHeadsetConnected
                        )
                    }
                }
                // Reads the current flow value before the emission below, so previousAudioSource
                // holds the replaced source that the delayed check can revert to.
                previousAudioSource.let {
                    this.previousAudioSource = audioSourceFlow.value
                }

                audioSourceState.tryEmit(newAudioSource)
                // Logged after emission, so the reported state is the new source.
                AudioLog.onSourceChanged(userTriggered, audioSourceFlow.value.toAudioState())
            } else {
                // For the same kind, no AudioManager call is made; a new value with current flags
                // and name is still emitted so collectors see connection changes.
                val newAudioSource: AudioSource2 = when (selectedAudioSource) {
                    is AudioSource2.Bluetooth -> {
                        AudioSource2.Bluetooth(
                            bluetoothName, isBluetoothConnected, isWiredHeadsetConnected
                        )
                    }

                    is AudioSource2.Speaker -> {
                        AudioSource2.Speaker(
                            bluetoothName, isBluetoothConnected, isWiredHeadsetConnected
                        )
                    }

                    is AudioSource2.Earpiece -> {
                        AudioSource2.Earpiece(
                            bluetoothName, isBluetoothConnected, isWiredHeadsetConnected
                        )
                    }

                    is AudioSource2.WiredHeadset -> {
                        AudioSource2.WiredHeadset(
                            bluetoothName, isBluetoothConnected, isWiredHeadsetConnected
                        )
                    }
                }

                // For example, a current Speaker("Bluetooth Device", false, false) against a new
                // Speaker with a headset name and connected true differs, so the change is logged
                // and then emitted.
                if (audioSourceFlow.value != newAudioSource) {
                    AudioLog.onSourceChanged(userTriggered, newAudioSource.toAudioState())
                }
                audioSourceState.tryEmit(newAudioSource)
            }
        }
    }

    /**
     * Unregisters the headset receiver and the proximity sensor, resets the audio mode, the Bluetooth
     * and wired headset state and the adapter state. Drops the [instance] unless [retainInstance] is set.
     * */
    public fun resetAudio(retainInstance: Boolean): RtcpResult<Unit> = tryCatchAudio {
        // The receiver and proxy are released first so that no broadcast can change the flags
        // while they are being reset.
        unRegisterWiredBluetoothReceiver()
        unRegisterProximitySensor()

        // Returns the device to normal mode with SCO and the speakerphone off.
        AudioServices.audioManager().mode = AudioManager.MODE_NORMAL
        AudioServices.audioManager().stopBluetoothSco()
        AudioServices.audioManager().isBluetoothScoOn = false
        AudioServices.audioManager().isSpeakerphoneOn = false
        isBluetoothConnected = false
        bluetoothName = "Bluetooth Device"
        isWiredHeadsetConnected = false
        // These assignments return both flows to their starting values.
        audioSourceState.value = AudioSource2.Bluetooth(bluetoothName, isBluetoothConnected, isWiredHeadsetConnected)
        adapterState.value = AudioState.UNKNOWN
        checkJob?.cancel()
        checkJob = null

        // Stored for the next initAudioManager, which reuses this instance when the flag is true.
        AudioManagerCompanion.retainInstance = retainInstance
        // Without retention, the services context and the instance are dropped, so
        // initAudioManager must run again before further use.
        if (!retainInstance) {
            AudioServices.appContext = null
            instance = null
        } else {
            // With retention, the per-instance state starts over as for a new instance, and the
            // stored focus request is dropped so the next requestAudioFocus builds a new one.
            previousAudioSource = AudioSource2.Bluetooth(bluetoothName, isBluetoothConnected, isWiredHeadsetConnected)
            isInitialRoute = true
            hasAudioFocus = false
            audioFocusRequest = null
        }
        AudioLog.log("resetAudio: retainInstance=$retainInstance")
    }

    /**
     * Headset audio and connection actions are added only when getProfileProxy accepts the
     * request; plug and adapter actions are always added.
     */
    private fun registerWiredHeadsetBluetoothReceiver() {
        AudioLog.log("registerWiredHeadsetBluetoothReceiver")
        headsetReceiver = HeadsetStateReceiver()
        headsetReceiver?.let {
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_HEADSET_PLUG)
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)

                bluetoothAdapter?.let { adapter ->
                    if (adapter.getProfileProxy(
                            AudioServices.context(), HeadsetServiceListener(),
                            BluetoothProfile.HEADSET
                        )
                    ) {
                        addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)
                        addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                    }
                }
            }
            // From API 33 on, registerReceiver needs an explicit export flag; this one registers
            // as exported.
            if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                AudioServices.context().registerReceiver(it, filter, Context.RECEIVER_EXPORTED)
            } else {
                AudioServices.context().registerReceiver(it, filter)
            }
        }
    }

    /**
     * isInitialRoute is reset even when no receiver is registered; the profile proxy is closed
     * only if a receiver was registered.
     */
    private fun unRegisterWiredBluetoothReceiver() {
        AudioLog.log("unRegisterWiredBluetoothReceiver")
        isInitialRoute = true
        headsetReceiver?.let {
            AudioServices.context().unregisterReceiver(headsetReceiver)
            headsetReceiver = null
            bluetoothHeadset?.let {
                bluetoothAdapter?.closeProfileProxy(
                    BluetoothProfile.HEADSET,
                    bluetoothHeadset
                )
                bluetoothHeadset = null
            }
        }
    }

    /**
     * Starts or stops Bluetooth SCO audio.
     */
    private fun setBluetoothSco(on: Boolean) {
        // When turning on, SCO is started before the flag is set; when turning off, it is stopped
        // before the flag is cleared.
        AudioLog.log("setBluetoothSco: isBluetoothScoOn=${AudioServices.audioManager().isBluetoothScoOn}, on=$on")
        if (on) {
            AudioServices.audioManager().startBluetoothSco()
            AudioServices.audioManager().isBluetoothScoOn = true
        } else {
            AudioServices.audioManager().stopBluetoothSco()
            AudioServices.audioManager().isBluetoothScoOn = false
        }
    }

    /**
     * Turns the speakerphone on or off.
     */
    private fun setSpeakerphoneOn2(on: Boolean) {
        AudioLog.log("setSpeakerPhoneOn: isSpeakerphoneOn=${AudioServices.audioManager().isSpeakerphoneOn}, on=$on")
        AudioServices.audioManager().isSpeakerphoneOn = on
    }

    /**
     * In the connected branch this matches onServiceConnected: it stores the device and name,
     * reports with the initial flag, clears the flag and schedules the audio check. In the
     * disconnected branch it reports with the flag forced to true. When both arguments are false,
     * nothing changes.
     */
    @SuppressLint("MissingPermission")
    private fun updateBluetoothState(
        isConnected: Boolean,
        isDisconnected: Boolean,
        bluetoothDevice: BluetoothDevice?
    ) {
        AudioLog.log("updateBluetooth: isConnected=$isConnected, isDisconnected=$isDisconnected, bluetoothDevice=$bluetoothDevice, bluetoothName=${bluetoothDevice?.name}")
        if (isConnected) {
            isBluetoothConnected = true
            AudioManagerCompanion.bluetoothDevice = bluetoothDevice
            bluetoothName = bluetoothDevice?.name ?: "Bluetooth Device"
            onBluetoothStateChanged(isBluetoothConnected, isInitialRoute)
            if (isInitialRoute) {
                isInitialRoute = false
            }
            checkBluetoothAudioStateInFiveSecs()
        } else if (isDisconnected) {
            isBluetoothConnected = false
            isInitialRoute = true
            // After a disconnection the name stays that of the disconnected device rather than the
            // default, while the stored device is cleared.
            bluetoothName = bluetoothDevice?.name ?: "Bluetooth Device"
            onBluetoothStateChanged(isBluetoothConnected, true)
            AudioManagerCompanion.bluetoothDevice = null
        }
    }


}
