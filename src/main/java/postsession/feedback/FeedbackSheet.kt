/*
 * Shows the end-of-session form and runs one submit through the view model, whose collected state
 * drives the whole sheet. Tapping a face stores the rating and reports it to the caller. The
 * rating change re-runs the chip effect, which clears earlier picks and rebuilds the chip list for
 * that rating and session kind. The Submit button reads the rating, comment and picks together.
 * While the state is Submitting the button is disabled and shows a spinner, and a Done state
 * closes the sheet.
 */
package postsession.feedback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.meeting.ErrorReporter
import app.meeting.schedule.AnalyticsEvent
import com.zoho.meeting.sdk.android.activities.ReportAbuseActivity
import com.zoho.meeting.R
import sheets.SheetOptions

/**
 * The post-session feedback sheet: a rating by one of three faces, the issue chips of that rating,
 * an optional comment, then a submit through [PostSessionFeedbackViewModel]. The sheet is
 * dismissed once the submit is done; a failed submit is reported as FEEDBACK_API_FAILED. The faces
 * are composable lambdas in their compiled form (composer, changed flags).
 */
@Composable
fun feedbackSheet(
    title: String,
    message: String,
    isAudioSession: Boolean,
    config: FeedbackConfig,
    sheetOptions: SheetOptions,
    platformResourceHandler: ErrorReporter,
    allowAdditionalComment: Boolean,
    showReportAbuseInFeedback: Boolean,
    sharingEnabled: Boolean,
    onZaEvent: (AnalyticsEvent) -> Unit,
    onRatingChanged: (Int) -> Unit,
    onDismiss: () -> Unit,
    greatEmoji: (Composer, Int) -> Unit,
    goodEmoji: (Composer, Int) -> Unit,
    averageEmoji: (Composer, Int) -> Unit,
) {
    val context = LocalContext.current
    // viewModel() keeps one instance per owner, so the factory and its config, reporter and
    // application context are used only when that instance is first created; later recompositions
    // get the same view model back.
    val viewModel: PostSessionFeedbackViewModel = viewModel(
        factory = PostSessionFeedbackViewModel.ViewModelFactory(config, platformResourceHandler, context.applicationContext)
    )
    val state by viewModel.state.collectAsState()
    // Stays null until a face is tapped; a submit without a tap sends a null rating and logs
    // NO_RATING.
    val rating = remember { mutableStateOf<SessionRating?>(null) }
    // The chip ids on offer for the current rating, rebuilt by FeedbackChipsUpdater; selectedChips
    // is cleared on each rating change and copied into the submit.
    val chips = remember { mutableStateListOf<Int>() }
    val selectedChips = remember { mutableStateListOf<Int>() }
    var comment by remember { mutableStateOf("") }

    // Keyed on the rating, so this runs once at first composition (rating null) and again after
    // each tap on a different face; tapping the same face leaves the key unchanged and keeps the
    // picks. Picks are cleared before the list is rebuilt, so chips chosen under an earlier rating
    // never reach the submit.
    LaunchedEffect(rating.value) {
        selectedChips.clear()
        FeedbackChipsUpdater(chips, isAudioSession, rating).update()
    }
    // States other than Done return early. A Done with success false logs the failure event first;
    // either way the sheet is dismissed.
    LaunchedEffect(state) {
        val done = state as? FeedbackState.Done ?: return@LaunchedEffect
        if (!done.success) onZaEvent(AnalyticsEvent.FEEDBACK_API_FAILED)
        onDismiss()
    }

    // Full-screen options fill the height as well; otherwise the column takes only its content's
    // height.
    val sheetModifier = if (sheetOptions.fullScreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth()
    Column(
        modifier = sheetModifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = title)
        Text(text = message)
        // The faces in a fixed order, best first, each paired with its rating.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            listOf(
                SessionRating.EXCELLENT to greatEmoji,
                SessionRating.GOOD to goodEmoji,
                SessionRating.POOR to averageEmoji,
            ).forEach { (value, face) ->
                Box(
                    modifier = Modifier
                        .clickable {
                            rating.value = value
                            onRatingChanged(value.rating)
                        }
                        .padding(8.dp),
                    contentAlignment = Alignment.Center,
                ) { face(currentComposer, 0) }
            }
        }
        // The grid appears only once the chip list has entries. Its height is capped at 240 dp, so
        // a long list scrolls inside the sheet. Items are passed by index, and the content object
        // reads both lists itself.
        if (chips.isNotEmpty()) {
            val chipContent = FeedbackChipItemContent(chips, selectedChips)
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxWidth().heightIn(max = 240.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                itemsIndexed(chips) { index, _ -> chipContent.ItemContent(this, index) }
            }
        }
        // With comments off the field is hidden, but the empty comment is still sent with the
        // submit.
        if (allowAdditionalComment) {
            OutlinedTextField(
                value = comment,
                onValueChange = { comment = it },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        if (showReportAbuseInFeedback) {
            // The report form opens on this session's details, its report sent with the sheet's host provider.
            TextButton(onClick = {
                onZaEvent(AnalyticsEvent.REPORT_ABUSE)
                ReportAbuseActivity.start(context, platformResourceHandler, config.sessionUrl, config.userName,
                    config.encodedEmail.orEmpty(), config.sessionKey, config.instanceId)
            }) {
                Text(text = stringResource(R.string.feedback_report_abuse))
            }
        }
        // Disabled while the state is Submitting, so repeated taps cannot start a second submit.
        // Each press logs the rating's event before the action is sent: EXCELLENT logs five stars,
        // GOOD three and POOR one. The picks go in as a toList copy, so a later clear does not
        // change the submitted list.
        Button(
            modifier = Modifier.fillMaxWidth(),
            enabled = state !is FeedbackState.Submitting,
            onClick = {
                onZaEvent(
                    when (rating.value) {
                        SessionRating.EXCELLENT -> AnalyticsEvent.FIVE_STAR_RATING
                        SessionRating.GOOD -> AnalyticsEvent.THREE_STAR_RATING
                        SessionRating.POOR -> AnalyticsEvent.ONE_STAR_RATING
                        null -> AnalyticsEvent.NO_RATING
                    }
                )
                viewModel.onAction(
                    FeedbackAction.Submit(
                        experienceRating = rating.value,
                        comment = comment,
                        appName = platformResourceHandler.getAppName(),
                        selectedSuggestions = selectedChips.toList(),
                    )
                )
            },
        ) {
            if (state is FeedbackState.Submitting) {
                CircularProgressIndicator(strokeWidth = 2.dp, modifier = Modifier.heightIn(max = 16.dp))
            } else {
                Text(text = stringResource(R.string.feedback_submit))
            }
        }
    }
}
