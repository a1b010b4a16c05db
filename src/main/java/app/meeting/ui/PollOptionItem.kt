/*
 * Bindable list row that exposes one poll option's text for data binding.
 */
package app.meeting.ui

import app.meeting.base.BaseListItem
import androidx.databinding.Bindable
import com.zoho.meeting.data.PollOption

class PollOptionItem(pollOption: PollOption) : BaseListItem(0) {

    var pollOption: PollOption = pollOption

    @get:Bindable
    val optionText: String
        get() = pollOption.text
}
