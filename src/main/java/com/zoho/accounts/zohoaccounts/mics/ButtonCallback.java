package com.zoho.accounts.zohoaccounts.mics;

import org.jetbrains.annotations.NotNull;

/**
 * Both button callbacks receive the QR token id. close receives no arguments.
 */
public interface ButtonCallback {

    /**
     * Invoked when the user clicks the positive (confirm) button.
     */
    void onPositiveButton(@NotNull String qrTokenId);

    /**
     * Invoked when the user clicks the negative (cancel/decline) button.
     */
    void onNegativeButton(@NotNull String qrTokenId);

    /**
     * Invoked when the view is closed.
     */
    void close();
}
