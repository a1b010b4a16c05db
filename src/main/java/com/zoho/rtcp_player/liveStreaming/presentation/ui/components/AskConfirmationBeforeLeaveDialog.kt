/*
 * Shows a leave-confirmation dialog with a title, a message and two text buttons, and hands each
 * user choice back through callbacks without keeping any state of its own.
 * AskConfirmationBeforeLeaveDialog reads the screen width and opens a full-window Dialog.
 * DialogCard uses that width to place a rounded card, either centred or on the right half of the
 * screen. DialogContent fills the card and sends its cancel and confirm taps to the matching
 * callbacks.
 */
package com.zoho.rtcp_player.liveStreaming.presentation.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zoho.rtcp_player.R
import com.zoho.rtcp_player.composable.res.bodyColor
import com.zoho.rtcp_player.composable.res.bodyMedium
import com.zoho.rtcp_player.composable.res.cancelColor
import com.zoho.rtcp_player.composable.res.confirmColor
import com.zoho.rtcp_player.composable.res.containerColor
import com.zoho.rtcp_player.composable.res.headlineSmall
import com.zoho.rtcp_player.composable.res.labelLarge
import com.zoho.rtcp_player.composable.res.titleColor

/**
 * onDismissRequest handles back presses and taps around the card, while each button calls only its
 * own action. None of the three is called for you, so callers decide whether dismissing should
 * also close the dialog.
 */
@Composable
internal fun AskConfirmationBeforeLeaveDialog(
    onDismissRequest: () -> Unit,
    confirmButtonClickAction: () -> Unit,
    dismissButtonClickAction: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // The width is read once from the current configuration and passed down to DialogCard, which
    // uses it only to pick between the wide and narrow layouts.
    val screenWidthDp = configuration.screenWidthDp.toFloat()
    // Turning off usePlatformDefaultWidth lets the content span the whole window, so DialogCard's
    // full-size Row can catch taps around the card and position the card itself.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        ),
        content = { DialogCard(onDismissRequest, screenWidthDp, dismissButtonClickAction, confirmButtonClickAction) }
    )
}

@Composable
private fun DialogCard(
    onDismissRequest: () -> Unit,
    screenWidthDp: Float,
    dismissButtonClickAction: () -> Unit,
    confirmButtonClickAction: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            // tapping anywhere around the card dismisses the dialog, without a ripple
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismissRequest
            )
    ) {
        // on wide screens the card only takes the right half
        if (screenWidthDp > 600f) Spacer(modifier = Modifier.weight(1f))
        // This Box has the same weight as the optional Spacer, so on a wide screen each gets half
        // the width. For example, at 800dp each is 400dp. At exactly 600dp the test is false, so
        // the Box takes the full width.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Padding comes before widthIn and before the Surface's own shape, so it acts as a
            // 24dp outer margin and the visible card is at most 360dp wide. For example, a 400dp
            // half leaves 400 - 48 = 352dp, so the card is 352dp.
            Surface(
                modifier = Modifier
                    .padding(24.dp)
                    .widthIn(max = 360.dp)
                    .wrapContentHeight(),
                shape = RoundedCornerShape(24.dp),
                color = containerColor(),
                tonalElevation = 8.dp
            ) { DialogContent(dismissButtonClickAction, confirmButtonClickAction) }
        }
    }
}


/**
 * Stacks the title and message over a row of two pill-shaped text buttons, spaced 16dp and 24dp
 * apart.
 */
@Composable
private fun DialogContent(
    dismissButtonClickAction: () -> Unit,
    confirmButtonClickAction: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.leave_confirmation_title),
            color = titleColor(),
            textAlign = TextAlign.Start,
            style = headlineSmall
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.leave_confirmation_message),
            color = bodyColor,
            textAlign = TextAlign.Start,
            style = bodyMedium
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The weighted Spacer takes up all the spare width, which pushes both buttons to the
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // clip comes before clickable so the bounded ripple stays inside the 50dp-rounded pill
            // and does not show as a rectangle. This button's ripple is white.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(50.dp))
                    .clickable(
                        indication = ripple(bounded = true, color = Color.White),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = dismissButtonClickAction
                    )
            ) {
                Text(
                    text = stringResource(R.string.leave_confirmation_dismiss),
                    color = cancelColor,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = labelLarge
                )
            }
            // The 8dp gap keeps the two touch targets from touching.
            Spacer(modifier = Modifier.width(8.dp))
            // The confirm ripple uses confirmColor at 0.12 alpha, so the press feedback matches
            // the label colour but stays faint.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(50.dp))
                    .clickable(
                        indication = ripple(bounded = true, color = confirmColor.copy(alpha = 0.12f)),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = confirmButtonClickAction
                    )
            ) {
                Text(
                    text = stringResource(R.string.leave_confirmation_confirm),
                    color = confirmColor,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = labelLarge
                )
            }
        }
    }
}
