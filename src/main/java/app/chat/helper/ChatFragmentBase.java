/*
 * Fragment base holding a public ChatFragment reference, null at first, that is set and read
 * through setChatFragment and getChatFragment.
 */
package app.chat.helper;

import androidx.fragment.app.Fragment;

import app.chat.ui.ChatFragment;

public class ChatFragmentBase extends Fragment
{
public static final String FILE_UPLOAD_TAG = "FILE_UPLOAD";	
public ChatFragment chatFragment = null ;  
	
	public ChatFragment getChatFragment()
	{	
		return  chatFragment;
	}
	
	public void setChatFragment(ChatFragment chatfragment)
	{
		this.chatFragment = chatfragment;
	}
	/**
	 * Empty body: calling it on this class has no effect.
	 */
	public void setPanelHeight(int appheight)
	{
			
	}
	
	

}
