package zennonix.ui.listeners;

import android.view.View;

import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity;

import x8.d1_2;
import x8.o3_2;

/**
 * Hands insets to the settings activity and returns them unchanged, so later listeners and child
 * views still see them.
 */
public final class AnalyticsSettingsInsetsListener implements d1_2 {
    @Override
    public final o3_2 c(View view, o3_2 insets) {
        ZennonixAnalyticsSettingsActivity.applyWindowInsets(view, insets);
        return insets;
    }
}
