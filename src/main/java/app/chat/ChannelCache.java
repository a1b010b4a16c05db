/*
 * Keeps two process-wide tables keyed by channel id, one of name entries and one of cached
 * description messages, behind static put, get, has, remove and clear helpers. Hashtable
 * synchronizes each call but rejects null keys and values, so a null id or entry throws
 * NullPointerException.
 */
package app.chat;

import java.util.Hashtable;
import java.util.logging.Level;

import app.account.CachedMessage;
import app.account.ChannelNameEntry;
import app.chatsdk.AppLogger;

public class ChannelCache {
    public static Hashtable<String, ChannelNameEntry> channelNames = new Hashtable<>();
    public static Hashtable<String, CachedMessage> channelDescriptions = new Hashtable<>();

    /**
     * Empties both tables, and a failure is logged instead of thrown.
     */
    public static void clearAll() {
        try {
            channelNames.clear();
            channelDescriptions.clear();
        } catch (Exception e) {
            AppLogger.logger.log(Level.WARNING, e.getMessage(), e);
        }
    }

    public static void putName(String chid, ChannelNameEntry name){
        channelNames.put(chid, name);
    }

    public static void putDescription(String chid, CachedMessage desc) {
        channelDescriptions.put(chid, desc);
    }

    public static void removeName(String chid) {
        channelNames.remove(chid);
    }

    public static void removeDescription(String chid) {
        channelDescriptions.remove(chid);
    }


    /**
     * True only when an entry is stored under the id.
     */
    public static boolean hasName(String chid) {
        return channelNames.get(chid) != null;
    }

    public static boolean hasDescription(String chid) {
        return channelDescriptions.get(chid) != null;
    }

    public static ChannelNameEntry getName(String chid) {
        return channelNames.get(chid);
    }


    public static CachedMessage getDescription(String chid) {
        return channelDescriptions.get(chid);
    }

}
