/*
 * Builds the pager for the chat attachment panel, holding two tab fragments that both get the
 * current user's id and the chat id as arguments. The constructor creates them in a fixed order,
 * and the pager reads that list: the count method returns its size and the item method returns an
 * entry by position. The setMeta, putArgument and setCommand methods later write extra values into
 * the fragments' argument bundles. The camera, gallery and third fields are never assigned here
 * and are written to only when set from outside.
 */
package app.chat.adapter;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import app.account.CliqUser;
import app.chat.attach.AttachmentPanel;
import app.chat.helper.ChatFragmentBase;
import app.chat.ui.ChatFragment;
import app.filepicker.ArcPathInfoBuilder;
import app.filepicker.CameraFragment;
import app.filepicker.FilePickerFragment;
import app.filepicker.GalleryFragment;
import app.filepicker.PathInfoFactory;
import app.route.JsonParser2;

public class ChatPagerAdapter extends androidx.fragment.app.b0_2 {

	public CameraFragment firstFragment;
	public GalleryFragment secondFragment;
	public ArcPathInfoBuilder thirdFragment;
	public ArrayList<ChatFragmentBase> fragments = new ArrayList<>();
	public AttachmentPanel bottomViewHandler;
	public FilePickerFragment botTabFragment;
	public PathInfoFactory chatTabFragment;
    public CliqUser cliqUser;

	public ChatPagerAdapter(CliqUser cliqUser, FragmentManager supportFragmentManager, AttachmentPanel bottomViewHandler, String chid, ChatFragment chatFragment) {
		super(supportFragmentManager, 0);
		this.bottomViewHandler = bottomViewHandler;

		// One Bundle instance is built here and handed to both tab fragments through setArguments.
		Bundle bundle = new Bundle();
		bundle.putString("currentuser", cliqUser.getId());
		bundle.putString("chid", chid);

		chatTabFragment = new PathInfoFactory();
		chatTabFragment.chatFragment = chatFragment;
		chatTabFragment.setArguments(bundle);

		botTabFragment = new FilePickerFragment();
		botTabFragment.chatFragment = chatFragment;
		botTabFragment.setArguments(bundle);

		// The order of adding fixes the pager positions: the chat tab is at position 0 and the bot
		// tab is at position 1.
		fragments.add(chatTabFragment);
		fragments.add(botTabFragment);
	}

	public void setMeta(Hashtable hmMeta) {
		// The Hashtable is turned into a JSON string and parsed back, so the value stored is a
		// HashMap. A HashMap is Serializable and can go into the bundles.
		HashMap meta = (HashMap) JsonParser2.parseObject(JsonParser2.toJsonString(hmMeta));
		// All the puts share one try block. If one fragment's getArguments() returns null and
		// throws, the fragments after it do not get "meta".
		try {
			if(firstFragment!=null) {
				firstFragment.getArguments().putSerializable("meta", meta);
			}
			if(secondFragment!=null) {
				secondFragment.getArguments().putSerializable("meta", meta);
			}
			if(thirdFragment!=null) {
				thirdFragment.getArguments().putSerializable("meta", meta);
			}
			if (chatTabFragment != null) {
				chatTabFragment.getArguments().putSerializable("meta", meta);
			}
			if(botTabFragment!=null) {
				botTabFragment.getArguments().putSerializable("meta", meta);
			}
		}catch (Exception e) {
			Log.getStackTraceString(e);
		}
	}

	@Override
	public int e() {
		// The page count is the list size, which the constructor makes 2.
		return fragments.size();
	}

	public void release(){
	}

	@Override
	public ChatFragmentBase v(int position) {
		// Each position from 0 to 5 maps to the same index in the list. Any other position returns
		// null.
		switch (position) {
			case 0:
				return fragments.get(0);
			case 1:
				return fragments.get(1);
			case 2:
				return fragments.get(2);
			case 3:
				return fragments.get(3);
			case 4:
				return fragments.get(4);
			case 5:
				return fragments.get(5);
		}
		return null;
	}

	public void putArgument(String key, String value) {
		// The first three fields are null unless assigned, so each is null-checked to let the
		// tab fragments still get the value.
		try {
			if(firstFragment!=null) {
				firstFragment.getArguments().putString(key, value);
			}
			if(secondFragment!=null) {
				secondFragment.getArguments().putString(key, value);
			}
			if(thirdFragment!=null) {
				thirdFragment.getArguments().putString(key, value);
			}
			// These two are assigned in the constructor and are not null-checked. An exception
			// from an earlier put skips them.
			chatTabFragment.getArguments().putString(key, value);
			botTabFragment.getArguments().putString(key, value);
		} catch (Exception e) {
			// ignored
		}
	}

	public void setCommand(boolean command) {
		try {
			// Only the chat tab carries the flag. A false value removes the key instead of storing
			// false, so readers see the key as absent.
			if(command) {
				chatTabFragment.getArguments().putBoolean("iscommand", true);
			}else{
				chatTabFragment.getArguments().remove("iscommand");
			}
		} catch (Exception e) {
			// ignored
		}
	}
	

}
