/*
 * Status events made of an IdleStatus marker and an ActiveStatus that holds one IdleStatus,
 * returned by getTarget. Neither type defines equals, so two instances compare by identity.
 */
package app.events;

import androidx.annotation.NonNull;

import androidx.compose.runtime.internal.StabilityInferred;

public interface Status2 extends Event {

    @StabilityInferred(parameters = 1)
    final class IdleStatus implements Status2 {
        public static final int VERSION = 0;

        public IdleStatus() {}

        // The int argument is not used.
        public IdleStatus(int i) {}
    }

    @StabilityInferred(parameters = 1)
    final class ActiveStatus implements Status2 {
        public static final int VERSION = 0;
        @NonNull public final IdleStatus target;
        public ActiveStatus(@NonNull IdleStatus target) {
            this.target = target;
        }
        @NonNull public final IdleStatus getTarget() {
            return this.target;
        }
    }

}
