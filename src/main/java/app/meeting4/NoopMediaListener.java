/*
 * A MediaListener whose onStarted and onStopped both return at once without doing anything; both
 * constructors are empty and it holds no state.
 */
package app.meeting4;

import app.meeting3.MediaListener;

/**
 * NoopMediaListener - MediaListener that ignores both callbacks.
 */
public final class NoopMediaListener implements MediaListener {

    public NoopMediaListener() {}

    @Override
    public final void onStopped() {
    }

    @Override
    public final void onStarted() {
    }

    public NoopMediaListener(int i) {}

}
