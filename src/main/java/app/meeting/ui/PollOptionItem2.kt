/*
 * Wraps a PollOption as a checkable list item and exposes its text to data binding.
 */
package app.meeting.ui

import app.meeting.base.BaseListItem
import checkable.CheckableViewModel
import androidx.databinding.Bindable
import com.zoho.meeting.data.PollOption

class PollOptionItem2(
    var pollOption: PollOption
) : BaseListItem(0), CheckableViewModel {

    @Bindable
    fun getOptionText(): String = pollOption.text
}
