/*
 * Binds the parts of one formatted chat message, held as MessageCard objects, into a RecyclerView.
 * Each card's numeric type picks one of six layouts: 0 file, 1 text, 2 image strip, 3 list, 4
 * table, 5 section. The constructor stores the message context (chat id, times, colors, revision,
 * theme, format data and properties) in fields that every bind step and every nested adapter
 * reads. All text, from titles and table cells to list items, key/value pairs and button labels,
 * goes through the same chain: line-break and rule rewriting, quick-button markup, mention spans,
 * meta buttons, emoji processing and link coloring. Buttons on a card get a nested ButtonAdapter
 * whose clicks go to ButtonActionHandler. Taps and long presses on card areas go through a shared
 * touch listener or a MessageTouchHandler, and from there to the formatted-message view or the
 * registered MessageClickListener.
 */
package app.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.AppResources;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.ui.FontTextView;

import app.account.CliqUser;
import app.attachments.AttachmentDownloader;
import app.attachments.QuickButtonSpans;
import app.attachments.SpanUtils;
import app.card.MessageCard;
import app.chat.attach.AttachmentViews;
import app.chat.attach.ButtonActionHandler;
import app.chat.attach.MessageRenderer;
import app.chat.callback.MessageTouchHandler;
import app.chat.callback.SwipeGestureListener;
import app.chat.databinding.BaseChatHolder;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.chat.sync.MessageFormatter;
import app.chat.ui.DebouncedLinkMovement;
import app.glide.AuthenticatedImageUrl;
import app.image.BaseImageOptions;
import app.image.GlideRequestFactory;
import app.image.ImageRequestOptions;
import app.support.EmojiProcessor;
import views.ViewBounds;
import mention.ChatMentionParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Renders the parts of a formatted message as cards.
 * Supports 6 card types: File, Text, Cards, List, Table, Section.
 */
public class MessageAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	/**
	 * Must be an Activity, because the thumbnail callback and both MessageTouchHandler
	 * constructions cast it.
	 */
	public Context context;
	/**
	 * The constructor sets messageId, but onBindViewHolder reads its own id from messageProperties
	 * under MSGUID and passes that id to the nested adapters.
	 */
	public String chatId,messageId;
	/**
	 * Derived from revision in the constructor. When true, newlines and HTML separators in raw
	 * text are rewritten to <br /> tags before spans are built.
	 */
	public boolean isHtml;
	/**
	 * Turned into a string with toStringOrDefault, or by concatenation, each time it is passed to
	 * meta buttons, subtitle binding and button actions.
	 */
	public long messageTime;
	public String sentTime;
	/**
	 * Only forwarded: to meta buttons, subtitle binding, button actions and the touch handlers.
	 */
	public boolean isTemp;
	/**
	 * The card source for this adapter. A null list gives an item count of zero.
	 */
	public ArrayList<MessageCard> messages;
	/**
	 * Passed unchanged to mention span building, meta buttons, subtitle binding and the tap
	 * handler.
	 */
	public Hashtable formatData;
	/**
	 * A textColor of 0 means keep the colors already on the views, since every use of textColor is
	 * guarded by a nonzero check. linkColor colors link spans, and mentionColor is passed to
	 * mention span building.
	 */
	public int textColor,linkColor,mentionColor;
	/**
	 * The constructor replaces this default map with its argument. onBindViewHolder reads MSGUID
	 * from it.
	 */
	public HashMap messageProperties= new HashMap();
	public CliqUser chatContext;
	/**
	 * May be null, and each direct use checks for that. The image-strip and table holders copy its
	 * value into MessageTouchHandler when they are created, so it should be set before the list
	 * creates those holders.
	 */
	public MessageClickListener clickListener;
	public Fragment fragment;
	/**
	 * Built once in the constructor. It is attached to the item view of file cards and to the
	 * inner lists of list and section cards.
	 */
	public View.OnTouchListener touchListener;
	public float textScale,lineSpacing;
	/**
	 * Chooses between the light and dark resource colors for table cells, table borders and card
	 * backgrounds.
	 */
	public boolean isLightTheme=true;
	/**
	 * Stays -1 unless the constructor sets it. A value of 0 or below makes isHtml true, and a
	 * value of 1 or more turns on quick-button markup.
	 */
	public int revision=-1;
	
	public MessageAdapter3(CliqUser chatContext,boolean themeStatus,int revision,Context context, String chatId, long messageTime,
			ArrayList<MessageCard> messages, Hashtable formatData,boolean isTemp,int textColor,int linkColor,int mentionColor,String messageId,HashMap messageProperties,String sentTime,Fragment fragment) {
		super();
		this.chatContext=chatContext;
		this.context = context;
		this.chatId = chatId;
		this.isLightTheme = themeStatus;
		this.revision=revision;
		// Example: revision 2 gives isHtml false, so text goes through
		// MessageFormatter.replaceHorizontalRule. Revision 0, or the default -1, gives isHtml true
		// and the HTML rewriting path.
		this.isHtml = this.revision>0 ? false:true;
		this.messageTime=messageTime;
		this.sentTime=sentTime;
		this.messages = messages;
		this.formatData = formatData;
		this.messageId=messageId;
		this.textColor=textColor;
		this.linkColor=linkColor;
		this.mentionColor=mentionColor;
		this.isTemp=isTemp;
		this.messageProperties=messageProperties;
		this.fragment=fragment;
		// One listener instance is shared by every view it is attached to. It captures the
		// constructor parameters, not the fields, so later changes to fields such as formatData do
		// not reach it. clickListener, however, is read from the field at each long press.
		touchListener=new SwipeGestureListener() {

			@Override
			public boolean handleTap(View view, MotionEvent event) {
				// A tap anywhere opens the full formatted message through MessageRenderer, with
				// the message properties and format data given to the constructor.
				MessageRenderer.openFormattedMessage(chatContext,context, messageProperties, formatData, fragment);
				return false;
			}

			@Override
			public void handleLongPress(View view, MotionEvent event) {
				// Long presses are ignored until a MessageClickListener is registered.
				if(clickListener!=null) {
					Rect bubbleBounds = ViewBounds.getBounds(view);
					// Adds the touch offset inside the view to the view's bounds from
					// ViewBounds.getBounds. With bounds left 40 and top 300, and a touch at 12, 5
					// in the view, the listener receives 52, 305.
					int realX = (int) (bubbleBounds.left + event.getX());
					int realY = (int) (bubbleBounds.top + event.getY());
					clickListener.onMessageTouched(view, themeStatus, realX, realY);
				}
			}
		};
	}

	/**
	 * A null card list shows nothing instead of failing.
	 */
	@Override
	public int getItemCount() {
		if(messages!=null){
			return messages.size();
		}
		return 0;
	}
	
	/**
	 * The card's type number doubles as the view type, so onCreateViewHolder and onBindViewHolder
	 * must use the same 0 to 5 numbering. onCreateViewHolder has no layout for any other number.
	 */
	@Override
	public int getItemViewType(int position) {
		MessageCard pivot = messages.get(position);
		return pivot.getType();
	}

	/**
	 * Builds a single table row (header or cell row) from a cell ArrayList.
	 * Header rows and cell rows use different background and text colors.
	 */
	public final TableRow buildTableRow(String messageId, ArrayList values, boolean isHeader) {
		// Each entry in values becomes one TextView cell. Entries are converted with an
		// empty-string default, so a null entry renders as a blank cell, and an empty list yields
		// a row with no cells.
		TableLayout.LayoutParams rowParams = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.MATCH_PARENT,
				TableLayout.LayoutParams.WRAP_CONTENT);
		// This one LayoutParams object is shared by every cell in the row. The half-dp margins
		// leave thin gaps between cells, where the background of the TableLayout shows through.
		TableRow.LayoutParams cellParams = new TableRow.LayoutParams(
				TableRow.LayoutParams.MATCH_PARENT,
				TableRow.LayoutParams.MATCH_PARENT);
		cellParams.setMargins(ChatUtils.dpToPx(0.5f), ChatUtils.dpToPx(0.5f), ChatUtils.dpToPx(0.5f), ChatUtils.dpToPx(0.5f));
		TableRow row = new TableRow(context);
		row.setLayoutParams(rowParams);
		for(Object val : values){
			TextView cell = new TextView(context);
			cell.setLayoutParams(cellParams);
			cell.setPadding(ChatUtils.dpToPx(8), ChatUtils.dpToPx(8), ChatUtils.dpToPx(8), ChatUtils.dpToPx(8));
			// Four backgrounds are possible: header or body cell, each in a light or dark variant.
			if(this.isLightTheme){
				if(isHeader){
					cell.setBackgroundColor(ChatUtils.getColor(context, AppResources.ColorResources.table_header_bg_light));
				} else{
					cell.setBackgroundColor(ChatUtils.getColor(context, AppResources.ColorResources.table_cell_bg_light));
				}
			}else{
				if(isHeader){
					cell.setBackgroundColor(ChatUtils.getColor(context, AppResources.ColorResources.table_header_bg_dark));
				}else {
					cell.setBackgroundColor(ChatUtils.getColor(context, AppResources.ColorResources.table_cell_bg_dark));
				}
			}
			String text = ChatHelper.toStringOrDefault(val, "");
			// Shared text rewrite in HTML mode: newlines become <br /> tags, an adjacent
			// blockquote boundary collapses into one line break, and each <hr> becomes a line
			// break followed by a fixed run of characters. In plain mode MessageFormatter handles
			// horizontal rules instead.
			String content=isHtml?text.replaceAll("\n", "<br />").replaceAll("</blockquote><blockquote>", "<br />").replaceAll("<hr>", "<br />\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500" ):MessageFormatter.replaceHorizontalRule(text);
			// Quick-button markup is turned on only from revision 1 up.
			String msg= QuickButtonSpans.toQuickButtonMarkup(revision >= 1, content);
			Spannable spanned= ChatMentionParser.buildMessageSpannable(chatContext,false,context, msg, cell, false, true, mentionColor, false, formatData, chatId,isHtml);
			// Meta buttons are sized to the cell's available width, which is why the cell gets its
			// layout params and padding before this call.
			spanned= QuickButtonSpans.buildMetaButtons(chatContext,revision,cell,ChatUtils.getAvailableWidth(cell,false),context,spanned,formatData,chatId,messageId, ChatHelper.toStringOrDefault(messageTime,""),isTemp,textColor,sentTime);
			// Emoji are processed first, then the spannable is finished, and links are styled last
			// with linkColor. The span steps run in this same order everywhere in this adapter.
			spanned= SpanUtils.finishSpannable(EmojiProcessor.getInstance().process(spanned));
			SpanUtils.applyLinks(chatContext,context,spanned,linkColor);
			cell.setText(spanned);
			// The theme block below replaces any text color set here. Only the link color set here
			// stays in effect.
			if(textColor!=0){
				cell.setTextColor(textColor);
				cell.setLinkTextColor(linkColor);
			}
			// setMovementMethod makes a TextView focusable, clickable and long-clickable. The
			// three calls after it must therefore come after it, or they would be undone.
			cell.setMovementMethod(DebouncedLinkMovement.getInstance());
			cell.setFocusable(false);
			cell.setClickable(false);
			cell.setLongClickable(false);

			// Header cells use the theme's table text color as it is. Body cells use that color
			// after it passes through d8.h_2.D with 179.
			if(this.isLightTheme){
				if(isHeader){
					cell.setTextColor(ChatUtils.getColor(context, AppResources.ColorResources.table_text_light));
				} else{
					cell.setTextColor(d8.h_2.D(ChatUtils.getColor(context, AppResources.ColorResources.table_text_light),179));
				}
			}else{
				if(isHeader){
					cell.setTextColor(ChatUtils.getColor(context, AppResources.ColorResources.text_primary));
				} else{
					cell.setTextColor(d8.h_2.D(ChatUtils.getColor(context, AppResources.ColorResources.text_primary),179));
				}
			}

			// Every cell gets 15 sp text and a minimum width of 100 dp. A three-column table
			// therefore needs at least 300 dp plus margins, whatever its content.
			cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			cell.setMinimumWidth(ChatUtils.dpToPx(100));
			row.addView(cell);
		}
		return row;
	}


	/**
	 * The listener is read at each long press and file click. The image-strip and table holders,
	 * though, keep the value they had when they were built.
	 */
	public void setClickListener(MessageClickListener listener) {
		this.clickListener = listener;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder rawHolder, int position) {

		// This local id shadows the messageId field. It comes from the MSGUID property, with null
		// as the fallback, and goes to meta buttons and every nested adapter for this bind.
		String messageId=ChatHelper.toStringOrDefault(messageProperties.get("MSGUID"),null);

		final MessageCard card = messages.get(position);
		int type = card.getType();
		// May be null or empty. Every branch checks both before showing a button list and hides
		// the list otherwise.
		final ArrayList buttons = card.getButtons();

		if( type == 0) {
			// File card: a thumbnail loaded from the card's thumb URL, a title, a subtitle built
			// from the card data, and optional buttons.
			final FileMessageHolder fileHolder = (FileMessageHolder) rawHolder;
			// touchListener is set in the constructor, so this check only matters if the public
			// field is later cleared.
			if(touchListener!=null) {
				fileHolder.itemView.setOnTouchListener(touchListener);
			}
			// Holders are recycled, so the container is first reset to visible with no click
			// listener. A new click listener is installed only after the thumbnail download
			// succeeds, so until then container clicks do nothing.
			fileHolder.container.setVisibility(View.VISIBLE);
			fileHolder.container.setOnClickListener(null);
			fileHolder.container.setClickable(false);
			fileHolder.itemView.setTag(card);
			String thumbUrl = card.getThumbUrl();
			if (thumbUrl != null) {
				// Preview cards show secondaryImage and other cards show primaryImage, with the
				// other one hidden. The download callback below loads into the image that matches
				// this same choice.
				if (card.isPreview()) {
					fileHolder.primaryImage.setVisibility(View.GONE);
					fileHolder.secondaryImage.setVisibility(View.VISIBLE);
				} else {
					fileHolder.primaryImage.setVisibility(View.VISIBLE);
					fileHolder.secondaryImage.setVisibility(View.GONE);
				}
				// The thumbnail downloads asynchronously. The holder is tagged with its card, and a
				// result for a card the holder is no longer bound to is dropped.
				AttachmentDownloader.getInstance().downloadAttachment(chatContext,thumbUrl, card.isStorable() , false, new AttachmentDownloader.DownloadCallback() {
					@Override
					public void onDownloadStart() {

					}

					@Override
					public void onDownloaded(final File file) {
						// The callback can arrive after the screen is gone. In that case nothing
						// is loaded or wired.
						if(!ChatUtils.isActivityAlive((Activity) context)){
							return;
						}
						if(fileHolder.itemView.getTag() != card){
							return;
						}
						// The options come from GlideRequestFactory with the memory cache left on.
						// Preview cards also get the default placeholder.
						BaseImageOptions options;
						options = GlideRequestFactory.create()
								.build()
								.diskCacheStrategy(kl.j_2.b)
								.skipMemoryCache(false);
						if (card.isPreview()) {
							options.apply(ImageRequestOptions.defaultPlaceholder());
						}
						com.bumptech.glide.c_2.F(context).b(file).d(options).Q1(0.1f)
								.w1(card.isPreview() ? fileHolder.secondaryImage : fileHolder.primaryImage);
						// A click reports the downloaded file, its name, the container's visible
						// rectangle and the DELIVERED send status.
						fileHolder.container.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								if(clickListener!=null) {
									Rect r = new Rect();
									fileHolder.container.getGlobalVisibleRect(r);
									clickListener.onFileClicked(file, file.getName(), r, ChatContract.SendStatus.DELIVERED.value());
								}
							}
						});
					}
				});
			} else {
				// Without a thumbnail URL the whole container is hidden and nothing is downloaded.
				fileHolder.container.setVisibility(View.GONE);
			}

			String title = card.getTitle();
			// A null or empty title hides the title view.
			if (title != null && !title.isEmpty()) {
				fileHolder.titleView.setVisibility(View.VISIBLE);
				String content=isHtml?title.replaceAll("\n", "<br />").replaceAll("</blockquote><blockquote>", "<br />").replaceAll("<hr>", "<br />\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500" ):MessageFormatter.replaceHorizontalRule(title);
				String msg = QuickButtonSpans.toQuickButtonMarkup(revision < 1 ? false : true, content);
				Spannable spanned = ChatMentionParser.buildMessageSpannable(chatContext,false, context, msg, fileHolder.titleView, false, true, mentionColor, false, formatData, chatId,isHtml);
				spanned = QuickButtonSpans.buildMetaButtons(chatContext,revision, fileHolder.titleView, ChatUtils.measureWidth(fileHolder.titleView), context, spanned, formatData, chatId, messageId,ChatHelper.toStringOrDefault(messageTime,""),isTemp,textColor,sentTime);
				spanned = SpanUtils.finishSpannable(EmojiProcessor.getInstance().process(spanned));
				SpanUtils.applyLinks(chatContext,context, spanned, linkColor);
				fileHolder.titleView.setText(spanned);
				ChatUtils.applyFont(chatContext,fileHolder.titleView,FontProvider.getTypeface("Roboto-Medium"));
				if(textColor!=0){
					fileHolder.titleView.setTextColor(textColor);
					fileHolder.titleView.setLinkTextColor(linkColor);
				}
				fileHolder.titleView.setMovementMethod(DebouncedLinkMovement.getInstance());
				fileHolder.titleView.setFocusable(false);
				fileHolder.titleView.setClickable(false);
				fileHolder.titleView.setLongClickable(false);
			} else {
				fileHolder.titleView.setVisibility(View.GONE);
			}

			// The subtitle is bound by AttachmentViews from the card data turned into a string by
			// concatenation. Its color is textColor after d8.h_2.D with 178.
			AttachmentViews.bindMessageTextSimple(chatContext,context, revision, fileHolder.subtitleView, card.getData()+"", d8.h_2.D(textColor,178), linkColor, mentionColor, 0, false, formatData, chatId, messageTime+"", isTemp, messageProperties);


			if (buttons != null && buttons.size() > 0) {
				fileHolder.attachmentList.setVisibility(View.VISIBLE);
				fileHolder.attachmentList.setAdapter(new ButtonAdapter(buttons,messageId));
			} else {
				fileHolder.attachmentList.setVisibility(View.GONE);
			}

		} else if (type == 1) {
			// Text card: an optional title, body text and optional buttons.
			TextMessageHolder textHolder = (TextMessageHolder) rawHolder;
			// Unlike the file card, only a null title hides the view, so an empty title stays
			// visible.
			if(card.getTitle()!=null){
				ChatUtils.applyFont(chatContext,textHolder.titleView,FontProvider.getTypeface("Roboto-Medium"));
				textHolder.titleView.setVisibility(View.VISIBLE);
				String content=isHtml?card.getTitle().replaceAll("\n", "<br />").replaceAll("</blockquote><blockquote>", "<br />").replaceAll("<hr>", "<br />\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500" ):MessageFormatter.replaceHorizontalRule(card.getTitle());
				String msg = QuickButtonSpans.toQuickButtonMarkup(revision >= 1, content);
				Spannable spanned = ChatMentionParser.buildMessageSpannable(chatContext,false, context, msg, textHolder.titleView, false, true, mentionColor, false, formatData, chatId,isHtml);
				spanned = QuickButtonSpans.buildMetaButtons(chatContext,revision, textHolder.titleView, ChatUtils.getAvailableWidth(textHolder.titleView,false), context, spanned, formatData, chatId, messageId, ChatHelper.toStringOrDefault(messageTime,""),isTemp,textColor,sentTime);
				spanned = SpanUtils.finishSpannable(EmojiProcessor.getInstance().process(spanned));
				SpanUtils.applyLinks(chatContext,context, spanned, linkColor);
				textHolder.titleView.setText(spanned);
				if(textColor!=0){
					textHolder.titleView.setTextColor(textColor);
					textHolder.titleView.setLinkTextColor(linkColor);
				}
				textHolder.titleView.setMovementMethod(DebouncedLinkMovement.getInstance());
				textHolder.titleView.setFocusable(false);
				textHolder.titleView.setClickable(false);
				textHolder.titleView.setLongClickable(false);
			} else {
				textHolder.titleView.setVisibility(View.GONE);
			}
			// Body text is bound only when data is a String. Otherwise bodyView is cleared.
			if (card.getData() != null && card.getData() instanceof String) {
				String msgStr = (String) card.getData();
				String content = isHtml?msgStr.replaceAll("\n", "<br />").replaceAll("</blockquote><blockquote>", "<br />").replaceAll("<hr>", "<br />\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500" ):MessageFormatter.replaceHorizontalRule(msgStr);
				String msg = QuickButtonSpans.toQuickButtonMarkup(revision >= 1 ? true : false, content);
				Spannable spanned = ChatMentionParser.buildMessageSpannable(chatContext,false, context, msg, textHolder.titleView, false, true, mentionColor, false, formatData, chatId,isHtml);
				spanned = QuickButtonSpans.buildMetaButtons(chatContext,revision, textHolder.titleView, ChatUtils.measureWidth(textHolder.titleView), context, spanned, formatData, chatId, messageId, ChatHelper.toStringOrDefault(messageTime,""),isTemp,textColor,sentTime);
				spanned = SpanUtils.finishSpannable(EmojiProcessor.getInstance().process(spanned));
				SpanUtils.applyLinks(chatContext,context, spanned, linkColor);
				textHolder.bodyView.setText(spanned);
			} else {
				textHolder.bodyView.setText("");
			}
			// The movement method and the three flags are applied even when the body was cleared.
			// The flags come after setMovementMethod, which would otherwise turn them back on.
			textHolder.bodyView.setMovementMethod(DebouncedLinkMovement.getInstance());
			textHolder.bodyView.setFocusable(false);
			textHolder.bodyView.setClickable(false);
			textHolder.bodyView.setLongClickable(false);

			if (buttons != null && buttons.size() > 0) {
				textHolder.itemList.setVisibility(View.VISIBLE);
				textHolder.itemList.setAdapter(new ButtonAdapter(buttons,messageId));
			} else {
				textHolder.itemList.setVisibility(View.GONE);
			}

		} else if(type == 2) {
			// Image-strip card: the card data is a list of image entries, shown in a horizontal
			// list under an optional label.
			CardsMessageHolder cardsHolder = (CardsMessageHolder) rawHolder;
			if (card.getTitle() != null) {
				cardsHolder.labelView.setVisibility(View.VISIBLE);
				String content = isHtml ? card.getTitle().replaceAll("\n", "<br />").replaceAll("</blockquote><blockquote>", "<br />").replaceAll("<hr>", "<br />\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500") : MessageFormatter.replaceHorizontalRule(card.getTitle());
				String msg = QuickButtonSpans.toQuickButtonMarkup(revision >= 1, content);
				Spannable spanned = ChatMentionParser.buildMessageSpannable(chatContext,false, context, msg, cardsHolder.labelView, false, true, mentionColor, false, formatData, chatId,isHtml);
				spanned = QuickButtonSpans.buildMetaButtons(chatContext,revision, cardsHolder.labelView, ChatUtils.measureWidth(cardsHolder.labelView), context, spanned, formatData, chatId, messageId, ChatHelper.toStringOrDefault(messageTime,""),isTemp,textColor,sentTime);
				spanned = SpanUtils.finishSpannable(EmojiProcessor.getInstance().process(spanned));
				SpanUtils.applyLinks(chatContext,context, spanned, linkColor);
				cardsHolder.labelView.setText(spanned);
				ChatUtils.applyFont(chatContext,cardsHolder.labelView,FontProvider.getTypeface("Roboto-Medium"));
				if (textColor != 0) {
					cardsHolder.labelView.setTextColor(textColor);
					cardsHolder.labelView.setLinkTextColor(linkColor);
				}
				cardsHolder.labelView.setMovementMethod(DebouncedLinkMovement.getInstance());
				cardsHolder.labelView.setFocusable(false);
				cardsHolder.labelView.setClickable(false);
				cardsHolder.labelView.setLongClickable(false);
			} else {
				cardsHolder.labelView.setVisibility(View.GONE);
			}
			// The card data must be an ArrayList of Hashtables, each read for its "url" key. A
			// fresh adapter is set on every bind.
			ImageAdapter adapter = new ImageAdapter((ArrayList) card.getData());
			cardsHolder.horizontalList.setAdapter(adapter);
			if (this.isLightTheme) {
				cardsHolder.horizontalList.setBackgroundColor(ChatUtils.getColor(context, AppResources.ColorResources.card_bg_light));
			} else {
				cardsHolder.horizontalList.setBackgroundColor(ChatUtils.getColor(context, AppResources.ColorResources.card_bg_dark));
			}
			if (buttons != null && buttons.size() > 0) {
				cardsHolder.verticalList.setVisibility(View.VISIBLE);
				cardsHolder.verticalList.setAdapter(new ButtonAdapter(buttons,messageId));
			} else {
				cardsHolder.verticalList.setVisibility(View.GONE);
			}
		}
		else if(type == 3) {
			// List card: the card data is a list of text items, shown in a vertical list under an
			// optional label.
			ListMessageHolder listHolder = (ListMessageHolder) rawHolder;
			if (card.getTitle() != null) {
				listHolder.labelView.setVisibility(View.VISIBLE);
				String content = isHtml ? card.getTitle().replaceAll("\n", "<br />").replaceAll("</blockquote><blockquote>", "<br />").replaceAll("<hr>", "<br />\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500") : MessageFormatter.replaceHorizontalRule(card.getTitle());
				String msg = QuickButtonSpans.toQuickButtonMarkup(revision >= 1, content);
				Spannable spanned = ChatMentionParser.buildMessageSpannable(chatContext,false, context, msg, listHolder.labelView, false, true, mentionColor, false, formatData, chatId,isHtml);
				spanned = QuickButtonSpans.buildMetaButtons(chatContext,revision, listHolder.labelView, ChatUtils.measureWidth(listHolder.labelView), context, spanned, formatData, chatId, messageId, ChatHelper.toStringOrDefault(messageTime,""),isTemp,textColor,sentTime);
				spanned = SpanUtils.finishSpannable(EmojiProcessor.getInstance().process(spanned));
				SpanUtils.applyLinks(chatContext,context, spanned, linkColor);
				listHolder.labelView.setText(spanned);
				ChatUtils.applyFont(chatContext,listHolder.labelView,FontProvider.getTypeface("Roboto-Medium"));
				if (textColor != 0) {
					listHolder.labelView.setTextColor(textColor);
					listHolder.labelView.setLinkTextColor(linkColor);
				}
			} else {
				listHolder.labelView.setVisibility(View.GONE);
			}
			// Each item is converted to a string in TextListAdapter, so a null item renders as
			// blank.
			TextListAdapter adapter = new TextListAdapter((ArrayList) card.getData(), messageId);
			listHolder.horizontalList.setAdapter(adapter);
			if (this.isLightTheme) {
				listHolder.horizontalList.setBackgroundColor(ChatUtils.getColor(context, AppResources.ColorResources.card_bg_light));
			}else {
				listHolder.horizontalList.setBackgroundColor(ChatUtils.getColor(context, AppResources.ColorResources.card_bg_dark));
			}
			if (buttons != null && buttons.size() > 0) {
				listHolder.verticalList.setVisibility(View.VISIBLE);
				listHolder.verticalList.setAdapter(new ButtonAdapter(buttons,messageId));
			} else {
				listHolder.verticalList.setVisibility(View.GONE);
			}
		}
		else if(type == 4) {
			// Table card: the card data is a Hashtable whose "headers" entry is a cell list and
			// whose "rows" entry is a list of cell lists.
			TableMessageHolder tableHolder = (TableMessageHolder) rawHolder;
			if (card.getTitle() != null) {
				tableHolder.labelView.setVisibility(View.VISIBLE);
				String content = isHtml ? card.getTitle().replaceAll("\n", "<br />").replaceAll("</blockquote><blockquote>", "<br />").replaceAll("<hr>", "<br />\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500") : MessageFormatter.replaceHorizontalRule(card.getTitle());
				String msg = QuickButtonSpans.toQuickButtonMarkup(revision >= 1, content);
				Spannable spanned = ChatMentionParser.buildMessageSpannable(chatContext,false, context, msg, tableHolder.labelView, false, true, textColor, false, formatData, chatId,isHtml);
				spanned = QuickButtonSpans.buildMetaButtons(chatContext,revision, tableHolder.labelView, ChatUtils.measureWidth(tableHolder.labelView), context, spanned, formatData, chatId, messageId, ChatHelper.toStringOrDefault(messageTime,""),isTemp,textColor,sentTime);
				spanned = SpanUtils.finishSpannable(EmojiProcessor.getInstance().process(spanned));
				SpanUtils.applyLinks(chatContext,context, spanned, linkColor);
				tableHolder.labelView.setText(spanned);
				ChatUtils.applyFont(chatContext,tableHolder.labelView,FontProvider.getTypeface("Roboto-Medium"));
				if (textColor != 0) {
					tableHolder.labelView.setTextColor(textColor);
					tableHolder.labelView.setLinkTextColor(linkColor);
				}
				tableHolder.labelView.setMovementMethod(DebouncedLinkMovement.getInstance());
				tableHolder.labelView.setFocusable(false);
				tableHolder.labelView.setClickable(false);
				tableHolder.labelView.setLongClickable(false);
			} else {
				tableHolder.labelView.setVisibility(View.GONE);
			}
			Hashtable apiTable = ((Hashtable) card.getData());
			// A recycled holder still carries the rows from its last table, so they are removed
			// before the header row is added first.
			tableHolder.tableLayout.removeAllViews();
			tableHolder.tableLayout.addView(buildTableRow(messageId,(ArrayList) apiTable.get("headers"), true));
			if (this.isLightTheme) {
				// The border color is applied as a tint on the TableLayout background. The card
				// and the horizontal scroller get the card background color.
				tableHolder.tableLayout.setBackgroundTintList(ColorStateList.valueOf(ChatUtils.getColor(context, AppResources.ColorResources.table_border_light)));
				tableHolder.tableCard.setCardBackgroundColor(ChatUtils.getColor(context, AppResources.ColorResources.card_bg_light));
				tableHolder.tableScroll.setBackgroundColor(ChatUtils.getColor(context, AppResources.ColorResources.card_bg_light));
			}else {
				tableHolder.tableLayout.setBackgroundTintList(ColorStateList.valueOf(ChatUtils.getColor(context, AppResources.ColorResources.table_border_dark)));
				tableHolder.tableCard.setCardBackgroundColor(ChatUtils.getColor(context, AppResources.ColorResources.card_bg_dark));
				tableHolder.tableScroll.setBackgroundColor(ChatUtils.getColor(context, AppResources.ColorResources.card_bg_dark));
			}
			// Rows are appended in list order after the header. For example, headers [Name, Qty]
			// with rows [[a, 1], [b, 2]] produce three TableRows.
			ArrayList rows = (ArrayList) apiTable.get("rows");
			for(int i=0; i < rows.size(); i++){
				tableHolder.tableLayout.addView(buildTableRow(messageId,(ArrayList) rows.get(i), false));
			}
			if (buttons != null && buttons.size() > 0) {
				tableHolder.rowList.setVisibility(View.VISIBLE);
				tableHolder.rowList.setAdapter(new ButtonAdapter(buttons,messageId));
			} else {
				tableHolder.rowList.setVisibility(View.GONE);
			}
		}
		else if(type == 5) {
			// Section card: the card data is a list of Hashtables, which is flattened into single
			// key/value pairs for KeyValueAdapter.
			SectionMessageHolder sectionHolder = (SectionMessageHolder) rawHolder;
			if (card.getTitle() != null) {
				sectionHolder.labelView.setVisibility(View.VISIBLE);
				String content = isHtml ? card.getTitle().replaceAll("\n", "<br />").replaceAll("</blockquote><blockquote>", "<br />").replaceAll("<hr>", "<br />\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500") : MessageFormatter.replaceHorizontalRule(card.getTitle());
				String msg = QuickButtonSpans.toQuickButtonMarkup(revision >= 1, content);
				Spannable spanned = ChatMentionParser.buildMessageSpannable(chatContext,false, context, msg, sectionHolder.labelView, false, true, mentionColor, false, formatData, chatId,isHtml);
				spanned = QuickButtonSpans.buildMetaButtons(chatContext,revision, sectionHolder.labelView, ChatUtils.measureWidth(sectionHolder.labelView), context, spanned, formatData, chatId, messageId,ChatHelper.toStringOrDefault(messageTime,""),isTemp,textColor,sentTime);
				spanned = SpanUtils.finishSpannable(EmojiProcessor.getInstance().process(spanned));
				SpanUtils.applyLinks(chatContext,context, spanned, linkColor);
				sectionHolder.labelView.setText(spanned);
				ChatUtils.applyFont(chatContext,sectionHolder.labelView,FontProvider.getTypeface("Roboto-Medium"));
				if (textColor != 0) {
					sectionHolder.labelView.setTextColor(textColor);
					sectionHolder.labelView.setLinkTextColor(linkColor);
				}
			} else {
				sectionHolder.labelView.setVisibility(View.GONE);
			}

			// Split every section entry into one single key/value table per key
			Hashtable currentHashtable;
			String tempKey;
			ArrayList tempArray = new ArrayList();
			// Example: [{a=1, b=2}, {c=3}] becomes [{a=1}, {b=2}, {c=3}]. Within one entry the
			// order follows the Hashtable's key enumeration, not insertion order.
			Iterator iter= ((ArrayList)card.getData()).iterator();
			while(iter.hasNext()){
				currentHashtable=(Hashtable)iter.next();
				Enumeration tempKeys=currentHashtable.keys();
				while(tempKeys.hasMoreElements()){
					tempKey=(String)tempKeys.nextElement();
					// Each value is cast to String, so every entry in the section data must map
					// String keys to String values.
					String obj=(String) currentHashtable.get(tempKey);
					Hashtable hash= new Hashtable();
					hash.put(tempKey, obj);
					tempArray.add(hash);
				}
			}
			// A fresh adapter is built on every bind from the flattened list and this bind's
			// message id.
			KeyValueAdapter adapter = new KeyValueAdapter(tempArray, messageId);
			sectionHolder.horizontalList.setAdapter(adapter);
			if (buttons != null && buttons.size() > 0) {
				sectionHolder.verticalList.setVisibility(View.VISIBLE);
				sectionHolder.verticalList.setAdapter(new ButtonAdapter(buttons,messageId));
			} else {
				sectionHolder.verticalList.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Inflates one layout for each card type, 0 to 5, into the parent without attaching it. The
	 * numbers must stay in step with the casts in onBindViewHolder.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view
		if (viewType == 0) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.formatted_file_card, parent, false);
			return new FileMessageHolder(itemView);
		} else if (viewType == 1) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.formatted_text_card, parent, false);
			return new TextMessageHolder(itemView);
		} else if (viewType == 2) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.formatted_images_card, parent, false);
			return new CardsMessageHolder(itemView);
		} else if (viewType == 3) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.formatted_list_card, parent, false);
			return new ListMessageHolder(itemView);
		}else if (viewType == 4) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.formatted_table_card, parent, false);
			return new TableMessageHolder(itemView);
		}else if (viewType == 5) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.formatted_section_card, parent, false);
			return new SectionMessageHolder(itemView);
		}
		return null;
	}

	/**
	 * Looks up the file card's views once per holder, so binds only set content and visibility.
	 */
	public class FileMessageHolder extends RecyclerView.ViewHolder{
		public ImageView primaryImage, secondaryImage;
		public FontTextView titleView, subtitleView;
		public RelativeLayout container;
		public RecyclerView attachmentList;
		public LinearLayoutManager attachmentLayoutManager;

		public FileMessageHolder(View itemview){
			super(itemview);
			primaryImage = (ImageView)itemview.findViewById(AppResources.AppIds.file_image);
			secondaryImage = (ImageView)itemview.findViewById(AppResources.AppIds.file_preview_image);
			titleView = (FontTextView)itemview.findViewById(AppResources.AppIds.file_title);
			subtitleView = (FontTextView)itemview.findViewById(AppResources.AppIds.file_description);
			container = (RelativeLayout)itemview.findViewById(AppResources.AppIds.file_container);
			attachmentList = (RecyclerView)itemview.findViewById(AppResources.AppIds.buttons_list);
			// A GridLayoutManager with one span lays out the buttons as a single column.
			attachmentLayoutManager = new GridLayoutManager(context, 1);
			attachmentList.setLayoutManager(attachmentLayoutManager);
			attachmentList.setHasFixedSize(true);
		}
	}

	public class TextMessageHolder extends RecyclerView.ViewHolder {
		public FontTextView titleView, bodyView;
		public RecyclerView itemList;
		public LinearLayoutManager itemLayoutManager;
		public TextMessageHolder(View itemview){
			super(itemview);
			titleView = (FontTextView)itemview.findViewById(AppResources.AppIds.text_title);
			bodyView = (FontTextView)itemview.findViewById(AppResources.AppIds.text_body);
			itemList = (RecyclerView)itemview.findViewById(AppResources.AppIds.buttons_list);
			itemLayoutManager = new GridLayoutManager(context, 1);
			itemList.setLayoutManager(itemLayoutManager);
			itemList.setHasFixedSize(true);
		}
	}

	/**
	 * The image strip scrolls horizontally, and the button list below it is a single column.
	 */
	public class CardsMessageHolder extends RecyclerView.ViewHolder {
		public FontTextView labelView;
		public RecyclerView horizontalList, verticalList;
		public RecyclerView.LayoutManager horizontalLayoutManager, verticalLayoutManager;

		public CardsMessageHolder(View itemview) {
			super(itemview);
			labelView = (FontTextView)itemview.findViewById(AppResources.AppIds.images_title);
			horizontalList = (RecyclerView)itemview.findViewById(AppResources.AppIds.images_list);
			horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
			horizontalList.setLayoutManager(horizontalLayoutManager);
			horizontalList.setHasFixedSize(true);
			verticalList = (RecyclerView)itemview.findViewById(AppResources.AppIds.buttons_list);
			verticalLayoutManager = new GridLayoutManager(context, 1);
			verticalList.setLayoutManager(verticalLayoutManager);
			verticalList.setHasFixedSize(true);
			// MessageTouchHandler receives clickListener, isTemp, the theme and the message data
			// as they are when this holder is created, not when it is bound.
			horizontalList.setOnTouchListener(new MessageTouchHandler(chatContext,(Activity) context,clickListener,isTemp,isLightTheme,messageProperties,formatData,fragment));
		}
	}

	/**
	 * The list items use a vertical LinearLayoutManager and, unlike the button list, are not
	 * marked fixed size.
	 */
	public class ListMessageHolder extends RecyclerView.ViewHolder {
		public FontTextView labelView;
		public RecyclerView horizontalList, verticalList;
		public RecyclerView.LayoutManager horizontalLayoutManager, verticalLayoutManager;

		public ListMessageHolder(View itemview) {
			super(itemview);
			labelView = (FontTextView)itemview.findViewById(AppResources.AppIds.list_title);
			horizontalList = (RecyclerView)itemview.findViewById(AppResources.AppIds.list_items);
			horizontalLayoutManager = new LinearLayoutManager(context);
			horizontalList.setLayoutManager(horizontalLayoutManager);
			verticalList = (RecyclerView)itemview.findViewById(AppResources.AppIds.buttons_list);
			verticalLayoutManager = new GridLayoutManager(context, 1);
			verticalList.setLayoutManager(verticalLayoutManager);
			verticalList.setHasFixedSize(true);
			// Taps and long presses on the item list go through the adapter's shared touch
			// listener.
			if(touchListener!=null) {
				horizontalList.setOnTouchListener(touchListener);
			}
		}
	}

	/**
	 * Holds a TableLayout inside a CardView and a HorizontalScrollView. The rows themselves are
	 * rebuilt on every bind.
	 */
	public class TableMessageHolder extends RecyclerView.ViewHolder {
		public FontTextView labelView;
		public TableLayout tableLayout;
		public CardView tableCard;
		public HorizontalScrollView tableScroll;
		public RecyclerView rowList;
		public LinearLayoutManager rowLayoutManager;

		public TableMessageHolder(View itemview) {
			super(itemview);
			labelView = (FontTextView)itemview.findViewById(AppResources.AppIds.table_title);
			tableLayout = (TableLayout)itemview.findViewById(AppResources.AppIds.table_layout);
			tableCard = itemview.findViewById(AppResources.AppIds.table_card);
			tableScroll = itemview.findViewById(AppResources.AppIds.table_scroll);
			rowList = (RecyclerView)itemview.findViewById(AppResources.AppIds.buttons_list);
			rowLayoutManager = new GridLayoutManager(context, 1);
			rowList.setLayoutManager(rowLayoutManager);
			rowList.setHasFixedSize(true);
			// The touch handler sits on the horizontal scroller and takes the values current at
			// creation, as in the image-strip holder.
			tableScroll.setOnTouchListener(new MessageTouchHandler(chatContext,(Activity) context,clickListener,isTemp,isLightTheme,messageProperties,formatData,fragment));
		}
	}

	/**
	 * Same structure as the list holder, but its item list is filled by KeyValueAdapter.
	 */
	public class SectionMessageHolder extends RecyclerView.ViewHolder {
		public FontTextView labelView;
		public RecyclerView horizontalList, verticalList;
		public RecyclerView.LayoutManager horizontalLayoutManager, verticalLayoutManager;

		public SectionMessageHolder(View itemview) {
			super(itemview);
			labelView = (FontTextView)itemview.findViewById(AppResources.AppIds.section_title);
			horizontalList = (RecyclerView)itemview.findViewById(AppResources.AppIds.section_items);
			horizontalLayoutManager = new LinearLayoutManager(context);
			horizontalList.setLayoutManager(horizontalLayoutManager);
			verticalList = (RecyclerView)itemview.findViewById(AppResources.AppIds.buttons_list);
			verticalLayoutManager = new GridLayoutManager(context, 1);
			verticalList.setLayoutManager(verticalLayoutManager);
			verticalList.setHasFixedSize(true);
			if(touchListener!=null) {
				horizontalList.setOnTouchListener(touchListener);
			}
		}
	}

	/**
	 * onFileClicked is called from the file card once its thumbnail has downloaded.
	 * onMessageTouched is called on a long press, with coordinates offset by the view's bounds.
	 */
	public interface MessageClickListener {
		void onFileClicked(File file,String filename, Rect rect, int type);
		void onMessageTouched(View anchorView, boolean isLightTheme, int touchX, int touchY);
	}

	/**
	 * Each button is a Hashtable read for "label", an optional "type", an "action" Hashtable and
	 * an "index".
	 */
	public class ButtonAdapter extends RecyclerView.Adapter<ButtonAdapter.ButtonHolder> {
		public ArrayList buttons;
		public String messageId;

		public ButtonAdapter(ArrayList buttons,String messageId) {
			this.buttons = buttons;
			this.messageId=messageId;
		}

		@Override
		public void onBindViewHolder(final ButtonHolder holder, int position) {
			final Hashtable button = (Hashtable) buttons.get(position);
			// A missing label becomes an empty string before the shared rewrite.
			String content=isHtml?ChatHelper.toStringOrDefault(button.get("label"), "").replaceAll("\n", "<br />").replaceAll("</blockquote><blockquote>", "<br />").replaceAll("<hr>", "<br />\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500" ):MessageFormatter.replaceHorizontalRule(ChatHelper.toStringOrDefault(button.get("label"), ""));
			String msg = QuickButtonSpans.toQuickButtonMarkup(revision >= 1, content);
			Spannable spanned = ChatMentionParser.buildMessageSpannable(chatContext,false, context, msg, holder.labelView, false, true, mentionColor, false, formatData, chatId,isHtml);
			spanned = QuickButtonSpans.buildMetaButtons(chatContext,revision, holder.labelView, ChatUtils.measureWidth(holder.labelView), context, spanned, formatData, chatId, messageId, ChatHelper.toStringOrDefault(messageTime,""),isTemp,textColor,sentTime);
			spanned = SpanUtils.finishSpannable(EmojiProcessor.getInstance().process(spanned));
			SpanUtils.applyLinks(chatContext,context, spanned, linkColor);
			holder.labelView.setText(spanned);
			int buttonTextColor;
			// The label color is chosen from the type. "+" gives the positive color, any other
			// type value gives the negative color, and a button with no "type" key gets the
			// default color.
			if (button.containsKey("type")) {
				if ("+".equals(button.get("type"))) {
					buttonTextColor = ChatUtils.getColor(context, AppResources.ColorResources.button_positive);
				} else {
					buttonTextColor = ChatUtils.getColor(context, AppResources.ColorResources.button_negative);
				}
			} else {
				buttonTextColor = ChatUtils.getColor(context, AppResources.ColorResources.button_default);
			}
			holder.labelView.setTextColor(buttonTextColor);
			holder.labelView.setLinkTextColor(linkColor);
			// The same color tints the progress indicator and the icon, so all three parts of a
			// button match.
			holder.progressView.getIndeterminateDrawable()
					.setColorFilter(buttonTextColor, PorterDuff.Mode.SRC_IN);
			holder.iconView.setColorFilter(buttonTextColor, PorterDuff.Mode.SRC_IN);
			// These flags come after setMovementMethod, which would otherwise make the label
			// focusable and clickable again.
			holder.labelView.setMovementMethod(DebouncedLinkMovement.getInstance());
			holder.labelView.setFocusable(false);
			holder.labelView.setClickable(false);
			holder.labelView.setLongClickable(false);

			// A new click listener replaces the old one on every bind. It passes the button's
			// action table, the chat and message ids, the time string, the index and the source
			// "click" to ButtonActionHandler.
			holder.itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					ButtonActionHandler.handleAction(chatContext,context, (Hashtable) button.get("action"), chatId, messageId,""+messageTime, ChatHelper.toStringOrDefault(button.get("index"),""), isTemp, "click", view, sentTime, null);
				}
			});
		}



		/**
		 * The holder comes from formatted_button_item. BaseChatHolder supplies the labelView,
		 * progressView and iconView used in onBindViewHolder.
		 */
		@Override
		public ButtonHolder onCreateViewHolder(ViewGroup parent, int viewType) {

			// create a new view
			View v = (View) LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.formatted_button_item, parent, false);
			ButtonHolder vh = new ButtonHolder(v);
			return vh;
		}

		@Override
		public int getItemCount() {
			// A null button list shows no rows.
			if (buttons != null) {
				return buttons.size();
			}
			return 0;
		}

		public class ButtonHolder extends BaseChatHolder {

			public ButtonHolder(View itemView) {
				// Passes the account and true to BaseChatHolder along with the item view.
				super(chatContext,itemView, true);
			}
		}

	}

	/**
	 * Shows one thumbnail per entry in a horizontal strip. Each entry is a Hashtable read for its
	 * "url" key.
	 */
	public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
		public ArrayList images;

		public ImageAdapter(ArrayList images) {
			this.images = images;
		}

		@Override
		public void onBindViewHolder(final ImageHolder holder, int position) {
			final Hashtable image = (Hashtable) images.get(position);
			// A missing URL becomes an empty string.
			final String imageUrl = ChatHelper.toStringOrDefault(image.get("url"), "");
			ImageRequestOptions options= GlideRequestFactory.create().diskCacheStrategy(kl.j_2.a).skipMemoryCache(false).build();
			// The URL is wrapped in AuthenticatedImageUrl before it is handed to the image
			// request.
			AuthenticatedImageUrl tempObj = new AuthenticatedImageUrl(imageUrl,new pl.k_2.a_2().c());
			com.bumptech.glide.c_2.F(context).f(tempObj).d(options).w1(holder.imageView);
			// Example with three images: position 0 gets a 16 dp left margin, position 1 gets 2 dp
			// on all sides, and position 2 gets a 16 dp right margin. A single image is both first
			// and last; the first branch wins, so it gets 16 dp on the left and 2 dp on the right.
			if (position == 0) {
				try{
					// The layout params are created new for each position, and middle positions
					// get 2 dp margins so a recycled edge view loses its wider margin.
					ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
					params.setMargins(ChatUtils.dpToPx(16), ChatUtils.dpToPx(2), ChatUtils.dpToPx(2), 0);
					holder.itemView.setLayoutParams(params);
				}catch(Exception e){
				}
			} else if (position == images.size() - 1) {
				try{
					ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
					params.setMargins(ChatUtils.dpToPx(2), ChatUtils.dpToPx(2), ChatUtils.dpToPx(16), 0);
					holder.itemView.setLayoutParams(params);
				}catch(Exception e){
				}
			} else {
				try{
					ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
					params.setMargins(ChatUtils.dpToPx(2), ChatUtils.dpToPx(2), ChatUtils.dpToPx(2), 0);
					holder.itemView.setLayoutParams(params);
				}catch(Exception e){
				}
			}
			// The image view itself never takes clicks, focus or long clicks.
			holder.imageView.setClickable(false);
			holder.imageView.setFocusable(false);
			holder.imageView.setLongClickable(false);
		}

		@Override
		public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// create a new view
			View v = LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.formatted_image_item, parent, false);
			ImageHolder vh = new ImageHolder(v);
			return vh;
		}

		@Override
		public int getItemCount() {
			// A null image list gives zero items.
			if (images != null) {
				return images.size();
			}
			return 0;
		}

		/**
		 * Hides both placeholders once at creation and fixes the thumbnail container at 84 by 84
		 * dp.
		 */
		public class ImageHolder extends RecyclerView.ViewHolder {

			public ImageView imageView;
			public RelativeLayout placeholderLeft,placeholderRight,thumbContainer;

			public ImageHolder(View itemView) {
				super(itemView);
				imageView = (ImageView) itemView.findViewById(AppResources.AppIds.image_view);
				placeholderLeft=(RelativeLayout) itemView.findViewById(AppResources.AppIds.image_placeholder_left);
				placeholderLeft.setVisibility(View.GONE);
				placeholderRight=(RelativeLayout) itemView.findViewById(AppResources.AppIds.image_placeholder_right);
				placeholderRight.setVisibility(View.GONE);
				thumbContainer=(RelativeLayout) itemView.findViewById(AppResources.AppIds.image_container);
				FrameLayout.LayoutParams lparams=new FrameLayout.LayoutParams(ChatUtils.dpToPx(84),ChatUtils.dpToPx(84));
				thumbContainer.setLayoutParams(lparams);
			}
		}
	}

	/**
	 * Renders each list item as one styled text line, through the same span chain as the card
	 * titles.
	 */
	public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextListHolder> {
		public ArrayList items;
		public String messageId;

		public TextListAdapter(ArrayList items, String messageId) {
			this.items = items;
			this.messageId=messageId;
		}

		@Override
		public void onBindViewHolder(final TextListHolder holder, int position) {
			// HTML entities are unescaped before the shared rewrite. A null item becomes an empty
			// string.
			String item = ChatHelper.unescapeHtml(ChatHelper.toStringOrDefault(items.get(position), ""));
			String content=isHtml?item.replaceAll("\n", "<br />").replaceAll("</blockquote><blockquote>", "<br />").replaceAll("<hr>", "<br />\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500" ):MessageFormatter.replaceHorizontalRule(item);
			String msg = QuickButtonSpans.toQuickButtonMarkup(revision >= 1, content);
 			Spannable spanned = ChatMentionParser.buildMessageSpannable(chatContext,false, context, msg, holder.textView, false, true, mentionColor, false, formatData, chatId,isHtml);
			spanned = QuickButtonSpans.buildMetaButtons(chatContext,revision, holder.textView, ChatUtils.measureWidth(holder.textView), context, spanned, formatData, chatId, messageId, ChatHelper.toStringOrDefault(messageTime,""),isTemp,textColor,sentTime);
			spanned = SpanUtils.finishSpannable(EmojiProcessor.getInstance().process(spanned));
			SpanUtils.applyLinks(chatContext,context, spanned, linkColor);
			holder.textView.setText(spanned);
			// As elsewhere, the three flags must follow setMovementMethod or it would turn them
			// back on.
			holder.textView.setMovementMethod(DebouncedLinkMovement.getInstance());
			holder.textView.setFocusable(false);
			holder.textView.setClickable(false);
			holder.textView.setLongClickable(false);
		}

		@Override
		public TextListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// create a new view
			View v = (View) LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.formatted_list_item, parent, false);
			TextListHolder vh = new TextListHolder(v);
			return vh;
		}

		@Override
		public int getItemCount() {
			if (items != null) {
				return items.size();
			}
			return 0;
		}

		public class TextListHolder extends RecyclerView.ViewHolder {
			public TextView textView;

			/**
			 * Font and text color are fixed once per holder, from text_primary after d8.h_2.D with
			 * 179, and do not follow textColor.
			 */
			public TextListHolder(View itemView) {
				super(itemView);
				textView = (TextView) itemView.findViewById(AppResources.AppIds.list_item_text);
				ChatUtils.applyFont(chatContext,textView,FontProvider.getTypeface("Roboto-Regular"));
				textView.setTextColor(d8.h_2.D(ChatUtils.getColor(context, AppResources.ColorResources.text_primary),179));
			}
		}
	}

	/**
	 * Shows one key/value pair per row, with the key and value each run through the full span
	 * chain.
	 */
	public class KeyValueAdapter extends RecyclerView.Adapter<KeyValueAdapter.KeyValueHolder> {
		public ArrayList rows;
		public String messageId;

		public KeyValueAdapter(ArrayList rows, String messageId) {
			this.rows = rows;
			this.messageId=messageId;
		}

		@Override
		public void onBindViewHolder(KeyValueHolder holder, int position) {
			// After the section split each row holds one key, so the loop runs once. A row with
			// several keys would write to the same two views for each key, and the last key
			// enumerated would stay.
			Hashtable row = (Hashtable) rows.get(position);
			Iterator<String> keys = row.keySet().iterator();
			while (keys.hasNext()) {
				String item = keys.next();
				String content=isHtml?item.replaceAll("\n", "<br />").replaceAll("</blockquote><blockquote>", "<br />").replaceAll("<hr>", "<br />\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500" ):MessageFormatter.replaceHorizontalRule(item);
				String msg = QuickButtonSpans.toQuickButtonMarkup(revision >= 1, content);
				Spannable spanned = ChatMentionParser.buildMessageSpannable(chatContext,false, context, msg, holder.keyView, false, true, mentionColor, false, formatData, chatId,isHtml);
				spanned = QuickButtonSpans.buildMetaButtons(chatContext,revision, holder.keyView, ChatUtils.measureWidth(holder.keyView), context, spanned, formatData, chatId, messageId,ChatHelper.toStringOrDefault(messageTime,""),isTemp,textColor,sentTime);
				spanned = SpanUtils.finishSpannable(EmojiProcessor.getInstance().process(spanned));
				SpanUtils.applyLinks(chatContext,context, spanned, linkColor);
				holder.keyView.setText(spanned);
				// Link color is set only when nonzero. The text colors come from the holder.
				if(linkColor!=0){
					holder.keyView.setLinkTextColor(linkColor);
				}
				holder.keyView.setMovementMethod(DebouncedLinkMovement.getInstance());
				holder.keyView.setFocusable(false);
				holder.keyView.setClickable(false);
				holder.keyView.setLongClickable(false);
				// A missing value becomes an empty string.
				String value= ChatHelper.toStringOrDefault(row.get(item), "");
				content=isHtml?value.replaceAll("\n", "<br />").replaceAll("</blockquote><blockquote>", "<br />").replaceAll("<hr>", "<br />\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500" ):MessageFormatter.replaceHorizontalRule(value);
				msg = QuickButtonSpans.toQuickButtonMarkup(revision >= 1, content);
				spanned = ChatMentionParser.buildMessageSpannable(chatContext,false, context, msg, holder.valueView, false, true, mentionColor, false, formatData, chatId,isHtml);
				spanned = QuickButtonSpans.buildMetaButtons(chatContext,revision, holder.valueView, ChatUtils.getAvailableWidth(holder.valueView,false), context, spanned, formatData, chatId, messageId, ChatHelper.toStringOrDefault(messageTime,""),isTemp,textColor,sentTime);
				spanned = SpanUtils.finishSpannable(EmojiProcessor.getInstance().process(spanned));
				SpanUtils.applyLinks(chatContext,context, spanned, linkColor);
				holder.valueView.setText(spanned);
				if(linkColor!=0){
					holder.valueView.setLinkTextColor(linkColor);
				}
				ChatUtils.applyFont(chatContext,holder.valueView,FontProvider.getTypeface("Roboto-Medium"));
				holder.valueView.setMovementMethod(DebouncedLinkMovement.getInstance());
				holder.valueView.setFocusable(false);
				holder.valueView.setClickable(false);
				holder.valueView.setLongClickable(false);
				// Linkify runs over the value view only when the rewritten value is not empty
				// according to SpanUtils.isEmptyText. Any exception it throws is dropped, and the
				// text already set is kept.
				if (!SpanUtils.isEmptyText(msg)) {
					try {
						Linkify.addLinks(holder.valueView, Linkify.ALL);
					}catch (Exception e){
					}
				}
			}
		}

		@Override
		public KeyValueHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// create a new view
			View v = (View) LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.formatted_section_item, parent, false);
			KeyValueHolder vh = new KeyValueHolder(v);
			return vh;
		}

		@Override
		public int getItemCount() {
			// A null row list shows nothing.
			if (rows != null) {
				return rows.size();
			}
			return 0;
		}

		public class KeyValueHolder extends RecyclerView.ViewHolder {
			public TextView keyView, valueView;

			public KeyValueHolder(View itemView) {
				super(itemView);
				// Keys take text_primary after d8.h_2.D with 179, and values take plain
				// text_primary, so keys are styled differently from values.
				keyView = (TextView) itemView.findViewById(AppResources.AppIds.section_key);
				valueView = (TextView) itemView.findViewById(AppResources.AppIds.section_value);
				keyView.setTextColor(d8.h_2.D(ChatUtils.getColor(context, AppResources.ColorResources.text_primary),179));
				valueView.setTextColor(ChatUtils.getColor(context, AppResources.ColorResources.text_primary));
			}
		}
	}
}
