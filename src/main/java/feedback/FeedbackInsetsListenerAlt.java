package feedback;

import android.view.View;

import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity;

import x8.d1_2;
import x8.o3_2;

/**
 * Passes inset changes to the activity's status-bar-inset handler.
 */
public final class FeedbackInsetsListenerAlt implements d1_2 {

    @Override
    public final o3_2 c(View view, o3_2 windowInsetsCompat) {
        IZAFeedbackActivity.onStatusBarInsetsChanged(view, windowInsetsCompat);
        // Returns the insets unchanged, so they are not consumed here.
        return windowInsetsCompat;
    }
}
