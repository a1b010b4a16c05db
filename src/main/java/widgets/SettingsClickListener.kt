package widgets

import android.view.View
import com.zoho.zennonix.analytics.ZennonixAnalyticsSettingsActivity

/**
 * A title or description of the sharing screen was tapped: it toggles its control (0/1 the user
 * id box, 2/3 crash sharing, 4/5 usage sharing), whose check listener then stores the choice.
 */
class SettingsClickListener(
    private val activity: ZennonixAnalyticsSettingsActivity,
    private val target: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (target) {
            0, 1 -> activity.emailSwitch.toggle()
            2, 3 -> activity.crashSwitch.toggle()
            else -> activity.statsSwitch.toggle()
        }
    }
}
