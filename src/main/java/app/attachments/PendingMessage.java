/*
 * Carries one outgoing message waiting to be sent: ids, text, the attachment's file path, comment
 * and audio flag, plus a meta value from which reply details are read. getReplyPreview and
 * getReplyInfo accept meta as a JSON string, a Hashtable or a HashMap, normalise it to a map and
 * look inside its opr_replydetails entry. The interrupted flag can be set while an upload runs,
 * and AttachmentUploader checks it between chunks.
 */
package app.attachments;

import android.util.Log;

import app.chat.model.ChatFileRef;

import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;

import app.route.JsonParser2;

import java.util.HashMap;
import java.util.Hashtable;

public class PendingMessage {
    /**
     * Only formId has an explicit null. The other strings also start null until a constructor
     * assigns them, and formId is set later through setFormId.
     */
    public String parentId, chatId, messageId, mode, message, filePath, comment, formId = null;
    public long time;
    public Object meta;
    public boolean interrupted = false;
    public boolean audio, userResend;

    public String getParentId() {
        return parentId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getComment(){
        return comment;
    }

    public String getFilePath(){
        return filePath;
    }

    public boolean isAudio() {
        return audio;
    }

    public String getMode(){
        return mode;
    }

    public String getMessage(){
        return message;
    }

    public String getFormId() {
        return formId;
    }

    public void setInterrupted(boolean interrupted) {
        this.interrupted = interrupted;
    }

    public long getTime(){
        return this.time;
    }

    public boolean isInterrupted() {
        return interrupted;
    }

    public boolean isUserResend() {
        return userResend;
    }

    /**
     * Same as the other constructor, with audio fixed to false.
     */
    public PendingMessage(String parentId, String chatId, String messageId, String mode, String message, String filePath, String comment, long time, Object meta, boolean userResend) {
        this.parentId = parentId;
        this.chatId = chatId;
        this.messageId = messageId;
        this.mode = mode;
        this.message = message;
        this.filePath = filePath;
        this.comment = comment;
        this.time = time;
        this.audio = false;
        this.meta= meta;
        this.userResend = userResend;
    }

    public PendingMessage(String parentId, String chatId, String messageId, String mode, String message, String filePath, String comment, long time, boolean isAudio, Object meta, boolean userResend) {
        this.parentId = parentId;
        this.chatId = chatId;
        this.messageId = messageId;
        this.mode = mode;
        this.message = message;
        this.filePath = filePath;
        this.comment = comment;
        this.time = time;
        this.audio = isAudio;
        this.meta= meta;
        this.userResend = userResend;
    }

    /**
     * Returns a preview formatted from the sender and msgtime of the reply details. Returns null
     * when meta is null, the entry or either key is missing, or parsing or a cast fails.
     */
    public String getReplyPreview(){
        try {
            Object meta= this.meta;
            if(meta!=null){
                HashMap<String,Object> msgObj= null;
                // A String meta is parsed as JSON, and a Hashtable is turned into JSON text and
                // parsed back so the result is a HashMap. A HashMap is used as it is, and any
                // other type leaves msgObj null.
                if(meta instanceof String){
                    msgObj= (HashMap<String,Object>) JsonParser2.parseJsonMap((String) meta);
                }

                if(this.meta instanceof Hashtable){
                    msgObj=(HashMap<String,Object>) JsonParser2.parseJsonMap(JsonParser2.toJsonString(this.meta));
                }else if(this.meta instanceof HashMap){
                    msgObj=(HashMap<String,Object>) this.meta;
                }
                if(msgObj!=null && !msgObj.isEmpty()){
                    HashMap<String, Object> replyObj= (HashMap<String,Object>) msgObj.get("opr_replydetails");
                    if(replyObj!=null && replyObj.containsKey("sender") && replyObj.containsKey("msgtime")){
                        String sender= (String)replyObj.get("sender");
                        String chtime= (String)replyObj.get("msgtime");
                        return ChatUtils.formatReplyPreview(sender, chtime);
                    }
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return null;
    }

    /**
     * Builds a ChatFileRef when the reply details hold both chid and msguid. chat_title and
     * msgtime are read through ChatHelper.toStringOrDefault with an empty-string default. A meta
     * with no opr_replydetails entry ends in the catch, so null is returned then as well.
     */
    public ChatFileRef getReplyInfo() {
        try {
            Object meta= this.meta;
            if(meta!=null){
                HashMap<String,Object> msgObj= null;
                if(meta instanceof String){
                    msgObj= (HashMap<String,Object>) JsonParser2.parseJsonMap((String) meta);
                }

                if(this.meta instanceof Hashtable){
                    msgObj=(HashMap<String,Object>) JsonParser2.parseJsonMap(JsonParser2.toJsonString(this.meta));
                }else if(this.meta instanceof HashMap){
                    msgObj=(HashMap<String,Object>) this.meta;
                }
                if(msgObj!=null && !msgObj.isEmpty()){
                    HashMap<String, Object> replyObj= (HashMap<String,Object>) msgObj.get("opr_replydetails");
                    if(replyObj.containsKey("chid") && replyObj.containsKey("msguid")){
                        String chid= ChatHelper.toStringOrDefault(replyObj.get("chid"), "");
                        String msguid= ChatHelper.toStringOrDefault(replyObj.get("msguid"), "");
                        String chatTitle= ChatHelper.toStringOrDefault(replyObj.get("chat_title"), "");
                        String msgTime= ChatHelper.toStringOrDefault(replyObj.get("msgtime"), "");
                        return new ChatFileRef(chid, msguid, chatTitle, msgTime);
                    }
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return null;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }
}
