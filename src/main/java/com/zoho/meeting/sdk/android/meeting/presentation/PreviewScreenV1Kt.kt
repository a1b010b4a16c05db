/*
 * Builds the pre-join preview screen in Compose: a scaffold whose top bar holds back,
 * camera-switch and audio-output buttons, whose bottom bar holds the camera and mic toggles and a
 * proceed button, and whose body shows either the live camera preview or the current member's
 * avatar. All three composables only read MeetingCommonState and PreviewState; every tap becomes a
 * PreviewAction or MeetingAction sent through the callbacks, so any change comes back as new state
 * from the caller. The audio output sheet appears while showAudioOutputBottomSheet is true, a flag
 * the top bar's audio button asks to set and the sheet's dismiss asks to clear.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import audiooutput.audioOutputPainter
import bottomsheet.AudioOutputDeviceBottomSheet
import com.zoho.meeting.sdk.android.R
import app.session.FeatureFlags
import app.meeting.toolbar.CameraButton
import app.meeting.toolbar.MicrophoneButton
import app.autojoin.MeetingCommonState
import app.autojoin.PreviewState
import meeting.AudioOutputDevice
import meeting.MediaKind
import app.session.model.ConferenceType
import meeting.ui.theme.videoBackground
import videorenderer.CameraPreview
import app.meeting.components.UserImage

/**
 * The content lambda ignores the scaffold's inner padding and lays its box out with its own
 * modifiers, so the lint check for an unused padding parameter is silenced.
 */
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun PreviewScreenV1(
    sharedState: MeetingCommonState,
    previewState: PreviewState,
    onAction: (PreviewAction) -> Unit,
    onCommonAction: (MeetingAction) -> Unit
) {
    val context = LocalContext.current
    // Keyed on Unit, the effect runs once when the screen enters composition and not on
    // recomposition, so the initial permission request is sent once per entry, using the context
    // captured at that first composition.
    LaunchedEffect(Unit) {
        onCommonAction.invoke(MeetingAction.RequestInitialPermissions(context))
    }
    if (previewState.showAudioOutputBottomSheet) {
        // Keyed on onAction, the lambda keeps the same instance across recompositions while the
        // callback is unchanged, so the sheet is not handed a new lambda on each pass.
        val onToggleOffAction = remember(onAction) {
            {
                onAction.invoke(PreviewAction.UpdateAudioOutputBottomSheet(false))
            }
        }
        // The lambda captures context, so context is a key too; a new context yields a new lambda
        // instead of one holding the old one.
        val onResultAction = remember(onAction, context) {
            { audioOutput: AudioOutputDevice ->
                onAction.invoke(
                    PreviewAction.ChangeAudioOutputDevice(context, audioOutput)
                )
            }
        }
        // The sheet stays in composition only while the flag is true; its dismiss sends false, and
        // the next state without the flag removes it.
        AudioOutputDeviceBottomSheet(onToggleOffAction, onResultAction)
    }
    Scaffold(
        modifier = Modifier
            .systemBarsPadding(),
        topBar = {
            PreviewScreenTopBar(
                sharedState = sharedState,
                previewState = previewState,
                onAction = onAction
            )
        },
        bottomBar = {
            PreviewScreenBottomBar(
                sharedState = sharedState,
                previewState = previewState,
                onAction = onAction
            )
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { _ ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(4.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colorScheme.videoBackground),
            contentAlignment = Alignment.Center
        ) {
            // With video on, the camera preview fills the rounded box and uses
            // previewState.lensFacing to pick which camera to show.
            if (previewState.isVideoEnabled) {
                CameraPreview(previewState.lensFacing, Modifier.fillMaxSize())
            } else {
                // With video off and no current member, the box shows only its video background
                // colour and nothing inside it.
                sharedState.currentMember?.let {
                    UserImage(
                        Modifier.align(Alignment.Center),
                        it.avatarUrl,
                        it.name,
                        150f,
                        it.backgroundColour,
                        50.sp,
                        hideCrown = true
                    )
                }
            }
        }
    }
}

@Composable
fun PreviewScreenTopBar(
    sharedState: MeetingCommonState,
    previewState: PreviewState,
    onAction: (PreviewAction) -> Unit
) {
    // The bar uses the surface colour at 70% alpha with 8dp end padding, so its icons do not touch
    // the screen edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.7f))
            .padding(end = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val onBackAction = remember(onAction) { { onAction.invoke(PreviewAction.LeaveActivity) } }
        IconButton(onClick = onBackAction) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
        // Weight 1 gives the title all width left after the back button and the wrapped icon row,
        // so a long title is cut to one line with an ellipsis instead of pushing the icons off
        // screen.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = sharedState.meetingTitle,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .wrapContentWidth()
                .padding(start = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The camera switch is shown only while video is on and the device supports flipping;
            // with video off or a single camera it fades out.
            AnimatedVisibility(
                visible = previewState.isVideoEnabled && sharedState.isCameraFlipAvailableInDeviceLevel,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                IconButton(onClick = { onAction.invoke(PreviewAction.SwapCamera) }) {
                    Icon(imageVector = Icons.Filled.Cameraswitch, contentDescription = null)
                }
            }
            // The audio output button needs a known current output and a session that is not
            // phone-audio-only; the same phoneAudioOnly flag also hides the mic toggle in the
            // bottom bar.
            if (sharedState.audioOutput != null && !sharedState.sessionSettings.phoneAudioOnly) {
                val onOpenAudioOutputAction = remember(onAction) {
                    { onAction.invoke(PreviewAction.UpdateAudioOutputBottomSheet(true)) }
                }
                IconButton(onClick = onOpenAudioOutputAction) {
                    Icon(
                        painter = audioOutputPainter(sharedState.audioOutput),
                        contentDescription = stringResource(R.string.audio_output),
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
    }
}

@Composable
fun PreviewScreenBottomBar(
    sharedState: MeetingCommonState,
    previewState: PreviewState,
    onAction: (PreviewAction) -> Unit
) {
    val context = LocalContext.current
    // Reading the configuration here means a rotation recomposes the bar and moves the proceed
    // button between the row and the column below it.
    val configuration = LocalConfiguration.current
    // Shown inside the row in landscape and below it otherwise
    val proceedButton = movableContentOf {
        // The click lambda is keyed on previewState, so it reads the current loading flag. Widths
        // are fractions of the space offered: 20% in landscape, where the button shares the row
        // with the toggles, and 70% otherwise; on a 400dp-wide portrait column that gives 280dp.
        Button(
            onClick = remember(previewState, onAction) {
                {
                    // The button stays enabled while loading, so this check drops taps during
                    // loading and no duplicate ProceedClicked is sent.
                    if (!previewState.isProceedLoading) {
                        onAction.invoke(PreviewAction.ProceedClicked)
                    }
                }
            },
            modifier = Modifier
                .height(48.dp)
                .then(
                    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) Modifier.fillMaxWidth(0.2f)
                    else Modifier.fillMaxWidth(0.7f)
                )
        ) {
            // While loading, a 24dp spinner replaces the label, and the button's 48dp height keeps
            // its size steady.
            if (previewState.isProceedLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    strokeWidth = 2.dp
                )
            } else {
                Text(text = stringResource(R.string.proceed))
            }
        }
    }
    Column(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The camera toggle needs a non-audio conference and either media permission checks
            // turned off or a current member whose permissions include VIDEO. With checks on and a
            // null member, the safe call gives null, null == true is false, and the toggle is
            // hidden.
            if (sharedState.conferenceType != ConferenceType.AUDIO_CONFERENCE &&
                (!FeatureFlags.current().mediaPermissionCheckEnabled
                        || sharedState.currentMember?.mediaPermissions?.contains(MediaKind.VIDEO) == true)
            ) {
                // The Context the button passes is ignored; the composition context captured here
                // is sent instead, which is why context is a remember key.
                val onClickCamera = remember(onAction, context) {
                    { turnOn: Boolean, _: Context ->
                        onAction.invoke(PreviewAction.ToggleCamera(context, !turnOn))
                    }
                }
                // The button gets the video state and hands back the state a tap asks for.
                CameraButton(previewState.isVideoEnabled, isEnabled = true, isLoading = false, onClickCamera)
            }
            // The mic toggle follows the same permission rule with AUDIO, but it is gated by
            // phoneAudioOnly rather than by conference type.
            if (!sharedState.sessionSettings.phoneAudioOnly &&
                (!FeatureFlags.current().mediaPermissionCheckEnabled
                        || sharedState.currentMember?.mediaPermissions?.contains(MediaKind.AUDIO) == true)
            ) {
                // As with the camera, the button's turnOn value is negated before ToggleMic is
                // sent, and the context comes from the composition.
                val onClickMic = remember(onAction, context) {
                    { turnOn: Boolean, _: Context ->
                        onAction.invoke(PreviewAction.ToggleMic(context, !turnOn))
                    }
                }
                MicrophoneButton(previewState.isAudioEnabled, isEnabled = true, isLoading = false, checkPermissionAndChangeVideoState = onClickMic)
            }
            // In landscape the proceed button is a third item in the centred row, 16dp from the
            // toggles, and nothing is drawn below the row.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                proceedButton()
            }
        }
        // In portrait the proceed button sits alone below the toggles, with 32dp of space above
        // and below it.
        if (configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            Spacer(modifier = Modifier.height(32.dp))
            proceedButton()
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
