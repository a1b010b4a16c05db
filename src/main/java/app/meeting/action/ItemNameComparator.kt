/*
 * Orders audio output devices ascending by their integer category value; equal categories compare
 * as zero.
 */
package app.meeting.action

import meeting.AudioOutputDevice

class ItemNameComparator : Comparator<AudioOutputDevice> {
    override fun compare(first: AudioOutputDevice, second: AudioOutputDevice) =
        compareValues(first.getCategoryValueAsInt(), second.getCategoryValueAsInt())

}
