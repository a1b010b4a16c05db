/*
 * Static feature switches read from the bundled asset "conf.properties". Each accessor reopens and
 * reparses the file on every call, with no caching, and looks up a single key. A present value
 * yields true only when it equals "true" ignoring case, so any other text yields false. When the
 * key is absent, the file is missing or reading fails, a fixed default applies: true for every
 * switch except isPasscodeEnforced, which defaults to false.
 */
package app.chat.sync;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

import app.account.ChatApplication;

public class ConfigFlags {

    /**
     * Reads ALLOW_BOT_MODULE; for example, "TRUE" gives true, "no" gives false, and an absent key
     * gives true.
     */
    public static boolean isBotModuleAllowed(){
        try {
            Properties properties = new Properties();
            AssetManager assetManager = ChatApplication.getAppContext().getAssets();
            try (InputStream inputStream = assetManager.open("conf.properties")) {
                properties.load(inputStream);
            }
            String res = properties.getProperty("ALLOW_BOT_MODULE");
            if(res != null){
                return res.equalsIgnoreCase("true");
            }
        } catch (Exception e) {
            // The stack-trace string is built but not logged or returned, so a read failure falls
            // through silently to the default.
            Log.getStackTraceString(e);
        }
        return true;
    }

    /**
     * Reads ENFORCE_PASSCODE; this is the only switch whose fallback is false, so enforcement is
     * off unless the file explicitly enables it.
     */
    public static boolean isPasscodeEnforced(){
        try {
            Properties properties = new Properties();
            AssetManager assetManager = ChatApplication.getAppContext().getAssets();
            try (InputStream inputStream = assetManager.open("conf.properties")) {
                properties.load(inputStream);
            }
            String res = properties.getProperty("ENFORCE_PASSCODE");
            if(res != null){
                return res.equalsIgnoreCase("true");
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return false;
    }
    
    /**
     * Reads ALLOW_PIN_MODULE, with a fallback of true.
     */
    public static boolean isPinModuleAllowed(){
        try {
            Properties properties = new Properties();
            AssetManager assetManager = ChatApplication.getAppContext().getAssets();
            try (InputStream inputStream = assetManager.open("conf.properties")) {
                properties.load(inputStream);
            }
            String res = properties.getProperty("ALLOW_PIN_MODULE");
            if(res != null){
                return res.equalsIgnoreCase("true");
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return true;
    }

    /**
     * Reads ALLOW_ACCOUNT_CREATION, with a fallback of true.
     */
    public static boolean isAccountCreationAllowed(){
        try {
            Properties properties = new Properties();
            AssetManager assetManager = ChatApplication.getAppContext().getAssets();
            try (InputStream inputStream = assetManager.open("conf.properties")) {
                properties.load(inputStream);
            }
            String res = properties.getProperty("ALLOW_ACCOUNT_CREATION");
            if(res != null){
                return res.equalsIgnoreCase("true");
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return true;
    }

    /**
     * Reads ALLOW_CHANNEL_MODULE, with a fallback of true.
     */
    public static boolean isChannelModuleAllowed(){
        try {
            Properties properties = new Properties();
            AssetManager assetManager = ChatApplication.getAppContext().getAssets();
            try (InputStream inputStream = assetManager.open("conf.properties")) {
                properties.load(inputStream);
            }
            String res = properties.getProperty("ALLOW_CHANNEL_MODULE");
            if(res != null){
                return res.equalsIgnoreCase("true");
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return true;
    }

    /**
     * Reads ALLOW_CHANNEL_CREATION, with a fallback of true.
     */
    public static boolean isChannelCreationAllowed(){
        try {
            Properties properties = new Properties();
            AssetManager assetManager = ChatApplication.getAppContext().getAssets();
            try (InputStream inputStream = assetManager.open("conf.properties")) {
                properties.load(inputStream);
            }
            String res = properties.getProperty("ALLOW_CHANNEL_CREATION");
            if(res != null){
                return res.equalsIgnoreCase("true");
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return true;
    }

    /**
     * Reads ALLOW_DOWNLOAD_OR_SAVE, with a fallback of true.
     */
    public static boolean isDownloadOrSaveAllowed(){
        try {
            Properties properties = new Properties();
            AssetManager assetManager = ChatApplication.getAppContext().getAssets();
            try (InputStream inputStream = assetManager.open("conf.properties")) {
                properties.load(inputStream);
            }
            String res = properties.getProperty("ALLOW_DOWNLOAD_OR_SAVE");
            if(res != null){
                return res.equalsIgnoreCase("true");
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return true;
    }
}
