package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zoho.meeting.AppResources;

public final class ChatSheetBinding implements vg.b_2{

	@n.o0_2
	public final CoordinatorLayout rootView;
	@n.o0_2
	public final LinearLayout guestChat;
	@n.o0_2
	public final ProgressBar guestProgress;
	@n.o0_2
	public final ProgressBar orgProgress;
	@n.o0_2
	public final LinearLayout organizerChat;
	@n.o0_2
	public final CoordinatorLayout sheet;
	@n.o0_2
	public final TextView title;

	public ChatSheetBinding(@n.o0_2 CoordinatorLayout rootView, @n.o0_2 LinearLayout guestChat,
			@n.o0_2 ProgressBar guestProgress, @n.o0_2 ProgressBar orgProgress,
			@n.o0_2 LinearLayout organizerChat, @n.o0_2 CoordinatorLayout sheet, @n.o0_2 TextView title) {
		this.rootView = rootView;
		this.guestChat = guestChat;
		this.guestProgress = guestProgress;
		this.orgProgress = orgProgress;
		this.organizerChat = organizerChat;
		this.sheet = sheet;
		this.title = title;
	}

	@Override
	@n.o0_2
	public View getRoot() {
		return rootView;
	}

	@n.o0_2
	public CoordinatorLayout getRootLayout() {
		// Same view as getRoot, typed as CoordinatorLayout so callers need no cast.
		return this.rootView;
	}

	@n.o0_2
	public static ChatSheetBinding inflate(@n.o0_2 LayoutInflater inflater) {
		return inflateAttached(inflater, null, false);
	}

	@n.o0_2
	public static ChatSheetBinding inflateAttached(@n.o0_2 LayoutInflater inflater, @n.q0_2 ViewGroup parent, boolean attachToParent) {
		int res = AppResources.LayoutIds.chatSheet;
		// Inflates without attaching so the returned root is the sheet itself; with attachToParent
		// true it is added manually, which requires a non-null parent.
		View root = inflater.inflate(res, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@n.o0_2
	public static ChatSheetBinding bind(@n.o0_2 View rootView) {

		int id;
		missingId: {
			id = AppResources.ViewIds.guestChat;
			LinearLayout guestChat = (LinearLayout) vg.c_2.a(rootView, id);
			if (guestChat == null) {
				break missingId;
			}
			id = AppResources.ViewIds.guestProgress;
			ProgressBar guestProgress = (ProgressBar) vg.c_2.a(rootView, id);
			if (guestProgress == null) {
				break missingId;
			}

			id = AppResources.ViewIds.orgProgress;
			ProgressBar orgProgress = (ProgressBar) vg.c_2.a(rootView, id);
			if (orgProgress == null) {
				break missingId;
			}

			id = AppResources.ViewIds.organizerChat;
			LinearLayout organizerChat = (LinearLayout) vg.c_2.a(rootView, id);
			if (organizerChat == null) {
				break missingId;
			}

			// the sheet is the root view itself
			CoordinatorLayout sheet = (CoordinatorLayout) rootView;
			id = AppResources.ViewIds.title;
			TextView title = (TextView) vg.c_2.a(rootView, id);
			if (title == null) {
				break missingId;
			}

			return new ChatSheetBinding((CoordinatorLayout) rootView, guestChat, guestProgress, orgProgress, organizerChat,
					sheet, title);
		}
		// Reached only through a break; id holds the first view that was not found.
		String missingId2 = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
	}

}
