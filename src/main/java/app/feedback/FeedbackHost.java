package app.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.feedback3.FeedbackService;
import app.recording3.RecordingViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Supplies the feedback module with app services; every getter except getActivity must return
 * non-null, and getActivity may be null when no screen is in front.
 */
public interface FeedbackHost {

    @NotNull
    RecordingViewModel getAppData();

    @NotNull
    IZADeviceMetaInfo getFeedbackConfig();

    @NotNull
    ShakeFeedbackManager getFeedbackSettings();

    @NotNull
    SharedPreferences getPreferences();

    @NotNull
    FeedbackService getNetworkClient();

    /**
     * Not named getContext: the feedback module is a ZennonixModule, whose context property already
     * has that JVM getter.
     */
    @NotNull
    Context getAppContext();

    @Nullable
    Activity getActivity();

}
