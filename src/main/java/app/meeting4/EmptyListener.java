/*
 * Implements MediaListener with callbacks that do nothing; the int constructor ignores its
 * argument.
 */
package app.meeting4;

import app.meeting3.MediaListener;

public final class EmptyListener implements MediaListener {
    public EmptyListener() {
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onStopped() {
    }

    public EmptyListener(int i) {
    }
}
