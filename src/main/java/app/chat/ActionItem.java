/*
 * Holds one actionable entry: a title, icon and integer type set at construction, plus an app
 * action and a details table filled in later through setters. All fields are public, so callers
 * can also read or replace them directly.
 */
package app.chat;

import android.graphics.drawable.Drawable;

import java.util.Hashtable;

public class ActionItem
{
    public Drawable icon;
    public String title;
    public int type;
    public app.chat.AppInfo action;
    /**
     * Starts as an empty table rather than null.
     */
    public Hashtable appDetails = new Hashtable();


    public ActionItem(String title, Drawable icon, int type) {
        this.title = title;
        this.icon = icon;
        this.type = type;
    }
    public Hashtable getAppDetails(){
    return this.appDetails;
}
    public Drawable getIcon() { return icon; }
    public app.chat.AppInfo getAction() { return action; }

    public String getTitle() { return title; }
    public int getType(){return type;}


    public void setAppDetails(Hashtable appdetails){
        this.appDetails = appdetails;
    }

    public void setAction(app.chat.AppInfo msg_action) {
        this.action = msg_action;
    }

}
