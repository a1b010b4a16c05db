package app.exceptions;

import ge0.t2_2;

import kotlin.coroutines.Continuation;

public interface AnrListener {

    @pi0.m_2
    Object recordAnr(@pi0.l_2 Thread thread, @pi0.l_2 Throwable anr, @pi0.l_2 Continuation<? super t2_2> continuation);
}
