/*
 * Window-insets listener that passes each view and its insets to
 * ZennonixAnalyticsSettingsActivity.applyWindowInsets, then returns the insets it received
 * unchanged so dispatch continues with them.
 */
package zennonix.ui.listeners;

import android.view.View;

import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class AnalyticsSettingsInsetsListener implements OnApplyWindowInsetsListener {
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ZennonixAnalyticsSettingsActivity.applyWindowInsets(view, insets);
        return insets;
    }
}
