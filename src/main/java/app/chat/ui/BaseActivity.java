/*
 * Base activity for chat screens. It applies the current session's theme before creation and again
 * on every start. When the system night mode differs from the mode recorded in the session's
 * meeting preferences, it clears the session's attachment file cache. It converts the window to
 * translucent whenever a swipe-back edge touch begins. Screenshot blocking follows a per-session
 * restriction: FLAG_SECURE is set on resume while the restriction is on, and cleared on pause
 * while it is off. Subclasses must implement setSwipeBackEnabled.
 */
package app.chat.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.zoho.chat.R;
import com.zoho.chat.SwipeBackCliqLayout;

import java.lang.reflect.Method;

import app.account.SwipeBackActivity;

import app.chat.sync.AppRestrictions;
import app.chat.sync.ChatUtils;
import o00.AttachmentStorage;
import app.chat.sync.UserSessionStore;

public abstract class BaseActivity extends SwipeBackActivity {

    /**
     * Both constructors pass 0 to the superclass, and the second one ignores its int argument.
     */
    public BaseActivity() {
        super(0);
    }

    public BaseActivity(int i) {
        super(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public abstract void setSwipeBackEnabled(boolean enable);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so that it is in place before any views are
        // created.
        ChatUtils.applyTheme(UserSessionStore.getCurrentSession(), this);
        super.onCreate(savedInstanceState);
        // Everything below needs a current session. Without one, no cache check runs, no swipe
        // listener is added and the navigation bar color is left alone.
        if(UserSessionStore.getCurrentSession()!=null){
            SharedPreferences cliqmeetprefs = UserSessionStore.getMeetingPrefsCurrent(UserSessionStore.getCurrentSession().getId());
            SharedPreferences pref = cliqmeetprefs;
            boolean shouldClearCache = false;
            if(pref!=null) {
                // The check runs only when the stored nmtype is 3, which is also the default when
                // the key is missing.
                if (pref.getInt("nmtype", 3) == 3) {
                    // Only the UI_MODE_NIGHT bits of the configuration are kept, so the value can
                    // be compared directly with the stored flags.
                    int currentNightMode = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
                    int nightModeFlags = pref.getInt("nightmodeflags", -1);
                    // A stored value of -1 means no mode has been recorded yet, so the first run
                    // never clears the cache.
                    if (nightModeFlags != -1) {
                        if(nightModeFlags!=currentNightMode){
                            shouldClearCache = true;
                        }
                    }
                    if(shouldClearCache){
                        try {
                            // A clearing failure is caught so that onCreate goes on and still
                            // records the current mode below.
                            AttachmentStorage.INSTANCE.fileCache.clear(UserSessionStore.getCurrentSession());
                        }catch(Exception e){Log.getStackTraceString(e);}
                    }
                    // The current mode is written on every run so the next creation compares
                    // against it, and commit writes it synchronously.
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("nightmodeflags", currentNightMode);
                    editor.commit();
                }
            }
            // Only onEdgeTouch does anything, converting this activity to translucent as soon as a
            // swipe starts from the edge.
            getSwipeLayout().addSwipeListener(new SwipeBackCliqLayout.SwipeListener() {
                @Override
                public void onScrollOverThreshold() {
                }

                @Override
                public void onScrollStateChange(int state, float scrollPercent) {
                }

                @Override
                public void onEdgeTouch(int edgeFlag) {
                    BaseActivity.makeTranslucent(BaseActivity.this);
                }
            });
            getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    // Converts the activity to translucent through hidden Activity methods; failures are ignored.
    static public void makeTranslucent(Activity activity) {
        try {
            // Activity's hidden methods are looked up by name, and any lookup or invocation
            // failure is swallowed by the catch below, which leaves the activity as it was.
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(activity);

            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            for (Class<?> clazz : classes) {
                // The listener parameter type is found by matching simple names among Activity's
                // nested classes, and if several match, the last one wins.
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            // The call passes a null listener together with the options obtained above.
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable t) {

        }
    }

    @Override
    public void onPause() {
        // The secure flag is cleared on pause only while the screenshot restriction is off, and
        // set again on resume while it is on.
        if (!AppRestrictions.isRestrictionEnabled(UserSessionStore.getCurrentSession(),getString(R.string.restrict_screenshots)))
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onPause();
    }

    @Override
    public void onResume() {
        if (AppRestrictions.isRestrictionEnabled(UserSessionStore.getCurrentSession(),getString(R.string.restrict_screenshots)))
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The theme is applied again each time the activity becomes visible.
        ChatUtils.applyTheme(UserSessionStore.getCurrentSession(),this);
    }
}
