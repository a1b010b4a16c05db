/*
 * Installs a FeedbackComponent made as a dynamic proxy that records the name of each method called
 * and answers with defaults. It then launches FeedbackActivity, types a whitespace-only message
 * into the form, and calls validateAndSend. After draining the main looper, it expects the
 * snackbar's no-message text and checks that neither onHide nor fetchAuthToken was called after
 * setup.
 */
package com.zoho.vtouch.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A feedback of blanks is refused with the no-message note; nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class EmptyFeedbackTest {
    @Test
    public void blankMessageIsRefused() {
        List<String> calls = new ArrayList<>();
        // A proxy answers every interface method without a hand-written implementation, so each
        // call is recorded.
        FeedbackSettings.init((FeedbackComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {FeedbackComponent.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    Class<?> r = method.getReturnType();
                    // getThemeId returns an AppCompat theme so the activity can inflate; any other
                    // int method returns 0.
                    if (r == int.class) return method.getName().equals("getThemeId") ? R.style.Theme_AppCompat_Light_NoActionBar : 0;
                    // Boolean methods answer false and all others answer null, including object
                    // returns.
                    return r == boolean.class ? Boolean.FALSE : null;
                }), RuntimeEnvironment.getApplication());
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        FeedbackFragment form = (FeedbackFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ((EditText) form.getView().findViewById(R.id.feedback_message)).setText("  \n ");
        // Clearing drops the calls made while the activity was set up, so only calls from the send
        // attempt are checked.
        calls.clear();
        form.validateAndSend();
        // Runs pending main-looper tasks so the snackbar is in the view tree before the lookup.
        ShadowLooper.idleMainLooper();
        TextView note = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please enter your feedback", note.getText().toString());
        // The recorded call list becomes the failure message, showing what was called.
        assertTrue(calls.toString(), !calls.contains("onHide") && !calls.contains("fetchAuthToken"));
    }
}
