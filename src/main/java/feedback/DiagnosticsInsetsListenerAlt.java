/*
 * Passes the window insets of a diagnostics screen view to the activity's static
 * onApplyStatusBarInsets, then returns the same insets object it received.
 */
package feedback;

import android.view.View;

import com.zoho.zennonix.feedback.ui.IZAFeedbackDiagnosticsActivity;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class DiagnosticsInsetsListenerAlt implements OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        IZAFeedbackDiagnosticsActivity.onApplyStatusBarInsets(view, windowInsetsCompat);
        return windowInsetsCompat;
    }
}
