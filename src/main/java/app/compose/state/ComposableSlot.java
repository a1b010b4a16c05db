package app.compose.state;

import androidx.compose.runtime.Composer;

import compose.annotation.Composable;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Contract for a slot-based composer that can compose and remove content.
 */
public interface ComposableSlot {
    void remove(@NonNull Object key);

    /**
     * The nullable composer and the int flags are the extra parameters the Compose compiler passes
     * to every composable function.
     */
    @Composable
    void compose(
            @NonNull Object key,
            @NonNull Function2<? super Composer, ? super Integer, Unit> content,
            @Nullable androidx.compose.runtime.Composer composer,
            int flags);
}
