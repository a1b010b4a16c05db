/*
 * Decides which chat modules and actions a user may use by reading the JSON string stored under
 * "moduleconfig" in the user's session preferences, and turns those decisions into SQL fragments
 * that filter chats, channels, bots and search results. Most module checks come as a pair: an
 * ...InConfig method parses the string and compares <module>.status with "enabled", and a
 * user-based wrapper fetches the string and delegates. Missing tables, missing keys or unparsable
 * config raise exceptions that are caught, so each check falls back to its own default, true for
 * most of them. The SQL builders nest: getChannelEnabledSql feeds getChannelChats, getPChat
 * combines the channel, bot and chat clauses, getChatHistorySubQuery wraps getPChat, and the
 * remaining queries combine those pieces. Nothing is cached, so every config check re-reads and
 * re-parses the stored string.
 */
package app.chat.sync;

import android.content.Context;
import android.content.RestrictionsManager;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.util.Log;

import java.io.File;
import java.util.Hashtable;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chatapi.ChatRequests;
import com.zoho.chat.R;
import app.route.JsonParser2;
import search.CliqSearch;

/**
 * Reads module permissions from the stored module config and builds SQL conditions from them.
 */
public class ChatPermissions {

    /**
     * The parsed value is cast to nested Hashtables, so a missing "channels" table or "status" key
     * throws, and the catch keeps the default of true; for example
     * {"channels":{"status":"Disabled"}} gives false, while {} gives true.
     */
    public static boolean isChannelsEnabledInConfig(String config){
        boolean channel = true;
        try {
            Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
            Hashtable channelstable = (Hashtable) configtable.get("channels");
            String channelstatus = (String) channelstable.get("status");
            channel = channelstatus.equalsIgnoreCase("enabled");
        }
        catch (Exception e)
        {
            Log.getStackTraceString(e);
        }
        return channel;
    }

    /**
     * Fetches the user's stored config string and delegates to isChannelsEnabledInConfig; a
     * failure while reading preferences, such as a null user, is also caught and yields true.
     */
    public static boolean isChannelsEnabled(CliqUser cliqUser){
        boolean channel = true;
        try
        {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig",null);
            channel = isChannelsEnabledInConfig(config);
        }catch (Exception e)
        {
            Log.getStackTraceString(e);
        }
        return channel;
    }

    /**
     * Always allowed
     */
    public static boolean isAlwaysEnabled(CliqUser cliqUser) {
        // The argument is not read, so a null user is accepted.
        return true;
    }

    /**
     * Always allowed for any user
     */
    public static boolean isAlwaysAllowedFor(CliqUser cliqUser) {
        return true;
    }

    /**
     * Always allowed
     */
    public static boolean isAllowedByDefault() {
        return true;
    }

    /**
     * Check if direct message is enabled
     */
    public static boolean isDirectMessageEnabled(CliqUser cliqUser) {
        boolean status = true;
        try {
            // Same read-then-delegate shape as isChannelsEnabled; the default of true also covers
            // a null user or a preference store that cannot be read.
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig",null);
            status = isDirectMessageEnabledInConfig(cliqUser,config);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return status;
    }

    /**
     * Check if direct message is enabled in config
     */
    public static boolean isDirectMessageEnabledInConfig(CliqUser cliqUser, String config) {
        boolean status = true;
        try {
            // cliqUser is not read here; only the config string decides, and a missing
            // direct_message table or status key leaves true.
            Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
            Hashtable directmessagetable = (Hashtable) configtable.get("direct_message");
            String directmessagestatus = (String) directmessagetable.get("status");
            status = directmessagestatus.equalsIgnoreCase("enabled");
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return status;
    }

    /**
     * Check if device is rooted
     */
    public static boolean isDeviceRooted() {
        // A device counts as rooted when a file named su exists in any of these directories; the
        // loop returns on the first match, so order only changes how many lookups happen.
        String[] place = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};
        for(String place1:place) {
            if ((new File(place1 + "su")).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if device token is mismatched
     */
    public static boolean isDeviceTokenMismatched(CliqUser cliqUser) {
        try {
            Context cxt = ChatApplication.getAppContext();
            // getSystemService can return null, hence the check; with no manager the method falls
            // through to false without reading the config.
            RestrictionsManager mRestrictionsManager = (RestrictionsManager) cxt.getSystemService(Context.RESTRICTIONS_SERVICE);
            if (mRestrictionsManager != null) {
                BaseBundle bundles = mRestrictionsManager.getApplicationRestrictions();
                String deviceToken = null;
                // The restriction key comes from a string resource; when the bundle lacks it,
                // deviceToken stays null.
                if (bundles != null && bundles.containsKey(cxt.getString(R.string.device_token_restriction_key))) {
                    deviceToken = ChatHelper.toStringOrDefault(bundles.get(cxt.getString(R.string.device_token_restriction_key)), "");
                }
                // The config is read only after the manager check, from the same moduleconfig
                // preference the module checks use.
                String configstrings = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig", null);
                String restrictedToken = null;
                // A null parse result leaves restrictedToken null; a config without
                // mobile_device_restriction or configs throws and is caught, which also ends in
                // false.
                Hashtable config = (Hashtable) JsonParser2.parseJsonValue(configstrings);
                if (config != null) {
                    Hashtable mdr = (Hashtable) config.get("mobile_device_restriction");
                    Hashtable configs = (Hashtable) mdr.get("configs");
                    restrictedToken = (String) configs.get("secure_device_token");
                }
                // A mismatch is reported only when the config carries a secure_device_token. The
                // comparison ignores case, and equalsIgnoreCase(null) is false, so a configured
                // token with no managed value counts as mismatched: config "AbC" with managed
                // "abc" gives false, while a missing managed value gives true.
                if (restrictedToken != null) {
                    return !restrictedToken.equalsIgnoreCase(deviceToken);
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        // Reached when there is no manager, no token is configured, or an exception was caught.
        return false;
    }

    /**
     * Reads external_channels.status, the same table canPerformChannelAction uses for any channel
     * type other than 1, 2 or 3.
     */
    public static boolean isExternalChannelsEnabledInConfig(String config){
        boolean channel = true;
        try {
            Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
            Hashtable channelstable = (Hashtable) configtable.get("external_channels");
            String channelstatus = (String) channelstable.get("status");
            channel = channelstatus.equalsIgnoreCase("enabled");
        }
        catch (Exception e)
        {
            Log.getStackTraceString(e);
        }
        return channel;
    }

    public static boolean isExternalChannelsEnabled(CliqUser cliqUser){
        boolean channel = true;
        try
        {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig",null);
            channel = isExternalChannelsEnabledInConfig(config);
        }catch (Exception e)
        {
            Log.getStackTraceString(e);
        }
        return channel;
    }
    /**
     * Get group chat flag
     */
    public static int getGroupChatFlag(CliqUser cliqUser) {
        // Numeric form of isGroupChatEnabled; any exception from reading preferences propagates to
        // the caller, because isGroupChatEnabled does not catch around its preference read.
        return isGroupChatEnabled(cliqUser) ? 1 : 0;
    }

    /**
     * Each constant corresponds to the lower-case key of the same name in a module's actions
     * table, as read by canPerformGroupChatAction and canPerformChannelAction.
     */
    public static  enum ChatAction{
        CREATE,
        EDIT,
        DELETE,
        PARTICIPANTS
    }

    /**
     * Returns false when group chat is off; otherwise it reads group_chat.actions under the key
     * for the requested action and returns true only for a case-insensitive "enabled". Any
     * exception, including a missing actions table or action key, is caught and returns the
     * initial true, so {"create":"disabled"} denies CREATE while an absent "edit" key allows EDIT.
     */
    public static boolean canPerformGroupChatAction(CliqUser cliqUser, ChatAction cactions){
        boolean groupchat = true;
        try
        {
            // isGroupChatEnabled is called inside this try, so a failure while it reads
            // preferences ends in true here.
            if(isGroupChatEnabled(cliqUser)) {
                String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig", null);
                Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
                Hashtable directmessagetable = (Hashtable) configtable.get("group_chat");
                Hashtable actions = (Hashtable) directmessagetable.get("actions");
                if(cactions == ChatAction.CREATE){
                    String actioncreate = (String) actions.get("create");
                    if(actioncreate.equalsIgnoreCase("enabled")){
                        return true;
                    }
                }
                else if(cactions == ChatAction.EDIT){
                    String actionedit = (String) actions.get("edit");
                    if(actionedit.equalsIgnoreCase("enabled")){
                        return true;
                    }
                }
                else if(cactions == ChatAction.DELETE){
                    String actiondelete = (String) actions.get("delete");
                    if(actiondelete.equalsIgnoreCase("enabled")){
                        return true;
                    }
                }
                else if(cactions == ChatAction.PARTICIPANTS){
                    String actionparticipants = (String) actions.get("participants");
                    if(actionparticipants.equalsIgnoreCase("enabled")){
                        return true;
                    }
                }
                else {
                    // A null action reaches this branch, because all four enum constants are
                    // handled above; it is allowed.
                    return true;
                }
            }
            else{
                return false;
            }
            // Reached when the action key holds any value other than "enabled", such as
            // "disabled".
            return false;
        }catch (Exception e)
        {
            Log.getStackTraceString(e);
        }
        return groupchat;
    }

    /**
     * Same decision shape as canPerformGroupChatAction, but for channels: the master channels
     * switch is checked first, then the switch for the channel type, then that type's actions
     * table.
     */
    public static boolean canPerformChannelAction(CliqUser cliqUser, int channeltype, ChatAction cactions){
        boolean channel = true;
        try
        {
            if(isChannelsEnabled(cliqUser)) {
                String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig", null);
                Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
                Hashtable channeltable;
                // channel types: 1 org, 2 team, 3 private, anything else external
                if (channeltype == 1) {
                    channeltable = (Hashtable) configtable.get("org_channels");
                    // The table is fetched before the per-type switch is checked, but a disabled
                    // type returns false before the table is used.
                    if(!isOrgChannelsEnabled(cliqUser)) return false;
                }
                else if (channeltype == 2) {
                    channeltable = (Hashtable) configtable.get("team_channels");
                    if(!isTeamChannelsEnabled(cliqUser)) return false;
                }
                else if (channeltype == 3) {
                    channeltable = (Hashtable) configtable.get("private_channels");
                    if(!isPrivateChannelsEnabled(cliqUser)) return false;
                }
                else{
                    // Any channeltype other than 1, 2 or 3, for example 4 or 0, is treated as
                    // external.
                    channeltable = (Hashtable) configtable.get("external_channels");
                    if(!isExternalChannelsEnabled(cliqUser)) return false;
                }
                // A missing actions table or action key throws here, and the catch returns the
                // initial true.
                Hashtable actions = (Hashtable) channeltable.get("actions");
                if(cactions == ChatAction.CREATE){
                    String actioncreate = (String) actions.get("create");
                    if(actioncreate.equalsIgnoreCase("enabled")){
                        return true;
                    }
                }
                else if(cactions == ChatAction.EDIT){
                    String actionedit = (String) actions.get("edit");
                    if(actionedit.equalsIgnoreCase("enabled")){
                        return true;
                    }
                }
                else if(cactions == ChatAction.DELETE){
                    String actiondelete = (String) actions.get("delete");
                    if(actiondelete.equalsIgnoreCase("enabled")){
                        return true;
                    }
                }
                else if(cactions == ChatAction.PARTICIPANTS){
                    String actionparticipants = (String) actions.get("participants");
                    if(actionparticipants.equalsIgnoreCase("enabled")){
                        return true;
                    }
                }
                else {
                    return true;
                }
            }
            else{
                return false;
            }
            return false;

        }catch (Exception e)
        {
            Log.getStackTraceString(e);
        }
        return channel;
    }

    /**
     * Check if group chat is enabled
     */
    public static boolean isGroupChatEnabled(CliqUser cliqUser) {
        // Unlike the other wrappers, the preference read is not inside a try, so a null user or a
        // failing store throws to the caller; only the exceptions raised inside
        // isGroupChatEnabledInConfig are absorbed.
        String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig",null);
        return isGroupChatEnabledInConfig(cliqUser,config);
    }

    /**
     * Check if group chat is enabled in config
     */
    public static boolean isGroupChatEnabledInConfig(CliqUser cliqUser, String config) {
        // cliqUser is not read; the result depends only on group_chat.status and defaults to true
        // on any exception.
        boolean status = true;
        try {
            Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
            Hashtable gctable = (Hashtable) configtable.get("group_chat");
            String gcstatus = (String) gctable.get("status");
            status = gcstatus.equalsIgnoreCase("enabled");
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return status;
    }

    /**
     * Check if media is enabled
     */
    public static boolean isMediaEnabled(CliqUser cliqUser) {
        // Runs the read, parse and compare steps inline instead of through a separate InConfig
        // method; a missing media table or status leaves true.
        boolean status = true;
        try {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig",null);
            Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
            Hashtable mediatable = (Hashtable) configtable.get("media");
            String directmessagestatus = (String) mediatable.get("status");
            status = directmessagestatus.equalsIgnoreCase("enabled");
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return status;
    }

    /**
     * Check if message actions are enabled
     */
    public static boolean isMessageActionsEnabled(CliqUser cliqUser) {
        boolean status = true;
        try {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig",null);
            Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
            // message_actions here and message_options in the next method are separate keys, each
            // with its own default of true.
            Hashtable macttable = (Hashtable) configtable.get("message_actions");
            String directmessagestatus = (String) macttable.get("status");
            status = directmessagestatus.equalsIgnoreCase("enabled");
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return status;
    }

    /**
     * Check if message options are enabled
     */
    public static boolean isMessageOptionsEnabled(CliqUser cliqUser) {
        boolean status = true;
        try {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig",null);
            Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
            Hashtable macttable = (Hashtable) configtable.get("message_options");
            String directmessagestatus = (String) macttable.get("status");
            status = directmessagestatus.equalsIgnoreCase("enabled");
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return status;
    }

    /**
     * Always unrestricted
     */
    public static boolean isUnrestricted(CliqUser cliqUser) {
        return true;
    }

    /**
     * Check if mobile is disabled
     */
    public static boolean isMobileDisabled(CliqUser cliqUser) {
        try {
            // The default is reversed here: disabled is reported only when restrictions are on for
            // the user and mobile.status equals "disabled", so a missing table, any other status
            // value or any exception yields false.
            if(ChatUtils.isRestrictionEnabled(cliqUser)) {
                String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig", null);
                Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
                Hashtable mobiletable = (Hashtable) configtable.get("mobile");
                String mobilestatus = (String) mobiletable.get("status");
                return mobilestatus.equalsIgnoreCase("disabled");
            }
        }catch (Exception e)
        {
            Log.getStackTraceString(e);
        }
        return false;
    }

    /**
     * Check if action is restricted with passcode
     */
    public static boolean isRestrictedAction(CliqUser cliqUser, String module_name, String action_name, boolean isPassCode) {
        try {
            if(ChatUtils.isRestrictionEnabled(cliqUser)) {
                String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig", null);
                Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
                // module_name selects any top-level table, so this works for whichever module the
                // caller names; a missing table skips straight to false.
                Hashtable table = (Hashtable) configtable.get(module_name);
                String mobcondition = "disabled";
                String privacycond = "disabled";
                // isPassCode flips which value counts as restricting: for a passcode check an
                // action is restricted when its value is "enabled", otherwise when it is
                // "disabled"; privacycond holds the opposite value and short-circuits to false.
                if (isPassCode) {
                    mobcondition = "enabled";
                    privacycond = "disabled";
                } else {
                    mobcondition = "disabled";
                    privacycond = "enabled";
                }
                boolean secondcond = true;
                // For passcode checks the mobile_privacy feature must also be on; when it is off,
                // no lookup happens and the method returns false.
                if (isPassCode) {
                    secondcond = ChatUtils.isFeatureEnabled(cliqUser, "mobile_privacy");
                }
                if (secondcond && table != null) {
                    String statuscond = (String) table.get("status");
                    // The module itself must be enabled; a null or non-enabled status skips the
                    // action lookup and ends in false.
                    if (statuscond != null && statuscond.equalsIgnoreCase("enabled")) {
                        Hashtable actions = (Hashtable) table.get("actions");
                        String actionstatus = (String) actions.get(action_name);
                        // The if/else above always gives the two condition strings different
                        // values, so the result equals actionstatus matching mobcondition. With
                        // isPassCode true, "Enabled" returns true and "disabled" returns false;
                        // without a passcode, "disabled" returns true. A missing actions table or
                        // key throws and is caught, giving false.
                        if (actionstatus.equalsIgnoreCase(privacycond)) {
                            return false;
                        } else {
                            return actionstatus.equalsIgnoreCase(mobcondition);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return false;
    }

    public static boolean isOrgChannelsEnabledInConfig(String config){
        boolean channel = true;
        try {
            Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
            Hashtable channelstable = (Hashtable) configtable.get("org_channels");
            // The status is read through ChatHelper.toStringOrDefault with an empty fallback,
            // instead of the direct String cast the sibling methods use.
            String channelstatus = ChatHelper.toStringOrDefault(channelstable.get("status"),"");
            channel = channelstatus.equalsIgnoreCase("enabled");
        }
        catch (Exception e)
        {
            Log.getStackTraceString(e);
        }
        return channel;
    }

    public static boolean isOrgChannelsEnabled(CliqUser cliqUser){
        boolean channel = true;
        try
        {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig",null);
            channel = isOrgChannelsEnabledInConfig(config);
        }catch (Exception e)
        {
            Log.getStackTraceString(e);
        }
        return channel;
    }

    public static boolean isPrivateChannelsEnabledInConfig(String config){
        boolean channel = true;
        try {
            Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
            Hashtable channelstable = (Hashtable) configtable.get("private_channels");
            String channelstatus = (String) channelstable.get("status");
            channel = channelstatus.equalsIgnoreCase("enabled");
        }
        catch (Exception e)
        {
            Log.getStackTraceString(e);
        }
        return channel;
    }

    public static boolean isPrivateChannelsEnabled(CliqUser cliqUser){
        boolean channel = true;
        try
        {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig",null);
            channel = isPrivateChannelsEnabledInConfig(config);
        }catch (Exception e)
        {
            Log.getStackTraceString(e);
        }
        return channel;
    }

    public static boolean isPrivateConversationEnabled(CliqUser cliqUser) {
        boolean status = true;
        try {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig",null);
            Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
            Hashtable reminderstable = (Hashtable) configtable.get("private_conversation");
            String remindersstatus = (String) reminderstable.get("status");
            status = remindersstatus.equalsIgnoreCase("enabled");
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return status;
    }

    public static boolean isRemindersEnabled(CliqUser cliqUser) {
        boolean status = true;
        try {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig",null);
            Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
            Hashtable reminderstable = (Hashtable) configtable.get("reminders");
            String remindersstatus = (String) reminderstable.get("status");
            status = remindersstatus.equalsIgnoreCase("enabled");
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return status;
    }

    /**
     * Get bot enabled SQL condition
     */
    public static String getBotsEnabledSql(CliqUser cliqUser) {
        // Emits "(1)" or "(0)" so the flag can go into a WHERE clause as a constant true or false
        // term.
        int value = isBotsEnabled(cliqUser) ? 1 : 0;
        return "("+value+")";
    }

    /**
     * Reads the "taz" table's status, with true left in place when keys are missing; the result
     * feeds the -B1 suffix clauses in getPChat and getBotCondForChatList.
     */
    public static boolean isTazEnabledInConfig(String config){
        boolean bots = true;
        try
        {
            Hashtable configtable=(Hashtable)JsonParser2.parseJsonValue(config);
            Hashtable bottable=(Hashtable)configtable.get("taz");
            String botsstatus=(String)bottable.get("status");
            bots=botsstatus.equalsIgnoreCase("enabled");
        }
        catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return bots;
    }

    /**
     * Get bot enabled flag
     */
    public static int getBotsEnabledFlag(CliqUser cliqUser) {
        return isBotsEnabled(cliqUser) ? 1 : 0;
    }

    public static boolean isTazEnabled(CliqUser cliqUser){
        boolean bots = true;
        try
        {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig",null);
            bots = isTazEnabledInConfig(config);
        }catch (Exception e)
        {
            Log.getStackTraceString(e);
        }
        return bots;
    }

    /**
     * Get channel enabled SQL condition
     */
    public static String getChannelEnabledSql(CliqUser cliqUser) {
        // All four per-type flags are read before the master switch is checked, so each call
        // performs five config reads and parses even when channels are off.
        boolean channelflag = isOrgChannelsEnabled(cliqUser);
        boolean teamflag = isTeamChannelsEnabled(cliqUser);
        boolean privateflag = isPrivateChannelsEnabled(cliqUser);
        boolean externalflag = isExternalChannelsEnabled(cliqUser);
        boolean channelsenabled = isChannelsEnabled(cliqUser);
        // With channels off, the bare "0" matches no rows; getChannelChats then selects nothing,
        // which hides channel chats in every query built on it.
        if(!channelsenabled)return "0";
        String orgcondtion = "";
        // Each term pairs a channel TYPE with its flag as a literal: org on, team off, private on
        // and external on give "((TYPE==1 and 1) or (TYPE==2 and 0) or (TYPE==3 and 1) or (TYPE==4
        // and 1)) ". A row whose TYPE is not 1 to 4 matches none of the terms.
        orgcondtion = orgcondtion+"(TYPE==1 and "+(channelflag?1:0)+")";
        orgcondtion = orgcondtion+" or (TYPE==2 and "+(teamflag?1:0)+")";
        orgcondtion = orgcondtion+" or (TYPE==3 and "+(privateflag?1:0)+")";
        orgcondtion = orgcondtion+" or (TYPE==4 and "+(externalflag?1:0)+")";
        try
        {
            return "("+orgcondtion+") ";
        }
        catch (Exception e)
        {
            Log.getStackTraceString(e);
        }
        return " 1 ";
    }

    public static boolean isTeamChannelsEnabledInConfig(String config){
        boolean channel = true;
        try {
            Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
            Hashtable channelstable = (Hashtable) configtable.get("team_channels");
            String channelstatus = (String) channelstable.get("status");
            channel = channelstatus.equalsIgnoreCase("enabled");
        }
        catch (Exception e)
        {
            Log.getStackTraceString(e);
        }
        return channel;
    }

    /**
     * Get bot ID subquery
     */
    public static String getBotIdsSubQuery(CliqUser cliqUser) {
        try {
            String bots = getBotsEnabledSql(cliqUser);
            // With bots enabled the subquery reads "where (1)" and selects every bot ID; with bots
            // off it selects none.
            return "(select ID from bot where "+bots+")";
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return " 1 ";
    }

    public static boolean isTeamChannelsEnabled(CliqUser cliqUser){
        boolean channel = true;
        try
        {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig",null);
            channel = isTeamChannelsEnabledInConfig(config);
        }catch (Exception e)
        {
            Log.getStackTraceString(e);
        }
        return channel;
    }

    /**
     * Get channel chat ID subquery
     */
    public static String getChannelChats(CliqUser cliqUser) {
        // This subquery restricts channel chats to the enabled types; getPChat, getJoinedChatsSql,
        // getPChatSQ, getPermChatsSubQuery and getChanChats all use it.
        String cond = getChannelEnabledSql(cliqUser);
        return " ( select CHATID from zohochannel where "+cond+")";
    }

    /**
     * Check if video call is enabled
     */
    public static boolean isVideoCallEnabled(CliqUser cliqUser) {
        boolean vcfeature = true;
        try {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig",null);
            Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
            Hashtable vctable = (Hashtable) configtable.get("video_call");
            String vcstatus = (String) vctable.get("status");
            vcfeature = vcstatus.equalsIgnoreCase("enabled");
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return vcfeature;
    }

    /**
     * Get chat history subquery
     */
    public static String getChatHistorySubQuery(CliqUser cliqUser) {
        try {
            // getPChat is passed a null prefix, so its column names are unqualified and resolve
            // against the history table's own CTYPE, CHATID, PARTICIPANTSCOUNT and IS_CUSTOM_GROUP
            // columns.
            String chathistory = "(select CHATID from zohochathistory where "+ getPChat(cliqUser,null)+")";
            return chathistory;
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return " 1 ";
    }

    /**
     * Get permitted chats condition
     */
    public static String getPChat(CliqUser cliqUser) {
        return getPChat(cliqUser,null);
    }

    /**
     * Get permitted chats condition with table prefix
     */
    public static String getPChat(CliqUser cliqUser, String trep) {
        try {
            // trep qualifies CHATID with a table alias for queries where that column would be
            // ambiguous; CTYPE and the columns added by getchatcondtions stay unqualified in both
            // branches.
            if(trep != null) {
                //channel
                String orgcondtion = "((CTYPE!=" + ChatRequests.ChatType.CHANNEL.getNumericType() + ") or " + trep + ".CHATID in "+getChannelChats(cliqUser)+")";
                // The condition joins four parts with "and": channel rows must be in
                // getChannelChats, bot rows need bots enabled, bot rows whose CHATID ends in -B1
                // also need taz enabled, and chat rows must pass getchatcondtions. With bots off
                // and taz on, the second part becomes (CTYPE!=bot or (0)), so every bot row is
                // excluded whatever its suffix.
                String botsubq = orgcondtion+"  and (CTYPE!=" + ChatRequests.ChatType.BOT.getNumericType() + " or " + getBotsEnabledSql(cliqUser) + ") and (CTYPE!=" + ChatRequests.ChatType.BOT.getNumericType() + " or "+trep+".CHATID not like '%-B1' or " + (isTazEnabled(cliqUser) ? 1 : 0) + ") and " + getchatcondtions(cliqUser);
                return botsubq;
            }else {
                //channel
                String orgcondtion = "((CTYPE!=" + ChatRequests.ChatType.CHANNEL.getNumericType() + ") or CHATID in "+getChannelChats(cliqUser)+")";
                // Same clauses as the aliased branch, but with a bare CHATID; the two strings must
                // be kept in step when either one changes.
                String botsubq = orgcondtion+"  and (CTYPE!=" + ChatRequests.ChatType.BOT.getNumericType() + " or " + getBotsEnabledSql(cliqUser) + ") and (CTYPE!=" + ChatRequests.ChatType.BOT.getNumericType() + " or CHATID not like '%-B1' or " + (isTazEnabled(cliqUser) ? 1 : 0) + ") and " + getchatcondtions(cliqUser);
                return botsubq;
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        // On an exception the condition becomes " 1 ", which matches every row.
        return " 1 ";
    }

    /**
     * Get chat conditions
     */
    public static String getchatcondtions(CliqUser cliqUser) {
        // Both halves constrain only rows whose CTYPE is the chat type; all other rows pass both.
        String pchatsubq = getpchatsubq(cliqUser) + " and " + getGroupChatSubQuery(cliqUser);
        return pchatsubq;
    }

    /**
     * Get direct message condition for chats
     */
    public static String getpchatsubq(CliqUser cliqUser) {
        // A chat-type row passes when it has more than two participants, when it is a custom
        // group, or when direct messages are enabled, so two-person chats that are not custom
        // groups are hidden when direct messages are off.
        try {
            //chat
            return "(CTYPE!=" + ChatRequests.ChatType.CHAT.getNumericType() + "  or PARTICIPANTSCOUNT>2 or IS_CUSTOM_GROUP=1 or " + (isDirectMessageEnabled(cliqUser) ? 1 : 0) + ")";
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return " 1 ";
    }

    /**
     * Get direct message flag
     */
    public static int getChatConditionFlag(CliqUser cliqUser) {
        return isDirectMessageEnabled(cliqUser) ? 1 : 0;
    }

    /**
     * Get group chat condition for chats
     */
    public static String getGroupChatSubQuery(CliqUser cliqUser) {
        try {
            // This is the counterpart of getpchatsubq: a chat-type row passes when it has exactly
            // two participants and is not a custom group, or when group chat is enabled. A
            // one-participant row meets neither exception, so it needs both direct messages and
            // group chat to be on.
            return "(CTYPE!=" + ChatRequests.ChatType.CHAT.getNumericType() + "  or (PARTICIPANTSCOUNT=2 and IS_CUSTOM_GROUP=0 ) or " + (isGroupChatEnabled(cliqUser) ? 1 : 0) + ")";
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return " 1 ";
    }

    /**
     * Get joined chats SQL condition
     */
    public static String getJoinedChatsSql(CliqUser cliqUser) {
        try {
            // A non-channel row needs CTYPE to be missing, either SQL NULL or the text 'null', and
            // JOINED to be 'true'; a channel row qualifies by being in getChannelChats.
            String chats = "(((CTYPE is null or CTYPE like 'null') and JOINED like 'true') or CHATID in "+getChannelChats(cliqUser)+")";
            String chathistory = getChatHistorySubQuery(cliqUser);
            // A row whose JOINED holds the text 'null' skips the history check; every other row
            // must also appear in the permitted chat history.
            return chats+" and (JOINED like 'null' or CHATID in "+chathistory+")";
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return " 1 ";
    }
    /**
     * Get chat history condition limited to permitted channels
     */
    public static String getPChatSQ(CliqUser cliqUser) {
        try {
            // Requires membership in the permitted history and, for channel rows, membership in
            // the permitted channel chats as well.
            String location = " (CHATID in "+getChatHistorySubQuery(cliqUser)+") and (CTYPE!="+ChatRequests.ChatType.CHANNEL.getNumericType()+" or CHATID in "+getChannelChats(cliqUser)+") ";
            return location;
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return " 1 ";
    }

    /**
     * Get permitted chats subquery for permissions
     */
    public static String getPermChatsSubQuery(CliqUser cliqUser) {
        try {
            // TYPE values are SearchIdentity ordinals, so they follow that enum's declaration
            // order, and reordering its constants would shift these numbers against stored rows.
            // Contacts pass on the direct-message flag alone, chats through history, channels
            // through getChannelChats and bots through getBotIdsSubQuery; any other identity type
            // matches no clause.
            String chatuserhistory = "(TYPE="+ CliqSearch.SearchIdentity.CONTACT.ordinal()+" and "+(isDirectMessageEnabled(cliqUser)?1:0)+")";
            chatuserhistory += " or (TYPE="+ CliqSearch.SearchIdentity.CHAT.ordinal()+" and ID in "+getChatHistorySubQuery(cliqUser)+")";
            chatuserhistory += " or (TYPE="+ CliqSearch.SearchIdentity.CHANNEL.ordinal()+" and ID in "+getChannelChats(cliqUser)+")";
            chatuserhistory += " or (TYPE="+ CliqSearch.SearchIdentity.BOT.ordinal()+" and ID in "+getBotIdsSubQuery(cliqUser)+")";
            return chatuserhistory;
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return " 1 ";
    }

    /**
     * Get chan chats condition
     */
    public static String getChanChats(CliqUser cliqUser) {
        try {
            // Channel rows are checked only against getChannelChats and non-channel rows only
            // against chat history, because each half lets the other kind through unconditionally.
            return "((CTYPE!="+ChatRequests.ChatType.CHANNEL.getNumericType()+") or CHATID in "+getChannelChats(cliqUser)+")"+" and ((CTYPE=="+ChatRequests.ChatType.CHANNEL.getNumericType()+") or CHATID in "+getChatHistorySubQuery(cliqUser)+")";
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return " 1 ";
    }

    /**
     * Get bot condition for chat list
     */
    public static String getBotCondForChatList(CliqUser cliqUser) {
        try {
            // Tests the column CHID: a row ending in -B1 passes only when taz is on, and any other
            // row passes when bots or taz is on. With bots 1 and taz 0 the result is "((1 and CHID
            // not like '%-B1') or 0)".
            return "(("+(isBotsEnabled(cliqUser) ? 1 : 0)+" and CHID not like '%-B1') or "+(isTazEnabled(cliqUser) ? 1 : 0)+")";
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return " 1 ";
    }

    /**
     * Get TAZ enabled flag
     */
    public static int getTAZId(CliqUser cliqUser) {
        boolean bots = isTazEnabled(cliqUser);
        return bots ? 1 : 0;
    }

    public static boolean isAppletsEnabledInConfig(String config){
        // Applets default to false, unlike most checks here, so a missing applets table, a missing
        // status key or an unreadable config reports applets as disabled.
        boolean applets = false;
        try
        {
            Hashtable configtable=(Hashtable)JsonParser2.parseJsonValue(config);
            Hashtable appletstable=(Hashtable)configtable.get("applets");
            String appletsstatus=(String)appletstable.get("status");
            applets=appletsstatus.equalsIgnoreCase("enabled");
        }
        catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return applets;
    }

    public static boolean isAppletsEnabled(CliqUser cliqUser){
        boolean applets = false;
        try
        {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig",null);
            applets = isAppletsEnabledInConfig(config);
        }catch (Exception e)
        {
            Log.getStackTraceString(e);
        }
        return applets;
    }

    /**
     * Check if audio call is enabled
     */
    public static boolean isAudioCallEnabled(CliqUser cliqUser) {
        boolean acfeature = true;
        try {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig",null);
            Hashtable configtable = (Hashtable) JsonParser2.parseJsonValue(config);
            Hashtable actable = (Hashtable) configtable.get("audio_call");
            String acstatus = (String) actable.get("status");
            acfeature = acstatus.equalsIgnoreCase("enabled");
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return acfeature;
    }

    /**
     * The bots status read here also drives getBotsEnabledSql, getBotIdsSubQuery,
     * getBotCondForChatList and the bot clauses of getPChat.
     */
    public static boolean isBotsEnabledInConfig(String config){
        boolean bots = true;
        try
        {
            Hashtable configtable=(Hashtable)JsonParser2.parseJsonValue(config);
            Hashtable bottable=(Hashtable)configtable.get("bots");
            String botsstatus=(String)bottable.get("status");
            bots=botsstatus.equalsIgnoreCase("enabled");
        }
        catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return bots;
    }

    public static boolean isBotsEnabled(CliqUser cliqUser){
        boolean bots = true;
        try
        {
            String config = UserSessionStore.getMeetingPrefsCurrent(cliqUser.getId()).getString("moduleconfig",null);
            bots = isBotsEnabledInConfig(config);
        }catch (Exception e)
        {
            Log.getStackTraceString(e);
        }
        return bots;
    }

    /**
     * Check if any channel type can be created
     */
    public static boolean canCreateAnyChannel(CliqUser cliqUser) {
        // Each canPerformChannelAction call re-reads the config, and the || chain stops at the
        // first type that allows CREATE; ConfigFlags.isChannelCreationAllowed is consulted only
        // after the channel checks pass. Because canPerformChannelAction returns true on
        // exceptions, a type whose actions table is missing counts as allowing creation.
        if(isChannelsEnabled(cliqUser) && (canPerformChannelAction(cliqUser, 1, ChatAction.CREATE) || canPerformChannelAction(cliqUser, 2, ChatAction.CREATE) || canPerformChannelAction(cliqUser, 3, ChatAction.CREATE) || canPerformChannelAction(cliqUser, 4, ChatAction.CREATE)) && (ConfigFlags.isChannelCreationAllowed())){
            return true;
        }
        return false;
    }
}
