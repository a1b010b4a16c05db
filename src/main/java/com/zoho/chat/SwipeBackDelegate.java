/*
 * Lets an AppCompatActivity be dismissed by swiping back from the screen edge. initSwipeLayout
 * clears the window backgrounds, inflates a SwipeBackCliqLayout and registers a listener. On an
 * edge touch, that listener makes the activity translucent so that whatever lies behind it can
 * show through. attachSwipeLayout dereferences swipeLayout, so it must run after initSwipeLayout.
 * Until then, findViewById returns null.
 */
package com.zoho.chat;

import android.app.Activity;
import android.app.ActivityOptions;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.accounts.zohoaccounts.WindowHelper;

import java.lang.reflect.Method;

public class SwipeBackDelegate {

    public AppCompatActivity activity;
    public SwipeBackCliqLayout swipeLayout;

    public SwipeBackDelegate(AppCompatActivity activity) {
        this.activity = activity;
    }

    public View findViewById(int id) {
        return swipeLayout != null ? swipeLayout.findViewById(id) : null;
    }


    public SwipeBackCliqLayout getSwipeLayout() {
        return swipeLayout;
    }

    // Converts the activity to translucent through hidden Activity methods; failures are ignored
    public static void makeActivityTranslucent(final Activity activity) {
        try {
            // The activity's own options are read reflectively so they can be passed back into
            // convertToTranslucent.
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(activity);

            Class<?>[] classes = Activity.class.getDeclaredClasses();
            Class<?> translucentConversionListenerClazz = null;
            // If no nested class matches, the method lookup below fails and the catch ends the
            // call silently.
            for (Class clazz : classes) {
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }
            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
            convertToTranslucent.setAccessible(true);
            // A null listener means no callback fires when the conversion completes.
            convertToTranslucent.invoke(activity, null, options);
        } catch (Throwable t) {
        }
    }

    public void initSwipeLayout() {
        // Both the window and decor backgrounds are cleared so that, once translucent, the content
        // behind the activity is visible while swiping.
        WindowHelper.setBackgroundColor(0,activity.getWindow());
        activity.getWindow().getDecorView().setBackgroundDrawable(null);
        swipeLayout = (SwipeBackCliqLayout) LayoutInflater.from(activity).inflate(
                AppResources.AppLayouts.swipe_back_layout, null);
        swipeLayout.addSwipeListener(new SwipeBackCliqLayout.SwipeListener() {

            @Override
            public void onScrollStateChange(int state, float scrollPercent) {
            }

            @Override
            public void onSwipe() {

            }

            @Override
            public void onEdgeTouch(int edgeFlag) {
                // Conversion happens as soon as an edge is touched, before the drag moves the
                // content.
                makeActivityTranslucent(activity);
            }
        });
    }

    public void attachSwipeLayout() {
        swipeLayout.attachToActivity(activity);
    }

}
