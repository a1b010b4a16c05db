/*
 * Shows a preview screen for one or more files about to be sent to a chat, with a swipeable pager,
 * a thumbnail strip when there are several files, and a caption field. onCreate reads the file
 * list, chat id and user from the launching intent, copies externally shared content into local
 * storage, and wires listeners that keep the pager, thumbnails and subtitle in step through
 * currentPosition. Captions are stored per preview path and passed with the list to
 * ChatUtils.sendAttachments when the send area is tapped. The gallery can replace the list through
 * request code 105, and the menu's delete item removes the current entry; both paths refresh the
 * pager, the subtitle and the menu.
 */
package com.zoho.chat.chatview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zoho.chat.AppResources;
import com.zoho.chat.provider.ChatContract.MessageKind;
import com.zoho.chat.ui.ImagePager;
import com.zoho.chat.ui.RoundedRelativeLayout;

import app.chat.adapter.MediaAdapter;
import app.chat.adapter.PreviewPagerAdapter;

import app.chat.attach.EmojiBentoPopup;
import app.chat.attach.SuggestionPopup;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import app.chatsdk.AppLogger;

import app.attachments.ColoredNameSpan;
import app.attachments.TextColorSpan;

import app.chat.sync.MediaUtils;
import app.chat.sync.ChatUtils;
import o00.AttachmentStorage;
import app.chat.sync.UserSessionStore;

import app.chat.ThemeColors;

import app.account.CliqUser;

import app.chat.ui.BaseActivity;
import app.chat.ui.SoftKeyboardResizer;

import app.analytics.Analytics;

import app.device3.ScreenUtils;

public class FileUploadPreviewActivity extends BaseActivity {

	public Uri fileUri;
	public ImageButton sendButton;
	public ChatEditText captionEditText;
	public ImageButton keyboardToggleButton;
	public ImageButton attachButton;
	public LinearLayout moreOptionsLayout;
	public FrameLayout captionContainer;
	public ImagePager imagePager;
	public PreviewPagerAdapter pagerAdapter;
	/**
	 * Defaults to true and is overwritten only when the intent carries a "compress" extra; it is
	 * passed unchanged to sendAttachments.
	 */
	public boolean compressImages = true;
	/**
	 * Maps a preview path from pagerAdapter to its caption; paths whose caption is blank or
	 * whitespace are removed, so only real captions reach sendAttachments.
	 */
	public HashMap<String,String> captions=new HashMap<>();
	/**
	 * Set on the first send tap and checked at the start of the send handler, so repeated taps do
	 * not send the same files twice.
	 */
	public boolean isSending=false;
	/**
	 * Mirrors the keyboard state reported by keyboardHelper; the touch, back-key and more-options
	 * handlers use it to decide whether to show the keyboard, leave the screen, or wait before
	 * opening the gallery.
	 */
	public boolean hasKeyboardFocus=false;
	public int fileType;
	public String chatId;
	public EmojiBentoPopup bentoMenuManager;
	public RelativeLayout headerLayout;
	public ArrayList<String> uriList;
	public CliqUser currentUser;
	public boolean isExternalShare=false;
    /**
     * Index of the file being shown, shared by the pager listener, the thumbnail adapter,
     * updateTitle and the delete handler.
     */
    public int currentPosition = 0;
	public RecyclerView thumbnailList;
	public Toolbar toolbar;

	public LinearLayout bottomPanel;
	/**
	 * Raw map taken from the "meta" extra and handed on to sendAttachments without being read
	 * here.
	 */
	public HashMap metaData;
	public ProgressBar sendProgress;
	public RoundedRelativeLayout roundedContainer;
	public RelativeLayout bentoMenuLayout;
	public LinearLayout sendLayout;
	/**
	 * Holds a span that a pending deletion overlaps, set in beforeTextChanged and cleared in
	 * afterTextChanged once the span has been handled.
	 */
	public Object selectedSpan;
	public SuggestionPopup attachmentHelper;
	public SoftKeyboardResizer keyboardHelper;
	/**
	 * Set by the home menu item just before it calls onBackPressed, so that path logs only the
	 * "Home" event and not a second "Back" event.
	 */
	public boolean isHomePressed=false;

	public FileUploadPreviewActivity() {
		super(0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.AppLayouts.file_upload_preview);
		ChatUtils.setupEdgeToEdge(this);
		getWindow().setStatusBarColor(Color.BLACK);
		// Outside multi-window mode the content layout gets a top margin equal to the status bar
		// height, so the content starts below the status bar.
		if (!isInMultiWindowMode()) {
			CoordinatorLayout.LayoutParams parentLayoutParams = (CoordinatorLayout.LayoutParams) findViewById(AppResources.AppIds.content_layout).getLayoutParams();
			parentLayoutParams.setMargins(0,  ScreenUtils.getStatusBarHeight(), 0, 0);
		}
		keyboardHelper = new SoftKeyboardResizer(this);
		toolbar = (Toolbar) findViewById(AppResources.AppIds.toolbar);
		toolbar.setBackgroundColor(getResources().getColor(AppResources.ColorIds.toolbar_background));
		setSupportActionBar(toolbar);

		ActionBar ab=getSupportActionBar();
		ab.setDisplayShowHomeEnabled(true);
		ab.setHomeButtonEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
		// Tapping anywhere on the toolbar cancels the preview with RESULT_CANCELED, the same
		// result as the back handling.
		toolbar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(android.app.Activity.RESULT_CANCELED);
				finish();
			}
		});

		imagePager = findViewById(AppResources.AppIds.image_pager);
		sendButton = findViewById(AppResources.AppIds.send_button);
		keyboardToggleButton = findViewById(AppResources.AppIds.keyboard_toggle_button);
		bentoMenuLayout = findViewById(AppResources.AppIds.bento_menu_layout);
		sendLayout = findViewById(AppResources.AppIds.send_layout);
		keyboardToggleButton.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.keyboard_toggle_icon, -1));
		attachButton = findViewById(AppResources.AppIds.attach_button);
		moreOptionsLayout = findViewById(AppResources.AppIds.more_options_layout);
		captionEditText = findViewById(AppResources.AppIds.caption_edit_text);
		captionContainer = findViewById(AppResources.AppIds.caption_container);

		GradientDrawable bg = new GradientDrawable();
		bg.setCornerRadius(ChatUtils.dpToPx(28));
		bg.setColor(ChatUtils.getThemeColor(this, AppResources.ColorResources.caption_background));
		bg.setStroke(ChatUtils.dpToPx(1), ChatUtils.getThemeColor(this, AppResources.ColorResources.caption_stroke));
		captionContainer.setBackground(bg);

		headerLayout = (RelativeLayout) findViewById(AppResources.AppIds.header_layout);
		bottomPanel = (LinearLayout) findViewById(AppResources.AppIds.bottom_panel);
		captionEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		roundedContainer = findViewById(AppResources.AppIds.rounded_container);
		sendProgress = findViewById(AppResources.AppIds.send_progress);
		Drawable bc = sendButton.getBackground();
		// Colour 0 is fully transparent, so under SRC_IN the send button background is hidden
		// until the theme filter further down replaces it.
		bc.setColorFilter(0,PorterDuff.Mode.SRC_IN);
		sendProgress.getIndeterminateDrawable().setColorFilter(-1,PorterDuff.Mode.SRC_IN);

		// All setup below depends on these extras, so the intent must carry a bundle; "chid" and
		// "urilist" are the required values, and the rest fall back to defaults.
		Bundle b=getIntent().getExtras();
		String  title=b.getString("title");
		uriList=b.getStringArrayList("urilist");
		chatId=b.getString("chid");
		metaData=(HashMap)b.getSerializable("meta");

		if (b.containsKey("compress")) {
			compressImages = b.getBoolean("compress");
		}
		if (b.containsKey("currentuser")) {
			currentUser = UserSessionStore.getSession(this, b.getString("currentuser"));
		}
		// currentUser is resolved first because the primary theme colour used here and for the
		// send button and cursor is looked up per user.
		roundedContainer.getBackground().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)), PorterDuff.Mode.SRC_IN);
		isExternalShare=b.getBoolean("share",false);

		fileType=b.getInt("filetype");

		ab.setTitle(title);
		// For an external share each URI is copied into local storage and its list entry is
		// replaced by the copy's absolute path; if a copy returns null, the original URI string
		// stays in the list. An empty or missing list ends the activity, and the gallery button is
		// hidden in this mode.
		if(isExternalShare){
			if(uriList!=null && !uriList.isEmpty()){
				for(int i = 0; i < uriList.size(); i++) {
					File file=copyUriToFile(Uri.parse(uriList.get(i)));
					if(file!=null){
						uriList.set(i,file.getAbsolutePath());
					}
				}
			}else{
				finish();
			}
			moreOptionsLayout.setVisibility(View.GONE);
		}
		if(chatId==null){
			finish();
		}

		this.setSwipeEnabled(false);

		bentoMenuManager =new EmojiBentoPopup();
		bentoMenuManager.initialize(currentUser,this,chatId, null, keyboardToggleButton, bentoMenuLayout, captionEditText,bottomPanel,null,null);
		bentoMenuLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(isExternalShare){
					Analytics.trackEvent(currentUser,"External share","Media file","Bento menu");
				}else{
					Analytics.trackEvent(currentUser, "Attachments","Media file","Bento menu");
				}
				bentoMenuManager.toggleEmojiPopup(currentUser);
			}
		});

		pagerAdapter = new PreviewPagerAdapter(this, uriList);
		imagePager.setAdapter(pagerAdapter);

		imagePager.c(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void c(int state) {}

			// When the pager settles on a page, the caption field is loaded with that page's
			// stored caption (empty if none). The thumbnail selection, currentPosition and
			// subtitle are updated only once the thumbnail adapter exists, that is, when several
			// files are shown outside share mode.
			@Override
			public void d(int position) {
				String imagePath = pagerAdapter.getPreviewPath(position);
				captionEditText.setText(captions.get(imagePath));
				MediaAdapter adapter = (MediaAdapter) thumbnailList.getAdapter();
				if (adapter != null) {
					adapter.setSelectedPosition(position);
                    currentPosition=position;
                    updateTitle();
				}
			}
		});

		captionEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Remember an image or name span hit by a deletion so it can be removed as a whole afterwards
				if(count>0) {
					int limit = count + start;
					Spanned spanned = captionEditText.getEditableText();
					Object[] spans = spanned.getSpans(start, limit, Object.class);
					for (Object span : spans) {
						int spanStart = spanned.getSpanStart(span);
						int spanEnd = spanned.getSpanEnd(span);
						// The span must really overlap the deleted range [start, start+count);
						// getSpans also returns spans that only touch its edges.
						if (spanStart < limit && spanEnd > start) {
							if (span instanceof ImageSpan || span instanceof ColoredNameSpan) {
								selectedSpan = span;
							}
						}
					}
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// The caption is saved under the path of the page currently shown, so editing on
				// one page never changes another page's caption.
				String imagePath = pagerAdapter.getPreviewPath(imagePager.getCurrentItem());
				if (s.toString().trim().length() > 0) {
					captions.put(imagePath, s.toString());
				} else {
					captions.remove(imagePath);
				}
				Editable editable = captionEditText.getEditableText();
				if(selectedSpan!=null){
					int spanStart= editable.getSpanStart(selectedSpan);
					int spanEnd= editable.getSpanEnd(selectedSpan);
					editable.removeSpan(selectedSpan);
					// The remembered span is removed, and the rest of its text is deleted too, so
					// an image or name is never left half-deleted; this is skipped for a
					// TextColorSpan or when the span had become empty.
					if(spanStart!=spanEnd && !(selectedSpan instanceof TextColorSpan)) {
						editable.delete(spanStart, spanEnd);
					}
					selectedSpan=null;
				}
			}
		});



		sendButton.getBackground().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)),PorterDuff.Mode.SRC_ATOP);
		sendLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// After the guard, the button is swapped for a progress spinner and any open emoji
				// popup is dismissed, returning the input to the keyboard, before the files and
				// captions are sent.
				if (isSending) return;
				sendButton.setVisibility(View.INVISIBLE);
				sendProgress.setVisibility(View.VISIBLE);
				isSending = true;
				PopupWindow popup =bentoMenuManager.getPopup();
				if(popup!=null && popup.isShowing()){
					popup.dismiss();
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(captionEditText, InputMethodManager.SHOW_IMPLICIT);;
					keyboardToggleButton.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.keyboard_toggle_icon, -1));
				}
				ChatUtils.sendAttachments(FileUploadPreviewActivity.this,currentUser,chatId,uriList,metaData,captions,compressImages,null);
				if(isExternalShare){
					if (uriList != null && uriList.size() > 1) {
						Analytics.trackEvent(currentUser,"External share","Multiple media files","Send");
					} else {
						// With exactly one file, its message kind picks the analytics label:
						// image, audio or video count as "Media file", ATTOTHER as "File", and any
						// other kind logs nothing.
						MessageKind messageKind = ChatUtils.getMessageKind(new File(uriList.get(0)));
						if (messageKind == MessageKind.ATTIMAGE || messageKind == MessageKind.ATTAUDIO || messageKind == MessageKind.ATTVIDEO) {
							Analytics.trackEvent(currentUser,"External share","Media file","Send");
						} else if (messageKind == MessageKind.ATTOTHER) {
							Analytics.trackEvent(currentUser,"External share","File","Send");
						}
					}
					// In share mode the launching intent, with its own extras, is returned
					// together with RESULT_OK.
					setResult(android.app.Activity.RESULT_OK, getIntent().putExtras(getIntent().getExtras()));
				}else{
					if (uriList != null && uriList.size() > 1) {
						Analytics.trackEvent(currentUser,"Attachments","Multiple media files","Send");
					} else {
						MessageKind messageKind = ChatUtils.getMessageKind(new File(uriList.get(0)));
						if (messageKind == MessageKind.ATTIMAGE || messageKind == MessageKind.ATTAUDIO || messageKind == MessageKind.ATTVIDEO) {
							Analytics.trackEvent(currentUser,"Attachments","Media file","Send");
						} else if (messageKind == MessageKind.ATTOTHER) {
							Analytics.trackEvent(currentUser,"Attachments","File","Send");
						}
					}
					setResult(android.app.Activity.RESULT_OK);
				}
			}
		});

		keyboardHelper.setListener(new SoftKeyboardResizer.ResizeListener() {
			@Override
			public boolean onKeyboardVisibilityChanged(boolean isKeyBoardVisible, int keyboardheight) {
				// When the keyboard appears, its height is saved under "ksize" and the bottom
				// panel and emoji popup are resized to it, so the popup fills the space the
				// keyboard used.
				hasKeyboardFocus=isKeyBoardVisible;
				bentoMenuManager.setFullScreen(isKeyBoardVisible);
				PopupWindow popup =bentoMenuManager.getPopup();
				if(isKeyBoardVisible)
				{

					SharedPreferences.Editor editor = UserSessionStore.getMeetingPrefsCurrent(currentUser.getId()).edit();
					editor.putInt("ksize", keyboardheight);
					editor.commit();

					if(bottomPanel.getHeight()!=keyboardheight){
						((RelativeLayout.LayoutParams) bottomPanel.getLayoutParams()).height = keyboardheight;
						bottomPanel.requestLayout();
						if(popup!=null) {
							popup.setHeight(keyboardheight);
						}
					}
					bottomPanel.setVisibility(View.VISIBLE);
				}else if(popup!=null && popup.isShowing() ) {
					((RelativeLayout.LayoutParams)bottomPanel.getLayoutParams()).height=ChatUtils.getWindowHeight(currentUser,FileUploadPreviewActivity.this)- SoftKeyboardResizer.getNavigationBarSize().y- ChatUtils.dpToPx(24);
				}else{
					bottomPanel.setVisibility(View.GONE);
				}
				return false;
			}
		});

		captionEditText.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// On the first touch without the keyboard, the panel is given the same full height
				// as when the popup is open and the keyboard is requested. Returning false lets
				// the edit text still handle the touch.
				if(!hasKeyboardFocus) {
					captionEditText.requestFocus();
					((RelativeLayout.LayoutParams) bottomPanel.getLayoutParams()).height = ChatUtils.getWindowHeight(currentUser, FileUploadPreviewActivity.this) - SoftKeyboardResizer.getNavigationBarSize().y - ChatUtils.dpToPx(24);
					bottomPanel.setVisibility(View.VISIBLE);
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(captionEditText, InputMethodManager.SHOW_IMPLICIT);
				}
				PopupWindow popup =bentoMenuManager.getPopup();
				if(popup!=null && popup.isShowing()){
					popup.dismiss();
					keyboardToggleButton.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.keyboard_toggle_icon, -1));
				}
				return false;
			}
		});

		captionEditText.setBackKeyListener(this, new ChatEditText.BackKeyListener() {
			@Override
			public void onBackKeyPressed() {
				PopupWindow popup=bentoMenuManager.getPopup();
				if(popup!=null && popup.isShowing()){
					popup.dismiss();
					bottomPanel.setVisibility(View.GONE);
					keyboardToggleButton.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.keyboard_toggle_icon, -1));
					return;
				}
				InputMethodManager imm = (InputMethodManager) FileUploadPreviewActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(captionEditText.getWindowToken(), 0);
				if(!hasKeyboardFocus){
					onBackPressed();
				}
			}
		});
		thumbnailList = findViewById(AppResources.AppIds.thumbnail_list);
		setupThumbnails();
        updateTitle();
        moreOptionsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
				if(isExternalShare){
					Analytics.trackEvent(currentUser,"External share","Media file","More");
				}else{
					Analytics.trackEvent(currentUser, "Attachments","Media file","More");
				}
				PopupWindow popup = bentoMenuManager.getPopup();
				final int delayMillis = 150;
				// If the keyboard, the bottom panel or the popup is showing, they are closed first
				// and the gallery opens 150 ms later; otherwise the gallery opens at once.
				if (hasKeyboardFocus || bottomPanel.getVisibility() == View.VISIBLE || (popup != null && popup.isShowing())) {
					if (popup != null && popup.isShowing()) {
						popup.dismiss();
						bottomPanel.setVisibility(View.GONE);
					}
					// Let the keyboard close before the gallery opens
					ChatUtils.hideKeyboard(FileUploadPreviewActivity.this);
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							openMediaGallery();
						}
					}, delayMillis);
				} else {
                    openMediaGallery();
                }
            }
        });
		// This override is used here only to colour the caption cursor, and so it runs after
		// captionEditText and currentUser are set.
		setSwipeBackEnabled(false);
		Analytics.trackScreenOpened(getScreenName());
	}


	/**
	 * Sends the current list to the gallery so it can start from the present selection; the reply
	 * arrives in onActivityResult under the same request code 105.
	 */
	public void openMediaGallery(){
		Intent intent = new Intent(FileUploadPreviewActivity.this, MediaGalleryActivity.class);
		intent.putExtra("chid", chatId);
		intent.putExtra("currentuser", currentUser.getId());
		intent.putExtra("urilist", uriList);
		startActivityForResult(intent, 105);
	}

    /**
     * A horizontal thumbnail strip is shown only for more than one file outside share mode.
     * Tapping a thumbnail moves the pager, and the pager listener then updates currentPosition and
     * the selection.
     */
    public final void setupThumbnails() {
        if (uriList != null && uriList.size() > 1&&!isExternalShare) {
            thumbnailList.setVisibility(View.VISIBLE);
            thumbnailList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            thumbnailList.setHasFixedSize(true);
            MediaAdapter adapter = new MediaAdapter(currentUser, FileUploadPreviewActivity.this, uriList);
            adapter.setSelectedPosition(currentPosition);
            adapter.onItemClickListener = new MediaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    updateTitle();
                    imagePager.setCurrentItem(position);
                }
            };
            thumbnailList.setAdapter(adapter);
        } else {
            thumbnailList.setVisibility(View.GONE);
        }
    }

    /**
     * The subtitle shows a 1-based position over the total, for example currentPosition 2 of 5
     * files gives "3/5"; it is cleared for a single file or in share mode.
     */
    public final void updateTitle() {
        ActionBar ab = getSupportActionBar();
        if (uriList != null && uriList.size() > 1&&!isExternalShare) {
            int current = currentPosition + 1;
            ab.setSubtitle(current + "/" + uriList.size());
        } else {
            ab.setSubtitle(null);
        }
    }

	// Copies shared content into local storage; content larger than 50 MB is skipped.
	public File copyUriToFile(Uri uri) {

		if (uri == null) {
			return null;
		}
		File file = null;
		InputStream inputStream = null;
		try {

			String fileName = MediaUtils.sanitizeFileName(ChatUtils.getFileName(uri));

			String mimeType = MediaUtils.getMimeTypeFromUri(FileUploadPreviewActivity.this, uri);
			if (fileName == null || fileName.trim().length() <= 0) {
                String queryParam = uri.getQueryParameter("fileName");
				if(queryParam!=null){
					String[] ar = queryParam.split("/");
					mimeType = mimeType == null ? uri.getQueryParameter("mimeType") : mimeType;
					if (ar != null) {
						if (ar.length == 1) {
							fileName = ar[0];
						} else if (ar.length > 1) {
							fileName = ar[ar.length - 1];
						}
						if (mimeType != null) {
							// An extension is added only when the MIME type has a non-empty part
							// after its last slash; for example a "fileName" of "a/b/photo" with
							// "image/png" gives "photo.png".
							if (mimeType.contains("/") && mimeType.lastIndexOf("/") < (mimeType.length() - 1)) {
								fileName = fileName + "." + mimeType.substring(mimeType.lastIndexOf("/") + 1);
							}
						}
					}
				}else{
					fileName= "file_" + System.currentTimeMillis();
				}
			} else {
				// Brackets are removed and spaces and colons become underscores, so "my file
				// (1).jpg" becomes "my_file_1.jpg".
				fileName = fileName.replaceAll("\\(","");
				fileName = fileName.replaceAll("\\)","");
				fileName = fileName.replace(" ","_");
				fileName = fileName.replace(":","_");
			}
			// The test is a case-insensitive substring match, so "image/png" and "IMAGE/JPEG" both
			// take the image branch.
			if (mimeType != null && (mimeType.toLowerCase().contains("image") || mimeType.toLowerCase().contains("jpg") || mimeType.toLowerCase().contains("jpeg")
					|| mimeType.toLowerCase().contains("gif") || mimeType.toLowerCase().contains("png"))) {
				inputStream = openUriStream(uri);
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				options.inPurgeable = true;
				options.inPreferredConfig = Bitmap.Config.ARGB_4444;
				if(inputStream.available()<= 52428800L){
					file = new File(AttachmentStorage.INSTANCE.putImageInSdcard(currentUser, fileName,inputStream));
				}
			} else {
				inputStream = openUriStream(uri);
				if (inputStream.available() <= 52428800L) {
					String path =AttachmentStorage.INSTANCE.putFileinCache(currentUser, inputStream, fileName, inputStream.available());
					file = new File(path);
				}
			}
		} catch (Exception e) {
			AppLogger.instance.getClass();
		} finally {
			// The stream is closed on both success and failure, and an error raised while closing
			// is ignored.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (Exception e) {
				}
			}
		}
		return file;
	}

	public InputStream openUriStream(Uri uri) throws FileNotFoundException {
		return getContentResolver().openInputStream(uri);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A gallery result replaces the whole list and resets to the first item. The pager,
		// thumbnails, subtitle and menu are rebuilt because each depends on the list size.
		if (requestCode == 105 && resultCode == RESULT_OK) {
			Bundle extras = data.getExtras();
			uriList = extras.getStringArrayList("urilist");
			currentPosition = 0;
			pagerAdapter.setPreviewPaths(uriList);
			imagePager.setCurrentItem(0);
			setupThumbnails();
            updateTitle();
			invalidateOptionsMenu();
		}
	}

	@Override
	public void onBackPressed() {

			// The "Back" event is logged only for a real back press; after a home press the flag
			// is just reset. Either way the activity finishes with RESULT_CANCELED.
			if(!isHomePressed) {
					if (isExternalShare) {
						Analytics.trackEvent(currentUser, "External share", "Media file", "Back");
					} else {
						Analytics.trackEvent(currentUser, "Attachments", "Media file", "Back");
					}
			}else{
				isHomePressed=false;
			}
		setResult(Activity.RESULT_CANCELED);
		finish();
	}



	@Override
	public void setSwipeBackEnabled(boolean isrecreate) {
		ChatUtils.setCursorColor(captionEditText, Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The delete menu appears only when there are several files outside share mode, so the
		// delete handler never sees a list with only one entry from a menu built here.
		if (uriList != null && uriList.size() > 1&&!isExternalShare) {
			getMenuInflater().inflate(AppResources.MenuIds.upload_preview_menu, menu);
		} else {
			menu.clear();
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		ChatUtils.hideKeyboard(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Analytics.trackScreenClosed(currentUser, "Upload file");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {

			isHomePressed=true;
			if(isExternalShare){
				Analytics.trackEvent(currentUser,"External share","Media file","Home");
			}else{
				Analytics.trackEvent(currentUser, "Attachments","Media file","Home");
			}
			onBackPressed();
		} else if (item.getItemId() == AppResources.AppIds.delete_item) {
            // When the last entry is deleted, the selection moves back one place before removal.
            // For example, deleting index 2 of 3 leaves currentPosition 1 and the subtitle "2/2".
            // The menu is then rebuilt, which removes delete once one file is left.
            int removedAt = currentPosition;
            if (currentPosition == uriList.size() - 1) {
                currentPosition = currentPosition - 1;
            }
            uriList.remove((int) removedAt);
            pagerAdapter.refreshPreviews();
            updateTitle();
            supportInvalidateOptionsMenu();
            MediaAdapter adapter = (MediaAdapter) thumbnailList.getAdapter();
            if (adapter != null) {
                adapter.setSelectedPosition(currentPosition);
            }
		}
		return super.onOptionsItemSelected(item);

	}

}
