/*
 * Consumer that casts each received object to QuirkSettings and hands it to QuirkManager.init,
 * which rebuilds the global quirk set.
 */
package camera.quirks;

import androidx.camera.core.impl.QuirkSettings;

import util.Consumer;

    public final class QuirkConsumer implements Consumer {

        public QuirkConsumer() {}

        @Override
        public final void accept(Object obj) {
            QuirkManager.init((QuirkSettings) obj);
        }

        public QuirkConsumer(int i) {}
    }
