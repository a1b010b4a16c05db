/*
 * Maps a list index to the key computed for the member at that index.
 */
package participant.ui

import meeting.MeetingMember

class ItemKeyMapperC(
    private val items: List<MeetingMember>,
    private val key: (MeetingMember) -> Any
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        // An index outside items throws instead of returning a key.
        return key(items[index])
    }
}
