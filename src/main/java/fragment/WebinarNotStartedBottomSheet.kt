package fragment

import android.os.Bundle
import android.text.Html
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.meeting.R

/**
 * Tells an attendee that the webinar has not started yet: its topic, its scheduled start and who
 * holds it. The launch screen keeps waiting behind it and closes it once the webinar starts.
 */
class WebinarNotStartedBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.webinar_not_started_sheet, container, false)
        val args = requireArguments()
        ViewCompat.requireViewById<TextView>(root, R.id.notStartedTopic).text =
            Html.fromHtml(args.getString(TOPIC, ""), Html.FROM_HTML_MODE_LEGACY)
        ViewCompat.requireViewById<TextView>(root, R.id.notStartedTime).text = DateUtils.formatDateTime(
            requireContext(), args.getLong(START_TIME),
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
        )
        ViewCompat.requireViewById<TextView>(root, R.id.notStartedOrganizer).text =
            getString(R.string.webinar_not_started_organizer, args.getString(DISPLAY_NAME, ""))
        return root
    }

    companion object {
        private const val TOPIC = "topic"
        private const val START_TIME = "startTime"
        private const val DISPLAY_NAME = "displayName"

        /** The organiser's photo (photoUrl) is not shown: the sheet names the organiser only. */
        fun newInstance(topic: String, startTime: Long, photoUrl: String?, displayName: String) =
            WebinarNotStartedBottomSheet().apply {
                arguments = bundleOf(TOPIC to topic, START_TIME to startTime, DISPLAY_NAME to displayName)
            }
    }
}
