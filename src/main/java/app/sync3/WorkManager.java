package app.sync3;

import android.content.Context;

import bh.c_2;

import java.util.List;
import java.util.concurrent.Executor;

import jh.f_2;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;

import w8.e_2;

public interface WorkManager {
    @c_2(version = 6)
    static void warmUp() {
    }

    @c_2(version = 6)
    @NotNull
    List<f_2> getPendingTasks();

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    default boolean isCompatible() {
        return false;
    }

    void initialize(@NotNull Context context, @NotNull Executor executor, @NotNull e_2<jh.l_2> consumer);

    void registerCallback(@NotNull e_2<jh.l_2> consumer);
}
