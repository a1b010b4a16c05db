/*
 * Named message kinds, each wrapping the wire string that a notify request uses as its target.
 * PexNotifyRequest calls toString and embeds the result in its route key, so changing a string
 * here changes both the target and the key for that kind. Equality is by object identity, so two
 * instances built from the same text are different objects; code should use the shared constants.
 */
package app.pex;

public class PexMessageType {
	
	   public static final PexMessageType CHAT_MESSAGE = new PexMessageType("cmsg");
       public static final PexMessageType ACK_CHAT_MESSAGE = new PexMessageType("acmsg");
       public static final PexMessageType CREATE_CHAT = new PexMessageType("createchat");
       public static final PexMessageType CREATE_GROUP_CHAT = new PexMessageType("creategchat");
       public static final PexMessageType ADD_MEMBER = new PexMessageType("addmember");
       public static final PexMessageType JOIN_CHAT = new PexMessageType("joinchat");
       public static final PexMessageType ATTACH_SESSION_AND_JOIN = new PexMessageType("attachsessionandjoin");
       public static final PexMessageType DELETE_MEMBER = new PexMessageType("deletemember");
       public static final PexMessageType QUIT_CHAT = new PexMessageType("quitchat");
       public static final PexMessageType SEND_CHAT_INFO_MESSAGE = new PexMessageType("sendchatinfomessage");
       public static final PexMessageType SEND_INFO_MESSAGE = new PexMessageType("sendinfomessage");
       public static final PexMessageType GET_TRANSCRIPT = new PexMessageType("gettranscript");
       public static final PexMessageType SET_SESSION_STATUS = new PexMessageType("setsessionstatus");
       public static final PexMessageType SET_USER_STATUS = new PexMessageType("setuserstatus");
       public static final PexMessageType SET_HISTORY = new PexMessageType("sethistory");
       public static final PexMessageType GET_INSID = new PexMessageType("getinsid");
       public static final PexMessageType REGISTER_UNS = new PexMessageType("registeruns");
       public static final PexMessageType UNREGISTER_UNS = new PexMessageType("unregisteruns");
       public static final PexMessageType CLEAR_UNREAD_CHATS = new PexMessageType("clearunreadchats");
       public static final PexMessageType GET_CONTACT_INFO = new PexMessageType("getcontactinfo");
       public static final PexMessageType MUTE_CHAT = new PexMessageType("mutechat");
       /**
        * The field name and its string differ in form here, so search by the string when tracing
        * traffic.
        */
       public static final PexMessageType SET_PNS_SLEEP = new PexMessageType("setpnsleep");
       public static final PexMessageType SYNC_CONTACTS = new PexMessageType("synccontacts");
       public static final PexMessageType SET_LOCATION = new PexMessageType("setlocation");
       public static final PexMessageType GET_BADGE = new PexMessageType("getbadge");
       public static final PexMessageType LOG_ERROR = new PexMessageType("logerror");
       
       /**
        * Nothing checks the strings for uniqueness, so a duplicate string would give two kinds
        * identical targets and route keys.
        */
       public static final PexMessageType SEND_ATT_MESSAGE = new PexMessageType("sendattmessage");
       public static final PexMessageType CREATE_MP_CHAT = new PexMessageType("creatempchat");
       public static final PexMessageType ACK_MESSAGE = new PexMessageType("ackmessage");
       public static final PexMessageType REGISTER_INSID = new PexMessageType("registerinsid");
    
       /**
        * Public and mutable, so assigning it on a shared constant changes the target of every
        * request built from that constant afterwards.
        */
       public String type;
       public PexMessageType(String intent) {
               type = intent;
       }
       /**
        * Returns the raw string, which PexNotifyRequest stores as its target and appends after the
        * colon in its route key.
        */
       @Override
       public String toString() {
               return type;
       }
}
