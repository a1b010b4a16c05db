package com.zoho.applock;

import org.jetbrains.annotations.Nullable;

/**
 * Checked exception; the int argument of the two-argument constructor is discarded.
 */
public final class PasscodeException extends Exception {

    public PasscodeException(String str, int i2) {
        super(str);
    }

    public PasscodeException(@Nullable String str) {
        super(str);
    }
}
