/*
 * Checked throwable with no message or cause; both constructors ignore any input and call
 * Throwable's no-argument constructor.
 */
package meeting.schedule;

import compose.runtime.support.StabilityInferred;

    @StabilityInferred(parameters = 0)
    public final class ScheduleException extends Throwable {
        public static final int STABLE_VERSION = 8;

        public ScheduleException() {
        }

        public ScheduleException(int i) {
        }
    }
