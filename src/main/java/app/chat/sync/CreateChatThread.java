/*
 * Creates a chat on a background thread by sending a form-encoded POST to the server's
 * createim.api endpoint, then records the chat locally and may open it. run() only asks
 * SsoTokenManager for a token; the request, response parsing, database writes and navigation all
 * happen in the token callback. That callback reads the public fields, so callers set the
 * activity, email and options before starting the thread. Any exception, or a bypassed token,
 * calls onCancel on the listener if one is set.
 */
package app.chat.sync;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import javax.net.ssl.HttpsURLConnection;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chat.ChatState;
import app.chat.ServerUrls;
import app.route.JsonParser2;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

public class CreateChatThread extends Thread{

	public Activity activity;
	public String title,recipients,email;
	
	/**
	 * Gets onCancel on failure or bypass, and onChatCreated only when an activity is set and
	 * navigateOnSuccess is false.
	 */
	public CreateChatListener listener;
	public boolean finishOnSuccess = true;
	public boolean navigateOnSuccess = true;
	public CliqUser user;
	/**
	 * Used as the screen title only when neither the server title nor a participant's name gives
	 * one.
	 */
	public String fallbackTitle;
	
	
	public CreateChatThread(CliqUser user,String title,String fallbackTitle,String recipients) {
		this.title = title;
		this.user = user;
		this.recipients = recipients;
		this.fallbackTitle = fallbackTitle;
	}
	
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	
	public void configure(CreateChatListener listener,boolean navigateOnSuccess,boolean finishOnSuccess)
	{
		this.navigateOnSuccess = navigateOnSuccess;
		this.finishOnSuccess = finishOnSuccess;
		this.listener = listener;
	}

	/**
	 * A non-null email switches the request type from im to inv_chat and adds it as emailid.
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public void run() {



		SsoTokenManager.AuthListener authListener = new SsoTokenManager.AuthListener() {
			@Override
			public void onTokenReceived(String token) {
				InputStream is = null;
				PrintWriter pw = null;
				Cursor cur = null;
				try
				{

					// The sid is read from the current user's meeting preferences; if it is
					// absent, the parameter is put with a null value.
					SharedPreferences meetingPreference = UserSessionStore.getMeetingPrefsCurrent(user.getZuid());

					String urlopen = ServerUrls.hostBaseUrl+"/createim.api";
					StringBuffer sb;
					HttpsURLConnection httpcon = ChatUtils.openConnection(user,urlopen,token);
					httpcon.setDoOutput(true);
					httpcon.setRequestMethod("POST");
					httpcon.setConnectTimeout(30000);
					httpcon.setReadTimeout(30000);

					HashMap<String, String> params =new HashMap<String, String>();

					if(title!=null){
						params.put("title", title);
					}
					if(recipients!=null) {
						params.put("userList", recipients);
					}
					params.put("autojoin", "false");
					if(email==null){
						params.put("type", "im");
					}
					else {
						params.put("type", "inv_chat");
						params.put("emailid",email);
					}
					params.put("sid",meetingPreference.getString("sid", null));

					// Fixed-length streaming needs the exact byte count, so the same encoding of
					// params is measured here and written below.
					int dataLength = ChatUtils.encodeParams(params).getBytes().length;

					httpcon.setFixedLengthStreamingMode(dataLength);
					httpcon.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					pw = new PrintWriter(httpcon.getOutputStream());
					pw.print(ChatUtils.encodeParams(params));
					pw.flush();
					pw.close();

					// An error status makes getInputStream throw, which goes to the outer catch
					// and onCancel.
					httpcon.getResponseCode();
					is = httpcon.getInputStream();


					sb = new StringBuffer();
					int ch;
					InputStreamReader reader = new InputStreamReader(is, "UTF-8");
					while ((ch = reader.read()) != -1) {
						sb.append((char) ch);
					}
					
					// An empty body skips storing and navigation, and no listener method is
					// called.
					if(sb.toString().trim().length()>0) {

						// The reply must be a JSON array whose first element holds an objString
						// object; any other shape throws a cast error into the outer catch.
						ArrayList lst = (ArrayList) JsonParser2.parseJsonValue( sb.toString());
						Hashtable chatObj = (Hashtable) ((Hashtable)lst.get(0)).get("objString");
					

						String chatId = (String) chatObj.get("chid");
						// Defaults to 1 when the reply has no pcount.
						int pcount = 1;
						if(chatObj.containsKey("pcount")){
							pcount = ChatHelper.toInteger(chatObj.get("pcount"));
						}
						String chatTitle = (String) chatObj.get("title");
						Hashtable<String,String> unames = new Hashtable<String,String>();
						boolean ischatadmin = false;
						try {

							if(chatObj.containsKey("customgroup"))
								ischatadmin =ChatHelper.toBoolean(chatObj.get("customgroup"));
							
							if(chatObj.containsKey("users")) {
								
								String users = (String) chatObj.get("users");
								ArrayList<Hashtable<String,String>> ulist = (ArrayList<Hashtable<String, String>>) JsonParser2.parseJsonValue( users);

								for(Hashtable<String,String> uobj : ulist){
									String zuid = uobj.get("zuid");
									String dname = uobj.get("dname");

									// Skips the current user and entries without dname. If the
									// server title is null or empty, the first other user's
									// resolved name becomes the title. For example, title "" with
									// users self and B named Bob gives B's resolved name.
									if (dname != null&&!user.getZuid().equalsIgnoreCase(zuid)) {
										String mname = ChatHelper.resolveDisplayName(user, zuid,
												dname);
										unames.put(zuid, mname);
										if (chatTitle==null||chatTitle.isEmpty()) {
											chatTitle = mname;
										}
									}
								}
							}
								
							
						} catch (Exception e1) {
							// Errors while reading users are swallowed, so creation goes on with
							// whatever names were collected.
							Log.getStackTraceString(e1);
						}
						// A history value of "0" marks the chat private (1); any other value, or
						// none, gives 0.
						int isprivate = chatObj.get("history")!=null&&((String)chatObj.get("history")).equalsIgnoreCase("0")?1:0;
						String jsonrcpnts = null;

						cur = ChatDbWriter.INSTANCE.executeQuery(user,"zohochathistory", null, "CHATID=?", new String[]{chatId}, null, null, null, null);

						
						// A history row is inserted only when none exists yet for this chat id.
						if (!cur.moveToNext()) {
							Hashtable atrs = new Hashtable();
							try {
								String rcpnts = (String) chatObj.get("recipants");
								
								if (rcpnts != null) {
									// Recipients are comma-separated zuids. Names already found in
									// users are preferred before resolving, and the current user
									// is left out.
									String[] rl = rcpnts.split(",");
									String dnm = null;
									for (String zuid : rl) {
										dnm = null;
										if (unames.containsKey(zuid)) {
											dnm = unames.get(zuid);
										}
										dnm = ChatHelper.resolveDisplayName(user, zuid,dnm);
										if (dnm != null
												&& !user.getZuid().equalsIgnoreCase(
														zuid)) {
											atrs.put(zuid, dnm);
										}
									}
									jsonrcpnts = JsonParser2.toJsonString(atrs);
								}
							} catch (Exception e) {
								Log.getStackTraceString(e);
							}
							ChatDbWriter.INSTANCE.insertHistory(user,ChatApplication.getAppContext().getContentResolver(), chatId,
									chatTitle, jsonrcpnts, null, 0, 0L,
									null, -10, isprivate, "" + pcount,null);

						}
						try {
							// Runs whether the row was just inserted or already existed.
							if (ischatadmin) {
								ContentValues values = new ContentValues();
								values.put(
										"IS_CUSTOM_GROUP",
										1);
								ChatDbWriter.INSTANCE.update(user,ChatApplication
										.getAppContext().getContentResolver(),
										ChatContract.History.CONTENT_URI, values,
										"CHATID=?",
										new String[] { chatId });
							}
						} catch (Exception e) {
							Log.getStackTraceString(e);
						}
						ChatState.currentChatId = chatId;
						final Hashtable<String, String> map = new Hashtable<String,String>();
						map.put("type","Single User");


						// Without an activity the chat is stored but neither navigation nor the
						// listener happens.
						if(activity!=null) {
							if (navigateOnSuccess) {
								Intent intent = new Intent(activity, ChatViewActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("chid", chatId);
								if (chatTitle != null && chatTitle.trim().length() > 0)
									bundle.putString("title", chatTitle);
								else {
									if (fallbackTitle != null && fallbackTitle.trim().length() > 0) {
										bundle.putString("title", fallbackTitle);
									}
								}
								if (isprivate == 1) {
									bundle.putBoolean("isprivate", true);
								}
								intent.putExtras(bundle);
								// NEW_TASK is set because the thread may start the activity from
								// any context; CLEAR_TOP reuses an existing chat screen in the
								// stack.
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								activity.startActivity(intent);
							} else {
								if (listener != null) {
									listener.onChatCreated(chatId);
								}
							}
							// Finishing is independent of navigateOnSuccess, so the calling screen
							// can close even when only the listener was told.
							if (finishOnSuccess) {
								activity.finish();
							}
						}
					}


				}
				catch(Exception ex){
					Log.getStackTraceString(ex);
					if(listener!=null)
						listener.onCancel();
				} finally{
					if(cur!=null){
						try {
							cur.close();
						} catch (Exception e) {
							Log.getStackTraceString(e);
						}
					}
					try {
						if (is != null)
							is.close();
					} catch (Exception exp) {
					}
					// The writer is normally closed after sending; this covers failures that
					// happen before that point.
					try {if(pw!=null){pw.close(); pw = null;}}catch (Exception e) {}
				}

			}

			@Override
			public void onBypassed() {
				if(listener!=null)
					listener.onCancel();
			}
		};


		SsoTokenManager.ensureAuthorized(user, authListener, false);




	}

	/**
	 * Callbacks run on this worker thread, not the UI thread.
	 */
	public interface CreateChatListener {
		void onCancel();
		void onChatCreated(String chatId);
	}




}
