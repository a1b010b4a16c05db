/*
 * Hosts the handout screen in a fragment by returning a ComposeView whose content is built in
 * three nested layers. renderRoot exposes the token from the fragment arguments through
 * LocalTokenProvider, renderScaffold applies MeetingTheme with a fixed light palette, and
 * renderContent collects the view model's state and hands its fields to HandoutsScreen. User
 * actions flow back through viewModel::onAction, and back presses go to the activity's back
 * dispatcher. newInstance writes the token and admin flag into the arguments.
 */
package webinar.handout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import meeting.ui.theme.MeetingTheme
import auth.LocalTokenProvider
import auth.TokenProvider

class WebinarHandoutFragment : Fragment() {

    companion object {
        const val TAG = "WebinarHandoutFragment"
        const val ARG_TOKEN = "arg_token"
        const val ARG_IS_ADMIN = "arg_is_admin"

        /**
         * The token may be null; it is stored as-is and read back as null in renderRoot.
         */
        fun newInstance(token: String?, isAdmin: Boolean = false) = WebinarHandoutFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TOKEN, token)
                putBoolean(ARG_IS_ADMIN, isAdmin)
            }
        }
    }

    /**
     * Lazy, so the ViewModelProvider lookup runs on first access during composition; scoped to
     * this fragment, so the instance survives configuration changes.
     */
    val viewModel by lazy { createViewModel() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view's lifecycle owner is destroyed, tying it to the
        // fragment's view rather than the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { renderRoot() }
    }

    private fun createViewModel(): WebinarHandoutViewModel {
        return ViewModelProvider(this)[WebinarHandoutViewModel::class.java]
    }

    @Composable
    private fun renderRoot() {
        val token = arguments?.getString(ARG_TOKEN)
        // Keyed on token so the provider object is rebuilt only when the argument value changes
        // across recompositions.
        val tokenUpdater = remember(token) {
            object : TokenProvider {
                override suspend fun getToken(): String? = token
            }
        }
        CompositionLocalProvider(
            LocalTokenProvider provides tokenUpdater
        ) {
            renderScaffold()
        }
    }

    @Composable
    private fun renderScaffold() {
        MeetingTheme(isDark = false, useSystemColors = false) {
            renderContent()
        }
    }

    @Composable
    private fun renderContent() {
        // Collects only while the lifecycle is at least STARTED, and recomposes on each new state.
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Selection mode is passed as false even when selectedHandouts is non-empty.
        HandoutsScreen(
            handoutList = state.handoutList,
            downloadState = state.downloadStates,
            selectedHandout = state.selectedHandouts.toList(),
            selectionMode = false,
            isRefreshing = state.isRefreshing,
            dialog = state.dialog,
            onAction = viewModel::onAction,
            onBack = { dispatchBack() }
        )
    }

    private fun dispatchBack() {
        // Routes through the dispatcher so any registered back callbacks run before default
        // handling.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
