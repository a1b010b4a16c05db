/*
 * Shows a bottom sheet, drawn with Compose, that lets the user pick guest chat or organizer chat
 * and passes the choice to the callbacks given in the constructor. The sheet is set to the
 * expanded state on start and again after each configuration change. Picking an option runs the
 * matching callback, may switch off the speaker or mic through the view model, and then closes the
 * sheet through the overridden dismiss. That dismiss clears shouldInvokeDismiss, so dismissChat
 * runs only when the sheet closes without going through dismiss().
 */
package com.zoho.meeting.view.fragment

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.o5_2
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.u2_2
import androidx.lifecycle.w2_2
import app.meeting.ui.WebinarJoinViewModel
import chat.ChatOption
import chat.ChatUiState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.meeting.AppResources
import components.BaseBottomSheet
import components.ChatTypeOptions
import g4.p2_2
import meeting.ui.theme.MeetingTheme
import uf.r_2

class ChatOptionsSheetFragment(
    val webinarJoinViewModel: WebinarJoinViewModel,
    val guestChat: () -> Unit,
    val organizerChat: () -> Unit,
    val dismissChat: () -> Unit,
) : BottomSheetDialogFragment() {

    interface ChatOptionsListener {
        fun onClose()

        fun onGuestChatOpened()

        fun onOrganizerChatOpened()
    }

    /**
     * Clearing the flag first makes onDismiss skip dismissChat. Allowing state loss lets the close
     * go through even after the host has saved its state.
     */
    override fun dismiss() {
        shouldInvokeDismiss = false
        dismissAllowingStateLoss()
    }

    /**
     * A configuration change can lay the sheet out again, so the expanded state is applied once
     * more.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        expandSheet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(o5_2.e_2)
        composeView.setContent { SheetContent() }
        return composeView
    }

    /**
     * The flag is still true only when the close did not come through dismiss(), for example when
     * the dialog is cancelled.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (shouldInvokeDismiss) {
            dismissChat.invoke()
            shouldInvokeDismiss = true
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        expandSheet()
        val dialog = dialog
        val decorView: View? = dialog?.window?.decorView
        // Throws IllegalStateException with this message when there is no dialog or no window yet.
        checkNotNull(decorView) { "Failed to get decorview" }

        // The dialog's window needs the view-tree owners for Compose content
        u2_2.b(decorView, this)
        w2_2.b(decorView, this)
        r_2.b(decorView, this)
    }

    /**
     * The fragment's root sits inside the bottom-sheet container, so its parent holds the
     * BottomSheetBehavior. requireView throws if it is called before onCreateView has returned.
     */
    private fun expandSheet() {
        val view = requireView()
        val parentView = view.parent as View
        val bsb = BottomSheetBehavior.from(parentView)
        bsb.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    @Composable
    private fun SheetContent() {
        // The palette is always the fixed light one, whatever the system theme or wallpaper
        // colours are.
        MeetingTheme(darkTheme = false, dynamicColor = false) {
            SheetBody()
        }
    }

    @Composable
    private fun SheetBody() {
        val state = webinarJoinViewModel.state
        BaseBottomSheet(
            modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
            containerColor = MaterialTheme.colorScheme.surface,
        ) {
            SheetColumn(state)
        }
    }

    @Composable
    private fun ColumnScope.SheetColumn(state: p2_2<ChatUiState>) {
        val headerText = stringResource(AppResources.StringIds.chatOptionsTitle)
        ChatTypeOptions(
            state.value,
            headerText,
            onOptionSelected = { option ->
                onChatTypeSelected(state, option)
            },
        )
    }

    /**
     * Example: ORGANIZER_CHAT with speakerEnabled true calls organizerChat and then
     * setSpeakerEnabled(false). Any other option calls guestChat and turns the mic off if
     * micEnabled is true. Both paths end in dismiss(), so dismissChat is not called.
     */
    private fun onChatTypeSelected(state: p2_2<ChatUiState>, option: ChatOption) {
        if (option == ChatOption.ORGANIZER_CHAT) {
            organizerChat()
            if (state.value.speakerEnabled) {
                webinarJoinViewModel.setSpeakerEnabled(false)
            }
        } else {
            guestChat()
            if (state.value.micEnabled) {
                webinarJoinViewModel.setMicEnabled(false)
            }
        }
        dismiss()
    }

    companion object {
        const val TAG: String = "ChatOptionsSheetFragment"
    }

    /**
     * Starts true so that any close other than dismiss() reports through dismissChat.
     */
    var shouldInvokeDismiss = true
}
