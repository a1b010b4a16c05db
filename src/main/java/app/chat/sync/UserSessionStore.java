/*
 * Stores the account list and the current account id in a "Permanent preferences" file. The
 * "userlist" key holds JSON for an ordered map from wmsid to a map of name, email and a "signedin"
 * marker, and the "wmsid" key holds the current id. Preference handles are built lazily into
 * static fields, encrypted or plain depending on encryptPrefsEnabled at build time, so
 * setEncryptionEnabled has to run before any getter. getCurrentWmsid migrates a legacy "userslist"
 * key and adds the current account to the list, and several readers call it first for that effect.
 * CliqUser objects are cached per wmsid, with the org id read from shared meeting prefs.
 */
package app.chat.sync;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import app.chatsdk.ChatSdk;

import format.FormatUtils;

import app.route.JsonParser2;

import app.account.CliqUser;
import app.account.ChatApplication;
import chat.ChatUtils;

public class UserSessionStore {
  /**
   * One CliqUser per wmsid, created on the first getSession for that id and not removed anywhere
   * in this class; Hashtable rejects null keys, so getSession checks wmsid before touching it.
   */
  public static Hashtable<String, CliqUser> sessionCache = new Hashtable<String, CliqUser>();
  /**
   * Each handle stays null until its getter first runs and is then reused; meetingPrefs and
   * permanentPrefs are not rebuilt when encryptPrefsEnabled later changes.
   */
  public static SharedPreferences meetingPrefs = null;
  public static SharedPreferences permanentPrefs = null;
  public static SharedPreferences imageKeyPrefs = null;
  public static Boolean encryptPrefsEnabled = false;
  /**
   * String.valueOf of the user whose file imageKeyPrefs points at, so a null user is held as the
   * text "null".
   */
  private static String imageKeyPrefsUser = null;


  /**
   * True only when the stored entry for wmsid has a "signedin" key; the key's presence counts, not
   * its value. getCurrentWmsid runs first so that any legacy migration and the current user's
   * entry are written before the list is read.
   */
  public static boolean isSignedIn(Context context, String wmsid) {
    SharedPreferences perma = getPermanentPrefs( context);
    getCurrentWmsid(context);
    LinkedHashMap userlist = null;
    if(perma.contains("userlist"))
    {
      userlist = (LinkedHashMap) JsonParser2.parseJsonOrdered(perma.getString("userlist",null));
      if(userlist != null && userlist.containsKey(wmsid) )
      {
        return ((HashMap)userlist.get(wmsid)).containsKey("signedin");
      }

    }
    return false;
  }


  /**
   * The new wmsid becomes current at once, even when the early returns below leave the list
   * untouched because neither a name nor an email is known.
   */
  public static void setCurrentUser(String wmsid)
  {
    SharedPreferences perma = getPermanentPrefs(ChatApplication.getAppContext());
    SharedPreferences.Editor editor = perma.edit();
    editor.putString("wmsid", wmsid);
    editor.commit();
    LinkedHashMap userlist = null;
    if(perma.contains("userlist"))
      userlist = (LinkedHashMap) JsonParser2.parseJsonOrdered(perma.getString("userlist",null));
    else
      userlist = new LinkedHashMap();

    if(!userlist.containsKey(wmsid))
    {
      HashMap userobj = new HashMap();

      // Each getSession call here also creates the cached CliqUser for wmsid if it does not exist
      // yet.
      if(ChatHelper.getUserName(ChatApplication.getAppContext(),UserSessionStore.getSession(ChatApplication.getAppContext(),wmsid)) != null)
        userobj.put("name",ChatHelper.getUserName(ChatApplication.getAppContext(),UserSessionStore.getSession(ChatApplication.getAppContext(),wmsid)));
      if(ChatHelper.getUserEmail(ChatApplication.getAppContext(),UserSessionStore.getSession(ChatApplication.getAppContext(),wmsid)) != null)
        userobj.put("email",ChatHelper.getUserEmail(ChatApplication.getAppContext(),UserSessionStore.getSession(ChatApplication.getAppContext(),wmsid)));

      if(!userobj.isEmpty())
      {
        userobj.put("signedin", true);
        userlist.put(wmsid, userobj);
      }
      else
        return;

    }
    else
    {
      HashMap userobj = (HashMap) userlist.get(wmsid);

      if(ChatHelper.getUserName(ChatApplication.getAppContext(),UserSessionStore.getSession(ChatApplication.getAppContext(),wmsid)) != null)
        userobj.put("name",ChatHelper.getUserName(ChatApplication.getAppContext(),UserSessionStore.getSession(ChatApplication.getAppContext(),wmsid)));
      if(ChatHelper.getUserEmail(ChatApplication.getAppContext(),UserSessionStore.getSession(ChatApplication.getAppContext(),wmsid)) != null)
        userobj.put("email",ChatHelper.getUserEmail(ChatApplication.getAppContext(),UserSessionStore.getSession(ChatApplication.getAppContext(),wmsid)));

      // An existing entry that already had "signedin" is never empty, so only an entry with no
      // fields at all takes the early return.
      if(!userobj.isEmpty())
      {
        userobj.put("signedin", true);
        // Removing before putting moves the entry to the end of the insertion order; a plain put
        // on an existing key would keep its old position.
        userlist.remove(wmsid);
        userlist.put(wmsid,userobj);
      }
      else
        return;

    }
    editor = perma.edit();
    editor.putString("userlist",JsonParser2.toJsonString(userlist));
    editor.commit();
  }
  /**
   * Renames the legacy "ZohoChat" database to dbFile when the legacy file exists and the target
   * does not, and returns the name to open. Example: legacy present, target missing, rename fails
   * gives "ZohoChat"; legacy missing gives dbFile unchanged, which may be null; an exception
   * before the assignment below leaves "ZohoChat".
   */
  public static String migrateDbFile(Context context, String dbFile) {
    String db_name = "ZohoChat";
    try {

      File sdCard = Environment.getDataDirectory();
      File from = new File(sdCard, "/data/" + context.getPackageName() + "/databases/" + db_name);
      if (from.exists() && dbFile != null) {

        File to= new File(sdCard, "/data/" + context.getPackageName() + "/databases/" + dbFile);
        boolean toprir = to.exists();
        if(!toprir) {
          // keep the old database name if it could not be moved
          if (!from.renameTo(to)) {
            dbFile = "ZohoChat";
          }
        }
      }
      db_name = dbFile;

    } catch (Exception e) {

    }

    try {
      // Runs regardless of the database step: the legacy ZohoChat.xml preferences file is renamed
      // after the current user id, and the rename result and any exception are ignored.
      File xmlfile = new File("/data/data/"
              + context.getPackageName()
              + "/shared_prefs/ZohoChat.xml");
      if (xmlfile.exists()) {
        xmlfile.renameTo(new File("/data/data/"
                + context.getPackageName()
                + "/shared_prefs/" + SsoTokenManager.callbacks.getCurrentUserId()+ ".xml"));
      }
    } catch (Exception e) {

    }

    return db_name;
  }

  /**
   * Drops the entry for wmsid and writes the list back, or removes the "userlist" key when nothing
   * is left; the current "wmsid" key is not changed.
   */
  public static void removeUser(String wmsid) {
    SharedPreferences perma = getPermanentPrefs(ChatApplication.getAppContext());
    LinkedHashMap userlist = null;
    if(perma.contains("userlist"))
    {
      userlist = (LinkedHashMap) JsonParser2.parseJsonOrdered(perma.getString("userlist",null));
      if(userlist != null && userlist.containsKey(wmsid) )
      {
        userlist.remove(wmsid);
      }
      if(!userlist.isEmpty()) {
        SharedPreferences.Editor editor = perma.edit();
        editor.putString("userlist", JsonParser2.toJsonString(userlist));
        editor.commit();
      }
      else
      {
        SharedPreferences.Editor editor = perma.edit();
        editor.remove("userlist");
        editor.commit();
      }
    }
  }

  /**
   * The current id is cleared first. A forced sign-out deletes the entry; otherwise only its
   * "signedin" marker goes and name and email stay. The first remaining entry in list order that
   * still has the marker becomes current and ChatUtils is told. Example: A and B both signed in,
   * signOut(false, A) leaves A unmarked and makes B current; with A alone, the whole "userlist"
   * key is removed, unmarked entries included.
   */
  public static void signOut(boolean isForce, String id) {
    SharedPreferences perma = getPermanentPrefs(ChatApplication.getAppContext());
    SharedPreferences.Editor editor = perma.edit();
    editor.remove("wmsid");
    editor.commit();

    LinkedHashMap userlist = null;
    if(perma.contains("userlist"))
    {
      // Without a stored "userlist", clearing "wmsid" above is the only effect.
      userlist = (LinkedHashMap) JsonParser2.parseJsonOrdered(perma.getString("userlist",null));
      if(userlist != null && userlist.containsKey(id) )
      {
        if(isForce)
        {
          userlist.remove(id);
        }
        else {
          ((HashMap) userlist.get(id)).remove("signedin");
        }
      }
      if(userlist != null && !userlist.isEmpty())
      {
        for(Object i : userlist.keySet())
        {
          if(((HashMap) userlist.get(i)).containsKey("signedin")) {
            editor = perma.edit();
            editor.putString("wmsid", (String) i);
            editor.putString("userlist",JsonParser2.toJsonString(userlist));
            editor.commit();
            ChatUtils.onSignedInUserChanged((String)i);
            return;

          }
        }
      }
      // no signed-in user is left
      editor = perma.edit();
      editor.remove("userlist");
      editor.commit();

    }
  }
  /**
   * Returns every entry, signed in or not, sorted by email. Permanent prefs come from the
   * application context; the passed context only feeds getCurrentWmsid.
   */
  public static List<HashMap> getUserList(Context context) {
    SharedPreferences perma = getPermanentPrefs(ChatApplication.getAppContext());
    List<HashMap> userlist = new ArrayList<HashMap>();
    getCurrentWmsid(context);
    if (perma.contains("userlist")) {
      LinkedHashMap userlistmap = (LinkedHashMap) JsonParser2.parseJsonOrdered(perma.getString("userlist", null));
      for (Object userkey : userlistmap.keySet()) {
        HashMap userObj = (HashMap) userlistmap.get(userkey);
        // The "wmsid" field is added only to the returned maps and is not saved;
        // UserOrderComparator needs it on every map.
        if(!userObj.containsKey("wmsid"))
          userObj.put("wmsid", (String) userkey);
        userlist.add(userObj);
      }
    }
    Collections.sort(userlist, new UserOrderComparator(0));
    return userlist;
  }


  public static CliqUser getCurrentSession() {
    return getCurrentSessionFor(ChatSdk.getContext());
  }

  /**
   * Null when no current id is stored.
   */
  public static CliqUser getCurrentSessionFor(Context context) {
    String wmsid = getCurrentWmsid(context);
    return wmsid != null ? getSession(context, wmsid) : null;
  }

  /**
   * Returns null for a null wmsid. The org id comes from the shared meeting prefs, so a CliqUser
   * created before "orgid" was saved gets it filled in later; an org id already set is never
   * replaced.
   */
  public static CliqUser getSession(Context context, String wmsid) {
    if(wmsid != null && !sessionCache.containsKey(wmsid)) {
      sessionCache.put(wmsid, new CliqUser(wmsid, getOrgId(context, wmsid)));
    }
    CliqUser cliqUser = null;
    if(wmsid != null) {
      cliqUser = sessionCache.get(wmsid);
      if(getOrgId(context, wmsid) != null && cliqUser.getOrgId() == null) {
        cliqUser.setOrgId(getOrgId(context, wmsid));
      }
    }
    return cliqUser;
  }

  public static String getCurrentZuid() {
    return getCurrentWmsid(ChatApplication.getAppContext());
  }

  /**
   * Returns the stored current id, or null. When an id is present, legacy "userslist" entries are
   * merged into "userlist" with existing entries winning, the legacy key is removed, and the
   * current id gets an entry if it lacks one.
   */
  public static String getCurrentWmsid(Context context) {
    SharedPreferences perma = getPermanentPrefs(context);
    String wmsid = perma.getString("wmsid",null);

    if(wmsid != null)
    {
      LinkedHashMap userlist;
      if(perma.contains("userlist"))
      {
        userlist = (LinkedHashMap) JsonParser2.parseJsonOrdered(perma.getString("userlist",null));
      }
      else {
        userlist = new LinkedHashMap();
      }

      // An exception here skips the commit, so the legacy key stays and the merge is tried again
      // on the next call.
      try {

        if (perma.contains("userslist")) {
          Hashtable old = (Hashtable) JsonParser2.parseJsonValue(perma.getString("userslist", null));
          for (Object userid : old.keySet()) {
            if (!userlist.containsKey(userid)) {
              HashMap userobj = new HashMap();
              Hashtable userob = (Hashtable) old.get(userid);
              for (Object key : userob.keySet()) {
                userobj.put(key, userob.get(key));
              }
              userlist.put(userid, userobj);
            }
          }
          SharedPreferences.Editor editor = perma.edit();
          editor.putString("userlist", JsonParser2.toJsonString(userlist));
          editor.remove("userslist");
          editor.commit();
        }
      }catch (Exception e)
      {
        Log.getStackTraceString(e);
      }
      // The list is written back even when no name or email was found, which also saves any partly
      // merged legacy entries; the current id then gets its entry on a later call.
      if(!userlist.containsKey(wmsid))
      {
        HashMap userobj = new HashMap();
        if(ChatHelper.getUserName(context,UserSessionStore.getSession(context,wmsid)) != null)
          userobj.put("name",ChatHelper.getUserName(context,UserSessionStore.getSession(context,wmsid)));
        if(ChatHelper.getUserEmail(context,UserSessionStore.getSession(context,wmsid)) != null)
          userobj.put("email",ChatHelper.getUserEmail(context,UserSessionStore.getSession(context,wmsid)));
        if(!userobj.isEmpty()) {
          userobj.put("signedin", true);
          userlist.put(wmsid, userobj);
        }
        SharedPreferences.Editor editor = perma.edit();
        editor.putString("userlist",JsonParser2.toJsonString(userlist));
        editor.commit();
      }
    }
    return wmsid;
  }

  /**
   * True for null or whitespace-only text; for example "  " trims to length 0 and gives true.
   */
  public static boolean isBlank(String orgid) {
    try {
      return orgid.trim().length() == 0;
    } catch(NullPointerException e) {
      return true;
    }
  }

  public static Boolean alwaysTrue() {
    return true;
  }


  /**
   * Builds an AES256 master key and an encrypted preferences file with this name; any exception on
   * the way returns the plain private file of the same name instead, so callers always get a
   * handle but cannot tell whether it is encrypted.
   */
  public static SharedPreferences getEncryptedPrefs(Context context, String prefName) {
    SharedPreferences sharedPreferences = null;

    try {
      MasterKey mk = buildMasterKey(context);
      sharedPreferences = EncryptedSharedPreferences.create(
              context,
              prefName,
              mk,
              EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
              EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
      );
    } catch (Exception e) {
      // if encryption fails just use normal preferences.

      e.getMessage();
      sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    return sharedPreferences;
  }

  /**
   * The handle is cached for the last currentUser passed. A call for another user builds a new
   * handle for that user's file.
   */
  public static SharedPreferences getImageKeyPrefs(Context context, String currentUser) {
    // Switching users rebuilds the handle and drops the previous one; for example A, then B, then
    // A builds A's handle twice. A null user reads the file "imagekeys_null".
    if (imageKeyPrefs == null || !String.valueOf(currentUser).equals(imageKeyPrefsUser)) {
      imageKeyPrefsUser = String.valueOf(currentUser);
      if (encryptPrefsEnabled) {
        imageKeyPrefs = getEncryptedPrefs(context, "imagekeys_" + currentUser);
      } else {
        imageKeyPrefs = context.getSharedPreferences("imagekeys_" + currentUser, Context.MODE_PRIVATE);
      }
    }
    return imageKeyPrefs;
  }
  /**
   * Exceptions from build() propagate to the caller; getEncryptedPrefs catches them and falls
   * back.
   */
  public static MasterKey buildMasterKey(Context context) throws Exception {
    MasterKey.Builder builder = new MasterKey.Builder(context);

    builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);

    return builder.build();
  }

  /**
   * One "meeting-cliq" file shared by all users, built once.
   */
  public static SharedPreferences getMeetingPrefs(Context context) {
    if (meetingPrefs == null) {
      if (encryptPrefsEnabled) {
        meetingPrefs = getEncryptedPrefs(context, "meeting-cliq");
      } else {
        meetingPrefs = context.getSharedPreferences("meeting-cliq", Context.MODE_PRIVATE);
      }
    }

    return meetingPrefs;
  }

  /**
   * Picks the largest unit the size strictly exceeds and keeps two decimals by integer division
   * before converting to float. Example: 1536 is above 1024, 153600 / 1024 = 150, 150 / 100 = 1.5,
   * giving "1.5 KB"; exactly 1024 fails the strict test and falls to the bytes branch. The
   * multiply by 100 stays within long only up to Long.MAX_VALUE / 100 bytes.
   */
  public static String formatFileSize(long bytesStorage) {
    if(bytesStorage > (1024L * 1024 * 1024 * 1024))
    {
      long lX=(bytesStorage*100)/(1024L * 1024 * 1024 * 1024);
      float fXc=((float)lX)/100f;
      return fXc+" TB";
    }
    else if(bytesStorage > (1024L * 1024 * 1024))
    {
      long lX=(bytesStorage*100)/(1024L * 1024 * 1024);
      float fXc=((float)lX)/100f;
      return fXc+" GB";
    }
    else if(bytesStorage > (1024L * 1024))
    {
      long lX=(bytesStorage*100)/(1024L * 1024);
      float fXc=((float)lX)/100f;
      return fXc+" MB";
    }
    else if(bytesStorage > (1024L))
    {
      long lX=(bytesStorage*100)/(1024L);
      float fXc=((float)lX)/100f;
      return fXc+" KB";
    }
    else
    {
      return FormatUtils.concat(bytesStorage, " Bytes");
    }
  }

  /**
   * Null when no current id is stored; getCurrentZuid uses the application context and may write
   * the user list as a side effect.
   */
  public static SharedPreferences getMeetingPrefsIfSignedIn(Context context) {
    SharedPreferences prefs = null;

    String wmsid = getCurrentZuid();
    if (wmsid != null) {
      prefs = getMeetingPrefs(context);
    }
    return prefs;
  }


  /**
   * currentUser is ignored; every user gets the same shared meeting prefs handle.
   */
  public static SharedPreferences getMeetingPrefsForUser(Context context, String currentUser) {
    return getMeetingPrefs(context);
  }


  /**
   * currentUser is ignored here as well.
   */
  public static SharedPreferences getMeetingPrefsCurrent(String currentUser) {
    return getMeetingPrefs(ChatApplication.getAppContext());
  }


  /**
   * Reads one "orgid" value for all users; currentUser does not select a different file.
   */
  public static String getOrgId(Context context, String currentUser) {
    return getMeetingPrefs(context).getString("orgid", null);
  }

  /**
   * Case-insensitive org id match; false when the user, its org id or orgid is null.
   */
  public static boolean isCurrentUser(CliqUser currentUser, String orgid) {
    return currentUser != null && currentUser.getOrgId()!= null && orgid!=null ?
            orgid.equalsIgnoreCase(currentUser.getOrgId())
            :
            false;
  }

  /**
   * Compares zuid case-insensitively with the current session's zuid; getCurrentSessionFor runs
   * twice, each time reading preferences.
   */
  public static boolean isCurrentUserId(Context context, String zuid) {
    return zuid != null && getCurrentSessionFor(context) != null ? zuid.equalsIgnoreCase(getCurrentSessionFor(context).getZuid()) : false;
  }

  /**
   * False when either argument is null; otherwise a case-insensitive zuid match.
   */
  public static boolean matchesUser(CliqUser currentUser, String zuid) {
    return zuid != null&& currentUser != null ? zuid.equalsIgnoreCase(currentUser.getZuid()) : false;
  }

  /**
   * Built once; the encryption choice at that moment is kept for the life of the process.
   */
  public static SharedPreferences getPermanentPrefs(Context context) {
    if (permanentPrefs == null) {
      if (encryptPrefsEnabled) {
        permanentPrefs = getEncryptedPrefs(context, "Permanent preferences");
      } else {
        permanentPrefs = context.getSharedPreferences("Permanent preferences", Context.MODE_PRIVATE);
      }
    }
    return permanentPrefs;
  }


  /**
   * Plain private file, not cached and never encrypted regardless of encryptPrefsEnabled.
   */
  public static SharedPreferences getPrefs(Context context, String devicev2) {
    return context.getSharedPreferences(devicev2, Context.MODE_PRIVATE);
  }


  /**
   * Ids whose entry has a "signedin" key, in stored list order without sorting.
   */
  public static List<String> getSignedInUserIds(Context context) {
    SharedPreferences perma = getPermanentPrefs(ChatApplication.getAppContext());
    List<String> userlist = new ArrayList<>();
    getCurrentWmsid(context);
    if (perma.contains("userlist")) {
      LinkedHashMap userlistold = (LinkedHashMap) JsonParser2.parseJsonOrdered(perma.getString("userlist", null));
      for (Object userKey : userlistold.keySet()) {
        HashMap user = (HashMap) userlistold.get(userKey);
        if(user.containsKey("signedin")) {
          userlist.add((String) userKey);
        }
      }
    }
    return userlist;
  }


  /**
   * Turning encryption on builds the meeting and permanent handles now, but only those not already
   * cached; turning it off rebuilds nothing.
   */
  public static void setEncryptionEnabled(Boolean enabled) {
    encryptPrefsEnabled = enabled;

    if (enabled && ChatApplication.getAppContext() != null) {
      getMeetingPrefs(ChatApplication.getAppContext());
      getPermanentPrefs(ChatApplication.getAppContext());
    }
  }


  /**
   * Ties on the same wmsid give 0. Otherwise the email order never returns 0. A missing email
   * sorts as empty text.
   */
  public static class UserOrderComparator implements Comparator<HashMap> {

    public UserOrderComparator() {}

    /**
     * The int argument is ignored; getUserList passes 0.
     */
    public UserOrderComparator(int i) {}

    @Override
    public int compare(HashMap lhs, HashMap rhs) {

      String lhsEmail = lhs.get("email") != null ? (String) lhs.get("email") : "";
      String rhsEmail = rhs.get("email") != null ? (String) rhs.get("email") : "";
      // Two users with equal emails but different wmsids get 0 from compareTo, which maps to 1. A
      // map without a "wmsid" value would fail on the equals call.
      return lhs.get("wmsid").equals(rhs.get("wmsid")) ? 0 :
              lhsEmail.compareTo(rhsEmail)>=0?1:-1;
    }
  }
}
