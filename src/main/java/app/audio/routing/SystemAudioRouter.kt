/*
 * Connects the platform audio services to an AudioRoutingManager. It watches device, headset and
 * Bluetooth events, rebuilds the device list from the system, and pushes the chosen route back to
 * the AudioManager. start must run first because it stores the Context in AudioEnvironment, from
 * which audioManager and the other services are read; stop unwinds the registrations and clears
 * it. Events pass through scheduleRefresh to refreshFromSystem, which feeds devices to the routing
 * manager and hands the resulting current device to applyDevice. activeDeviceId, the device last
 * applied, is shared by refresh, apply and the communication-device listener.
 */
package app.audio.routing

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothHeadset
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
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Looper
import android.os.PowerManager
import androidx.annotation.RequiresApi
import audio.AudioDevice
import audio.AudioDeviceType
import app.audio.AudioManagerException
import audio.AudioRoutingEvent
import audio.RouteState
import app.bluetooth.AudioState
import app.audio.RtcpResult
import app.audio.bluetooth.AudioEnvironment
import app.audio.bluetooth.AudioEnvironment.audioManager
import app.audio.bluetooth.AudioEnvironment.bluetoothManager
import app.audio.bluetooth.AudioEnvironment.context
import app.audio.bluetooth.AudioEnvironment.powerManager
import app.audio.bluetooth.AudioEnvironment.sensorManager
import app.audio.log.AudioLogger
import app.audio.toRtcpResult
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The two callbacks receive each new RouteState and the Bluetooth adapter state. Every path here
 * that calls them runs on the main thread or posts there first.
 */
class SystemAudioRouter(
    private val preferSpeaker: Boolean,
    private val onRoutingStateChanged: (RouteState) -> Unit = {},
    private val onBluetoothStateChanged: (AudioState) -> Unit = {},
) {

    /** Access-ordered map that keeps at most 32 entries. */
    class LruDeviceMap : LinkedHashMap<String, Int>(16, 0.75f, true) {
        /**
         * Runs after each insert. Returning true once size reaches 33 evicts the least recently
         * read or written address, and the cache reads in refineBluetoothCategory refresh an
         * entry's recency.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Int>?): Boolean {
            return size > 32
        }
    }

    // requestHeadsetProxy cancels this job when the profile connects first.
    private suspend fun HfpTimeoutJob(proxy: CancellableContinuation<BluetoothHeadset?>) {
        // Gives up on the headset proxy after three seconds and resumes with null
        delay(3000L)
        proxy.resume(null)
    }

    private suspend fun MainThreadRunner(block: () -> Unit) {
        block()
    }

    private suspend fun BlockingMainRunner(block: () -> Any): Any = withContext(Dispatchers.Main) {
        block()
    }

    // Holds the id of the device last pushed to the system, or of the muted entry. applyDevice
    // skips a device with this id, and refreshFromSystem reapplies whenever the manager's current
    // id differs from it.
    private var activeDeviceId: String? = null
    // Guards refreshFromSystem against nested calls: a call made while one is running returns at
    // once.
    private var isRefreshing = false
    // Stays set while a delayed refresh is pending, so further events within the delay queue
    // nothing more.
    private var refreshScheduled = false

    private val scope = CoroutineScope(Dispatchers.Main)
    // On the main thread the action runs inline before this returns. Elsewhere it is posted, and
    // the caller continues without waiting.
    private fun runOnMainThread(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            scope.launch(Dispatchers.Main) { action() }
        }
    }
    // Blocks the calling thread until the action has run on the main thread.
    private fun <T> runBlockingOnMain(action: () -> T): T {
        // On the main thread the action runs inline, because blocking the main thread to wait for
        // itself would never finish.
        return if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
        } else {
            runBlocking { withContext(Dispatchers.Main) { action() } }
        }
    }
    // Delivers communication-device callbacks through runOnMainThread. It is created on first use
    // in start.
    private val executor: Executor by lazy { Executor { command -> runOnMainThread { command.run() } } }

    // Only one Bluetooth verification runs at a time, because startBluetoothDeviceCheck cancels
    // the previous one.
    private var btCheckJob: Job? = null
    private var headsetProfileJob: Job? = null
    private var receiver: BroadcastReceiver? = null

    // Holds the headset profile proxy cached by requestHeadsetProxy. It is cleared when the
    // service disconnects, and by releaseHeadsetAndReceiver.
    private var headset: BluetoothHeadset? = null
    private var headsetPlugged = false
    private var micConnected = false

    @RequiresApi(Build.VERSION_CODES.S)
    private var commDeviceListener: android.media.AudioManager.OnCommunicationDeviceChangedListener? = null

    @Suppress("DEPRECATION")
    private var focusRequest: AudioFocusRequest? = null

    @Suppress("DEPRECATION")
    private var focusGranted = false
    private var focusListener: AudioManager.OnAudioFocusChangeListener? = null
    private var proximitySensor: Sensor? = null
    private var proximityListener: SensorEventListener? = null
    // Created in initProximity and held while the proximity sensor reads near.
    private var proximityWakeLock: PowerManager.WakeLock? = null
    private var bluetoothName: String? = null

    private val routingManager = AudioRoutingManager(preferSpeaker)

    // Maps routing ids to the platform device objects of the latest refresh and is refilled on
    // every refresh. applyDevice and onCommDeviceChanged use it to translate between the two.
    private val devicesById = mutableMapOf<String, AudioDeviceInfo>()
    // Stores the Bluetooth device class per hardware address; refineBluetoothCategory fills it.
    private val deviceClassCache = LruDeviceMap()

    // Additions and removals only schedule a refresh. The arrays are not read, because
    // refreshFromSystem rereads the full list.
    private val audioDeviceCallback = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) = scheduleRefresh()
        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) = scheduleRefresh()
    }

    // Does nothing until initProximity has found a sensor, and nothing if a listener is already
    // registered, so updateProximity can call it repeatedly.
    fun registerProximitySensor() {
        if (proximitySensor == null || proximityListener != null) return
        proximityListener = object : SensorEventListener {
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
            override fun onSensorChanged(event: SensorEvent?) {
                val sensorEvent = event ?: return
                val sensor = sensorEvent.sensor ?: return
                if (sensor.type != Sensor.TYPE_PROXIMITY) return
                try {
                    val values = sensorEvent.values
                    // A first value of 0 is treated as near, and the wake lock is taken with a
                    // limit of 10 * 60 * 1000 = 600000 ms. Any other reading releases the lock if
                    // it is held.
                    if (values.isNotEmpty() && sensorEvent.values[0] == 0f) {
                        if (proximityWakeLock?.isHeld != true) proximityWakeLock?.acquire(10 * 60 * 1000L)
                    } else if (proximityWakeLock?.isHeld == true) {
                        proximityWakeLock?.release()
                    }
                } catch (t: Throwable) {
                    AudioLogger.warn("registerProximitySensor error: ${t.message}")
                }
            }
        }
        try {
            sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
            AudioLogger.debug("registerProximitySensor")
        } catch (t: Throwable) {
            AudioLogger.warn("registerProximitySensor error: ${t.message}")
        }
    }

    private fun registerHeadsetReceiver() {
        // Registers at most once. releaseHeadsetAndReceiver resets the field, so a later start can
        // register again.
        if (receiver != null) return

        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null) return
                when (intent.action) {
                    AudioManager.ACTION_HEADSET_PLUG -> {
                        // The plug broadcast reports state and microphone as 1 when present. The
                        // values are recorded, and the route is recomputed after the refresh
                        // delay.
                        headsetPlugged = intent.getIntExtra("state", 0) == 1
                        micConnected = intent.getIntExtra("microphone", 0) == 1
                        AudioLogger.debug("broadcast: HEADSET_PLUG plugged=$headsetPlugged mic=$micConnected")
                        scheduleRefresh()
                    }
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                        // A missing extra gives -1, which is passed to
                        // AudioState.fromValue unchanged.
                        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                        val audioState = AudioState.fromValue(state)
                        onBluetoothStateChanged(audioState)
                        AudioLogger.debug("broadcast: BT_ADAPTER state=$state")
                        scheduleRefresh()
                    }
                    // Headset connection changes and SCO audio changes only trigger a refresh; the
                    // new device list comes from the AudioManager.
                    BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED,
                    BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED -> {
                        AudioLogger.debug("broadcast: BT_HEADSET action=${intent.action}")
                        scheduleRefresh()
                    }
                }
            }
        }
        val itf = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(AudioManager.ACTION_HEADSET_PLUG)
            addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)
        }
        context.registerReceiver(receiver, itf)
    }

    // Abandons focus the same way it was requested and clears the stored request and listener, so
    // the next requestAudioFocus builds a new one.
    private fun releaseAudioFocus() {
        with(audioManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusRequest?.let { abandonAudioFocusRequest(it) }
            } else {
                @Suppress("DEPRECATION")
                focusListener?.let { abandonAudioFocus(it) }
            }
            focusRequest = null
            focusListener = null
            focusGranted = false
        }
    }

    private fun logFocusChange(change: Int) = AudioLogger.debug("audioFocus: onAudioFocusChanged=$change")

    private fun logFocusChangeLegacy(change: Int) = AudioLogger.debug("audioFocus(preO): onAudioFocusChanged=$change")

    @Suppress("DEPRECATION")
    private fun requestAudioFocus(): Boolean {
        // A granted focus is kept until releaseAudioFocus. A denied request leaves focusGranted
        // false, so the next call asks again.
        if (focusGranted) return true

        return with(audioManager) {
            val attrs = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .build()

            val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The request object is built once and reused, and releaseAudioFocus later passes
                // that same object to abandonAudioFocusRequest.
                if (focusRequest == null) {
                    focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE)
                        .setAudioAttributes(attrs)
                        .setOnAudioFocusChangeListener(::logFocusChange)
                        .build()
                }
                // Inside with(audioManager), this call resolves to the AudioManager method rather
                // than to this function.
                requestAudioFocus(focusRequest!!) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            } else {
                // Before O, the listener itself identifies the request, so it is stored for
                // abandonAudioFocus.
                val listener = AudioManager.OnAudioFocusChangeListener { logFocusChangeLegacy(it) }
                focusListener = listener
                requestAudioFocus(
                    listener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT,
                ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            }
            focusGranted = granted
            granted
        }
    }

    // When called off the main thread the mode change is posted, so it may take effect after this
    // returns.
    private fun setCallMode() {
        runOnMainThread {
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        }
    }

    private fun readInitialHeadsetState() {
        val sticky = context.registerReceiver(null, IntentFilter(Intent.ACTION_HEADSET_PLUG))
        if (sticky != null) {
            headsetPlugged = sticky.getIntExtra("state", 0) == 1
            micConnected = sticky.getIntExtra("microphone", 0) == 1
        }
    }

    // Blocks the caller until a full refresh has run on the main thread, then returns the
    // manager's snapshot. runCatching catches any exception, including the AudioManagerException
    // from refreshFromSystem, before toRtcpResult converts the outcome.
    fun refresh(): RtcpResult<RouteState> = runCatching {
        runBlockingOnMain { refreshFromSystem() }
        routingManager.getState()
    }.toRtcpResult()

    fun getState(): RtcpResult<RouteState> = runCatching {
        routingManager.getState()
    }.toRtcpResult()

    // An unknown id yields the manager's no-change state, and applyDevice then ignores a current
    // device that is already applied. Off the main thread, applying and the callback are posted,
    // so the returned state can arrive before the system route changes.
    fun selectDevice2(deviceId: String): RtcpResult<RouteState> = runCatching {
        val next = routingManager.selectDevice(deviceId)
        runOnMainThread { applyDevice(next.current) }
        AudioLogger.routing(next, "selectDevice($deviceId)")
        runOnMainThread { onRoutingStateChanged(next) }
        next
    }.toRtcpResult()

    @Suppress("DEPRECATION")
    fun setBluetoothScoOn(on: Boolean) {
        runOnMainThread {
            if (on) {
                audioManager.startBluetoothSco()
                audioManager.isBluetoothScoOn = true
            } else {
                audioManager.stopBluetoothSco()
                audioManager.isBluetoothScoOn = false
            }
        }
    }

    // Off the main thread the mute change is posted, so success means it was scheduled, not that
    // it is already in effect.
    fun setMicEnabled(enabled: Boolean): RtcpResult<Unit> = runCatching {
        runOnMainThread { audioManager.isMicrophoneMute = !enabled }
        AudioLogger.debug("mic: enabled=${enabled}")
    }.toRtcpResult()

    // Reads the current mute flag on the main thread while the caller blocks.
    fun isMicEnabled(): RtcpResult<Boolean> = runCatching {
        runBlockingOnMain { isMicNotMuted() }
    }.toRtcpResult()

    @Suppress("DEPRECATION")
    fun setSpeakerphoneOn(on: Boolean) {
        // Runs on the calling thread; applyDevice calls it on the main thread.
        audioManager.isSpeakerphoneOn = on
    }

    // The context is stored first because every service property used below is read from
    // AudioEnvironment. Missing MODIFY_AUDIO_SETTINGS aborts before anything is registered.
    fun start(context: Context): RtcpResult<RouteState> = runCatching {
        AudioEnvironment.setContext(context)

        if (AudioEnvironment.context.checkCallingOrSelfPermission(android.Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
            throw AudioManagerException(
                "MODIFY_AUDIO_SETTINGS permission required for audio routing", null
            )
        }
        val api = Build.VERSION.SDK_INT

        audioManager.registerAudioDeviceCallback(audioDeviceCallback, null)
        // The communication-device listener exists only on S and later, and it is delivered
        // through executor.
        if (api >= Build.VERSION_CODES.S) {
            commDeviceListener = AudioManager.OnCommunicationDeviceChangedListener { device ->
                onCommDeviceChanged(device)
            }
            audioManager.addOnCommunicationDeviceChangedListener(executor, commDeviceListener!!)
        }

        registerHeadsetReceiver()
        initProximity()

        // Seeds the routing manager, which holds no devices yet, before refreshFromSystem adds the
        // system's list.
        routingManager.initialize()

        setCallMode()

        val granted = requestAudioFocus()
        AudioLogger.debug("start: audioFocus granted=$granted, api=$api")

        // Blocks until the initial device list is merged and applied, so the state returned below
        // reflects the system.
        runBlockingOnMain { refreshFromSystem() }
        runOnMainThread { onRoutingStateChanged(routingManager.getState()) }

        val adapter = bluetoothManager.adapter
        // A missing adapter is reported as STATE_OFF.
        runOnMainThread { onBluetoothStateChanged(AudioState.fromValue(adapter?.state ?: BluetoothAdapter.STATE_OFF)) }

        routingManager.getState()
    }.toRtcpResult()

    // Drops the manual choice and applies the ranked best device, posting to the main thread when
    // needed.
    fun clearManualOverride(): RtcpResult<RouteState> = runCatching {
        val next = routingManager.clearOverride()
        runOnMainThread { applyDevice(next.current) }
        AudioLogger.routing(next, "clearManualOverride")
        runOnMainThread { onRoutingStateChanged(next) }
        next
    }.toRtcpResult()

    fun stop(): RtcpResult<Unit> = runCatching {
        // The microphone is unmuted first. A failure reported by setMicEnabled is rethrown here,
        // so the remaining steps are skipped.
        setMicEnabled(true)
            .onFailure { throw it }

        val api = Build.VERSION.SDK_INT

        audioManager.unregisterAudioDeviceCallback(audioDeviceCallback)
        if (api >= Build.VERSION_CODES.S) {
            commDeviceListener?.let { audioManager.removeOnCommunicationDeviceChangedListener(it) }
            commDeviceListener = null
            // Hands communication routing back to the system before the mode returns to normal.
            runOnMainThread { audioManager.clearCommunicationDevice() }
        }

        runOnMainThread { audioManager.mode = AudioManager.MODE_NORMAL }

        releaseHeadsetAndReceiver()
        btCheckJob?.cancel()
        headsetProfileJob?.cancel()
        releaseAudioFocus()
        unregisterProximitySensor()
        // Cleared last, because the steps above still read context, audioManager, bluetoothManager
        // and sensorManager from it.
        AudioEnvironment.clear()
        AudioLogger.debug("stop")
    }.toRtcpResult()

    private fun releaseHeadsetAndReceiver() {
        // Errors from unregistering or from closing the proxy are swallowed, so stop carries on
        // past them.
        receiver?.let { context.runCatching { unregisterReceiver(it) } }
        receiver = null

        val adapter = bluetoothManager.adapter
        headset?.let { if (adapter != null) adapter.runCatching { closeProfileProxy(BluetoothProfile.HEADSET, it) } }
        headset = null
    }

    private fun unregisterProximitySensor() {
        // Each step catches its own error, so the wake lock is still released if unregistering the
        // listener fails. Clearing proximityListener lets registerProximitySensor register again.
        try { sensorManager.unregisterListener(proximityListener, proximitySensor) }
        catch (t: Throwable) { AudioLogger.warn("unRegisterProximitySensor error: ${t.message}") }
        try {
            if (proximityWakeLock?.isHeld == true) proximityWakeLock?.release()
        } catch (t: Throwable) { AudioLogger.warn("unRegisterProximitySensor error: ${t.message}") }
        proximityListener = null
        AudioLogger.debug("unRegisterProximitySensor")
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun createCommDeviceListener(): AudioManager.OnCommunicationDeviceChangedListener =
        AudioManager.OnCommunicationDeviceChangedListener { device -> onCommDeviceChanged(device) }

    // Handles the system choosing a communication device. The platform device is mapped back to a
    // routing id from the last refresh, and only a switch to a Bluetooth-type device is adopted
    // into the routing manager; other changes either schedule a refresh or are ignored.
    @RequiresApi(Build.VERSION_CODES.S)
    private fun onCommDeviceChanged(active: AudioDeviceInfo?) {
        val activeType = active?.type
        // Finds the routing id whose stored platform device has the same id; it is null if the
        // last refresh did not list that device.
        val mappedId = devicesById.entries.firstOrNull { it.value.id == active?.id }?.key
        val activeCategory = routingManager.getState().current.type

        // While muted, the system choice is not adopted and only the list is refreshed, so the
        // mute stays in place.
        if (activeCategory == AudioDeviceType.MUTED) {
            AudioLogger.debug("commDeviceChanged: MUTED: refreshing device list only type=$activeType id=${mappedId}")
            scheduleRefresh()
            return
        }

        if (mappedId == null || mappedId == activeDeviceId) {
            if (active == null) {
                AudioLogger.debug("commDeviceChanged: device=null -> refresh")
                scheduleRefresh()
            }
            return
        }

        val isBt = activeType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                activeType == AudioDeviceInfo.TYPE_BLE_HEADSET ||
                activeType == AudioDeviceInfo.TYPE_HEARING_AID

        // Only BLUETOOTH_HEADSET and HEARING_AID count as Bluetooth being active here. With
        // current BLUETOOTH_HEADSET, a system move to the speaker is ignored; with current
        // EARPIECE, the same move schedules a refresh.
        val btWasActive = activeCategory == AudioDeviceType.BLUETOOTH_HEADSET ||
                          activeCategory == AudioDeviceType.HEARING_AID

        if (!isBt && btWasActive) {
            AudioLogger.debug("commDeviceChanged: non-BT while BT active type=$activeType id=$mappedId -> suppressed")
            return
        }

        if (!isBt) {
            AudioLogger.debug("commDeviceChanged: non-BT device type=$activeType id=$mappedId -> refresh")
            scheduleRefresh()
            return
        }

        // activeDeviceId is updated first, so a later applyDevice with this id does nothing and
        // the system choice is not pushed back. onSystemSelect also drops any manual override that
        // is not the muted one.
        activeDeviceId = mappedId
        val next = routingManager.onSystemSelect(mappedId)
        AudioLogger.routing(next, "OnCommunicationDeviceChangedListener")
        onRoutingStateChanged(next)
    }

    // Coalesces bursts of device events into a single refresh.
    private fun scheduleRefresh() {
        // With the 75 ms delay, three device events arriving within that window produce a single
        // refresh. The flag is cleared before refreshing, so events during the refresh schedule
        // another one. Errors from that refresh are caught and dropped.
        if (refreshScheduled) return
        refreshScheduled = true
        scope.launch(Dispatchers.Main) {
            delay(75)
            refreshScheduled = false
            AudioLogger.debug("scheduleRefresh: executing refreshFromSystem")
            runCatching { refreshFromSystem() }
        }
    }

    // Runs only on the main thread. When invoked elsewhere it hops there and blocks the caller.
    private fun refreshFromSystem() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runBlockingOnMain { refreshFromSystem() }
            return
        }
        if (isRefreshing) return
        isRefreshing = true
        try {
            var state = routingManager.getState()
            // Rebuilt from scratch, so devices that disappeared no longer have a platform object
            // here.
            devicesById.clear()
            val changed: Boolean
            // Below S, each category is collapsed into one entry with a fixed id matching the
            // routing manager's constants. From S on, every communication device gets its own sys:
            // id from buildDeviceId.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                for (info in devices) {
                    val device = toAudioDevice(info)
                    devicesById[device.id] = info
                }
                val hasSpeaker = devices.any { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }
                val hasEarpiece = devices.any { it.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE }
                val hasUsbHeadset = devices.any { it.type == AudioDeviceInfo.TYPE_USB_HEADSET }
                val hasWiredHeadset = devices.any { it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET }
                val hasWiredHeadphones = devices.any { it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES }
                val bleHeadsets = devices.filter { it.type == AudioDeviceInfo.TYPE_BLE_HEADSET }
                val scoDevices = devices.filter { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }
                val hearingAids = devices.filter { it.type == AudioDeviceInfo.TYPE_HEARING_AID }

                val candidates = ArrayList<AudioDevice>(4)
                if (hasSpeaker) {
                    candidates.add(AudioDevice("builtin:speaker", "Speaker", AudioDeviceType.SPEAKER))
                }
                // The earpiece is hidden while any wired output is plugged in.
                val hasWired = hasUsbHeadset || hasWiredHeadset || hasWiredHeadphones
                if (hasEarpiece && !hasWired) {
                    candidates.add(AudioDevice("builtin:earpiece", "Phone", AudioDeviceType.EARPIECE))
                }
                // The muted entry is always among the candidates, so mergeDevices never removes
                // it.
                candidates.add(AudioDevice("builtin:muted", "Mute", AudioDeviceType.MUTED))
                if (hasWired) {
                    val usbName = devices.firstOrNull { it.type == AudioDeviceInfo.TYPE_USB_HEADSET }
                        ?.productName?.toString()
                    // USB headsets are labelled with their cleaned product name; other wired
                    // outputs get a fixed label.
                    val label = if (hasUsbHeadset) cleanDeviceName(usbName ?: "USB Headset") else "Wired Headset"
                    candidates.add(AudioDevice("category:wired", label, AudioDeviceType.WIRED_HEADSET))
                }
                // All Bluetooth and hearing-aid outputs share the single category:bluetooth entry.
                // Its label comes from the first device connected to the headset proxy when
                // permitted; otherwise from the first hearing aid, SCO or BLE product name, in
                // that order. Any hearing aid makes the type HEARING_AID.
                if (hearingAids.isNotEmpty() || scoDevices.isNotEmpty() || bleHeadsets.isNotEmpty()) {
                    @SuppressLint("MissingPermission")
                    val connected = if (canUseBluetoothConnect()) headset?.connectedDevices?.firstOrNull() else null
                    @SuppressLint("MissingPermission")
                    val label = connected?.name?.let { cleanDeviceName(it) } ?: when {
                        hearingAids.isNotEmpty() ->
                            cleanDeviceName(hearingAids.first().productName?.toString() ?: "Hearing aid")
                        scoDevices.isNotEmpty() ->
                            cleanDeviceName(scoDevices.first().productName?.toString() ?: "Bluetooth")
                        else ->
                            cleanDeviceName(bleHeadsets.first().productName?.toString() ?: "Bluetooth")
                    }
                    val type = if (hearingAids.isNotEmpty()) AudioDeviceType.HEARING_AID else AudioDeviceType.BLUETOOTH_HEADSET
                    candidates.add(AudioDevice("category:bluetooth", label, type))
                }
                val (merged, mergedChanged) = mergeDevices(state, candidates)
                state = merged
                changed = mergedChanged
            } else {
                // From S on, only devices usable for communication are listed.
                val available = audioManager.availableCommunicationDevices
                AudioLogger.debug("S+: availableCommunicationDevices count=${available.size} types=${available.map { it.type }}")
                val seenIds = HashSet<String>(available.size)
                var anyChanged = false
                for (info in available) {
                    val device = toAudioDevice(info)
                    devicesById[device.id] = info
                    seenIds.add(device.id)
                    val existing = state.options.firstOrNull { it.id == device.id }
                    // New or differing devices are pushed into the manager one at a time, and each
                    // call returns the state used for the next comparison.
                    if (existing == null || existing != device) {
                        state = routingManager.addDevice(device)
                        anyChanged = true
                    }
                }
                // The muted entry is not a platform device, so it is added here and kept out of
                // stale removal by putting its id into seenIds.
                if (state.options.none { it.id == "builtin:muted" }) {
                    state = routingManager.addDevice(AudioDevice("builtin:muted", "Mute", AudioDeviceType.MUTED))
                    anyChanged = true
                }
                seenIds.add("builtin:muted")
                // Ids in the manager's options that this scan did not see are removed, which also
                // drops any manual override on them.
                val stale = state.options.map { it.id }.filter { it !in seenIds }
                if (stale.isNotEmpty()) {
                    for (id in stale) {
                        state = routingManager.removeDevice(id)
                    }
                    anyChanged = true
                }
                changed = anyChanged
            }
            // The route is pushed when the list changed or when the manager's choice differs from
            // what was last applied. This includes the case where an earlier applyDevice did not
            // succeed and left activeDeviceId unchanged.
            if (changed || state.current.id != activeDeviceId) {
                applyDevice(state.current)
                AudioLogger.routing(state, "refreshFromSystem")
                runOnMainThread { onRoutingStateChanged(state) }
            }
        } catch (e: Exception) {
            AudioLogger.warn("refreshFromSystem error: ${e.javaClass.simpleName}: ${e.message}")
            throw AudioManagerException("refreshFromSystem error: ${e.message}", e)
        } finally {
            isRefreshing = false
        }
    }

    // Adds or updates the candidates and drops every known device that is no longer a candidate.
    private fun mergeDevices(
        state: RouteState,
        candidates: List<AudioDevice>,
    ): Pair<RouteState, Boolean> {
        val candidateIds = candidates.map { it.id }.toHashSet()
        var current = state
        var changed = false
        for (device in candidates) {
            val existing = current.options.firstOrNull { it.id == device.id }
            if (existing == null || existing != device) {
                current = routingManager.addDevice(device)
                changed = true
            }
        }
        // Stale ids are taken from the options after the additions, so every id that is not a
        // candidate is removed, including ones the manager gained elsewhere. The result is true if
        // anything was added, updated or removed.
        val stale = current.options.map { it.id }.filter { it !in candidateIds }
        if (stale.isNotEmpty()) {
            for (id in stale) {
                current = routingManager.removeDevice(id)
            }
            changed = true
        }
        return current to changed
    }

    // Bluetooth SCO and BLE entries get a finer type from their device class; platform types not
    // listed are classed by direction.
    private fun toAudioDevice(info: AudioDeviceInfo): AudioDevice {
        val category = when (info.type) {
            AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> AudioDeviceType.EARPIECE
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> AudioDeviceType.SPEAKER
            AudioDeviceInfo.TYPE_WIRED_HEADSET,
            AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> AudioDeviceType.WIRED_HEADSET
            AudioDeviceInfo.TYPE_BLUETOOTH_SCO,
            AudioDeviceInfo.TYPE_BLE_HEADSET -> refineBluetoothCategory(info)
            AudioDeviceInfo.TYPE_USB_HEADSET -> AudioDeviceType.WIRED_HEADSET
            AudioDeviceInfo.TYPE_HEARING_AID -> AudioDeviceType.HEARING_AID
            else -> categoryForLegacyDevice(info)
        }
        // The hardware address is read only from P on; below that, buildDeviceId falls back to the
        // label.
        val address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.address else null
        val label = cleanDeviceName(info.productName?.toString() ?: info.type.toString())
        val id = buildDeviceId(category, info, address, label)
        return AudioDevice(id, label, category)
    }

    // From S on, the platform's numeric device id is used; before S, the address or else the
    // label. For example, on S a speaker with type 2 (TYPE_BUILTIN_SPEAKER) and id 7 becomes
    // sys:speaker:2:7.
    private fun buildDeviceId(category: AudioDeviceType, info: AudioDeviceInfo, address: String?, label: String): String {
        val stableId = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> info.id.toString()
            !address.isNullOrBlank() -> address
            else -> label
        }
        return "sys:${category.name.lowercase()}:${info.type}:$stableId"
    }

    // Input devices are classed as EARPIECE and outputs as SPEAKER; a device that is neither
    // becomes UNKNOWN.
    private fun categoryForLegacyDevice(info: AudioDeviceInfo): AudioDeviceType = when {
        info.isSource -> AudioDeviceType.EARPIECE
        info.isSink -> AudioDeviceType.SPEAKER
        else -> AudioDeviceType.UNKNOWN
    }

    // Underscores become spaces, then a trailing dash followed by a number is cut. Car_Kit - 12
    // becomes Car Kit - 12 and then Car Kit, and Headset-3 becomes Headset.
    private fun cleanDeviceName(name: String): String =
        name.replace("_", " ").trim().replace(Regex(" ?- *\\d+$"), "")

    // Any class not listed maps to BLUETOOTH_HEADSET.
    private fun categoryFromBtClass(deviceClass: Int): AudioDeviceType = when (deviceClass) {
        BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET -> AudioDeviceType.BLUETOOTH_EARBUDS
        BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE -> AudioDeviceType.BLUETOOTH_HEADSET
        BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO -> AudioDeviceType.BLUETOOTH_CAR
        BluetoothClass.Device.WEARABLE_WRIST_WATCH -> AudioDeviceType.BLUETOOTH_WATCH
        else -> AudioDeviceType.BLUETOOTH_HEADSET
    }

    @SuppressLint("MissingPermission")
    private fun proxyClassOf(address: String?): Int? {
        // Returns null when no proxy is cached or no connected device has this address.
        return headset?.connectedDevices?.firstOrNull { it.address == address }?.bluetoothClass?.deviceClass
    }

    @SuppressLint("MissingPermission")
    private fun bondedClassOf(address: String?): Int? {
        return bluetoothManager.adapter?.bondedDevices?.firstOrNull { it.address == address }?.bluetoothClass?.deviceClass
    }

    // Below P, or without an address, every SCO or BLE device is a BLUETOOTH_HEADSET. Otherwise
    // the class is looked up in the cache, then among devices connected to the headset proxy, then
    // among bonded devices, and each hit is cached by address.
    private fun refineBluetoothCategory(info: AudioDeviceInfo): AudioDeviceType {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val address = info.address
            if (address.isNotBlank()) {
                deviceClassCache[address]?.let {
                    val cat = categoryFromBtClass(it)
                    AudioLogger.debug("refineBt: cached class for $address = $it -> $cat")
                    return cat
                }

                if (canUseBluetoothConnect()) {
                    runCatching { proxyClassOf(address) }.getOrNull()?.let {
                        deviceClassCache[address] = it
                        val cat = categoryFromBtClass(it)
                        AudioLogger.debug("refineBt: proxy class for $address = $it -> $cat")
                        return cat
                    }
                }

                // Off the main thread, the bonded lookup runs inline and its answer is used now.
                // On the main thread, where refreshFromSystem runs, this call still returns
                // BLUETOOTH_HEADSET and a later refresh reads the cached class.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    val bonded = if (canUseBluetoothConnect()) {
                        runCatching { bondedClassOf(address) }.getOrNull()
                    } else null
                    if (bonded != null) {
                        deviceClassCache[address] = bonded
                        val cat = categoryFromBtClass(bonded)
                        AudioLogger.debug("refineBt: bonded class for $address = $bonded -> $cat")
                        return cat
                    }
                } else {
                    // Bonded-device lookup is kept off the main thread; the result only warms the cache.
                    scope.launch(Dispatchers.IO) {
                        runCatching {
                            if (canUseBluetoothConnect()) {
                                bondedClassOf(address)?.let { c -> withContext(Dispatchers.Main) { deviceClassCache[address] = c } }
                            }
                        }.onFailure {
                            AudioLogger.warn("refineBt: background lookup failed: ${it.stackTraceToString()}")
                        }
                    }
                }
            } else {
                AudioLogger.debug("refineBt: no address on info.id=${info.id}, name=${info.productName}")
            }
        }
        return AudioDeviceType.BLUETOOTH_HEADSET
    }

    // The BLUETOOTH_CONNECT runtime permission only exists from S on, so below S the answer is
    // true.
    private fun canUseBluetoothConnect(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            context.checkSelfPermission(android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
    }

    // Verifies after a delay that SCO audio really reached a headset; otherwise falls back to another device.
    private fun startBluetoothDeviceCheck(selectedBtId: String) {
        // Each call restarts the five-second wait, and only the newest check survives.
        btCheckJob?.cancel()
        btCheckJob = scope.launch {
            delay(5000L)
            val address = findConnectedHeadsetAddress()
            // If no headset carries audio, the route moves to the first option, in priority order,
            // other than the Bluetooth entry; if that entry is the only option, the route moves to
            // it.
            if (address == null) {
                val state = routingManager.getState()
                val fallback = state.options.firstOrNull { it.id != selectedBtId } ?: state.options.firstOrNull()
                if (fallback != null) {
                    val next = routingManager.onSystemSelect(fallback.id)
                    applyDevice(next.current)
                    AudioLogger.routing(next, "btCheck:fallback")
                    onRoutingStateChanged(next)
                }
                return@launch
            }
            val name = if (canUseBluetoothConnect()) {
                // The name of the audio-connected device is kept in bluetoothName. It replaces the
                // label of the category:bluetooth entry when the two differ.
                withHeadsetProxy { headsetProxy ->
                    findDeviceNameByAddress(headsetProxy, address)
                }
            } else {
                null
            }
            if (!name.isNullOrBlank()) {
                bluetoothName = cleanDeviceName(name)
                val bt = routingManager.getState().options
                    .firstOrNull { it.type == AudioDeviceType.BLUETOOTH_HEADSET && it.id == "category:bluetooth" }
                if (bt != null && bt.label != bluetoothName) {
                    val updated = routingManager.renameDevice(bt.id, bluetoothName!!, AudioRoutingEvent.SYSTEM_SELECTED_DIFFERENT_BLUETOOTH_DEVICE)
                    AudioLogger.routing(updated, "btCheck:labelUpdate")
                    onRoutingStateChanged(updated)
                }
            }
        }
    }

    // If either lookup throws, the error is logged. A null sensor makes registerProximitySensor
    // return early.
    private fun initProximity() {
        try {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
            @Suppress("DEPRECATION")
            proximityWakeLock = powerManager.newWakeLock(
                PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, ":RTCP_AUDIO_MANAGER"
            )
        } catch (t: Throwable) {
            AudioLogger.warn("initProximity error: ${t.message}")
        }
    }

    // Pushes one routing device to the system on the main thread, and records it in activeDeviceId
    // only on success. A repeat of the current id returns at once.
    private fun applyDevice(device: AudioDevice) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnMainThread { applyDevice(device) }
            return
        }
        if (device.id == activeDeviceId) return

        // Muting leaves the system route alone: the mute listener is told, the proximity sensor is
        // dropped, and the previous output stays configured.
        if (device.type == AudioDeviceType.MUTED) {
            micMuteListener?.invoke(true)
            updateProximity(device)
            activeDeviceId = device.id
            return
        }
        // Leaving the muted entry unmutes through the listener before routing elsewhere.
        if (activeDeviceId == "builtin:muted") {
            micMuteListener?.invoke(false)
        }

        val api = Build.VERSION.SDK_INT

        if (api >= Build.VERSION_CODES.S) {
            // First tries the exact platform device recorded by the last refresh.
            val target = devicesById[device.id]
            if (target != null && audioManager.setCommunicationDevice(target)) {
                activeDeviceId = device.id
                AudioLogger.debug("apply: exact id=${device.id} label=${device.label}")

                updateProximity(device)
                return
            }
            if (target != null) {
                AudioLogger.warn("apply: exact setCommunicationDevice failed type=${target.type} id=${device.id} label=${device.label} mode=${audioManager.mode}")
            }

            // Otherwise any available device of the same category is used; UNKNOWN goes to the
            // speaker or the earpiece according to preferSpeaker.
            val available = audioManager.availableCommunicationDevices
            AudioLogger.debug("apply: trying category match, activeCategory=${device.type}, availableCount=${available.size}")
            val match = when (device.type) {
                AudioDeviceType.SPEAKER -> available.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER }
                AudioDeviceType.EARPIECE -> available.firstOrNull { it.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE }
                AudioDeviceType.WIRED_HEADSET -> available.firstOrNull {
                    it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                        it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                        it.type == AudioDeviceInfo.TYPE_USB_HEADSET
                }
                AudioDeviceType.HEARING_AID -> available.firstOrNull { it.type == AudioDeviceInfo.TYPE_HEARING_AID }
                AudioDeviceType.BLUETOOTH_HEADSET,
                AudioDeviceType.BLUETOOTH_EARBUDS,
                AudioDeviceType.BLUETOOTH_WATCH,
                AudioDeviceType.BLUETOOTH_CAR -> available.firstOrNull {
                    it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                        it.type == AudioDeviceInfo.TYPE_BLE_HEADSET
                }
                AudioDeviceType.UNKNOWN -> available.firstOrNull {
                    if (preferSpeaker) it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
                    else it.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE
                }
                AudioDeviceType.MUTED -> null
            }
            if (match != null) {
                if (audioManager.setCommunicationDevice(match)) {
                    activeDeviceId = device.id
                    AudioLogger.debug("apply: match type=${match.type} id=${device.id} label=${device.label}")
                    updateProximity(device)
                    return
                }
                AudioLogger.warn("apply: match setCommunicationDevice failed type=${match.type} id=${device.id} label=${device.label} mode=${audioManager.mode} avail=${available.map { it.type }}")
            } else {
                AudioLogger.warn("apply: no match for category=${device.type}, availableCount=${available.size} mode=${audioManager.mode}")
            }
            // On failure activeDeviceId keeps its old value, so the next refresh sees a difference
            // and tries again.
            return
        }

        // Below S, routing is done with the mode, speakerphone and SCO flags. Bluetooth types also
        // start the five-second check, which falls back when no headset carries audio.
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        when (device.type) {
            AudioDeviceType.SPEAKER -> {
                setBluetoothScoOn(false)
                setSpeakerphoneOn(true)
                AudioLogger.debug("apply-legacy: SPEAKER")
            }
            AudioDeviceType.EARPIECE, AudioDeviceType.WIRED_HEADSET -> {
                setBluetoothScoOn(false)
                setSpeakerphoneOn(false)
                AudioLogger.debug("apply-legacy: ${device.type}")
            }
            AudioDeviceType.BLUETOOTH_HEADSET, AudioDeviceType.BLUETOOTH_EARBUDS,
            AudioDeviceType.BLUETOOTH_WATCH, AudioDeviceType.BLUETOOTH_CAR,
            AudioDeviceType.HEARING_AID -> {
                setSpeakerphoneOn(false)
                setBluetoothScoOn(true)
                AudioLogger.debug("apply-legacy: BT startSco id=${device.id} label=${device.label}")
                startBluetoothDeviceCheck(selectedBtId = device.id)
            }
            AudioDeviceType.UNKNOWN -> {
                setBluetoothScoOn(false)
                setSpeakerphoneOn(preferSpeaker)
                AudioLogger.debug("apply-legacy: UNKNOWN -> ${if (preferSpeaker) "SPEAKER" else "EARPIECE"}")
            }
            AudioDeviceType.MUTED -> {}
        }
        updateProximity(device)
        activeDeviceId = device.id
    }

    // The proximity sensor is used only while the earpiece is the route.
    private fun updateProximity(device: AudioDevice) {
        if (device.type == AudioDeviceType.EARPIECE) registerProximitySensor()
        else unregisterProximitySensor()
    }

    // The client sets this to mute or unmute the microphone. applyDevice calls it on the main
    // thread when entering or leaving the muted entry.
    private var micMuteListener: ((Boolean) -> Unit)? = null
    fun setMicMuteListener(listener: (Boolean) -> Unit) {
        micMuteListener = listener
    }

    private fun isMicNotMuted() = !audioManager.isMicrophoneMute

    private suspend fun findConnectedHeadsetAddress(): String? =
        withHeadsetProxy(::findAudioConnectedAddress)

    // Uses the cached proxy when there is one, otherwise requests a new one. A missing proxy and
    // an exception in the block both give null.
    private suspend fun <T> withHeadsetProxy(block: (BluetoothHeadset) -> T?): T? {
        headset?.let { hs ->
            return runCatching { block(hs) }.getOrNull()
        }
        val proxy = requestHeadsetProxy() ?: return null
        return runCatching { block(proxy) }.getOrNull()
    }

    @SuppressLint("MissingPermission")
    private fun findAudioConnectedAddress(headsetProxy: BluetoothHeadset): String? {
        // Finds the first connected device whose audio link is up; returns null when there is
        // none.
        val connected = headsetProxy.connectedDevices.firstOrNull { headsetProxy.isAudioConnected(it) }
        return connected?.address
    }

    @SuppressLint("MissingPermission")
    private fun findDeviceNameByAddress(proxy: BluetoothHeadset, address: String): String? {
        // Returns null when the address is not among the connected devices.
        val device = proxy.connectedDevices.firstOrNull { it.address == address } ?: return null
        return device.name
    }

    private fun obtainHeadsetProfileProxy() {
        if (!AudioEnvironment.isBluetoothSupported()) return
        headsetProfileJob?.cancel()
        headsetProfileJob = scope.launch(Dispatchers.IO) { requestHeadsetProxy() }
    }

    // Resumes with null when Bluetooth is unsupported, there is no adapter, getProfileProxy
    // refuses or throws, or no connection arrives within three seconds. Otherwise it resumes with
    // the proxy and caches it in headset.
    @SuppressLint("MissingPermission")
    private suspend fun requestHeadsetProxy(): BluetoothHeadset? =
        suspendCancellableCoroutine { cont ->
            if (!AudioEnvironment.isBluetoothSupported()) { cont.resume(null); return@suspendCancellableCoroutine }
            val adapter = bluetoothManager.adapter ?: run { cont.resume(null); return@suspendCancellableCoroutine }
            val timeoutJob = scope.launch { HfpTimeoutJob(cont) }
            val listener = object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                    if (profile == BluetoothProfile.HEADSET && proxy is BluetoothHeadset) {
                        headset = proxy
                        timeoutJob.cancel()
                        // The isActive check stops a connection arriving after the timeout from
                        // resuming a second time; the proxy is still cached.
                        if (cont.isActive) cont.resume(proxy)
                    }
                }

                override fun onServiceDisconnected(profile: Int) {
                    // Clears the cache so that withHeadsetProxy requests a new proxy next time.
                    if (profile == BluetoothProfile.HEADSET) headset = null
                }
            }
            val started = runCatching {
                adapter.getProfileProxy(context, listener, BluetoothProfile.HEADSET)
            }.getOrDefault(false)
            if (!started) { timeoutJob.cancel(); cont.resume(null) }
        }
}
