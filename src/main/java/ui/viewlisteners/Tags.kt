package ui.viewlisteners

import com.zoho.meeting.R

/**
 * View tag keys: where a view keeps its listener holder, and its flag.
 */
internal object Tags {
    val listenerHolderTag: Int = R.id.view_listener_holder_tag
    val flagTag: Int = R.id.view_listener_flag_tag
}
