/*
 * Shows a non-cancelable, fully expanded bottom sheet about a webinar that has not begun.
 * newInstance packs the topic, start time, optional presenter image and presenter name into the
 * fragment arguments. onCreateView inflates and binds the layout, and onViewCreated then reads
 * those arguments back into the views, formats the start time with formatTime and adjusts the
 * enclosing sheet. The close button reports the Ended state to AutoJoinWebinarHelper instead of
 * dismissing the sheet here.
 */
package app.webinar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.WebinarNotStartedBinding
import app.util3.AppUtils
import app.webinar.notification.AutoJoinWebinarHelper
import app.webinar.notification.WebinarJoinState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.meeting.AppResources
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Bottom sheet shown when the webinar has not started.
 * Displays the webinar topic, scheduled start time, organizer photo/name,
 * and a close button.
 */
class WebinarNotStartedBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    lateinit var binding: WebinarNotStartedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(
            AppResources.LayoutIds.webinar_not_started,
            container,
            false
        )
        binding = WebinarNotStartedBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        args?.getString(KEY_WEBINAR_TOPIC)?.let { topic ->
            binding.webinarTopic.text = topic
        }

        // getLong yields 0 when the key is absent, so this block runs whenever arguments exist;
        // the ?. only guards against a null bundle.
        args?.getLong(KEY_START_TIME)?.let { time ->
            val dateFormat = resources.getString(AppResources.StringIds.webinar_start_time)
            // Joins the label, the date part and the time part, giving text shaped like "label:
            // MMM d, yyyy at h:mm a" in the device locale.
            binding.startTime.text = "$dateFormat: ${formatTime(time, "MMM d, yyyy")} at ${formatTime(time, "h:mm a")}"
        }

        args?.getString(KEY_PRESENTER_DISPLAY_NAME)?.let { name ->
            binding.organizerDisplayName.text = name
        }

        // The key exists only when newInstance got a non-empty URL, so otherwise no image load
        // starts.
        args?.getString(KEY_PRESENTER_IMAGE_URL)?.let { url ->
            AppUtils.loadImageAsync(binding.organizerPhoto, url)
        }

        binding.closeButton.setOnClickListener {
            AutoJoinWebinarHelper.getInstance().reportReason(WebinarJoinState.Ended)
        }

        // Update the state of the parent bottom sheet behavior
        val bottomSheet = requireView().parent as View
        // from throws IllegalArgumentException unless the parent's layout params carry a
        // BottomSheetBehavior; expanding shows the whole sheet without a drag.
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Apply horizontal margins programmatically
        val parentView = requireView().parent as View
        val layoutParams = parentView.layoutParams as CoordinatorLayout.LayoutParams
        val margin = resources.getDimensionPixelSize(AppResources.DimenIds.bottom_sheet_horizontal_margin)
        // Only the left and right margins get the dimension, and top and bottom are zeroed;
        // writing layoutParams back on the next line requests a new layout.
        layoutParams.setMargins(margin, 0, margin, 0)
        parentView.layoutParams = layoutParams

        // Back presses and outside taps no longer dismiss the sheet.
        isCancelable = false
    }

    fun formatTime(timeMillis: Long, pattern: String): CharSequence {
        // Builds a new formatter on each call, using the default locale and, through Calendar, the
        // default time zone.
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        val calendar = Calendar.getInstance().also { it.timeInMillis = timeMillis }
        return formatter.format(calendar.time)
    }

    companion object {

        const val TAG: String = "WebinarNotStartedViewBottomSheetFragment"
        const val KEY_WEBINAR_TOPIC: String = "WEBINAR_TOPIC"
        const val KEY_START_TIME: String = "START_TIME"
        const val KEY_PRESENTER_IMAGE_URL: String = "PRESENTER_IMAGE_URL"
        const val KEY_PRESENTER_DISPLAY_NAME: String = "PRESENTER_DISPLAY_NAME"

        fun newInstance(
            topic: String,
            startTime: Long,
            presenterImage: String?,
            presenterDisplayName: String,
        ): WebinarNotStartedBottomSheetFragment {
            return WebinarNotStartedBottomSheetFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    putString(KEY_WEBINAR_TOPIC, topic)
                    putLong(KEY_START_TIME, startTime)
                    if (!presenterImage.isNullOrEmpty()) {
                        putString(KEY_PRESENTER_IMAGE_URL, presenterImage)
                    }
                    putString(KEY_PRESENTER_DISPLAY_NAME, presenterDisplayName)
                }
            }
        }
    }
}
