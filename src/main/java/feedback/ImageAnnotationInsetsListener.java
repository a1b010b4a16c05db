package feedback;

import android.view.View;

import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity;

import x8.d1_2;
import x8.o3_2;

/**
 * Passes inset changes to the image annotation screen's navigation-bar handler.
 */
public final class ImageAnnotationInsetsListener implements d1_2 {

    @Override
    public final o3_2 c(View view, o3_2 windowInsetsCompat) {
        IZAImageAnnotationActivity.onApplyNavigationBarInsets(view, windowInsetsCompat);
        // Returns the same insets, so none are consumed here.
        return windowInsetsCompat;
    }
}
