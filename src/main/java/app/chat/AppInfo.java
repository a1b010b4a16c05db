/*
 * Holds an app's id, name and hint plus a details table filled from a JSON string; the getters
 * return the stored fields unchanged.
 */
package app.chat;

import java.util.Hashtable;

import app.route.JsonParser2;

public class AppInfo {
    public Hashtable appDetails=new Hashtable();
    public String hint,appName,appId;
    public AppInfo(String appId,String appName,String hint,String appdetails){
        this.appId=appId;
        this.appName=appName;
        this.hint=hint;
        // Null or blank details leave the empty table from the field initializer in place;
        // otherwise the parsed value must be a Hashtable or the cast throws.
        if(appdetails!=null && appdetails.trim().length()>0)
            this.appDetails=(Hashtable) JsonParser2.parseJsonValue(appdetails);
    }

    public Hashtable getAppDetails() {
        return appDetails;
    }

    public String getHint() {
        return hint;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }
}
