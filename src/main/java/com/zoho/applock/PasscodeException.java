/*
 * Checked exception that carries only a message; the two-argument constructor ignores its int.
 */
package com.zoho.applock;

import org.jetbrains.annotations.Nullable;

public final class PasscodeException extends Exception {

    public PasscodeException(String message, int i2) {
        super(message);
    }

    public PasscodeException(@Nullable String message) {
        super(message);
    }
}
