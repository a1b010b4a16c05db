package zennonix.ui.listeners;

import android.view.View;

import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity;

import x8.d1_2;
import x8.o3_2;

/**
 * Applies window padding from the insets and returns them unchanged, so child views still receive
 * them.
 */
public final class AnalyticsSettingsPaddingListener implements d1_2 {
    @Override
    public final o3_2 c(View view, o3_2 insets) {
        ZennonixAnalyticsSettingsActivity.applyWindowPadding(view, insets);
        return insets;
    }
}
