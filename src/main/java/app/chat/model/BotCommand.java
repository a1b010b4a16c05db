/*
 * Loads one bot command by its numeric id from the command table when constructed. It fills the
 * name, hint, photo id, suggest flag and click-to-send value, and turns the stored OPTIONS JSON
 * object into a list of key/value CommandOption entries. Any failure is logged, and fields not yet
 * read keep their defaults.
 */
package app.chat.model;

import android.database.Cursor;
import android.util.Log;

import app.account.CliqUser;
import app.attachments.CommandOption;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;

import com.zoho.chat.provider.ChatDbWriter;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public class BotCommand {
    public long id;
    public String photoId, name, hint;
    public ArrayList<CommandOption> options;
    public boolean hasSuggest;
    /**
     * Raw int from the CLICKTOSEND column, returned unchanged by getClickToSend.
     */
    public int clickToSend = 0;
    public CliqUser cliqUser;
    public BotCommand(CliqUser cliqUser, long id) {
        this.id = id;
        Cursor cur = null;
        try {
            // The id is bound as a string for the ID = ? filter. When no row matches, every field
            // except id keeps its default.
            cur = ChatDbWriter.INSTANCE.executeQuery(cliqUser, "command", null, "ID = ?", new String[]{"" + id}, null, null, null, null);

            if(cur.moveToFirst()) {
                photoId = cur.getString(cur.getColumnIndex("PHOTOID"));
                this.name = cur.getString(cur.getColumnIndex("NAME"));
                this.hint = cur.getString(cur.getColumnIndex("HINT"));
                // Only a stored value of 1 counts as true.
                this.hasSuggest = (cur.getInt(cur.getColumnIndex("HASSUGGEST")) == 1 ? true : false);
                this.clickToSend  = cur.getInt(cur.getColumnIndex("CLICKTOSEND"));
                String commandOptions = cur.getString(cur.getColumnIndex("OPTIONS"));
                if(commandOptions != null) {
                    // Each key and value of the parsed object is cast to String. The list is
                    // created lazily, so options stays null both when OPTIONS is null and when it
                    // parses to an empty object. Entry order follows the Hashtable enumeration
                    // rather than the JSON text.
                    Hashtable optionMap = (Hashtable) JsonParser2.parseJsonValue(commandOptions);
                    Enumeration keyset = optionMap.keys();
                    while (keyset.hasMoreElements()) {
                        String k = (String) keyset.nextElement();
                        String v = (String) optionMap.get(k);
                        if(options == null) {
                            options = new ArrayList<>();
                        }
                        options.add(new CommandOption(k, v));
                    }
                }
            }
        }
        catch (Exception e){
            AppLogger.instance.getClass();
            Log.e("BotCommand", "Failed to load command " + id, e);
        }
        finally{
            // The cursor is closed in finally, so it is released whether the read succeeds or
            // throws.
            if(cur != null) {
                cur.close();
            }
        }
    }

    public String getHint() {
        return hint;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CommandOption> getOptions(){
        return options;
    }

    public String getPhotoId() {
        return photoId;
    }

    public boolean hasSuggest() {
        return hasSuggest;
    }

    public int getClickToSend() {
        return clickToSend;
    }

    /**
     * True only when at least one option was parsed, because options is never created empty.
     */
    public boolean hasOptions(){
        return getOptions() != null;
    }
}
