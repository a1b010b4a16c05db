package app.chat.model;

import android.database.Cursor;
import android.util.Log;

import app.account.CliqUser;
import app.attachments.AttachmentDownloader;
import app.chat.attach.ImagePreviewPanel;
import app.chat.sync.ChatHelper;
import o00.AttachmentStorage;
import app.route.JsonParser2;

import chat.adapters.MetaReader;

import com.zoho.chat.provider.ChatContract;

import java.io.File;
import java.util.Hashtable;

/**
 * One media item of a chat; type is 1 for a file attachment and 2 for a cached link preview, as
 * built by fromCursor.
 */
public class ChatAttachment {

    public int type;

    public String id;

    public String msgUid;

    public String fileName;

    public String cachedFileName;

    public String fileUrl;

    public String comment;

    public String sender;

    public String senderName;

    public int starType;

    public long time;

    public int status;

    public boolean gif;

    public boolean encrypted;

    public Hashtable meta;


    /**
     * Builds an unencrypted attachment with an empty file URL.
     */
    public ChatAttachment(boolean isgif, int type, String pkid, String filename, String cachedfilename, String comment, int startype, String sender, String sendername, long time, int status, Hashtable meta, String msgUid) {
        this.gif = isgif;
        this.type = type;
        this.id = pkid;
        this.msgUid=msgUid;
        this.fileName = filename;
        this.cachedFileName = cachedfilename;
        this.comment = comment;
        this.status = status;
        this.starType = startype;
        this.sender = sender;
        this.senderName = sendername;
        this.time = time;
        this.meta = meta;
        this.encrypted = false;
        this.fileUrl = "";
    }

    public ChatAttachment(boolean isgif, int type, String pkid, String filename, String cachedfilename, String comment, int startype, String sender, String sendername, long time, int status, Hashtable meta, String msgUid, boolean isEncrypted, String fileUrl) {
        this.gif = isgif;
        this.type = type;
        this.id = pkid;
        this.msgUid=msgUid;
        this.fileName = filename;
        this.cachedFileName = cachedfilename;
        this.comment = comment;
        this.status = status;
        this.starType = startype;
        this.sender = sender;
        this.senderName = sendername;
        this.time = time;
        this.meta = meta;
        this.encrypted = isEncrypted;
        this.fileUrl = fileUrl;
    }

    public String getCachedFileName() {
        return cachedFileName;
    }

    public String getComment() {
        return comment;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public Hashtable getMeta() {
        return meta;
    }

    public String getMsgUid() {
        return msgUid;
    }

    public String getId() {
        return id;
    }

    public String getSender() {
        return sender;
    }

    public String getSenderName() {
        return senderName;
    }

    public int getStarType() {
        return starType;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public boolean isGif() {
        return gif;
    }

    public void setSenderName(String sendername) {
        this.senderName = sendername;
    }

    public void setStarType(int startype) {
        this.starType = startype;
    }

    /**
     * Reads one message row and returns an attachment only when its file is present on disk;
     * returns null otherwise, including when MESSAGE is not a JSON object and META is null.
     */
    public static ChatAttachment fromCursor(CliqUser cliqUser, Cursor cur, String chid) {
        String pkid = cur.getString(cur.getColumnIndex("_id"));
        String msg = cur.getString(cur.getColumnIndex("MESSAGE"));
        String msgUid = cur.getString(cur.getColumnIndex("MSGUID"));
        String meta = cur.getString(cur.getColumnIndex("META"));
        int status = cur.getInt(cur.getColumnIndex("STATUS"));
        long time = cur.getLong(cur.getColumnIndex("STIME"));
        String senderId = cur.getString(cur.getColumnIndex("ZUID"));
        String senderName = cur.getString(cur.getColumnIndex("DNAME"));
        int starType = cur.getInt(cur.getColumnIndex("STAR"));
        Hashtable metaTable = null;
        // META may be null or not a JSON object, leaving metaTable null.
        if(meta!=null){
            Object metaJsonObj = JsonParser2.parseJsonValue(meta);
            if(metaJsonObj instanceof Hashtable){
                metaTable = (Hashtable) metaJsonObj;
            }


        }

        Object msgJsonObj = JsonParser2.parseJsonValue(msg);
        if (msgJsonObj instanceof Hashtable) {
            Hashtable json = (Hashtable) msgJsonObj;

            String fileName = (String) json.get("fName");
            String fileUrl = ChatHelper.toStringOrDefault(json.get("url"), "");
            String cacheName = AttachmentStorage.INSTANCE.getStoredFileName(fileUrl, fileName);

            // For delivered messages the local cache name replaces the remote URL, so fileUrl
            // becomes a local path from here on.
            if (status == ChatContract.SendStatus.DELIVERED.value()) {
                fileUrl = cacheName;
            }

            Hashtable dimens = (Hashtable) json.get("dim");
            int size = MetaReader.getIntMeta(dimens, "size");

            Object commentObj = json.get("comment");

            // Undelivered messages are still being sent, so fileUrl is treated as a direct local
            // file path rather than a cache entry.
            File fileCache = AttachmentStorage.INSTANCE.fileCache.getAttachmentFile(cliqUser, chid, fileUrl);
            if(status != ChatContract.SendStatus.DELIVERED.value()){
                fileCache = new File(fileUrl);
            }

            // The file must be at least the declared size, so a partly downloaded file (for
            // example 2000 of 5000 bytes) is not shown.
            if (fileCache!=null && fileCache.exists() && fileCache.length() >= size) {

                return new ChatAttachment(ImagePreviewPanel.isGifFile(fileCache), 1,
                        pkid, fileName, fileUrl, commentObj!=null?String.valueOf(commentObj):null,
                        starType, senderId, senderName, time, status, metaTable, msgUid);
            }

        }else{
            // Any parse or cast failure here, such as META lacking linkdetails, is swallowed and
            // the method returns null.
            try {
                if(meta!=null) {
                    Object metaJsonObj1 = JsonParser2.parseJsonValue(meta);
                    Hashtable json = (Hashtable) metaJsonObj1;
                    json = (Hashtable) json.get("linkdetails");
                    String fileUrl = "";

                    // A redirected URL takes precedence over the original, since the cache is
                    // keyed by whichever one is chosen.
                    if(json.containsKey("redirected_url")){
                        fileUrl = ChatHelper.toStringOrDefault(json.get("redirected_url"), "");
                    }else {
                        fileUrl = ChatHelper.toStringOrDefault(json.get("url"), "");
                    }

                    String cacheName = AttachmentDownloader.getInstance().toCacheName(fileUrl);

                    File fileCache = AttachmentDownloader.getInstance().getCacheFile(cliqUser, cacheName, true, false);

                    if (fileCache!=null && fileCache.exists() && fileCache.length()>0) {

                        // Link previews are reported as delivered whatever the row status is.
                        return new ChatAttachment(ImagePreviewPanel.isGifFile(fileCache), 2,
                                pkid, cacheName, fileCache.getAbsolutePath(), null, starType, senderId, senderName, time, ChatContract.SendStatus.DELIVERED.value(),
                                metaTable, msgUid);
                    }

                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }

        return null;
    }
}
