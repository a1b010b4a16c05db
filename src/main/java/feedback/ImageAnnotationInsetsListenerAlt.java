/*
 * Passes the window insets of an image annotation screen view to the activity's static
 * onApplyStatusBarInsets, then returns the same insets object it received.
 */
package feedback;

import android.view.View;

import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ImageAnnotationInsetsListenerAlt implements OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        IZAImageAnnotationActivity.onApplyStatusBarInsets(view, windowInsetsCompat);
        return windowInsetsCompat;
    }
}
