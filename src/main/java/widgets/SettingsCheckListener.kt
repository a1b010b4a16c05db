package widgets

import android.widget.CompoundButton
import com.zoho.zennonix.analytics.ZennonixAnalyticsSettingsActivity

/** A switch of the sharing screen changed (0 user id box, 1 crash, 2 usage): the screen stores the new choice. */
class SettingsCheckListener(
    private val activity: ZennonixAnalyticsSettingsActivity,
    private val control: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.saveSharingChoice()
    }
}
