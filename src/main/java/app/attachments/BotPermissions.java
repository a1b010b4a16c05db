/*
 * Reads a bot's PERMISSION bit flags from the local "bot" table and tests single bits of them.
 */
package app.attachments;

import android.database.Cursor;

import app.account.CliqUser;

import app.chatsdk.AppLogger;

import com.zoho.chat.provider.ChatDbWriter;

public class BotPermissions {
    /**
     * Returns 0 when no row matches botId or the query fails, so both flag checks then report
     * false.
     */
    public static int getBotPermission(CliqUser user,String botId){
        Cursor c = null;
        int permission=0;
        try {
            c = ChatDbWriter.INSTANCE.executeQuery(user,"bot", null, "ID = ?",new String[] {botId}, null, null, null, null);
            if (c.moveToNext()) {
                permission =  c.getInt(c.getColumnIndex("PERMISSION"));
            }
        } catch (Exception e) {
            AppLogger.instance.handleException(e);
        }finally {
            if (c != null) c.close();
        }
        return permission;
    }

    public static boolean hasBotFlagTwo(CliqUser user,String botId) {
        // Tests bit value 2: a permission of 3 gives true here and in hasBotFlagOne, while 2 gives
        // true here and false there.
        return ((getBotPermission(user,botId) & 2) > 0);
    }
    public static boolean hasBotFlagOne(CliqUser user,String botId) {
        return ((getBotPermission(user,botId) & 1) > 0);
    }
}
