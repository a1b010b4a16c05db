/*
 * Turns the current row of a database cursor into a loosely typed HashMap for user, chat and
 * message rows. Each method reads only the row the cursor already points at and never moves it.
 * Columns read without a getColumnIndex check must be present in the cursor's projection. Columns
 * that are checked get a default, a fallback lookup or are left out. Message rows can also pull a
 * revision and a server time out of their JSON metadata. Chat rows can fetch a photo id through
 * ChatUtils when the photo column is absent.
 */
package app.chat.attach;

import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import app.account.CliqUser;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chatapi.ChatRequests;
import app.route.JsonParser2;
import com.zoho.chat.provider.ChatContract;

public class ChatCursorMapper {
    /**
     * Copies eleven user columns with no presence or null checks, so a null column value is stored
     * as a null entry under its key.
     */
    public static HashMap userFromCursor(final Cursor cursor) {
        HashMap result = new HashMap();
        result.put("ZUID", cursor.getString(cursor.getColumnIndex("ZUID")));
        result.put("DNAME", cursor.getString(cursor.getColumnIndex("DNAME")));
        result.put("ZOID", cursor.getString(cursor.getColumnIndex("ZOID")));
        result.put("ROLE", cursor.getInt(cursor.getColumnIndex("ROLE")));
        result.put("cstype", cursor.getInt(cursor.getColumnIndex("cstype")));
        result.put("cscode", cursor.getInt(cursor.getColumnIndex("cscode")));
        result.put("listdesc1", cursor.getString(cursor.getColumnIndex("listdesc1")));
        result.put("listdesc2", cursor.getString(cursor.getColumnIndex("listdesc2")));
        result.put("EMAIL", cursor.getString(cursor.getColumnIndex("EMAIL")));
        result.put("UNAME", cursor.getString(cursor.getColumnIndex("UNAME")));
        result.put("INVITEDUSER", cursor.getString(cursor.getColumnIndex("INVITEDUSER")));
        return result;
    }

    /**
     * Builds a chat map from its core columns, then adds optional columns with defaults, a photo
     * id chosen by chat type, and a guest flag only when that column exists.
     */
    public static HashMap chatFromCursor(final CliqUser cliqUser, final Cursor cursor) {
        HashMap objectRequest = new HashMap();
        String chatID = cursor.getString(cursor.getColumnIndex("CHATID"));
        objectRequest.put("CHATID", chatID);
        objectRequest.put("TITLE", cursor.getString(cursor.getColumnIndex("TITLE")));
        String activeparticpants = cursor.getString(cursor.getColumnIndex("ACTIVEPARTICIPANTS"));
        // ACTIVEPARTICIPANTS is omitted rather than stored as null, so callers can test for the
        // key.
        if (activeparticpants != null) {
            objectRequest.put("ACTIVEPARTICIPANTS", activeparticpants);
        }
        objectRequest.put("UNREAD", cursor.getInt(cursor.getColumnIndex("UNREAD")));
        objectRequest.put("ISTYPING", cursor.getString(cursor.getColumnIndex("ISTYPING")));
        objectRequest.put("MUTEINTERVAL", cursor.getLong(cursor.getColumnIndex("MUTEINTERVAL")));
        int type = cursor.getInt(cursor.getColumnIndex("CTYPE"));
        objectRequest.put("CTYPE", type);
        objectRequest.put("TYPE", cursor.getInt(cursor.getColumnIndex("TYPE")));
        objectRequest.put("ACTPARTSENDERID", cursor.getString(cursor.getColumnIndex("ACTPARTSENDERID")));
        objectRequest.put("PARTICIPANTSCOUNT", cursor.getInt(cursor.getColumnIndex("PARTICIPANTSCOUNT")));
        objectRequest.put("LMSGINFO", cursor.getString(cursor.getColumnIndex("LMSGINFO")));
        objectRequest.put("DELETED", cursor.getInt(cursor.getColumnIndex("DELETED")));
        objectRequest.put("ISPRIVATE", cursor.getInt(cursor.getColumnIndex("ISPRIVATE")));
        objectRequest.put("LMTIME", cursor.getLong(cursor.getColumnIndex("LMTIME")));
        objectRequest.put("DRAFT", cursor.getString(cursor.getColumnIndex("DRAFT")));
        // Columns that some queries do not select fall back to -1 (SCIDLIST to a null entry). For
        // example, a cursor without failurecount yields failurecount = -1 instead of failing.
        objectRequest.put("failurecount", cursor.getColumnIndex("failurecount") != -1 ? cursor.getInt(cursor.getColumnIndex("failurecount")) : -1);
        objectRequest.put("SCIDCOUNT", cursor.getColumnIndex("SCIDCOUNT") != -1 ? cursor.getInt(cursor.getColumnIndex("SCIDCOUNT")) : -1);
        objectRequest.put("OPEN", cursor.getColumnIndex("OPEN") != -1 ? cursor.getInt(cursor.getColumnIndex("OPEN")) : -1);
        objectRequest.put("channeltype", cursor.getColumnIndex("channeltype") != -1 ? cursor.getInt(cursor.getColumnIndex("channeltype")) : -1);
        objectRequest.put("SCIDLIST", cursor.getColumnIndex("SCIDLIST") != -1 ? cursor.getString(cursor.getColumnIndex("SCIDLIST")) : null);

        String imageid = null;
        // For a channel, the photo id comes from channelphotoid when the cursor has that column,
        // otherwise from a ChatUtils lookup keyed by user and chat id.
        ChatRequests.ChatType chatType = ChatRequests.ChatType.CHANNEL;
        if (type == chatType.getNumericType() && cursor.getColumnIndex("channelphotoid") != -1) {
            imageid = cursor.getString(cursor.getColumnIndex("channelphotoid"));
        } else if (type == chatType.getNumericType()) {
            imageid = ChatUtils.getChannelPhotoId(cliqUser, chatID);
        }

        // The same column-or-lookup choice is repeated for bots using botphotoid. When CTYPE
        // matches neither type, imageid stays null and no photoid key is written.
        chatType = chatType.BOT;
        if (type == chatType.getNumericType() && cursor.getColumnIndex("botphotoid") != -1) {
            imageid = cursor.getString(cursor.getColumnIndex("botphotoid"));
        } else if (type == chatType.getNumericType()) {
            imageid = ChatUtils.getBotPhotoId(cliqUser, chatID);
        }

        if (imageid != null) {
            objectRequest.put("photoid", imageid);
        }
        objectRequest.put("IS_CUSTOM_GROUP", cursor.getInt(cursor.getColumnIndex("IS_CUSTOM_GROUP")));

        // ISGUESTCHAT is added only when selected; unlike the -1 defaults above, the key is simply
        // absent otherwise.
        if (cursor.getColumnIndex("ISGUESTCHAT") != -1) {
            objectRequest.put("ISGUESTCHAT", cursor.getInt(cursor.getColumnIndex("ISGUESTCHAT")));
        }
        return objectRequest;
    }

    /**
     * Uses view type 1, which skips TITLE, RECEIVER and the edit-history columns.
     */
    public static HashMap messageFromCursor(final CliqUser cliqUser, final Cursor cursor) {
        return messageFromCursorWithType(cliqUser, cursor, 1);
    }

    /**
     * Builds a message map whose columns depend on viewtype. Type 4 reads EDITTIME, MSG and
     * METAEDIT instead of META. Type 3 adds RECEIVER. Types other than 1 and 4 add TITLE. Most
     * string columns are skipped when null rather than stored as null.
     */
    public static HashMap messageFromCursorWithType(final CliqUser cliqUser, final Cursor cursor, final int viewtype) {
        HashMap objectRequest = new HashMap();
        String dname = cursor.getString(cursor.getColumnIndex("DNAME"));
        if (dname != null) {
            objectRequest.put("DNAME", dname);
        }
        long stime = cursor.getLong(cursor.getColumnIndex("STIME"));
        objectRequest.put("STIME", stime);
        // LMTIME is optional here and is added only when the cursor selects it.
        int index = cursor.getColumnIndex("LMTIME");
        if (index != -1) objectRequest.put("LMTIME", cursor.getLong(index));
        if (viewtype == 4)
            objectRequest.put("EDITTIME", cursor.getLong(cursor.getColumnIndex("EDITTIME")));

        String zuid = cursor.getString(cursor.getColumnIndex("ZUID"));
        if (zuid != null) {
            objectRequest.put("ZUID", zuid);
        }
        objectRequest.put("TYPE", cursor.getInt(cursor.getColumnIndex("TYPE")));
        objectRequest.put("MODIFIED", cursor.getInt(cursor.getColumnIndex("MODIFIED")));
        String message = cursor.getString(cursor.getColumnIndex("MESSAGE"));
        if (message != null) {
            objectRequest.put("MESSAGE", message);
        }
        if (viewtype == 4) {
            String msg = cursor.getString(cursor.getColumnIndex("MSG"));
            if (msg != null) objectRequest.put("MSG", msg);
        }
        final int status = cursor.getInt(cursor.getColumnIndex("STATUS"));
        objectRequest.put("STATUS", status);
        objectRequest.put("_id", cursor.getInt(cursor.getColumnIndex("_id")));
        objectRequest.put("VISIBILITY", cursor.getInt(cursor.getColumnIndex("VISIBILITY")));
        // The starting revision is 0 for a DELIVERED message unless viewtype is 2 or 3; otherwise
        // it is the REVISION column. A revision in the metadata below replaces either value. For
        // example, a DELIVERED row in view 1 with REVISION 5 starts at 0.
        int reversion = status == ChatContract.SendStatus.DELIVERED.value() && (viewtype != 3 && viewtype != 2) ? 0 : cursor.getInt(cursor.getColumnIndex("REVISION"));
        String meta = null;
        if (viewtype == 4)
            meta = cursor.getString(cursor.getColumnIndex("METAEDIT"));
        else
            meta = cursor.getString(cursor.getColumnIndex("META"));

        // The raw metadata string is stored before parsing, so it stays in the map even if parsing
        // throws.
        if (meta != null) {
            objectRequest.put("META", meta);
            try {
                Object metaData = JsonParser2.parseJsonValue(meta);

                Hashtable metadata = null;
                // Metadata may be a JSON array of entries; only the last entry is used. There it
                // supplies navigation_servertime, stored as a string, and any revision.
                if (metaData != null && metaData instanceof ArrayList && !((ArrayList) metaData).isEmpty()) {
                    ArrayList allMetaData = (ArrayList) metaData;
                    Object metadataitem = allMetaData.get(allMetaData.size() - 1);
                    if (metadataitem != null && metadataitem instanceof Hashtable) {
                        metadata = (Hashtable) metadataitem;

                        Hashtable metachek = (Hashtable) metadataitem;
                        if (metachek.containsKey("navigation_servertime")) {
                            objectRequest.put("navigation_servertime", String.valueOf(metachek.get("navigation_servertime")));

                        }
                    }
                } else if (metaData != null && metaData instanceof Hashtable) {
                    metadata = (Hashtable) metaData;
                }

                if (metadata != null && metadata.containsKey("revision")) {
                    reversion = ChatHelper.toInteger(metadata.get("revision"));
                }
            } catch (Exception e) {
                Log.e("ChatCursorMapper", Log.getStackTraceString(e));
            }
        }

        if (viewtype == 3) {
            String receiver = cursor.getString(cursor.getColumnIndex("RECEIVER"));
            if (receiver != null) {
                objectRequest.put("RECEIVER", receiver);
            }
        }
        if (viewtype != 1 && viewtype != 4) {
            String title = cursor.getString(cursor.getColumnIndex("TITLE"));
            if (title != null) {
                objectRequest.put("TITLE", title);
            }
        }

        String filepath = cursor.getString(cursor.getColumnIndex("FILEPATH"));
        if (filepath != null) {
            objectRequest.put("FILEPATH", filepath);
        }

        String cid = cursor.getString(cursor.getColumnIndex("CHATID"));
        if (cid != null) {
            objectRequest.put("CHATID", cid);
        }

        String msgid = cursor.getString(cursor.getColumnIndex("MSGID"));
        if (msgid != null) {
            objectRequest.put("MSGID", msgid);
        }

        String msguid = cursor.getString(cursor.getColumnIndex("MSGUID"));
        if (msguid != null) {
            objectRequest.put("MSGUID", msguid);
        }

        final int istemp = cursor.getInt(cursor.getColumnIndex("ISTEMP"));
        // ISTEMP is read for every row but stored only when the row has a chat id.
        if (cid != null) {
            objectRequest.put("ISTEMP", istemp);
        }

        // REVISION is written after metadata parsing so it holds the final value, which may come
        // from the metadata.
        objectRequest.put("REVISION", reversion);

        // With a STAR column, a null value adds no key. Without the column, the star is looked up
        // by the message's send time as a string, and a missing result becomes an empty string, so
        // STAR is then always present.
        final int colstar = cursor.getColumnIndex("STAR");
        if (colstar != -1) {
            final String star = cursor.getString(colstar);
            if (star != null) {
                objectRequest.put("STAR", star);
            }
        } else {
            final String star = ChatHelper.toStringOrDefault(ChatUtils.getStarType(cliqUser, ChatHelper.toStringOrDefault(stime, "")), "");
            if (star != null) {
                objectRequest.put("STAR", star);
            }
        }

        // TRANSLATE and IS_READ are added only when the cursor selects them.
        final int acoltran = cursor.getColumnIndex("TRANSLATE");
        if (acoltran != -1) {
            objectRequest.put("TRANSLATE", cursor.getString(acoltran));
        }

        final int isRead = cursor.getColumnIndex("IS_READ");
        if (isRead != -1) {
            objectRequest.put("IS_READ", cursor.getInt(isRead));
        }

        return objectRequest;
    }
}
