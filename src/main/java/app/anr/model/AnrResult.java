/*
 * Result value carrying a Status2, a message and a timestamp, created through the abstract
 * Builder. builder() returns the concrete AnrResultImpl.Builder, and toBuilder() gives back a
 * Builder from an existing result.
 */
package app.anr.model;

import n.o0_2;
import n.q0_2;

@et.c_2
public abstract class AnrResult {
    public enum Status2 {
        OK,
        BAD_CONFIG,
        AUTH_ERROR,
    }

    public AnrResult() {
    }

    public AnrResult(int ignored) {
    }

    @o0_2
    public static Builder builder() {
        app.anr.model.AnrResultImpl.Builder builder = new app.anr.model.AnrResultImpl.Builder(0);
        // The timestamp is preset to 0, so a result built without setTimestamp still has a defined
        // value.
        builder.timestamp = 0L;
        return builder;
    }

    @q0_2
    public abstract Status2 getStatus();

    @q0_2
    public abstract String getMessage();

    @o0_2
    public abstract long getTimestamp();

    @o0_2
    public abstract Builder toBuilder();

    @et.c_2.a_2
    public static abstract class Builder {
        public Builder() {
        }

        public Builder(int ignored) {
        }

        @o0_2
        public abstract Builder setStatus(@o0_2 Status2 status);

        @o0_2
        public abstract Builder setMessage(@o0_2 String message);

        @o0_2
        public abstract Builder setTimestamp(long timestamp);

        @o0_2
        public abstract AnrResult build();
    }
}
