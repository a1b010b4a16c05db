/*
 * Shows grouped search results (users, channels, chats, bots and org groups) as one flat
 * RecyclerView list, with a header label on the first row of each group, the query highlighted and
 * optional selection checkboxes. The results live as sections in searchItems. refreshSectionsAsync
 * gathers their lists and posts to the main thread, flattenAndSetItems joins them on a NetworkTask
 * thread, and then back on the main thread it swaps in items, notifies the view and asks the
 * hosting activity to update its empty state. getItemViewType returns each item's type so
 * onCreateViewHolder can inflate the matching layout, and onBindViewHolder fills it by testing the
 * item's class. Header placement adds up section sizes in searchItems, so that list must stay in
 * the same order and have the same sizes as the one items was flattened from.
 */
package chat.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.chat.R;
import com.zoho.chat.chatview.ui.ForwardActivity;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.ui.CustomCheckBox;
import com.zoho.chat.ui.FontTextView;
import com.zoho.chat.ui.FormsNativeSelectActivity;
import com.zoho.chat.ui.ProfileActivity;
import com.zoho.chat.ui.SubTitleTextView;
import com.zoho.chat.ui.TitleTextView;

import app.account.CliqUser;
import androidx.annotation.NonNull;
import app.chatapi.ChatRequests;
import app.chat.SearchSection;
import app.chat.ThemeColors;
import app.device3.ScreenUtils;
import poll.ui2.LetterTileDrawable;
import app.glide.AvatarDrawableFactory;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;
import app.route.JsonParser2;
import app.search2.ChannelItem;
import app.search2.ChatItem;
import app.search2.NoOpClickListener;
import app.search2.OrgChannelItem;
import app.search2.OrgGroup;
import app.search2.ResultType;
import app.search2.SearchCursor;
import app.search2.SearchItem;
import app.search2.UserItem;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatPermissions;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.chat.sync.MessageHistoryFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * Rows are bound through five holder classes, one per ResultType ordinal. In onBindViewHolder each
 * holder is cast on the assumption that its view type came from the same item's getType.
 */
public class SearchResultsAdapter
		extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * This is the flattened list the RecyclerView reads. It is replaced as a whole on the main
	 * thread, and it starts empty, so there are no rows until a refresh finishes.
	 */
	public ArrayList<SearchItem> items;

	/**
	 * Sections in display order. The position helpers sum their list sizes to find where each type
	 * starts, so they must match the order used to build items.
	 */
	public ArrayList<SearchSection> searchItems = new ArrayList<>();

	/**
	 * Used to post work to the main thread, read resources and theme attributes, start the profile
	 * screen, and reach updateEmptyState when the host is one of the two known selection
	 * activities.
	 */
	public Activity activity;

	public CliqUser cliqUser;

	/**
	 * Set as both the click and the long-click listener on every row root. Binding tags each row
	 * with its adapter position so the listener can recover it.
	 */
	public NoOpClickListener clickListener;

	/**
	 * When null or empty, nothing is highlighted. User, channel and chat rows split it on single
	 * spaces, while bot and org group rows match it whole.
	 */
	public String searchQuery;

	/**
	 * Keyed by user id. Binding reads 1 as active, any other value except -1 as inactive, and -1
	 * as unknown (status hidden). Hashtable makes each single call synchronized.
	 */
	public Hashtable<String, Integer> userStatusCache = new Hashtable<>();

	/**
	 * When true, every row type shows its checkbox layout, and the checked state comes from one of
	 * the two maps below.
	 */
	public boolean isSelectionMode = false;
	public ArrayList selectionList;
	/**
	 * Picks formSelectionMap over selectionMap for checked state, and makes user and chat rows use
	 * the plain "users" / "chats" header strings even when there is no query.
	 */
	public boolean isFromForm = false;

	/**
	 * Checked state outside form mode; a row is checked when its id is a key. setSelectionMap puts
	 * the caller's own map object here, so later changes the caller makes to it show on the next
	 * bind.
	 */
	public HashMap<String, ForwardActivity.SelectedItem> selectionMap = new HashMap<String, ForwardActivity.SelectedItem>();
	/**
	 * Checked state in form mode, keyed by user id, chat id, org group id, or a channel key chosen
	 * by dataSourceType. setFormSelection stores the caller's map object.
	 */
	public HashMap<String, FormsNativeSelectActivity.SelectedItem> formSelectionMap = new HashMap<String, FormsNativeSelectActivity.SelectedItem>();
	
	/**
	 * Read only for channel rows in form mode: 3 looks the row up by ocid, 2 by chid, and any
	 * other value means no key, so the checkbox stays unchecked.
	 */
	public int dataSourceType = 0;

	/**
	 * Stores the sections but does not flatten them. items stays empty until refreshSectionsAsync
	 * runs, so getItemCount is 0 at first.
	 */
	public SearchResultsAdapter(CliqUser cliqUser, Activity activity, ArrayList<SearchSection> items,
								NoOpClickListener clickListener) {
		super();
		// Starting empty rather than null lets getItemCount and getItemAt work before the first
		// refresh.
		this.items = new ArrayList<>();
		this.activity = activity;
		this.cliqUser = cliqUser;
		this.searchItems = items;
		this.clickListener = clickListener;
	}

	/**
	 * Joins the lists in the given order. For sizes [2, 0, 3] the result has 5 items: indices 0–1
	 * come from the first list and 2–4 from the third. A null argument gives an empty list and so
	 * zero rows.
	 */
	private void flattenAndSetItems(final ArrayList<ArrayList<SearchItem>> sections) {
		// The join runs on a NetworkTask thread. The shared items field is only assigned later,
		// inside the main-thread callback.
		NetworkTask.submit(new Runnable() {
			@Override
			public void run() {
				// A fresh list is built on each call, so the list the RecyclerView is reading is
				// never changed while it is in use.
				ArrayList<SearchItem> result = new ArrayList<>();
				if (sections != null) {
					for (ArrayList<SearchItem> section : sections) {
						result.addAll(section);
					}
				}

				// Update the list on the main thread
				activity.runOnUiThread(() -> {
					// Assigning and notifying in the same main-thread step keeps getItemCount and
					// the bound data in step with each other.
					items = result;
					notifyDataSetChanged();
					// Called after the new list is in place, so the host's empty-state check sees
					// the new count.
					refreshSearchActivity();
				});
			}
		});
	}

	/**
	 * Does nothing when activity is null or is neither ForwardActivity nor
	 * FormsNativeSelectActivity.
	 */
	private void refreshSearchActivity() {
		if (activity != null) {
			// The instanceof check picks which host's updateEmptyState to call, because the two
			// activity types share no shown supertype.
			if (activity instanceof ForwardActivity) {
				((ForwardActivity) activity).updateEmptyState();
			} else if (activity instanceof FormsNativeSelectActivity) {
				((FormsNativeSelectActivity) activity).updateEmptyState();
			}}
	}

	public static boolean isNonBlankNonMention(String value) {
		try {
			return value != null && value.trim().length() != 0 && !value.startsWith("@");
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}
		return false;
	}

	/**
	 * Gives the same results as isNonBlankNonMention through early returns: null or blank gives
	 * false, a leading "@" gives false, anything else gives true.
	 */
	public static boolean isNonBlankNonMentionStrict(String value) {
		try {
			if (value == null || value.trim().length() == 0) return false;
			if (value.startsWith("@")) return false;
			return true;
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}
		return false;
	}

	/**
	 * Null gives false. Otherwise the result is false only when the text starts with "#", so an
	 * empty string gives true.
	 */
	public static boolean isNotHashtag(String item) {
		if (item == null) {
			return false;
		}

		try {
			return !(item.startsWith("#"));
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}

		return false;
	}

	public static boolean isNotMention(String item) {
		if (item == null) {
			return false;
		}

		try {
			return !(item.startsWith("@"));
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}

		return false;
	}

	/**
	 * Uses the same test as isNonBlankNonMention: non-null, not blank, and no leading "@" on the
	 * untrimmed text.
	 */
	public static boolean isValidMentionableText(String value) {
		try {
			return value != null && value.trim().length() != 0 && !value.startsWith("@");
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}
		return false;
	}

	/**
	 * Turns on form mode with the caller's map and channel key type, and leaves selectionMap
	 * alone. No notify is sent, so visible rows change only on their next bind.
	 */
	public void setFormSelection(boolean isSelectionMode, HashMap<String, FormsNativeSelectActivity.SelectedItem> selectionMap, boolean isFromForm, int type) {
		this.isSelectionMode = isSelectionMode;
		this.isFromForm = isFromForm;
		this.formSelectionMap = selectionMap;
		dataSourceType = type;

	}

	/**
	 * Stores the list reference only. The binding code shown here does not read it.
	 */
	public void setSelectionList(ArrayList selectionList) {
		this.selectionList = selectionList;
	}

	/**
	 * Hands this adapter, the sections and the cursors to ChatUtils.loadSearchCursors. Any
	 * exception ends the call quietly, because Log.getStackTraceString only builds a string, which
	 * is then dropped.
	 */
	public void updateCursorData(ArrayList<SearchCursor> cursorModels) {
		try {
			ChatUtils.loadSearchCursors(cliqUser, searchItems, this, cursorModels, activity);
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}
	}

	public void setSearchQuery(String query) {
		this.searchQuery = query;
	}

	@Override
	public int getItemCount() {
		// With a null items list there are zero rows instead of a crash.
		if (items != null) {
			return items.size();
		}
		return 0;
	}

	/**
	 * RecyclerView calls this before onCreateViewHolder, so the value returned must be one of the
	 * ResultType ordinals tested there.
	 */
	@Override
	public int getItemViewType(int position) {
		try {
			if (items != null) {
				SearchItem item = items.get(position);
				// The item's own type decides the layout. onBindViewHolder then picks the binding
				// by the item's class, and the two must agree for its casts to work.
				return item.getType();
			}
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}
		// Reached when items is null or the position is out of range, because get throws inside
		// the try.
		return 0;
	}

	/**
	 * Replaces the sections without flattening them again. The position helpers use the new
	 * sections at once, while items keeps the old rows until refreshSectionsAsync runs.
	 */
	public void setSearchItems(ArrayList<SearchSection> searchItems) {
		this.searchItems = searchItems;
	}

	/**
	 * Sums the sizes of the earlier sections to find where the matching section begins. With
	 * sections USER(3) and CHAT(2), CHAT's last position is 3 + 2 - 1 = 4. If no section has that
	 * type, the total size is returned.
	 */
	public int getLastPositionOfType(int type) {
		int position = 0;
		try {
			for (SearchSection section : searchItems) {
				if (section.getType() == type) {
					// Last item index = position of section items + size - 1
					if (section.getSearchList() != null) {
						// An empty matching list gives start − 1: a section with 0 items starting
						// at 3 returns 2.
						return position + section.getSearchList().size() - 1;
					}
					// A matching section with a null list counts as zero items, but here its start
					// position is returned rather than start − 1.
					return position;
				}
				if (section.getSearchList() != null) {
					position += section.getSearchList().size();
				}
			}
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}
		// Reached when no section matches, so the value equals the total item count.
		return position;
	}

	/**
	 * Uses the same running sum as getLastPositionOfType. With USER(3) before CHAT(2), CHAT starts
	 * at 3. Only the first section of a type counts.
	 */
	public int getFirstPositionOfType(int type) {
		int position = 0;
		try {
			for (SearchSection section : searchItems) {
				if (section.getType() == type) {
					// The start of the first matching section, whose header is shown on that row.
					return position;
				}
				if (section.getSearchList() != null) {
					position += section.getSearchList().size();
				}
			}
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}
		// When no section matches, this equals the total row count, a position no row has, so that
		// type shows no header.
		return position;
	}

	/**
	 * Fills a recycled holder for the item at position, choosing the branch by the item's class.
	 * Every branch sets each view it uses, because the holder may still show another row's data.
	 * The whole body is in one try, so an exception part-way leaves the row half filled.
	 */
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		try {
			// Guards against a bind arriving before the first list is set.
			if (items == null) {
				return;
			}

			final SearchItem item = items.get(position);

			// In user rows, nameText shows the email or status message and subtitleText shows the
			// display name.
			if (item instanceof UserItem) {

				UserItem userItem = (UserItem) item;
				// USER's ordinal is what the section and position helpers match against to place
				// this row's header.
				int type = ResultType.USER.ordinal();
				String id = userItem.getUserId();
				int statusType = userItem.getStatusType();
				int statusCode = userItem.getStatusCode();
				String mail = userItem.getEmail();
				// ratio holds the photo id. It is used only as the avatar key for ids that start
				// with "b-".
				String ratio = userItem.getPhotoId();
				String name = userItem.getDisplayName();


				// The header shows only when this row is the first position of the USER section.
				SearchSection section = getSectionByType(type);
				int firstPosition = getFirstPositionOfType(type);
				int lastPosition = getLastPositionOfType(type);

				((UserViewHolder) holder).getHeaderText().setVisibility(firstPosition == position ? View.VISIBLE : View.GONE);

				// The click listener reads this tag to learn which row was tapped.
				holder.itemView.setTag(position);
				((UserViewHolder) holder).getBadgeIcon().setVisibility(View.GONE);

				// With an email present, nameText gets it. When there is no email, nameText keeps
				// its old text unless a status message below sets it.
				if (mail != null && mail.trim().length() > 0) {
					if (this.searchQuery != null && this.searchQuery.length() > 0)

					{
						// Each space-separated query word is marked at its first case-insensitive
						// match. Query "an li" on "Anna Lind" colours and bolds 0–2 for "an" and
						// 5–7 for "li".
						SpannableStringBuilder builder = new SpannableStringBuilder(mail);
						// split(" ") splits on single spaces only, so the words are matched
						// exactly as typed, and a word that does not appear is skipped.
						for (String pattern : this.searchQuery.split(" ")) {
							int start = mail.toLowerCase().indexOf(pattern.toLowerCase());

							// indexOf returns −1 when there is no match, and this check skips such
							// words.
							if (start >= 0 && start < builder.length()) {

								// The highlight colour is the user's theme primary colour, parsed
								// from its hex string on every match.
								ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
								builder.setSpan(foregroundSpan, start, start + pattern.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								// Set style span

								StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
								builder.setSpan(styleSpan, start, start + pattern.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							}
						}

						((UserViewHolder) holder).getNameText().setText(builder);

					} else {
						((UserViewHolder) holder).getNameText().setText(mail);
					}
				}
				((UserViewHolder) holder).getSubtitleText().setTextColor(ChatUtils.getAttributeColor(activity,	R.attr.title_text_color));
				((UserViewHolder) holder).getNameText().setTextColor(ChatUtils.getAttributeColor(activity,R.attr.subtitle_text_color));

				// The display name goes into subtitleText with the same per-word highlighting,
				// even when there is no email.
				if (this.searchQuery != null && this.searchQuery.length() > 0) {
					SpannableStringBuilder builder = new SpannableStringBuilder(name);
					for (String pattern : this.searchQuery.split(" ")) {
						int start = name.toLowerCase().indexOf(pattern.toLowerCase());

						if (start >= 0 && start < builder.length()) {

							ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
							builder.setSpan(foregroundSpan, start, start + pattern.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							// Set style span

							StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
							builder.setSpan(styleSpan, start, start + pattern.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}

					}
					((UserViewHolder) holder).getSubtitleText().setText(builder);

				} else {
					((UserViewHolder) holder).getSubtitleText().setText(name);

				}
				// Status visibility
				((UserViewHolder) holder).getStatusLayout().setVisibility(View.VISIBLE);
				// The status comes from the cache when present. Otherwise a status request is sent
				// and −1 is stored, so each id is requested at most once in the cache's lifetime.
				int resView;
				// containsKey is checked first because get on a missing key returns null, and
				// unboxing null into resView would throw.
				if (userStatusCache.containsKey(id)) {
					resView = userStatusCache.get(id);
				} else {
					// The request only asks for the status; this bind goes on with −1 and hides
					// the status line.
					ChatUtils.requestUserStatus(id);
					resView = -1;
					// Store placeholder to avoid repeated calls in the same session
					userStatusCache.put(id, resView);
				}

				// −1 hides the status layout and lets the subtitle use the full screen width. Any
				// other value shows a status word and narrows the subtitle.
				if (resView != -1) {
					((UserViewHolder) holder).getStatusLayout().setVisibility(View.VISIBLE);
					// 1 shows the active string and colour; any other cached value shows inactive.
					if (resView == 1) {
						((UserViewHolder) holder).getStatusText().setTextColor(ChatUtils.getAttributeColor(activity,R.attr.status_active_color));
						((UserViewHolder) holder).getStatusText().setText(activity.getResources().getString(R.string.user_status_active));
					} else {
						((UserViewHolder) holder).getStatusText().setTextColor(ChatUtils.getAttributeColor(activity,R.attr.status_inactive_color));
						((UserViewHolder) holder).getStatusText().setText(activity.getResources().getString(R.string.user_status_inactive));
					}
					((UserViewHolder) holder).getSubtitleText().setMaxWidth((int) ((ScreenUtils.getScreenWidth() / chat.ChatUtils.dpToPxFloat(0.58f))));
					((UserViewHolder) holder).getRootLayout().invalidate();
					((UserViewHolder) holder).getRootLayout().requestLayout();
				} else {
					((UserViewHolder) holder).getStatusLayout().setVisibility(View.GONE);
					((UserViewHolder) holder).getSubtitleText().setMaxWidth(ScreenUtils.getScreenWidth());
					((UserViewHolder) holder).getRootLayout().invalidate();
					((UserViewHolder) holder).getRootLayout().requestLayout();
				}
				// A non-blank status message replaces the email in nameText and allows two lines,
				// with the same per-word highlighting.
				String userMessage = userItem.getStatusMsg();
				if (userMessage != null && userMessage.trim().length() > 0) {
					((UserViewHolder) holder).getNameText().setMaxLines(2);
					if (this.searchQuery != null && this.searchQuery.length() > 0) {
						SpannableStringBuilder builder = new SpannableStringBuilder(userMessage);
						for (String pattern : this.searchQuery.split(" ")) {
							int start = userMessage.toLowerCase().indexOf(pattern.toLowerCase());

							if (start >= 0 && start < builder.length()) {

								ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
								builder.setSpan(foregroundSpan, start, start + pattern.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								// Set style span

								StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
								builder.setSpan(styleSpan, start, start + pattern.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

							}

						}

						((UserViewHolder) holder).getNameText().setText(builder);

					} else {
						((UserViewHolder) holder).getNameText().setText(userMessage);
					}
				}
				((UserViewHolder) holder).avatarView.setOnClickListener(new View.OnClickListener() {

					// The profile opens for the user id held in the avatar view's tag, not for the
					// id variable of this bind.
					@Override
					public void onClick(View v) {

						// A null id, or one starting with "b-", opens no profile.
						if (id != null && !id.startsWith("b-")) {
							Intent profile = new Intent(activity, ProfileActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("currentuser", cliqUser.getId());
							// The cast requires the avatar view's tag to be a String; any other
							// tag type throws here.
							bundle.putString("userid", (String) (v.getTag()));
							profile.putExtras(bundle);
							activity.startActivity(profile);
						}

					}

				});

				// The presence badge is drawn on a small rounded background inside the avatar
				// container.
				Drawable userStatusDrawable = ChatUtils.getStatusDrawable(activity, statusCode, statusType);

				GradientDrawable gradientDrawable = new GradientDrawable();
				gradientDrawable.setColor(ChatUtils.getAttributeColor(activity,R.attr.status_badge_background));


				// Changes the container's current layout params in place to size the badge.
				FrameLayout.LayoutParams layoutParamsall = (FrameLayout.LayoutParams) ((UserViewHolder) holder).getAvatarContainer().getLayoutParams();

				layoutParamsall.width = ChatUtils.dpToPx(14);
				layoutParamsall.height = ChatUtils.dpToPx(14);
				// A corner radius of half the 14dp side (7dp) makes the badge a circle.
				gradientDrawable.setCornerRadius(ChatUtils.dpToPx(7));


				((UserViewHolder) holder).getAvatarContainer().setBackground(gradientDrawable);
				((UserViewHolder) holder).getIconView().setImageDrawable(userStatusDrawable);

				// A negative statusType hides the badge; zero or more shows it.
				if (statusType >= 0) {
					((UserViewHolder) holder).getAvatarContainer().setVisibility(View.VISIBLE);
				} else {
					((UserViewHolder) holder).getAvatarContainer().setVisibility(View.GONE);
				}
				// A letter tile from the display name at size 46 serves as the placeholder and as
				// the fallback avatar.
				LetterTileDrawable bitmap = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(name, 46,
						ThemeColors.getPrimaryColorHex(cliqUser));
				// A remote avatar is loaded when there is an email, when statusType is −500, or
				// when the id starts with "b-". Otherwise only the letter tile is shown.
				if (((mail != null && mail.trim().length() > 0) || statusType == -500) || id.startsWith("b-")) {
					// Ids starting with "b-" build their URL from the photo id (ratio) with kind
					// 4; all other ids build it from the user id with kind 1.
					if (!id.startsWith("b-")) {
						ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(activity, cliqUser, ((UserViewHolder) holder).avatarView, AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, id), bitmap, id, true);

					} else {
						ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(activity,cliqUser, ((UserViewHolder) holder).avatarView, AvatarUrlFactory.INSTANCE.buildDefaultUrl(4, ratio), bitmap, ratio, true);
					}
				} else {
					// Clearing Glide's request first stops a load started for this recycled view
					// from later covering the letter tile.
					Glide.with(activity).clear(((UserViewHolder) holder).avatarView);
					((UserViewHolder) holder).avatarView.setImageDrawable(bitmap);
				}

				// A non-blank query or form mode gives the "users" header; otherwise the
				// "contacts" header is used.
				String query = this.searchQuery;
				if ((query != null && !query.trim().isEmpty()) || isFromForm) {
					((UserViewHolder) holder).getHeaderText().setText(activity.getString(R.string.search_header_users));
				} else {
					((UserViewHolder) holder).getHeaderText().setText(activity.getString(R.string.search_header_contacts));

				}

				// The checkbox is set on every bind in both states, because recycled holders keep
				// the checked state of their last row.
				if (isSelectionMode) {
					((UserViewHolder) holder).getCheckBoxLayout().setVisibility(View.VISIBLE);

					// Form mode checks formSelectionMap, otherwise selectionMap; both are keyed by
					// the user id.
					if (isFromForm) {
						if (formSelectionMap.containsKey(id)) {
							((UserViewHolder) holder).getSelectionCheckBox().setChecked(true);
							((UserViewHolder) holder).getSelectionCheckBox().invalidate();
						} else {
							((UserViewHolder) holder).getSelectionCheckBox().setChecked(false);
							((UserViewHolder) holder).getSelectionCheckBox().invalidate();
						}
					} else {
						if (selectionMap.containsKey(id)) {
							((UserViewHolder) holder).getSelectionCheckBox().setChecked(true);
							((UserViewHolder) holder).getSelectionCheckBox().invalidate();
						} else {
							((UserViewHolder) holder).getSelectionCheckBox().setChecked(false);
							((UserViewHolder) holder).getSelectionCheckBox().invalidate();
						}
					}

				} else {

					((UserViewHolder) holder).getCheckBoxLayout().setVisibility(View.GONE);

				}

			} else if (item instanceof OrgChannelItem) {

				// Channel search rows decode the name, add a team suffix, highlight the result and
				// may hide the whole row depending on permissions.
				OrgChannelItem channelItem = (OrgChannelItem) item;
				int type = ResultType.CHANNEL.ordinal();
				String cid = channelItem.getChid();
				String ocId = channelItem.getOcid();
				String photoid = channelItem.getPhotoId();
				String title = channelItem.getName();
				String desc = channelItem.getDesc();
				String sname = channelItem.getScName();
				int count = channelItem.getScIdCount();
				// cType picks the permission that decides visibility; scType −2 hides the row
				// whatever cType is.
				int cType = channelItem.getChannelType();
				int scType = channelItem.getScType();


				// As with users, the header shows only on the first CHANNEL position.
				SearchSection section = getSectionByType(type);
				int firstPosition = getFirstPositionOfType(type);
				int lastPosition = getLastPositionOfType(type);

				((ChannelViewHolder) holder).headerText.setVisibility(firstPosition == position ? View.VISIBLE : View.GONE);

				holder.itemView.setTag(position);

				// Only cType values 1–4 call setItemVisible. Any other value leaves the row as its
				// recycled holder last set it.
				if (scType == -2) {
					((ChannelViewHolder) holder).setItemVisible(false);
				} else if (cType == 1) {
					// Each channel kind is shown only when ChatPermissions allows that kind for
					// the current user.
					if (ChatPermissions.isOrgChannelAllowed(cliqUser)) {
						((ChannelViewHolder) holder).setItemVisible(true);
					} else {
						((ChannelViewHolder) holder).setItemVisible(false);
					}
				} else if (cType == 2) {
					if (ChatPermissions.isTeamChannelAllowed(cliqUser)) {
						((ChannelViewHolder) holder).setItemVisible(true);
					} else {
						((ChannelViewHolder) holder).setItemVisible(false);
					}
				} else if (cType == 3) {
					if (ChatPermissions.isPersonalChannelAllowed(cliqUser)) {
						((ChannelViewHolder) holder).setItemVisible(true);
					} else {
						((ChannelViewHolder) holder).setItemVisible(false);
					}
				} else if (cType == 4) {
					if (ChatPermissions.isExternalChannelAllowed(cliqUser)) {
						((ChannelViewHolder) holder).setItemVisible(true);
					} else {
						((ChannelViewHolder) holder).setItemVisible(false);
					}
				}

				// With a null name, the title and subtitle are not set at all, and the avatar
				// below gets a letter tile from null.
				if (title != null) {

					// "&amp;" is decoded after the other entities, so "&amp;lt;" becomes "&lt;"
					// and not "<". Reordering these calls would change that result.
					title = title.replaceAll("&lt;","<").replaceAll("&gt;",">").replaceAll("&quot;", "\"").replaceAll("&apos;", "'").replaceAll("&amp;","&").replace("&#39;", "'");

					((ChannelViewHolder) holder).titleText.setText(title);
					// One leading "#" is removed so exactly one can be added back: "#general"
					// becomes "general" and is shown as "#general". "##x" becomes "#x" and is
					// shown as "##x".
					if (title != null && title.startsWith("#")) {
						title = title.substring(1, title.length());
					}

					// The " : @sname" suffix is added only when count is at most 1, cType is 2 and
					// sname is not null. For example "design" with sname "eng" and count 1 shows
					// "#design : @eng".
					if (count > 1 || cType != 2 || sname == null) {
						((ChannelViewHolder) holder).titleText.setText("#" + title);
					} else {
						((ChannelViewHolder) holder).titleText.setText("#" + title + " : @" + sname);
					}

					try {
						// The text is read back from the view so highlighting covers the "#" and
						// any team suffix.
						String chname = ((ChannelViewHolder) holder).titleText.getText().toString();

						// Reading the text back also means any query word matching the suffix is
						// highlighted too.
						if (chname != null && !chname.isEmpty()) {
							if (this.searchQuery != null && this.searchQuery.length() > 0)

							{
								SpannableStringBuilder builder = new SpannableStringBuilder(chname);
								for (String pattern : this.searchQuery.split(" ")) {
									// Each query word is matched at its first case-insensitive
									// position, the same way as in user rows.
									int start = chname.toLowerCase().indexOf(pattern.toLowerCase());

									if (start >= 0 && start < builder.length()) {

										ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
										builder.setSpan(foregroundSpan, start, start + pattern.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
										// Set style span

										StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
										builder.setSpan(styleSpan, start, start + pattern.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
									}
								}
								((ChannelViewHolder) holder).titleText.setText(builder);
							} else {
								((ChannelViewHolder) holder).titleText.setText(chname);
							}
						}
					} catch (Exception e) {
						Log.getStackTraceString(e);
					}

					// A blank or missing description shows the channel_no_description string
					// instead.
					if (desc != null && desc.trim().length() > 0) {
						((ChannelViewHolder) holder).subtitleText.setText(desc);
					} else {
						((ChannelViewHolder) holder).subtitleText.setText(activity.getResources().getString(R.string.channel_no_description));
					}

				}

				// A blank photo id is treated as none, so the letter tile is used instead of a
				// remote load.
				if (photoid != null && photoid.trim().length() == 0) {
					photoid = null;
				}

				// The title lost one leading "#" above, so this strips another only when the
				// decoded name began with two.
				String initialTitle = title;
				if (initialTitle != null && initialTitle.startsWith("#"))
					initialTitle = initialTitle.substring(1);

				LetterTileDrawable placeholder = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(initialTitle,
						46, ThemeColors.getPrimaryColorHex(cliqUser));
				// With a photo id, the avatar URL uses kind 5 and the photo id as the key;
				// otherwise the tile is shown after clearing Glide.
				if (photoid != null) {
					ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(activity, cliqUser, ((ChannelViewHolder) holder).avatarView, AvatarUrlFactory.INSTANCE.buildDefaultUrl(5, photoid), placeholder, photoid, true);
				} else {
					Glide.with(activity).clear(((ChannelViewHolder) holder).avatarView);
					((ChannelViewHolder) holder).avatarView.setImageDrawable(placeholder);
				}

				((ChannelViewHolder) holder).titleText.setTextColor(ChatUtils.getAttributeColor(activity,R.attr.title_text_color));
				((ChannelViewHolder) holder).subtitleText.setTextColor(ChatUtils.getAttributeColor(activity,R.attr.subtitle_text_color));
				((ChannelViewHolder) holder).headerText.setText(activity.getString(R.string.search_header_channels));
				// The channel checkbox key depends on mode: form mode picks between ocid and chid,
				// and the non-form mode always uses chid.
				if (isSelectionMode) {
					((ChannelViewHolder) holder).checkBoxLayout.setVisibility(View.VISIBLE);

					// Stays null for any dataSourceType other than 2 or 3, which leaves the
					// checkbox unchecked.
					String channelId = null;
					if (isFromForm) {
						if (dataSourceType == 3) {
							channelId = ocId;
						} else if (dataSourceType == 2) {
							channelId = cid;
						}

						if (channelId != null && formSelectionMap.containsKey(channelId)) {
							((ChannelViewHolder) holder).checkBox.setChecked(true);
							((ChannelViewHolder) holder).checkBox.invalidate();
						} else {
							((ChannelViewHolder) holder).checkBox.setChecked(false);
							((ChannelViewHolder) holder).checkBox.invalidate();
						}
					} else {
						if (selectionMap.containsKey(cid)) {
							((ChannelViewHolder) holder).checkBox.setChecked(true);
							((ChannelViewHolder) holder).checkBox.invalidate();
						} else {
							((ChannelViewHolder) holder).checkBox.setChecked(false);
							((ChannelViewHolder) holder).checkBox.invalidate();
						}
					}

				} else {
					((ChannelViewHolder) holder).checkBoxLayout.setVisibility(View.GONE);
				}

			} else if (item instanceof ChatItem) {

				// Chat rows take their title from MessageHistoryFormatter and their subtitle from
				// the last message, and pick an avatar by chat type.
				ChatItem chat = (ChatItem) item;
				int type = ResultType.CHAT.ordinal();

				String cid = chat.getChatId();
				String title = chat.getTitle();
				int chatType = chat.getChatType();
				String senderid = chat.getLastSenderId();
				int sCount = chat.getParticipantsCount();
				String text = chat.getLastMsgInfo();
				long msgTime = chat.getLastMsgTime();
				boolean isCustomGroupChat = chat.isCustomGroup();

				SearchSection section = getSectionByType(type);
				int firstPosition = getFirstPositionOfType(type);
				int lastPosition = getLastPositionOfType(type);

				((ChatViewHolder) holder).headerText.setVisibility(firstPosition == position ? View.VISIBLE : View.GONE);

				holder.itemView.setTag(position);

				((ChatViewHolder) holder).titleView.setTextColor(ChatUtils.getAttributeColor(activity,R.attr.title_text_color));
				((ChatViewHolder) holder).subtitleView.setTextColor(ChatUtils.getAttributeColor(activity,R.attr.subtitle_text_color));

				// The shown title is worked out from the chat id, stored title, type, last sender
				// and participant count rather than taken raw.
				String displayTitle = MessageHistoryFormatter.getChannelName(cliqUser, cid, title, chatType, senderid, sCount);
				((ChatViewHolder) holder).titleView.setText(displayTitle);

				// Channel chats with a team name get " : @team" added to the title.
				if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {
					String tname = chat.getTeamName();
					if (tname != null) {
						((ChatViewHolder) holder).titleView.setText(((ChatViewHolder) holder).titleView.getText().toString() + " : @" + tname);
					}
				}

				// Highlighting runs on the finished title, including any team suffix.
				if (((ChatViewHolder) holder).titleView.getText() != null) {
					String chname = ((ChatViewHolder) holder).titleView.getText().toString();
					if (this.searchQuery != null && this.searchQuery.length() > 0) {
						SpannableStringBuilder builder = new SpannableStringBuilder(chname);
						for (String pattern : this.searchQuery.split(" ")) {
							int start = chname.toLowerCase().indexOf(pattern.toLowerCase());

							if (start >= 0 && start < builder.length()) {

								ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
								builder.setSpan(foregroundSpan, start, start + pattern.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								// Set style span

								StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
								builder.setSpan(styleSpan, start, start + pattern.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							}
						}
						((ChatViewHolder) holder).titleView.setText(builder);
					} else {
						((ChatViewHolder) holder).titleView.setText(chname);
					}
				}

				((ChatViewHolder) holder).subtitleView.setTag(position);
				// The subtitle view is tagged with the position before showLastMessage fills it
				// from the last message time, text, type and count.
				MessageHistoryFormatter.showLastMessage(cliqUser, activity, ((ChatViewHolder) holder).subtitleView, cid, title, msgTime, text, chatType, sCount, isCustomGroupChat);
				((ChatViewHolder) holder).badgeLayout.setVisibility(View.GONE);

				// Only bots and channels have a stored photo id. Other chat types build avatars
				// from the sender or a letter tile.
				String ratio = null;
				if (chatType == ChatRequests.ChatType.BOT.getNumericType()) {
					ratio = ChatUtils.getBotPhotoId(cliqUser,cid);
				} else if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {
					ratio = ChatUtils.getChannelPhotoId(cliqUser,cid);
				}

				// Bot avatar: a blank photo id counts as none, and the default bot image URL is
				// used unless the id's second dash-separated part selects another.
				if (chatType == ChatRequests.ChatType.BOT.getNumericType()) {
					if (ratio != null && ratio.trim().length() == 0) {
						ratio = null;
					}
					String url = ChatUtils.getDefaultBotImageUrl(cliqUser);
					boolean isCustomUrl = false;
					if (cid != null) {
						// The second part after splitting on "-" decides the image. For example
						// "x-b2-7" gives "b2".
						String[] ss = cid.split("-");
						if (ss.length > 1) {
							// "b2" with a photo id loads that photo (kind 4) as a custom URL. "b1"
							// uses the system bot image. Any other case keeps the default URL.
							if ("b2".equalsIgnoreCase(ss[1]) && ratio != null) {
								url = AvatarUrlFactory.INSTANCE.buildDefaultUrl(4, ratio);
								isCustomUrl = true;
							} else {
								if ("b1".equalsIgnoreCase(ss[1])) {
									url = ChatUtils.getSystemBotImageUrl(cliqUser);
								}
							}
						}
					}
					// The photo id, when present, is the image key; otherwise the URL itself is.
					String sign = ratio == null ? url : ratio;
					LetterTileDrawable bitmap = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(title, 42,
							ThemeColors.getPrimaryColorHex(cliqUser));

					ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(activity,
							cliqUser,
							((ChatViewHolder) holder).avatarView,
							url,
							bitmap,
							sign,
							isCustomUrl);

				} else if (chatType == ChatRequests.ChatType.CHANNEL.getNumericType()) {
					if (ratio != null && ratio.trim().length() == 0) {
						ratio = null;
					}
					String initialTitle = title;
					if (initialTitle != null && initialTitle.startsWith("#"))
						initialTitle = initialTitle.substring(1);
					LetterTileDrawable bitmap = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(initialTitle, 42,
							ThemeColors.getPrimaryColorHex(cliqUser));
					// Channel chats load a kind-5 photo when one is present; otherwise the letter
					// tile from the title without its "#" is shown.
					if (ratio != null) {
						ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(activity, cliqUser, ((ChatViewHolder) holder).avatarView, AvatarUrlFactory.INSTANCE.buildDefaultUrl(5, ratio), bitmap, ratio, true);
					} else {
						Glide.with(activity).clear(((ChatViewHolder) holder).avatarView);
						((ChatViewHolder) holder).avatarView.setImageDrawable(bitmap);
					}
				} else if (chatType == ChatRequests.ChatType.ENTITYCHAT.getNumericType()) {
					// Entity chats always show a letter tile; Glide is cleared first so no earlier
					// load replaces it.
					LetterTileDrawable bitmap = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(title, 42,
							ThemeColors.getPrimaryColorHex(cliqUser));
					Glide.with(activity).clear(((ChatViewHolder) holder).avatarView);
					((ChatViewHolder) holder).avatarView.setImageDrawable(bitmap);
				} else {
					// Other chats with a last sender show that sender's avatar (kind 1), with a
					// placeholder tile from the sender's display name.
					if (senderid != null && senderid.trim().length() > 0) {
						String id = senderid;

						// resolveDisplayName gets the name used for the placeholder initials, with
						// the chat title passed alongside the sender id.
						String resolvedTitle = ChatHelper.resolveDisplayName(cliqUser, senderid, title);
						String url = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, senderid);
						LetterTileDrawable bitmap = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(resolvedTitle, 42,
								ThemeColors.getPrimaryColorHex(cliqUser));
						ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(activity,cliqUser, ((ChatViewHolder) holder).avatarView, url, bitmap, id, true);
					} else {
						LetterTileDrawable bitmap = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(title,
								42, ThemeColors.getPrimaryColorHex(cliqUser));
						Glide.with(activity).clear(((ChatViewHolder) holder).avatarView);
						((ChatViewHolder) holder).avatarView.setImageDrawable(bitmap);
					}
				}

				// A non-blank query or form mode gives the "chats" header; otherwise the "recent
				// chats" header is used.
				String query = this.searchQuery;
				if ((query != null && !query.trim().isEmpty()) || isFromForm) {
					((ChatViewHolder) holder).headerText.setText(activity.getString(R.string.search_header_chats));
				} else {
					((ChatViewHolder) holder).headerText.setText(activity.getString(R.string.search_header_recent_chats));
				}


				// Both maps are keyed by chat id for chat rows.
				if (isSelectionMode) {

					((ChatViewHolder) holder).checkBoxLayout.setVisibility(View.VISIBLE);

					if (isFromForm) {
						if (formSelectionMap.containsKey(cid)) {
							((ChatViewHolder) holder).checkBox.setChecked(true);
							((ChatViewHolder) holder).checkBox.invalidate();
						} else {
							((ChatViewHolder) holder).checkBox.setChecked(false);
							((ChatViewHolder) holder).checkBox.invalidate();
						}
					} else {
						if (selectionMap.containsKey(cid)) {
							((ChatViewHolder) holder).checkBox.setChecked(true);
							((ChatViewHolder) holder).checkBox.invalidate();
						} else {
							((ChatViewHolder) holder).checkBox.setChecked(false);
							((ChatViewHolder) holder).checkBox.invalidate();
						}
					}

				} else {

					((ChatViewHolder) holder).checkBoxLayout.setVisibility(View.GONE);

				}

			} else if (item instanceof ChannelItem) {

				// ChannelItem data is shown in a bot row under the BOT result type.
				ChannelItem botItem = (ChannelItem) item;

				int type = ResultType.BOT.ordinal();
				String title = botItem.getName();
				String appDetails = botItem.getAppDetails();
				String desc = botItem.getDesc();
				String photoid = botItem.getPhotoId();
				String cid = botItem.getChatId();


				// section holds the first BOT position and is compared with position to decide
				// whether the header is shown.
				int section = getFirstPositionOfType(type);

				BotViewHolder botViewHolder = ((BotViewHolder) holder);

				botViewHolder.headerText.setVisibility(section == position ? View.VISIBLE : View.GONE);

				holder.itemView.setTag(position);

				// The whole query is matched at its first case-insensitive place in the title,
				// without splitting it into words.
				if (title != null && this.searchQuery != null) {
					if (title.toLowerCase().contains(this.searchQuery.toLowerCase())) {
						// For title "Weather Bot" and query "bot", start is 8 and characters 8–11
						// are coloured and bolded.
						int start = title.toLowerCase().indexOf(this.searchQuery.toLowerCase());
						SpannableStringBuilder builder = new SpannableStringBuilder(title);
						ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
						builder.setSpan(foregroundSpan, start, (start + this.searchQuery.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						// Set style span

						StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
						builder.setSpan(styleSpan, start, (start + this.searchQuery.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


						((BotViewHolder) holder).titleView.setText(builder);
					} else {
						((BotViewHolder) holder).titleView.setText(title);
					}
				} else {
					((BotViewHolder) holder).titleView.setText(title);
				}

				((BotViewHolder) holder).titleView.setTextColor(ChatUtils.getAttributeColor(activity,R.attr.title_text_color));
				((BotViewHolder) holder).subtitleView.setTextColor(ChatUtils.getAttributeColor(activity,R.attr.subtitle_text_color));

				// Ids ending exactly in "B1" (case-sensitive) get the fixed
				// bot_default_description text instead of the item's description.
				if (cid != null && cid.endsWith("B1")) {
					((BotViewHolder) holder).subtitleView.setText(activity.getString(R.string.bot_default_description));
				} else {
					((BotViewHolder) holder).subtitleView.setText(desc);
				}

				// When app details are present, the app name (and a sandbox tag) is added to the
				// title in smaller text.
				if (appDetails != null && appDetails.trim().length() > 0) {

					try {
						SpannableStringBuilder builder = new SpannableStringBuilder(botViewHolder.titleView.getText());
						// The details are parsed as a JSON object into a Hashtable; a result of
						// another type makes the cast throw, which the outer catch absorbs.
						Hashtable appHash = (Hashtable) JsonParser2.parseJsonValue(appDetails);
						if (!appHash.isEmpty() && appHash.containsKey("name")) {
							String appname = (String) appHash.get("name");
							boolean isSandbox = false;
							// "issandbox" is optional; when present it must be a Boolean, or the
							// cast throws.
							if (appHash.containsKey("issandbox")) {
								isSandbox = (Boolean) appHash.get("issandbox");
							}
							// The text starts with a space so it stands apart from the title,
							// followed by the formatted app name and either the sandbox label in
							// brackets or nothing.
							String nameMessage = new StringBuilder(" ").append(
									activity.getResources().getString(R.string.bot_app_name_format, appname, isSandbox ?
											"(" + activity.getResources().getString(R.string.bot_app_sandbox) + ")" : ""
									)
							).toString();

							// Append the app name and colour its parts
							try {
								// When not sandboxed, the text is cut at the first space after the
								// last separator. If no space follows, indexOf gives −1, substring
								// throws before append, and the title stays without the app name.
								builder.append(isSandbox ? nameMessage : nameMessage.substring(0, nameMessage.indexOf(" ", nameMessage.lastIndexOf(activity.getResources().getString(R.string.bot_app_separator)))));

								// Every span offset here comes from the title length and the space
								// positions in the appended text, so they depend on how
								// bot_app_name_format lays out its text.
								builder.setSpan(new ForegroundColorSpan(ChatUtils.getAttributeColor(activity,R.attr.app_name_highlight_color)), botViewHolder.titleView.getText().length(), builder.toString().indexOf(" ", botViewHolder.titleView.getText().length() + 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

								// The separator span is placed relative to the app name's end, so
								// a change to the format string moves all of these offsets.
								int appNameStart = builder.toString().indexOf(" ", botViewHolder.titleView.getText().length() + 1) + appname.length();
								builder.setSpan(new ForegroundColorSpan(ChatUtils.getAttributeColor(activity, R.attr.app_name_highlight_color)), appNameStart + 2, appNameStart + 2 + activity.getResources().getString(R.string.bot_app_separator).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

								// testing marks where the separator span ends; the sandbox
								// colouring is measured from it.
								int testing = appNameStart + 2 + activity.getResources().getString(R.string.bot_app_separator).length();
								// Only sandboxed apps get the trailing part in the subtitle
								// colour, after the separator and sandbox label.
								if (isSandbox) {
									builder.setSpan(new ForegroundColorSpan(ChatUtils.getAttributeColor(activity,R.attr.subtitle_text_color)), testing + 1 + activity.getResources().getString(R.string.bot_app_sandbox).length() + 1, builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								}
							} catch (Exception e) {
								Log.getStackTraceString(e);
							}
							// The 0.9 size span is added after the colour spans and covers the
							// whole builder, including the original title.
							final float scale = 0.9f;
							// set relative size appending name
							builder.setSpan(new RelativeSizeSpan(scale), 0, builder.length(), 0);

							// Highlighting happens only when the app name contains the query as a
							// whole string.
							if (appname != null && this.searchQuery != null) {
								if (appname.toLowerCase().contains(this.searchQuery.toLowerCase())) {
									// The start is searched across the whole builder, so the first
									// match may fall in the title rather than the app name.
									int start = builder.toString().toLowerCase().indexOf(this.searchQuery.toLowerCase());

									SpannableStringBuilder spanbuilder = new SpannableStringBuilder(builder);

									ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
									spanbuilder.setSpan(foregroundSpan, start, (start + this.searchQuery.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
									// Set style span

									StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
									spanbuilder.setSpan(styleSpan, start, (start + this.searchQuery.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


									((BotViewHolder) holder).titleView.setText(spanbuilder);

								} else {
									((BotViewHolder) holder).titleView.setText(builder);
								}
							} else {
								((BotViewHolder) holder).titleView.setText(builder);
							}
						}
					} catch (Exception e) {
						Log.getStackTraceString(e);
					}

				}

				// A blank photo id counts as none, so the image key falls back to the URL.
				if (photoid != null && photoid.trim().length() == 0) {
					photoid = null;
				}

				// Same URL choice as bot chats: "b2" with a photo loads it as a custom URL, "b1"
				// uses the system bot image, and anything else uses the default.
				String url = ChatUtils.getDefaultBotImageUrl(cliqUser);
				boolean isCustomUrl = false;
				if (cid != null) {
					String[] ss = cid.split("-");
					if (ss.length > 1) {
						if ("b2".equalsIgnoreCase(ss[1]) && photoid != null) {
							url = AvatarUrlFactory.INSTANCE.buildDefaultUrl(4, photoid);
							isCustomUrl = true;
						} else {
							if ("b1".equalsIgnoreCase(ss[1])) {
								url = ChatUtils.getSystemBotImageUrl(cliqUser);
							}
						}
					}
				}
				// The photo id is the image key when present, otherwise the URL.
				String sign = photoid == null ? url : photoid;

				LetterTileDrawable bitmap = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(title, 46,
						ThemeColors.getPrimaryColorHex(cliqUser));
				ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(activity,cliqUser, ((BotViewHolder) holder).avatarView, url, bitmap, sign, isCustomUrl);
				botViewHolder.headerText.setText(activity.getString(R.string.search_header_bots));
			} else if (item instanceof OrgGroup) {
				// Org group rows have no header view. They show the name, an optional description
				// and an avatar keyed by group id.
				OrgGroup oItem = (OrgGroup) item;
				int typeOrgGroup = ResultType.ORG_GROUPS.ordinal();
				String oGroupId = oItem.getOrgGroupId();
				String oName = oItem.getOrgGroupName();
				String oDesc = oItem.getOrgGroupDesc();

				// posOrg is computed from the section positions like the other types, but no
				// header is shown for this type.
				int posOrg = getFirstPositionOfType(typeOrgGroup);
				OrgGroupViewHolder orgHolder = (OrgGroupViewHolder) holder;
				orgHolder.itemView.setTag(position);

				// The whole query is matched at its first case-insensitive place in the name, the
				// same way as in bot rows.
				if (oName != null && this.searchQuery != null) {
					if (oName.toLowerCase().contains(this.searchQuery.toLowerCase())) {
						int start = oName.toLowerCase().indexOf(this.searchQuery.toLowerCase());
						SpannableStringBuilder builder = new SpannableStringBuilder(oName);
						ForegroundColorSpan foregroundSpan =
								new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
						builder.setSpan(foregroundSpan, start, start + this.searchQuery.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
						builder.setSpan(styleSpan, start, start + this.searchQuery.length(),
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						orgHolder.titleText.setText(builder);
					} else {
						orgHolder.titleText.setText(oName);
					}
				} else {
					orgHolder.titleText.setText(oName);
				}

				orgHolder.titleText.setTextColor(ChatUtils.getAttributeColor(activity,R.attr.title_text_color));
				orgHolder.subtitleText.setTextColor(ChatUtils.getAttributeColor(activity,R.attr.subtitle_text_color));
				// The subtitle is hidden, not blanked, when there is no description, so the row
				// gets shorter.
				if (oDesc != null && !oDesc.trim().isEmpty()) {
					orgHolder.subtitleText.setVisibility(View.VISIBLE);
					orgHolder.subtitleText.setText(oDesc);
				} else {
                    orgHolder.subtitleText.setVisibility(View.GONE);
                }

				// The checkbox layout follows isSelectionMode. Only form mode sets the checked
				// state, from formSelectionMap by group id; otherwise the state is left as it was.
				if (isSelectionMode) {
					orgHolder.checkBoxLayout.setVisibility(View.VISIBLE);
					// Outside form mode this block does nothing, so a recycled checkbox keeps its
					// last checked state.
					if (isFromForm) {
                        if (formSelectionMap.containsKey(oGroupId)) {
                            orgHolder.checkBox.setChecked(true);
                            orgHolder.checkBox.invalidate();
                        } else {
                            orgHolder.checkBox.setChecked(false);
                            orgHolder.checkBox.invalidate();
                        }
                    }
				} else {
					orgHolder.checkBoxLayout.setVisibility(View.GONE);
				}

				// The avatar URL is built with kind 6 from the group id, and the group id is also
				// the image key.
				String ratio = AvatarUrlFactory.INSTANCE.buildDefaultUrl(6, oGroupId);
				LetterTileDrawable bitmap = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(oName, 46,
						ThemeColors.getPrimaryColorHex(cliqUser));
				ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(activity,cliqUser, orgHolder.avatarView, ratio, bitmap, oGroupId, true);
				// Alpha and enabled are reset to full on every bind, so a recycled holder shows as
				// normal.
				orgHolder.itemView.setAlpha(1.0f);
				orgHolder.itemView.setEnabled(true);
			}


		} catch (Exception e) {
			Log.getStackTraceString(e);
		}

	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		// Each of the five ResultType ordinals inflates its own layout and looks up child views
		// once. Binding then reaches them through the holder fields.
		if (viewType == ResultType.USER.ordinal()) {

			final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_user, parent, false);

			UserViewHolder holder = new UserViewHolder(v);
			holder.setHeaderText(v.findViewById(R.id.user_header_text));
			holder.setBadgeLayout(v.findViewById(R.id.user_badge_layout));
			holder.setSubtitleText(v.findViewById(R.id.user_subtitle_text));
			holder.avatarView = v.findViewById(R.id.user_avatar);
			holder.setBadgeIcon(v.findViewById(R.id.user_badge_icon));
			holder.setNameText(v.findViewById(R.id.user_name_text));
			holder.setAvatarContainer(v.findViewById(R.id.user_avatar_container));
			holder.setRootLayout(v.findViewById(R.id.user_root_layout));
			holder.setExtraLayout(v.findViewById(R.id.user_extra_layout));
			// The icon, checkbox and status text are looked up inside their parent layouts, so
			// those parents must be stored before these lines run.
			holder.setIconView(holder.getAvatarContainer().findViewById(R.id.user_icon_view));
			// The checkbox layout is found under the badge layout, which must already be stored by
			// this point.
			holder.setCheckBoxLayout(holder.getBadgeLayout().findViewById(R.id.user_checkbox_layout));
			holder.setSelectionCheckBox(holder.getCheckBoxLayout().findViewById(R.id.user_checkbox));
			holder.setStatusLayout(v.findViewById(R.id.user_status_layout));
			holder.setStatusText(holder.getStatusLayout().findViewById(R.id.user_status_text));
			com.zoho.chat.ui.FontTextView tv = holder.getStatusText();
			// The status text gets the Roboto-Medium face through ChatUtils.applyFont for this
			// user.
			ChatUtils.applyFont(cliqUser, tv, FontProvider.getTypeface("Roboto-Medium"));
			// One listener object handles every row's click and long click; it tells rows apart by
			// the position tag set during binding.
			holder.itemView.setOnClickListener(clickListener);
			holder.itemView.setOnLongClickListener(clickListener);
			return holder;
		} else if (viewType == ResultType.CHANNEL.ordinal()) {
			final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_channel, parent, false);
			ChannelViewHolder holder = new ChannelViewHolder(v);
			holder.containerLayout = v.findViewById(R.id.channel_container);
			holder.titleText = v.findViewById(R.id.channel_title);
			holder.subtitleText = v.findViewById(R.id.channel_subtitle);
			holder.avatarView = v.findViewById(R.id.channel_avatar);
			holder.checkBoxLayout = holder.containerLayout.findViewById(R.id.channel_checkbox_layout);
			holder.checkBox = holder.checkBoxLayout.findViewById(R.id.channel_checkbox);
			holder.headerText = v.findViewById(R.id.channel_header_text);
			holder.itemView.setOnClickListener(clickListener);
			holder.itemView.setOnLongClickListener(clickListener);
			return holder;

		} else if (viewType == ResultType.CHAT.ordinal()) {

			final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_chat, parent, false);
			ChatViewHolder holder = new ChatViewHolder(v);
			holder.titleView = v.findViewById(R.id.chat_title);
			holder.avatarView = v.findViewById(R.id.chat_avatar);
			holder.subtitleView = v.findViewById(R.id.chat_subtitle);
			holder.containerLayout = v.findViewById(R.id.chat_container);
			holder.badgeLayout = v.findViewById(R.id.chat_badge_layout);
			holder.actionButton = v.findViewById(R.id.chat_action_button);
			holder.checkBoxLayout = holder.containerLayout.findViewById(R.id.chat_checkbox_layout);
			holder.checkBox = holder.checkBoxLayout.findViewById(R.id.chat_checkbox);
			holder.headerText = v.findViewById(R.id.chat_header_text);
			holder.itemView.setOnClickListener(clickListener);
			holder.itemView.setOnLongClickListener(clickListener);
			return holder;
		} else if (viewType == ResultType.BOT.ordinal()) {

			final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item_bot, parent, false);
			BotViewHolder holder = new BotViewHolder(v);
			holder.avatarView = v.findViewById(R.id.bot_avatar);
			holder.titleView = v.findViewById(R.id.bot_title);
			holder.subtitleView = v.findViewById(R.id.bot_subtitle);
			holder.containerLayout = v.findViewById(R.id.bot_container);
			holder.checkBoxLayout = holder.containerLayout.findViewById(R.id.bot_checkbox_layout);
			holder.checkBox = holder.checkBoxLayout.findViewById(R.id.bot_checkbox);
			holder.headerText = v.findViewById(R.id.bot_header_text);
			holder.itemView.setOnClickListener(clickListener);
			holder.itemView.setOnLongClickListener(clickListener);
			return holder;
		} else if (viewType == ResultType.ORG_GROUPS.ordinal()) {
			final View v = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.search_item_org_group, parent, false);
			OrgGroupViewHolder holder = new OrgGroupViewHolder(v);
			holder.avatarView = v.findViewById(R.id.org_group_avatar);
			holder.titleText = v.findViewById(R.id.org_group_title);
			holder.subtitleText = v.findViewById(R.id.org_group_subtitle);
			holder.checkBoxLayout = v.findViewById(R.id.org_group_checkbox_layout);
			holder.checkBox = holder.checkBoxLayout.findViewById(R.id.org_group_checkbox);
			// v is the holder's itemView, so these set the same listeners as the other types.
			v.setOnClickListener(clickListener);
			v.setOnLongClickListener(clickListener);
			return holder;
		}

		// Only the five ordinals above produce a holder.
		return null;
	}

	// Returns the loaded item at the given position
	public SearchItem getItemAt(int position) {
		// Positions at or past the end give null, as does a null list.
		if (items != null && position < items.size()) {
			return items.get(position);
		}
		return null;
	}

	/**
	 * Returns the first section whose type matches, or null when none does or when searchItems is
	 * null (the loop throws and the catch falls through).
	 */
	public SearchSection getSectionByType(int type) {
		try {
			for (SearchSection section : searchItems) {
				if (section.getType() == type) {
					return section;
				}
			}
		} catch (Exception e) {
			Log.getStackTraceString(e);
		}
		return null;

	}

	/**
	 * Counts sections, not rows; empty sections are included.
	 */
	public int getSectionCount() {
		return searchItems != null ? searchItems.size() : 0;
	}

	/**
	 * The gathering runs on the calling thread; only the swap into items happens later. Sections
	 * [0 items, null list, 4 items] give a count of 1 and two gathered lists, so 4 rows appear.
	 */
	public void refreshSectionsAsync() {
		try {
			int validCount = 0;
			for (SearchSection searchSection : searchItems) {
				// Only non-empty lists count toward choosing the path; the result decides whether
				// anything is passed to flatten.
				if (searchSection.getSearchList() != null && !searchSection.getSearchList().isEmpty()) {
					validCount++;
				}
			}
			// Null lists are skipped and empty ones are kept. The list objects themselves are
			// added, so later changes to a section before the flatten runs are picked up.
			ArrayList<ArrayList<SearchItem>> validSectionLists = new ArrayList<>();

			for (SearchSection section : searchItems) {
				if (section.getSearchList() != null) {
					validSectionLists.add(section.getSearchList());
				}
			}

			// Both paths go to the main thread first; flattenAndSetItems then moves the join to
			// NetworkTask and posts the result back.
			if (validCount > 0) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							flattenAndSetItems(validSectionLists);
							// This call runs before the background join finishes, so the host sees
							// the old rows here and is called again once the swap is done.
							refreshSearchActivity();
						} catch (Exception e) {
							Log.getStackTraceString(e);
						}
					}
				});

			} else {
				// With no non-empty section, null is passed so the list becomes empty and the host
				// can show its empty state.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							flattenAndSetItems(null);
							refreshSearchActivity();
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

	/**
	 * Lets any thread, including a background worker, ask for a full redraw, since
	 * notifyDataSetChanged must run on the main thread.
	 */
	public void notifyDataChangedOnUi() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				notifyDataSetChanged();
			}
		});
	}

	/**
	 * Sets selection outside form mode. isFromForm is left unchanged, and no notify is sent.
	 */
	public void setSelectionMap(boolean b,
			HashMap<String, ForwardActivity.SelectedItem> selection) {
		isSelectionMode = b;
		selectionMap = selection;
	}

	/**
	 * Its views are filled by onCreateViewHolder through the package-private setters and read by
	 * binding through the matching getters.
	 */
	public static class UserViewHolder extends RecyclerView.ViewHolder {

		public TextView nameText;

		public FontTextView headerText;

		public ImageView avatarView;

		public ImageView iconView;

		public TextView subtitleText;

		public RelativeLayout badgeLayout;

		public FontTextView statusText;

		public ImageView badgeIcon;

		public RelativeLayout rootLayout, avatarContainer, extraLayout;

		public RelativeLayout checkBoxLayout;

		public LinearLayout statusLayout;

		public CustomCheckBox selectionCheckBox;

		/**
		 * All fields start null and are set in onCreateViewHolder straight after construction.
		 */
		public UserViewHolder(View itemView) {
			super(itemView);
		}

		CustomCheckBox getSelectionCheckBox() {
			return selectionCheckBox;
		}

		RelativeLayout getCheckBoxLayout() {
			return checkBoxLayout;
		}

		TextView getNameText() {
			return nameText;
		}

		TextView getSubtitleText() {
			return subtitleText;
		}

		ImageView getBadgeIcon() {
			return badgeIcon;
		}

		FontTextView getStatusText() {
			return statusText;
		}

		LinearLayout getStatusLayout() {
			return statusLayout;
		}

		RelativeLayout getBadgeLayout() {
			return badgeLayout;
		}

		RelativeLayout getRootLayout() {
			return rootLayout;
		}

		ImageView getIconView() {
			return iconView;
		}

		RelativeLayout getAvatarContainer() {
			return avatarContainer;
		}

		FontTextView getHeaderText() {
			return headerText;
		}

		void setSelectionCheckBox(CustomCheckBox selectionCheckBox) {
			this.selectionCheckBox = selectionCheckBox;
		}

		void setCheckBoxLayout(RelativeLayout checkBoxLayout) {
			this.checkBoxLayout = checkBoxLayout;
		}

		void setNameText(TextView nameText) {
			this.nameText = nameText;
		}

		void setSubtitleText(TextView subtitleText) {
			this.subtitleText = subtitleText;
		}

		void setBadgeIcon(ImageView badgeIcon) {
			this.badgeIcon = badgeIcon;
		}

		void setStatusText(FontTextView statusText) {
			this.statusText = statusText;
		}

		void setStatusLayout(LinearLayout statusLayout) {
			this.statusLayout = statusLayout;
		}

		void setBadgeLayout(RelativeLayout badgeLayout) {
			this.badgeLayout = badgeLayout;
		}

		void setRootLayout(RelativeLayout rootLayout) {
			this.rootLayout = rootLayout;
		}

		void setExtraLayout(RelativeLayout extraLayout) {
			this.extraLayout = extraLayout;
		}

		void setIconView(ImageView iconView) {
			this.iconView = iconView;
		}

		void setAvatarContainer(RelativeLayout avatarContainer) {
			this.avatarContainer = avatarContainer;
		}

		void setHeaderText(FontTextView headerText) {
			this.headerText = headerText;
		}
	}

	/**
	 * Besides holding views, it can collapse its own row so that channels the user may not see
	 * take no space.
	 */
	public static class ChannelViewHolder extends RecyclerView.ViewHolder {

		public TextView titleText, subtitleText;

		public ImageView avatarView;

		public LinearLayout containerLayout;

		public RelativeLayout checkBoxLayout;

		public CustomCheckBox checkBox;

		public com.zoho.chat.ui.FontTextView headerText;

		public ChannelViewHolder(View itemView) {
			super(itemView);
		}

		/**
		 * Hiding uses GONE and also sets the layout params to 0×0, so the RecyclerView gives the
		 * row no space.
		 */
		public void setItemVisible(boolean visible) {
			ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemView
					.getLayoutParams();
			// Showing restores wrap-content height and full width, the sizes used for visible
			// rows.
			if (visible) {
				itemView.setVisibility(View.VISIBLE);
				params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
				params.width = RecyclerView.LayoutParams.MATCH_PARENT;
			} else {
				// GONE alone would still leave the row in the list, so the zero size is set as
				// well.
				itemView.setVisibility(View.GONE);
				params.height = 0;
				params.width = 0;
			}
			itemView.setLayoutParams(params);
		}

	}

	/**
	 * Holds the chat row views; binding sets the title, last-message subtitle, avatar, header and
	 * checkbox.
	 */
	public static class ChatViewHolder extends RecyclerView.ViewHolder {

		public TitleTextView titleView;

		public SubTitleTextView subtitleView;

		public ImageView avatarView;

		public RelativeLayout containerLayout, badgeLayout;

		public FloatingActionButton actionButton;

		public RelativeLayout checkBoxLayout;

		public CustomCheckBox checkBox;

		public FontTextView headerText;

		public ChatViewHolder(View itemView) {
			super(itemView);
		}

	}

	/**
	 * Holds the bot row views; binding fills the title, app name spans, description, avatar and
	 * header.
	 */
	public static class BotViewHolder extends RecyclerView.ViewHolder {

		public TextView titleView;

		public SubTitleTextView subtitleView;

		public ImageView avatarView;

		public LinearLayout containerLayout;

		public RelativeLayout checkBoxLayout;

		public CustomCheckBox checkBox;

		public com.zoho.chat.ui.FontTextView headerText;

		public BotViewHolder(View v) {
			super(v);
		}
	}

	/**
	 * Has no header view, unlike the other holders, so org group rows never show a section header.
	 */
	public static class OrgGroupViewHolder extends RecyclerView.ViewHolder {

		public ImageView avatarView;
		public FontTextView titleText;
		public FontTextView subtitleText;
		public RelativeLayout checkBoxLayout;
		public CustomCheckBox checkBox;

		public OrgGroupViewHolder(View v) {
			super(v);
		}
	}
}
