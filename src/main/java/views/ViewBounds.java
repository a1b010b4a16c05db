package views;

import android.graphics.Rect;
import android.view.View;

/**
 * A view's rectangle in screen coordinates. The chat's touch listeners add a touch point, which
 * is relative to the view, to the rectangle's left and top to get the point on the screen where
 * a message menu opens.
 */
public final class ViewBounds {

    private ViewBounds() {
    }

    public static Rect getBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public static Rect getViewRect(View view) {
        return getBounds(view);
    }

    public static Rect getGlobalRect(View view) {
        return getBounds(view);
    }
}
