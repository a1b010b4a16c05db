package app.sync3;

import android.content.Context;

import bh.c_2;

import java.util.List;
import java.util.concurrent.Executor;

import jh.f_2;

import n.c1_2;

import pi0.l_2;

import w8.e_2;

public interface WorkManager {
    @c_2(version = 6)
    static void warmUp() {
    }

    @c_2(version = 6)
    @l_2
    List<f_2> getPendingTasks();

    @c1_2(c1_2.a_2.LIBRARY)
    default boolean isCompatible() {
        return false;
    }

    void initialize(@l_2 Context context, @l_2 Executor executor, @l_2 e_2<jh.l_2> consumer);

    void registerCallback(@l_2 e_2<jh.l_2> consumer);
}
