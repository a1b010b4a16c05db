package com.zoho.applock;

import pi0.m_2;

/**
 * Checked exception; the int argument of the two-argument constructor is discarded.
 */
public final class PasscodeException extends Exception {

    public PasscodeException(String str, int i2) {
        super(str);
    }

    public PasscodeException(@m_2 String str) {
        super(str);
    }
}
