/*
 * Gives each lifecycle callback declared here an empty default body. An implementation therefore
 * overrides only the events it cares about and can still be registered as a full
 * Application.ActivityLifecycleCallbacks.
 */
package app.support2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks {
    @Override default void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

    @Override default void onActivityStarted(@NonNull Activity activity) {}

    @Override default void onActivityResumed(@NonNull Activity activity) {}

    @Override default void onActivityPaused(@NonNull Activity activity) {}

    @Override default void onActivityStopped(@NonNull Activity activity) {}

    @Override default void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override default void onActivityDestroyed(@NonNull Activity activity) {}
}
