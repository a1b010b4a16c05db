package app.db;

import ji.d_2;
import ji.e_2;
import ji.g_2;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface Session extends g_2 {
    void close();

    long execute();

    <R> R transaction(@NotNull Function1<? super e_2, ? extends d_2<R>> function1);
}
