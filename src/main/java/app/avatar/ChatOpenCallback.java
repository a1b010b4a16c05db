/*
 * Handles the reply to a request that opens or creates a chat. onComplete reads the chat id,
 * recipients, title and history flag from the first entry of the reply's "d" list, removes any
 * pending-invitation history row, and resolves member names from the local contact table. It then
 * inserts a history row if none exists for that chat id, and starts the chat screen from the
 * attached activity. Callers attach the activity through attachActivity or attachActivityWithFlag
 * before the reply arrives; without one, the database work still runs but no screen opens. The
 * other listener callbacks do nothing.
 */
package app.avatar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chat.ChatState;
import app.chat.sync.UserSessionStore;
import app.chatsdk.AppLogger;
import app.pex.PexEnvelope;
import app.pex.PexRequest;
import app.pex.PexRequestListener;
import app.pex.PexTiming;
import app.route.JsonParser2;

import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.chatview.ui.ForwardActivity;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class ChatOpenCallback implements PexRequestListener
{

	/**
	 * Set by the attach methods. When null, onComplete only updates the database; when it is a
	 * ForwardActivity, it is told about failures.
	 */
	public Activity activity;

	public CliqUser cliqUser;

	/**
	 * Used as the screen title only when the reply's title is blank; the one-argument constructor
	 * leaves it null.
	 */
	public String chatName;

	/**
	 * Set by the attach methods but never read by onComplete.
	 */
	public boolean isClear = false;
	/**
	 * When true, the attached activity is finished right after the chat screen is started.
	 */
	public boolean finishAfterOpen = true;

	public ChatOpenCallback(CliqUser cliqUser, String chatName)
	{
		this.cliqUser = cliqUser;
		this.chatName = chatName;
	}

	public ChatOpenCallback(CliqUser cliqUser)
	{
		this.cliqUser = cliqUser;
		this.chatName = null;
	}

	@Override
	public void onStart2( PexTiming tracker ){

	}

	@Override
	public void onResponse( PexEnvelope response ){

	}

	@Override
	public void onSuccess( PexRequest response ){

	}

	@Override
	public void onFailure( PexRequest request ){

	}

	@Override
	public void onFinish( PexTiming request ){

	}

	/**
	 * Any failure inside is caught; only a ForwardActivity is told about it.
	 */
	@Override
	public void onComplete(PexTiming envelope, boolean success) {
		Cursor cursor = null;
		Cursor checkCursor = null;
		try{
			if(envelope != null && envelope.getNow() != null && success)
			{
				String chatid = null;
				String members = null;
				String inviteid = null;
				Hashtable dataobj = null;
				// The casts expect a Hashtable whose "d" list holds at least one Hashtable with an
				// "objString" table; any other shape throws into the outer catch.
				Hashtable response = (Hashtable) envelope.getNow();
				ArrayList outper = (ArrayList) response.get("d");
				dataobj = (Hashtable) ((Hashtable) outper.get(0)).get("objString");
				if(dataobj != null)
				{
					chatid = (String) dataobj.get("chid");
					members = (String) dataobj.get("recipants");
					String addinfo = (String) dataobj.get("addinfo");
					if (addinfo != null)
					{
						try
						{
							// A pending invitation carries its id in the fourth segment; drop its history placeholder
							if (addinfo.contains("PEND_INV:"))
							{
								String[] addinfoarr;
								addinfoarr = addinfo.split(":");
								// For an addinfo of "a:b:c:X", inviteid becomes X, which is also
								// stored on the new history row; fewer than four segments throws
								// and is swallowed here.
								inviteid = addinfoarr[3];
								ChatDbWriter.INSTANCE.delete(cliqUser,ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI, "TYPE=5 and ADDINFO=?", new String[]{inviteid});
							}
						}
						catch (Exception e)
						{
							AppLogger.instance.getClass();
						}
					}

				}
				String title=(String) dataobj.get("title");
				String is_private=(String) dataobj.get("history");
				boolean isprivate = false;
				// A history value of "0", in any case, marks the chat private; a missing or other
				// value leaves it non-private.
				if(is_private != null && is_private.equalsIgnoreCase("0"))
				{
					isprivate = true;
				}
				ArrayList members_list = new ArrayList();
				if(members != null && members.trim().length() > 0)
				{
					// Wrapping the recipient string in brackets makes it a JSON array, e.g.
					// "101,202" becomes "[101,202]" and parses to a two-element list.
					String json = "[" + members + "]";
					members_list = (ArrayList) JsonParser2.parseJsonValue(json);
				}

				SharedPreferences meetingPrefs = UserSessionStore.getMeetingPrefsCurrent(this.cliqUser.getId());

				String wmsid = meetingPrefs.getString("wmsid", null);

				// The loop below also compares each entry's string form with wmsid and skips a
				// match, so the current user's id never enters chatmembers.
				members_list.remove(wmsid);
				Iterator localIterator = members_list.iterator();

				Hashtable chatmembers = new Hashtable();
				while (localIterator.hasNext())
				{
					// The cast sits outside the inner try, so a non-Integer entry aborts the whole
					// method into the outer catch.
					Integer localObject = (Integer) localIterator.next();
					if(String.valueOf(localObject).equalsIgnoreCase(wmsid))
					{
						continue;
					}
					ChatDbWriter dbWriter = ChatDbWriter.INSTANCE;
					cursor = null;
					try{
						// A matching contact row maps the id to its DNAME; with no row, the id
						// maps to itself; a failed query leaves that member out.
						cursor = dbWriter.executeQuery(cliqUser,"zohocontact", null, "ZUID=?", new String[]{String.valueOf(localObject)}, null, null, null, null);
						if(cursor.moveToNext())
						{
							String memberName = cursor.getString(cursor.getColumnIndex("DNAME"));
							chatmembers.put(String.valueOf(localObject), memberName);
						}
						else
						{
							if(!String.valueOf(localObject).equalsIgnoreCase(wmsid))
							{
								chatmembers.put(String.valueOf(localObject), String.valueOf(localObject));
							}
						}
					}
					catch(Exception e)
					{
						AppLogger.instance.getClass();
					}
					finally{
						if(cursor!=null){
							try
							{
								cursor.close();
							}
							catch (Exception e)
							{
								AppLogger.instance.getClass();
							}
						}
					}
				}
				ChatDbWriter dbWriter = ChatDbWriter.INSTANCE;
				checkCursor = dbWriter.executeQuery(cliqUser,"zohochathistory", null, "CHATID=?", new String[]{chatid}, null, null,  null, null);

				// Adds a history row only when none exists for this chat id, storing the member
				// map as JSON, the private flag as 1 or 0, and the invite id.
				if(!checkCursor.moveToNext())
				{
					dbWriter = ChatDbWriter.INSTANCE;
					dbWriter.insertHistory(cliqUser,ChatApplication.getAppContext().getContentResolver(), chatid, title, JsonParser2.toJsonString(chatmembers), null, 0, 0L, null, -10, isprivate ? 1 : 0, "1", inviteid);
				}

				// Marked as the current chat before the screen is launched.
				ChatState.currentChatId = chatid;
				Hashtable data = new Hashtable();
				data.put("type", "Single User");

				if(activity != null)
				{
					Intent chatintent = new Intent(activity, ChatViewActivity.class);
					Bundle dataval = new Bundle();
					dataval.putString("chid", chatid);
					// The title falls back to chatName when the reply's title is blank; if both
					// are blank, the bundle carries no title.
					if(title != null && title.trim().length() > 0)
					{
						dataval.putString("title", title);
					}
					else
					{
						if(chatName != null && chatName.trim().length() > 0)
						{
							dataval.putString("title", chatName);
						}
					}
					if(isprivate)
					{
						dataval.putBoolean("isprivate", true);
					}
					chatintent.putExtras(dataval);
					chatintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);

					activity.startActivity(chatintent);
					if(finishAfterOpen)
					{
						activity.finish();
					}
				}
			}
			else
			{
				// A null reply or an unsuccessful completion only notifies a ForwardActivity;
				// other activities get no signal.
				if(activity instanceof ForwardActivity)
				{
					((ForwardActivity)activity).notifySendFailed();
				}
			}
		}
		catch (Exception e)
		{
			AppLogger.instance.getClass();
			if(activity instanceof ForwardActivity)
			{
				((ForwardActivity)activity).notifySendFailed();
			}
		}
		finally{
			// Each close has its own try, so a failure closing one cursor does not skip closing
			// the other.
			try{
				if(cursor!=null)
				{
					cursor.close();
				}
			}
			catch (Exception e)
			{
				AppLogger.instance.getClass();
			}
			try{
				if(checkCursor!=null)
				{
					checkCursor.close();
				}
			}
			catch (Exception e)
			{
				AppLogger.instance.getClass();
			}
		}

	}

	/**
	 * Attaches the activity that will open the chat and resets isClear to false.
	 */
	public void attachActivity(Activity activity)
	{
		this.activity = activity;
		this.isClear = false;
	}

	public void attachActivityWithFlag(Activity activity, boolean isClear)
	{
		this.activity = activity;
		this.isClear = isClear;
	}
}
