package com.zoho.meeting.sdk.android.preview

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import gk.CallbackRegistration
import mp.MeetingController
import com.zoho.meeting.sdk.android.meeting.presentation.PreviewViewModel
import session.view.MeetingFlow as MeetingType
import x8.CallbackFactory

/**
 * Activity for the meeting preview screen.
 *
 * **Note:** This class extends [ComponentActivity] and uses [setContent] for UI composition.
 */
internal class PreviewActivity : ComponentActivity() {

    /**
     * The view model of this screen.
     */
    private var viewModel: PreviewViewModel? = null

    /**
     * Controller created for the view model.
     */
    private var meetingController: MeetingController? = null


    /**
     * Reads the meeting details from the launch intent.
     *
     * @param previewActivity The instance of [PreviewActivity].
     */
    private fun readIntentExtras(previewActivity: PreviewActivity) {
        // Throws ClassCastException or NullPointerException if MEETING_TYPE is missing or of
        // another type; USER_NAME and BASE_URL are likewise required, the other extras may be
        // null.
        val meetingType: MeetingType =
            previewActivity.intent.getSerializableExtra("MEETING_TYPE") as MeetingType
        val userName = previewActivity.intent.getStringExtra("USER_NAME")!!
        val meetingKey = previewActivity.intent.getStringExtra("MEETING_KEY")
        val meetingLink = previewActivity.intent.getStringExtra("MEETING_LINK")
        val password = previewActivity.intent.getStringExtra("PASSWORD")
        val baseUrl = previewActivity.intent.getStringExtra("BASE_URL")!!
        val isEncrypted = previewActivity.intent.getBooleanExtra("IS_ENCRYPTED", false)

        // The activity callback is never initialized, so handing over the details always fails
        throw UninitializedPropertyAccessException("lateinit property activityCallback has not been initialized")
    }


    private var toast: Toast? = null


    /**
     * Shows a progress indicator above the given message.
     *
     * @param message The message to display.
     */
    @Composable
    private fun showMessage(message: String) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxSize().background(Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator(modifier = Modifier.padding(bottom = 8.dp))
                Text(text = message)
            }
        }
    }


    /**
     * Shows the alert messages of the view model as toasts.
     *
     * @param viewModel The view model to observe.
     */
    @Composable
    private fun observeViewModel(viewModel: PreviewViewModel) {
        // Keyed on a constant, so the collection starts once per composition and is cancelled only
        // when this composable leaves the composition.
        LaunchedEffect(true) {
            viewModel.alertMessages.collect { message ->
                toast?.cancel()
                toast = Toast.makeText(this@PreviewActivity, message, Toast.LENGTH_SHORT)
                toast?.show()
            }
        }
    }

    /**
     * Creates the activity, initializes the meeting controller, and sets up the UI.
     *
     * @param savedInstanceState The saved instance state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback reads the launch extras only when invoked, and that read always ends in an
        // exception, so the meeting details never reach the callback.
        CallbackRegistration(CallbackFactory.create(null) { readIntentExtras(this@PreviewActivity) })
        // Scoped to this activity, so the same view model survives configuration changes; the
        // controller, however, is recreated on each onCreate.
        val model = ViewModelProvider(this)[PreviewViewModel::class]
        viewModel = model
        meetingController = MeetingController(model)
        setContent {
            // Only alerts are observed; showMessage is never called here, so no progress UI is
            // drawn.
            viewModel?.let { observeViewModel(it) }
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
