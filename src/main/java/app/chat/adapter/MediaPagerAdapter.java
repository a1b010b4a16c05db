package app.chat.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.b0_2;
import androidx.fragment.app.o_2;

import app.account.CliqUser;
import app.chat.helper.ToolBarAction;

import com.zoho.chat.chatview.ui.GalleryFragment2;

public class MediaPagerAdapter extends b0_2 {

	public ToolBarAction photosFragment;
	public ToolBarAction videosFragment;

	/**
	 * Any exception during setup is rethrown, so the pager is never built with a null page.
	 */
	public MediaPagerAdapter(CliqUser cliqUser, o_2 fm, AppCompatActivity activity, GalleryFragment2 fragment) {
		super(fm, 0);
		try {
			photosFragment = new ToolBarAction(activity, fragment);
			Bundle bundle = new Bundle();
			// Both pages get the same user; only the isphoto flag tells the photo page from the
			// video page.
			bundle.putString("currentuser", cliqUser.getId());
			bundle.putBoolean("isphoto", true);
			photosFragment.setArguments(bundle);

			videosFragment = new ToolBarAction(activity, fragment);
			Bundle bundle2 = new Bundle();
			bundle2.putString("currentuser", cliqUser.getId());
			bundle2.putBoolean("isphoto", false);
			videosFragment.setArguments(bundle2);
		}
		catch (Exception ex) {
			throw new IllegalStateException("Unable to create media pages", ex);
		}

	}

	// Page count.
	@Override
	public int e() {
		return 2;
	}

	// Page for a position.
	@Override
	public ToolBarAction v(int position) {
		// Out-of-range positions fall back to the photo page; only 0 and 1 exist since the count
		// is 2.
		switch (position) {
			case 0:
				return photosFragment;
			case 1:
				return videosFragment; // fragment films
			default:
				return photosFragment;
		}
	}

	// Saved state; none is kept.
	@Override
	public Parcelable o() {
		return null;
	}

	// State restore; nothing to restore.
	@Override
	public void n(Parcelable arg0 ,ClassLoader arg1) {
	}

	// Item position; -2 marks every item as changed.
	@Override
	public int f(Object object) {
		// Returning -2 makes every page count as changed, so the pager rebuilds them on each data
		// change.
		return -2;
	}
}
