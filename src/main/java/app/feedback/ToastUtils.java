package app.feedback;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    /**
     * Shows a Toast with a text resource.
     *
     * @param resources Context for getting strings
     * @param resourceId String resource ID
     */
    public static void showToast(Context resources, int resourceId, Context context, int duration) {
        String message = resources.getString(resourceId);
        Toast.makeText(context, message, duration).show();
    }

}
