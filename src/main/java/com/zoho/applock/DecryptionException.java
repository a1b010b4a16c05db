package com.zoho.applock;

/**
 * Thrown when a stored value cannot be decrypted with its key.
 */
public final class DecryptionException extends Exception {

    public DecryptionException(String message) {
        super(message);
    }
}
