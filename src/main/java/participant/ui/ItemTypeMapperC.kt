/*
 * Maps a list index to the content type of the member there.
 */
package participant.ui

import meeting.MeetingMember

class ItemTypeMapperC(
    private val items: List<MeetingMember>,
    private val type: (MeetingMember) -> Any?
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The result may be null; an index outside items throws.
        return type(items[index])
    }
}
