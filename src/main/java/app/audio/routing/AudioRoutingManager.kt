/*
 * Keeps the known audio outputs and decides which one should carry audio, returning a RouteState
 * snapshot from every public call. Each call changes the device map, the manual override in
 * selectedDeviceId or activeDeviceId, then builds the snapshot with buildRouteState and stores it
 * in lastState, which getState returns. A manual selection that is still present wins. Otherwise
 * pickBestDevice ranks headset-like outputs by priorityOf and then label, and falls back to the
 * speaker or the earpiece depending on the constructor flag.
 */
package app.audio.routing

import audio.AudioDevice
import audio.AudioDeviceType
import audio.AudioRoutingEvent
import audio.RouteState
import kotlin.comparisons.compareBy

/**
 * speakerDefault makes the speaker, not the earpiece, the fallback when no headset-like device is
 * known, both in pickBestDevice and when buildRouteState picks current.
 */
class AudioRoutingManager(
    private val speakerDefault: Boolean
) {

    companion object {
        const val EARPIECE_ID = "builtin:earpiece"
        const val SPEAKER_ID  = "builtin:speaker"
        const val MUTED_ID    = "builtin:muted"

        const val BLUETOOTH_CATEGORY = "category:bluetooth"
        const val WIRED_CATEGORY     = "category:wired"
    }

    /**
     * Keyed by device id. Adding a device with an id already present replaces it in place, so its
     * insertion position, which the firstOrNull fallbacks depend on, stays the same.
     */
    private val devices = LinkedHashMap<String, AudioDevice>()
    /**
     * Holds the id of a manual choice from selectDevice. While it is set and still present, it
     * beats every ranking in pickBestDevice.
     */
    private var selectedDeviceId: String? = null
    /**
     * Holds the id the last decision routed to. buildRouteState marks it selected while it is
     * still in devices; otherwise it uses pickBestDevice without storing the result here.
     */
    private var activeDeviceId: String? = null
    private var lastState: RouteState? = null

    /**
     * Sorts by priorityOf ascending, then by label. Two devices at priority 10 labelled A and B
     * sort A first, and a wired headset (11) sorts before a car kit (12).
     */
    private val PriorityThenLabelComparator =
        compareBy<AudioDevice>(
            { priorityOf(it.type) },
            { it.label }
        )

    /**
     * Picks the starting route from whatever devices are already known. With an empty map,
     * activeDeviceId becomes null and buildRouteState falls back to its placeholder device.
     */
    fun initialize(): RouteState {
        activeDeviceId = pickBestDevice()?.id
        return buildRouteState(AudioRoutingEvent.INITIALIZED).also { lastState = it }
    }

    /**
     * The device is stored or replaced first, so every later lookup, including the one in
     * buildRouteState, already sees it.
     */
    fun addDevice(device: AudioDevice): RouteState {
        devices[device.id] = device

        val manualOverrideId = selectedDeviceId
        val manualOverrideDevice = manualOverrideId?.let { devices[it] }

        // With a manual override in place, a new device takes over only if it ranks strictly
        // higher. For example, an override on a wired headset (11) yields to an added Bluetooth
        // headset (10), but not to a speaker (40) or to another wired headset (11).
        if (manualOverrideDevice != null) {
            // A muted override is never displaced by an added device.
            if (manualOverrideDevice.type == AudioDeviceType.MUTED) {
                return buildRouteState(
                    AudioRoutingEvent.DEVICE_ADDED_BUT_NO_PRIORITY_CHANGE
                ).also { lastState = it }
            }

            val oldPriority = priorityOf(manualOverrideDevice.type)
            val newPriority = priorityOf(device.type)

            if (newPriority < oldPriority) {
                // The override is dropped so that pickBestDevice does not return to it on later
                // calls.
                selectedDeviceId = null
                activeDeviceId = device.id

                return buildRouteState(
                    AudioRoutingEvent.DEVICE_ADDED_AND_AUTO_SWITCHED_TO_HIGHER_PRIORITY
                ).also { lastState = it }
            }

            // Otherwise the override stays in force and the route is reported as unchanged.
            if (devices.containsKey(manualOverrideId)) {
                return buildRouteState(
                    AudioRoutingEvent.DEVICE_ADDED_BUT_NO_PRIORITY_CHANGE
                ).also { lastState = it }
            }
        }

        // Without an override, the route is recomputed, and the event reports a switch only when
        // the id changed to a real device.
        val newBest = pickBestDevice()
        val oldActive = activeDeviceId
        activeDeviceId = newBest?.id

        val event = if (oldActive != activeDeviceId && newBest != null) {
            AudioRoutingEvent.DEVICE_ADDED_AND_AUTO_SWITCHED_TO_HIGHER_PRIORITY
        } else {
            AudioRoutingEvent.DEVICE_ADDED_BUT_NO_PRIORITY_CHANGE
        }

        return buildRouteState(event).also { lastState = it }
    }

    /**
     * Removing an unknown id changes nothing, but it still builds a fresh state and replaces
     * lastState.
     */
    fun removeDevice(deviceId: String): RouteState {
        val removed = devices.remove(deviceId) != null
        if (!removed) {
            return buildRouteState(
                AudioRoutingEvent.DEVICE_REMOVED_BUT_NO_PRIORITY_CHANGE
            ).also { lastState = it }
        }

        // Dropping an override on the removed device lets pickBestDevice fall through to ranking.
        if (selectedDeviceId == deviceId) {
            selectedDeviceId = null
        }

        // The route is recomputed from scratch. A route set by onSystemSelect can therefore be
        // replaced by the ranked best even when some other device was removed.
        val oldActive = activeDeviceId
        val newBest = pickBestDevice()
        activeDeviceId = newBest?.id

        val event = if (oldActive != activeDeviceId && newBest != null) {
            AudioRoutingEvent.ACTIVE_DEVICE_REMOVED_AUTO_SWITCHED
        } else {
            AudioRoutingEvent.DEVICE_REMOVED_BUT_NO_PRIORITY_CHANGE
        }

        return buildRouteState(event).also { lastState = it }
    }

    /**
     * Any known id can be chosen, including the muted entry or a low-priority device. The choice
     * lasts until clearOverride, removal of that device, onSystemSelect, or a higher-ranked device
     * arriving through addDevice.
     */
    fun selectDevice(deviceId: String): RouteState {
        val target = devices[deviceId]
        if (target == null) {
            return buildRouteState(
                AudioRoutingEvent.INVALID_SELECTION_NO_CHANGE
            ).also { lastState = it }
        }

        selectedDeviceId = deviceId
        activeDeviceId = deviceId

        return buildRouteState(
            AudioRoutingEvent.MANUAL_OVERRIDE_SELECTED
        ).also { lastState = it }
    }

    /**
     * Without a prior override the event reuses DEVICE_ADDED_BUT_NO_PRIORITY_CHANGE, but the route
     * is still recomputed.
     */
    fun clearOverride(): RouteState {
        val hadOverride = selectedDeviceId != null

        selectedDeviceId = null
        activeDeviceId = pickBestDevice()?.id

        val event = if (hadOverride) {
            AudioRoutingEvent.MANUAL_OVERRIDE_CLEARED
        } else {
            AudioRoutingEvent.DEVICE_ADDED_BUT_NO_PRIORITY_CHANGE
        }

        return buildRouteState(event).also { lastState = it }
    }

    /**
     * Follows a route chosen outside this class. A muted override survives and keeps audio muted;
     * any other override is discarded. The given id is used only if it is known; otherwise the
     * ranked best is taken.
     */
    fun onSystemSelect(systemDeviceId: String? = null): RouteState {
        val currentManual = selectedDeviceId?.let { devices[it] }
        if (currentManual?.type != AudioDeviceType.MUTED) {
            selectedDeviceId = null
        }

        activeDeviceId = when {
            currentManual?.type == AudioDeviceType.MUTED -> currentManual?.id
            systemDeviceId != null && devices.containsKey(systemDeviceId) -> systemDeviceId
            else -> pickBestDevice()?.id
        }

        return buildRouteState(
            AudioRoutingEvent.SYSTEM_SELECTED_DIFFERENT_BLUETOOTH_DEVICE
        ).also { lastState = it }
    }

    /**
     * An unknown id leaves the device map untouched, yet the given reason is still emitted as the
     * event.
     */
    fun renameDevice(
        deviceId: String,
        newLabel: String,
        reason: AudioRoutingEvent
    ): RouteState {
        val existing = devices[deviceId]
        if (existing != null) {
            devices[deviceId] = existing.copy(label = newLabel)
        }

        return buildRouteState(reason).also { lastState = it }
    }

    /**
     * The first call before any other call runs initialize; after that the cached snapshot is
     * returned.
     */
    fun getState(): RouteState = lastState ?: initialize()

    /**
     * Returns null only when no override resolves, no headset-like device exists, and neither the
     * fallback id nor a device of the fallback type is present. UNKNOWN and MUTED devices are
     * reached here only through the override.
     */
    private fun pickBestDevice(): AudioDevice? {
        selectedDeviceId?.let { selectedId ->
            devices[selectedId]?.let { return it }
        }

        // Any device in this set beats every device outside it, whatever priorityOf says; a watch
        // (30) is chosen over the earpiece (20).
        val preferredDevices = devices.values.filter {
            it.type == AudioDeviceType.HEARING_AID ||
            it.type == AudioDeviceType.BLUETOOTH_EARBUDS ||
            it.type == AudioDeviceType.BLUETOOTH_HEADSET ||
            it.type == AudioDeviceType.BLUETOOTH_WATCH ||
            it.type == AudioDeviceType.BLUETOOTH_CAR ||
            it.type == AudioDeviceType.WIRED_HEADSET
        }

        if (preferredDevices.isNotEmpty()) {
            return preferredDevices.minWithOrNull(PriorityThenLabelComparator)
        }

        // Looks for the fixed id first, then for the first device of that type in insertion order.
        return if (speakerDefault) {
            devices[SPEAKER_ID]
                ?: devices.values.firstOrNull { it.type == AudioDeviceType.SPEAKER }
        } else {
            devices[EARPIECE_ID]
                ?: devices.values.firstOrNull { it.type == AudioDeviceType.EARPIECE }
        }
    }

    /**
     * Builds the snapshot without changing any field.
     */
    private fun buildRouteState(event: AudioRoutingEvent): RouteState {
        val activeId = activeDeviceId
        val activeDevice = activeId?.let { devices[it] } ?: pickBestDevice()

        // Each option is a copy whose selected flag is true only for the active device.
        val orderedDevices = devices.values
            .sortedWith(PriorityThenLabelComparator)
            .map { device ->
                device.copy(
                    selected = device.id == activeDevice?.id
                )
            }

        // current is the selected option if there is one. Otherwise it is the speaker or the
        // earpiece according to speakerDefault, then the highest-ranked option, and finally a
        // placeholder with id none when no devices are known.
        val currentDevice =
            orderedDevices.firstOrNull { it.selected }
                ?: if (speakerDefault) {
                    orderedDevices.firstOrNull { it.id == SPEAKER_ID }
                        ?: orderedDevices.firstOrNull { it.type == AudioDeviceType.SPEAKER }
                } else {
                    orderedDevices.firstOrNull { it.id == EARPIECE_ID }
                        ?: orderedDevices.firstOrNull { it.type == AudioDeviceType.EARPIECE }
                }
                ?: orderedDevices.firstOrNull()
                ?: AudioDevice(
                    id = "none",
                    label = "No audio",
                    type = AudioDeviceType.UNKNOWN,
                    selected = true
                )

        return RouteState(
            options = orderedDevices,
            current = currentDevice,
            lastEvent = event
        )
    }

    // Lower value means higher routing priority.
    private fun priorityOf(type: AudioDeviceType): Int = when (type) {
        AudioDeviceType.HEARING_AID -> 0

        AudioDeviceType.BLUETOOTH_EARBUDS -> 10
        AudioDeviceType.BLUETOOTH_HEADSET -> 10
        AudioDeviceType.BLUETOOTH_CAR -> 12

        // Wired (11) sits between the Bluetooth headsets (10) and the car kit (12).
        AudioDeviceType.WIRED_HEADSET -> 11

        AudioDeviceType.BLUETOOTH_WATCH -> 30

        AudioDeviceType.EARPIECE -> 20

        AudioDeviceType.UNKNOWN -> 50

        AudioDeviceType.SPEAKER -> 40

        AudioDeviceType.MUTED -> 60
    }
}
