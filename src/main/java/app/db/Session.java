package app.db;

import ji.d_2;
import ji.e_2;
import ji.g_2;

import kotlin.jvm.functions.Function1;

import pi0.l_2;

public interface Session extends g_2 {
    void close();

    long execute();

    <R> R transaction(@l_2 Function1<? super e_2, ? extends d_2<R>> function1);
}
