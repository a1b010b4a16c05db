/*
 * Static entry points: isAvailable forwards CryptoSupport.isSupported, and initAead runs
 * CryptoSetup.init, passing on any GeneralSecurityException.
 */
package crypto.config;

import java.security.GeneralSecurityException;

import setup.CryptoSetup;

import support.CryptoSupport;

public final class CryptoCheck {

    public static boolean isAvailable() {
        return CryptoSupport.isSupported();
    }

    public static void initAead() throws GeneralSecurityException {
        CryptoSetup.init();
    }

}
