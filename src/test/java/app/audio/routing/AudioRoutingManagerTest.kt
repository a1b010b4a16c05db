/*
 * The tests fix the manager's ranking and override rules. Each addDevice, removeDevice,
 * selectDevice, onSystemSelect or clearOverride returns a state whose current device and lastEvent
 * are checked. The asserted ranking puts bluetooth above wired, and wired above the built-in
 * devices. Between the built-ins, speakerDefault decides: the earpiece wins when it is false, the
 * speaker when it is true.
 */
package app.audio.routing

import audio.AudioDevice
import audio.AudioDeviceType
import audio.AudioRoutingEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class AudioRoutingManagerTest {
    /**
     * The assertions compare ids only, so the names shown are not checked.
     */
    private val speaker = AudioDevice("builtin:speaker", "Speaker", AudioDeviceType.SPEAKER)
    private val earpiece = AudioDevice("builtin:earpiece", "Phone", AudioDeviceType.EARPIECE)
    private val wired = AudioDevice("category:wired", "Wired Headset", AudioDeviceType.WIRED_HEADSET)
    private val bluetooth = AudioDevice("category:bluetooth", "Buds", AudioDeviceType.BLUETOOTH_HEADSET)

    @Test
    fun headsetsOutrankBuiltInsAndTheNextBestTakesOverOnRemoval() {
        val m = AudioRoutingManager(speakerDefault = false)
        m.addDevice(speaker)
        // With speakerDefault false, the earpiece takes over from the speaker as soon as it is
        // added.
        assertEquals("builtin:earpiece", m.addDevice(earpiece).current.id)
        val withWired = m.addDevice(wired)
        assertEquals("category:wired", withWired.current.id)
        assertEquals(AudioRoutingEvent.DEVICE_ADDED_AND_AUTO_SWITCHED_TO_HIGHER_PRIORITY, withWired.lastEvent)
        assertEquals("category:bluetooth", m.addDevice(bluetooth).current.id)
        // Removing the active bluetooth device falls back to the next best device still present,
        // the wired headset, with the auto-switch event.
        val removed = m.removeDevice("category:bluetooth")
        assertEquals("category:wired", removed.current.id)
        assertEquals(AudioRoutingEvent.ACTIVE_DEVICE_REMOVED_AUTO_SWITCHED, removed.lastEvent)
        // With speakerDefault true the speaker wins even though the earpiece was added first.
        assertEquals("builtin:speaker", AudioRoutingManager(speakerDefault = true).run { addDevice(earpiece); addDevice(speaker) }.current.id)
    }

    @Test
    fun manualChoiceHoldsUntilABetterDeviceArrivesButMuteAlwaysHolds() {
        val m = AudioRoutingManager(speakerDefault = false)
        m.addDevice(earpiece)
        m.addDevice(speaker)
        // A manual pick of the speaker holds. An unknown id leaves the state unchanged with
        // INVALID_SELECTION_NO_CHANGE, and an UNKNOWN-type device does not displace the pick, but
        // a wired headset does.
        assertEquals("builtin:speaker", m.selectDevice("builtin:speaker").current.id)
        assertEquals(AudioRoutingEvent.INVALID_SELECTION_NO_CHANGE, m.selectDevice("nope").lastEvent)
        assertEquals("builtin:speaker", m.addDevice(AudioDevice("x", "Other", AudioDeviceType.UNKNOWN)).current.id)
        assertEquals("category:wired", m.addDevice(wired).current.id)

        m.addDevice(AudioDevice("builtin:muted", "Mute", AudioDeviceType.MUTED))
        m.selectDevice("builtin:muted")
        // Once muted is selected, neither a newly added bluetooth device nor a system selection
        // moves it; clearOverride then goes to the best device present, bluetooth.
        assertEquals("builtin:muted", m.addDevice(bluetooth).current.id)
        assertEquals("builtin:muted", m.onSystemSelect("category:bluetooth").current.id)
        assertEquals("category:bluetooth", m.clearOverride().current.id)
    }
}
