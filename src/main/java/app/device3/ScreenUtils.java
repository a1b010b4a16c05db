/*
 * Static helpers that report screen and window dimensions in pixels, system bar and action bar
 * heights, and the current network type. Most of them read the application stored through
 * setApplication, and the guarded ones return 0 or an empty string until it is set. The navigation
 * bar and action bar helpers use ChatApplication's context instead. Width and height prefer
 * ChatSdk's current activity and otherwise fall back to the real size of the default display. A
 * shared executor is also held here for other code to submit work to.
 */
package app.device3;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import queue.BoundedTaskQueue;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import app.chatsdk.AppLogger;
import app.chatsdk.ChatSdk;

import app.account.ChatApplication;

public class ScreenUtils {

    /**
     * Set through setApplication; null until then, which the guarded methods treat as having no
     * answer.
     */
    public static Application application = null;
    /**
     * Five core threads and up to ten in all, with extra threads retired after ten idle seconds;
     * ThreadPoolExecutor only grows past the core when the queue refuses a task, so growth depends
     * on BoundedTaskQueue.
     */
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 10, 10, TimeUnit.SECONDS, new BoundedTaskQueue(0));

    public static int dpToPx(int dp) {
        // Uses the system density and truncates, so 50 dp at density 2.75 is 137.5, returned as
        // 137.
        return (int)(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    // Display height without a 50dp reserve.
    public static int getUsableHeight() {
        if (application == null) {
            return 0;
        }
        Display display = ((WindowManager)application.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // getSize gives the app-usable display area, so at 2000 px high and density 2.75 this
        // returns 2000 - 137 = 1863.
        return (size.y - dpToPx(50));
    }

    public static int getScreenHeight() {
        if (application == null) {
            return 0;
        }

        if (ChatSdk.currentActivity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Metrics of the activity's display can leave out system decoration, so this can be
            // smaller than the real-size path below.
            ChatSdk.currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.heightPixels;
        }

        Display display = ((WindowManager)application.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point screenSize = new Point();
        // getRealSize includes the system bars, giving the full physical height.
        display.getRealSize(screenSize);
        return screenSize.y;
    }

    public static int getScreenWidth() {
        if (application == null) {
            return 0;
        }

        if (ChatSdk.currentActivity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ChatSdk.currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }

        Display display = ((WindowManager)application.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point screenSize = new Point();
        display.getRealSize(screenSize);
        return screenSize.x;
    }

    public static String getAppName() {
        return "AcmeMessenger";
    }

    public static int getNavigationBarHeight() {
        int navigationBarHeight = 0;
        Resources resources = ChatApplication.getAppContext().getResources();
        // getIdentifier returns 0 when the framework has no such dimen, and the height then stays
        // 0.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }

    public static String getNetworkType() {
        String networkType = "";
        try {

            // Without a stored application no network can be read, so the result stays empty.
            if (application == null) {
                return networkType;
            }
            ConnectivityManager cm =
                    (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
            android.net.NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
            // Mobile is checked first, so when both networks are connected the result is Mobile;
            // with neither connected it stays empty.
            if (mobile == NetworkInfo.State.CONNECTED) {
                networkType = "Mobile";
            } else if (wifi == NetworkInfo.State.CONNECTED) {
                networkType = "Wifi";
            }
        } catch (Exception e) {
            // Any other failure reports "Wifi".
            networkType = "Wifi";
        }
        return networkType;
    }

    public static int getStatusBarHeight() {
        int result = 0;
        // Same framework dimen lookup as the navigation bar, but made through the stored
        // application.
        int resourceId = application.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = application.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getActionBarHeight() {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        Context context = ChatApplication.getAppContext();
        // resolveAttribute returns false when the theme lacks actionBarSize, leaving 0; otherwise
        // the packed dimension is converted to pixels for the current metrics.
        if (context.getTheme().resolveAttribute(
                android.R.attr.actionBarSize, tv, true))
        {
            actionBarHeight =
                    TypedValue.complexToDimensionPixelSize(tv.data,
                    context.getResources().getDisplayMetrics());
        }

        return actionBarHeight;
    }

    public static void setApplication(Application application) {
        ScreenUtils.application = application;
    }

    /**
     * Logs that a file was asked for without a path, with the stack of the caller that asked; the
     * caller then goes on without a file.
     */
    public static void reportMissingPath() {
        // The exception is only built, not thrown, so the log carries the caller's stack without
        // interrupting it.
        AppLogger.logger.log(Level.WARNING, "file requested without a path", new IllegalArgumentException("missing path"));
    }

}
