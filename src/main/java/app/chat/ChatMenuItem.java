/*
 * Describes one entry in a chat menu and turns a tap into a callback event. The constructor stores
 * the chat, user, icon and callback. setChatInfo adds the title, photo and one-to-one flag, which
 * only type 15 reads, so it must run before performAction for that type.
 */
package app.chat;

import android.graphics.drawable.Drawable;

import app.account.CliqUser;
import callbacks.ActionCallback;
import app.chat.sync.ChatUtils;

public class ChatMenuItem {
    public static final int TYPE_PRIMARY =0;
    public static final int TYPE_SECONDARY =1;
    public Drawable icon;
    public String title,chid;
    public  int type;
    public ActionCallback callback;
    public String userId,displayName;
    public boolean isOneToOneChat=false;
    public CliqUser cliqUser;
    /**
     * Compared with 1 in performAction: that value makes audio and video actions pass the user id
     * and display name instead of the chat id.
     */
    public int launchActivityType;

    public ChatMenuItem(CliqUser cliqUser,String chid, String title, Drawable icon, int type, String userId, String displayName, ActionCallback callback,int launchActivityType){
        this.cliqUser=cliqUser;
        this.chid = chid;
        this.title = title;
        this.icon=icon;
        this.type = type;
        this.userId=userId;
        this.displayName=displayName;
        this.callback = callback;
        this.launchActivityType=launchActivityType;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String photoId;
    public String chatTitle;

    // Forwards the action for this item's type to the callback;
    // launch type 1 passes the user instead of the chat for calls.
    public void performAction(){
        // With no callback every type does nothing, even types 13 and 14, which never use the
        // callback.
        if(callback==null)
            return;

       // Dispatch is by exact type value; values with no branch, such as 0, do nothing.
       if(type == 3){
           if (launchActivityType == 1) {
               callback.onAction("onAudio", userId, displayName);
               return;
           }
            callback.onAction("onAudio", chid);
       }else if(type==4){
           if (launchActivityType == 1) {
               callback.onAction("onVideo", userId, displayName);
               return;
           }
           callback.onAction("onVideo", chid);
       }else if(type==5){
            callback.onAction("onMute", chid);
       }else if(type==2){
           callback.onAction("onPinChange", chid);
       }else if(type==11){
           callback.onAction("onInfo", userId);
       }else if(type==7){
           callback.onAction("onActions", chid);
       }else if(type==9){
           callback.onAction("onDelete", chid);
       }else if(type==1){
           callback.onAction("onSendDraft", chid);
       }else if(type==6){
           callback.onAction("onSubscribe", chid);
       }else if(type==8){
           callback.onAction("onClearDraft", chid, true);
       }else if(type==10){
           callback.onAction("onMarkAsRead", chid);
       }else if(type==13||type==14){
           // Types 13 and 14 skip the callback and hand the chat id straight to ChatUtils.
           ChatUtils.handleMenuAction(cliqUser, chid);
       }else if(type==12){
           callback.onAction("onResend",chid);
       }else if(type==15){
            // The one-to-one flag is sent as the text true or false; title and photo are null here
            // if setChatInfo never ran.
            callback.onAction("onAddShortcut",chid,chatTitle,photoId,Boolean.toString(isOneToOneChat));
       }
    }

    public void setChatInfo(String name, String photoId, boolean isOneonone) {
        this.chatTitle=name;
        // A null photo id is stored as an empty string, so the shortcut event carries no null
        // photo id once this has run.
        this.photoId=photoId==null?"":photoId;
        this.isOneToOneChat=isOneonone;
    }
}
