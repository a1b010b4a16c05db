package app.chat.sync;

import android.app.Activity;
import android.view.View;

/**
 * Looks views up for a chat screen and its rows: in the activity's own layout, or under a given
 * view. It also shows or hides a header with a fade; {@link #state} tells whether the header is
 * shown (0), hidden (1) or fading (2), so a caller asks for a change only when one is due.
 */
public class ActivityViewFinder {

    public static int state = 0;

    public final Activity activity;

    public ActivityViewFinder(Activity activity) {
        this.activity = activity;
    }

    /** The view with this id in the activity's layout, or null. */
    public View findView(int id) {
        return activity.findViewById(id);
    }

    /** The view with this id under the given view (a row, a header), or null. */
    public View findView(View parent, int id) {
        return parent.findViewById(id);
    }

    /** The view with this id under the given part of the activity's layout, or null. */
    public View findChildView(View parent, int id) {
        return parent.findViewById(id);
    }

    /** Fades the view in or out; the state is 2 while it fades, then 0 (shown) or 1 (hidden). */
    public static void setShown(final View view, final boolean shown) {
        state = 2;
        if (shown) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(shown ? 1f : 0f).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!shown) {
                    view.setVisibility(View.GONE);
                }
                state = shown ? 0 : 1;
            }
        }).start();
    }
}
