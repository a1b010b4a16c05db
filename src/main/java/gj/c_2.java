/*
 * Declares a String-returning a and a suspending b that takes a Bitmap and a coil Size.
 */
package gj;

import android.graphics.Bitmap;

import coil.size.Size;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface c_2 {

    @NotNull
    String a();

    /**
     * Per Kotlin suspend convention, the Object return is either the finished Bitmap or a
     * suspension marker, with the Bitmap delivered later through the Continuation.
     */
    @Nullable
    Object b(@NotNull Bitmap bitmap, @NotNull Size size, @NotNull Continuation<? super Bitmap> $completion);
}
