/*
 * Static helpers around the per-user "command" table and related settings. saveCommand flattens a
 * parsed command map into columns, serialising nested extension, teams and options back to JSON,
 * and passes them to ChatDbWriter along with whether the ID already has a row. The lookup methods
 * read one column of that table and fall back to 0 or null when nothing matches or the query
 * fails; canInvoke and canConfigure test bits of the stored permission. The remaining helpers work
 * in memory: chat-type checks, option filtering and lookup, suggestion-map conversion, and
 * building a default image URL from stored base configuration.
 */
package app.attachments;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import app.account.CliqUser;
import app.account.ChatApplication;
import app.chat.model.ShareCard;
import app.chat.sync.ChatHelper;
import app.chat.sync.UserSessionStore;
import app.chatapi.ChatRequests;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;

import com.zoho.chat.provider.ChatDbWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

public class CommandRepository {


    /**
     * A null allowedtypes means no restriction and returns true. Otherwise it must parse to a JSON
     * list of strings, and each entry is tested against ctype; the first match returns true, while
     * no match, an empty list or any exception returns false.
     */
    public static boolean isAllowedChatType(String chid, int ctype, String allowedtypes){
        if (allowedtypes != null) {
            try {
                ArrayList<String> allowed = (ArrayList<String>) JsonParser2.parseJsonValue(allowedtypes);
                for (String string : allowed) {
                    if (string.equalsIgnoreCase("chat") && ctype ==  ChatRequests.ChatType.CHAT.getNumericType()) {
                        return true;
                    }
                    else if (string.equalsIgnoreCase("channel") && ctype == ChatRequests.ChatType.CHANNEL.getNumericType()) {
                        return true;
                    }
                    else if (ctype == ChatRequests.ChatType.BOT.getNumericType()) {
                        // For bots, the second '-'-separated part of chid is examined: "x-b1-y"
                        // gives "b1", which matches the entry "taz", and an entry "bot" matches
                        // any bot. A chid without '-' throws here and ends in false.
                        String zuid = chid.split("-")[1];
                        if(zuid != null && zuid.equalsIgnoreCase("b1") && string.equalsIgnoreCase("taz")){
                            return  true;
                        }
                        else if(string.equalsIgnoreCase("bot") && zuid != null){
                            return  true;
                        }
                    }
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
                return false;
            }
        }
        else{
            return  true;
        }
        return false;
    }

    /**
     * Matches NAME with SQL LIKE, so '%' and '_' in name act as wildcards. The first row's ID is
     * used; 0 means no match or a failed query.
     */
    public static long getCommandIdByName(CliqUser cliqUser,String name)
    {
        Cursor externalCursor = null;
        long id = 0;
        try {
            String query = "NAME like ?";
            externalCursor = ChatDbWriter.INSTANCE.executeQuery(cliqUser, "command", null, query, new String[]{name}, null, null, null, null);
            if (externalCursor.moveToNext()) {
                id = externalCursor.getLong(externalCursor.getColumnIndex("ID"));
            }
        }
        catch (Exception e)
        {
            AppLogger.instance.log(e);
        }
        finally {
            if (externalCursor != null) {
                externalCursor.close();
            }
        }
        return id;
    }
    /**
     * Returns the stored PERMISSION bit mask, or 0 when the ID has no row or the query fails;
     * canInvoke and canConfigure read 0 as no rights.
     */
    public static int getCommandPermission(CliqUser cliqUser,String commandid)
    {
        Cursor externalCursor = null;
        int permission = 0;
        try {
          externalCursor = ChatDbWriter.INSTANCE.executeQuery(cliqUser,"command",null,"ID = ?",new String[]{commandid},null,null,null,null);
            if(externalCursor.moveToNext())
                permission = externalCursor.getInt(externalCursor.getColumnIndex("PERMISSION"));

        }
        catch (Exception e)
        {
            AppLogger.instance.log(e);
        }
        finally {
            if(externalCursor != null)
                externalCursor.close();
        }
        return permission;
    }
    /**
     * Returns null when the row is missing, the query fails or the column is null.
     */
    public static String getCommandPhotoId(CliqUser cliqUser,String commandid)
    {
        Cursor externalCursor = null;
        String permission = null;
        try {
            externalCursor = ChatDbWriter.INSTANCE.executeQuery(cliqUser,"command",null,"ID = ?",new String[]{commandid},null,null,null,null);
            if(externalCursor.moveToNext())
                permission = externalCursor.getString(externalCursor.getColumnIndex("PHOTOID"));

        }
        catch (Exception e)
        {
            AppLogger.instance.log(e);
        }
        finally {
            if(externalCursor != null)
                externalCursor.close();
        }
        return permission;
    }
    /**
     * Keeps the options whose id contains q as a case-sensitive substring and that are not already
     * in selection, in their original order. For ids a1, a2 and b1 with a2 selected and q "a", the
     * result is [a1]; an empty q keeps every unselected option.
     */
    public static ArrayList<CommandOption> filterOptions(ArrayList<CommandOption> options,ArrayList<CommandOption> selection,String q)
    {
        ArrayList<CommandOption> filtered = new ArrayList<>();
        ArrayList<String> selectedIds = new ArrayList<>();
        for(CommandOption selected : selection)
        {
            selectedIds.add(selected.getId());
        }

        for(CommandOption item : options)
        {
            String id = item.getId();
            if(id.contains(q) && !selectedIds.contains(id))
            {
                filtered.add(item);
            }
        }

        return filtered;
    }
    /**
     * Linear scan that returns the first option with an equal id, or null; id must not be null.
     */
    public static CommandOption findOption(ArrayList<CommandOption> data,String id)
    {
        for(CommandOption d : data)
        {
            if(id.equals(d.getId()))
                return d;
        }
        return null;
    }

    /**
     * Reads the baseconfig JSON from the user's stored preferences and appends the per-command
     * path to defaultimages.baseurl: base "B" and id 42 give
     * "B/officechat/images/default/c42.png". A missing baseurl yields just the path, while a
     * missing baseconfig key or any parse or lookup failure returns null.
     */
    public static String getDefaultImageUrl(CliqUser cliqUser,String commandid)
    {
        try{
            SharedPreferences preferences = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getZuid());
            if(preferences.contains("baseconfig"))
            {
                Hashtable baseconfig = (Hashtable) JsonParser2.parseJsonValue(preferences.getString("baseconfig",null));
                Hashtable defaultimages = (Hashtable) baseconfig.get("defaultimages");
                String baseUrl = ChatHelper.toStringOrDefault(defaultimages.get("baseurl"),"");
                return baseUrl+String.format("/officechat/images/default/c%1$s.png",commandid);
            }
        }
        catch (Exception e)
        {
            AppLogger.instance.log(e);
        }
        return null;
    }
    /**
     * Converts each card with toMap, keeping order; null or empty input gives an empty list, never
     * null.
     */
    public static ArrayList<HashMap> toSuggestionMaps(ArrayList<ShareCard> suggestions) {
        ArrayList<HashMap> suggList = new ArrayList<>();
        if (suggestions != null && !suggestions.isEmpty()) {
            for (int i = 0; i < suggestions.size(); i++) {
                suggList.add(suggestions.get(i).toMap());
            }
        }

        return suggList;
    }
    public static void saveCommand(CliqUser cliqUser,Hashtable data)
    {
        Cursor externalCursor = null;

        try{


            String id = ChatHelper.toStringOrDefault(data.get("id"), "");
            String name = ChatHelper.toStringOrDefault(data.get("name"), "");
            String hint = ChatHelper.toStringOrDefault(data.get("hint"), "");
            // photo_id, level, type and allowed_chat_types stay null when their key is absent;
            // otherwise they take ChatHelper.toStringOrDefault's result with an empty-string
            // default.
            String photoId = null;
            if (data.containsKey("photo_id")) {
                photoId = ChatHelper.toStringOrDefault(data.get("photo_id"), "");
            }
            String creatorId = null;
            String creatorName = null;
            // The creator id comes from the nested creator map, but creator_name is read from the
            // top level, and only when creator is present.
            if (data.containsKey("creator")) {
                Hashtable creator = (Hashtable) data.get("creator");
                creatorId = (String) creator.get("id");
                creatorName = (String) data.get("creator_name");
            }
            int permission = ChatHelper.toInteger(data.get("permission"));
            // Nested values are serialised back to JSON strings so that each fits a single column.
            Object extData = data.get("extension");
            String extension = null;
            if (extData != null) {
                extension = JsonParser2.toJsonString(extData);
            }
            String teams = null;
            ArrayList<String> teamsData = (ArrayList<String>) data.get("teams");
            if (teamsData != null) {
                teams = JsonParser2.toJsonString(teamsData);
            }
            String level = null;
            if (data.containsKey("level")) {
                level = ChatHelper.toStringOrDefault(data.get("level"), "");
            }
            String options = null;
            Hashtable optionsData = (Hashtable) data.get("options");
            if (optionsData != null) {
                options = JsonParser2.toJsonString(optionsData);
            }
            boolean hasSuggestions = ChatHelper.toBoolean(data.get("has_suggestions"));
            int maximgsugg = 0;
            if (data.containsKey("max_suggestions")) {
                maximgsugg = ChatHelper.toInteger(data.get("max_suggestions"));
            }
            String ctype = null;
            if (data.containsKey("type")) {
                ctype = ChatHelper.toStringOrDefault(data.get("type"), "");
            }
            String allowedchattypes = null;
            if (data.containsKey("allowed_chat_types")) {
                allowedchattypes = ChatHelper.toStringOrDefault(data.get("allowed_chat_types"), "");
            }
            // Existence is checked by ID before writing so that insertCommand is told whether a
            // row already exists; the cursor stays open until finally.
            boolean isExists = false;
            externalCursor = ChatDbWriter.INSTANCE.executeQuery(cliqUser,"command",null,"ID = ?",new String[]{id},null,null,null,null);
            if(externalCursor.moveToNext())
            {
                isExists = true;
            }
            ChatDbWriter.INSTANCE.insertCommand(cliqUser, ChatApplication.getAppContext().getContentResolver(), id, name, ctype, creatorId, hint, creatorName,teams,level,options,isExists,photoId,hasSuggestions,maximgsugg,allowedchattypes,permission,extension);

        }
        catch (Exception e)
        {
            AppLogger.instance.log(e);
        }
        finally {
            if(externalCursor != null)
                externalCursor.close();
        }
    }
    /**
     * Each element must be a Hashtable. The cast happens outside saveCommand's try, so any other
     * element throws ClassCastException and stops the remaining saves; failures inside saveCommand
     * are only logged, and the loop continues.
     */
    public static void saveCommands(CliqUser cliqUser, ArrayList commands)
    {
        if (commands != null && commands.size() != 0) {
            for (int i = 0; i < commands.size(); i++) {
                saveCommand(cliqUser,(Hashtable) commands.get(i));
            }
        }
    }
    /**
     * Bit 0 (value 1) grants invoke: permission 3 gives true and 2 gives false.
     */
    public static boolean canInvoke(CliqUser cliqUser,String commandid)
    {
        int permission = getCommandPermission(cliqUser,commandid);
        int invoke = permission&1;
        return invoke > 0;
    }
    /**
     * Bit 1 (value 2) grants configure: permission 2 or 3 gives true and 1 gives false.
     */
    public static boolean canConfigure(CliqUser cliqUser,String commandid)
    {
        int permission = getCommandPermission(cliqUser,commandid);
        int invoke = permission&2;
        return invoke > 0;
    }
}
