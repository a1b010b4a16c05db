/*
 * Consumer whose accept casts its argument to QuirkSettings and rebuilds DeviceQuirks; both
 * constructors do nothing.
 */
package app.camera.quirks;

import androidx.camera.core.impl.QuirkSettings;

import w8.Consumer;

public final class QuirkConsumer implements Consumer {
    public QuirkConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        DeviceQuirks.initialize((QuirkSettings) obj);
    }

    public QuirkConsumer(int i) {
    }
}
