/*
 * Reads and writes the SDK's private SharedPreferences file. putSecureString and getSecureString
 * seal values with AES-GCM under one keystore key, which getOrCreateKey makes on first use and
 * reuses after that. Plain writes go through apply, so they are queued and the caller does not
 * wait for the disk. The two secure methods must agree on layout: the writer puts the cipher's IV
 * in front of the cipher text, and the reader takes the first 12 bytes as that IV.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * The sign-in SDK's preferences ("iamoauthlib"). Secure strings are stored encrypted with an AES
 * key kept in the Android keystore (Base64 of the 12-byte IV followed by the AES/GCM cipher text).
 */
public final class PreferenceHelper {
    public static final String PREFS_NAME = "iamoauthlib";
    public static final String SECURE_KEY_ALIAS = "iamoauthlib_secure_prefs";

    private PreferenceHelper() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, null);
    }

    public static void setString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }

    /**
     * Throws on any keystore or cipher failure instead of storing anything; a null value throws a
     * NullPointerException at getBytes.
     */
    public static void putSecureString(Context context, String key, String value) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey());
        // Each init produces a fresh IV, so it has to be stored with the cipher text for
        // decryption to work.
        byte[] iv = cipher.getIV();
        // GCM appends a 16-byte tag: a 5-byte UTF-8 value gives 21 bytes here, so out is 12 + 21 =
        // 33 bytes.
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        setString(context, key, Base64.encodeToString(out, Base64.NO_WRAP));
    }

    /** Null when nothing is stored under the key or it cannot be decrypted. */
    public static String getSecureString(Context context, String key) {
        String stored = getString(context, key);
        if (stored == null) {
            return null;
        }
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A 128-bit tag length matches what putSecureString wrote. A changed value or a
            // different key makes doFinal throw, and the catch then returns null.
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.logException(e);
            return null;
        }
    }

    /**
     * The key stays in the keystore once it is made, so all later calls share it, and losing it
     * leaves every stored secure string unreadable.
     */
    private static SecretKey getOrCreateKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore must be loaded before it can be queried, and it takes no stream or
        // password.
        keyStore.load(null);
        if (keyStore.containsAlias(SECURE_KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(SECURE_KEY_ALIAS, null);
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // The key allows only GCM with no padding, which matches the transformation used by both
        // secure methods.
        keyGenerator.init(new KeyGenParameterSpec.Builder(SECURE_KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return keyGenerator.generateKey();
    }
}
