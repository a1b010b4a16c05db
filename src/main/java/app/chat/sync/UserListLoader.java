/*
 * Loads users from the server by search text or user ids, or loads the members of a department.
 * Each returned user is saved locally before listeners are notified. searchUsers queues the loader
 * on a shared pool and loadDepartment starts it as its own thread; both fill the fields that run
 * reads. run gets an OAuth token, builds the URL, reads the whole response, saves users and
 * records the department page token. It finishes by calling the callback or sending local "search"
 * and "chatmessage" broadcasts.
 */
package app.chat.sync;

import o00.AttachmentStorage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.account.ChatApplication;
import app.account.CliqUser;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import callbacks.ActionCallback;
import app.chat.ServerUrls;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;

import chat.adapters.ChatBroadcastHelper;

import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import javax.net.ssl.HttpsURLConnection;

public class UserListLoader extends Thread{
	public String searchText = null;
	public ActionCallback callback;
	public String userIds;
	public CliqUser cliqUser;
	/**
	 * Starts true; the shortcut in searchUsers applies only once this is false.
	 */
	public boolean searchActive =true;
	public String deptId;
	/**
	 * Page token sent as initial_token on department loads; ignored when deptId is null.
	 */
	public String initialToken =null;
	public String deptName;
	
	public UserListLoader(){
		
	}

	public void searchUsers(CliqUser cliqUser,String userids,String searchText,ActionCallback callback) {
		// When the previous search is inactive and the new text extends the old one (e.g. "an"
		// after "a"), no request is made and only a "contactsrch" broadcast carrying the new text
		// is sent.
		if(!this.searchActive && this.searchText!=null && searchText!=null && searchText.startsWith(this.searchText) && searchText.length()>=this.searchText.length()){
			Intent contactIntent = new Intent("search");
			ChatBroadcastHelper.buildBroadcast("message", "contactsrch", "msg", searchText, contactIntent);
			LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(contactIntent);
			return;
		}
		this.userIds = userids;
		this.callback = callback;
		this.searchText = searchText;
		this.searchActive = true;
		this.cliqUser = cliqUser;
		// The Thread object is submitted as a plain Runnable, so run executes on a pool worker and
		// reads these fields; a later call before it runs overwrites them.
		AttachmentStorage.INSTANCE.pool.submit(this);
	}

		public void loadDepartment(CliqUser cliqUser,String deptId,String deptName,String initialToken,ActionCallback callback) {
			this.cliqUser = cliqUser;
			this.deptId = deptId;
			this.deptName = deptName;
		     this.initialToken = initialToken;
		     this.callback = callback;
		    // start works only once per Thread object; calling loadDepartment again on the same
		    // instance throws IllegalThreadStateException.
		    start();
	    }


	public void run(){
		
		// The request runs only once a token is handed over; onBypassed does nothing, so that path
		// sends no request and no broadcast.
		SsoTokenManager.ensureAuthorized(cliqUser, new SsoTokenManager.AuthListener() {
            @Override
            public void onBypassed() {

            }
				@Override
		public void onTokenReceived(String iamOauthToken) {
			InputStream is= null;

			BufferedReader rd = null;

				try {
					String urlstring = ServerUrls.hostBaseUrl+"/api/v2/users";

					// Example with userIds "1,2" and searchText "ann":
					// /api/v2/users?limit=100&fields=checkin_status,people_details,account_details&user_ids=1,2&search=ann.
					urlstring = urlstring + "?limit=100";
					urlstring+= "&fields=checkin_status,people_details,account_details";

					if (userIds != null) {
						urlstring = urlstring + "&user_ids=" + userIds;
					}

					if(searchText!=null && searchText.trim().length()>0){
						urlstring += "&search="+URLEncoder.encode(searchText, "UTF-8");
					}

					// A department id replaces the whole URL and drops the user_ids and search
					// parameters built above; e.g. deptId "7" gives
					// /api/v2/departments/7/members?limit=100&fields=all.
					if (deptId != null){

						urlstring = ServerUrls.hostBaseUrl+"/"+String.format("api/v2/departments/%1$s/members", deptId);
						urlstring += "?limit=100&fields=all";
					}

						if (deptId != null && initialToken != null) {
							urlstring = urlstring + "&initial_token=" + initialToken;
						}
					HttpsURLConnection conn = ChatUtils.openConnection(cliqUser, urlstring,iamOauthToken);

					conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");

					conn.setConnectTimeout(30000);
					conn.setReadTimeout(30000);

					conn.setInstanceFollowRedirects(true);

					// Any status other than 200 ends the load; only a non-blank search sends the
					// bare "contactsrch" broadcast before returning.
					if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
						is = conn.getInputStream();
					}else{

						if(searchText!=null && searchText.trim().length()>0){
							Intent contactIntent = new Intent("search");
							Bundle mbap = new Bundle();
							mbap.putString("message", "contactsrch");
							mbap.putString("msg", searchText);
							contactIntent.putExtras(mbap);
							LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(contactIntent);
						}

						return;
					}
					rd = new BufferedReader(new InputStreamReader(is));//use inputstream from httpsconnection
					String line = "";
					String response = "";
					// readLine strips line breaks, so the body is rebuilt as one joined string.
					while((line = rd.readLine()) != null){
						response+=line;
					}

					// response starts as "" and is never null here; a blank body is handled like
					// an error status.
					if (response == null || response.trim().length() <= 0) {
						if (searchText != null && searchText.trim().length() > 0) {
							Intent contactIntent = new Intent("search");
							Bundle mbap = new Bundle();
							mbap.putString("message", "contactsrch");
							mbap.putString("msg", searchText);
							contactIntent.putExtras(mbap);
							LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(contactIntent);
						}

						return;
					}
					String token = null;
					ArrayList zuidlist = new ArrayList();

					// Assumes a JSON object with a "data" array; anything else throws and is only
					// logged by the outer catch.
					Hashtable msgHashtable = (Hashtable) JsonParser2.parseJsonValue(response);
					// next_token is stored below only for department loads.
					if(msgHashtable.containsKey("next_token")){
						token = (String) msgHashtable.get("next_token");
					}

					ArrayList<Hashtable> dataarr = (ArrayList)msgHashtable.get("data");
					Iterator<Hashtable> iterator = dataarr.iterator();

					while (iterator.hasNext()) {
						// An interrupt stops saving partway, yet the token update and the
						// notifications below still run with the partial zuid list.
						if (Thread.currentThread().isInterrupted()) {
							break;
						}
						Hashtable userMap = iterator.next();
						ChatUtils.saveUser(cliqUser, userMap, 0);
						zuidlist.add(userMap.get("zuid"));
					}

					try {
						// A token is written to the department row's TOKEN column; without one the
						// column is set to null. An error here is logged and does not stop the
						// notifications.
						if (deptId != null && token != null) {
							ContentValues cv = new ContentValues();
							cv.put("TOKEN", token);
							ChatDbWriter.INSTANCE.update(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.Department.CONTENT_URI, cv, "ID=?", new String[]{deptId});
						} else if (deptId != null){
							ContentValues cv = new ContentValues();
							cv.putNull("TOKEN");
							ChatDbWriter.INSTANCE.update(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.Department.CONTENT_URI, cv, "ID=?", new String[]{deptId});
						}
					}catch (Exception e){
						AppLogger.instance.logException(e);
					}

					// This tests dataarr rather than zuidlist, so an interrupted run with a
					// non-empty page still notifies.
					if (!dataarr.isEmpty()) {
						// A callback receives only "onRefreshSearch"; the zuid list and search
						// text are sent only in the broadcasts used when there is no callback.
						if(callback!=null){
							callback.onAction("onRefreshSearch");
						}else {
							Intent contactIntent = new Intent("search");
							Bundle mbap = new Bundle();
							mbap.putString("message", "contactsrch");
							mbap.putString("zuidlist", JsonParser2.toJsonString(zuidlist));
							mbap.putString("msg", searchText);
							contactIntent.putExtras(mbap);
							LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(contactIntent);


							// A second broadcast on "chatmessage", with message "mention", carries
							// the search text separately from the contact search broadcast.
							Intent ddintent = new Intent("chatmessage");
							Bundle mbapd = new Bundle();
							mbapd.putString("message", "mention");
							mbapd.putString("search", searchText);
							ddintent.putExtras(mbapd);
							LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(ddintent);
						}
					}else{
						// An empty page sends the same bare "contactsrch" broadcast as an error
						// status, and only for a non-blank search.
						if(searchText!=null && searchText.trim().length()>0){
							Intent contactIntent = new Intent("search");
							Bundle mbap = new Bundle();
							mbap.putString("message", "contactsrch");
							mbap.putString("msg", searchText);
							contactIntent.putExtras(mbap);
							LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(contactIntent);
						}
					}
				}catch (Exception e) {
					AppLogger.instance.logException(e);
				}finally{
					// The reader and the stream are closed in separate try blocks, so a failure
					// closing the reader still lets the input stream be closed.
					try {
						if(rd!=null) {
							rd.close();
						}
					} catch (Exception e) {
						AppLogger.instance.logException(e);
					}
					try {
						if(is!=null) {
							is.close();
						}
					} catch (Exception e) {
						AppLogger.instance.logException(e);
					}
				}

		}
	}, false);
}
}
