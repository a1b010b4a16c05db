/*
 * Single-method callback interface that is passed one boolean, isPlaying, through
 * isPlayingCallback.
 */
package com.zoho.shapes;

public interface MediaCallback {
    public void isPlayingCallback(boolean isPlaying);
}
