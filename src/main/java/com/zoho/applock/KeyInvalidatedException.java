package com.zoho.applock;

/**
 * Thrown when the keystore key that protects the stored passcode was invalidated, for instance
 * after the device's screen lock was removed.
 */
public final class KeyInvalidatedException extends Exception {

    public KeyInvalidatedException(String message) {
        super(message);
    }
}
