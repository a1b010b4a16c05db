package app.chat.sync;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.route.JsonParser2;

/**
 * Helpers of the chat: sizes in the display's pixels, toasts, links and the PrimeTime switches.
 */
public class ChatUtils {

    // ---- used by the message formatter and its spans ----

    private static DisplayMetrics getDisplayMetrics() {
        return ChatApplication.getAppContext().getResources().getDisplayMetrics();
    }

    /** dp to whole pixels, rounded to the nearest. */
    public static int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics()));
    }

    /** sp to whole pixels (the user's font scale included), rounded to the nearest. */
    public static int spToPx(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics()));
    }

    /** A toast's text gets the chat's regular typeface, where the toast has a view of its own. */
    public static void adjustToast(Toast toast) {
        View view = toast.getView();
        if (view != null) {
            TextView message = view.findViewById(android.R.id.message);
            if (message != null) {
                message.setTypeface(FontProvider.getTypeface("Roboto-Regular"));
            }
        }
    }

    /** Opens the link in the app that handles it (the browser for web links). */
    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Whether the user's organization lets them join PrimeTime sessions: the "primetime" module of
     * the stored module config. As with the other modules, a missing or unreadable config allows it.
     */
    public static boolean isPrimeTimeAllowed(CliqUser cliqUser) {
        boolean allowed = true;
        try {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig", null);
            Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
            Hashtable primetimetable = (Hashtable) configtable.get("primetime");
            String status = (String) primetimetable.get("status");
            allowed = status.equalsIgnoreCase("enabled");
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return allowed;
    }

    /**
     * The app's own switch for PrimeTime, ALLOW_PRIMETIME_MODULE in the chat's conf.properties
     * asset, read like the other module switches (ConfigFlags): on unless the file says otherwise.
     */
    public static boolean isPrimeTimeEnabled() {
        try {
            Properties properties = new Properties();
            AssetManager assetManager = ChatApplication.getAppContext().getAssets();
            try (InputStream inputStream = assetManager.open("conf.properties")) {
                properties.load(inputStream);
            }
            String res = properties.getProperty("ALLOW_PRIMETIME_MODULE");
            if (res != null) {
                return res.equalsIgnoreCase("true");
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return true;
    }

    // ---- end of the message formatter's helpers ----
}
