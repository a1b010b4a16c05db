/*
 * Registers five groups of crypto configuration in a fixed order, once automatically when the
 * class loads and again on each call to initialize or registerAll.
 */
package crypto.config;

import formats.FormatConfig;

import java.security.GeneralSecurityException;

import keysets.KeysetConfig;

import primitives.PrimitiveConfig;

import protocols.ProtocolConfig;

import template.ConfigTemplate;

import wrappers.WrapperConfig;

public final class CryptoConfig {

    @Deprecated
    public static final ConfigTemplate primaryTemplate = ConfigTemplate.defaultTemplate();
    @Deprecated
    public static final ConfigTemplate secondaryTemplate = ConfigTemplate.defaultTemplate();
    @Deprecated public static final ConfigTemplate tertiaryTemplate = ConfigTemplate.defaultTemplate();

    static {
        // A registration failure becomes ExceptionInInitializerError, after which the JVM rejects
        // each later use of this class.
        try {
            registerAll();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Deprecated
    public static void initialize() throws GeneralSecurityException {
        registerAll();
    }

    /**
     * Stops at the first group that throws, leaving the groups before it registered.
     */
    public static void registerAll() throws GeneralSecurityException {
        KeysetConfig.register();
        PrimitiveConfig.register();
        WrapperConfig.register();
        ProtocolConfig.register();
        FormatConfig.register();
    }


}
