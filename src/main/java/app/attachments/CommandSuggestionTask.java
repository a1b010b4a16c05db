/*
 * Runs a command-suggestions request on its own thread and turns the server's reply into local
 * broadcasts for the chat screen. A task is started either through startIfNotDuplicate or through
 * its LocationHandler. LocationHandler first stores the location as JSON in selectedText and then
 * starts the thread. On success the reply is sorted into suggestion output, a connection-inputs
 * form, a consent prompt or a connection verification. A chatmessage broadcast tagged
 * commands/suggestion follows on both success and failure, unless handling the reply throws.
 */
package app.attachments;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chat.api.CommandSuggestionsRequest;
import app.chat.attach.BroadcastHelper;
import app.chat.model.ShareCard;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.route.JsonParser2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;

import app.handler.ActionCallback;

import java.util.ArrayList;
import java.util.Hashtable;

import bundle.BundleFactory;

public class CommandSuggestionTask extends Thread {
	/**
	 * selectedText is not set by the constructor; it stays null unless LocationHandler fills it
	 * before the thread starts, and it is passed to the request as it stands.
	 */
	public String chatId,message,selectedText;
	public long commandId;
	public CliqUser user;
	public ArrayList<ShareCard> suggestions;

	//Constructor to set parameters
	public CommandSuggestionTask(CliqUser cliqUser, String chid, String msg, long commandId, ArrayList<ShareCard> selectedSuggestions){
		this.user = cliqUser;
		this.chatId = chid;
		this.message = msg;
		this.commandId = commandId;
		this.suggestions = selectedSuggestions;
	}

	public void startIfNotDuplicate(){
		// Returns without starting when canConfigure reports true for the command id as a string,
		// so the request is sent only in the other case.
		if (CommandRepository.canConfigure(user, String.valueOf(commandId))) return;
		this.start();
	}

	@Override
	public void run() {

		new CommandSuggestionsRequest(user, chatId, commandId, message, selectedText, suggestions)
				.enqueue(new NetworkTask.Callback2() {
					@Override
					public void onSuccess(CliqUser user, Response2 response) {
						try {
							Intent intent = new Intent( "chatmessage" );
							Bundle b = new Bundle();
							b.putString("message", "commands");
							b.putString("opr", "suggestion");
							b.putString("chid", chatId);
							b.putString("msg",message);

							// A reply whose status key is missing, or whose data is not a map,
							// throws here or below and lands in the empty catch, so no chatmessage
							// broadcast is sent at all.
							Hashtable responseJson = (Hashtable) JsonParser2.parseJsonValue((String) response.getData());
							if (((String) responseJson.get("status")).equalsIgnoreCase("ok")) {
								Hashtable action = (Hashtable) responseJson.get("data");
								String status = ChatHelper.toStringOrDefault(action.get("status"),"");
								if (status.equalsIgnoreCase("success")) {
									Hashtable result = (Hashtable)action.get("result");
									ArrayList output = (ArrayList)result.get("output");
									// When the result carries inputs, the whole result goes out on
									// the dreconnections action instead. No resp is stored, so the
									// later chatmessage broadcast reports failure.
									if(result.containsKey("inputs")){
										Intent intent1 = new Intent( "dreconnections" );
										Bundle b1 = new Bundle();
										b1.putString("chid", chatId);
										b1.putSerializable("output", result);
										intent1.putExtras(b1);
										LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent1);
									}else {
										b.putString("resp", JsonParser2.toJsonString(output));
									}
								}else if ("Consent".equalsIgnoreCase(status)){
									ChatUtils.handleConsent(action,chatId,message,false);
								}else if (action.containsKey("resumeUrl")){
									Intent intent1 = new Intent( "dreconnections" );
									Bundle b1 = new Bundle();
									b1.putString("operation", "verify");
									b1.putString("chid", chatId);
									b1.putString("resumeurl", ChatHelper.toStringOrDefault(action.get("resumeUrl"),""));
									b1.putString("name", message);
									b1.putString("connectiondetails", JsonParser2.toJsonString(action.get("connectionDetails")));
									intent1.putExtras(b1);
									LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent1);
								}
							}
							// success mirrors whether suggestion output was stored: for example, a
							// Consent or resumeUrl reply still broadcasts chatmessage, but with
							// success false.
							b.putBoolean("success",b.containsKey("resp"));
							intent.putExtras(b);
							LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
						}catch(Exception ex){
							// ignored
						}
					}

					@Override
					public void onFailure(CliqUser user, Response2 response) {
						Intent intent = new Intent( "chatmessage" );
						Bundle b = BundleFactory.create("message", "commands", "opr", "suggestion");
						b.putString("chid", chatId);
						BroadcastHelper.putExtrasAndGetManager(b, "msg", message, intent, b).sendBroadcast(intent);
					}
				});
	}

	public class LocationHandler extends ActionCallback {
		public LocationHandler(Looper looper) {
			super(looper, 0);
		}

		public void onLocation(Location location) {
			Hashtable<String, String> loc = new Hashtable<String, String>();
			if (location != null) {
				String latitude = String.valueOf(location.getLatitude());
				String longitude = String.valueOf(location.getLongitude());
				loc.put("latitude", latitude);
				loc.put("longitude", longitude);
				loc.put("status", "granted");
			} else {
				loc.put("status", "failed");
			}
			// The location reaches the server as selectedText, for example latitude, longitude and
			// status granted, or only status failed when no fix arrived.
			selectedText = JsonParser2.toJsonString(loc);
			// Thread.start may be called only once per thread, so a task started here must not
			// also be started through startIfNotDuplicate.
			CommandSuggestionTask.this.start();
		}

	}
}
