/*
 * Sorts audio devices by ascending priority, so lower values come first.
 */
package session.view

import app.participants.AudioDevice

class OptionComparator : Comparator<AudioDevice> {
    override fun compare(
        o1: AudioDevice,
        o2: AudioDevice,
    ): Int = compareValues(o1.priority, o2.priority)
}
