/*
 * Builds a consent prompt as an AlertDialog and shows it. The constructor inflates the layout,
 * styles it for the dark or light theme, fills the message-source line and the store-app row from
 * the message properties, and shows the dialog before it returns. Three modes share this code: the
 * default mode shows the full prompt with its allow/deny footer, while nested and extension modes
 * show only the consent list. Allow and deny each send a local broadcast with action "actions" and
 * a "permission" extra, and allow also saves the consent.
 */
package app.chat.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.StateSet;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.CliqUser;
import chat.adapters.ColorBinder;
import chat.adapters.ConsentsAdapter;
import app.analytics.Analytics;
import app.chat.api.ImpactsRequest;
import app.attachments.CommandRepository;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.chat.ThemeColors;
import compat.DrawableHelper;
import app.device3.ScreenUtils;
import app.glide.AvatarDrawableFactory;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;
import app.route.JsonParser2;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import text.StringUtils;

import com.zoho.chat.R;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.provider.ChatDbWriter;
import com.zoho.chat.ui.FontTextView;

import java.util.Hashtable;

/**
 * Each instance owns one inflated view tree and one shown dialog. Its view fields are public so
 * other classes, such as ScrollListener, can read scrollView and scrollHint.
 */
public class ConsentDialog {
	public final AlertDialog dialog;
	public Activity activity;
	public CliqUser cliqUser;
	public ScrollView scrollView;
	public FontTextView messageText,descriptionText, storeAppLabel, headerText, bodyText, footerText;
	public ImageView avatarView;
	public RecyclerView recyclerView; 
	/**
	 * Spacing unit of one fortieth of the screen width, for example 1080 / 40 = 27 px. The allow
	 * button's corner radius uses half of it with integer division, 27 / 2 = 13.
	 */
	public int smallSpacing = ScreenUtils.getScreenWidth() / 40;
	/**
	 * Integer math on a 1080 px wide screen gives 85 * 1080 / 100 = 918 px; this width is applied
	 * to the window and passed to every ConsentsAdapter.
	 */
	public int dialogWidth = 85 * ScreenUtils.getScreenWidth() / 100;
	/**
	 * Height cap checked after the first layout pass: a taller dialog is clamped to this value and
	 * shows the scroll hint.
	 */
	public int dialogMaxHeight = 85 * ScreenUtils.getScreenHeight() / 100;
	public CardView cardView;
	public LinearLayout allowButton, denyButton, closeButton;
	public RelativeLayout footerLayout, storeAppRow, extensionLayout;
	public ProgressBar progressBar;
	public View dialogView, scrollHint;
	/**
	 * Stays null unless setupStoreApp runs in default mode with a store app name; the allow
	 * handler reads null as no opt-in row.
	 */
	public CheckBox checkBox = null;
	public String consentKey;
	public String chatId;
	public String secondAction;
	public int dialogType;
	public String storeAppId;
	/**
	 * Static, so every instance shares it. Each constructor call overwrites it with its argument,
	 * including null, and loadConsents stores a fetched table here so later dialogs can bind
	 * without a request.
	 */
	public static Hashtable extensionConsents;
	public Hashtable sourceConsents;
	public boolean darkTheme;
	public String extraData;
	public String extraInfo;
	/**
	 * Any dialogType other than nested or extension takes the default branch in
	 * setupMessageSource.
	 */
	public static final int MODE_DEFAULT = 1;
	public static final int MODE_NESTED = 2;
	public static final int MODE_EXTENSION = 3;
	/**
	 * Does all setup and shows the dialog, so no further call is needed. msgProperties may be
	 * null; then the message line stays empty and the store-app row stays unset, which leaves
	 * checkBox null.
	 */
	public ConsentDialog(CliqUser cliqUser, Activity activity, Hashtable msgProperties, String consentKey, String chatId, String secondAction, int dialogType, String appId,Hashtable extensionConsents,Hashtable sourceConsents,boolean darkTheme,String extraData, String extraInfo){
		this.cliqUser = cliqUser;
		this.activity = activity;
		this.consentKey = consentKey;
		this.chatId = chatId;
		this.secondAction = secondAction;
		this.dialogType = dialogType;
		this.storeAppId = appId;
		ConsentDialog.extensionConsents = extensionConsents;
		this.sourceConsents = sourceConsents;
		this.darkTheme=darkTheme;
		this.extraData = extraData;
		this.extraInfo = extraInfo;
		dialogView = activity.getLayoutInflater().inflate(R.layout.chat_consent_dialog, null);
		scrollView = dialogView.findViewById(R.id.scrollView);
		messageText = dialogView.findViewById(R.id.message_text);
		messageText.setTextColor(ChatUtils.resolveColor(activity,R.attr.consent_title_color));
		cardView = dialogView.findViewById(R.id.consent_card);
		// Nested and extension dialogs show only the consent list, so the source card goes here
		// and the store-app row, description and footer are hidden further down.
		if(dialogType == MODE_NESTED || dialogType == MODE_EXTENSION ) {
			hideCard();
		}
		avatarView = dialogView.findViewById(R.id.user_image);
		progressBar = dialogView.findViewById(R.id.progress_bar);
		// Tints the loading spinner with the user's primary theme colour.
		progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), PorterDuff.Mode.SRC_IN);
		recyclerView = dialogView.findViewById(R.id.consent_details);
		// Consents load only when an app id is given. Nested dialogs pass null and receive their
		// list through setAdapter after construction.
		if(storeAppId!=null) {
			loadConsents();
		}
		recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
		storeAppRow = dialogView.findViewById(R.id.store_app_row);
		if(dialogType == MODE_NESTED || dialogType == MODE_EXTENSION ){
			storeAppRow.setVisibility(View.GONE);
		}
		descriptionText = dialogView.findViewById(R.id.description_text);
		if(dialogType == MODE_NESTED|| dialogType == MODE_EXTENSION ) {
			descriptionText.setVisibility(View.GONE);
		}
		if(darkTheme){
			// The alpha is (int)(0.6 * 255) = 153 for dark; the light branch gives (int)(0.55 *
			// 255) = 140.
			descriptionText.setTextColor(ThemeColors.withAlpha(activity.getResources().getColor(R.color.consent_description_dark),(int)(0.6*255)));
		}
		else{
			descriptionText.setTextColor(ThemeColors.withAlpha(activity.getResources().getColor(R.color.consent_description_light),(int)(0.55*255)));
		}
		SpannableStringBuilder descriptionString = new SpannableStringBuilder();

		// With source consents, the description starts with an intro and a tappable link, then a
		// line break before the sharing text; otherwise only the sharing text appears.
		if(sourceConsents != null && sourceConsents.size() > 0) {
			descriptionString.append(activity.getResources().getString(R.string.consent_description_intro) + " - ");
			int start = descriptionString.length();
			descriptionString.append(activity.getResources().getString(R.string.linktext_content_shared));
			descriptionString.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					// Opens a separate nested dialog and sets the adapter below on the new
					// dialog's list.
					ConsentDialog nestedDialog = new ConsentDialog(cliqUser, activity, msgProperties, consentKey, chatId, secondAction, MODE_NESTED, null, null, null, darkTheme,extraData,extraInfo);
					ConsentsAdapter adapter = new ConsentsAdapter(cliqUser, activity, sourceConsents, smallSpacing, dialogWidth, darkTheme);
					nestedDialog.setAdapter(adapter);
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					// Links follow the primary theme colour and drop the default underline.
					ds.setColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
					ds.setUnderlineText(false);
				}
			}, start, descriptionString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			descriptionString.append("\n");
		}

		descriptionString.append(activity.getResources().getString(R.string.consent_description_sharing));
		descriptionText.setText(descriptionString);
		// The ClickableSpan in the description gets taps only with a link movement method set.
		descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
		scrollHint = dialogView.findViewById(R.id.scroll_hint);
		footerLayout = dialogView.findViewById(R.id.consent_footer);
		allowButton = dialogView.findViewById(R.id.allow_btn);
		denyButton = dialogView.findViewById(R.id.deny_btn);
		headerText = dialogView.findViewById(R.id.consent_header);
		ChatUtils.applyFont(cliqUser,headerText, FontProvider.getTypeface("Roboto-Medium"));
		bodyText = dialogView.findViewById(R.id.consent_text);
		ChatUtils.applyFont(cliqUser,bodyText, FontProvider.REGULAR);
		extensionLayout = dialogView.findViewById(R.id.item_details);
		if(dialogType == MODE_NESTED || dialogType == MODE_EXTENSION ){
			extensionLayout.setVisibility(View.VISIBLE);
		}
		closeButton = dialogView.findViewById(R.id.close_btn);
		footerText = dialogView.findViewById(R.id.received_footer);
		ChatUtils.applyFont(cliqUser,footerText, FontProvider.REGULAR);
		if(darkTheme){
			footerText.setTextColor(activity.getResources().getColor(R.color.consent_text_dark));
		}
		else{
			ColorBinder.applyTextColor(cliqUser, footerText);
		}
		// Rounded allow-button background, coloured by a colour filter: the dark text colour in
		// dark theme, the accent colour otherwise.
		GradientDrawable rect = new GradientDrawable();
		rect.setCornerRadius(smallSpacing / 2);
		if(darkTheme) {
			footerLayout.setBackgroundColor(activity.getResources().getColor(R.color.consent_footer_dark));
			rect.setColorFilter(activity.getResources().getColor(R.color.consent_text_dark), PorterDuff.Mode.SRC_IN);
		}
		else {
			footerLayout.setBackgroundColor(activity.getResources().getColor(R.color.consent_footer_light));
			rect.setColorFilter(Color.parseColor(ThemeColors.getAccentColorHex(cliqUser)), PorterDuff.Mode.SRC_IN);
		}
		if(dialogType == MODE_NESTED || dialogType == MODE_EXTENSION ){
			footerLayout.setVisibility(View.GONE);
		}
		allowButton.setBackground(rect);
		// The same foreground drawable on all three buttons gives them matching press feedback.
		allowButton.setForeground(activity.getDrawable(R.drawable.consent_button_foreground));
		denyButton.setForeground(activity.getDrawable(R.drawable.consent_button_foreground));
		closeButton.setForeground(activity.getDrawable(R.drawable.consent_button_foreground));
		if(darkTheme){
			bodyText.setTextColor(activity.getResources().getColor(R.color.consent_text_dark));
		}
		else{
			ColorBinder.applyTextColor(cliqUser, bodyText);
		}

		scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
			@Override
			public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// the hint stays visible until the bottom of the content is reached
				View contentView = scrollView.getChildAt(scrollView.getChildCount() - 1);
				int diff = (contentView.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
				if (diff == 0) {
					scrollHint.setVisibility(View.GONE);
				}
				else {
					scrollHint.setVisibility(View.VISIBLE);
				}
			}
		});

		// Both setups read the same table; setupMessageSource fills the title and avatar, and
		// setupStoreApp may create the opt-in checkbox.
		if(msgProperties != null){
			setupMessageSource(msgProperties);
			setupStoreApp(msgProperties);
		}

		GradientDrawable gdDefault = new GradientDrawable();
		gdDefault.setCornerRadius(smallSpacing);

		// The window is styled and sized after show(), because getWindow layout changes are
		// applied to the shown window. It stays invisible until the posted runnable has measured
		// it, so a clamp does not show as a visible jump.
		dialog = new AlertDialog.Builder(activity, ThemeColors.getThemeNameRes(cliqUser)).
		setView(dialogView)
				.create();
		dialog.show();
		Window window = dialog.getWindow();
		View decorView = window.getDecorView();
		window.setBackgroundDrawableResource(R.drawable.chat_consent_dialog_bg);
		window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
		decorView.setVisibility(View.INVISIBLE);
		// post runs after the pending layout pass, so decorView.getHeight() is the real laid-out
		// height here.
		scrollView.post(new Runnable() {
			@Override
			public void run() {
				decorView.setVisibility(View.VISIBLE);
				int height = decorView.getHeight();
				// Only dialogs taller than the cap are clamped. The hint is shown and the scroll
				// reset to the top here because the scroll listener updates the hint only when a
				// scroll happens.
				if(height > dialogMaxHeight){
					scrollHint.setVisibility(View.VISIBLE);
					window.setLayout(dialogWidth, dialogMaxHeight);
					scrollView.fullScroll(ScrollView.FOCUS_UP);
				}
			}
		});

		allowButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				// Without a checkbox no opt-in was offered, so the saved status is false.
				boolean consentRequired = checkBox != null;
				boolean consentStatus = consentRequired ? checkBox.isChecked() : false;
				Intent intent = new Intent("actions");
				Bundle bundle = new Bundle();
				bundle.putString("permission","granted");
				intent.putExtras(bundle);
				// LocalBroadcastManager delivers the intent only to receivers registered in this
				// app process.
				LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
				Analytics.trackEvent(cliqUser,"Consent","Allow");
				// The consent is saved only on allow, after the dialog is dismissed and the
				// broadcast sent.
				ChatUtils.saveConsent(cliqUser, consentRequired, consentStatus,consentKey, chatId, activity, secondAction,extraData,extraInfo);
			}
		});
		denyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Deny broadcasts "denied" but saves nothing.
				Analytics.trackEvent(cliqUser,"Consent","Cancel");
				dialog.dismiss();
				Intent intent = new Intent("actions");
				Bundle bundle = new Bundle();
				bundle.putString("permission","denied");
				intent.putExtras(bundle);
				LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
			}
		});
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Close only dismisses; no broadcast is sent and nothing is saved.
				dialog.dismiss();
			}
		});
	}

	/**
	 * Removes the source card and pushes the message text down by 25 dp. The layout params are
	 * changed in place, so each call adds another 25 dp.
	 */
	public final void hideCard() {
		cardView.setVisibility(View.GONE);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) messageText.getLayoutParams();
		params.topMargin =  params.topMargin +  ChatUtils.dpToPx(25);
	}

	/**
	 * The checked entry must be added before the wildcard, because a StateListDrawable uses the
	 * first entry whose states match, and the wildcard matches every state. Both images are tinted
	 * with SRC_ATOP: primary colour when checked, the themed unchecked colour otherwise.
	 */
	public final StateListDrawable createCheckDrawable() {
		StateListDrawable sld = new StateListDrawable();
		PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
		final int checkedStates[] = { android.R.attr.state_checked };
		String primary = ThemeColors.getPrimaryColorHex(cliqUser);
		Drawable checked = activity.getResources().getDrawable(R.drawable.consent_checkbox_checked);
		checked.setColorFilter(Color.parseColor(primary),mode);
		Drawable unchecked = activity.getResources().getDrawable(R.drawable.consent_checkbox_unchecked);
		unchecked.setColorFilter(ChatUtils.resolveColor(activity,R.attr.consent_unchecked_color),mode);
		sld.addState(checkedStates, checked);
		sld.addState(StateSet.WILD_CARD, unchecked);
		return sld;
	}

	public final void setupStoreApp(Hashtable msgProperties){
		// The opt-in row appears only in default mode and only when the properties carry a store
		// app name.
		if(msgProperties.containsKey("store_appname")  && dialogType!= MODE_EXTENSION && dialogType != MODE_NESTED) {

			storeAppRow.setVisibility(View.VISIBLE);
			checkBox = dialogView.findViewById(R.id.checkbox);
			checkBox.setButtonDrawable(createCheckDrawable());
			storeAppLabel = dialogView.findViewById(R.id.store_app_name);
			storeAppLabel.setTextColor(ChatUtils.resolveColor(activity,R.attr.consent_app_label_color));
			SpannableStringBuilder spanString = new SpannableStringBuilder();
			spanString.append(activity.getResources().getString(R.string.app_name_intro, (String) msgProperties.get("store_appname")));
			spanString.append(" ");
			int start = spanString.length();
			spanString.append(activity.getResources().getString(R.string.app_name_action));
			// Tapping the action link opens an extension-mode dialog for the store app id. It
			// passes the shared extensionConsents, so a table fetched earlier is reused.
			spanString.setSpan(new ClickableSpan() {
				@Override
				public void onClick( View widget) {
					Analytics.trackEvent(cliqUser,"Consent","View Extenstion");
					String appId = (String) msgProperties.get("store_appid");
					msgProperties.remove(appId);
					new ConsentDialog(cliqUser,activity,msgProperties,consentKey,chatId,secondAction,MODE_EXTENSION,appId,extensionConsents,null,darkTheme,extraData,extraInfo);
				}

				@Override
				public void updateDrawState( TextPaint ds) {
					ds.setColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
					ds.setUnderlineText(false);
				}
			}, start, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			storeAppLabel.setMovementMethod(DebouncedLinkMovement.getInstance());
			storeAppLabel.setText(spanString);
			// A tap anywhere on the row toggles the checkbox, not just a tap on the box.
			storeAppRow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					checkBox.setChecked(!checkBox.isChecked());
				}
			});
		}
	}

	/**
	 * With no cached table, hides the list, shows the spinner and requests the impacts for this
	 * app and consent key. With a cached table it binds the adapter right away.
	 */
	public final void loadConsents() {
		if(extensionConsents == null) {
			recyclerView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			new ImpactsRequest(cliqUser, storeAppId, consentKey).enqueue(new NetworkTask.Callback2() {
				@Override
				public void onStart() {

				}
				@Override
				public void onSuccess(CliqUser cliqUser, Response2 response) {
					// The response body is JSON whose "data" object holds a "consents" object. It
					// is cached in the static field before the UI hop.
					Hashtable responseTable = (Hashtable) JsonParser2.parseJsonValue((String) response.getData());
					Hashtable consentsTable = (Hashtable) ((Hashtable) responseTable.get("data")).get("consents");
					extensionConsents = consentsTable;
					// View changes go through runOnUiThread because Android views must be updated
					// on the main thread.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressBar.setVisibility(View.GONE);
							recyclerView.setVisibility(View.VISIBLE);
							ConsentsAdapter adapter = new ConsentsAdapter(cliqUser, activity, extensionConsents, smallSpacing, dialogWidth, darkTheme);
							setAdapter(adapter);
						}
					});
				}
				@Override
				public void onFailure(CliqUser cliqUser, Response2 response) {
					// On failure the spinner goes and the list is shown without an adapter, so it
					// stays empty.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							progressBar.setVisibility(View.GONE);
							recyclerView.setVisibility(View.VISIBLE);
						}
					});
				}
			});
		}
		else{
			recyclerView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			setAdapter(new ConsentsAdapter(cliqUser,activity,extensionConsents,smallSpacing, dialogWidth,darkTheme));
		}
	}

	/**
	 * Builds the title from the bot_message string plus a bold source name and sets the avatar by
	 * source type. A null type leaves no name and hides the card.
	 */
	public final void setupMessageSource(Hashtable msgProperties){
		String name = "",id="",type="";
		SpannableStringBuilder spanString = new SpannableStringBuilder();
		spanString.append(activity.getResources().getString(R.string.bot_message));
		// The default case covers MODE_DEFAULT and any other unlisted value.
		switch (dialogType){
			default : {
				name = (String) msgProperties.get("name");
				id = (String) msgProperties.get("id");
				type = (String) msgProperties.get("type");
				if (type != null) {
					if (type.equalsIgnoreCase("command")) {
						spanString.append(" ");
						spanString.append(Html.fromHtml("<b>"+"/" + name +"</b>"));
						spanString.append(" ");

						String cmdImageId = null;
						boolean newimage = false;
						// The sign of the numeric id picks the image: negative uses the command's
						// default image URL, positive looks up a stored photo id, and zero gets no
						// photo. A non-numeric id throws NumberFormatException.
						long currentCmdId = Long.parseLong(id);
						String cmd_photo;
						if(currentCmdId < 0) {
							cmd_photo = CommandRepository.getDefaultImageUrl(cliqUser, id);
						} else if (currentCmdId > 0) {
							cmdImageId = CommandRepository.getCommandPhotoId(cliqUser, id);
							if(cmdImageId!=null && cmdImageId.trim().length() > 0) {
								cmd_photo = AvatarUrlFactory.INSTANCE.buildDefaultUrl(9,cmdImageId);
								newimage = true;
							} else {
								cmd_photo = null;
							}
						} else {
							cmd_photo = null;
							cmdImageId = null;
						}
						Drawable placeHolderDrawable = DrawableHelper.getDrawable(activity, R.drawable.command_placeholder);
						if ((cmd_photo != null) && cmd_photo.trim().length() > 0) {
							ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(activity, cliqUser, avatarView, cmd_photo, placeHolderDrawable, cmdImageId != null ? cmdImageId : id, newimage);
						} else {
							com.bumptech.glide.Glide.with(activity).clear(avatarView);
							avatarView.setImageDrawable(placeHolderDrawable);
						}
					} else if (type.equalsIgnoreCase("bot")) {
						// Reads PHOTOID from the bot row matched by the prefixed id. An empty
						// cursor or a blank value leaves the photo id null.
						Cursor bot_cursor = ChatDbWriter.INSTANCE.executeQuery(cliqUser,"bot", null, "ID=?", new String[] { StringUtils.prefixed("b-", id) }, null, null, null, null);
						spanString.append(" ");
						spanString.append(Html.fromHtml("<b>"+name+"</b>"));
						spanString.append(" ");
						bot_cursor.moveToFirst();
						String whatsappId = bot_cursor.getCount() > 0 ? bot_cursor.getString(bot_cursor.getColumnIndex("PHOTOID")) : null;
						bot_cursor.close();
						if(whatsappId==null || whatsappId.trim().length() == 0){
							whatsappId = null;
						}
						boolean newimage = false;
						// The image URL defaults to the current user id. For a chatId such as
						// "c-b2-7", the second part "b2" with a stored photo gives a type-4 avatar
						// URL, "b1" gives the default bot photo, and any other part keeps the
						// default.
						String icon_url = ChatUtils.getCurrentUserId(cliqUser);
						if(chatId != null) {
							String[] chat_arr = chatId.split("-");
							if (chat_arr.length > 1) {
								String botid = chat_arr[1];
								if ("b2".equalsIgnoreCase(botid) && whatsappId != null) {
									icon_url = AvatarUrlFactory.INSTANCE.buildDefaultUrl(4,whatsappId);
									newimage = true;
								} else if ("b1".equalsIgnoreCase(botid)) {
									icon_url = ChatUtils.getDefaultBotPhoto(cliqUser);
								}
							}
						}

						// The cache key is the stored photo id when there is one, else the URL
						// itself.
						String imageKey = whatsappId != null ? whatsappId : icon_url;
						Drawable placeholderDrawable = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(name,40,ThemeColors.getPrimaryColorHex(cliqUser));
						ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(activity,cliqUser,avatarView,icon_url,placeholderDrawable,imageKey,newimage);

					} else if (type.equalsIgnoreCase("messageaction")) {
						spanString.append(" ");
						spanString.append(Html.fromHtml("<b>"+name+"</b>"));
						spanString.append(" ");
						avatarView.setImageResource(R.drawable.message_action_icon);
					}
					else if (type.equalsIgnoreCase("applet")) {
						spanString.append(" ");
						spanString.append(Html.fromHtml("<b>"+name+"</b>"));
						spanString.append(" ");
						// Applets without an icon id hide the card rather than showing a
						// placeholder.
						String imageId = ChatUtils.getAppletIcon(cliqUser,id);
						if(imageId!=null && !imageId.isEmpty()) {
							String image_url = AvatarUrlFactory.INSTANCE.buildDefaultUrl(8, imageId);
							Drawable placeholderDrawable = AvatarDrawableFactory.INSTANCE.createAvatarWithColor(name,40, ThemeColors.getPrimaryColorHex(cliqUser));
							ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(activity, cliqUser, avatarView, image_url, placeholderDrawable, imageId, true);
						} else {
							hideCard();
						}
					} else {
						// Unknown types hide the card but still show the bold name.
						hideCard();
						spanString.append(" ");
						spanString.append(Html.fromHtml("<b>"+name+"</b>"));
						spanString.append(" ");
					}
				} else {
					hideCard();
				}
				// Every default-mode title ends with the request_action text.
				spanString.append(activity.getResources().getString(R.string.request_action));
			}break;
			case MODE_NESTED : {
				spanString.append(activity.getResources().getString(R.string.user_message));
			}break;
			case MODE_EXTENSION: {
				// Extension titles name the store app, followed by the action_required and
				// request_action texts.
				String store_appname = (String) msgProperties.get("store_appname");
				msgProperties.remove(store_appname);
				spanString.append(" ");
				spanString.append(Html.fromHtml("<b>"+store_appname+"</b>"));
				spanString.append(" ");
				spanString.append(activity.getResources().getString(R.string.action_required));
				spanString.append(" ");
				spanString.append(activity.getResources().getString(R.string.request_action));
			}break;
		}
		messageText.setText(spanString);
	}
	/**
	 * Called by loadConsents and by code that creates nested dialogs. It replaces any adapter
	 * already set on the list.
	 */
	public void setAdapter(ConsentsAdapter adapter){
		recyclerView.setAdapter(adapter);
	}
}
