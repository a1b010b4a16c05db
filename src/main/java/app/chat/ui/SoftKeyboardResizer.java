package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.account.ChatApplication;
import app.device3.ScreenUtils;

/**
 * Adjusts the height of an activity's root view when the soft keyboard is
 * shown or hidden.
 */
public class SoftKeyboardResizer implements ViewTreeObserver.OnGlobalLayoutListener {

    public Activity activity;
    public FrameLayout content;
    /**
     * The layout for the activity.
     */
    public View rootView;
    public ViewGroup.LayoutParams rootParams;
    /**
     * The previous visible height value.
     */
    public int lastVisibleHeight = -1;
    /**
     * The previous layout height parameter value.
     */
    public int lastLayoutHeight = -1;

    /**
     * Interface for listening to soft keyboard visibility changes.
     */
    public ResizeListener listener;

    /**
     * @param activity the activity to resize
     */
    public SoftKeyboardResizer(Activity activity) {
        this.activity = activity;
        content = (FrameLayout) activity.findViewById(android.R.id.content);
        rootView = content.getChildAt(0);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        rootParams = rootView.getLayoutParams();
    }

    /**
     * @param activity the activity to resize
     * @param rootView the view to resize
     */
    public SoftKeyboardResizer(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        rootParams = rootView.getLayoutParams();
    }

    /**
     * @return the applications window size.
     */
    public static Point getWindowSize() {
        WindowManager wm = (WindowManager) ChatApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * @return the applications real window size.
     */
    public static Point getRealWindowSize() {
        WindowManager wm = (WindowManager) ChatApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        return size;
    }

    /**
     * Difference between the real display size and the usable window size, e.g. real 1080x2400 and
     * usable 1080x2274 give (0, 126); a zero point if the usable height exceeds the real one.
     */
    public static Point getNavigationBarSize() {
        Point defaultWindowSize = getWindowSize();
        Point realWindowSize = getRealWindowSize();

        // Real window size will always be bigger than or
        // equal to actual usable window area...
        if (defaultWindowSize.y <= realWindowSize.y) {
            return new Point(realWindowSize.x - defaultWindowSize.x,
                    realWindowSize.y - defaultWindowSize.y);
        }
        return new Point();
    }

    /**
     * Failures while detaching, such as a dead observer, are swallowed so this can be called more
     * than once.
     */
    public void removeListener() {
        try {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } catch (Exception e) {
        }
    }

    /**
     * @return the usable height of the activity window.
     */
    public final int getVisibleHeight() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // Height of the window frame not covered by system UI or the keyboard.
        int visibleHeight = rect.bottom - rect.top;
        return visibleHeight;
    }

    /**
     * Reads the window flags of the activity that owns the root view, so the view's context must
     * be an Activity.
     */
    public boolean isTranslucentStatus() {
        boolean isTranslucent = false;
        Activity _activity = (Activity) rootView.getContext();
        WindowManager.LayoutParams attrs = _activity.getWindow().getAttributes();
        if ((attrs.flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) {
            isTranslucent = true;
        }
        return isTranslucent;
    }

    /**
     * Recalculate the root layout height.
     */
    public final void adjustLayoutHeight() {
        // Layout params can be null until the view is attached, so they are fetched again lazily.
        if (rootParams == null) {
            rootParams = rootView.getLayoutParams();
        }
        int visibleHeight = getVisibleHeight();
        // request layout only if there is a change.
        if (visibleHeight != lastVisibleHeight || lastLayoutHeight != rootParams.height) {

            // A gap larger than a quarter of the full height counts as the keyboard; e.g. full
            // 2400, visible 1400 gives 1000 > 600, so the keyboard is open.
            int fullHeight = rootView.getRootView().getHeight();
            int heightDifference = fullHeight - visibleHeight;

            if (heightDifference > fullHeight / 4) {
                // keyboard is visible
                if (listener != null) {
                    listener.onKeyboardVisibilityChanged(true, heightDifference);
                }
                // Fallback height if the insets lookup below throws.
                rootParams.height = visibleHeight + heightDifference;
                try {
                    // getRootWindowInsets returns null before attach, so the status bar height
                    // from ScreenUtils is used when this throws.
                    rootParams.height = visibleHeight + heightDifference + activity.getWindow().getDecorView().getRootWindowInsets().getStableInsetTop();
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    rootParams.height = visibleHeight + heightDifference + ScreenUtils.getStatusBarHeight();
                }
            } else {
                if (listener != null) {
                    listener.onKeyboardVisibilityChanged(false, heightDifference);
                }
                // Without translucent status the status bar is not drawn over the content, so its
                // height is added back.
                if (!isTranslucentStatus()) {
                    try {
                        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
                        if (insets != null) {
                            // If the insets are null the height is left unchanged.
                            rootParams.height = visibleHeight + activity.getWindow().getDecorView().getRootWindowInsets().getStableInsetTop();
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                        rootParams.height = visibleHeight + ScreenUtils.getStatusBarHeight();
                    }
                } else {
                    rootParams.height = visibleHeight;
                }
            }
            // re-layout the root view with the new height
            rootView.requestLayout();
            // Cached so the next global layout does no work unless the visible height or layout
            // height has changed.
            lastVisibleHeight = visibleHeight;
            lastLayoutHeight = rootParams.height;
        }

    }

    /**
     * Resets the cached height and recalculates the layout.
     */
    public void reset() {
        // Only the visible height is cleared, which is enough to force the next adjustment to run.
        lastVisibleHeight = -1;
        adjustLayoutHeight();
    }

    /**
     * Set an instance of {@link app.chat.ui.SoftKeyboardResizer.ResizeListener}
     * to listen to soft keyboard visibility changes.
     *
     * @param listener
     */
    public void setListener(ResizeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every global layout pass, so the change check in adjustLayoutHeight keeps this
        // cheap.
        adjustLayoutHeight();
    }

    /**
     * Listener to get visibility state of the soft keyboard.
     */
    public interface ResizeListener {

        public boolean onKeyboardVisibilityChanged(boolean opened, int keyboardHeight);
    }

}
