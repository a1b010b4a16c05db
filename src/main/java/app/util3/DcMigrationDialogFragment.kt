/*
 * Shows a full-width Compose dialog inside a DialogFragment where the user confirms or declines DC
 * migration. onCreateView sets the starting values, and they pass unchanged through the theme
 * wrapper and dialog host to the ForceDomain form. On confirm, the chosen flag is written to
 * PreferenceStore, a SettingActivity host is told to refresh, and the fragment is dismissed. Every
 * dismiss path goes through dismissAllowingStateLoss.
 */
package app.util3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.DialogFragment
import app.meeting.components.DomainDisableMode
import app.meeting.components.ForceDomain
import com.zoho.meeting.view.activity.SettingActivity
import meeting.ui.theme.MeetingTheme
import sharedpreference.PreferenceStore

class DcMigrationDialogFragment : DialogFragment() {

    companion object {
        const val TAG = "DcMigrationDialogFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both disable modes are mapped to true, and ForceDomain receives this map unchanged.
        val domainModeMap = mapOf(
            DomainDisableMode.DISABLE_DOMAIN to true,
            DomainDisableMode.DISABLE_DC to true
        )
        // These are plain locals, not Compose state. They are read once as starting values, and
        // the user's choices come back only through onConfirm.
        var isEnabled = false
        var selectedServer = "meetingdemo"
        var selectedDomain = ""
        var selectedDc = ""

        // The ComposeView is passed down to the confirm handler, which checks its context for a
        // SettingActivity host.
        return ComposeView(requireContext()).apply {
            setContent {
                DcMigrationScreen(
                    fragment = this@DcMigrationDialogFragment,
                    isEnabled = isEnabled,
                    selectedServer = selectedServer,
                    selectedDomain = selectedDomain,
                    selectedDc = selectedDc,
                    domainModeMap = domainModeMap,
                    composeView = this
                )
            }
        }
    }
}

@Composable
private fun DcMigrationScreen(
    fragment: DcMigrationDialogFragment,
    isEnabled: Boolean,
    selectedServer: String,
    selectedDomain: String,
    selectedDc: String,
    domainModeMap: Map<DomainDisableMode, Boolean>,
    composeView: ComposeView
) {
    MeetingTheme {
        DcMigrationDialogHost(
            fragment = fragment,
            isEnabled = isEnabled,
            selectedServer = selectedServer,
            selectedDomain = selectedDomain,
            selectedDc = selectedDc,
            domainModeMap = domainModeMap,
            composeView = composeView
        )
    }
}

@Composable
private fun DcMigrationDialogHost(
    fragment: DcMigrationDialogFragment,
    isEnabled: Boolean,
    selectedServer: String,
    selectedDomain: String,
    selectedDc: String,
    domainModeMap: Map<DomainDisableMode, Boolean>,
    composeView: ComposeView
) {
    // With usePlatformDefaultWidth = false, the form's own fillMaxWidth(0.9f) sets the width. A
    // back press or an outside tap dismisses the fragment with the state-loss variant, which does
    // not throw after the host has saved its state.
    Dialog(
        onDismissRequest = { fragment.dismissAllowingStateLoss() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        DcMigrationForm(
            isEnabled = isEnabled,
            selectedServer = selectedServer,
            selectedDomain = selectedDomain,
            selectedDc = selectedDc,
            domainModeMap = domainModeMap,
            composeView = composeView,
            fragment = fragment
        )
    }
}

@Composable
private fun DcMigrationForm(
    isEnabled: Boolean,
    selectedServer: String,
    selectedDomain: String,
    selectedDc: String,
    domainModeMap: Map<DomainDisableMode, Boolean>,
    composeView: ComposeView,
    fragment: DcMigrationDialogFragment
) {
    // Empty lists are passed for the server, domain and DC options. The only starting values are
    // the ones chosen in onCreateView.
    ForceDomain(
        modifier = Modifier
            .fillMaxWidth(0.9f)
            .wrapContentHeight()
            .padding(8.dp)
            .background(
                Color.White,
                RoundedCornerShape(16.dp)
            ),
        dialogTitle = "DC Migration",
        isEnabled = isEnabled,
        selectedServer = selectedServer,
        definedReelServers = listOf(),
        selectedDomain = selectedDomain,
        definedDomains = listOf(),
        selectedDc = selectedDc,
        definedDcs = listOf(),
        domainModeMap = domainModeMap,
        onConfirm = { enabled, server, domain, dc ->
            onMigrationConfirmed(
                composeView = composeView,
                fragment = fragment,
                enabled = enabled,
                selectedServer = server,
                selectedDomain = domain,
                selectedDc = dc
            )
        },
        onDismiss = { fragment.dismissAllowingStateLoss() }
    )
}

/**
 * Runs once when the form confirms. Only the enabled flag is persisted here. For example,
 * confirming with enabled = false stores false under is_dc_migration_enabled.
 */
private fun onMigrationConfirmed(
    composeView: ComposeView,
    fragment: DcMigrationDialogFragment,
    enabled: Boolean,
    selectedServer: String,
    selectedDomain: String,
    selectedDc: String
) {
    if (enabled) {
        PreferenceStore.putBoolean("is_dc_migration_enabled", true)
    } else {
        PreferenceStore.putBoolean("is_dc_migration_enabled", false)
    }

    // The refresh only happens when the view's context is a SettingActivity; any other host just
    // gets the preference write and the dismiss.
    if (composeView.context is SettingActivity) {
        (composeView.context as SettingActivity).refreshViewOnUi()
    }
    // Dismissal comes last, after the preference is stored and the settings screen has been asked
    // to refresh.
    fragment.dismissAllowingStateLoss()
}
