/*
 * Looks up the views of the chatSheet layout by id and holds them in final fields, failing at once
 * when one is missing. inflate and inflateAttached inflate the layout and pass its root to bind.
 * bind checks each child in a fixed order and then either builds the binding or throws. The sheet
 * field and rootView refer to the same object, the root CoordinatorLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zoho.meeting.AppResources;

public final class ChatSheetBinding implements androidx.viewbinding.ViewBinding{

	@androidx.annotation.NonNull
	public final CoordinatorLayout rootView;
	@androidx.annotation.NonNull
	public final LinearLayout guestChat;
	@androidx.annotation.NonNull
	public final ProgressBar guestProgress;
	@androidx.annotation.NonNull
	public final ProgressBar orgProgress;
	@androidx.annotation.NonNull
	public final LinearLayout organizerChat;
	@androidx.annotation.NonNull
	public final CoordinatorLayout sheet;
	@androidx.annotation.NonNull
	public final TextView title;

	public ChatSheetBinding(@androidx.annotation.NonNull CoordinatorLayout rootView, @androidx.annotation.NonNull LinearLayout guestChat,
			@androidx.annotation.NonNull ProgressBar guestProgress, @androidx.annotation.NonNull ProgressBar orgProgress,
			@androidx.annotation.NonNull LinearLayout organizerChat, @androidx.annotation.NonNull CoordinatorLayout sheet, @androidx.annotation.NonNull TextView title) {
		this.rootView = rootView;
		this.guestChat = guestChat;
		this.guestProgress = guestProgress;
		this.orgProgress = orgProgress;
		this.organizerChat = organizerChat;
		this.sheet = sheet;
		this.title = title;
	}

	@Override
	@androidx.annotation.NonNull
	public View getRoot() {
		return rootView;
	}

	@androidx.annotation.NonNull
	public CoordinatorLayout getRootLayout() {
		return this.rootView;
	}

	@androidx.annotation.NonNull
	public static ChatSheetBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
		return inflateAttached(inflater, null, false);
	}

	@androidx.annotation.NonNull
	public static ChatSheetBinding inflateAttached(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
		int res = AppResources.LayoutIds.chatSheet;
		// Inflation always passes false for attaching, so the parent only supplies layout
		// parameters; the root is added by hand afterwards when attachToParent is true.
		View root = inflater.inflate(res, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@androidx.annotation.NonNull
	public static ChatSheetBinding bind(@androidx.annotation.NonNull View rootView) {

		int id;
		// Each step stores its id before searching. On a missing view the break leaves id naming
		// that view, so the first missing one in this order is the one reported.
		missingId: {
			id = AppResources.ViewIds.guestChat;
			LinearLayout guestChat = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (guestChat == null) {
				break missingId;
			}
			id = AppResources.ViewIds.guestProgress;
			ProgressBar guestProgress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (guestProgress == null) {
				break missingId;
			}

			id = AppResources.ViewIds.orgProgress;
			ProgressBar orgProgress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (orgProgress == null) {
				break missingId;
			}

			id = AppResources.ViewIds.organizerChat;
			LinearLayout organizerChat = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (organizerChat == null) {
				break missingId;
			}

			// the sheet is the root view itself
			CoordinatorLayout sheet = (CoordinatorLayout) rootView;
			id = AppResources.ViewIds.title;
			TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			// rootView was cast to CoordinatorLayout for the sheet, so a root of another type
			// throws ClassCastException rather than the missing-view error.
			return new ChatSheetBinding((CoordinatorLayout) rootView, guestChat, guestProgress, orgProgress, organizerChat,
					sheet, title);
		}
		// Reached only through a break; getResourceName turns the numeric id into its resource
		// name for the message.
		String missingId2 = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
	}

}
