/*
 * Central table of server endpoint paths, most of them relative format patterns with positional
 * placeholders such as %1$s, plus helpers that work out the host. buildUrl joins ChatSdk's base
 * URL and a path with a slash and fills the placeholders from its arguments. getDomain and
 * getDomainPrefix read domain parts from the session, a system property or app string resources,
 * falling back to resources when those give nothing. SERVICE_BASE_URL is built once, when the
 * class is first loaded, from the session current at that moment.
 */
package chat.api;

import android.util.Log;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chat.sync.UserSessionStore;
import app.chatsdk.ChatSdk;

import com.zoho.chat.AppResources;

public class ChatUrls {

    /**
     * Paths ending in .api are flat endpoints and, apart from COMMAND_IMAGE, take no placeholders,
     * so buildUrl needs no extra arguments for them.
     */
    public static final String   ADD_GROUP_MEMBER     = "addgmember.api";
    public static final String   SEND_FEEDBACK     = "sendfeedback.api";
    public static final String   SEND_ONBOARDING_SUPPORT_MAIL     = "sendonboardingsupportmail.api";
    public static final String   PHOTO_UPLOAD     = "photoupload.api";
    /*Search*/
    public static final String   MESSAGE_SEARCH     = "api/v1/messagesearch";

    /*Interactive Messages*/
    public static final String   BOT_EXECUTE_ACTION     = "api/v1/bots/%1$s/executeaction";
    public static final String   SEND_DEBUG_MAIL     = "senddebugmail.api";

    /*Fetching Org Users*/
    public static final String   ORG_USERS     = "api/v2/users";
    /**
     * Versioned paths start with api/v1 or api/v2; the version is fixed inside each string, so
     * moving an endpoint to another version means editing the constant, not passing an argument.
     */
    public static final String   DEPARTMENTS     = "api/v2/departments";
    /**
     * %1$s takes the first argument after the path; for example buildUrl(user, DEPARTMENT_MEMBERS,
     * "d7") gives the base URL followed by /api/v2/departments/d7/members.
     */
    public static final String   DEPARTMENT_MEMBERS     = "api/v2/departments/%1$s/members";

    /**
     * Same string as ORG_USERS and USERS_LOOKUP; the constants are separate, so editing one leaves
     * the others on the old path.
     */
    public static final String   USERS     = "api/v2/users";
    public static final String   USERS_LAYOUT     = "api/v2/users/layout";
    public static final String   USER_FIELDS     = "api/v2/userfields";
    public static final String   CHAT_TRANSCRIPT     = "api/v2/chats/%1$s/transcript";
    public static final String   CHAT_DRAFT     = "api/v2/chats/%1$s/draft";
    public static final String   EXECUTE_SYSTEM_ACTION     = "executesystemaction.api";

    public static final String   ADD_CONTACT     = "addcontact.api";
    public static final String   APPROVE_CONTACT     = "approvecontact.api";
    public static final String   SET_TITLE     = "settitle.api";
    public static final String   DELETE_CONTACT     = "deletecontact.api";

    /*Chat Api*/
    public static final String   CHATS     = "api/v1/chats";
    public static final String   CLEAR_CHAT     = "api/v1/chats/%1$s/clear";
    /**
     * Two positional placeholders: the first argument fills %1$s and the second %2$s, so
     * buildUrl(user, CHAT_MESSAGE, "c1", "m9") ends in /api/v2/chats/c1/messages/m9; passing only
     * one argument makes String.format throw MissingFormatArgumentException.
     */
    public static final String   CHAT_MESSAGE     = "api/v2/chats/%1$s/messages/%2$s";

    /**
     * Same path as CHATS.
     */
    public static final String   ALL_CHATS     = "api/v1/chats";
    public static final String   SET_STATUS     = "setstatus.api";
    public static final String   SET_LOCATION     = "setlocation.api";
    public static final String   CLEAR_TEMP_STATUS     = "cleartempstatus.api";
    public static final String   CLEAR_CSTATUS     = "clearcstatus.api";
    public static final String   DELETE_STATUS     = "deletestatus.api";
    public static final String   GET_STATUS     = "getstatus.api";
    public static final String   ORG_GROUPS     = "api/v1/orggroups";
    public static final String   GET_GROUP_MEMBERS     = "getgroupmembers.api";
    public static final String   DOWNLOAD     = "download.api";
    public static final String   SEND_OFFICECHAT_MESSAGE     = "sendofficechatmessage.api";
    public static final String   BOTS     = "api/v2/bots";
    public static final String   BOT_SUBSCRIBE     = "api/v1/bots/%1$s/subscribe";
    public static final String   BOT_UNSUBSCRIBE     = "api/v1/bots/%1$s/unsubscribe";

    public static final String   MESSAGE_ACTIONS     = "api/v2/messageactions";
    public static final String   ADD_MEMBER     = "addmember.api";
    public static final String   DELETE_MEMBER     = "deletemember.api";
    public static final String   UPDATE_MOBILE_SETTINGS     = "updatemobilesettings.api";
    public static final String   GET_MOBILE_PREFERENCES     = "getmobilepreferences.api";
    public static final String   CREATE_IM     = "createim.api";
    public static final String   COMMANDS     = "api/v2/commands";
    public static final String   COMMAND_SUGGESTIONS     = "api/v1/commands/%1$s/suggestions";
    public static final String   GET_UNFURLED_DATA     = "getunfurleddata.api";
    public static final String   UPDATE_LINK_PREVIEW_SETTINGS     = "updatelinkpreviewsettings.api";
    public static final String   PROPAGATE_MSG_SEEN     = "propagatemsgseen.api";
    public static final String   GET_MY_MENTIONS     = "getmymentions.api";
    public static final String   STARS     = "api/v1/stars";
    public static final String   ATTACHMENTS     = "api/v1/attachments";
    public static final String   EXECUTE_FUNCTION     = "executefunction.api";
    public static final String   GIFS    = "api/v2/gifs";
    public static final String   DELETE_SELECTED_CHAT    = "deleteselectedchat.api";
    public static final String   MUTE_CHAT    = "api/v1/chats/%1$s/mute";
    public static final String   UNMUTE_CHAT    = "api/v1/chats/%1$s/unmute";
    public static final String   CLIENT_SYNC    = "clientsync.api";
    public static final String   SHARE_INTEGRATION_RESPONSE    = "api/v1/chats/%1$s/shareintegrationresponse";
    public static final String   CHAT_FORWARD    = "api/v1/chats/%1$s/forward";
    public static final String   CHAT_FORK    = "api/v1/chats/%1$s/fork";
    public static final String   SHARE_GIF    = "api/v1/chats/%1$s/sharegif";
    public static final String   GET_ORG_USERS    = "getzohousers.api";
    public static final String   MESSAGE_ACTION_EXECUTE    = "api/v1/messageactions/%1$s/executeaction";
    public static final String   MOBILE_ACK    = "mobileack.api";
    public static final String   LEAVE_CHAT    = "api/v2/chats/%1$s/leave";
    public static final String   CHAT_TRANSCRIPT_MESSAGE    = "api/v2/chats/%1$s/transcript/%2$s";
    public static final String   CHAT_EDITED_TRANSCRIPT    = "api/v2/chats/%1$s/editedtranscript";
    public static final String   CHAT_MEDIA    = "api/v2/chats/%1$s/media";

    public static final String   LOG    = "api/v1/log";
    public static final String   CHAT_PARTICIPANTS    = "api/v1/chats/%1$s/participants";
    public static final String   REGISTER_MOBILE_IN_PNS    = "registermobileinpns.api";
    public static final String   MARK_COMPONENT_AS_SEEN    = "markcomponentasseen.api";

    public static final String   CHAT_UNREAD    = "api/v2/chats/%1$s/unread";
    public static final String   MESSAGE_MARK_READ    = "api/v2/chats/%1$s/messages/%2$s/markread";
    /**
     * One of the .api paths with a placeholder: the first argument becomes the directory before
     * photo.api.
     */
    public static final String   COMMAND_IMAGE    = "commandimg/%1$s/photo.api";
    /**
     * A relative path to a PNG image rather than an API call; the first argument goes right after
     * the letter c, so an argument of 3 gives c3.png.
     */
    public static final String   DEFAULT_CHAT_IMAGE    = "officechat/images/default/c%1$s.png";
    public static final String   GET_LINK_PREVIEW_SETTINGS    = "getlinkpreviewsettings.api";
    /*Channels API*/
    public static final String   CHANNELS    = "api/v1/channels";
    /**
     * Same path as CHANNELS; CHANNEL, CHANNEL_DETAILS, CHANNEL_INFO and CHANNEL_RESOURCE below
     * also share one pattern.
     */
    public static final String   ALL_CHANNELS    = "api/v1/channels";
    public static final String   CHANNEL    = "api/v1/channels/%1$s";
    public static final String   CHANNEL_INVITE    = "api/v1/channels/%1$s/invite";
    public static final String   CHANNEL_ALLOWED_USERS    = "api/v1/channels/%1$s/allowedusers";
    public static final String   CHANNEL_DELETE_MEMBER    = "api/v1/channels/%1$s/deletemember";
    public static final String   CHANNEL_DETAILS    = "api/v1/channels/%1$s";
    public static final String   CHANNEL_CLEAR_MESSAGES    = "api/v1/channels/%1$s/clearmessages";
    public static final String   CHANNEL_INFO    = "api/v1/channels/%1$s";
    public static final String   CHANNEL_BY_NAME    = "api/v1/channelsbyname/%1$s";
    public static final String   CHANNEL_RESOURCE    = "api/v1/channels/%1$s";
    public static final String   CHANNEL_CHANGE_ROLES    = "api/v1/channels/%1$s/changeroles";
    public static final String   CHANNEL_BOTS    = "api/v2/channels/%1$s/bots";
    public static final String   CHANNEL_USERS    = "api/v1/channels/%1$s/users";
    public static final String   CHANNEL_LEAVE    = "api/v1/channels/%1$s/leave";
    public static final String   CHANNEL_JOIN    = "api/v1/channels/%1$s/join";

    public static final String   SYNC_CHANNELS    = "synchannels.api";
    /**
     * Reminder paths under advancedapi/v2 rather than api/v2; below, REMINDER and
     * REMINDER_DETAILS, and REMINDERS_BATCH and REMINDERS_BULK, are identical strings.
     */
    public static final String   ADVANCED_REMINDERS    = "advancedapi/v2/reminders";
    public static final String   ADVANCED_REMINDERS_SYNC    = "advancedapi/v2/reminders/sync";
    public static final String   REMINDERS    = "api/v2/reminders";
    public static final String   REMINDER    = "api/v2/reminders/%1$s";
    public static final String   REMINDER_DETAILS    = "api/v2/reminders/%1$s";
    public static final String   REMINDER_COMPLETE    = "api/v2/reminders/%1$s/complete";
    public static final String   REMINDER_INCOMPLETE    = "api/v2/reminders/%1$s/incomplete";
    public static final String   REMINDERS_BATCH    = "api/v2/reminders/batch";
    public static final String   REMINDERS_BULK    = "api/v2/reminders/batch";
    public static final String   REMINDERS_CLEAR_COMPLETED    = "api/v2/reminders/clearcompleted";



    public static final String CHAT_PARSE_TIME    = "api/v1/chats/%1$s/parsetime";
    public static final String   MESSAGE_REACTIONS    = "api/v2/chats/%1$s/messages/%2$s/reactions";
    /**
     * Identical to MESSAGE_REACTIONS.
     */
    public static final String   MESSAGE_REACTION    = "api/v2/chats/%1$s/messages/%2$s/reactions";

    public static final String USERS_LOOKUP    = "api/v2/users";
    public static final String   CONTACTS    = "api/v2/contacts";
    public static final String   CONTACTS_SYNC    = "api/v2/contacts/sync";
    /**
     * Servlet names carry neither a version prefix nor a file suffix.
     */
    public static final String   POST_SERVLET    = "postservlet";
    public static final String   DOWNLOAD_SERVLET    = "downloadservlet";
    public static final String   GET_ONBOARDING_DETAILS    = "getonboardingdetails.api";
    public static final String   CREATE_APP_ACCOUNT    = "createappaccount.api";
    public static final String   GET_APP_ACCOUNT_ID    = "getappaccountid.api";
    public static final String   REQUEST_TO_JOIN_APP_ACCOUNT    = "requesttojoinappaccount.api";
    public static final String   CANCEL_JOIN_REQUEST    = "canceljoinrequest.api";
    public static final String   INVITE_USERS_TO_ORG    = "inviteuserstoorg.api";
    public static final String   SEND_REGISTER_REQUEST_MAIL    = "sendregisterrequestmail.api";
    public static final String   ONBOARDING_MAIL    = "api/v1/onboarding/%1$s/mail";

    ///////PrimeTime/////
    public static final String   JOIN_PRIMETIME    = "joinprimetime.do";
    /**
     * PRIMETIME_ICE_CANDIDATE below takes two arguments: the value after primetimes/ first and the
     * value after peers/ second.
     */
    public static final String  PRIMETIME= "api/v2/primetimes/%1$s";
    public static final String  PRIMETIMES= "api/v2/primetimes";

    public static final String  PRIMETIME_OFFER= "api/v2/primetimes/%1$s/offer";
    public static final String  PRIMETIME_ICE_CANDIDATE= "api/v2/primetimes/%1$s/peers/%2$s/icecandidate";
    public static final String  PRIMETIME_INVITATION= "api/v2/primetimes/%1$s/invitation";

    public static final String  PRIMETIME_JOIN= "api/v2/primetimes/%1$s/join";
    public static final String  PRIMETIME_LEAVE= "api/v2/primetimes/%1$s/leave";
    public static final String  PRIMETIME_UPDATE_CONNECTION_STATUS= "api/v2/primetimes/%1$s/updateconnectionstatus";
    public static final String  PRIMETIME_STATS= "api/v2/primetimes/%1$s/stats";
    public static final String  PRIMETIME_CLIENT_LOGS= "api/v2/primetimes/%1$s/clientlogs";

    public static final String SMILEYS="api/v1/smileys";

    //////////////////CONSENT URLS///////////////////
    public static final String CONSENTS_VERSION_HEADER = "X-Consents-Version";
    /**
     * The execution segment is a literal 1, not a placeholder, so buildUrl fills nothing there;
     * CONSENTS_VERSION_HEADER above is a header name, not a path for buildUrl.
     */
    public static final String CONFIRM_CONSENT = "api/v1/executions/1/confirmconsent";
    public static final String APPLICATION_IMPACTS = "api/v1/applications/%1$s/impacts";




    /**
     * Ends with a slash, so the built URL ends in /actions/ and anything appended later follows
     * that slash directly.
     */
    public static final String FORM_ACTIONS="api/v2/forms/%1$s/actions/";

    public static final String FORM_FILES="api/v2/forms/%1$s/files";

    /**
     * Two arguments share one path segment, joined by a comma: arguments "12.5" and "77.1" give
     * api/v2/geolocations/12.5,77.1; String.format inserts them as is, without URL encoding.
     */
    public static final String GEOLOCATION    = "api/v2/geolocations/%1$s,%2$s";
    public static final String GEOLOCATIONS   = "api/v2/geolocations";

    public static final String MESSAGE_TRANSLATIONS    = "api/v2/chats/%1$s/messages/%2$s/translations";

    public static final String STICKY_MESSAGE   = "api/v2/chats/%1$s/stickymessage";
    public static final String OEMBED_ACTIONS    = "api/v2/oembed/actions";

    public static final String TIMEZONES    = "api/v2/timezones";

    public static final String BLOCK_GUEST    = "api/v2/chats/%1$s/guests/%2$s/block";
    public static final String UNBLOCK_GUEST    = "api/v2/chats/%1$s/guests/%2$s/unblock";

        ////////////Applet tab related Urls///
    public static final String APPLETS="api/v2/applets";

    public static final String APPLET_HOME="api/v2/applets/%1$s/home";
    public static final String APPLET_ACTIONS="api/v2/applets/%1$s/actions";

    public static final String CHANNEL_TABS="api/v2/channels/%1$s/tabs";


    // Guest Api
    public static final String   GUEST_MESSAGE    = "guestapi/v2/chats/%1$s/message";
    /**
     * Guest paths mirror member chat paths under guestapi instead of api; GUEST_MESSAGE_REACTIONS
     * and GUEST_MESSAGE_REACTION are the same string.
     */
    public static final String   GUEST_CHAT_MESSAGE    = "guestapi/v2/chats/%1$s/messages/%2$s";
    public static final String   GUEST_TRANSCRIPT    = "guestapi/v2/chats/%1$s/transcript";
    public static final String   GUEST_MESSAGE_REACTIONS    = "guestapi/v2/chats/%1$s/messages/%2$s/reactions";
    public static final String   GUEST_MESSAGE_REACTION    = "guestapi/v2/chats/%1$s/messages/%2$s/reactions";
    public static final String   GUEST_FILES    = "guestapi/v2/chats/%1$s/files";
    public static final String   GUEST_GIFS    = "guestapi/v2/gifs";
    public static final String   GUEST_SMILEYS    = "guestapi/v1/smileys";
    /**
     * Carries its own query string, so the second argument becomes the guest_id value, inserted by
     * String.format without escaping.
     */
    public static final String   GUEST_ATTACHMENT    = "guestapi/v1/attachments/%1$s?guest_id=%2$s";
    public static final String   GUEST_SHARE_GIF        = "guestapi/v2/chats/%1$s/sharegif";
    public static final String   GUEST_TRANSCRIPT_MESSAGE        = "guestapi/v2/chats/%1$s/transcript/%2$s";



    /**
     * Evaluated once during class initialisation, so it keeps the domain of the session current at
     * first use of ChatUrls; if a lookup here throws outside getDomain's own catch, loading fails
     * with ExceptionInInitializerError and each later use of the class fails too.
     */
    public static final String SERVICE_BASE_URL     = "https://"+ ChatApplication.getAppContext().getString(AppResources.StringIds.url_prefix)+"."+getDomain(UserSessionStore.getCurrentSession());


    /**
     * The user argument plays no part: every user gets ChatSdk's base URL.
     */
    public static String getAppBaseUrl(CliqUser cliqUser){
        return ChatSdk.getBaseUrl();
    }


    /**
     * Returns the session's service URL, or the domain_name string resource plus .com when the
     * user is null, the session yields no URL, or any step throws; a resource value of example
     * gives example.com.
     */
    public static String getDomain(CliqUser cliqUser){
        try{
            if(cliqUser==null){
                return ChatApplication.getAppContext().getResources().getString(AppResources.StringIds.domain_name)+".com";
            }
            String domain = ChatApplication.getServiceUrl(UserSessionStore.getSession(ChatApplication.getAppContext(),cliqUser.getId()));

            if(domain==null){
                domain = ChatApplication.getAppContext().getResources().getString(AppResources.StringIds.domain_name)+".com";
            }

            return domain;
        }
        catch(Exception ex){
            Log.getStackTraceString(ex);
        }
        return ChatApplication.getAppContext().getResources().getString(AppResources.StringIds.domain_name)+".com";
    }

    /**
     * A cliq_domainprefix system property, when set, wins over the domain_prefix resource; an
     * empty property value is still returned, since only null triggers the fallback.
     */
    public static String getDomainPrefix(){
        String domainPrefix = System.getProperty("cliq_domainprefix");
        if(domainPrefix==null){
            domainPrefix =  ChatApplication.getAppContext().getResources().getString(AppResources.StringIds.domain_prefix);
        }

        return domainPrefix;

    }



    /**
     * The path is appended to the base URL after a slash and the joined string is the format
     * pattern, so urlParams fill the placeholders in order; String.format ignores extra arguments
     * and throws on missing ones.
     */
    public static String buildUrl(CliqUser cliqUser, String url, Object... urlParams) {
        String baseUrl = ChatUrls.getAppBaseUrl(cliqUser);
        String returnUrl = String.format(baseUrl + "/" + url,urlParams);
            return returnUrl;

    }

}
