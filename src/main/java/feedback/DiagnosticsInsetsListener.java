package feedback;

import android.view.View;

import com.zoho.zennonix.feedback.ui.IZAFeedbackDiagnosticsActivity;

import x8.d1_2;
import x8.o3_2;

/**
 * Passes inset changes to the diagnostics screen's navigation-bar handler.
 */
public final class DiagnosticsInsetsListener implements d1_2 {

    @Override
    public final o3_2 c(View view, o3_2 windowInsetsCompat) {
        IZAFeedbackDiagnosticsActivity.onApplyNavigationBarInsets(view, windowInsetsCompat);
        // Returns the same insets, so none are consumed here.
        return windowInsetsCompat;
    }
}
