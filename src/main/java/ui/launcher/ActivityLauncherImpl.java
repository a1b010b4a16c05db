/*
 * Adapts a LauncherHolder and a Compose State into an ActivityResultLauncher. launch forwards to
 * the holder, which throws IllegalStateException until its launcher has been set. getContract
 * reads the state on every call, so it returns whatever contract the state holds at that moment.
 * unregister always throws UnsupportedOperationException.
 */
package ui.launcher;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.app.ActivityOptionsCompat;

import kotlin.Deprecated;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ActivityLauncherImpl<I, O> extends ActivityResultLauncher<I> {
    public static final int $stable;

    @NotNull
    public final LauncherHolder<I> holder;

    @NotNull
    public final State<ActivityResultContract<I, O>> resultState;

    static {
        $stable = 8;
    }

    public ActivityLauncherImpl(@NotNull LauncherHolder<I> launcherHolder, @NotNull State<? extends ActivityResultContract<I, O>> contractState) {
        super();
        this.holder = launcherHolder;
        // The cast through raw State only narrows the wildcard type. Generics are erased, so no
        // runtime check happens.
        this.resultState = (State<ActivityResultContract<I, O>>) (State) contractState;
    }

    @Override
    @NotNull
    public ActivityResultContract<I, O> getContract() {
        return this.resultState.getValue();
    }

    @Override
    public void launch(I input, @Nullable ActivityOptionsCompat options) {
        this.holder.launch(input, options);
    }

    /**
     * Registration is automatically handled by [rememberLauncherForActivityResult]
     */
    @Override
    @Deprecated(message = "Registration is automatically handled by rememberLauncherForActivityResult")
    public void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
