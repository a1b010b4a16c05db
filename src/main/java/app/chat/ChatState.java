/*
 * Process-wide static state and helpers for the chat screens: flags, counters, per-chat caches
 * keyed by chat id, time constants, lookups in a comma-separated country dial-code resource, and
 * sizing of images against two thirds of the screen width. Every member is static, so all callers
 * share one copy of each map and flag; the Hashtable maps lock per call, but no sequence of calls
 * is atomic.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.telephony.TelephonyManager;

import androidx.fragment.app.Fragment;

import com.zoho.chat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chat.sync.UserSessionStore;
import app.chat.ui.LoadingSpan;
import app.device3.ScreenUtils;

public class ChatState {
    public static  int defaultLimit = 50;
    public static boolean isActive=false;
    public static Fragment currentFragment;
    public static boolean isReady = false;
    public static String currentChatId;
    public static IxvaLorListFragment listener;
    public static  String chatHistoryName="ChatHistory";

    public static final boolean FEATURE_ENABLED = true;
    public static final long TWO_MINUTES_MS = 2 * 60 * 1000L;
    /**
     * The long literal matters: 30 days is 2,592,000,000 ms, beyond the int maximum of
     * 2,147,483,647, so int arithmetic would overflow.
     */
    public static final long THIRTY_DAYS_MS = 30L * 24 * 60 * 60 * 1000L; // 30 days
    public static final long SEVEN_DAYS_MS = 7L * 24 * 60 * 60 * 1000L;   // 7 days
    public static final String CURRENT_USER_KEY = "currentuser";
    public static final String BATTERY_OPTIMIZATION_SHOWN_DATE_KEY="BATTERY_OPTIMIZATION_SHOWN_DATE";
    public static final  String BATTERY_OPTIMIZATION_NEVER_KEY="BATTERY_OPTIMIZATION_NEVER";
    public static final  String BATTERY_OPTIMIZATION_SECOND_TIME_KEY="BATTERY_OPTIMIZATION_SECOND_TIME";

    public static boolean isAvailable() {
        return true;
    }

    /**
     * Reads the stime value from this user's meeting preferences and returns now minus it, in
     * milliseconds, as a string; with nothing saved, the default 0 makes the result the current
     * epoch time.
     */
    public static String getTimeSinceSync(CliqUser currentuser) {
        SharedPreferences mPrefs = UserSessionStore.getMeetingPrefsCurrent(currentuser.getZuid());
        String stime = mPrefs.getString("stime", String.valueOf(0));

        long timeSinceSyncMs = System.currentTimeMillis() - Long.valueOf(stime);
        return String.valueOf(timeSinceSyncMs);
    }


    public static boolean isPrompted=false;
    public static Uri currentUri=null;
    public static Hashtable<String, String> stringCache = new Hashtable<>();

    public static HashMap<String,ArrayList> suggestionsMap=new HashMap<>();
    /**
     * Replaces any earlier list for the chat; getSuggestions returns null for a chat never set.
     */
    public static void setSuggestions(String chid, ArrayList s){
        suggestionsMap.put(chid,s);
    }
    public static ArrayList getSuggestions(String chid){
        return suggestionsMap.get(chid);
    }

    /**
     * Scales by the system display density and truncates: 10 dp at density 2.75 gives 27.5,
     * returned as 27.
     */
    public static int dpToPx(int dp){
        return  (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }


    public static int pendingCount=0;
    public static int completedCount=0;
    public static int failedCount=0;


    public static Hashtable<String, String> chatUrlMap = new Hashtable<>();
    public static Hashtable<String, LoadingSpan> chatInfoMap = new Hashtable<>();

    public static void setChatUrl(String chid, String weburl) {
        chatUrlMap.put(chid, weburl);
    }
    public static String getChatUrl(String chid) {
        return chatUrlMap.get(chid);
    }
    public static void removeChatUrl(String chid, String weburl) {
        chatUrlMap.remove(chid);
    }

    public static Hashtable<String,String> chatNameMap = new Hashtable<>();
    public static Hashtable<String,String> chatPhotoMap = new Hashtable<>();
    public static Hashtable<String,Integer> unreadCounts = new Hashtable<>();


    public static int maxMessageCount = 500;

    /**
     * Returns the first code in resource order that prefixes the number, so if both 1 and 12 were
     * listed, the earlier entry would win for 12345. Any exception during the lookup, such as from
     * a null number, gives null.
     */
    public static String getDialCodeForNumber(String number) {
        try{
            String[] countries = ChatApplication.getAppContext().getResources().getStringArray(R.array.COUNTRIES_PHONE_CODES);

            for (int i = 0; i < countries.length; i++) {

                // Column 0 of each comma-split entry is the dial code and column 1 the ISO
                // country; the two SIM and ISO helpers below read the same columns.
                String[] c = countries[i].split(",");
                if (number.startsWith(c[0])) {
                    return c[0];
                }
            }
        }catch(Exception e){
            // lookup failures are treated as "no dial code"
        }
        return null;
    }


    public static String dcName = "dcname";
    public static String dcBaseDomain="dcbd";

    public static int getFitHeight (int imgWidth, int imgHeight) {
        return fitHeight(imgWidth, imgHeight, (2.0f * ScreenUtils.getScreenWidth()) / 3, (2.0f * ScreenUtils.getScreenWidth()) / 3);
    }

    /**
     * If a side is under its minimum, the image is rescaled by the ratio that brings its longer
     * side to the minimum; a result wider than two thirds of the screen is then scaled down to
     * that width. With 720 minimums, 360x180 doubles to 720x360 and returns 360, 1440x540 halves
     * to 720x270 and returns 270, and 1000x800 stays, then 800 times 720/1000 gives 576.
     */
    public static int fitHeight(int imgWidth, int imgHeight, float minWidth, float minHeight) {

        int fitHeight = imgHeight;
        int fitWidth = imgWidth;
        if (imgWidth < minWidth || imgHeight<minHeight) {
            if (imgWidth<minWidth && imgHeight<minHeight) {
                if (imgWidth >= imgHeight) {
                    float ratio = minWidth/imgWidth;
                    fitWidth = (int) (imgWidth * ratio);
                    fitHeight = (int) (imgHeight * ratio);

                } else {
                    float ratio = minHeight/imgHeight;
                    fitHeight = (int) (imgHeight * ratio);
                    fitWidth = (int) (imgWidth * ratio);

                }

            } else if (imgWidth < minWidth) {
                // height already meets the minimum, so the size is kept

            } else {
                if (imgWidth >= imgHeight) {
                    float ratio = minWidth/imgWidth;
                    fitWidth = (int) (imgWidth * ratio);
                    fitHeight = (int) (imgHeight * ratio);

                } else {
                    float ratio = minHeight/imgHeight;
                    fitHeight = (int) (imgHeight * ratio);
                    fitWidth = (int) (imgWidth * ratio);

                }

            }

        }
        // The screen width is read again here, so this cap holds even when other minimums were
        // passed in.
        if (fitWidth > (2.0f * ScreenUtils.getScreenWidth()) / 3) {
            return (int) ((float) fitHeight * (((2.0f * ScreenUtils.getScreenWidth()) / 3) / fitWidth));
        } else {
            return fitHeight;
        }
    }
    public static int getFitWidth(int imgWidth, int imgHeight){
        return fitWidth(imgWidth,imgHeight,(2.0f* ScreenUtils.getScreenWidth())/3,(2.0f* ScreenUtils.getScreenWidth())/3);
    }

    /**
     * Mirrors fitHeight but tracks only the width; the final cap multiplies the width by
     * cap/width, so any width above two thirds of the screen comes back as that cap, e.g. 1000
     * with a 720 cap returns 720.
     */
    public static int fitWidth(int imgWidth, int imgHeight, float minWidth, float minHeight){

        int fitWidth=imgWidth;
        if(imgWidth<minWidth||imgHeight<minHeight){
            if(imgWidth<minWidth&&imgHeight<minHeight) {
                if(imgWidth>=imgHeight){
                    fitWidth = (int) (imgWidth*(minWidth/imgWidth));
                }else{
                    fitWidth = (int) (imgWidth*(minHeight/imgHeight));
                }
            }else if(imgWidth<minWidth){
                // height already meets the minimum, so the size is kept
            }else {
                if(imgWidth>=imgHeight) {
                    fitWidth = (int) (imgWidth*(minWidth/imgWidth));
                }else{
                    fitWidth = (int) (imgWidth*(minHeight/imgHeight));
                }
            }
        }
        if(fitWidth>(2.0f*ScreenUtils.getScreenWidth())/3){
            return (int)((float)fitWidth *(((2.0f*ScreenUtils.getScreenWidth())/3)/fitWidth));
        }else{
            return fitWidth;
        }
    }

    public static String geoTagKey = "geotag";

    public static int pageSize=8;
    public static int maxAttempts = 3;
    /**
     * Two minutes in milliseconds, 120000, the same value as TWO_MINUTES_MS; int arithmetic is
     * enough at this size.
     */
    public static long getDefaultTimeout() {
        return 2 * 60 * 1000;
    }


    /**
     * Matches the upper-cased SIM country ISO against column 1 and returns the dial code in column
     * 0, or null when no entry matches.
     */
    public static String getSimCountryDialCode(){

        String country = ((TelephonyManager)ChatApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso().toUpperCase();
        String[] countries = ChatApplication.getAppContext().getResources().getStringArray(R.array.COUNTRIES_PHONE_CODES);
        for (int i = 0; i < countries.length; i++) {

            String[] c = countries[i].split(",");
            if (c[1].trim().equals(country.trim())) {
                return c[0];
            }
        }
        return null;
    }

    /**
     * Reverse of the SIM lookup: trims both sides, finds the first entry whose dial code equals
     * code and returns its ISO column untrimmed.
     */
    public static String getCountryIsoForCode(String code){
        String[] countries = ChatApplication.getAppContext().getResources().getStringArray(R.array.COUNTRIES_PHONE_CODES);
        for (int i = 0; i < countries.length; i++) {

            String[] c = countries[i].split(",");
            if (c[0].trim().equals(code.trim())) {
                return c[1];
            }
        }
        return null;
    }
    public static final String MESSAGE_MAP_KEY = "MESSAGE_MAP";
    public static int retryCount = 2;
    public static final int MAX_PAGE_ITEMS=999;


}
