/*
 * Shows meeting preferences as a bottom-sheet dialog whose content is drawn with Compose. The
 * owner supplies, through the constructor, the callbacks for changing a preference and logging an
 * analytics event, plus an enabled flag and the current settings. onCreate applies the sheet
 * theme, onCreateView returns a ComposeView, and the content passes those four values unchanged to
 * preferenceContent inside MeetingTheme. onStart registers the fragment as lifecycle,
 * ViewModel-store and saved-state owner on the dialog window's decor view, and
 * onConfigurationChanged forces the sheet back to the expanded state.
 */
package session.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.meeting.sdk.android.R
import app.meeting.schedule.AnalyticsEvent
import preference.MeetingPreference
import theme.MeetingTheme

class MeetingPreferenceBottomSheet(
    val updateMeetingPreference: (key: String, value: Boolean) -> Unit,
    val addZennonixEvent: (event: AnalyticsEvent) -> Unit,
    val enabled: Boolean,
    val settings: MeetingPreference?
) : BottomSheetDialogFragment() {

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keep the sheet fully expanded after a configuration change
        val view = requireView().parent as View
        // BottomSheetBehavior.from throws IllegalArgumentException if the parent view has no
        // BottomSheetBehavior attached.
        val bottomSheetBehavior = BottomSheetBehavior.from(view)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is built, so it applies to that dialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is created in code, so no layout is inflated, and its content is composed
        // lazily once the view is attached.
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.e_2.b)
        composeView.setContent { renderPreferenceSheet() }
        return composeView
    }

    override fun onStart() {
        super.onStart()
        // This throws when the fragment has no dialog, or the dialog has no window.
        val decorView = dialog?.window?.decorView
            ?: throw IllegalStateException("Failed to get decorview")
        // The dialog window needs these owners for its Compose content
        decorView.setViewTreeLifecycleOwner(this)
        decorView.setViewTreeViewModelStoreOwner(this)
        decorView.setViewTreeSavedStateRegistryOwner(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @Composable
    private fun renderPreferenceSheet() {
        // MeetingTheme wraps the content so that it reads the meeting theme values.
        MeetingTheme {
            renderPreferenceContent()
        }
    }

    @Composable
    private fun renderPreferenceContent() {
        // The constructor values are read at each composition, so they stay fixed for the life of
        // this fragment instance.
        preferenceContent(updateMeetingPreference, addZennonixEvent, enabled, settings)
    }
}
