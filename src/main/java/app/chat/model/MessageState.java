/*
 * Keeps per-conversation compose state alongside process-wide static caches. The compose state
 * covers the message being replied to or edited, links already seen, transcript and notify flags,
 * and reactions keyed by message uid and then reaction code. The static caches hold link previews,
 * link actions and GIF lists. They are shared by every instance, so clearAll on any one instance
 * empties them for all, while clearLinks and clearReactions touch only this instance. Caching link
 * data also pushes its authentication consent into the user's saved preferences.
 */
package app.chat.model;

import android.text.Spannable;
import android.util.Log;

import app.account.CliqUser;
import app.chat.ImageUrls;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.UserSessionStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;

public  class MessageState{
    public String replyMsgId = null;
    public String editMsgId = null;
    public String replyMsgUid = null;
    public Spannable editMessage;
    public ChatFileRef replyPrivate = null;
    /**
     * Static caches last for the life of the process. urlActionCache is a Hashtable, so a null key
     * or value passed to cacheUrlAction throws.
     */
    public static HashMap<String, Hashtable> urlCache = new HashMap<>();
    public static Hashtable<String,Hashtable> urlActionCache = new Hashtable<>();
    public static HashMap<String, ArrayList<ImageUrls>> gifCache = new HashMap<>();
    public ArrayList<String> linkList = new ArrayList<>();
    /**
     * Maps each message uid to an insertion-ordered map from reaction code to reaction data, so
     * each code appears once per message and keeps the position where it was first added.
     */
    public HashMap<String,LinkedHashMap<String,Hashtable>> reactions = new HashMap<>();
    public boolean transcriptLoading = false;
    public boolean notify = false;

    public static void clearUrlCache(){
        if(urlCache != null){
            urlCache.clear();
        }
    }

    /**
     * A null url or null data is ignored; otherwise the data replaces any cached entry for that
     * url and its consent is then applied.
     */
    public  static void cacheUrlData(CliqUser cliqUser,String url, Hashtable urldata){
        if(url != null && urldata != null){
            urlCache.put(url, urldata);
            applyLinkConsent(cliqUser,urldata);
        }
    }

    public static void cacheUrlAction(String msguid, Hashtable urlcommondynamic){
        urlActionCache.put(msguid,urlcommondynamic);
    }

    public static ArrayList<ImageUrls> getGifs(String orgidWithGif){
        return gifCache.get(orgidWithGif);
    }

    public  static Hashtable getUrlData(String url){
        return urlCache.get(url);
    }

    /**
     * Returns the cached action only while its expires value, compared as epoch milliseconds, is
     * later than now. Expired or missing entries stay in the cache and yield null, and a
     * conversion failure also yields null.
     */
    public static Hashtable getUrlAction(String url){
        try {
            if (url != null) {
                if (urlActionCache != null && urlActionCache.containsKey(url)) {
                    Hashtable urlactiondata = urlActionCache.get(url);
                    if (urlactiondata != null) {
                        if (urlactiondata.containsKey("expires") && ChatHelper.toLong(urlactiondata.get("expires")) > System.currentTimeMillis()) {
                            return urlactiondata;
                        }
                    }

                }
            }
        }catch (Exception e){
            Log.getStackTraceString(e);
        }
        return null;
    }

    /**
     * Writes the link's authentication_consent from linkdetails only while the stored preference
     * is still 0, so a stored non-zero value is never overwritten here. Errors, such as
     * linkdetails not being a Hashtable, are logged and skipped.
     */
    public static void applyLinkConsent(CliqUser cliqUser,Hashtable urldata){
        try {
            if (urldata.containsKey("linkdetails")) {
                Hashtable linkdetails = (Hashtable) urldata.get("linkdetails");
                if (linkdetails.containsKey("authentication_consent")) {
                    int authenticationconsent = ChatHelper.toInteger(linkdetails.get("authentication_consent"));
                    int currentconsent = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getInt("authentication_consent", 0);
                    if (currentconsent == 0) {
                        ChatUtils.saveAuthenticationConsent(cliqUser,authenticationconsent);
                    }
                }
            }
        }catch (Exception e){
            Log.getStackTraceString(e);
        }
    }

    public static void removeUrlData(String url){
        if(urlCache.containsKey(url)){
            urlCache.remove(url);
        }
    }

    public static  void cacheGifs(String orgid,ArrayList<ImageUrls> imageurls){
        if(orgid != null && imageurls != null){
            gifCache.put(orgid,imageurls);
        }
    }

    public void addLink(String link){
        linkList.add(link);
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void setTranscriptLoading(boolean transcriptLoading) {
        this.transcriptLoading = transcriptLoading;
    }

    public void setReplyMsgUid(String replyMsgUid) {
        this.replyMsgUid = replyMsgUid;
    }

    public void setReplyPrivate(ChatFileRef replyPrivate){
        this.replyPrivate = replyPrivate;
    }

    /**
     * Empties the three static caches plus this instance's links and reactions; the reply, edit
     * and flag fields keep their values.
     */
    public void clearAll(){
        gifCache.clear();
        urlCache.clear();
        linkList.clear();
        reactions.clear();
        urlActionCache.clear();
    }

    public void clearLinks(){
        linkList.clear();
    }

    public void setReplyMsgId(String replyMsgId){
        this.replyMsgId = replyMsgId;
    }

    /**
     * Keys the reaction by its ZOMOJI_CODE value, or by an empty string when that is missing. A
     * later reaction with the same code replaces the earlier data but keeps its position.
     */
    public void addReaction(String msguid,Hashtable reactiondata){
        String zomojicode = ChatHelper.toStringOrDefault(reactiondata.get("ZOMOJI_CODE"),"");
        LinkedHashMap<String,Hashtable> msguidreactions = reactions.get(msguid);

        if(msguidreactions == null){
            msguidreactions = new LinkedHashMap<String,Hashtable>();
            msguidreactions.put(zomojicode,reactiondata);
            reactions.put(msguid,msguidreactions);
        }else{
            msguidreactions.put(zomojicode,reactiondata);
        }
    }

    /**
     * Replaces, rather than merges with, any reactions already held for this message. When the
     * list repeats a code, the last entry's data is kept at the first entry's position.
     */
    public void setReactions(String msguid,ArrayList<Hashtable> reactions){
        LinkedHashMap<String,Hashtable> inlinereactions = new LinkedHashMap<String,Hashtable>();
        for(Hashtable reaction:reactions){
            String zomojicode = ChatHelper.toStringOrDefault(reaction.get("ZOMOJI_CODE"),"");
            inlinereactions.put(zomojicode,reaction);
        }
        this.reactions.put(msguid,inlinereactions);
    }

    public void clearReactions(){
        reactions.clear();
    }
    public String getEditMsgId() {
        return editMsgId;
    }

    public Spannable getEditMessage() {
        return editMessage;
    }

    public LinkedHashMap<String,Hashtable> getReactions(String msguid){
        LinkedHashMap<String,Hashtable> linkedreactions = reactions.get(msguid);
        return linkedreactions;
    }

    public HashMap<String,LinkedHashMap<String,Hashtable>> getAllReactions(){
        return reactions;
    }

    public String getReplyMsgUid() {
        return replyMsgUid;
    }

    public ChatFileRef getReplyPrivate(){
        return replyPrivate;
    }

    public String getReplyMsgId(){
        return replyMsgId;
    }

    public boolean isNewLink(String link){
        if(linkList.contains(link)){
            return false;
        }
        return true;
    }

    public boolean isNotify() {
        return notify;
    }

    public boolean isTranscriptLoading() {
        return transcriptLoading;
    }

    /**
     * Removing a message's last reaction leaves an empty inner map, so getReactions then returns
     * an empty map rather than null.
     */
    public void removeReaction(String msguid,String zomojicode){
        LinkedHashMap<String,Hashtable> msgreactions = reactions.get(msguid);
        if(msgreactions != null){
            msgreactions.remove(zomojicode);
        }
    }

    public void removeReactions(String msguid){
        reactions.remove(msguid);
    }

    /**
     * A null id ends editing and also resets notify to false; a non-null id leaves notify
     * unchanged.
     */
    public void setEditMessage(String editMsgId,Spannable msg) {
        this.editMsgId = editMsgId;
        this.editMessage = msg;
        if(editMsgId == null){
            this.notify = false;
        }
    }
}
