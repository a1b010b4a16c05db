/*
 * Lists the device's contacts that have a phone number, filtered by a search box, and shows a
 * permission panel instead when READ_CONTACTS is not granted. onCreateView binds the views and
 * resolves the user session; onActivityCreated must follow, since it builds the adapter from
 * getContactsCursor and wires the listeners. getContactsCursor is the one place that switches
 * between the list and the permission panel, so each re-query after typing or becoming visible
 * also refreshes that choice. The host is either a chat fragment or a ChatViewActivity, checked in
 * that order, and tapping a contact hands its id to ContactUploadPreviewActivity.
 */
package app.filepicker;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.CliqUser;
import app.account.ChatApplication;
import app.avatar.PlaceholderImageHelper;
import app.chat.ThemeColors;
import app.chat.adapter.ContactsAdapter;
import app.chat.helper.ChatFragmentBase;
import app.chat.sync.ChatUtils;
import app.chat.sync.PermissionPrefs;
import app.chat.sync.UserSessionStore;
import app.device3.ScreenUtils;

import com.zoho.chat.AppResources;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.chatview.ui.ContactUploadPreviewActivity;

import java.util.HashMap;

import androidx.annotation.Nullable;

public class ContactsFragment extends ChatFragmentBase {

    public RecyclerView contactList;
    public LinearLayout contactsContainer;
    public EditText searchInput;
    public ContactsAdapter contactsAdapter;
    public RecyclerView.LayoutManager layoutManager;
    public String chatId;
    public CliqUser cliqUser;
    /**
     * Taken from the "meta" argument and passed unchanged to the preview screen's "meta" extra.
     */
    public HashMap metaData;
    public RelativeLayout permissionLayout;
    public ImageView icon;
    public TextView messageText;
    public Button permissionButton;

    /**
     * Starts empty so the first query is unfiltered; the watcher stores it already trimmed.
     */
    public String searchText = "";

    /**
     * Sizes the permission panel to the space above the keyboard: keyboard height minus 40dp minus
     * the status bar. For example, a 900px keyboard, if 40dp is 120px and the status bar 72px,
     * gives 708px. A result of zero or less, as with a keyboard height of 0, leaves the current
     * layout as is; nothing changes before onCreateView has bound the panel.
     */
    @Override public void setPanelHeight(int kbHeight) {
        int panelHeight = kbHeight - ChatUtils.dpToPx(40) - ScreenUtils.getStatusBarHeight();
        if (panelHeight > 0 && permissionLayout != null) {
            FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, panelHeight);
            permissionLayout.setLayoutParams(layoutParams);
        }
    }

	/**
	 * Returns a cursor of id, name and has-phone-number sorted by display name, or null without
	 * the permission; as a side effect it shows either the contact list or the permission panel,
	 * so the views must already be bound.
	 */
	public Cursor getContactsCursor() {
		int permissionCheck = androidx.core.content.ContextCompat.checkSelfPermission(ChatApplication.getAppContext(), Manifest.permission.READ_CONTACTS);
		if (permissionCheck == PERMISSION_GRANTED) {
			contactsContainer.setVisibility(View.VISIBLE);
			permissionLayout.setVisibility(View.GONE);
			String[] projection = new String[] {
					ContactsContract.Contacts._ID,
					ContactsContract.Contacts.DISPLAY_NAME,
					ContactsContract.Contacts.HAS_PHONE_NUMBER};
			String selection = ContactsContract.Contacts.HAS_PHONE_NUMBER + "='1'";
			String[] selectionArgs = null;
			// Whitespace-only text means no filter. The text is bound through the ? placeholder
			// rather than concatenated, so quotes in it cannot change the selection; "ann" becomes
			// "%ann%" and matches "Joanna".
			if (searchText != null && searchText.trim().length() > 0) {
				selection = ContactsContract.Contacts.HAS_PHONE_NUMBER + "='1' and " + ContactsContract.Contacts.DISPLAY_NAME + " like ?";
				selectionArgs = new String[] {"%" + searchText + "%"};
			}
			return ChatApplication.getAppContext().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection, selection, selectionArgs, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
		} else {
			contactsContainer.setVisibility(View.GONE);
			permissionLayout.setVisibility(View.VISIBLE);
			return null;
		}
	}

    @Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cursor is null here when permission is missing; the adapter is attached anyway and
		// later re-queries swap a cursor in.
		contactsAdapter = new ContactsAdapter(cliqUser,getActivity(), getContactsCursor());
		contactList.setAdapter(contactsAdapter);
		layoutManager = new LinearLayoutManager(this.getActivity());
		contactList.setLayoutManager(layoutManager);
		contactList.setHasFixedSize(true);
		// The arguments bundle must be present, since "chid" and "meta" are read from it directly.
		Bundle bundle = getArguments();
		chatId = bundle.getString("chid");
		metaData = (HashMap) bundle.getSerializable("meta");
		contactsAdapter.setOnContactClickListener(new ContactsAdapter.OnContactClickListener() {
			@Override public void onContactClick(long contactid) {
				// Request code 102 lets the host activity recognise the preview's result; contact
				// id, chat id, user id and meta map are passed along.
				Intent launchIntent = new Intent(getContext(), ContactUploadPreviewActivity.class);
				launchIntent.putExtra("id", contactid);
				launchIntent.putExtra("chid", chatId);
				launchIntent.putExtra("currentuser", cliqUser.getId());
				launchIntent.putExtra("meta", metaData);
				getActivity().startActivityForResult(launchIntent, 102);
			}
		});
		searchInput.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Focus and the soft keyboard are forced only when no message selection is active
				// in the host; returning false lets the EditText still handle the touch normally.
				boolean isSelectionActive = false;
				if(getChatFragment()!=null){
					isSelectionActive = getChatFragment().isSelectionActive();
				}
				else if(getActivity()!=null && getActivity() instanceof ChatViewActivity){
					isSelectionActive = ((ChatViewActivity)getActivity()).isSelectionActive();
				}
				if (!isSelectionActive) {
					searchInput.requestFocus();
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
					imm.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
				}
				if(getChatFragment() != null) {
					getChatFragment().getUnfurlController().onInputTouched();
				}
				else if(getActivity()!=null && getActivity() instanceof ChatViewActivity){
					((ChatViewActivity)getActivity()).getUnfurlController().onInputTouched();
				}
				return false;
			}
		});
		searchInput.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			// Every edit re-runs the contacts query synchronously with the trimmed text, swaps the
			// cursor in without notifying, then refreshes the whole list once.
			@Override public void afterTextChanged(Editable editable) {
				String searchText1 = editable.toString().trim();
				searchText = searchText1;
				contactsAdapter.setCursorNoNotify(getContactsCursor());
				contactsAdapter.notifyDataSetChanged();
			}
		});
		PlaceholderImageHelper.setPlaceholderImage(cliqUser,AppResources.DrawableIds.contacts_permission_image, icon);
		permissionButton.setBackgroundColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
		permissionButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// When PermissionPrefs already reports READ_CONTACTS, the system app-details
				// screen for this package opens so the user can grant it there; the other branch
				// passes the permission and code 202 to w7.b_2.l.
				if (PermissionPrefs.hasPermission(Manifest.permission.READ_CONTACTS)) {
					Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
					intent.setData(uri);
					getActivity().startActivityForResult(intent, 202, null);
				} else {
					w7.b_2.l(getActivity(),new String[]{Manifest.permission.READ_CONTACTS}, 202);
				}
			}
		});
	}

    @Nullable @Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound and the session resolved here, before onActivityCreated uses them; the
        // "currentuser" argument selects the user.
        View view = inflater.inflate(AppResources.AppLayouts.fragment_contacts, container, false);
        contactList = (RecyclerView) view.findViewById(AppResources.AppIds.contact_list);
        searchInput = (EditText) view.findViewById(AppResources.AppIds.search_input);
        permissionLayout = (RelativeLayout) view.findViewById(AppResources.AppIds.permission_layout);
        icon = (ImageView) view.findViewById(AppResources.AppIds.permission_icon);
        messageText = (TextView) view.findViewById(AppResources.AppIds.permission_message);
        permissionButton = (Button) view.findViewById(AppResources.AppIds.permission_button);
        contactsContainer = (LinearLayout) view.findViewById(AppResources.AppIds.contacts_container);
        Bundle args = getArguments();
        cliqUser = UserSessionStore.getSession(getActivity(), args.getString("currentuser"));
        // The permission panel is sized to the host's current keyboard height straight away.
        if (getChatFragment() != null) {
            setPanelHeight(getChatFragment().getUnfurlController().getKeyboardHeight());
        } else if (getActivity() != null && getActivity() instanceof ChatViewActivity) {
            setPanelHeight(((ChatViewActivity) getActivity()).getUnfurlController().getKeyboardHeight());
        }
        return view;
    }

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The adapter is detached when the view is torn down; the next onActivityCreated builds a
		// new one.
		contactList.setAdapter(null);
	}

	/**
	 * Becoming visible while the host input is enabled resets the screen: the search is cleared,
	 * the panel resized and the contacts re-queried, which also re-checks the permission, for
	 * example after it was granted in settings.
	 */
	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		Boolean isInputEnabled = false;
		if(getChatFragment()!=null){
			isInputEnabled = getChatFragment().getUnfurlController().isInputEnabled();
		}
		else if(getActivity()!=null && getActivity() instanceof ChatViewActivity){
			isInputEnabled = ((ChatViewActivity)getActivity()).getUnfurlController().isInputEnabled();
		}
		if (isVisibleToUser && isInputEnabled) {
			searchInput.setText(null);
			if (getChatFragment() != null) {
				setPanelHeight(getChatFragment().getUnfurlController().getKeyboardHeight());
			} else if (getActivity() != null && getActivity() instanceof ChatViewActivity) {
				setPanelHeight(((ChatViewActivity) getActivity()).getUnfurlController().getKeyboardHeight());
			}
			// The hint can arrive before onActivityCreated has built the adapter.
			if (contactsAdapter != null) {
				contactsAdapter.setCursorNoNotify(getContactsCursor());
				contactsAdapter.notifyDataSetChanged();
			}
		}
	}
}
