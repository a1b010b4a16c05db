/*
 * Builds and runs a chat-actions screen for one chat: title editing, member access, mute, pin,
 * save-history, clear, delete, and leave or subscribe actions. onCreateView binds the views.
 * onActivityCreated loads the user and chat, decides which controls are visible from the chat
 * type, permission checks and chat state, then wires the listeners. Clicks send requests through
 * ChatUtils helpers or request objects. Results come back through local broadcasts ("mute",
 * "actions", "chatmessage") or request callbacks, and these update the views. currentUser, chatId,
 * chatType, chatInfo and progressDialog are shared by all of these paths; they are set in
 * onActivityCreated and the later callbacks rely on them.
 */
package app.avatar;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.chat.AppResources;
import com.zoho.chat.AppResources.AppIds;
import com.zoho.chat.AppResources.AppLayouts;
import com.zoho.chat.AppResources.StringIds;
import com.zoho.chat.chatactions.ActionsActivity;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.ui.FontEditTextLight;
import com.zoho.chat.ui.FontTextView;
import com.zoho.chat.ui.ThemeSwitch;

import app.account.CliqUser;
import app.account.ChatApplication;
import app.chat.ThemeColors;
import app.chat.api.RenameChannelRequest;
import app.chat.model.BaseChat;
import app.chat.model.BotChatInfo;
import app.chat.model.ChannelChat;
import app.chat.model.ParticipantChat;
import app.chat.model.GuestChat;
import app.chat.model.EntityChat;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatPermissions;
import app.chat.sync.ChatUtils;
import app.chat.sync.GroupMembersFetcher;
import app.chat.sync.UserSessionStore;
import app.chat.ui.LoadingDialog;
import app.chatapi.ChatRequests;
import app.chatapi.ChatSessionManager;
import app.pex.PexEnvelope;
import app.pex.PexException;
import app.pex.PexGetRequest;
import app.pex.PexMessageType;
import app.pex.PexNotifyRequest;
import app.pex.PexRequestListener;
import app.pex.PexRequest;
import app.pex.PexTiming;
import app.route.JsonParser2;
import app.route.ShortCode;
import chat.adapters.ColorBinder;
import chat.channel.ChannelRoles;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.analytics.Analytics;
import app.error.ApiFlowException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The host activity must be an ActionsActivity: chatId, chatTitle and refreshHeader are read from
 * it by casting getActivity(). All view fields are null until onCreateView runs.
 */
public class ChatActionsFragment extends Fragment {
	/**
	 * Looked up from the "currentuser" argument in onActivityCreated. Every ChatUtils, permission,
	 * analytics and theme-colour call below is made for this user.
	 */
	public CliqUser currentUser;
	public FloatingActionButton titleIconFab;
	public FloatingActionButton membersIconFab;
	public FloatingActionButton muteIconFab;
	public FloatingActionButton historyIconFab;
	public FloatingActionButton pinIconFab;
	public FontTextView titleText;
	public FontTextView primaryActionText;
	public FontTextView editTitleButton;
	public FontTextView deleteChatText;
	public FontEditTextLight titleEditText;
	public LinearLayout titleEditLayout;
	public LinearLayout muteOptionsLayout;
	public LinearLayout membersLayout;
	public LinearLayout headerInfoLayout;
	public LinearLayout clearOptionLayout;
	public NestedScrollView scrollView;

	public ThemeSwitch muteSwitch;
	public ThemeSwitch pinSwitch;
	public ThemeSwitch saveHistorySwitch;

	public RadioButton muteOneHourRadio;

	public RadioButton muteOneDayRadio;
	public RadioButton muteEightHourRadio;
	public RadioButton muteOneWeekRadio;
	public RadioButton muteForeverRadio;

	public RelativeLayout muteOneHourRow;


	public RelativeLayout muteEightHourRow;

	public RelativeLayout muteOneDayRow;

	public RelativeLayout muteOneWeekRow;

	public RelativeLayout muteForeverRow;

	public FontTextView muteOneHourText;
	public FontTextView muteEightHourText;
	public FontTextView muteOneDayText;
	public FontTextView muteOneWeekText;
	public FontTextView muteForeverText;

	/**
	 * Created in onActivityCreated and handed to the leave, clear and delete helpers. All three
	 * broadcast receivers dismiss it on every broadcast they get.
	 */
	public LoadingDialog progressDialog;

	/**
	 * Like the three label getters below it, this supplies the plain row text that updateMuteState
	 * restores before appending a remaining-time suffix.
	 */
	public String getOneHourLabel() {
		return getString(AppResources.StringIds.mute_one_hour);
	}

	public String getEightHourLabel() {
		return getString(AppResources.StringIds.mute_eight_hours);
	}

	public String getOneDayLabel() {
		return getString(AppResources.StringIds.mute_one_day);
	}

	public String getOneWeekLabel() {
		return getString(AppResources.StringIds.mute_one_week);
	}

	public FontTextView clearHistoryText;
	public View rootView;
	/**
	 * Loaded once in onActivityCreated and reloaded when a "channel_edited" message arrives.
	 * Several listeners fetch a fresh copy with ChatUtils.getChat instead of reading this field,
	 * so they see the current muted or joined state.
	 */
	public BaseChat chatInfo;
	/**
	 * Copied from the host activity. Broadcasts are matched to this chat by comparing their "chid"
	 * with this value, ignoring case.
	 */
	public String chatId;
	/**
	 * Numeric chat type, compared throughout against ChatRequests.ChatType values. It stays at its
	 * default until chatInfo is found.
	 */
	public int chatType;

	/**
	 * Handles "mute" broadcasts. Its extras carry "chid" and a "mute" string, which setMuteUntil
	 * reads as a number of seconds or Long.MAX_VALUE. Broadcasts for other chats are ignored.
	 */
	public final BroadcastReceiver muteReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final Bundle bundle = intent.getExtras();
			final String chid = bundle.getString("chid");
			final String mute = bundle.getString("mute");
			try {
				// The radio and text updates go through runOnUiThread. If the fragment is
				// detached, getActivity() is null and the exception is caught here, so the
				// broadcast is dropped.
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (chid.equalsIgnoreCase(chatId)) {
							setMuteUntil(mute);
						}
					}
				});
			} catch (Exception e) {
				Log.getStackTraceString(e);
			}
		}
	};

	/**
	 * Handles "actions" broadcasts. It dismisses the progress dialog, then reacts only to action
	 * "clear". "delete" passes the filter but triggers nothing further here.
	 */
	public final BroadcastReceiver actionsReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The dialog is dismissed before the extras are checked, so any "actions" broadcast
			// closes it, even one without a bundle.
			progressDialog.dismiss();
			String action = null;
			Bundle bundle = intent.getExtras();
			if (bundle == null) {
				return;
			}
			final String chid = bundle.getString("chid");
			action = bundle.getString("action");

			// Any action other than "clear" or "delete", compared without case, ends handling
			// here. A missing action does the same.
			if (action == null || (!action.equalsIgnoreCase("clear") && !action.equalsIgnoreCase("delete"))) {
				return;
			}

			if (action.equalsIgnoreCase("clear")) {
				Toast.makeText(getActivity(), getActivity().getString(StringIds.history_cleared), Toast.LENGTH_LONG).show();
				// After a clear there is no history left to clear, so the clear entry is hidden
				// until the screen is rebuilt.
				clearHistoryText.setVisibility(View.GONE);
			}

		}
	};

	/**
	 * Unregisters the three receivers registered in onActivityCreated. Each call has its own try
	 * block, so a failure on one still lets the others be removed.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (muteReceiver != null) {
			try {
				LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(muteReceiver);
			} catch (Exception e) {
			}
		}
		if (actionsReceiver != null) {
			try {
				LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(actionsReceiver);
			} catch (Exception e) {
			}
		}
		if (chatMessageReceiver != null) {
			try {
				LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(chatMessageReceiver);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Hides the host's chat-action and header-action menu items while this screen is shown.
	 * setHasOptionsMenu(true) in onActivityCreated is what makes this callback run.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflator) {
		try {
			MenuItem item = menu.findItem(AppIds.menu_chat_action);
			if (item != null) {
				item.setVisible(false);
			}
			item = menu.findItem(AppIds.menu_header_action);
			if (item != null) {
				item.setVisible(false);
			}

			super.onCreateOptionsMenu(menu, inflator);
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}
	}

	/**
	 * The order of the steps here matters. The user comes first because the colours depend on it.
	 * Then the chat is looked up. A missing chat ends setup early. Listeners on the save-history
	 * and pin switches are attached only after their initial state is set.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);

		// The receivers are registered before the dialog they dismiss is created further down, and
		// stay registered until onDestroyView.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(muteReceiver, new IntentFilter("mute"));
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(actionsReceiver, new IntentFilter("actions"));
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(chatMessageReceiver, new IntentFilter("chatmessage"));

		// Without a "currentuser" argument, currentUser stays null and is passed as is to the
		// theme and ChatUtils calls that follow.
		Bundle args = getArguments();
		if (args != null && args.containsKey("currentuser")) {
			currentUser = UserSessionStore.getSession(getActivity(), args.getString("currentuser"));
		}

		titleIconFab.setBackgroundTintList(
				ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser))));
		membersIconFab.setBackgroundTintList(
				ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser))));
		historyIconFab.setBackgroundTintList(
				ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser))));
		pinIconFab.setBackgroundTintList(
				ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser))));
		muteIconFab.setBackgroundTintList(
				ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser))));
		ColorBinder.applyTextColor(currentUser,editTitleButton);
		ChatUtils.setCursorColor(titleEditText, Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
		titleEditText.getBackground().mutate().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)), PorterDuff.Mode.SRC_ATOP);
		ChatUtils.tintRadioButton(currentUser, getActivity(), muteOneHourRadio);
		ChatUtils.tintRadioButton(currentUser, getActivity(), muteEightHourRadio);
		ChatUtils.tintRadioButton(currentUser, getActivity(), muteOneDayRadio);
		ChatUtils.tintRadioButton(currentUser, getActivity(), muteOneWeekRadio);
		ChatUtils.tintRadioButton(currentUser, getActivity(), muteForeverRadio);
		// Assumes the host is ActionsActivity; any other host makes this cast throw.
		chatId = ((ActionsActivity) getActivity()).chatId;
		chatInfo = ChatUtils.getChat(currentUser, chatId);

		progressDialog = new LoadingDialog(getActivity());
		com.zoho.accounts.zohoaccounts.WindowHelper.setBackgroundColor(0, progressDialog.getWindow());

		// The header with the title and edit control is shown only when the chat exists and is not
		// a bot chat.
		if (chatInfo != null) {
			if (chatInfo instanceof BotChatInfo) {
				headerInfoLayout.setVisibility(View.GONE);
			}else{
				headerInfoLayout.setVisibility(View.VISIBLE);
			}
		}else{
			headerInfoLayout.setVisibility(View.GONE);
		}

		// A channel shows the title from its model. Every other chat shows the host activity's
		// chatTitle after HTML unescaping.
		if (chatInfo instanceof ChannelChat) {
			titleText.setText(((ChannelChat) chatInfo).getChatTitle());
		} else {
			titleText.setText(ChatHelper.unescapeHtml(((ActionsActivity) getActivity()).chatTitle));
		}

		// When the chat is not found, no listeners are attached and no visibility rules run, so
		// the controls keep their layout defaults.
		if (chatInfo == null) {
			return;
		}

		// This listener is attached before the initial setChecked below, so it also fires when a
		// muted chat opens. In that case it checks the one-hour radio but sends nothing, because
		// the chat is already muted. updateMuteState then replaces that radio choice.
		muteSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (isChecked) {
					muteOptionsLayout.setVisibility(View.VISIBLE);
					muteForeverRadio.setChecked(false);
					muteOneWeekRadio.setChecked(false);
					muteOneDayRadio.setChecked(false);
					muteEightHourRadio.setChecked(false);
					muteOneHourRadio.setChecked(true);
					// A fresh copy of the chat is read so the muted check reflects the current
					// state, not the one loaded at setup.
					BaseChat chatInfo = ChatUtils.getChat(currentUser, chatId);
					if (!chatInfo.isMuted()) {
						// Turning the switch on mutes for 3600 seconds, one hour, which matches
						// the radio checked above.
						ChatUtils.muteChat(currentUser, chatId, "3600", true);
						Analytics.trackEvent(currentUser, "Header actions", "Actions", "Mute 1 hr");
					}
				} else {
					Analytics.trackEvent(currentUser, "Header actions", "Actions", "Unmute chat");
					muteOptionsLayout.setVisibility(View.GONE);
					// Unmuting sends a duration of "0" with the flag false.
					ChatUtils.muteChat(currentUser, chatId, "0", false);
				}
			}
		});

		// chatInfo is non-null from here on, since setup stops above for a chat that is not
		// found.
		chatType = chatInfo.getChatType();

		// CompoundButton fires its listener only when the checked state changes. So
		// setChecked(false) on a switch that is already off does nothing, and only the muted case
		// goes through the listener above.
		if (chatInfo.isMuted()) {
			muteSwitch.setChecked(true);
			// The stored mute value is passed as is. updateMuteState subtracts the current time
			// from it, so it is read as an end time in epoch milliseconds.
			updateMuteState(ChatUtils.getMuteUntil(currentUser, chatId) + "");
		} else {
			muteSwitch.setChecked(false);
		}
		// For channels with channel type 2, a member fetch is started for the channel's org team
		// ids. Its result is not used in this method.
		if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType() && ((ChannelChat) chatInfo).getChannelType() == 2) {

			String orgTeamIds = ((ChannelChat) chatInfo).getOrgTeamIds();
			GroupMembersFetcher fetcher = new GroupMembersFetcher();
			fetcher.fetchGroupMembers(currentUser, null, orgTeamIds);

		}

		// Decides the edit-title button and the clear-option block. Custom chats hide both. Entity
		// chats hide only edit. Bots, and channels failing the hasPermission(…, 1) check, hide
		// both. All other chats go through the custom-group and EDIT-action checks below.
		if (chatType == ChatRequests.ChatType.CUSTOMCHAT.getNumericType()) {
			editTitleButton.setVisibility(View.GONE);
			clearOptionLayout.setVisibility(View.GONE);
		} else if (chatType == ChatRequests.ChatType.ENTITYCHAT.getNumericType()) {
			editTitleButton.setVisibility(View.GONE);
		} else if ((chatType == ChatRequests.ChatType.CHANNEL.getNumericType() && !ChannelRoles.hasPermission(((ChannelChat) chatInfo).getChannel(), 1)) || chatType == ChatRequests.ChatType.BOT.getNumericType()) {
			editTitleButton.setVisibility(View.GONE);
			clearOptionLayout.setVisibility(View.GONE);
		} else {
			if (chatInfo.isCustomGroup()) {
				if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType() && !ChatPermissions.canPerformChannelAction(currentUser, ((ChannelChat) chatInfo).getChannelType(), ChatPermissions.ChatAction.EDIT)) {
					editTitleButton.setVisibility(View.GONE);
				}else{
					editTitleButton.setVisibility(View.VISIBLE);
				}
			} else if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType() && ChatPermissions.canPerformChannelAction(currentUser, ((ChannelChat) chatInfo).getChannelType(), ChatPermissions.ChatAction.EDIT)) {
				editTitleButton.setVisibility(View.VISIBLE);
			} else {
				editTitleButton.setVisibility(View.GONE);
			}
			// Runs after the branches above, so a participant chat with two or fewer participants
			// always shows the edit button, whatever those branches chose.
			if (chatInfo != null && (chatInfo instanceof ParticipantChat) && chatInfo.getParticipantCount() <= 2) {
				editTitleButton.setVisibility(View.VISIBLE);
			}

			// The clear option needs both the history-control and private-conversation checks to
			// pass, and is never shown for channels in this branch.
			if (ChatUtils.isHistoryControlEnabled(currentUser) && ChatPermissions.isPrivateConversationEnabled(currentUser) && chatType != ChatRequests.ChatType.CHANNEL.getNumericType()) {
				clearOptionLayout.setVisibility(View.VISIBLE);
			} else {
				clearOptionLayout.setVisibility(View.GONE);
			}
		}

		// First pass for the members block. Entity chats and bots hide it. Channels need both
		// hasPermission(…, 6) and the PARTICIPANTS action. Other chats need the group CREATE
		// action.
		if (chatType == ChatRequests.ChatType.ENTITYCHAT.getNumericType()) {
			membersLayout.setVisibility(View.GONE);
		} else if ((chatType == ChatRequests.ChatType.CHANNEL.getNumericType() && !ChannelRoles.hasPermission(((ChannelChat) chatInfo).getChannel(), 6)) || chatType == ChatRequests.ChatType.BOT.getNumericType()) {
			membersLayout.setVisibility(View.GONE);
		} else if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {
			if (!ChatPermissions.canPerformChannelAction(currentUser, ((ChannelChat) chatInfo).getChannelType(), ChatPermissions.ChatAction.PARTICIPANTS)) {
				membersLayout.setVisibility(View.GONE);
			} else {
				membersLayout.setVisibility(View.VISIBLE);
			}
		} else if (ChatPermissions.canPerformGroupChatAction(currentUser, ChatPermissions.ChatAction.CREATE)) {
			membersLayout.setVisibility(View.VISIBLE);
		} else {
			membersLayout.setVisibility(View.GONE);
		}

		// Chooses the primary action: leave channel, subscribe or unsubscribe a bot, or leave
		// group. When no branch sets the text, the view keeps its layout default.
		if (chatType == ChatRequests.ChatType.ENTITYCHAT.getNumericType()) {
			primaryActionText.setVisibility(View.GONE);
		} else if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType() ||
				chatType == ChatRequests.ChatType.BOT.getNumericType()) {
			if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {
				if (((ChannelChat) chatInfo).getChannelType() == 3
						|| ((ChannelChat) chatInfo).getChannelType() == 4) {

					if (ChannelRoles.getCurrentRole(currentUser, ((ChannelChat) chatInfo).getChannelId()) == ChatContract.MemberRole.SUPERADMIN.value()) {

						// A super admin may only leave while another super admin remains
						if (ChatUtils.getSuperAdminCount(currentUser, chatId) > 1) {
							if (ChannelRoles.hasPermission(((ChannelChat) chatInfo).getChannel(), 11)) {
								primaryActionText.setVisibility(View.VISIBLE);
								primaryActionText.setText(getResources().getString(StringIds.leave_channel));
							} else {
								primaryActionText.setVisibility(View.GONE);
							}
						}

					} else {
						if (ChannelRoles.hasPermission(((ChannelChat) chatInfo).getChannel(), 11)) {
							primaryActionText.setVisibility(View.VISIBLE);
							primaryActionText.setText(getResources().getString(StringIds.leave_channel));
						} else {
							primaryActionText.setVisibility(View.GONE);
						}
					}

				} else {

					if (ChannelRoles.hasPermission(((ChannelChat) chatInfo).getChannel(), 11)) {
						primaryActionText.setVisibility(View.VISIBLE);
						primaryActionText.setText(getResources().getString(StringIds.leave_channel));
					} else {
						primaryActionText.setVisibility(View.GONE);
					}
				}
			} else {
				// Bot chats whose id ends in "B1" skip this block, so the primary action view
				// keeps its layout state.
				if (!chatInfo.getChatId().endsWith("B1")) {
					if (((BotChatInfo) chatInfo).isJoined()) {
						primaryActionText.setVisibility(View.VISIBLE);
						primaryActionText.setText(getResources().getString(StringIds.unsubscribe_bot));
					} else {
						primaryActionText.setVisibility(View.GONE);
						// An unjoined bot hides the action, but the subscribe text is still set on
						// the hidden view.
						primaryActionText.setText(getResources().getString(StringIds.subscribe_bot));
					}
				}
			}
		} else {
			// Leave group is offered for custom groups with more than two participants, and for
			// guest chats the current user does not own.
			if ((chatInfo.isCustomGroup() && chatInfo.getParticipantCount() > 2) || (chatInfo.isGuestChat() && !ChatUtils.isChatOwner(currentUser, chatId))) {
				primaryActionText.setVisibility(View.VISIBLE);
				primaryActionText.setText(getResources().getString(StringIds.leave_group));
			} else {
				primaryActionText.setVisibility(View.GONE);
			}
		}

		// This check and the next only ever hide the members block. It ends up visible only if the
		// first pass showed it and neither later check hides it.
		if ((chatType == ChatRequests.ChatType.ENTITYCHAT.getNumericType() || chatType == ChatRequests.ChatType.CHAT.getNumericType()) && chatInfo.getParticipantCount() <= 2) {
			if (!ChatPermissions.isDirectMessageEnabled(currentUser)) {
				membersLayout.setVisibility(View.GONE);
			}
		} else if (chatType == ChatRequests.ChatType.CUSTOMCHAT.getNumericType()) {
			membersLayout.setVisibility(View.GONE);
		}

		// Any chat that is not a custom group hides the members block, and so does a guest chat
		// with exactly two participants.
		if (chatInfo != null && (!chatInfo.isCustomGroup() || (chatInfo.isGuestChat() && chatInfo.getParticipantCount() == 2))) {
			membersLayout.setVisibility(View.GONE);
		}

		// One click handler serves all primary actions and routes by chatType. The shared progress
		// dialog gets a matching message, and each ChatUtils helper receives that dialog.
		primaryActionText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {
					progressDialog.setMessage(getResources().getString(StringIds.leaving_channel));
					ChatUtils.leaveChannel(currentUser, getActivity(), chatId, ((ChannelChat) chatInfo).getChannelId(), progressDialog);
				} else if (chatType == ChatRequests.ChatType.BOT.getNumericType()) {
					// The bot's joined flag is re-read at click time, so the request asks for the
					// opposite of the current subscription state.
					BaseChat chatInfo = ChatUtils.getChat(currentUser, chatId);
					progressDialog.setMessage(getResources().getString(StringIds.updating_bot));
					ChatUtils.toggleBotSubscription(currentUser, getActivity(), chatId, ((BotChatInfo) chatInfo).getId(), !((BotChatInfo) chatInfo).isJoined(), progressDialog);
				} else {
					progressDialog.setMessage(getResources().getString(StringIds.leaving_chat));
					ChatUtils.leaveChat(currentUser, getActivity(), chatId, progressDialog);
				}
			}
		});

		// Clear history shows only when the chat has messages. For channels it also needs
		// hasPermission(…, 3), and bots never get it. The boolean false passed below asks the
		// helper to clear rather than delete.
		if (chatType == ChatRequests.ChatType.ENTITYCHAT.getNumericType()) {
			clearHistoryText.setVisibility(View.GONE);
		} else if (chatType == ChatRequests.ChatType.BOT.getNumericType() || chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {
			if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType() && ChannelRoles.hasPermission(((ChannelChat) chatInfo).getChannel(), 3)) {
				if (!ChatUtils.isChatEmpty(currentUser, chatId)) {
					clearHistoryText.setVisibility(View.VISIBLE);
				} else {
					clearHistoryText.setVisibility(View.GONE);
				}
				clearHistoryText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						try {
							ChatUtils.clearOrDeleteChannel(currentUser, getActivity(), ((ChannelChat) chatInfo).getChannelId(), chatId, false, progressDialog);
						} catch (Exception e) {
							Log.getStackTraceString(e);
						}
					}
				});

			} else {
				clearHistoryText.setVisibility(View.GONE);
			}
		} else {
			if (!ChatUtils.isChatEmpty(currentUser, chatId)) {
				clearHistoryText.setVisibility(View.VISIBLE);
			} else {
				clearHistoryText.setVisibility(View.GONE);
			}
			clearHistoryText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ChatUtils.clearOrDeleteChat(currentUser, getActivity(), chatId, false, progressDialog);
				}
			});
		}

		// Delete is offered to all non-entity, non-bot, non-channel chats. Channels need
		// hasPermission(…, 2) plus the DELETE channel action, and bots never get it. The boolean
		// true passed below asks the helper to delete.
		if (chatType == ChatRequests.ChatType.ENTITYCHAT.getNumericType()) {
			deleteChatText.setVisibility(View.GONE);
		} else if (chatType == ChatRequests.ChatType.BOT.getNumericType() || chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {

			if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType() && ChannelRoles.hasPermission(((ChannelChat) chatInfo).getChannel(), 2) && ChatPermissions.canPerformChannelAction(currentUser, ((ChannelChat) chatInfo).getChannelType(), ChatPermissions.ChatAction.DELETE)) {
				deleteChatText.setVisibility(View.VISIBLE);
				if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {
					deleteChatText.setText(getResources().getString(StringIds.delete_channel));
				} else {
					deleteChatText.setText(getResources().getString(StringIds.delete_chat));
				}
				deleteChatText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						ChatUtils.clearOrDeleteChannel(currentUser, getActivity(), (((ChannelChat) chatInfo).getChannelId()), chatId, true, progressDialog);
					}
				});
			} else {
				deleteChatText.setVisibility(View.GONE);
			}

		} else {
			deleteChatText.setVisibility(View.VISIBLE);
			if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {
				deleteChatText.setText(getResources().getString(StringIds.delete_channel));
			} else {
				deleteChatText.setText(getResources().getString(StringIds.delete_chat));
			}
			deleteChatText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ChatUtils.clearOrDeleteChat(currentUser, getActivity(), chatId, true, progressDialog);
				}
			});
		}

		// A private chat shows save-history as off, otherwise on. This is set before the switch
		// listener exists, so loading the screen sends no history request.
		if ((chatInfo instanceof ParticipantChat) || (chatInfo instanceof GuestChat)) {
			if (chatInfo.isPrivate()) {
				saveHistorySwitch.setChecked(false);

			} else {
				saveHistorySwitch.setChecked(true);

			}
		} else if (chatInfo instanceof EntityChat) {
			if (chatInfo.isPrivate()) {
				saveHistorySwitch.setChecked(false);

			} else {
				saveHistorySwitch.setChecked(true);

			}
		}

		// The pin state is set before its listener is attached below, for the same reason: opening
		// the screen must not send a pin request.
		if (ChatUtils.isChatPinned(currentUser, chatId)) {
			pinSwitch.setChecked(true);
		} else {
			pinSwitch.setChecked(false);
		}

		// The same button toggles between two states. The first click opens the editor and
		// relabels the button "save". The next click submits the title. showChatTitle later
		// restores the "edit" label.
		editTitleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String title = null;
				// Edit mode: the field is filled with the current title, the cursor is placed at
				// its end, and the soft keyboard is requested for it.
				if (titleEditLayout.getVisibility() != View.VISIBLE) {
					titleEditLayout.setVisibility(View.VISIBLE);
					titleText.setVisibility(View.GONE);
					BaseChat chatInfo = ChatUtils.getChat(currentUser, chatId);

					if (chatInfo instanceof ChannelChat) {
						titleEditText.setText(((ChannelChat) chatInfo).getChatTitle());
						titleEditText.setSelection(((ChannelChat) chatInfo).getChatTitle().length());
					} else {
						titleEditText.setText(ChatHelper.unescapeHtml(((ActionsActivity) getActivity()).chatTitle));
						titleEditText.setSelection(ChatHelper.unescapeHtml(((ActionsActivity) getActivity()).chatTitle).length());
					}
					titleEditText.requestFocus();

					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.showSoftInput(titleEditText, InputMethodManager.SHOW_IMPLICIT);
					editTitleButton.setText(getResources().getString(StringIds.save));
				} else {
					// Save mode. The title is trimmed first, so a title of only spaces counts as
					// empty.
					String newTitle = titleEditText.getText().toString().trim();

					if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {
						Analytics.trackEvent(currentUser, "Header actions", "Actions", "Edit channel name");
					} else {
						Analytics.trackEvent(currentUser, "Header actions", "Actions", "Edit chat title");
					}

					// The "wmsid" value from the user's meeting preferences is sent as "uname". It
					// may be null when the preference is absent.
					SharedPreferences sp = UserSessionStore.getMeetingPrefsCurrent(currentUser.getId());
					String wmsID = sp.getString("wmsid", null);
					// An empty title sends nothing and leaves the editor open.
					if (newTitle != null && newTitle.length() > 0) {

						// Participant and guest chats send a POST "settitle.api" request with the
						// chat id, title and uname. TitleRequestListener.onComplete then handles
						// the result.
						if (chatInfo instanceof ParticipantChat || chatInfo instanceof GuestChat) {
							Hashtable<String, String> data = new Hashtable<String, String>();
							data.put("chid", ((ActionsActivity) getActivity()).chatId);
							data.put("title", newTitle);
							data.put("uname", wmsID);
							PexGetRequest request = new PexGetRequest(ShortCode.CODE_CT, "settitle.api", data);
							request.method = "POST";
							request.listener = new TitleRequestListener(newTitle);
							try {
								ChatSessionManager.setChatHandler(currentUser.getId(), request);
							} catch (PexException e) {
								Log.getStackTraceString(e);
							} catch (ApiFlowException e) {
								Log.getStackTraceString(e);
							}

						} else {

							try {
								// Other chats go through the channel rename request, with the
								// title URL-encoded as UTF-8.
								title = URLEncoder.encode(newTitle, "UTF-8");
							} catch (UnsupportedEncodingException e) {
								Log.getStackTraceString(e);
							}

							new RenameChannelRequest(currentUser, ((ChannelChat) chatInfo).getChannelId(), title).enqueue(new NetworkTask.Callback2() {
								@Override
								public void onSuccess(CliqUser cliqUser, Response2 response) {
									try {
										Hashtable h3 = (Hashtable) JsonParser2.parseJsonValue(((String) response.getData()));
										// Only a parsed response whose "status" is "ok", compared
										// without case, counts as success. Anything else,
										// including a parse error, shows the rename-failed toast
										// or is logged.
										if (h3.containsKey("status") && ((String) h3.get("status")).equalsIgnoreCase("ok")) {
											ContentValues values1 = new ContentValues();
											// A custom title stored for the chat takes priority
											// over the new name when the history row's TITLE is
											// written.
											String chatTitle = ChatUtils.getCustomTitle(cliqUser, chatId);
											if (chatTitle != null) {
												values1.put("TITLE", chatTitle);
											} else {
												values1.put("TITLE", newTitle);
											}

											ChatDbWriter.INSTANCE.update(cliqUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.History.CONTENT_URI, values1, "CHATID=?", new String[]{chatId});
											// This broadcast reaches chatMessageReceiver in this
											// same fragment, which reloads the chat and shows the
											// new channel title.
											Intent intent = new Intent("chatmessage");
											intent.putExtra("message", "channel_edited");
											LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);
										} else {
											// The callback may run off the main thread, so the
											// failure toast is posted to the UI thread.
											try {
												getActivity().runOnUiThread(new Runnable() {
													@Override
													public void run() {
														try {
															Toast toast = Toast.makeText(getActivity(), getActivity().getString(StringIds.rename_failed), Toast.LENGTH_LONG);
															ChatUtils.adjustToast(toast);
															toast.show();
														} catch (Exception e) {
															Log.getStackTraceString(e);
														}
													}
												});

											} catch (Exception e) {
												Log.getStackTraceString(e);
											}
										}
									} catch (Exception e) {
										Log.getStackTraceString(e);
									}

								}

								@Override
								public void onFailure(CliqUser cliqUser, Response2 response) {
									try {
										// The null check skips the toast when the fragment has
										// already left its activity.
										if(getActivity()!=null){
											getActivity().runOnUiThread(new Runnable() {
												@Override
												public void run() {
													try {
														Toast toast = Toast.makeText(getActivity(), getActivity().getString(StringIds.rename_failed), Toast.LENGTH_LONG);
														ChatUtils.adjustToast(toast);
														toast.show();
													} catch (Exception e) {
														Log.getStackTraceString(e);
													}
												}
											});
										}

									} catch (Exception e) {
										Log.getStackTraceString(e);
									}

								}
							});
						}
					}

				}
			}
		});

		// Each toggle sends a set-history request with "allow" true or false and logs matching
		// analytics.
		saveHistorySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					updateSaveHistory(chatId, true);
					Analytics.trackEvent(currentUser, "Header actions", "Actions", "Save history", "On");
				} else {
					updateSaveHistory(chatId, false);
					Analytics.trackEvent(currentUser, "Header actions", "Actions", "Save history", "Off");
				}
			}
		});

		// The request uses the checked value passed in. PinChatCallback gets the same user, chat,
		// value and activity for handling the result.
		pinSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				if (pinSwitch.isChecked()) {
					Analytics.trackEvent(currentUser, "Header actions", "Actions", "Pin chat");
				} else {
					Analytics.trackEvent(currentUser, "Header actions", "Actions", "Unpin chat");
				}
				ChatUtils.pinChat(currentUser, chatId, isChecked, new PinChatCallback(currentUser, chatId, isChecked, getActivity()));

			}
		});

		// Each mute row sends its duration in seconds: 3600 (1 hr), 28800 (8 hr), 86400 (1 day)
		// and 604800 (1 week). Radio state is not changed in these handlers; muteReceiver updates
		// it when a "mute" broadcast for this chat arrives.
		muteOneHourRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Analytics.trackEvent(currentUser, "Header actions", "Actions", "Mute 1 hr");
				ChatUtils.muteChat(currentUser, chatId, "3600", true);
			}
		});

		muteEightHourRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Analytics.trackEvent(currentUser, "Header actions", "Actions", "Mute 8 hr");
				ChatUtils.muteChat(currentUser, chatId, "28800", true);
			}
		});

		muteOneDayRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Analytics.trackEvent(currentUser, "Header actions", "Actions", "Mute 1 day");
				ChatUtils.muteChat(currentUser, chatId, "86400", true);
			}
		});

		muteOneWeekRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Analytics.trackEvent(currentUser, "Header actions", "Actions", "Mute 1 week");
				ChatUtils.muteChat(currentUser, chatId, "604800", true);
			}
		});

		muteForeverRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Analytics.trackEvent(currentUser, "Header actions", "Actions", "Mute forever");
				// The forever row sends "-1" instead of a duration.
				ChatUtils.muteChat(currentUser, chatId, "-1", true);
			}
		});

		// Consume the enter key in the title field
		titleEditText.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int i, KeyEvent keyEvent) {
				// Returning true for both key-down and key-up of Enter keeps the key from reaching
				// the field, so a title can't contain a line break. Every other key returns false
				// and is handled normally.
				return i==KeyEvent.KEYCODE_ENTER;
			}
		});
	}

	/**
	 * Inflates the layout and binds every view field. It runs before onActivityCreated, which
	 * reads all of these fields.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(AppLayouts.fragment_chat_actions, container, false);
		headerInfoLayout = rootView.findViewById(AppIds.header_info_layout);
		titleIconFab = (FloatingActionButton) rootView.findViewById(AppIds.title_icon_fab);
		titleText = rootView.findViewById(AppIds.title_text);
		editTitleButton = (FontTextView) rootView.findViewById(AppIds.edit_title_button);
		membersLayout = (LinearLayout) rootView.findViewById(AppIds.members_layout);
		membersIconFab = (FloatingActionButton) rootView.findViewById(AppIds.members_icon_fab);
		historyIconFab = (FloatingActionButton) rootView.findViewById(AppIds.history_icon_fab);
		pinIconFab = (FloatingActionButton) rootView.findViewById(AppIds.pin_icon_fab);
		muteIconFab = (FloatingActionButton) rootView.findViewById(AppIds.mute_icon_fab);
		muteSwitch = (ThemeSwitch) rootView.findViewById(AppIds.mute_switch);
		saveHistorySwitch = (ThemeSwitch) rootView.findViewById(AppIds.save_history_switch);
		pinSwitch = (ThemeSwitch) rootView.findViewById(AppIds.pin_switch);
		muteOptionsLayout = (LinearLayout) rootView.findViewById(AppIds.mute_options_layout);
		titleEditLayout = (LinearLayout) rootView.findViewById(AppIds.title_edit_layout);
		clearOptionLayout = rootView.findViewById(AppIds.clear_option_layout);
		// The title field is looked up inside its edit layout, and each mute row's text and radio
		// inside that row.
		titleEditText = (FontEditTextLight) titleEditLayout.findViewById(AppIds.title_edit_text);
		muteOneHourRow = (RelativeLayout) rootView.findViewById(AppIds.mute_one_hour_row);
		muteOneHourText = muteOneHourRow.findViewById(AppIds.mute_one_hour_text);
		muteOneHourRadio = muteOneHourRow.findViewById(AppIds.mute_one_hour_radio);
		muteEightHourRow = (RelativeLayout) rootView.findViewById(AppIds.mute_eight_hour_row);
		muteEightHourText = muteEightHourRow.findViewById(AppIds.mute_eight_hour_text);
		muteEightHourRadio = muteEightHourRow.findViewById(AppIds.mute_eight_hour_radio);
		muteOneDayRow = (RelativeLayout) rootView.findViewById(AppIds.mute_one_day_row);
		muteOneDayText = muteOneDayRow.findViewById(AppIds.mute_one_day_text);
		muteOneDayRadio = muteOneDayRow.findViewById(AppIds.mute_one_day_radio);
		muteOneWeekRow = (RelativeLayout) rootView.findViewById(AppIds.mute_one_week_row);
		muteOneWeekText = muteOneWeekRow.findViewById(AppIds.mute_one_week_text);
		muteOneWeekRadio = muteOneWeekRow.findViewById(AppIds.mute_one_week_radio);
		muteForeverRow = (RelativeLayout) rootView.findViewById(AppIds.mute_forever_row);
		muteForeverText = muteForeverRow.findViewById(AppIds.mute_forever_text);
		muteForeverRadio = muteForeverRow.findViewById(AppIds.mute_forever_radio);
		primaryActionText = (FontTextView) rootView.findViewById(AppIds.primary_action_text);
		clearHistoryText = (FontTextView) rootView.findViewById(AppIds.clear_history_text);
		deleteChatText = (FontTextView) rootView.findViewById(AppIds.delete_chat_text);
		scrollView = rootView.findViewById(AppIds.scroll_view);

		return rootView;
	}



	/**
	 * Public so other code can call it. The null check makes it do nothing before the view is
	 * created.
	 */
	public void scrollToTop(){
		try {
			if(scrollView != null) {
				scrollView.smoothScrollTo(0, 0);
			}
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}
	}



	// Marks the mute option that matches the remaining mute time
	public void updateMuteState(String pnsleep) {
		// All five labels are reset first. Each call appends a remaining-time suffix, so without
		// the reset, repeated calls would stack suffixes on the same row.
		muteOneWeekText.setText(getOneWeekLabel());
		muteOneDayText.setText(getOneDayLabel());
		muteEightHourText.setText(getEightHourLabel());
		muteOneHourText.setText(getOneHourLabel());
		muteForeverText.setText(getResources().getString(StringIds.mute_forever));

		// pnsleep is an end time in epoch milliseconds, so ms is the time left. A value that is
		// not numeric throws NumberFormatException here.
		long ms = Long.valueOf(pnsleep) - System.currentTimeMillis();
		// "0" means not muted, and no radio is changed. A nonzero value with one minute or less
		// left, or one already in the past, also matches no branch and leaves the radios as they
		// were.
		if (!pnsleep.equalsIgnoreCase("0")) {
			// The limit is 30 days: 86,400,000 ms per day times 30L is 2,592,000,000 ms, computed
			// as a long. More than that counts as forever, with no suffix.
			if (ms > (24 * 60 * 60 * 1000 * 30L)) {
				muteForeverRadio.setChecked(true);
				muteOneWeekRadio.setChecked(false);
				muteOneDayRadio.setChecked(false);
				muteEightHourRadio.setChecked(false);
				muteOneHourRadio.setChecked(false);
			} else if (ms > (24 * 60 * 60 * 1000)) {
				// Between one and 30 days left marks the one-week row. Example: 3.5 days is
				// 302,400,000 ms, and dividing by 86,400,000 gives days = 3.
				int days = (int) (ms / (24 * 60 * 60 * 1000L));
				String line1 = " ( " + getResources().getString(StringIds.days_left, days+"") + " )";
				SpannableStringBuilder ssb = new SpannableStringBuilder(line1);
				int color = Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser));
				ForegroundColorSpan span = new ForegroundColorSpan(color);
				ssb.setSpan(span, 0, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				muteOneWeekText.append(ssb);
				muteOneWeekRadio.setChecked(true);
				muteOneDayRadio.setChecked(false);
				muteEightHourRadio.setChecked(false);
				muteOneHourRadio.setChecked(false);
				muteForeverRadio.setChecked(false);
			} else if (ms > (8 * 60 * 60 * 1000)) {
				int hours = (int) (ms / (60 * 60 * 1000L));
				String line1 = " ( " + getResources().getString(StringIds.hours_left, hours+"") + " )";
				SpannableStringBuilder ssb = new SpannableStringBuilder(line1);
				int color = Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser));
				ForegroundColorSpan span = new ForegroundColorSpan(color);
				ssb.setSpan(span, 0, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				muteOneDayText.append(ssb);
				muteOneWeekRadio.setChecked(false);
				muteOneDayRadio.setChecked(true);
				muteEightHourRadio.setChecked(false);
				muteOneHourRadio.setChecked(false);
				muteForeverRadio.setChecked(false);
			} else if (ms > (60 * 60 * 1000)) {
				int hours = (int) (ms / (60 * 60 * 1000L));
				String line1 = " ( " + getResources().getString(StringIds.hours_left, hours+"") + " )";
				SpannableStringBuilder ssb = new SpannableStringBuilder(line1);
				int color = Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser));
				ForegroundColorSpan span = new ForegroundColorSpan(color);
				ssb.setSpan(span, 0, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				muteEightHourText.append(ssb);
				muteOneWeekRadio.setChecked(false);
				muteOneDayRadio.setChecked(false);
				muteEightHourRadio.setChecked(true);
				muteOneHourRadio.setChecked(false);
				muteForeverRadio.setChecked(false);
			} else if (ms > (60 * 1000)) {
				int mins = (int) (ms / (60 * 1000L));
				String line1 = " ( " + getResources().getString(StringIds.minutes_left, mins + "") + " )";
				SpannableStringBuilder ssb = new SpannableStringBuilder(line1);
				int color = Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser));
				ForegroundColorSpan span = new ForegroundColorSpan(color);
				ssb.setSpan(span, 0, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				muteOneHourText.append(ssb);
				muteOneWeekRadio.setChecked(false);
				muteOneDayRadio.setChecked(false);
				muteEightHourRadio.setChecked(false);
				muteOneHourRadio.setChecked(true);
				muteForeverRadio.setChecked(false);
			}
		}
	}

	/**
	 * isstore true sends "allow" = "true", false sends "false", together with the chat id.
	 */
	public final void updateSaveHistory(String chid, boolean isstore) {
		Hashtable<String, String> data = new Hashtable<String, String>();
		data.put("chid", chid);
		if (!isstore) {
			data.put("allow", "false");
		} else {
			data.put("allow", "true");
		}

		// A notify-style request with a listener that ignores every callback. Errors from sending
		// are only caught, and the switch is never reverted.
		PexNotifyRequest request = new PexNotifyRequest(PexMessageType.SET_HISTORY, data);
		request.listener = new NoOpRequestListener();
		try {
			ChatSessionManager.setChatHandlerAlt(currentUser.getId(), request);
		} catch (PexException e) {
			Log.getStackTraceString(e);
		} catch (ApiFlowException e) {
			Log.getStackTraceString(e);
		}
	}


	// pnsleep is a duration in seconds unless it is Long.MAX_VALUE
	public final void setMuteUntil(String pnsleep) {
		// Converts a duration into the end time that updateMuteState expects. Long.MAX_VALUE
		// passes through unchanged and so always lands in the forever branch.
		long mute = Long.parseLong(pnsleep);
		if (Long.parseLong(pnsleep) != Long.MAX_VALUE) {
			// Example: "3600" becomes now + 3,600,000 ms. A duration of "0" becomes the current
			// time, not "0", so it matches no branch in updateMuteState.
			mute = Long.valueOf(System.currentTimeMillis()) + Long.parseLong(pnsleep) * 1000;
		}
		updateMuteState(mute + "");
	}

	/**
	 * Leaves edit mode. It hides the editor and keyboard, shows the unescaped title, relabels the
	 * button "edit", and stores the raw title back in the host activity.
	 */
	public final void showChatTitle(String title) {
		titleEditLayout.setVisibility(View.GONE);
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(titleEditText.getWindowToken(), 0);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(ChatHelper.unescapeHtml(title));
		editTitleButton.setText(getResources().getString(StringIds.edit));

		((ActionsActivity) getActivity()).chatTitle = title;
		// refreshHeader is called only after confirming the host type.
		if (getActivity() instanceof ActionsActivity) {
			((ActionsActivity) getActivity()).refreshHeader();
		}

	}

	/**
	 * Handles "chatmessage" broadcasts. This includes the "channel_edited" and "contactrename"
	 * messages this fragment sends itself, and every one of them dismisses the progress dialog.
	 */
	public BroadcastReceiver chatMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			progressDialog.dismiss();
			Bundle msgbundle = intent.getExtras();
			if (msgbundle != null && msgbundle.containsKey("message")) {
				String message = msgbundle.getString("message");
				// On "memberlistchange" for this chat, the members block is checked again.
				// Channels passing hasPermission(…, 6) and the PARTICIPANTS action can make it
				// visible. A custom-chat type hides it.
				if (message.equalsIgnoreCase("memberlistchange")) {
					try {
						String chatId = msgbundle.getString("chid");
						// The local chatId from the broadcast shadows the field, so the field is
						// named through ChatActionsFragment.this.
						if (ChatActionsFragment.this.chatId.equalsIgnoreCase(chatId)) {
							try {

								BaseChat chat = ChatUtils.getChat(currentUser, ChatActionsFragment.this.chatId);
								if (chat.getChatType() == ChatRequests.ChatType.CHANNEL.getNumericType() && ChannelRoles.hasPermission(((ChannelChat) chat).getChannel(), 6)) {
									if (ChatPermissions.canPerformChannelAction(currentUser, ((ChannelChat) chat).getChannelType(), ChatPermissions.ChatAction.PARTICIPANTS)) {
										membersLayout.setVisibility(View.VISIBLE);
									}
								} else if (chatType == ChatRequests.ChatType.CUSTOMCHAT.getNumericType()) {
									membersLayout.setVisibility(View.GONE);
								}
							} catch (Exception e) {
								Log.getStackTraceString(e);
							}

						}
					} catch (Exception e) {
						Log.getStackTraceString(e);
					}
				}else if (message.equals("channel_edited")) {

					try {
						// The chat is reloaded so the title shown comes from the stored channel
						// model. A chat that is not a ChannelChat throws the cast exception, which
						// is caught and logged.
						ChatActionsFragment.this.chatInfo = ChatUtils.getChat(currentUser, ChatActionsFragment.this.chatId);											showChatTitle(((ChannelChat) chatInfo).getChatTitle());
					}catch (Exception e) {
						Log.getStackTraceString(e);
					}
				}
			}
		}
	};

	/**
	 * Result handler for the participant and guest title request. Only onComplete does any work.
	 * title holds the name the user typed.
	 */
	public class TitleRequestListener implements PexRequestListener {
		public String title;

		public TitleRequestListener(String title) {
			this.title = title;
		}

		@Override
		public void onResponse(PexEnvelope error) {

		}

		@Override
		public void onSuccess(final PexRequest response) {
		}

		@Override
		public void onFailure(PexRequest response) {

		}

		@Override
		public void onStart2(PexTiming event) {
		}

		@Override
		public void onFinish(PexTiming event) {
		}


		/**
		 * onComplete does its work on the UI thread. It stores the returned title in the local
		 * database, updates the visible title and broadcasts "contactrename".
		 */
		@Override
		public void onComplete(final PexTiming response, boolean success) {

			try {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							// The response is read as a map whose "d" list holds a map with
							// "module" and "objString". Any shape mismatch throws, and the catch
							// skips the database writes.
							ArrayList d = (ArrayList) ((Hashtable) response.getNow()).get("d");
							Hashtable h2 = (Hashtable) d.get(0);
							String module = (String) h2.get("module");
							// "contact_rename" updates the contact's DNAME by ZUID, then the
							// history TITLE. A blank cntid skips both writes.
							if (module != null && module.equalsIgnoreCase("contact_rename")) {
								Hashtable h1 = (Hashtable) h2.get("objString");
								String cntid = (String) h1.get("cntid");
								String title = (String) h1.get("title");

								// As in the channel rename path, a custom title for the chat wins
								// over the returned title for the history row.
								if (cntid != null && cntid.trim().length() > 0) {
									ContentValues values = new ContentValues();
									values.put("DNAME", title);
									ChatDbWriter.INSTANCE.update(currentUser, getActivity().getContentResolver(), ChatContract.Contact.CONTENT_URI, values, "ZUID=?", new String[]{cntid});
									ContentValues values1 = new ContentValues();
									String chatTitle = ChatUtils.getCustomTitle(currentUser, chatId);
									if (chatTitle != null) {
										values1.put("TITLE", chatTitle);
									} else {
										values1.put("TITLE", title);
									}
									ChatDbWriter.INSTANCE.update(currentUser, getActivity().getContentResolver(), ChatContract.History.CONTENT_URI, values1, "CHATID=?", new String[]{chatId});
								}
							} else if (module != null && module.equalsIgnoreCase("chattitle")) {
								// "chattitle" updates only the history row's TITLE for this chat.
								Hashtable h1 = (Hashtable) h2.get("objString");
								String title = (String) h1.get("title");
								ContentValues values = new ContentValues();
								String chatTitle = ChatUtils.getCustomTitle(currentUser, chatId);
								if (chatTitle != null) {
									values.put("TITLE", chatTitle);
								} else {
									values.put("TITLE", title);
								}
								ChatDbWriter.INSTANCE.update(currentUser, getActivity().getContentResolver(), ChatContract.History.CONTENT_URI, values, "CHATID=?", new String[]{chatId});

							}

						} catch (Exception e) {
							Log.getStackTraceString(e);
						}

						// This runs even when parsing failed. It uses the listener's title field,
						// the name that was typed, not the title from the response.
						showChatTitle(title);
						// Other listeners get "contactrename" on the "chatmessage" action. This
						// fragment's own receiver only dismisses its dialog for it.
						Intent intent = new Intent("chatmessage");
						Bundle bundle = new Bundle();
						bundle.putString("message", "contactrename");
						intent.putExtras(bundle);
						LocalBroadcastManager.getInstance(ChatApplication.getAppContext()).sendBroadcast(intent);

					}

				});
			} catch (Exception e) {
				Log.getStackTraceString(e);
			}
		}
	}

	/**
	 * Listener whose callbacks all do nothing. Used for the save-history request, whose result is
	 * not handled.
	 */
	public class NoOpRequestListener implements PexRequestListener {

		@Override
		public void onResponse(PexEnvelope error) {

		}

		@Override
		public void onSuccess(PexRequest response) {

		}

		@Override
		public void onFailure(PexRequest response) {

		}

		@Override
		public void onStart2(PexTiming event) {

		}

		@Override
		public void onFinish(PexTiming event) {

		}

		@Override
		public void onComplete(PexTiming response, boolean success) {

		}
	}

}
