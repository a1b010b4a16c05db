/*
 * Shares one launcher reference between the code that creates it and its users; for example,
 * ActivityLauncherImpl forwards its launch calls here. setLauncher accepts null, so the reference
 * can be cleared again, after which launch and unregister throw once more.
 */
package ui.launcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.app.ActivityOptionsCompat;

import org.jetbrains.annotations.Nullable;

/**
 * Holds a reference to a launcher that is only set after this holder is created.
 * Launching or unregistering before the launcher is set fails.
 */
@StabilityInferred(parameters = 0)
public final class LauncherHolder<I> {
    public static final int $stable = 8;
    @Nullable
    public ActivityResultLauncher<I> launcher;

    public LauncherHolder() {}

    @Nullable
    public final ActivityResultLauncher<I> getLauncher() {
        return launcher;
    }

    public final void launch(I input, @Nullable ActivityOptionsCompat activityOptions) {
        // The field is read once into a local, so the null check and the call use the same
        // launcher even if setLauncher runs in between.
        ActivityResultLauncher<I> launcher = this.launcher;
        if (launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        launcher.launch(input, activityOptions);
    }

    public final void setLauncher(@Nullable ActivityResultLauncher<I> launcher) {
        this.launcher = launcher;
    }

    public final void unregister() {
        ActivityResultLauncher<I> launcher = this.launcher;
        if (launcher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        launcher.unregister();
    }

    /**
     * The int argument is ignored; launcher starts null exactly as with the no-argument
     * constructor.
     */
    public LauncherHolder(int marker) {}
}
