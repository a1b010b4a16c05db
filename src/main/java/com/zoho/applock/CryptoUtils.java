/*
 * encrypt gets or creates the alias's keystore key, lets the cipher pick a fresh IV and prefixes
 * it to the cipher text; decrypt splits that IV off, using the default key when told the text was
 * made with it. Invalidated keys raise KeyInvalidatedException, key or encrypt failures
 * PasscodeException, and decrypt failures DecryptionException.
 */
package com.zoho.applock;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypts the stored passcode with an AES key kept in the Android keystore under the given
 * alias. The result is Base64 of the 12-byte IV followed by the AES/GCM cipher text.
 */
public final class CryptoUtils {

    public static final String KEYSTORE = "AndroidKeyStore";
    public static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /** The alias of the key that text marked ENCRYPTED_WITH_DEF_KEY was encrypted with. */
    public static final String DEFAULT_KEY_ALIAS = "AppLockDefaultKey";
    /**
     * decrypt takes this many leading bytes as the IV, so it must match the IV length encrypt
     * stored.
     */
    public static final int IV_LENGTH = 12;

    private CryptoUtils() {
    }

    public static String encrypt(Context context, String alias, String plainText)
            throws KeyInvalidatedException, PasscodeException {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // No IV is passed: the cipher generates one, which getIV reads back next.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey(alias));
            byte[] iv = cipher.getIV();
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // Example: a 4-byte passcode gives 20 encrypted bytes (text plus 16-byte GCM tag), so
            // out is 32 bytes and 44 Base64 characters.
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            // Set only after doFinal succeeds, so a failed encryption leaves the shared flag as it
            // was.
            LockPrefs.putBooleanPref(LockPrefs.PrefKeys.ENCRYPTED_DEFAULT_KEY_FLAG, false);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (KeyPermanentlyInvalidatedException e) {
            throw new KeyInvalidatedException(e.getMessage());
        } catch (Exception e) {
            throw new PasscodeException(e.getMessage());
        }
    }

    public static String decrypt(Context context, String alias, String cipherText, boolean encryptedWithDefaultKey)
            throws KeyInvalidatedException, DecryptionException, PasscodeException {
        SecretKey key;
        try {
            key = getOrCreateKey(encryptedWithDefaultKey ? DEFAULT_KEY_ALIAS : alias);
        } catch (Exception e) {
            throw new PasscodeException(e.getMessage());
        }
        try {
            byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The spec reads the IV from the first IV_LENGTH bytes of in; the 128-bit tag length
            // must match the one the text was sealed with.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, IV_LENGTH));
            // GCM checks the tag here, so a wrong key or altered text fails, as does input shorter
            // than IV_LENGTH, each as DecryptionException.
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (KeyPermanentlyInvalidatedException e) {
            throw new KeyInvalidatedException(e.getMessage());
        } catch (Exception e) {
            throw new DecryptionException(e.getMessage());
        }
    }

    /**
     * An alias with no key yet gets a new AES key, so decrypting under an unknown alias fails at
     * the tag check rather than at lookup.
     */
    private static SecretKey getOrCreateKey(String alias) throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
        keyStore.load(null);
        if (keyStore.containsAlias(alias)) {
            return (SecretKey) keyStore.getKey(alias, null);
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE);
        keyGenerator.init(new KeyGenParameterSpec.Builder(alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return keyGenerator.generateKey();
    }
}
