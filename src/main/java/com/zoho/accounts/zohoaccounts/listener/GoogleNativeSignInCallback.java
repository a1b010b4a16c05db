package com.zoho.accounts.zohoaccounts.listener;

import com.zoho.accounts.zohoaccounts.IAMTokenCallback;

import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * Callback that is invoked once a login using a <b>Google account</b> has completed.
 * </p>
 */
public abstract class GoogleNativeSignInCallback extends IAMTokenCallback {

    // Whether the native sign-in flow was used.
    public boolean isNativeSignIn;

    // Records whether the native sign-in flow was used.
    public final void setNativeSignIn(boolean nativeSignIn) {
        // Stays false until this is called.
        this.isNativeSignIn = nativeSignIn;
    }

    /**
     * Indicates whether the native sign-in flow was used.
     *
     * @return {@code true} if the native sign-in flow was used,
     * {@code false} otherwise.
     */
    public @Nullable
    final Boolean getNativeSignIn() {
        // The primitive is autoboxed, so the result is never null despite the Boolean type.
        return isNativeSignIn;
    }

}
