package com.zoho.accounts.zohoaccounts.mics;

import pi0.l_2;

/**
 * Both button callbacks receive the QR token id. close receives no arguments.
 */
public interface ButtonCallback {

    /**
     * Invoked when the user clicks the positive (confirm) button.
     */
    void onPositiveButton(@l_2 String qrTokenId);

    /**
     * Invoked when the user clicks the negative (cancel/decline) button.
     */
    void onNegativeButton(@l_2 String qrTokenId);

    /**
     * Invoked when the view is closed.
     */
    void close();
}
