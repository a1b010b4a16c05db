/*
 * Shows a Compose dialog, hosted in a DialogFragment, where the user chooses between a cd setup
 * with its own server, domain and dc and the default sign-in settings. onCreateView reads
 * cdEnabled and the token state once, then hands ForceDomainView a map of disabled options and two
 * callbacks. On confirm, changeServer writes the choice to PreferenceStore, DomainConfig and
 * authConfig, then rebuilds or resets the application's auth URL. It passes that URL with the
 * default accounts URL and client id to iamInstance, refreshes a hosting SettingActivity and
 * dismisses.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.DialogFragment
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.meeting.MyApplication
import com.zoho.meeting.R
import com.zoho.meeting.view.activity.SettingActivity
import component.ForceDomainOption
import component.ForceDomainView
import ixvatra.ZohoProvider
import domain.DomainConfig
import auth.ChatServiceProvider
import sharedpreference.PreferenceStore
import theme.AppTheme

/**
 * DialogFragment wrapper for Compose-based ForceDomain Dialog
 */
class ForceDomainDialogFragment() : DialogFragment() {

    /**
     * The flag lives only in the arguments, so this constructor is the way to set it; a fragment
     * made with the empty constructor has no arguments, and reading cdEnabled then throws from
     * requireArguments.
     */
    constructor(cdEnabled: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("cdEnabled", cdEnabled) }
    }

    // Kept in the arguments, so a fragment that the system rebuilds keeps it.
    val cdEnabled: Boolean get() = requireArguments().getBoolean("cdEnabled")

    /**
     * The map and the token check are computed once per view creation and captured by the Compose
     * content, so a token that becomes valid while the dialog is open does not change
     * isDomainDisabled.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With cdEnabled, DISABLE_DOMAIN and DISABLE_DC both map to true; otherwise the map is
        // empty.
        val dc_map = if(cdEnabled) {
            mapOf (ForceDomainOption.DISABLE_DOMAIN to true, ForceDomainOption.DISABLE_DC to true )
        } else {
            mapOf()
        }
        var isDomainDisabled = false
        var server = ""
        var domain = ""
        var dc = ""
        if (MyApplication.isUserTokenValid()) {
            isDomainDisabled = true
            server = ""
            domain = ""
            dc  = ""
        }
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(darkTheme = false, dynamicColor = false) {
                    // Every exit (outside tap or back, cancel, confirm) uses
                    // dismissAllowingStateLoss, so a dismissal after the host saved its state does
                    // not throw; usePlatformDefaultWidth is off so the 0.9 width fraction below
                    // sets the width.
                    Dialog(
                        onDismissRequest = { dismissAllowingStateLoss() },
                        properties = DialogProperties(usePlatformDefaultWidth = false)
                    ) {
                        ForceDomainView(
                            modifier = Modifier
                                .fillMaxWidth(0.9f)
                                .wrapContentHeight()
                                .padding(8.dp)
                                .background(Color.White, RoundedCornerShape(16.dp)),
                            title = "Force Domain",
                            isDomainDisabled = isDomainDisabled,
                            selectedServer = server,
                            servers = emptyList(),
                            selectedDomain = domain,
                            domains = emptyList(),
                            selectedDc = dc,
                            dcs = emptyList(),
                            dc_map = dc_map,
                            changeServer = { cd, selectedServer, selectedDomain, selectedDc ->
                                val iamInstance = IAMOAuth2SDK.a.a(requireContext().applicationContext)
                                if(cd) {
                                    // When cdEnabled is set, the pair from getDomainAndDc replaces
                                    // the view's domain and dc, first as domain and second as dc;
                                    // the server always comes from the view.
                                    val zServer = ChatServiceProvider.getDomainAndDc()
                                    val selected_dc = if(cdEnabled) zServer.second else selectedDc
                                    val selected_domain = if(cdEnabled) zServer.first else selectedDomain
                                    PreferenceStore.putBoolean("cd_enabled", true)
                                    DomainConfig.setDomain(selected_domain)
                                    DomainConfig.setDc(selected_dc)
                                    ZohoProvider.authConfig.domain = "$selected_domain.$selected_dc"
                                    ZohoProvider.authConfig.server = selectedServer
                                    MyApplication.getInstance().updateAuthURLOnSdkChange("https://${selectedServer}.${selected_domain}.${selected_dc}")
                                    // Both branches store the same accounts URL and client id from
                                    // resources, so the auth URL is the only input that differs
                                    // between them.
                                    val ZM_ACCOUNTS_URL_KEY = "accounts_url"
                                    val accountsUrl = getString(R.string.default_accounts_url)
                                    val clientId = getString(R.string.client_id)
                                    PreferenceStore.putString(ZM_ACCOUNTS_URL_KEY, accountsUrl)
                                    PreferenceStore.putString("cid", clientId)
                                    // getAuthUrl is read after the URL was updated above, so the
                                    // new value is the one passed here.
                                    iamInstance.e0(clientId, MyApplication.getInstance().getAuthUrl(), accountsUrl, getString(
                                        R.string.redirect_url), MyApplication.appScope, false)
                                } else {
                                    // This branch clears the flag and resets both the
                                    // application's auth URL and authConfig before passing the
                                    // defaults.
                                    PreferenceStore.putBoolean("cd_enabled", false)
                                    MyApplication.getInstance().resetAuthUrl()
                                    ZohoProvider.authConfig.reset()
                                    val ZM_ACCOUNTS_URL_KEY = "accounts_url"
                                    val accountsUrl = getString(R.string.default_accounts_url)
                                    val clientId = getString(R.string.client_id)
                                    PreferenceStore.putString(ZM_ACCOUNTS_URL_KEY, accountsUrl)
                                    PreferenceStore.putString("cid", clientId)
                                    iamInstance.e0(clientId, MyApplication.getInstance().getAuthUrl(), accountsUrl, getString(
                                        R.string.redirect_url), MyApplication.appScope, false)
                                }
                                if (context is SettingActivity)
                                    (context as SettingActivity).refreshViewOnUi()
                                dismissAllowingStateLoss()
                            },
                            onCancel = { dismissAllowingStateLoss() }
                        )
                    }
                }
            }
        }
    }
    companion object {
        const val TAG = "ForceDomainDialogFragment"
    }
}
