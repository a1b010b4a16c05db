/*
 * ClassCastException subclass; the int constructor ignores its argument and passes the message on,
 * like the one-argument constructor.
 */
package app.meta3;

import androidx.annotation.Nullable;

public class CastFailure extends ClassCastException {
    public CastFailure() {
    }

    public CastFailure(@Nullable String message) {
        super(message);
    }

    public CastFailure(String message, int i) {
        super(message);
    }
}
