/*
 * Looks up the message row's views once per holder so binding avoids repeated findViewById calls;
 * each field is null when the inflated layout lacks that id.
 */
package app.recording

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zoho.meeting.AppResources

class MessageViewHolder(view: View) :
  androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
  val nameView: TextView? = view.findViewById(AppResources.ViewIds.nameText)
  val timeView: TextView? =
    view.findViewById(AppResources.ViewIds.timeText)
  val messageView: TextView? =
    view.findViewById(AppResources.ViewIds.messageText)
  val attachmentsContainer = view.findViewById<LinearLayout>(AppResources.ViewIds.attachmentsContainer)
  val roleView: TextView? = view.findViewById(AppResources.ViewIds.roleText)
}
