package settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zoho.zennonix.ui.SettingViewModel
import zennonix.ui.listeners.ZennonixSettingsStore

/** Makes the analytics settings screen's SettingViewModel over the screen's settings store. */
class SettingViewModelFactory(private val settingsStore: ZennonixSettingsStore) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SettingViewModel(settingsStore) as T
}
