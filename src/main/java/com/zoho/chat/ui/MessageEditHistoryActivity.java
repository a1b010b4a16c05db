/*
 * Shows every stored version of one chat message, newest first. onCreate reads the chat id,
 * message uid and user from the intent extras and fills the list from the local database. It then
 * asks the server for the versions; the success callback writes each one into the local version
 * table, and refreshHistoryViews reloads the list and redraws it. The same database query backs
 * both the first fill and the refresh, so the list shows only what has been stored locally. Back
 * and home exits are each reported to analytics once, and homePressed tells the two apart.
 */
package com.zoho.chat.ui;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.AppResources;
import com.zoho.chat.networking.ApiRequest;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.provider.ChatDbWriter;

import api.MeetingDetails2;

import app.chat.adapter.MessageAdapter2;

import app.chat.attach.ChatCursorMapper;

import app.chat.ui.BaseActivity;

import app.account.CliqUser;

import app.chat.ThemeColors;

import app.chat.sync.ChatUtils;
import app.chat.sync.UserSessionStore;

import app.chat2.StatusBarStyler;

import app.route.JsonParser2;

import app.analytics.Analytics;

import java.util.ArrayList;
import java.util.Hashtable;

public class MessageEditHistoryActivity extends BaseActivity{ 
	public MessageAdapter2 adapter;
	public RecyclerView recyclerView;
	public LinearLayoutManager layoutManager;
	public FontTextView editCountText,titleText;
	public String chatId,messageUid;

	public MessageEditHistoryActivity() {
		super(0);
	}

	/**
	 * Static accessors that return the given activity's fields to callers that hold an instance.
	 */
	public static MessageAdapter2 getAdapter(MessageEditHistoryActivity activity){
		return activity.adapter;
	}

	public static String getChatId(MessageEditHistoryActivity activity){
		return activity.chatId;
	}

	public static CliqUser getCliqUser(MessageEditHistoryActivity activity){
		return activity.cliqUser;
	}

	public static FontTextView getTitleText(MessageEditHistoryActivity activity){
		return activity.titleText;
	}

	public static String getMessageUid(MessageEditHistoryActivity activity){
		return activity.messageUid;
	}

	public static FontTextView getEditCountText(MessageEditHistoryActivity activity){
		return activity.editCountText;
	}

	public Toolbar toolbar;
	public CliqUser cliqUser;
	/**
	 * With an empty body, this screen does no swipe-back setup of its own when asked.
	 */
	@Override
	public void setSwipeBackEnabled(boolean isrecreate) {
	}

	/**
	 * Load edit history for this message from local DB. The query adds an extra column (EDITTIME) so the message mapper also gets the edit time.
	 * @return ArrayList object of message data list
	 */
	public ArrayList loadEditHistory(){
		ArrayList messages = new ArrayList();
		Cursor cursor = null;

		try{
			// Single quotes in the ids are doubled, so each value stays inside its SQL literal. A
			// null id becomes the text "null".
			String messageQuery = "select *,messageversion.MSG,messageversion.TIME as EDITTIME from zohochathistorymessage inner join messageversion on zohochathistorymessage.MSGUID=messageversion.MSGUID and zohochathistorymessage.CHATID=messageversion.CHID and zohochathistorymessage.CHATID like '"+ String.valueOf(chatId).replace("'", "''") +"' and zohochathistorymessage.MSGUID like '"+ String.valueOf(messageUid).replace("'", "''") +"' order by messageversion.TIME DESC";	// No I18N
			cursor = ChatDbWriter.INSTANCE.executeRawQuery(cliqUser, messageQuery);
			// Each row goes through the cursor mapper with type 4, the same value the adapter is
			// created with. On an error, the rows read so far are returned and the cursor is still
			// closed.
			while(cursor.moveToNext()){
				Object message = ChatCursorMapper.messageFromCursorWithType(cliqUser, cursor, 4);
				messages.add(message);
			}
		} catch(Exception e){
			Log.e("MessageEditHistory", "Failed to load edit history", e);	// No I18N
		} finally{
			try{
				if(cursor!=null){ cursor.close(); }
			} catch(Exception e){
				Log.getStackTraceString(e);
			}
		}

		return messages;
	}

	/**
	 * Reloads the edit versions of the message from the DB and shows them on the UI.
	 */
	public void refreshHistoryViews(){
		try {
			// The query runs on the calling thread, such as the network callback thread, and only
			// the view updates are posted to the UI thread.
			final ArrayList edits = loadEditHistory();
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					MessageEditHistoryActivity.getAdapter(MessageEditHistoryActivity.this).setMessages(edits);
					// The count shown is one less than the number of rows: three versions read as
					// 2. A single version hides the count.
					if (edits.size() > 1) {
						editCountText.setText(getResources().getQuantityString(AppResources.IntegerResources.editCount, edits.size() - 1, edits.size() - 1));
						editCountText.setVisibility(View.VISIBLE);
					} else {
						editCountText.setVisibility(View.GONE);
					}
					titleText.setText(getResources().getString(AppResources.StringIds.messageInfo, ChatUtils.getMessageInfo(cliqUser, chatId, messageUid)));
				}
			});
		} catch (Exception e){
			Log.getStackTraceString(e);
		}
	}

	public boolean homePressed = false;
	@Override
	public void onBackPressed() {
		// homePressed is true when the exit came from the home icon, which has already logged its
		// own event. So only the plain back key logs "Back" here, and the flag is cleared for the
		// next exit.
		if(!homePressed) {
			Analytics.trackEvent(cliqUser, "View edits", "Close window", "Back"); // No I18N
		} else { homePressed = false; }
		super.onBackPressed();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.AppLayouts.activityMessageEditHistory);
		
		Window window = getWindow();

		recyclerView = findViewById(AppResources.AppIds.editHistoryList);
		toolbar = findViewById(AppResources.AppIds.toolbar);
		editCountText = findViewById(AppResources.AppIds.editCount);
		titleText = findViewById(AppResources.AppIds.messageInfo);
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			chatId = extras.getString("chid");
			messageUid = extras.getString("msguid");
			cliqUser = UserSessionStore.getSession(this,extras.getString("currentuser"));	
		}
		StatusBarStyler.applyStatusBarColor(cliqUser,window);

		toolbar.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(cliqUser)));

		// This first fill shows what is already stored before the server replies, using the same
		// count rule as refreshHistoryViews.
		ArrayList messages = loadEditHistory();

		if(messages.size()>1){
			editCountText.setText(getResources().getQuantityString(AppResources.IntegerResources.editCount,messages.size()-1,messages.size()-1));
			editCountText.setVisibility(View.VISIBLE);
		} else{
			editCountText.setVisibility(View.GONE);
		}

		titleText.setText(getResources().getString(AppResources.StringIds.messageInfo,ChatUtils.getMessageInfo(cliqUser,chatId,messageUid)));

		adapter = new MessageAdapter2(cliqUser,this,messages, 4, null);
		layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(layoutManager);

		setSupportActionBar(toolbar);
		ActionBar actionBar = this.getSupportActionBar();
		actionBar.b0(true);
		actionBar.l0(true);
		actionBar.X(true);
		actionBar.z0(MessageEditHistoryActivity.this.getResources().getString(AppResources.StringIds.editHistoryTitle));
		recyclerView.setNestedScrollingEnabled(false);
		// Initiate API call to get list of edit versions of the given message
		MeetingDetails2 meetingDetailsAPI = new MeetingDetails2(cliqUser,chatId,messageUid);

		meetingDetailsAPI.execute(new ApiRequest.Callback2(0) {
			@Override
			public void onSuccess(CliqUser cliqUser,Response2 response) {
				try {
					// The response body is parsed as plain JSON. Its transcript list holds one
					// entry per version, each with msg, msguid, time and meta.
					Hashtable json = (Hashtable) JsonParser2.parseJsonPlain((String) response.getData());
					ArrayList transcript = (ArrayList) json.get("transcript");
					for (Object t : transcript) {
						// Each entry is stored on its own, so a bad entry is logged and skipped
						// while the remaining entries are still saved.
						try {
							Hashtable message = (Hashtable) t;
							String msg = (String) message.get("msg");
							String msgUid = (String) message.get("msguid");
							String time = (String) message.get("time");
							Object meta = message.get("meta");
							ChatDbWriter.INSTANCE.insertorUpdateMessageVersion(cliqUser,getContentResolver(), chatId, msgUid, msg, time, meta);
						} catch (Exception e){
							Log.e("MessageEditHistory", "Failed to store edit version", e);	// No I18N
						}
					}
					// The list is reloaded from the database after all the writes, so it shows the
					// stored versions together with the new ones.
					refreshHistoryViews();
				} catch (Exception e){ Log.e("MessageEditHistory", "Failed to read edit versions", e);}	// No I18N
			}

			// Failure and start do nothing, so the screen keeps the versions it loaded from the
			// database.
			@Override
			public void onFailure(CliqUser cliqUser, Response2 response) {

			}

			@Override
			public void onStart() {

			}
		});
		Analytics.trackScreen(N0()); // Screen Launched NA
	}

	@Override
	public void onDestroy() {
		// Screen Killed NA
		Analytics.trackScreenClosed(cliqUser, "View edits");
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// homePressed is set before onBackPressed is called, so that method skips its own event.
		// Every item returns true, whether or not it is home.
		if(item.getItemId() == android.R.id.home) {
			homePressed = true;
			// Close window from home icon NA
			Analytics.trackEvent(cliqUser, "View edits", "Close window", "Home"); // No I18n
			onBackPressed();
		}
		return true;
	}
	
}
