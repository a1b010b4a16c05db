package gj;

import android.graphics.Bitmap;

import ej.i_2;

import kotlin.coroutines.Continuation;

import pi0.l_2;
import pi0.m_2;

/**
 * Bitmap step that has a string key and a suspending transform.
 */
public interface c_2 {

    /**
     * Returns a string for this transform; it must not be null.
     */
    @l_2
    String a();

    /**
     * Suspends and returns the new bitmap, or a suspension marker.
     */
    @m_2
    Object b(@l_2 Bitmap bitmap, @l_2 i_2 contractNodeWrapper, @l_2 Continuation<? super Bitmap> $completion);
}
