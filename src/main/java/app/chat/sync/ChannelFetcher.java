/*
 * Background thread that refreshes one cached channel row from the server. It first obtains an
 * OAuth token through SsoTokenManager, then, inside the token callback, requests the channel with
 * its recent conversation, parses the JSON reply and writes the active-user list and, when
 * reported, the open-to-all flag into the local Channel table. Errors are logged, and nothing is
 * written unless the reply is HTTP 200 with a non-blank body.
 */
package app.chat.sync;

import android.content.ContentValues;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

import app.account.CliqUser;
import app.account.ChatApplication;
import app.chat.ServerUrls;
import app.chatsdk.AppLogger;
import app.route.JsonParser2;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

public class ChannelFetcher extends Thread {
	public String channelId;
	public CliqUser cliqUser;

	public ChannelFetcher(CliqUser cliqUser,String channelId) {
		this.cliqUser = cliqUser;
		this.channelId = channelId;
	}

	@Override
	public void run() {
		// fetch an oauth token and send the request from the callback
		SsoTokenManager.ensureAuthorized(cliqUser, new SsoTokenManager.AuthListener() {
			@Override
			public void onTokenReceived(final String token) {
				InputStream in = null;
				BufferedReader br = null;
				try {
					String apiUrl = "api/v1/channels/%1$s";
					// For a channelId of "abc" this builds hostBaseUrl +
					// "/api/v1/channels/abc?getrecentconv=true".
					String rurl = ServerUrls.hostBaseUrl + "/" + String.format(apiUrl, channelId) + "?getrecentconv=true";

					HttpsURLConnection customhcon = ChatUtils.openConnection(cliqUser, rurl, token);
					customhcon.setRequestProperty("Content-Type", "application/json;charset=utf-8");
					customhcon.setConnectTimeout(30000);
					customhcon.setReadTimeout(30000);
					customhcon.setInstanceFollowRedirects(true);
					// Any status other than 200 ends the callback without reading the body or
					// touching the database.
					if (customhcon.getResponseCode() == HttpsURLConnection.HTTP_OK) {
						in = customhcon.getInputStream();
						br = new BufferedReader(new InputStreamReader(in));
						String line = null;
						String response = "";
						// Lines are joined without newline characters, which is harmless for JSON
						// but drops line breaks inside the body.
						while ((line = br.readLine()) != null) {
							response = response + line;
						}
						if (response != null && response.trim().length() > 0) {
							Hashtable responsehash = (Hashtable) JsonParser2.parseJsonValue(response);
							Hashtable dataobj = (Hashtable) responsehash.get("data");
							String chid = (String) dataobj.get("chid");
							String pcount = (String) dataobj.get("pc");
							String openAllStr = (String) dataobj.get("open_to_all");
							// -1 marks "open_to_all" as absent or blank, so the OPEN column is
							// left untouched; "true" in any case maps to 1 and every other value
							// to 0.
							int openAll = -1;
							if(openAllStr != null && openAllStr.trim().length() > 0){
								openAll = openAllStr.equalsIgnoreCase("true") ? 1 : 0;
							}

							ArrayList ap = (ArrayList) dataobj.get("ap");
							if(ap != null) {//only overwrite the roster when ap was actually present
								try {
									ContentValues cv = new ContentValues();
									cv.put("ACTUSERS", JsonParser2.toJsonString(ap));
									if(openAll != -1){
										cv.put("OPEN", openAll);
									}
									// The row is matched on the "chid" returned by the server, not
									// on the channelId field used to build the request.
									ChatDbWriter.INSTANCE.update(cliqUser,ChatApplication.getAppContext().getContentResolver(),ChatContract.Channel.CONTENT_URI,cv,"CHATID=?",new String[]{chid});
								} catch (Exception e) {
									AppLogger.instance.log(e);
								}
							}
						}
					}
				} catch (Exception e) {
					AppLogger.instance.log(e);
				} finally {
					// Each close sits in its own try, so a failure closing the stream still lets
					// the reader be closed.
					try {
						if (in != null) {
							in.close();
						}
					} catch (Exception e2) {
					}
					try {
						if (br != null) {
							br.close();
						}
					} catch (Exception e2) {
					}
				}
			}

			// When authorization is bypassed, no request is made.
			@Override
			public void onBypassed() {
			}
		}, false);
	}

	
}
