/*
 * Hands the window insets of a feedback screen view to the activity's static
 * onNavigationInsetsChanged, then returns the same insets object it received.
 */
package feedback;

import android.view.View;

import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class FeedbackInsetsListener implements OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        IZAFeedbackActivity.onNavigationInsetsChanged(view, windowInsetsCompat);
        return windowInsetsCompat;
    }
}
