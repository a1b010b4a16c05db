/*
 * Defers reading the media controller's state: each invoke calls getMediaState again, so the value
 * comes from call time, not construction time.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class WaitingValueSupplier implements Function0 {
    public final MediaController mediaController;

    public WaitingValueSupplier(MediaController mediaController) {
        this.mediaController = mediaController;
    }

    @Override
    public final Object invoke() {
        return this.mediaController.getMediaState();
    }
}
